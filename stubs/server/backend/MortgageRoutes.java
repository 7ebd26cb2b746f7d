/*
 * Back-end stand-in (test class path): mortgage orders (卖料未结价: gold handed in with a prepayment,
 * priced when the user settles) and their settlement at the price of a quote snapshot.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

class MortgageRoutes {
    /** The price a mortgage order settles at: the buy-back price of this quote. */
    static final String PRICE_KEY = "huangjin9999";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Order {
        final String id;
        final String phone;
        final BigDecimal weight;
        final BigDecimal initPrice;
        final BigDecimal preMoney;
        final BigDecimal fixedMoney = BigDecimal.ZERO;
        final BigDecimal expressFee = new BigDecimal("20.00");
        final BigDecimal insuranceFee = new BigDecimal("5.00");
        final BigDecimal refineFee = new BigDecimal("15.00");
        /** Below this share left (in %), the order may be broken off. */
        final BigDecimal breakRatio = BigDecimal.TEN;
        /** Who is paid at settlement, and the note on the gold handed in. */
        final String payee = "张三";
        final String bank = "中国工商银行（尾号0001）";
        final String remark = "足金9999，到库检测无误";
        /** Days free of the storage fee, then warehousePrice per gram per day. */
        final int freeDay = 15;
        final BigDecimal warehousePrice = new BigDecimal("0.05");
        final LocalDateTime created;
        boolean closed;
        BigDecimal closePrice;
        LocalDateTime closeTime;

        Order(String id, String phone, String weight, String initPrice, LocalDateTime created) {
            this.id = id;
            this.phone = phone;
            this.weight = new BigDecimal(weight);
            this.initPrice = new BigDecimal(initPrice);
            // 80% of the value at the opening price is paid in advance.
            this.preMoney = this.weight.multiply(this.initPrice).multiply(new BigDecimal("0.8")).setScale(2, RoundingMode.HALF_UP);
            this.created = created;
        }

        BigDecimal warehouseMoney() {
            long days = ChronoUnit.DAYS.between(created, closed ? closeTime : LocalDateTime.now());
            long charged = Math.max(0, days - freeDay);
            return weight.multiply(warehousePrice).multiply(BigDecimal.valueOf(charged)).setScale(2, RoundingMode.HALF_UP);
        }

        /** What the user gets at price: the value less the prepayment and the fees, plus what was added. */
        BigDecimal finalMoney(BigDecimal price) {
            return remainMoney(price).subtract(warehouseMoney()).subtract(expressFee).subtract(insuranceFee)
                    .subtract(refineFee);
        }

        /** The deposit left at price: the value less the prepayment, plus what was added. */
        BigDecimal remainMoney(BigDecimal price) {
            return weight.multiply(price).subtract(preMoney).add(fixedMoney).setScale(2, RoundingMode.HALF_UP);
        }

        JsonObject toJson(BigDecimal currentPrice) {
            BigDecimal price = closed ? closePrice : currentPrice;
            BigDecimal value = weight.multiply(price);
            BigDecimal remainMoney = remainMoney(price);
            BigDecimal finalMoney = finalMoney(price);
            JsonObject detail = new JsonObject();
            detail.addProperty("weight", weight.toPlainString());
            detail.addProperty("initPrice", initPrice.toPlainString());
            detail.addProperty("currentPrice", currentPrice.toPlainString());
            detail.addProperty("closed", closed);
            detail.addProperty("closePrice", closed ? closePrice.toPlainString() : null);
            detail.addProperty("closeTime", closed ? TIME.format(closeTime) : null);
            detail.addProperty("created", TIME.format(created));
            detail.addProperty("preMoney", preMoney.toPlainString());
            detail.addProperty("fixedMoney", fixedMoney.toPlainString());
            detail.addProperty("expressFee", expressFee.toPlainString());
            detail.addProperty("insuranceFee", insuranceFee.toPlainString());
            detail.addProperty("warehouseMoney", warehouseMoney().toPlainString());
            detail.addProperty("warehouseMoneyInfo", "自" + TIME.format(created.plusDays(freeDay)).substring(0, 10) + "起计收");
            detail.addProperty("freeDay", String.valueOf(freeDay));
            detail.addProperty("warehousePrice", warehousePrice.toPlainString());
            detail.addProperty("breakRatio", breakRatio + "%");
            detail.addProperty("phone", "400-800-8888");
            detail.addProperty("finalMoney", finalMoney.toPlainString());
            // The share of the value still left after the prepayment and the fees.
            BigDecimal ratio = finalMoney.multiply(new BigDecimal(100)).divide(value, 2, RoundingMode.HALF_UP);
            detail.addProperty("ratio", ratio.toPlainString() + "%");
            detail.addProperty("overPercent", ratio.compareTo(breakRatio) < 0);
            detail.addProperty("currentDepositPercent", remainMoney.multiply(new BigDecimal(100))
                    .divide(value, 2, RoundingMode.HALF_UP).toPlainString() + "%");
            detail.addProperty("price", price.toPlainString());
            detail.addProperty("remainMoney", remainMoney.toPlainString());
            detail.addProperty("remainPay", finalMoney.min(BigDecimal.ZERO).negate().toPlainString());
            detail.addProperty("moneyTiCun", refineFee.toPlainString());
            detail.addProperty("name", payee);
            detail.addProperty("mobile", phone);
            detail.addProperty("bank", bank);
            detail.addProperty("expressNo", "SF" + id.substring(2));
            detail.addProperty("remark", remark);
            return detail;
        }
    }

    private final Map<String, Order> orders = new HashMap<>();

    private MortgageRoutes() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        add(new Order("YP202401001", "13800138000", "100", "450.00", now.minusDays(10)));
        Order settled = add(new Order("YP202401002", "13800138000", "50", "440.00", now.minusDays(40)));
        settled.closed = true;
        settled.closePrice = new BigDecimal("448.20");
        settled.closeTime = now.minusDays(20);
    }

    private Order add(Order order) {
        orders.put(order.id, order);
        return order;
    }

    private static BigDecimal price(JsonObject snapshot) {
        for (JsonElement quote : snapshot.getAsJsonArray("quotes")) {
            if (PRICE_KEY.equals(quote.getAsJsonObject().get("key").getAsString())) {
                return quote.getAsJsonObject().get("huigou").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            }
        }
        throw new Router.Reject(500, 500, "no price " + PRICE_KEY);
    }

    private Order order(Exchange exchange, String id) {
        Order order = orders.get(id);
        if (order == null || !order.phone.equals(exchange.user().phone)) {
            throw new Router.Reject(404, 404, "订单不存在");
        }
        return order;
    }

    static void register(Router router) {
        MortgageRoutes routes = new MortgageRoutes();
        // HttpManager.getMortgageDetail
        router.on("GET", "/api/order/mortgage/detail/{orderId}", exchange -> {
            synchronized (routes) {
                Order order = routes.order(exchange, exchange.param("orderId"));
                return Router.json(order.toJson(price(exchange.state.quotes.current())));
            }
        });
        // OrderRepository.closePositionMortgageOrder: settles at the price of snapshot "time"
        router.on("POST", "/api/order/mortgage/{orderId}/close", exchange -> {
            synchronized (routes) {
                Order order = routes.order(exchange, exchange.param("orderId"));
                if (order.closed) {
                    throw new Router.Reject(400, 400, "订单已结算");
                }
                JsonObject snapshot = exchange.state.quotes.snapshot(exchange.query("time"));
                if (snapshot == null) {
                    throw new Router.Reject(400, 400, "行情已失效，请重新结算");
                }
                if (!snapshot.get("trade").getAsBoolean()) {
                    throw new Router.Reject(400, 400, "停盘中，无法结算");
                }
                order.closePrice = price(snapshot);
                order.closeTime = LocalDateTime.now().withNano(0);
                order.closed = true;
                return Router.noContent();
            }
        });
    }
}
