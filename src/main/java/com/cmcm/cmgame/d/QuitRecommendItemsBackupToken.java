/*
 * Gson type token for a list of quit-recommend items read from the bundled asset.
 */
package com.cmcm.cmgame.d;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class QuitRecommendItemsBackupToken extends TypeToken<List<CmQuitRecommendInfo.QuitRecommendItemBean>> {
}
