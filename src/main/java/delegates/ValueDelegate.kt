package delegates

import reflect.PropertyRef

// A read-only delegated property.
interface ValueDelegate<R, T> {
    fun getValue(thisRef: R, property: PropertyRef): T
}
