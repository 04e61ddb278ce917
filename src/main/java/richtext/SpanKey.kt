package richtext

// Cache key of a URL span.
class SpanKey(@JvmField val url: String)
