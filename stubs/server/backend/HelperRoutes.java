/*
 * Back-end stand-in (test class path): app-level calls of the app's API — version, server
 * switches and texts, pop-up images, customer service, agreement texts — and the price feed's
 * WebSocket plus its admin call.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Registers app-level routes that read texts, version and pop-up images from the shared
 * BackendState; an unknown title or event type answers empty content. The WebSocket path hands off
 * to StompFeed.upgrade, and POST /admin/quotes updates the QuoteBoard, answers 400 on an unknown
 * key, and otherwise publishes through the feed and returns the current quotes.
 */
class HelperRoutes {

    static void register(Router router, StompFeed feed) {
        // HelperRepository.getVersion
        router.on("GET", "/api/sys/version", exchange -> Router.json(exchange.state.version));
        // HPUpdateDialog.initFlikerbar (LinDownloadAPk): the new version's package
        router.on("GET", "/download/app.apk", exchange -> new MockResponse()
                .setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(new okio.Buffer().write(new byte[64 * 1024])));
        // MyHttpManger.queryTitleContent / queryTitleContentNoToken
        router.on("GET", "/api/content", exchange -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("content", exchange.state.titles.getOrDefault(exchange.query("title"), ""));
            return Router.json(reply);
        });
        // MyHttpManger.getDialogImageUrl
        router.on("GET", "/api/sys/dialog", exchange -> {
            JsonObject reply = new JsonObject();
            JsonArray images = exchange.state.dialogImages.get(exchange.query("eventType"));
            reply.add("content", images == null ? new JsonArray() : images);
            return Router.json(reply);
        });
        // MyHttpManger.getCustomerService
        router.on("GET", "/api/sys/customer-service", exchange -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("url", exchange.state.baseUrl + "/kefu");
            return Router.json(reply);
        });
        router.on("GET", "/kefu", exchange -> new MockResponse()
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h3>在线客服</h3></body></html>"));
        // MyHttpManger.getAgreementWithType("sys/user/agreement/TYPE")
        router.on("GET", "/api/sys/user/agreement/{type}", exchange -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("content", BackendState.agreementHtml(exchange.param("type")));
            return Router.json(reply);
        });
        // QuotesRepository: STOMP over WebSocket
        router.on("GET", "/api/market/websocket", exchange -> feed.upgrade());
        // Admin: {"trade":bool?, "quotes":[{"key","huigou","xiaoshou","hidden"?}]} sets prices and pushes them.
        router.on("POST", "/admin/quotes", exchange -> {
            JsonObject body = exchange.body().getAsJsonObject();
            if (body.has("trade")) {
                exchange.state.quotes.setTrade(body.get("trade").getAsBoolean());
            }
            if (body.has("quotes")) {
                for (JsonElement element : body.getAsJsonArray("quotes")) {
                    JsonObject quote = element.getAsJsonObject();
                    String key = quote.get("key").getAsString();
                    if (!exchange.state.quotes.set(key, quote.get("huigou").getAsDouble(), quote.get("xiaoshou").getAsDouble())) {
                        throw new Router.Reject(400, 400, "unknown key " + key);
                    }
                    if (quote.has("hidden")) {
                        exchange.state.quotes.setHidden(key, quote.get("hidden").getAsBoolean());
                    }
                }
            }
            feed.publish();
            return Router.json(exchange.state.quotes.current());
        });
    }
}
