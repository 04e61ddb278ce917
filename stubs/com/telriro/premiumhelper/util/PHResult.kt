// Stands in for the maker's helper library: a failed result.
package com.telriro.premiumhelper.util

sealed class PHResult {
    class Failure(val error: Throwable) : PHResult()
}
