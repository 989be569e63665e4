/*
 * Sends a Volley request whose params are appended to the URL as query parameters. On Volley's
 * worker thread it decodes the reply body into a JSONObject, which is handed to the listener on
 * delivery. A body that is not valid JSON, or an unsupported charset, becomes a ParseError for the
 * error listener.
 */
package gr.valrorio.lasramblas.Rest;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A request whose params travel as the query of a GET (the callers override getParams() with an
 * empty map, so nothing goes in a body), and whose response body reaches the listener as a
 * JSONObject.
 */
public class CustomRequest extends Request<JSONObject> {

    private final Response.Listener<JSONObject> listener;

    public CustomRequest(int method, String url, Map<String, String> params,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, withQuery(url, params), errorListener);
        this.listener = listener;
    }

    private static String withQuery(String url, Map<String, String> params) {
        // Null or empty params leave the URL as given.
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Uri.Builder percent-encodes each key and value. A null value becomes an empty
            // parameter, as in ?id=, and the entries follow the map's iteration order.
            builder.appendQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return builder.build().toString();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with UTF-8 when none is named. The
            // cache headers are parsed so that Volley's cache can keep the reply.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
