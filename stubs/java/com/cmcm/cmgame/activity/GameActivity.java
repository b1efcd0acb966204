/*
 * Plain stand-in for the game page: the real game is an H5 page from the game's server, which is
 * not rebuilt. This screen shows the game's name, the games recommended on leaving and a button to
 * leave; when it
 * closes, the game is recorded as played and its play time in seconds goes to the callback
 * registered with CmGameSdk.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.IGamePlayTimeCallback;
import com.cmcm.cmgame.PlayedGameRepository;
import com.cmcm.cmgame.d.GameDataLoader;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public class GameActivity extends Activity {

    public static final String EXTRA_GAME_ID = "gameId";

    private GameInfo game;
    private long startedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
        CmGameSdkInfo info = GameDataLoader.loadGameSdkInfo();
        if (info != null && info.getGameList() != null) {
            for (GameInfo candidate : info.getGameList()) {
                if (candidate.getGameId().equals(gameId)) {
                    game = candidate;
                }
            }
        }
        if (game == null) {
            finish();
            return;
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(0xFF263238);
        TextView name = new TextView(this);
        name.setText(game.getName());
        name.setTextColor(0xFFFFFFFF);
        name.setTextSize(28);
        content.addView(name);
        TextView recommend = new TextView(this);
        recommend.setTextColor(0xFFB0BEC5);
        recommend.setText(recommendText());
        content.addView(recommend);
        TextView close = new TextView(this);
        close.setText("退出游戏");
        close.setTextColor(0xFFFFFFFF);
        close.setBackgroundColor(0xFFF89744);
        close.setPadding(32, 16, 32, 16);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        content.addView(close);
        setContentView(content);
        startedAt = SystemClock.elapsedRealtime();
    }

    private static String recommendText() {
        List<CmQuitRecommendInfo.QuitRecommendItemBean> items = GameDataLoader.loadQuitRecommendItems();
        StringBuilder text = new StringBuilder("更多好玩：");
        if (items != null) {
            for (CmQuitRecommendInfo.QuitRecommendItemBean item : items) {
                text.append(' ').append(item.getName());
            }
        }
        return text.toString();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        if (game != null && startedAt > 0) {
            PlayedGameRepository.addPlayedGame(game);
            IGamePlayTimeCallback callback = CmGameSdk.getGamePlayTimeCallback();
            if (callback != null) {
                callback.gamePlayTimeCallback(game.getGameId(), (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000));
            }
            startedAt = 0;
        }
        super.finish();
    }
}
