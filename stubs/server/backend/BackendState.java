/*
 * Back-end stand-in (test class path): everything the app's server keeps, held in memory.
 * Handlers of later features add their own maps here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendState {

    /** A user account; info is the JSON GET user answers (the shape the app's UserInfo reads). */
    public static class User {
        public final String phone;
        public String password;
        public String token;
        public final JsonObject info = new JsonObject();
        /** The agreements the user signed: {name, content} (HTML), what GET user/agreement/signed answers. */
        public final JsonArray agreements = new JsonArray();

        User(String phone, String password) {
            this.phone = phone;
            this.password = password;
            info.addProperty("phone", phone);
            info.addProperty("avatar", "");
            info.add("realName", null);
            info.addProperty("realNameStatus", "UNPOSTED");
            info.addProperty("marketType", 0);
            info.addProperty("contractFinish", 0);
            info.addProperty("forbidden", 1);
            info.addProperty("vip", false);
            info.addProperty("faceVerify", false);
            info.addProperty("signFinish", true);
            info.addProperty("money", 0);
            info.addProperty("deposit", 0);
            info.addProperty("blockMoney", 0);
            JsonObject policy = new JsonObject();
            policy.addProperty("faceBuy", 0);
            policy.addProperty("faceSell", 0);
            policy.addProperty("authBuy", 0);
            policy.addProperty("authSell", 0);
            JsonObject exemption = new JsonObject();
            exemption.add("policy", policy);
            JsonObject depositDetail = new JsonObject();
            depositDetail.add("exemption", exemption);
            info.add("depositDetail", depositDetail);
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();

    /** Answers of GET content?title=.. */
    public final Map<String, String> titles = new HashMap<>();
    /** Pop-up images by event type (SPLASH, ORDER, OTHER, EXPRESS): {eventType,img,link,startTime,endTime}. */
    public final Map<String, JsonArray> dialogImages = new HashMap<>();
    /** What GET sys/version answers; "latest" means no update. */
    public final JsonObject version = new JsonObject();
    public final QuoteBoard quotes = new QuoteBoard();
    /** The stand-in's own address, e.g. http://127.0.0.1:PORT, set when it starts. */
    public String baseUrl = "";
    /** Files PUT to the upload slots (RealNameRoutes), by slot key; null until the file arrives. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** The real-name submissions (POST user/authUser), by phone. */
    public final Map<String, JsonObject> realNameSubmissions = new HashMap<>();

    BackendState() {
        titles.put("addressPermissions", "0");
        titles.put("hw", "1");
        titles.put("qiyuKefuTips", "");
        version.addProperty("version", "latest");
        version.addProperty("url", "");
        version.addProperty("force", false);
        version.addProperty("content1", "");
        version.addProperty("content2", "");
        version.addProperty("content3", "");
        addUser("13800138000", "pass1234");
    }

    /** The agreements the sign-up page lists: name, and TYPE of GET sys/user/agreement/TYPE. */
    static final String[][] SIGN_UP_AGREEMENTS = {{"示例用户注册协议", "REGISTER"}, {"示例用户隐私政策", "PRIVACY_POLICY"},
            {"示例定价协议", "LOCK_PRICE"}, {"示例存料协议", "STORAGE"}, {"示例运输与保险协议", "TRANSPORT_POLICY"}};

    /** The text of the agreement of that type, as HTML. */
    static String agreementHtml(String type) {
        return "<h3>" + type + "</h3><p>协议内容</p>";
    }

    /** A new account; signing up signs the sign-up page's agreements. */
    public synchronized User addUser(String phone, String password) {
        User user = new User(phone, password);
        for (String[] agreement : SIGN_UP_AGREEMENTS) {
            JsonObject signed = new JsonObject();
            signed.addProperty("name", agreement[0]);
            signed.addProperty("content", agreementHtml(agreement[1]));
            user.agreements.add(signed);
        }
        users.put(phone, user);
        return user;
    }

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Issues a new token to user; the previous one stops working. */
    public synchronized String signIn(User user) {
        if (user.token != null) {
            tokens.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        return user.token;
    }

    /** Makes a 6-digit code for phone and logs it in place of sending an SMS. */
    public synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": verification code " + code);
        return code;
    }

    /** The code last sent to phone and not used yet (what the log shows), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True once when code is the one sent to phone. */
    public synchronized boolean useSmsCode(String phone, String code) {
        if (code != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }
}
