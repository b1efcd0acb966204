/*
 * Part of the backend stand-in (see Backend): the app's own user centre. Users are seeded from
 * users.json; a session token names the signed-in user, and a request with an unknown token is
 * answered "a100007".
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class UserRoutes {

    static final String TOKEN_EXPIRED = "a100007";

    /** The users: id, phone, nickname, inviter, wechat, userAvatar. */
    public List<Map<String, Object>> all;
    /** token -> user id */
    final Map<String, Integer> sessions = new HashMap<>();

    UserRoutes(Backend backend) {
        reset();
    }

    void reset() {
        all = Backend.seed("users.json", new TypeToken<List<Map<String, Object>>>() { }.getType());
        sessions.clear();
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
            if (phone.equals(user.get("phone"))) {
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
