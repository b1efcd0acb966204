/*
 * Part of the backend stand-in (see Backend): the app's own user centre. Users are seeded from
 * users.json; a session token names the signed-in user, and a request with an unknown token is
 * answered "a100007". The SMS gateway behind it is a plain stand-in: the code it "sends" is kept in
 * smsCodes and printed.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class UserRoutes {

    static final String TOKEN_EXPIRED = "a100007";

    /** The users: id, phoneNum, nickname, inviter, wechat, userAvatar. */
    public List<Map<String, Object>> all;
    /** token -> user id */
    final Map<String, Integer> sessions = new HashMap<>();
    /** phone -> the last code the SMS gateway sent to it */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** avatar path -> uploaded image */
    final Map<String, byte[]> avatars = new HashMap<>();
    private final Random random = new Random();

    UserRoutes(Backend backend) {
        backend.route("/api/getSmsCode", r -> {
            String phone = r.string("phoneNum");
            if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
                return Backend.fail("000001", "请输入正确的手机号");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("SMS gateway stand-in: code " + code + " sent to " + phone);
            return Backend.ok(null);
        });
        backend.route("/api/login", r -> {
            String phone = r.string("phoneNum");
            if (!codeMatches(phone, r.string("smsCode"))) {
                return Backend.fail("000002", "验证码错误");
            }
            Map<String, Object> user = byPhone(phone);
            boolean first = user == null;
            if (first) {
                user = new HashMap<>();
                user.put("id", all.size() + 1);
                user.put("phoneNum", phone);
                user.put("nickname", "用户" + phone.substring(7));
                user.put("inviter", "MT" + (1000 + all.size() + 1));
                user.put("wechat", "");
                all.add(user);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appId", "app-" + id(user));
            data.put("token", signIn(phone));
            data.put("sign", UUID.randomUUID().toString());
            data.put("name", user.get("nickname"));
            data.put("userId", id(user));
            data.put("firstLogin", first);
            return Backend.ok(data);
        });
        backend.route("/api/loginOut", r -> {
            if (userOf(r) == null) {
                return expired();
            }
            sessions.remove(r.token);
            return Backend.ok(null);
        });
        backend.route("/api/sysUser/showUser", r -> {
            Map<String, Object> user = userOf(r);
            return user == null ? expired() : Backend.ok(user);
        });
        backend.route("/api/sysUser/setupUser", r -> {
            Map<String, Object> user = userOf(r);
            if (user == null) {
                return expired();
            }
            if ("1".equals(r.string("updateType"))) {
                String nickname = r.string("nickname");
                if (nickname == null || nickname.trim().isEmpty()) {
                    return Backend.fail("000001", "昵称不能为空");
                }
                user.put("nickname", nickname.trim());
                return Backend.ok(user);
            }
            if (!String.valueOf(user.get("phoneNum")).equals(r.string("oldPhoneNum"))) {
                return Backend.fail("000003", "原手机号不正确");
            }
            return bindPhone(user, r);
        });
        backend.route("/api/sysUser/wechatBingPhone", r -> {
            Map<String, Object> user = userOf(r);
            return user == null ? expired() : bindPhone(user, r);
        });
        backend.route("/api/sysUser/setupUserImgs", r -> {
            Map<String, Object> user = userOf(r);
            if (user == null) {
                return expired();
            }
            String image = r.string("image");
            if (image == null || image.isEmpty()) {
                return Backend.fail("000001", "图片不能为空");
            }
            String path = "/avatar/" + id(user) + "-" + (avatars.size() + 1) + ".png";
            avatars.put(path, Base64.getDecoder().decode(image));
            String url = "http://usercenter.videoapp.example" + path;
            user.put("userAvatar", url);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userAvatar", url);
            return Backend.ok(data);
        });
        backend.routePrefix("/avatar/", r -> avatars.get(r.path));
        reset();
    }

    void reset() {
        all = Backend.seed("users.json", new TypeToken<List<Map<String, Object>>>() { }.getType());
        sessions.clear();
        smsCodes.clear();
        avatars.clear();
    }

    private boolean codeMatches(String phone, String code) {
        return phone != null && code != null && code.equals(smsCodes.get(phone));
    }

    /** Moves the user to the phone the request names, once the code sent to it matches. */
    private Map<String, Object> bindPhone(Map<String, Object> user, Backend.Request r) {
        String phone = r.string("phoneNum");
        if (!codeMatches(phone, r.string("smsCode"))) {
            return Backend.fail("000002", "验证码错误");
        }
        Map<String, Object> owner = byPhone(phone);
        if (owner != null && owner != user) {
            return Backend.fail("000004", "该手机号已被绑定");
        }
        smsCodes.remove(phone);
        user.put("phoneNum", phone);
        return Backend.ok(user);
    }

    /** Opens a session for the user with this phone and gives its token. */
    public String signIn(String phone) {
        Map<String, Object> user = byPhone(phone);
        String token = UUID.randomUUID().toString();
        sessions.put(token, id(user));
        return token;
    }

    public Map<String, Object> byPhone(String phone) {
        for (Map<String, Object> user : all) {
            if (phone.equals(user.get("phoneNum"))) {
                return user;
            }
        }
        return null;
    }

    /** The user whose session token the request carries, or null. */
    Map<String, Object> userOf(Backend.Request request) {
        Integer id = request.token == null ? null : sessions.get(request.token);
        if (id == null) {
            return null;
        }
        for (Map<String, Object> user : all) {
            if (id(user) == id) {
                return user;
            }
        }
        return null;
    }

    static int id(Map<String, Object> user) {
        return ((Number) user.get("id")).intValue();
    }

    static Map<String, Object> expired() {
        return Backend.fail(TOKEN_EXPIRED, "用户Token失效，请重新登录");
    }
}
