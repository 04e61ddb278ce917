// Stands in for the maker's helper library: the outcome of a billing flow.
package com.telriro.premiumhelper.billing

class PurchaseResult(val isSuccess: Boolean)
