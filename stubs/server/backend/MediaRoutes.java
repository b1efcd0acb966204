/*
 * Part of the backend stand-in (see Backend): the video library (seeded from videos.json and
 * small_videos.json), the
 * video files, and each user's watch history. A video file is served as one byte per millisecond
 * of its duration, which is what the media player stand-in plays.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MediaRoutes {

    /** The home videos: id, title, url, duration "mm:ss", coverImage, counts, score. */
    public List<Map<String, Object>> videos;
    /** The small videos (watch mode 1), seeded from small_videos.json. */
    public List<Map<String, Object>> smallVideos;
    /** user id -> history entries, newest first */
    public final Map<Integer, List<Map<String, Object>>> history = new HashMap<>();
    /** Watched seconds reported per video. */
    public final Map<String, Long> playedSeconds = new HashMap<>();

    private final UserRoutes users;

    MediaRoutes(Backend backend) {
        users = backend.users;
        backend.routePrefix("/video/", r -> {
            Map<String, Object> video = byUrlPath(r.path);
            return video == null ? null : new byte[(int) durationMillis(video)];
        });
        backend.route("/media/addHistory", r -> {
            Map<String, Object> user = users.userOf(r);
            if (user == null) {
                return UserRoutes.expired();
            }
            String mediaId = r.string("mediaId");
            if (mediaId == null || mediaId.isEmpty()) {
                return Backend.fail("000001", "mediaId is required");
            }
            List<Map<String, Object>> entries = history.computeIfAbsent(UserRoutes.id(user), k -> new ArrayList<>());
            int times = 0;
            for (Map<String, Object> entry : new ArrayList<>(entries)) {
                if (mediaId.equals(entry.get("mediaId"))) {
                    times = ((Number) entry.get("watchTimes")).intValue();
                    entries.remove(entry);
                }
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", mediaId);
            entry.put("mediaId", mediaId);
            entry.put("userId", String.valueOf(UserRoutes.id(user)));
            entry.put("title", r.string("title"));
            entry.put("coverImage", r.string("coverImage"));
            entry.put("url", r.string("url"));
            entry.put("duration", r.string("duration"));
            entry.put("watchMode", r.integer("watchMode", 0));
            entry.put("watchTimes", times + 1);
            entry.put("lastWatchTime", System.currentTimeMillis());
            entries.add(0, entry);
            return Backend.ok(null);
        });
        backend.route("/api/sorceMedia/mediaPlaySub", r -> {
            String mediaId = r.string("mediaId");
            if (mediaId == null) {
                return Backend.fail("000001", "mediaId is required");
            }
            playedSeconds.merge(mediaId, (long) r.integer("playTime", 0), Long::sum);
            return Backend.ok(null);
        });
        reset();
    }

    void reset() {
        videos = Backend.seed("videos.json", new TypeToken<List<Map<String, Object>>>() { }.getType());
        smallVideos = Backend.seed("small_videos.json", new TypeToken<List<Map<String, Object>>>() { }.getType());
        history.clear();
        playedSeconds.clear();
    }

    public Map<String, Object> video(String id) {
        for (Map<String, Object> video : videos) {
            if (id.equals(video.get("id"))) {
                return video;
            }
        }
        return null;
    }

    private Map<String, Object> byUrlPath(String path) {
        List<Map<String, Object>> all = new ArrayList<>(videos);
        all.addAll(smallVideos);
        for (Map<String, Object> video : all) {
            if (String.valueOf(video.get("url")).endsWith(path)) {
                return video;
            }
        }
        return null;
    }

    static long durationMillis(Map<String, Object> video) {
        String[] parts = String.valueOf(video.get("duration")).split(":");
        return (Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 1000;
    }
}
