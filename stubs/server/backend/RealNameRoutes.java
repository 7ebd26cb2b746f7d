/*
 * Back-end stand-in (test class path): the real-name calls of the app's API — the server-side OCR
 * adapter (ID card, bank card), upload slots and the PUT of a file to its slot, and the real-name
 * submission. OCR reads the fields the image carries as PNG text chunks (the names the Baidu OCR
 * stand-in reads: name, id_number, sign_date, expiry_date, bank_name, bank_card_number, optional
 * image_status); an image without them is not recognised.
 */
package backend;

import com.baidu.ocr.sdk.PngText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;

class RealNameRoutes {

    static void register(Router router) {
        // HttpManager.recognizeIDCard: form id_card_side=front|back, image=base64
        router.on("POST", "/api/v1/ocr/adapter/baidu/idcard", exchange -> {
            exchange.user();
            Map<String, String> fields = imageFields(form(exchange, "image"));
            boolean front = fields.containsKey("name") || fields.containsKey("id_number");
            boolean back = fields.containsKey("sign_date") || fields.containsKey("expiry_date");
            String status = fields.get("image_status");
            if (status == null) {
                boolean wantFront = !"back".equals(form(exchange, "id_card_side"));
                status = !front && !back ? "non_idcard" : (wantFront ? front : back) ? "normal" : "reversed_side";
            }
            // words_result gets at most these four fields, each only when the image carries it,
            // and the reply has no log_id or words_result_num. Baidu's ID-card OCR returns both of
            // those, along with fields such as address, sex, birth date and issuing authority.
            JsonObject words = new JsonObject();
            word(words, "姓名", fields.get("name"));
            word(words, "公民身份号码", fields.get("id_number"));
            word(words, "签发日期", fields.get("sign_date"));
            word(words, "失效日期", fields.get("expiry_date"));
            JsonObject reply = new JsonObject();
            reply.addProperty("image_status", status);
            reply.add("words_result", words);
            return Router.json(reply);
        });
        // HttpManager.recognizeBankCard: form image=base64
        router.on("POST", "/api/v1/ocr/adapter/baidu/bankcard", exchange -> {
            exchange.user();
            Map<String, String> fields = imageFields(form(exchange, "image"));
            JsonObject reply = new JsonObject();
            String number = fields.get("bank_card_number");
            if (number == null) {
                // An unrecognised card gets only error_msg here, whereas a Baidu OCR error reply
                // also carries error_code.
                reply.addProperty("error_msg", "not recognised");
                return Router.json(reply);
            }
            JsonObject result = new JsonObject();
            result.addProperty("bank_card_number", number);
            result.addProperty("bank_name", fields.getOrDefault("bank_name", ""));
            // bank_card_type is the fixed string "1" for every card, unlike Baidu's bank-card OCR,
            // which reports a numeric type that depends on the card, such as debit or credit.
            result.addProperty("bank_card_type", "1");
            reply.add("result", result);
            return Router.json(reply);
        });
        // HttpManager.getUploadFileUrl: {content:[{key,url}]}; HelperRepository.createUploadFile: [{key,url}]
        router.on("POST", "/api/file", exchange -> {
            JsonObject reply = new JsonObject();
            reply.add("content", slots(exchange));
            return Router.json(reply);
        });
        router.on("POST", "/api/file/list", exchange -> Router.json(slots(exchange)));
        // HttpManager.uploadFile, HelperRepository.uploadFiles: PUT multipart field "file" to a slot
        router.on("PUT", "/upload/{key}", exchange -> {
            byte[] file = filePart(exchange);
            synchronized (exchange.state) {
                if (!exchange.state.uploads.containsKey(exchange.param("key"))) {
                    throw new Router.Reject(404, 404, "no such upload slot");
                }
                if (file == null) {
                    throw new Router.Reject(400, 400, "no file");
                }
                exchange.state.uploads.put(exchange.param("key"), file);
            }
            return Router.noContent();
        });
        // HttpManager.realNameAuth, LoginHttpManger.authUser (a signed path)
        router.on("POST", "/api/user/authUser", exchange -> {
            exchange.requireSigned();
            BackendState.User user = exchange.user();
            for (String field : new String[]{"name", "idNum", "bankNo", "bankName"}) {
                if (exchange.field(field).trim().isEmpty()) {
                    throw new Router.Reject(400, 400, "缺少" + field);
                }
            }
            synchronized (exchange.state) {
                for (String key : new String[]{exchange.field("idCardFace"), exchange.field("idCardBack")}) {
                    if (exchange.state.uploads.get(key) == null) {
                        throw new Router.Reject(400, 400, "身份证照片未上传");
                    }
                }
                exchange.state.realNameSubmissions.put(user.phone, exchange.body().getAsJsonObject());
                user.info.addProperty("realNameStatus", "POSTED");
            }
            return Router.noContent();
        });
    }

    private static JsonArray slots(Exchange exchange) {
        exchange.user();
        int size;
        try {
            size = Integer.parseInt(exchange.query("size"));
        } catch (NumberFormatException e) {
            throw new Router.Reject(400, 400, "size");
        }
        JsonArray slots = new JsonArray();
        for (int i = 0; i < size; i++) {
            String key = UUID.randomUUID().toString().replace("-", "");
            synchronized (exchange.state) {
                exchange.state.uploads.put(key, null);
            }
            JsonObject slot = new JsonObject();
            slot.addProperty("key", key);
            slot.addProperty("url", exchange.state.baseUrl + "/upload/" + key);
            slots.add(slot);
        }
        return slots;
    }

    /** A field of the url-encoded form body, or "" when absent. */
    private static String form(Exchange exchange, String name) {
        String value = HttpUrl.parse("http://x/?" + exchange.request.getBody().clone().readUtf8()).queryParameter(name);
        return value == null ? "" : value;
    }

    private static Map<String, String> imageFields(String base64) {
        try {
            File image = File.createTempFile("ocr", ".img");
            try {
                Files.write(image.toPath(), Base64.getMimeDecoder().decode(base64));
                return PngText.read(image);
            } finally {
                image.delete();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void word(JsonObject words, String name, String value) {
        if (value != null) {
            JsonObject word = new JsonObject();
            word.addProperty("words", value);
            words.add(name, word);
        }
    }

    /** The bytes of the multipart part named "file", or null. */
    private static byte[] filePart(Exchange exchange) {
        String type = exchange.request.getHeader("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String body = new String(exchange.request.getBody().clone().readByteArray(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd > 0 && part.substring(0, headersEnd).contains("name=\"file\"")) {
                String content = part.substring(headersEnd + 4, part.length() - 2);
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }
}
