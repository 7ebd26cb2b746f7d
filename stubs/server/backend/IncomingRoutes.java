/*
 * Back-end stand-in (test class path): incoming-material orders of the app's API — the order list
 * and its filters, the stage timeline of an order (v2 and the older dynamic list), the gold left
 * over from orders (remainders) and its sale at the current buy-back price, and the settlements of
 * those sales with their confirmation. Each user's book is seeded on first use.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Keeps a Book of orders, remainders and settlements per phone, built on that user's first request
 * and seeded with twelve orders whose status indexes STATUSES, newest first; handlers use it under
 * the routes instance's lock. Order and remainder pages filter by query, counting a month as 30
 * days, and slice rows by page from 0 and size 10 by default. Selling a remainder needs WAIT_ORDER
 * status, a non-empty time field and open trading, and settles it at the huangjin buy-back price.
 * Money is weight times price rounded half-up to cents (5.00 at 450.60 gives 2253.00); confirming
 * moves a settlement from 2 to 3, finishing a status-5 order once all its settlements are.
 */
class IncomingRoutes {
    /** The order statuses in the order an incoming order goes through them. */
    static final String[] STATUSES = {"WAIT_RECEIVE", "WAIT_OPEN", "WAIT_CHECK", "WAIT_CONFIRM", "WAIT_CLOSE",
            "CLOSE_WAIT_CONFIRM", "FINISH"};
    static final String[] STATUS_TITLES = {"待收单", "待拆包", "待检测", "检测待确认", "待结算", "结算待确认", "已完成"};
    static final String[] STATUS_COLORS = {"black", "black", "black", "red", "black", "red", "green"};
    private static final long DAY = 24L * 3600 * 1000;
    /** A 1x1 grey PNG. */
    private static final String GREY_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AwAAzgDN1GaQsAAAAABJRU5ErkJggg==";

    static class Order {
        String id;
        String no;
        String type;
        String weight;
        int status;
        long created;
        final List<String> settlementIds = new ArrayList<>();
    }

    static class Remain {
        String id;
        String incomingId;
        String openId = "";
        String goods = "黄金";
        String status;
        String weight;
        long created;
    }

    static class Settlement {
        String id;
        String no;
        String name;
        int status;
        long time;
        String incomingId;
        String weight;
        String price;
        String money;
    }

    /** One user's orders, newest first, their remainders and the settlements. */
    static class Book {
        final List<Order> orders = new ArrayList<>();
        final List<Remain> remains = new ArrayList<>();
        final Map<String, Settlement> settlements = new LinkedHashMap<>();
        int nextSettlement = 1;

        Book(long now) {
            int[] statuses = {6, 5, 2, 1, 0, 3, 4, 6, 6, 1, 2, 6};
            int[] daysAgo = {40, 10, 3, 1, 0, 5, 7, 60, 95, 120, 150, 200};
            for (int i = 0; i < statuses.length; i++) {
                Order order = new Order();
                order.id = String.valueOf(1001 + i);
                order.no = "LL" + (20240001 + i);
                order.type = i % 3 == 1 ? "SCENE" : "EXPRESS";
                order.weight = new BigDecimal(35.2 - i * 1.5).setScale(2, RoundingMode.HALF_UP).toPlainString();
                order.status = statuses[i];
                order.created = now - daysAgo[i] * DAY;
                orders.add(order);
            }
            // Order 1001 is settled and confirmed; 1002 waits for the user to confirm its settlement.
            settle(orders.get(0), "来料结算", orders.get(0).weight, "452.30", 3, now - 38 * DAY);
            settle(orders.get(1), "来料结算", "15.00", "451.80", 2, now - 9 * DAY);
            addRemain(orders.get(0), "12.35", "WAIT_ORDER", null, now - 38 * DAY);
            Settlement sold = settle(orders.get(0), "余料卖出", "5.00", "450.60", 3, now - 30 * DAY);
            addRemain(orders.get(0), "5.00", "FINISH", sold.id, now - 38 * DAY);
            addRemain(orders.get(1), "3.60", "WAIT_OPEN", null, now - 9 * DAY);
            orders.sort((a, b) -> Long.compare(b.created, a.created));
        }

