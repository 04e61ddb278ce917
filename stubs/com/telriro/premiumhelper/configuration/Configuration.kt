// Stands in for the maker's helper library: configuration values, each the default of its key unless given.
package com.telriro.premiumhelper.configuration

class Configuration(
    val isDebugMode: Boolean = false,
    private val values: Map<ConfigParam<*>, Any> = emptyMap(),
) {
    class ConfigParam<T : Any>(val key: String, val default: T)

    enum class CappingType { GLOBAL, SESSION }

    enum class AdsProvider { ADMOB, APPLOVIN }

    fun <T : Any> get(param: ConfigParam<T>): T = getValue(param)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getValue(param: ConfigParam<T>): T = values[param] as T? ?: param.default
}
