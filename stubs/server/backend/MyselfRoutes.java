/*
 * Back-end stand-in (test class path): the Myself tab's calls — the user's bank cards and
 * withdrawal records, kept in memory per user, the seeded user's balances, and the about-us
 * image. Registered once the stand-in knows its own address.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

class MyselfRoutes {
    /** Bank cards by user phone: {cid, bank, realNum, address, def}. */
    private final Map<String, JsonArray> cards = new HashMap<>();
    /** Withdrawal records by user phone: {id, money, status, created}. */
    private final Map<String, JsonArray> cash = new HashMap<>();
    private int nextCid = 1;
    private long nextCashId = 1;

    static void register(Router router, BackendState state) {
        MyselfRoutes funds = new MyselfRoutes();
        // The seeded user has money to show: 12645.50 on hand, 2000 deposit, then 300 asked out.
        BackendState.User seeded = state.user("13800138000");
        seeded.info.addProperty("money", 12645.50);
        seeded.info.addProperty("deposit", 2000);
        funds.requestCash(seeded, 300);

        // MutilProtocolActivity's about-us page: GET content?title=introduceImageUrl names an image.
        state.titles.put("introduceImageUrl", state.baseUrl + "/img/introduce.png");
        router.on("GET", "/img/introduce.png", exchange -> new MockResponse()
                .setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(placeholderPng(360, 640, new Color(0xFF, 0xB6, 0x06)))));

        // UserRepository.getBankcard
        router.on("GET", "/api/user/bankcard", exchange -> Router.json(funds.cardsOf(exchange.user())));
        // LoginHttpManger.addBankCard (new card)
        router.on("POST", "/api/user/bankcard", exchange -> {
            BackendState.User user = exchange.user();
            JsonObject card = new JsonObject();
            synchronized (funds) {
                card.addProperty("cid", funds.nextCid++);
            }
            funds.fill(card, exchange);
            funds.put(user, card);
            return Router.noContent();
        });
        // LoginHttpManger.addBankCard (change of editCard)
        router.on("PUT", "/api/user/bankcard/{cid}", exchange -> {
            BackendState.User user = exchange.user();
            JsonObject card = funds.find(user, exchange.param("cid"));
            funds.fill(card, exchange);
            funds.put(user, card);
            return Router.noContent();
        });
        // UserRepository.deleteBankcard
        router.on("DELETE", "/api/user/bankcard/{cid}", exchange -> {
            BackendState.User user = exchange.user();
            JsonObject card = funds.find(user, exchange.param("cid"));
            synchronized (funds) {
                funds.cardsOf(user).remove(card);
            }
            return Router.noContent();
        });
        // UserRepository.getRequestCashRecord
        router.on("GET", "/api/user/cash", exchange -> {
            BackendState.User user = exchange.user();
            synchronized (funds) {
                return Router.json(funds.cash.getOrDefault(user.phone, new JsonArray()));
            }
        });
        // UserRepository.requestCash(money, card)
        router.on("POST", "/api/user/cash", exchange -> {
            BackendState.User user = exchange.user();
            funds.find(user, exchange.query("card"));
            double money;
            try {
                money = Double.parseDouble(exchange.query("money"));
            } catch (NumberFormatException e) {
                throw new Router.Reject(400, 400, "金额错误");
            }
            funds.requestCash(user, money);
            return Router.noContent();
        });
    }

    synchronized JsonArray cardsOf(BackendState.User user) {
        return cards.computeIfAbsent(user.phone, k -> new JsonArray());
    }

    /** The user's card with id cid; 404 when there is none. */
    synchronized JsonObject find(BackendState.User user, String cid) {
        for (JsonElement element : cardsOf(user)) {
            if (element.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                return element.getAsJsonObject();
            }
        }
        throw new Router.Reject(404, 404, "银行卡不存在");
    }

    /** Copies the BankcardPostDTO body {num, bank, address, def} into card, checking it first. */
    void fill(JsonObject card, Exchange exchange) {
        String num = exchange.field("num");
        String bank = exchange.field("bank");
        if (!num.matches("\\d{15,19}")) {
            throw new Router.Reject(400, 400, "银行卡号错误");
        }
        if (bank.trim().isEmpty()) {
            throw new Router.Reject(400, 400, "请输入银行名称");
        }
        card.addProperty("bank", bank);
        card.addProperty("realNum", num);
        card.addProperty("address", exchange.field("address"));
        card.addProperty("def", Boolean.parseBoolean(exchange.field("def")));
    }

    /** Stores card for user; a default card takes the mark from the others. */
    synchronized void put(BackendState.User user, JsonObject card) {
        JsonArray list = cardsOf(user);
        if (card.get("def").getAsBoolean()) {
            for (JsonElement element : list) {
                element.getAsJsonObject().addProperty("def", false);
            }
            card.addProperty("def", true);
        }
        if (!list.contains(card)) {
            list.add(card);
        }
    }

    /** Moves money from the user's withdrawable balance to the frozen one and records it. */
    synchronized void requestCash(BackendState.User user, double money) {
        double balance = user.info.get("money").getAsDouble();
        if (money <= 0 || money > balance) {
            throw new Router.Reject(400, 400, "可提现金额不足");
        }
        user.info.addProperty("money", balance - money);
        user.info.addProperty("blockMoney", user.info.get("blockMoney").getAsDouble() + money);
        JsonObject record = new JsonObject();
        record.addProperty("id", nextCashId++);
        record.addProperty("money", money);
        record.addProperty("status", "审核中");
        record.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        cash.computeIfAbsent(user.phone, k -> new JsonArray()).add(record);
    }

    /** A plain one-colour PNG standing in for missing artwork. */
    static byte[] placeholderPng(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
