/*
 * Back-end stand-in (test class path): the user's addresses, the receiving addresses (test
 * centres), pickup bookings and parcels the user sent by another courier.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the seeded addresses of phone 13800138000, three receiving centres and each phone's
 * parcels in one instance that all its routes share; every route first resolves the user from the
 * Authorization token, so a missing or unknown token gets 401. The centre list puts first the
 * centres whose province and the query's province are prefixes of one another, keeping seed order
 * within each group. Booking a pickup checks the user's own address id, the centre id and a
 * positive weight, then numbers the parcel from nextNo, a counter shared with extra parcels, and
 * stores it as WAITING, which the count route tallies. Extra parcels are stored as SENT.
 */
class ExpressRoutes {
    private static final List<String> COMPANIES = Arrays.asList("JD", "SF", "ZT", "OTHER");

    /** The users' own addresses by phone, in the shape of the app's AddressEntity. */
    private final Map<String, JsonArray> addresses = new HashMap<>();
    /** The receiving addresses, in the shape of AddressInfo plus "province". */
    private final JsonArray centres = new JsonArray();
    /** Pickups and self-sent parcels by phone. */
    private final Map<String, List<JsonObject>> parcels = new HashMap<>();
    private long nextNo = 1;

    private ExpressRoutes() {
        addAddress("13800138000", 1, "张先生", "13800138000", "广东省 深圳市 南山区", "科技园科苑路8号", "518057", true);
        addAddress("13800138000", 2, "张先生", "13800138000", "北京市 北京市 朝阳区", "建国路88号", "100022", false);
        addCentre(101, "深圳检测中心", "0755-86000001", "广东省 深圳市 罗湖区", "水贝二路12号", "518020", "广东", 22.5771, 114.1263);
        addCentre(102, "上海检测中心", "021-56000002", "上海市 上海市 黄浦区", "南京东路100号", "200001", "上海", 31.2400, 121.4900);
        addCentre(103, "成都检测中心", "028-86000003", "四川省 成都市 锦江区", "春熙路20号", "610021", "四川", 30.6570, 104.0800);
    }

