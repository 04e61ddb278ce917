package support

import org.json.JSONObject

// A lock object; optField reads a JSON field, with null for a missing or JSON-null value.
open class SynchronizedObject {
    companion object {
        @JvmStatic
        fun optField(key: String, json: JSONObject): Any? {
            val value = json.opt(key)
            return if (value === JSONObject.NULL) null else value
        }
    }
}
