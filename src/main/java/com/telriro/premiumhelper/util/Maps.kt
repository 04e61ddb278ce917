/*
 * Stores a string in a HashMap only when it is non-empty, keeping any existing entry otherwise.
 */
package com.telriro.premiumhelper.util

import java.util.HashMap

fun <K> HashMap<K, String>.putIfNotEmpty(key: K, value: String) {
    if (value.isNotEmpty()) {
        this[key] = value
    }
}