        Settlement settle(Order order, String name, String weight, String price, int status, long time) {
            Settlement s = new Settlement();
            s.id = "S" + nextSettlement++;
            s.no = "JS" + (10000 + nextSettlement);
            s.name = name;
            s.status = status;
            s.time = time;
            s.incomingId = order.id;
            s.weight = weight;
            s.price = price;
            s.money = new BigDecimal(weight).multiply(new BigDecimal(price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
            settlements.put(s.id, s);
            order.settlementIds.add(s.id);
            return s;
        }

        void addRemain(Order order, String weight, String status, String openId, long created) {
            Remain remain = new Remain();
            remain.id = "R" + (remains.size() + 1);
            remain.incomingId = order.id;
            remain.weight = weight;
            remain.status = status;
            remain.openId = openId == null ? "" : openId;
            remain.created = created;
            remains.add(remain);
        }

        Order order(String id) {
            for (Order order : orders) {
                if (order.id.equals(id)) {
                    return order;
                }
            }
            throw new Router.Reject(404, 404, "订单不存在");
        }
    }

    private final Map<String, Book> books = new HashMap<>();

    private synchronized Book book(Exchange exchange) {
        return books.computeIfAbsent(exchange.user().phone, phone -> new Book(System.currentTimeMillis()));
    }

    static void register(Router router) {
        IncomingRoutes routes = new IncomingRoutes();
        // HttpManager.getIncomingOrderList
        router.on("GET", "/api/incoming/v2/page", exchange -> {
            Book book = routes.book(exchange);
            synchronized (routes) {
                List<JsonObject> rows = new ArrayList<>();
                for (Order order : book.orders) {
                    if (matches(exchange.query("type"), order.type)
                            && matches(exchange.query("status"), STATUSES[order.status])
                            && withinMonths(exchange.query("months"), order.created)) {
                        rows.add(listRow(order));
                    }
                }
                return Router.json(page(exchange, rows));
            }
        });
        // HttpManager.getIncomingOrderDetailV2
        router.on("GET", "/api/incoming/v2/{id}/detail", exchange -> {
            Book book = routes.book(exchange);
            synchronized (routes) {
                return Router.json(detailV2(book, book.order(exchange.param("id")), exchange.state.baseUrl));
            }
        });
        // HttpManager.getIncomingOrderDetail (the older detail: a dynamic list)
        router.on("GET", "/api/incoming/{id}/detail", exchange -> {
            Book book = routes.book(exchange);
            synchronized (routes) {
                Order order = book.order(exchange.param("id"));
                JsonObject reply = new JsonObject();
                reply.addProperty("id", Integer.parseInt(order.id));
                reply.addProperty("incomingStatus", STATUSES[order.status]);
                JsonArray dynamics = new JsonArray();
                for (int i = order.status; i >= 0; i--) {
                    JsonObject dynamic = new JsonObject();
                    dynamic.addProperty("checked", i == order.status);
                    dynamic.addProperty("content", i == 0 ? "已下单" : STATUS_TITLES[i]);
                    dynamic.addProperty("time", format(order.created + i * 3600_000L));
                    dynamics.add(dynamic);
                }
                reply.add("dynamicList", dynamics);
                return Router.json(reply);
            }
        });
        // HttpManager.getIncomingRemainOrderList
        router.on("GET", "/api/incoming/findFreePage", exchange -> {
            Book book = routes.book(exchange);
            synchronized (routes) {
                List<JsonObject> rows = new ArrayList<>();
                for (Remain remain : book.remains) {
                    String finished = exchange.query("finished");
                    boolean sold = !"WAIT_ORDER".equals(remain.status);
                    if ((finished.isEmpty() || Boolean.parseBoolean(finished) == sold)
                            && withinMonths(exchange.query("months"), remain.created)) {
                        rows.add(remainRow(remain));
                    }
                }
                return Router.json(page(exchange, rows));
            }
        });
        // HttpManager.sellIncomingRemainGold: sells a remainder at the current buy-back price of gold
        router.on("POST", "/api/order/sell/incomingFreeOrder", exchange -> {
            Book book = routes.book(exchange);
            JsonObject quotes = exchange.state.quotes.current();
            synchronized (routes) {
                Remain remain = null;
                for (Remain r : book.remains) {
                    if (r.id.equals(exchange.field("id"))) {
                        remain = r;
                    }
                }
                if (remain == null) {
                    throw new Router.Reject(404, 404, "余料不存在");
                }
                if (!"WAIT_ORDER".equals(remain.status)) {
                    throw new Router.Reject(400, 400, "该余料已卖出");
                }
                if (exchange.field("time").isEmpty()) {
                    throw new Router.Reject(400, 400, "报价已失效，请刷新后重试");
                }
                if (!quotes.get("trade").getAsBoolean()) {
                    throw new Router.Reject(400, 400, "当前休市，暂停交易");
                }
                String price = null;
                for (com.google.gson.JsonElement quote : quotes.getAsJsonArray("quotes")) {
                    if ("huangjin".equals(quote.getAsJsonObject().get("key").getAsString())) {
                        price = BigDecimal.valueOf(quote.getAsJsonObject().get("huigou").getAsDouble()).setScale(2, RoundingMode.HALF_UP).toPlainString();
                    }
                }
                Settlement sale = book.settle(book.order(remain.incomingId), "余料卖出", remain.weight, price, 2,
                        System.currentTimeMillis());
                remain.status = "FINISH";
                remain.openId = sale.id;
                return Router.noContent();
            }
        });
        // the unpacking photos: one plain grey picture
        router.on("GET", "/media/{name}", exchange -> new MockResponse()
                .setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(Base64.getDecoder().decode(GREY_PNG))));
        // MyHttpManger.queryJieSuanSaleOrderDetail
        router.on("GET", "/api/settlement/{id}", exchange -> {
            Book book = routes.book(exchange);
            synchronized (routes) {
                return Router.json(settlementDetail(book, settlement(book, exchange.param("id"))));
            }
        });
        // JieSuanHttpManger.doSureJieSuanOrderRight: the user confirms a settlement; an order whose
        // settlements are all confirmed is finished.
        router.on("POST", "/api/settlement/{id}/confirm", exchange -> {
            Book book = routes.book(exchange);
            synchronized (routes) {
                Settlement s = settlement(book, exchange.param("id"));
                if (s.status != 2) {
                    throw new Router.Reject(400, 400, "该结算单无需确认");
                }
                s.status = 3;
                Order order = book.order(s.incomingId);
                boolean allConfirmed = true;
                for (String id : order.settlementIds) {
                    allConfirmed &= book.settlements.get(id).status == 3;
                }
                if (allConfirmed && order.status == 5) {
                    order.status = 6;
                }
                return Router.noContent();
            }
        });
    }

