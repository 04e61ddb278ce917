package transportmodel

import android.util.JsonReader
import android.util.JsonToken
import java.io.Reader

// A server's answer to a post: how long to wait before the next request.
class ServerResponse(@JvmField val delayMillis: Long) {
    companion object {
        // Reads {"nextRequestWaitMillis": n}, where n is a number or a string; 0 when absent.
        @JvmStatic
        fun parse(reader: Reader): ServerResponse {
            val json = JsonReader(reader)
            try {
                json.beginObject()
                while (json.hasNext()) {
                    if (json.nextName() == "nextRequestWaitMillis") {
                        val value = if (json.peek() == JsonToken.STRING) json.nextString().toLong() else json.nextLong()
                        return ServerResponse(value)
                    }
                    json.skipValue()
                }
                return ServerResponse(0L)
            } finally {
                json.close()
            }
        }
    }
}
