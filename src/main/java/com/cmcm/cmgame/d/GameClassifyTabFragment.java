/*
 * Shows one classify tab. newInstance stores the tab index and a UI-setting JSON string as
 * arguments, and onCreate reads them back. onViewCreated then looks up that tab in
 * GameClassifyTabRepository, parses the JSON with Gson and hands both to a GameInfoClassifyView.
 */
package com.cmcm.cmgame.d;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcm.cmgame.GameClassifyTabRepository;
import com.cmcm.cmgame.GameInfoClassifyView;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameUISettingInfo;
import com.google.gson.Gson;

import java.util.List;

public class GameClassifyTabFragment extends Fragment {
    private String uiSettingJson;
    private int gameListPos = 0;

    /**
     * Values go into the arguments Bundle so they survive the framework recreating the fragment.
     */
    public static Fragment newInstance(int pos, String gameUISetting) {

        Fragment fragment = new GameClassifyTabFragment();
        Bundle args = new Bundle();
        args.putInt("gameListPos", pos);
        args.putString("uiSetting", gameUISetting);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: index 0 and a null JSON string.
        if (getArguments() != null) {
            uiSettingJson = getArguments().getString("uiSetting");
            gameListPos = getArguments().getInt("gameListPos");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_classify_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GameInfoClassifyView gameInfoClassifyView = view.findViewById(R.id.gameInfoClassifyView);
        // The tab index is also attached to the view as its tag.
        gameInfoClassifyView.setTag(gameListPos);
        List<CmGameClassifyTabInfo> list = GameClassifyTabRepository.getClassifyTabs();
        if (list != null && list.size() > 0) {
            // gameListPos must be below the list size; only an empty or null list is guarded
            // against here.
            CmGameClassifyTabInfo cmGameClassifyTabInfo = list.get(gameListPos);
            // With no uiSetting argument the JSON is null, and Gson returns null settings for null
            // input.
            GameUISettingInfo gameUISettingInfo = new Gson().fromJson(uiSettingJson, GameUISettingInfo.class);
            gameInfoClassifyView.setGameUISettingInfo(gameUISettingInfo);
            gameInfoClassifyView.bindTabInfo(cmGameClassifyTabInfo);
        }
    }
}
