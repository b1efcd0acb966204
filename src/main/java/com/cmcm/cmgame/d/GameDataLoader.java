/*
 * Loads SDK configuration beans (game list, classify tabs, quit-recommend items) from JSON. Each
 * public loader first reads a saved file in the app's data directory. When that file is missing,
 * unparseable or holds an empty list, it falls back to an asset of the same kind. Four private
 * helpers share the read-parse-log steps: two take a Class and two take a reflective Type for
 * generic lists. Every helper returns null instead of throwing, so the asset fallback can also
 * yield null.
 */
package com.cmcm.cmgame.d;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.g.AppContextHolder;
import com.cmcm.cmgame.g.AssetFileReader;
import com.cmcm.cmgame.g.FileUtils;
import com.cmcm.cmgame.g.PathUtils;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class GameDataLoader {

    private static final String TAG = "gamesdk_GameData";

    /**
     * Saved tabs are used only when their tab list is non-empty; otherwise the asset result is
     * returned without a check and may be null.
     */
    public static CmGameClassifyTabsInfo loadClassifyTabs() {
        CmGameClassifyTabsInfo info = loadSavedData("cmgamenet_classify_info.json",
                CmGameClassifyTabsInfo.class);
        if (info != null) {
            if (info.getTabs() != null && info.getTabs().size() > 0) {
                Log.d(TAG, "GameClassifyInfo from net file " + info);
                return info;
            } else {
                Log.d(TAG, "GameClassifyInfo from net file gameList is null");
            }
        }
        return loadAssetData("cmgamesdk_classify_tabs.json",
                CmGameClassifyTabsInfo.class);
    }

    public static List<CmQuitRecommendInfo.QuitRecommendItemBean> loadQuitRecommendItems() {
        // A TypeToken subclass captures the List element type, which erasure would otherwise hide
        // from Gson.
        Type type = new QuitRecommendItemsToken().getType();
        List<CmQuitRecommendInfo.QuitRecommendItemBean> list =
                loadSavedDataByType("cmgamenet_quit_recommend_info.json",
                        type);
        // An empty saved list counts as absent, the same as a missing file.
        if (list != null && list.size() > 0) {
            Log.d(TAG, "QuitRecommendInfo from net file " + list);
            return list;
        }
        Type backupType = new QuitRecommendItemsBackupToken().getType();
        return loadAssetDataByType("cmgamesdk_quit_recommend_info.json", backupType);
    }

    public static CmGameSdkInfo loadGameSdkInfo() {
        return loadGameInfo();
    }

    /**
     * Same fallback rule as loadClassifyTabs, applied to the game list.
     */
    private static CmGameSdkInfo loadGameInfo() {
        CmGameSdkInfo info = loadSavedData("cmgamenetinfo.json", CmGameSdkInfo.class);
        if (info != null) {
            if (info.getGameList() != null && info.getGameList().size() > 0) {
                Log.d(TAG, "GameInfo from net file " + info);
                return info;
            } else {
                Log.d(TAG, "GameInfo from net file gameList is null");
            }
        }
        return loadAssetData("cmgamesdkinfo.json", CmGameSdkInfo.class);
    }

    private static <DataBean> DataBean loadSavedData(String fileName, Class<DataBean> clazz) {
        String dir = FileUtils.getDataDir(AppContextHolder.getContext()).getPath();
        String filePath = PathUtils.appendSeparator(dir) + fileName;
        String dataJson = FileUtils.readFile(filePath);
        // Missing or empty file text returns null before Gson runs, which lets the caller fall
        // back to the asset.
        if (TextUtils.isEmpty(dataJson)) {
            Log.d(TAG, "GameInfoFromSavedFile external data empty fileName: " + filePath);
            return null;
        }

        // Any parse exception, such as malformed JSON or a type mismatch, is logged with the raw
        // text and swallowed.
        try {
            Gson gson = new Gson();
            DataBean data = gson.fromJson(dataJson, clazz);
            Log.d(TAG, "GameInfoFromSavedFile assets data " + data);
            // Gson can return null, for example when the JSON is the literal null, so this is
            // treated like a missing file.
            if (data == null) {
                Log.e(TAG, "GameInfoFromSavedFile data is null fileName: " + filePath + " dataJson: " + dataJson);
                return null;
            }
            return data;
        } catch (Exception e) {
            Log.e(TAG, "GameInfoFromSavedFile parse external data error dataJson: " + dataJson);
            Log.e(TAG, "GameInfoFromSavedFile parse external data error", e);
        }
        return null;
    }

    private static <DataBean> DataBean loadAssetData(String fileName, Class<DataBean> clazz) {
        Context context = AppContextHolder.getContext();
        // Reads the asset through the application context from AppContextHolder rather than a
        // caller's context.
        String dataJson = AssetFileReader.readAsset(context, fileName);
        if (TextUtils.isEmpty(dataJson)) {
            Log.d(TAG, "DataFromAssets Assets file data not found fileName: " + fileName);
            return null;
        }

        try {
            Gson gson = new Gson();
            DataBean data = gson.fromJson(dataJson, clazz);
            Log.d(TAG, "DataFromAssets assets data " + data);
            if (data == null) {
                Log.e(TAG, "DataFromAssets data is null fileName: " + fileName + " dataJson: " + dataJson);
                return null;
            }
            return data;
        } catch (Exception e) {
            Log.e(TAG, "DataFromAssets parse assets CmGameClassifyInfo data error dataJson: " + dataJson);
            Log.e(TAG, "DataFromAssets parse assets CmGameClassifyInfo data error", e);
        }
        return null;
    }

    /**
     * Same contract as loadSavedData, but takes a Type so generic collections can be parsed.
     */
    private static <DataBean> DataBean loadSavedDataByType(String fileName, Type type) {
        String dir = FileUtils.getDataDir(AppContextHolder.getContext()).getPath();
        String filePath = PathUtils.appendSeparator(dir) + fileName;
        String dataJson = FileUtils.readFile(filePath);
        if (TextUtils.isEmpty(dataJson)) {
            Log.d(TAG, "GameInfoFromSavedFile2 external data empty fileName: " + filePath);
            return null;
        }

        try {
            Gson gson = new Gson();
            // fromJson with a Type is generic in its return, so this assignment is unchecked; a
            // mismatched token shows up as a ClassCastException at the caller.
            DataBean data = gson.fromJson(dataJson, type);
            Log.d(TAG, "GameInfoFromSavedFile2 assets data " + data);
            if (data == null) {
                Log.e(TAG, "GameInfoFromSavedFile2 data is null fileName: " + filePath + " dataJson: " + dataJson);
                return null;
            }
            return data;
        } catch (Exception e) {
            Log.e(TAG, "GameInfoFromSavedFile2 parse external data error dataJson: " + dataJson);
            Log.e(TAG, "GameInfoFromSavedFile2 parse external data error", e);
        }
        return null;
    }

    /**
     * Asset counterpart of loadSavedDataByType, with the same null-on-failure contract.
     */
    private static <DataBean> DataBean loadAssetDataByType(String fileName, Type type) {
        Context context = AppContextHolder.getContext();
        String dataJson = AssetFileReader.readAsset(context, fileName);
        if (TextUtils.isEmpty(dataJson)) {
            Log.d(TAG, "DataFromAssets2 Assets file data not found fileName: " + fileName);
            return null;
        }

        try {
            Gson gson = new Gson();
            DataBean data = gson.fromJson(dataJson, type);
            Log.d(TAG, "DataFromAssets2 assets data " + data);
            if (data == null) {
                Log.e(TAG, "DataFromAssets2 data is null fileName: " + fileName + " dataJson: " + dataJson);
                return null;
            }
            return data;
        } catch (Exception e) {
            Log.e(TAG, "DataFromAssets2 parse assets CmGameClassifyInfo data error dataJson: " + dataJson);
            Log.e(TAG, "DataFromAssets2 parse assets CmGameClassifyInfo data error", e);
        }
        return null;
    }
}
