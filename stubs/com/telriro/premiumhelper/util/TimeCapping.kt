// Stands in for the maker's helper library: passes once the capping time has gone by since the last update.
package com.telriro.premiumhelper.util

class TimeCapping private constructor(private val cappingMillis: () -> Long, private var lastTime: Long) {
    fun check() = System.currentTimeMillis() - lastTime >= cappingMillis()

    fun update() {
        lastTime = System.currentTimeMillis()
    }

    fun reset() {
        lastTime = 0L
    }

    companion object {
        /** With startCapped the capping time begins now, whatever lastCappingTime says. */
        fun ofSeconds(cappingSecondsProvider: () -> Long, lastCappingTime: Long, startCapped: Boolean) =
            TimeCapping({ cappingSecondsProvider() * 1000 }, if (startCapped) System.currentTimeMillis() else lastCappingTime)
    }
}
