/*
 * Part of the backend stand-in (see Backend): the app config, the game config, game play times and
 * the analytics collector. The config lists come from the seed files app_config.json and game_config.json.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConfigRoutes {

    /** The app config items: confCode and confValue. */
    public List<Map<String, String>> appConfig;
    /** The game config entries (CmGameConfigData), each with its type. */
    public List<Map<String, Object>> gameConfig;
    /** Every analytics upload's event, in order. */
    public final List<JsonObject> events = new ArrayList<>();
    /** Game play times reported: gameId, playTime (seconds), uid. */
    public final List<JsonObject> gamePlays = new ArrayList<>();
    /** The code the analytics collector answers with. */
    public String analyticsCode;

    ConfigRoutes(Backend backend) {
        backend.route("/lwAppConfig/listConfig", r -> answer("0", appConfig));
        backend.route("/v1/advertise/getMiniGameConfig", r -> {
            int type = r.integer("type", -1);
            List<Map<String, Object>> entries = new ArrayList<>();
            for (Map<String, Object> entry : gameConfig) {
                if (type == -1 || ((Number) entry.get("type")).intValue() == type) {
                    entries.add(entry);
                }
            }
            return answer("0", entries);
        });
        backend.route("/aidataprobe2/llsp", r -> {
            if (!r.body.has("common") || !r.body.has("events")) {
                return answer("400", null);
            }
            r.body.getAsJsonArray("events").forEach(e -> events.add(e.getAsJsonObject()));
            return answer(analyticsCode, null);
        });
        backend.route("/miniGame/callBack", r -> {
            if (r.string("gameId") == null || r.integer("playTime", -1) < 0) {
                return answer("1", null);
            }
            gamePlays.add(r.body);
            return answer("0", null);
        });
        reset();
    }

    void reset() {
        gamePlays.clear();
        appConfig = Backend.seed("app_config.json", new TypeToken<List<Map<String, String>>>() { }.getType());
        gameConfig = Backend.seed("game_config.json", new TypeToken<List<Map<String, Object>>>() { }.getType());
        events.clear();
        analyticsCode = "200";
    }

    /** The event codes received, in order. */
    public List<String> eventCodes() {
        List<String> codes = new ArrayList<>();
        for (JsonObject event : events) {
            codes.add(event.get("event_code").getAsString());
        }
        return codes;
    }

    static Map<String, Object> answer(String code, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", "0".equals(code) || "200".equals(code) ? "success" : "failed");
        answer.put("data", data);
        return answer;
    }
}
