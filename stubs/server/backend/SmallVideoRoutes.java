/*
 * Part of the backend stand-in (see Backend): the small-video list in pages (without the videos
 * the asker marked "not interested"), a small video's details, and the gift ("red packet") ad.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SmallVideoRoutes {

    /** The gift ad the small-video tab shows; null answers without data. */
    public Map<String, Object> giftAd;

    SmallVideoRoutes(Backend backend) {
        MediaRoutes media = backend.media;
        HomeRoutes home = backend.home;
        backend.route("/media/newRecommendfind", r -> {
            String who = home.who(r);
            if (who == null) {
                return UserRoutes.expired();
            }
            Set<String> hidden = home.dislikes.getOrDefault(who, Collections.emptySet());
            List<Map<String, Object>> listed = new ArrayList<>();
            for (Map<String, Object> video : media.smallVideos) {
                if (!hidden.contains(video.get("id"))) {
                    listed.add(video);
                }
            }
            int size = Math.max(1, r.integer("pageSize", 10));
            int from = Math.max(0, r.integer("pageIndex", 0)) * size;
            return Backend.ok(listed.subList(Math.min(from, listed.size()), Math.min(from + size, listed.size())));
        });
        backend.route("/media/microMediaDetail", r -> {
            String id = r.string("mediaId");
            Map<String, Object> video = null;
            for (Map<String, Object> candidate : media.smallVideos) {
                if (candidate.get("id").equals(id)) {
                    video = candidate;
                }
            }
            if (video == null) {
                return Backend.fail("0000013", "视频不存在或已下架");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("showMedia", video);
            data.put("listMedias", new ArrayList<>());
            return Backend.ok(data);
        });
        backend.route("/v1/advertise/config/generalAdInfo", r -> Backend.ok(giftAd));
        reset();
    }

    void reset() {
        giftAd = new LinkedHashMap<>();
        giftAd.put("id", 7);
        giftAd.put("title", "看视频领红包");
        giftAd.put("materialName", "红包");
        giftAd.put("materialUrl", "http://h5.videoapp.example/gift/red.png");
        giftAd.put("jumptoUrl", "http://h5.videoapp.example/gift");
        giftAd.put("type", 3);
    }
}
