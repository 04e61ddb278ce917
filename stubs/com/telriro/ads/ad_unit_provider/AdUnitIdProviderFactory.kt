// Stands in for the maker's helper library.
package com.telriro.ads.ad_unit_provider

import com.telriro.premiumhelper.configuration.Configuration

class AdUnitIdProviderFactory {
    fun createAdUnitIdProvider(configuration: Configuration) = AdUnitIdProvider(configuration)
}
