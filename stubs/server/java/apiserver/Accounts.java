/*
 * Stand-in for the sign-in side of the app's servers, which can't be had here: the passport service (paths
 * /web/...), its SMS gateway, and the app server's account paths (/user/...). A route of routes.json with
 * "account": "<action>" is answered here (see answer()).
 *
 * An SMS code is "sent" by writing it to the server's log (target/apiserver.log, or the file the system
 * property apiserver.log names, and the console), one line per code: "SMS <phone> 验证码 <code>". Only the
 * code sent last to a phone is accepted, once. A phone signed in for the first time gets an account. A
 * passport sign-in (by code or password) answers a one-time grant, which /user/thirdlogin turns into a
 * session of the app server; the app then sends that session as its sessionId cookie, and the account paths
 * answer for the account it belongs to.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class Accounts {
    /** The request parameters under which the server passes the session cookie and the passport token. */
    static final String SESSION = "_session";
    static final String TOKEN = "_token";

    private static final String BAD_CODE = "验证码错误，请重新输入";
    private static final String AVATAR = "{server}/static/img/avatar.png";

    private static final class Account {
        int userId;
        String phone;
        String nickName;
        String password;
        String passportId;
        String accessToken;
    }

    private final Path log = Paths.get(System.getProperty("apiserver.log", "target/apiserver.log"));
    private final SecureRandom random = new SecureRandom();
    /** The code sent last to each phone, and the id (uuid) of that sending. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sendings = new HashMap<>();
    /** Sendings whose code was checked (uuid -> phone): a password may be set with them once. */
    private final Map<String, String> checked = new HashMap<>();
    /** One-time grants of a passport sign-in (grant -> phone). */
    private final Map<String, String> grants = new HashMap<>();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> bySession = new HashMap<>();
    private int nextUserId = 100001;

    /** The session cookie and the passport token of a request, as parameters. */
    static void credentials(String cookie, String token, Map<String, String> params) {
        for (String part : cookie == null ? new String[0] : cookie.split(";")) {
            if (part.trim().startsWith("sessionId=")) {
                params.put(SESSION, part.trim().substring("sessionId=".length()));
            }
        }
        if (token != null) {
            params.put(TOKEN, token);
        }
    }

    /**
     * The answer of an account action; "user" fills the signed-in account into the path's data file answer.
     * Passport paths answer {"code", "message", "data"}, app paths {"code", "msg", "data"}.
     */
    synchronized JsonElement answer(String action, Map<String, String> params, JsonElement answer) {
        Account session = bySession.get(params.get(SESSION));
        switch (action) {
            case "send":
                return send(params.get("phone_number"), params.get("code_length"));
            case "sendcode":
                JsonObject sent = send(params.get("phoneNumber"), null);
                return sent.get("code").getAsInt() == 0 ? app(0, "", new JsonObject()) : app(2, sent.get("message").getAsString(), null);
            case "check":
                return check(params.get("phone_number"), params.get("security_code"));
            case "exists":
                JsonObject exists = new JsonObject();
                exists.addProperty("exist", byPhone.containsKey(params.get("phone_number")));
                return passport(exists);
            case "auth":
                return codeAuth(params.get("phone_number"), params.get("security_code"));
            case "register":
                return register(params.get("phone_number"), params.get("security_code"), params.get("password"));
            case "reset":
                return reset(params.get("phone_number"), params.get("sms_uuid"), params.get("new_password"));
            case "password":
                Account account = byPhone.get(params.get("phone_number"));
                if (account == null || account.password == null || !account.password.equals(params.get("password"))) {
                    return passportError(10003, "账号或密码错误");
                }
                return passport(grant(account.phone));
            case "detail":
                return detail(params.get(TOKEN));
            case "alterPhone":
                return alterPhone(params.get(TOKEN), params.get("new_phone_number"), params.get("security_code"));
            case "login":
                return login(params);
            case "user":
                if (session != null && answer.isJsonObject() && answer.getAsJsonObject().get("data").isJsonObject()) {
                    JsonObject data = answer.getAsJsonObject().getAsJsonObject("data");
                    data.addProperty("userId", session.userId);
                    data.addProperty("userName", session.phone);
                    data.addProperty("nickName", session.nickName);
                    data.addProperty("phoneNo", session.phone);
                }
                return answer;
            default:
                break;
        }
        if (session == null) {
            // not code 1 (session expired), on which the app takes a new guest session and asks again
            return app(2, "请先登录", null);
        }
        JsonObject data = new JsonObject();
        switch (action) {
            case "token":
                data.addProperty("accessToken", session.accessToken);
                break;
            case "management":
                data.addProperty("phone_number", session.phone);
                data.addProperty("qq", false);
                data.addProperty("wei_xin", false);
                data.addProperty("wei_bo", false);
                break;
            case "details":
                data.add("currentAccount", summary(session, true));
                Account candidate = byPhone.get(params.get("authUid"));
                data.add("candidateAccount", candidate == null || candidate == session ? JsonNull.INSTANCE : summary(candidate, false));
                break;
            case "bind":
                String phone = params.get("phoneNumber");
                if (!take(phone, params.get("validateCode"))) {
                    return app(2, BAD_CODE, null);
                }
                if (byPhone.containsKey(phone) && byPhone.get(phone) != session) {
                    return app(2, "该手机号已绑定其他账号", null);
                }
                rebind(session, phone);
                break;
            case "freeze":
                byPhone.remove(session.phone);
                bySession.values().removeIf(a -> a == session);
                break;
            default:
                throw new IllegalArgumentException("no account action " + action);
        }
        return app(0, "", data);
    }

    /** Who asks or posts, as item templates and matches take it ("$_userId", "$_nickName", "$_iconUrl", "$_signedIn"): the signed-in account, none for a visitor. */
    synchronized Map<String, String> author(Map<String, String> params) {
        Account session = bySession.get(params.get(SESSION));
        return session == null ? Map.of() : Map.of("_userId", String.valueOf(session.userId), "_nickName", session.nickName, "_iconUrl", AVATAR, "_signedIn", "1");
    }

    /** Makes a code for the phone and delivers it to the log, as the SMS gateway would to the phone. */
    private JsonObject send(String phone, String length) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return passportError(10001, "手机号格式不正确");
        }
        int digits = length != null && length.matches("[4-8]") ? Integer.parseInt(length) : 6;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        String uuid = token();
        codes.put(phone, code.toString());
        sendings.put(phone, uuid);
        String line = "SMS " + phone + " 验证码 " + code + System.lineSeparator();
        System.out.print("[apiserver] " + line);
        try {
            Files.createDirectories(log.toAbsolutePath().getParent());
            Files.write(log, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("uuid", uuid);
        return passport(data);
    }

    /** True, once, for the code sent last to the phone. */
    private boolean take(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private JsonElement check(String phone, String code) {
        String uuid = sendings.get(phone);
        if (!take(phone, code)) {
            return passportError(10002, BAD_CODE);
        }
        checked.put(uuid, phone);
        return passport(null);
    }

    private JsonElement codeAuth(String phone, String code) {
        if (!take(phone, code)) {
            return passportError(10002, BAD_CODE);
        }
        if (!byPhone.containsKey(phone)) {
            create(phone);
        }
        return passport(grant(phone));
    }

    private JsonElement register(String phone, String code, String password) {
        if (byPhone.containsKey(phone)) {
            return passportError(10004, "账号已存在");
        }
        if (!take(phone, code)) {
            return passportError(10002, BAD_CODE);
        }
        if (password == null || password.length() < 6) {
            return passportError(10005, "密码至少6位");
        }
        Account account = create(phone);
        account.password = password;
        JsonObject data = grant(phone);
        data.addProperty("passport_id", account.passportId);
        return passport(data);
    }

    /** Sets the password of the phone's account with a sending whose code was checked. */
    private JsonElement reset(String phone, String uuid, String password) {
        Account account = byPhone.get(phone);
        if (account == null || phone == null || !phone.equals(checked.get(uuid))) {
            return passportError(10002, "验证码已失效，请重新获取");
        }
        if (password == null || password.length() < 6) {
            return passportError(10005, "密码至少6位");
        }
        checked.remove(uuid);
        account.password = password;
        return passport(null);
    }

    private JsonElement detail(String accessToken) {
        Account account = byToken(accessToken);
        if (account == null) {
            return passportError(10006, "登录已失效");
        }
        JsonObject data = new JsonObject();
        data.addProperty("phone_number", account.phone);
        data.add("third_parties", new JsonArray());
        return passport(data);
    }

    private JsonElement alterPhone(String accessToken, String phone, String code) {
        Account account = byToken(accessToken);
        if (account == null) {
            return passportError(10006, "登录已失效");
        }
        if (!take(phone, code)) {
            return passportError(10002, BAD_CODE);
        }
        if (byPhone.containsKey(phone) && byPhone.get(phone) != account) {
            return passportError(10007, "该手机号已绑定其他账号");
        }
        rebind(account, phone);
        return passport(null);
    }

    /** /user/thirdlogin: a session for the phone whose grant it brings (authType phone_number, authUid the phone). */
    private JsonElement login(Map<String, String> params) {
        String phone = grants.remove(String.valueOf(params.get("code")));
        if (phone == null || !"phone_number".equals(params.get("authType")) || !phone.equals(params.get("authUid"))
                || !byPhone.containsKey(phone)) {
            return app(2, "登录已失效，请重新登录", null);
        }
        Account account = byPhone.get(phone);
        String session = token();
        bySession.put(session, account);
        JsonObject data = new JsonObject();
        data.addProperty("userId", account.userId);
        data.addProperty("sessionId", session);
        data.addProperty("nickName", account.nickName);
        data.addProperty("iconUrl", AVATAR);
        data.addProperty("phoneNo", account.phone);
        return app(0, "", data);
    }

    private Account create(String phone) {
        Account account = new Account();
        account.userId = nextUserId++;
        account.phone = phone;
        account.nickName = "用户" + phone.substring(phone.length() - 4);
        account.passportId = token();
        account.accessToken = token();
        byPhone.put(phone, account);
        return account;
    }

    private void rebind(Account account, String phone) {
        byPhone.remove(account.phone);
        account.phone = phone;
        byPhone.put(phone, account);
    }

    private Account byToken(String accessToken) {
        for (Account account : byPhone.values()) {
            if (account.accessToken.equals(accessToken)) {
                return account;
            }
        }
        return null;
    }

    private JsonObject grant(String phone) {
        String grant = token();
        grants.put(grant, phone);
        JsonObject data = new JsonObject();
        data.addProperty("code", grant);
        return data;
    }

    private static JsonObject summary(Account account, boolean current) {
        JsonObject user = new JsonObject();
        user.addProperty("nickName", account.nickName);
        user.addProperty("imageUrl", AVATAR);
        user.addProperty("passportId", account.passportId);
        user.addProperty("currentUser", current);
        JsonObject logos = new JsonObject();
        logos.addProperty("phone_number", true);
        user.add("bindingLogoMap", logos);
        return user;
    }

    private String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    private static JsonObject passport(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "");
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        return answer;
    }

    private static JsonObject passportError(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", JsonNull.INSTANCE);
        return answer;
    }

    private static JsonObject app(int code, String msg, JsonObject data) {
        if (data != null) {
            data.addProperty("resultCode", 0);
            data.addProperty("resultMsg", "");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        return answer;
    }
}
