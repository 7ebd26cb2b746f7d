/*
 * Back-end stand-in (test class path): the route table of the app's REST API, dispatching each
 * request of the MockWebServer to the handler registered for its method and path.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class Router extends Dispatcher {

    /** Answers one request. */
    public interface Handler {
        MockResponse handle(Exchange exchange);
    }

    /** Thrown by a handler to answer with {"code":..,"msg":..} and the given HTTP status. */
    public static class Reject extends RuntimeException {
        final int status;
        final int code;

        public Reject(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final BackendState state;

    public Router(BackendState state) {
        this.state = state;
    }

    /**
     * Registers handler for method and path; "{name}" in path matches one segment, read back
     * with Exchange.param(name).
     */
    public synchronized Router on(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        Route found = null;
        Matcher matcher = null;
        boolean pathKnown = false;
        synchronized (this) {
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (route.method.equals(request.getMethod())) {
                        found = route;
                        matcher = m;
                        break;
                    }
                }
            }
        }
        if (found == null) {
            // HTTP requires a 405 reply to list the allowed methods in an Allow header; this stub
            // sends none, only the JSON code and msg.
            return pathKnown ? error(405, 405, "method not allowed") : error(404, 404, "not found");
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < found.names.size(); i++) {
            params.put(found.names.get(i), HttpUrl.parse("http://x/" + matcher.group(i + 1)).pathSegments().get(0));
        }
        try {
            return found.handler.handle(new Exchange(request, params, state));
        } catch (Reject reject) {
            return error(reject.status, reject.code, reject.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(500, 500, String.valueOf(e));
        }
    }

    public static MockResponse json(Object body) {
        String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(text);
    }

    /** A success without data. */
    public static MockResponse noContent() {
        return new MockResponse().setResponseCode(204);
    }

    public static MockResponse error(int status, int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        return json(body).setResponseCode(status);
    }

    static JsonElement parse(String text) {
        return text == null || text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
    }
}
