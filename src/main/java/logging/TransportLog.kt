package logging

import android.util.Log

// Transport runtime logging under the "TRuntime." tag prefix.
object TransportLog {
    @JvmStatic
    fun error(tag: String, message: String, e: Throwable) {
        Log.e("TRuntime.$tag", message, e)
    }

    @JvmStatic
    fun debug(tag: String, format: String, arg: Any?) {
        Log.d("TRuntime.$tag", String.format(format, arg))
    }
}
