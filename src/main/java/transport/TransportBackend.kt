package transport

import java.io.Writer
import java.net.URL

// An HTTP backend: its body encoder and read timeout, and the request/response of one post.
class TransportBackend(@JvmField val encoder: Encoder, @JvmField val readTimeout: Int) {
    fun interface Encoder {
        fun encode(body: Any?, writer: Writer)
    }

    class Request(@JvmField val url: URL, @JvmField val apiKey: String?, @JvmField val body: Any?)

    class Response(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
}
