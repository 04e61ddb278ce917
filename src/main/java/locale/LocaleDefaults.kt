/*
 * Holds one shared StateHolder, built with argument 1 when the object first loads.
 */
package locale

import state.StateHolder

object LocaleDefaults {
    val defaultState = StateHolder(1)
}
