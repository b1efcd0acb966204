/*
 * Robolectric tests for the game centre screen backed by the bundled JSON assets. They check the
 * tab pager, the grid rows with titles, names and online counts, and the report logged on click. A
 * play session is followed through leaving the centre, playing for five seconds, being reported
 * and marked as last played on return. The tests also check that saved data files override the
 * assets unless they are empty or broken, and that a grid index maps to a one-based row and
 * column. Each test first empties the SDK data directory.
 */
package com.cmcm.cmgame.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.GameInfoClassifyView;
import com.cmcm.cmgame.PlayedGameRepository;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.activity.GameActivity;
import com.cmcm.cmgame.g.AppContextHolder;
import com.cmcm.cmgame.g.FileUtils;
import com.pelvivel.lw.module.mine.activity.GameCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

    private File dataDir;

    @Before
    public void setUp() {
        // Clears the files saved by earlier tests, because a saved file takes priority over the
        // bundled asset.
        dataDir = FileUtils.getDataDir(AppContextHolder.getContext());
        for (File file : dataDir.listFiles()) {
            file.delete();
        }
    }

    private static ViewGroup rows(GameInfoClassifyView view) {
        // The rows are the children of the first child of the view's first child.
        return (ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int online(View row) {
        // Strips the "人在玩" suffix so the remaining online count can be parsed as an int.
        return Integer.parseInt(text(row, R.id.onlineNumTv).replace("人在玩", ""));
    }

    @Test
    public void theCentreShowsTheAssetTabsEachAGridOfSectionsAndGamesWithOnlineCounts() {
        GameCenterActivity activity = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        ViewPager pager = activity.findViewById(com.pelvivel.mitang.R.id.game_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("休闲", pager.getAdapter().getPageTitle(1));

        GameInfoClassifyView tab = pager.findViewById(R.id.gameInfoClassifyView);
        ViewGroup rows = rows(tab);
        // The first section has a title in row 0 and games in rows 1 to 4. The second has a title
        // in row 5 and games in rows 6 and 7.
        assertEquals("2 titles and 6 games", 8, rows.getChildCount());
        assertEquals("大家都在玩", text(rows.getChildAt(0), R.id.tvTitle));
        assertEquals("开心消消乐", text(rows.getChildAt(1), R.id.gameNameTv));
        assertEquals("新游推荐", text(rows.getChildAt(5), R.id.tvTitle));
        int first = online(rows.getChildAt(1));
        // The first online count starts in the range 10000 to 20049.
        assertTrue(first >= 10000 && first < 20050);

        tab.getAdapter().notifyDataSetChanged();
        // Rebinding may raise the displayed count but must never lower it.
        assertTrue("the count only grows", online(rows(tab).getChildAt(1)) >= first);

        // Row 6 is the first game of the second section, so the report uses one-based row=1
        // column=1.
        rows.getChildAt(6).performClick();
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("gamesdk_report");
        assertTrue("the first game of the second section is row 1, column 1",
                reports.get(reports.size() - 1).msg.endsWith("section=新游推荐 style=v2 row=1 column=1"));
    }

    @Test
    public void aPlayedGameIsMarkedLastPlayedWhenTheCentreShowsAgainAndItsTimeIsReported() {
        List<String> reported = new ArrayList<>();
        // The callback records each report as gameId:seconds, so that play time can be checked.
        CmGameSdk.setGamePlayTimeCallback((gameId, playTime) -> reported.add(gameId + ":" + playTime));
        ActivityController<GameCenterActivity> centre = Robolectric.buildActivity(GameCenterActivity.class).setup();
        GameInfoClassifyView tab = centre.get().findViewById(R.id.gameInfoClassifyView);
        // Row 2 is the second game of the first section, whose id is paoku.
        View paoku = rows(tab).getChildAt(2);
        assertEquals(View.GONE, paoku.findViewById(R.id.tipsView).getVisibility());

        paoku.performClick();
        Intent game = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // Pausing, stopping and hiding the decor view simulate the centre going to the background
        // while the game runs.
        centre.pause().stop();
        // Stopping and starting hide and show the window's decor view, as the framework does.
        View window = centre.get().getWindow().getDecorView();
        window.setVisibility(View.INVISIBLE);
        GameActivity playing = Robolectric.buildActivity(GameActivity.class, game).setup().get();
        // Five seconds of idle time on the main looper give the play time of 5 that is asserted
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        playing.onBackPressed();
        assertEquals(List.of("paoku:5"), reported);
        assertEquals("paoku", PlayedGameRepository.getPlayedGames().get(0).getGameId());

        // Restarting and showing the window again, then idling 500 ms, lets the centre refresh and
        // mark the game it last played.
        centre.restart().start().resume();
        window.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View tip = rows(tab).getChildAt(2).findViewById(R.id.tipsView);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // Only the played game shows the tip, and its neighbour in row 1 stays hidden.
        assertEquals(View.GONE, rows(tab).getChildAt(1).findViewById(R.id.tipsView).getVisibility());
    }

    @Test
    public void aSavedFileWinsOverTheAssetAndAnEmptyOrBrokenOneFallsBackToIt() {
        String dir = dataDir.getPath() + "/";
        // With no saved files, the asset counts are 2 tabs, 7 games and 2 quit recommendations.
        assertEquals(2, GameDataLoader.loadClassifyTabs().getTabs().size());
        assertEquals(7, GameDataLoader.loadGameSdkInfo().getGameList().size());
        assertEquals(2, GameDataLoader.loadQuitRecommendItems().size());

        FileUtils.writeFile(dir + "cmgamenet_classify_info.json", "{\"tabs\":[{\"name\":\"网络\"}]}");
        FileUtils.writeFile(dir + "cmgamenetinfo.json", "{\"gameList\":[{\"gameId\":\"n1\",\"name\":\"网络游戏\"}]}");
        FileUtils.writeFile(dir + "cmgamenet_quit_recommend_info.json", "[{\"gameId\":\"n1\",\"name\":\"网络游戏\"}]");
        assertEquals("网络", GameDataLoader.loadClassifyTabs().getTabs().get(0).getName());
        assertEquals("n1", GameDataLoader.loadGameSdkInfo().getGameList().get(0).getGameId());
        assertEquals(1, GameDataLoader.loadQuitRecommendItems().size());

        // An empty tab list, invalid JSON and an empty file each make the loader fall back to the
        // asset.
        FileUtils.writeFile(dir + "cmgamenet_classify_info.json", "{\"tabs\":[]}");
        FileUtils.writeFile(dir + "cmgamenetinfo.json", "{not json");
        FileUtils.writeFile(dir + "cmgamenet_quit_recommend_info.json", "");
        assertEquals(2, GameDataLoader.loadClassifyTabs().getTabs().size());
        assertEquals(7, GameDataLoader.loadGameSdkInfo().getGameList().size());
        assertEquals(2, GameDataLoader.loadQuitRecommendItems().size());
    }

    @Test
    public void gridPositionsAreRowAndColumnOfAThreeWideGrid() {
        GameClassifyAdapter adapter = new GameClassifyAdapter();
        View cell = android.view.LayoutInflater.from(AppContextHolder.getContext())
                .inflate(R.layout.cmgame_sdk_item_game_classify_grid, null);
        GameClassifyAdapter.GameViewHolder holder = adapter.new GameViewHolder(cell);
        // Index 7 in a three-wide grid gives row 7/3+1 = 3 and column 7%3+1 = 2.
        holder.setGridPosition(7);
        assertEquals(3, holder.getRow());
        assertEquals(2, holder.getColumn());
        holder.setGridPosition(0);
        // Index 0 maps to row 1, column 1, so both numbers are one-based.
        assertEquals(1, holder.getRow());
        assertEquals(1, holder.getColumn());
    }
}
