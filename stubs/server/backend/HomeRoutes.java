/*
 * Part of the backend stand-in (see Backend): the home feed and video detail from the library, and
 * what users do with videos: praise, collect, "not interested" (type 2) and report. A signed-in user acts under their user id;
 * a guest (no token) under the device id; an unknown token is answered "a100007".
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeRoutes {

    /** video id -> who praised it */
    public final Map<String, Set<String>> praises = new HashMap<>();
    /** who -> collected videos by id, oldest first */
    public final Map<String, LinkedHashMap<String, JsonObject>> collections = new HashMap<>();
    /** who -> videos marked "not interested" */
    public final Map<String, Set<String>> dislikes = new HashMap<>();
    /** "who/video id" of each report */
    public final Set<String> reports = new HashSet<>();
    private List<Map<String, Object>> reasons;

    private final UserRoutes users;
    private final MediaRoutes media;

    HomeRoutes(Backend backend) {
        users = backend.users;
        media = backend.media;
        backend.route("/media/findmediainfo", r -> {
            int pageSize = r.integer("pageSize", 10);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> video : media.videos) {
                if (page.size() < pageSize) {
                    page.add(feedItem(video));
                }
            }
            return Backend.ok(page);
        });
        backend.route("/media/homeMediaDetail", r -> {
            String id = r.string("mediaId");
            Map<String, Object> video = id == null ? null : media.video(id);
            if (video == null) {
                return Backend.fail("0000013", "视频不存在或已下架");
            }
            List<Map<String, Object>> related = new ArrayList<>();
            for (Map<String, Object> other : media.videos) {
                if (other != video) {
                    related.add(detailItem(other));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("showMedia", detailItem(video));
            data.put("listMedias", related);
            return Backend.ok(data);
        });
        backend.route("/api/sorceMedia/giveThumbsUp", r -> {
            String who = who(r);
            if (who == null) {
                return UserRoutes.expired();
            }
            Set<String> by = praises.computeIfAbsent(r.string("mediaId"), k -> new HashSet<>());
            if (r.body.has("isPraise") && r.body.get("isPraise").getAsBoolean()) {
                by.add(who);
            } else {
                by.remove(who);
            }
            return Backend.ok(null);
        });
        backend.route("/api/sorceMedia/collectionOrDislike", r -> {
            String who = who(r);
            if (who == null) {
                return UserRoutes.expired();
            }
            String mediaId = r.string("mediaId");
            boolean on = r.body.has("isCollect") && r.body.get("isCollect").getAsBoolean();
            if (r.integer("type", 1) == 2) {
                Set<String> mine = dislikes.computeIfAbsent(who, k -> new HashSet<>());
                if (on) {
                    mine.add(mediaId);
                } else {
                    mine.remove(mediaId);
                }
                return Backend.ok(null);
            }
            LinkedHashMap<String, JsonObject> mine = collections.computeIfAbsent(who, k -> new LinkedHashMap<>());
            if (on) {
                mine.put(mediaId, r.body.has("video") ? r.body.getAsJsonObject("video") : new JsonObject());
            } else {
                mine.remove(mediaId);
            }
            return Backend.ok(null);
        });
        backend.route("/api/sorceMedia/getReasonIdList", r -> Backend.ok(reasons));
        backend.route("/api/sorceMedia/report", r -> {
            String who = who(r);
            if (who == null) {
                return UserRoutes.expired();
            }
            if (!reports.add(who + "/" + r.string("mediaId"))) {
                return Backend.fail("2008", "您已举报过该视频");
            }
            return Backend.ok(null);
        });
        reset();
    }

    void reset() {
        praises.clear();
        collections.clear();
        reports.clear();
        dislikes.clear();
        reasons = Backend.seed("report_reasons.json", new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    /** The signed-in user's id, the device id for a guest, or null for an unknown token. */
    String who(Backend.Request r) {
        if (r.token == null || r.token.isEmpty()) {
            return "device:" + r.string("deviceId");
        }
        Map<String, Object> user = users.userOf(r);
        return user == null ? null : String.valueOf(UserRoutes.id(user));
    }

    private Map<String, Object> feedItem(Map<String, Object> video) {
        Map<String, Object> item = new LinkedHashMap<>(video);
        String id = String.valueOf(video.get("id"));
        int praised = praises.getOrDefault(id, new HashSet<>()).size();
        item.put("giveThumbsNums", ((Number) video.get("giveThumbsNums")).intValue() + praised);
        int collected = 0;
        for (Map<String, JsonObject> mine : collections.values()) {
            collected += mine.containsKey(id) ? 1 : 0;
        }
        item.put("hasBeenCollected", String.valueOf(Integer.parseInt((String) video.get("hasBeenCollected")) + collected));
        return item;
    }

    private Map<String, Object> detailItem(Map<String, Object> video) {
        Map<String, Object> item = feedItem(video);
        item.put("showWatchedTimes", video.get("watchedTimes"));
        return item;
    }
}
