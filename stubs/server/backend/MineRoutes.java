/*
 * Part of the backend stand-in (see Backend): what the "mine" screens list for a signed-in user:
 * collections in pages, watch history, system notices (seeded from notices.json), feedback, and the
 * lottery with each asker's draws.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MineRoutes {

    /** The system notices: title, content, createTime. */
    public List<Map<String, Object>> notices;
    /** The lottery the mine tab offers, and how many draws a day. */
    public Map<String, Object> lottery;
    /** who -> draws made today */
    public final Map<String, Integer> draws = new HashMap<>();
    /** Feedback received: content, contact, user. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();

    MineRoutes(Backend backend) {
        UserRoutes users = backend.users;
        HomeRoutes home = backend.home;
        MediaRoutes media = backend.media;
        backend.route("/api/sorceMedia/myCollections", r -> {
            Map<String, Object> user = users.userOf(r);
            if (user == null) {
                return UserRoutes.expired();
            }
            List<JsonObject> mine = new ArrayList<>(home.collections
                    .getOrDefault(String.valueOf(UserRoutes.id(user)), new LinkedHashMap<>()).values());
            Collections.reverse(mine);
            int pageCount = Math.max(1, r.integer("pageCount", 10));
            int pageIndex = Math.max(0, r.integer("pageIndex", 0));
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = pageIndex * pageCount; i < Math.min(mine.size(), (pageIndex + 1) * pageCount); i++) {
                page.add(collectionItem(mine.get(i)));
            }
            Map<String, Object> answer = Backend.ok(page);
            answer.put("pageIndex", pageIndex);
            answer.put("pageCount", pageCount);
            answer.put("count", mine.size());
            return answer;
        });
        backend.route("/api/sorceMedia/delMyCollections", r -> {
            Map<String, Object> user = users.userOf(r);
            if (user == null) {
                return UserRoutes.expired();
            }
            Map<String, JsonObject> mine = home.collections.getOrDefault(String.valueOf(UserRoutes.id(user)),
                    new LinkedHashMap<>());
            if (r.body.has("videoList")) {
                for (JsonElement id : r.body.getAsJsonArray("videoList")) {
                    mine.remove(id.getAsString());
                }
            }
            return Backend.ok(null);
        });
        backend.route("/media/watchHistory", r -> {
            Map<String, Object> user = users.userOf(r);
            if (user == null) {
                return UserRoutes.expired();
            }
            return Backend.ok(media.history.getOrDefault(UserRoutes.id(user), new ArrayList<>()));
        });
        backend.route("/media/deleteHistoryUser", r -> {
            Map<String, Object> user = users.userOf(r);
            if (user == null) {
                return UserRoutes.expired();
            }
            media.history.remove(UserRoutes.id(user));
            return Backend.ok(null);
        });
        backend.route("/app/v3/lwNotice/list", r -> Backend.ok(notices));
        backend.route("/v1/advertise/getRotationAdvertise", r -> {
            String who = home.who(r);
            if (who == null || lottery == null) {
                return ConfigRoutes.answer("0", null);
            }
            Map<String, Object> data = new LinkedHashMap<>(lottery);
            int max = ((Number) lottery.get("dayMaxLotteryTimes")).intValue();
            data.put("ownerLotteryTimes", Math.max(0, max - draws.getOrDefault(who, 0)));
            return ConfigRoutes.answer("0", data);
        });
        backend.route("/v1/advertise/clickRecord/add", r -> {
            String who = home.who(r);
            if (who == null) {
                return UserRoutes.expired();
            }
            int max = ((Number) lottery.get("dayMaxLotteryTimes")).intValue();
            if (draws.getOrDefault(who, 0) >= max) {
                return ConfigRoutes.answer("1", null);
            }
            draws.merge(who, 1, Integer::sum);
            return ConfigRoutes.answer("0", null);
        });
        backend.route("/api/sysUser/userSuggestions", r -> {
            String content = r.string("content");
            if (content == null || content.trim().isEmpty()) {
                return Backend.fail("000001", "反馈内容不能为空");
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("content", content);
            entry.put("contact", r.string("contact"));
            entry.put("uid", r.integer("uid", -1));
            feedback.add(entry);
            return Backend.ok(null);
        });
        reset();
    }

    void reset() {
        notices = Backend.seed("notices.json", new TypeToken<List<Map<String, Object>>>() { }.getType());
        feedback.clear();
        draws.clear();
        lottery = new LinkedHashMap<>();
        lottery.put("id", 11);
        lottery.put("title", "积分抽奖");
        lottery.put("materialUrl", "http://h5.videoapp.example/lottery/banner.png");
        lottery.put("jumptoUrl", "http://h5.videoapp.example/lottery");
        lottery.put("dayMaxLotteryTimes", 3);
    }

    /** A collection row from the video the app stored with it. */
    private static Map<String, Object> collectionItem(JsonObject video) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", string(video, "id"));
        item.put("title", string(video, "title"));
        item.put("coverImage", string(video, "coverImage"));
        item.put("url", string(video, "url"));
        item.put("duration", string(video, "duration"));
        item.put("watchMode", video.has("watchMode") ? video.get("watchMode").getAsInt() : 0);
        item.put("commentNums", video.has("commentNums") ? video.get("commentNums").getAsInt() : 0);
        item.put("watchedTimes", video.has("watchNums") ? video.get("watchNums").getAsInt() : 0);
        return item;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }
}
