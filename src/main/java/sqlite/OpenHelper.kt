package sqlite

// A database open helper; Factory creates one from a Configuration.
interface OpenHelper {
    class Configuration(@JvmField val name: String?, @JvmField val callback: Any?)

    interface Factory {
        fun create(configuration: Configuration): OpenHelper
    }
}
