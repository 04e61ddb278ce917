// Stands in for the maker's helper library: the outcome of a permission request.
package com.telriro.permissions

fun interface PermissionResultCallback {
    fun onResult(granted: Boolean, permissions: List<String>, settingsRefused: Boolean)
}
