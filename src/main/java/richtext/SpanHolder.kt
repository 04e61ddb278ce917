package richtext

// A link annotation; a tap hands it to its listener.
open class SpanHolder(@JvmField val listener: Listener?) {
    class Url(@JvmField val url: String, listener: Listener?) : SpanHolder(listener)

    fun interface Listener {
        fun onClick(holder: SpanHolder)
    }
}