    private void addAddress(String phone, int id, String name, String tel, String preAddr, String address, String code, boolean def) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("name", name);
        a.addProperty("phone", tel);
        a.addProperty("preAddr", preAddr);
        a.addProperty("address", address);
        a.addProperty("code", code);
        a.addProperty("defAddr", def);
        addresses.computeIfAbsent(phone, k -> new JsonArray()).add(a);
    }

    private void addCentre(int id, String company, String tel, String preAddr, String address, String code,
                           String province, double lat, double lng) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("company", company);
        c.addProperty("name", company);
        c.addProperty("phone", tel);
        c.addProperty("preAddr", preAddr);
        c.addProperty("address", address);
        c.addProperty("code", code);
        c.addProperty("province", province);
        c.addProperty("defAddr", false);
        c.addProperty("enable", true);
        c.addProperty("latitude", lat);
        c.addProperty("longitude", lng);
        centres.add(c);
    }

    private JsonObject centre(int id) {
        for (JsonElement c : centres) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject ownAddress(String phone, int id) {
        for (JsonElement a : addresses.getOrDefault(phone, new JsonArray())) {
            if (a.getAsJsonObject().get("id").getAsInt() == id) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double positive(String text, String msg) {
        try {
            double value = Double.parseDouble(text.trim());
            if (value > 0) {
                return value;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Router.Reject(400, 400, msg);
    }

    static void register(Router router) {
        ExpressRoutes routes = new ExpressRoutes();
        // UserRepository.getAddressEntity
        router.on("GET", "/api/user/address", exchange -> {
            String phone = exchange.user().phone;
            synchronized (routes) {
                return Router.json(routes.addresses.getOrDefault(phone, new JsonArray()));
            }
        });
        // MyHttpManger.querySysAddressList: those of the province first
        router.on("GET", "/api/express/sys-address", exchange -> {
            exchange.user();
            String province = exchange.query("province");
            JsonArray reply = new JsonArray();
            JsonArray others = new JsonArray();
            for (JsonElement c : routes.centres) {
                String own = c.getAsJsonObject().get("province").getAsString();
                boolean first = !province.isEmpty() && (province.startsWith(own) || own.startsWith(province));
                (first ? reply : others).add(c);
            }
            reply.addAll(others);
            return Router.json(reply);
        });
        // MyHttpManger.queryExpressCount: pickups still waiting
        router.on("GET", "/api/express/count", exchange -> {
            String phone = exchange.user().phone;
            int waiting = 0;
            synchronized (routes) {
                for (JsonObject p : routes.parcels.getOrDefault(phone, new ArrayList<>())) {
                    if ("WAITING".equals(p.get("status").getAsString())) {
                        waiting++;
                    }
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("data", waiting);
            return Router.json(reply);
        });
        // MyHttpManger.querySendExpress: books a pickup
        router.on("POST", "/api/express/send", exchange -> {
            String phone = exchange.user().phone;
            synchronized (routes) {
                JsonObject send = routes.ownAddress(phone, toInt(exchange.field("sendAddrId")));
                if (send == null) {
                    throw new Router.Reject(400, 400, "请选择取件地址");
                }
                JsonObject receive = routes.centre(toInt(exchange.field("receiveAddrId")));
                if (receive == null) {
                    throw new Router.Reject(400, 400, "请选择检测中心");
                }
                double weight = positive(exchange.field("totalWeightGram"), "请输入正确的克重");
                long no = routes.nextNo++;
                JsonObject parcel = new JsonObject();
                parcel.addProperty("orderExpressNo", String.format("EX%08d", no));
                parcel.addProperty("expressNo", String.format("SF%013d", 1000000000L + no));
                parcel.addProperty("expressCompany", "SF");
                parcel.addProperty("sendAddrId", send.get("id").getAsInt());
                parcel.addProperty("receiveAddrId", receive.get("id").getAsInt());
                parcel.addProperty("weight", weight);
                parcel.addProperty("expressMoney", exchange.field("expressMoney"));
                parcel.addProperty("remark", exchange.field("remark"));
                parcel.addProperty("status", "WAITING");
                routes.parcels.computeIfAbsent(phone, k -> new ArrayList<>()).add(parcel);
                JsonObject reply = new JsonObject();
                reply.addProperty("expressNo", parcel.get("expressNo").getAsString());
                reply.addProperty("orderExpressNo", parcel.get("orderExpressNo").getAsString());
                reply.addProperty("status", "SUCCESS");
                reply.addProperty("msg", "");
                return Router.json(reply);
            }
        });
        // MyHttpManger.addExtraExpress: a parcel the user sent by another courier
        router.on("POST", "/api/express/extra", exchange -> {
            String phone = exchange.user().phone;
            String company = exchange.field("expressCompany");
            if (!COMPANIES.contains(company)) {
                throw new Router.Reject(400, 400, "请选择快递公司");
            }
            if (routes.centre(toInt(exchange.field("systemAddressId"))) == null) {
                throw new Router.Reject(400, 400, "请选择检测中心");
            }
            String expressNo = exchange.field("expressNo").trim();
            if (expressNo.isEmpty()) {
                throw new Router.Reject(400, 400, "请输入快递单号");
            }
            double weight = positive(exchange.field("weight"), "请输入正确的克重");
            synchronized (routes) {
                JsonObject parcel = new JsonObject();
                parcel.addProperty("orderExpressNo", String.format("EX%08d", routes.nextNo++));
                parcel.addProperty("expressNo", expressNo);
                parcel.addProperty("expressCompany", company);
                parcel.addProperty("platform", exchange.field("platform"));
                parcel.addProperty("receiveAddrId", toInt(exchange.field("systemAddressId")));
                parcel.addProperty("weight", weight);
                parcel.addProperty("remark", exchange.field("remark"));
                parcel.addProperty("status", "SENT");
                routes.parcels.computeIfAbsent(phone, k -> new ArrayList<>()).add(parcel);
            }
            return Router.noContent();
        });
    }
}
