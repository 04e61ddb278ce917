/*
 * Adds nothing to BaseContract; Defaults.instance provides one shared empty implementation.
 */
package ui

import base.BaseContract

interface DefaultHolder : BaseContract {

    object Defaults {
        @JvmField
        val instance: DefaultHolder = object : DefaultHolder {}
    }
}
