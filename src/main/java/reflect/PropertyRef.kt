package reflect

// Kotlin's property reference under the name datamapping/ uses.
typealias PropertyRef = kotlin.reflect.KProperty<*>
