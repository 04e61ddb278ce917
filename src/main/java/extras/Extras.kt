package extras

import androidx.lifecycle.viewmodel.CreationExtras

// Holds the key type of lifecycle's CreationExtras under the name viewmodel/ uses.
class Extras private constructor() {
    interface Key<T> : CreationExtras.Key<T>
}
