// Stands in for the maker's helper library: a product on offer.
package com.telriro.premiumhelper.billing

class Offer(val sku: String)
