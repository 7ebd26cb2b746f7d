/*
 * Back-end stand-in (test class path): the account calls of the app's API — sign-in, SMS code,
 * registration, the signed-in user and the user's agreements.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Registers the account routes on the given Router: each handler reads request fields and the
 * shared BackendState through the exchange, answers with JSON or no content, and refuses a request
 * by throwing Router.Reject with a status, a code and a message.
 */
class AccountRoutes {

    static void register(Router router) {
        // LoginHttpManger.loginByPwd
        router.on("POST", "/api/user/login", exchange -> {
            BackendState.User user = exchange.state.user(exchange.field("phone"));
            if (user == null || !user.password.equals(exchange.field("password"))) {
                throw new Router.Reject(400, 4001, "手机号或密码错误");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("token", exchange.state.signIn(user));
            return Router.json(reply);
        });
        // LoginHttpManger.sendRegisterPwdSms (a signed path)
        router.on("POST", "/api/captcha/register", exchange -> {
            exchange.requireSigned();
            String phone = exchange.field("phone");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new Router.Reject(400, 400, "手机号格式错误");
            }
            if (exchange.state.user(phone) != null) {
                throw new Router.Reject(400, 4011, "该账号已存在");
            }
            exchange.state.sendSmsCode(phone);
            return Router.noContent();
        });
        // LoginHttpManger.registerByPhone
        router.on("POST", "/api/user/register", exchange -> {
            String phone = exchange.field("phone");
            String password = exchange.field("password");
            if (exchange.state.user(phone) != null) {
                throw new Router.Reject(400, 4011, "该账号已存在");
            }
            if (!exchange.state.useSmsCode(phone, exchange.field("code"))) {
                throw new Router.Reject(400, 4012, "验证码错误");
            }
            if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")) {
                throw new Router.Reject(400, 4010, "密码长度不少于8位,包含字母和数字");
            }
            exchange.state.addUser(phone, password);
            return Router.noContent();
        });
        // AccountRepository.getUserInfo, LoginHttpManger.getMyUserInfo
        router.on("GET", "/api/user", exchange -> Router.json(exchange.user().info));
        // MyHttpManger.getUnsignedAgreement / getSignedAgreement: no agreement is pending; the signed ones
        router.on("GET", "/api/user/agreement/unsigned", exchange -> {
            exchange.user();
            return Router.json(new JsonArray());
        });
        router.on("GET", "/api/user/agreement/signed", exchange -> Router.json(exchange.user().agreements));
    }
}
