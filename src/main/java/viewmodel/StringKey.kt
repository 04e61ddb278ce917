package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * One shared instance serves as the key for a String value in CreationExtras.
 */
object StringKey: CreationExtras.Key<String>