    private static Settlement settlement(Book book, String id) {
        Settlement s = book.settlements.get(id);
        if (s == null) {
            throw new Router.Reject(404, 404, "结算单不存在");
        }
        return s;
    }

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    private static boolean withinMonths(String months, long created) {
        return months.isEmpty() || created >= System.currentTimeMillis() - Integer.parseInt(months) * 30L * DAY;
    }

    /** One page of rows (query page from 0, size): {content, empty, last, totalPages}. */
    private static JsonObject page(Exchange exchange, List<JsonObject> rows) {
        int page = exchange.query("page").isEmpty() ? 0 : Integer.parseInt(exchange.query("page"));
        int size = exchange.query("size").isEmpty() ? 10 : Integer.parseInt(exchange.query("size"));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(rows.size(), (page + 1) * size); i++) {
            content.add(rows.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        reply.addProperty("empty", content.size() == 0);
        reply.addProperty("last", (page + 1) * size >= rows.size());
        reply.addProperty("totalPages", (rows.size() + size - 1) / size);
        return reply;
    }

    private static JsonObject listRow(Order order) {
        JsonObject row = new JsonObject();
        row.addProperty("create", order.created);
        row.addProperty("time", format(order.created));
        row.addProperty("id", order.id);
        row.addProperty("incomingStatus", STATUSES[order.status]);
        row.addProperty("status", STATUSES[order.status]);
        row.addProperty("type", order.type);
        row.addProperty("weight", order.weight);
        row.addProperty("title", STATUS_TITLES[order.status]);
        row.addProperty("color", STATUS_COLORS[order.status]);
        row.addProperty("v1", false);
        return row;
    }

    private static JsonObject remainRow(Remain remain) {
        JsonObject row = new JsonObject();
        row.addProperty("id", remain.id);
        row.addProperty("incomingId", remain.incomingId);
        row.addProperty("openId", remain.openId);
        row.addProperty("created", format(remain.created));
        row.addProperty("goods", remain.goods);
        row.addProperty("status", remain.status);
        row.addProperty("weight", remain.weight);
        return row;
    }

    /** The stages an order has reached; the last one is the current one (node true). */
    private static JsonObject detailV2(Book book, Order order, String baseUrl) {
        JsonObject detail = new JsonObject();
        int last = order.status >= 5 ? (order.status == 6 ? 5 : 4) : Math.min(order.status, 3);
        JsonObject stage = stage(last == 0, "已下单", order.created);
        stage.addProperty("no", order.no);
        stage.addProperty("way", "EXPRESS".equals(order.type) ? "快递来料" : "现场来料");
        stage.addProperty("weight", order.weight);
        if ("EXPRESS".equals(order.type)) {
            stage.addProperty("compony", "顺丰速运");
            stage.addProperty("expressNo", "SF" + order.no.substring(2));
            stage.addProperty("orderExpressNo", "SF" + order.no.substring(2));
            // not insured until it is unpacked: the link then leads to the express screen
            stage.addProperty("insContent", order.status <= 1 ? "未投保>" : "已投保>");
            stage.addProperty("insuranceNo", "BX" + order.no.substring(2));
        }
        stage.addProperty("insured", "EXPRESS".equals(order.type));
        stage.addProperty("isNotPlatform", false);
        detail.add("order", stage);
        if (order.status >= 1) {
            stage = stage(last == 1, "已收单", order.created + 3600_000L);
            stage.addProperty("content", "您的来料已签收，等待拆包");
            detail.add("receive", stage);
        }
        if (order.status >= 2) {
            stage = stage(last == 2, "已拆包", order.created + 2 * 3600_000L);
            JsonArray img = new JsonArray();
            img.add(baseUrl + "/media/open-" + order.id + ".png");
            stage.add("img", img);
            stage.add("video", new JsonArray());
            detail.add("open", stage);
        }
        if (order.status >= 3) {
            stage = stage(last == 3, "检测完成", order.created + 3 * 3600_000L);
            stage.addProperty("id", "D" + order.id);
            stage.addProperty("no", "JC" + order.no.substring(2));
            stage.addProperty("isRed", false);
            stage.addProperty("secondLink", "查看检测报告>");
            // the red bar to the goods-receipt report, until the order is settled (then the close
            // stage's bar leads to its sell orders)
            if (order.status < 5) {
                stage.addProperty("firstLink", "入库验货报告>");
            }
            JsonArray list = new JsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("name", "黄金");
            item.addProperty("weight", order.weight);
            item.addProperty("discount", new BigDecimal(order.weight).multiply(new BigDecimal("0.98"))
                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
            list.add(item);
            stage.add("list", list);
            stage.add("img", new JsonArray());
            stage.add("video", new JsonArray());
            detail.add("check", stage);
        }
        if (order.status >= 5) {
            stage = stage(last == 4, order.status == 5 ? "结算待确认" : "已结算", order.created + 4 * 3600_000L);
            JsonArray list = new JsonArray();
            for (String id : order.settlementIds) {
                Settlement s = book.settlements.get(id);
                JsonObject item = new JsonObject();
                item.addProperty("way", "卖出");
                item.addProperty("weight", s.weight);
                item.addProperty("name", s.name);
                item.addProperty("id", s.id);
                item.addProperty("link", s.status == 2 ? "待确认>" : "已确认>");
                item.addProperty("isRed", s.status == 2);
                item.addProperty("type", "SELL");
                list.add(item);
            }
            stage.add("list", list);
            if (!list.isEmpty()) {
                stage.addProperty("link", "查看卖出订单>");
            }
            detail.add("close", stage);
        }
        if (order.status == 6) {
            detail.add("finish", stage(true, "已完成", order.created + 5 * 3600_000L));
        }
        return detail;
    }

    private static JsonObject stage(boolean node, String title, long time) {
        JsonObject stage = new JsonObject();
        stage.addProperty("node", node);
        stage.addProperty("title", title);
        stage.addProperty("time", format(time));
        return stage;
    }

    private static JsonObject settlementDetail(Book book, Settlement s) {
        Order order = book.order(s.incomingId);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", s.status);
        reply.addProperty("orderNo", s.no);
        reply.addProperty("time", format(s.time));
        reply.addProperty("money", s.money);
        reply.addProperty("incomingId", order.id);
        reply.addProperty("incomingNo", order.no);
        reply.addProperty("weightLaiLiaoTotal", s.weight);
        reply.addProperty("weightLaiLiaoZeZuTotal", s.weight);
        reply.addProperty("openingWeight", s.weight);
        reply.addProperty("remainWeight", "0.00");
        JsonArray items = new JsonArray();
        items.add(item("卖出单价", s.price + "元/克"));
        items.add(item("结算金额", s.money + "元"));
        reply.add("list_item", items);
        return reply;
    }

    private static JsonObject item(String name, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("type", 3);
        item.addProperty("name", name + "：");
        item.addProperty("value", value);
        return item;
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(millis);
    }
}
