package errors

import org.json.JSONException
import org.json.JSONObject

// Errors for a JSON field that is missing, of the wrong type or not valid.
object ParsingErrors {
    @JvmStatic
    fun missingValue(key: String, json: JSONObject): Throwable =
        JSONException("Value for key '$key' is missing in $json")

    @JvmStatic
    fun typeMismatch(json: JSONObject, key: String, value: Any): Throwable =
        JSONException("Value '$value' for key '$key' has wrong type ${value.javaClass.name} in $json")

    @JvmStatic
    fun invalidValue(json: JSONObject, key: String, value: Any, cause: Throwable): Throwable =
        JSONException("Value '$value' for key '$key' is not valid in $json").initCause(cause)
}
