package viewmodel

import extras.Extras

/**
 * One shared instance serves as the key for a String value in Extras.
 */
object StringKey: Extras.Key<String>
