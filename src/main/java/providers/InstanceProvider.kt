package providers

// Provides an instance on demand.
interface InstanceProvider {
    fun get(): Any?
}
