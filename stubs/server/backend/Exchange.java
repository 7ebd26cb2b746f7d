/*
 * Back-end stand-in (test class path): one request as the handlers see it, with the checks the
 * real API makes (the Authorization token and the request signature).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class Exchange {
    /** The salt the app signs with (utils/SignUtils). */
    static final String SIGN_SALT = "YOUR_SIGN_SALT";

    public final RecordedRequest request;
    public final BackendState state;
    private final Map<String, String> params;
    private JsonElement body;

    Exchange(RecordedRequest request, Map<String, String> params, BackendState state) {
        this.request = request;
        this.params = params;
        this.state = state;
    }

    /** A "{name}" segment of the route. */
    public String param(String name) {
        return params.get(name);
    }

    /** A query parameter, or "" when absent. */
    public String query(String name) {
        String value = request.getRequestUrl().queryParameter(name);
        return value == null ? "" : value;
    }

    public JsonElement body() {
        if (body == null) {
            body = Router.parse(request.getBody().clone().readUtf8());
        }
        return body;
    }

    /** A string field of a JSON object body, or "" when absent. */
    public String field(String name) {
        JsonElement element = body().isJsonObject() ? ((JsonObject) body()).get(name) : null;
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /** The user whose token the Authorization header carries; 401 otherwise. */
    public BackendState.User user() {
        BackendState.User user = state.userByToken(request.getHeader("Authorization"));
        if (user == null) {
            throw new Router.Reject(401, 401, "unauthorized");
        }
        return user;
    }

    /** Checks sign = sha256(timestamp + nonce + salt); 400 when it does not match. */
    public void requireSigned() {
        String timestamp = request.getHeader("timestamp");
        String nonce = request.getHeader("nonce");
        String sign = request.getHeader("sign");
        if (timestamp == null || nonce == null || sign == null || !sha256(timestamp + nonce + SIGN_SALT).equals(sign)) {
            throw new Router.Reject(400, 400, "签名错误");
        }
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
