package errors;

import org.json.JSONException;
import org.json.JSONObject;

/** Generates a JSONObject. */
public interface JsonSource {

    /**
     * Invoked when the JSONObject source needs to be generated.
     *
     * @return The JSONObject.
     * @throws JSONException On JSON Exception.
     */
    JSONObject toJsonObject() throws JSONException;

}
