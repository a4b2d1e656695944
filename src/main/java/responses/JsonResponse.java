package responses;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response body read as JSON, the success value of ApiCaller.execute.
 */
public final class JsonResponse {
    public final String content;

    public JsonResponse(String content) {
        this.content = content;
    }

    /** The body as a JSON object. */
    public final JSONObject getBody() {
        try {
            return new JSONObject(content);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The body as a JSON array. */
    public final JSONArray getArray() {
        try {
            return new JSONArray(content);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
