/*
 * Gson type token for a list of quit-recommend items read from the saved file.
 */
package com.cmcm.cmgame.d;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class QuitRecommendItemsToken extends TypeToken<List<CmQuitRecommendInfo.QuitRecommendItemBean>> {
}
