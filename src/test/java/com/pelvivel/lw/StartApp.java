package com.pelvivel.lw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.pelvivel.lw.module.welcome.MainActivity;
import com.pelvivel.lw.module.welcome.WelcomeActivity;
import com.pelvivel.mitang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * The app's start under Robolectric (README's start command; not part of the default test run):
 * starts the backend stand-in, launches WelcomeActivity, lets it pass to MainActivity and goes
 * through the tabs, printing each screen it reaches and saving it as target/screens/NN-name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Counts the screens saved so far. save() increments it before use, so the first file is
     * numbered 01.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start().reset();
        // A device has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "5f2c1d7e9a3b4c60");
        System.out.println("backend stand-in on 127.0.0.1:" + backend.port());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View adContainer = welcome.findViewById(R.id.ad_container);
        // Goes on whether the ad container shows or the splash is already finishing. Wait.until
        // throws an AssertionError after ten seconds.
        Wait.until(() -> adContainer.getVisibility() == View.VISIBLE || welcome.isFinishing());
        save(welcome, "splash");
        // Five seconds of main-looper time let the splash's delayed work run, so it has started
        // its next activity before the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Robolectric records started activities without launching them, so the recorded intent is
        // replayed into MainActivity here.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        save(main, "main-tab0");
        // tabs and names pair by index. After 01-splash and 02-main-tab0, the loop saves
        // 03-main-tab1, 04-main-tab2 and 05-main-tab0-again.
        int[] tabs = {R.id.tab_small_video, R.id.tab_mine, R.id.tab_home};
        String[] names = {"main-tab1", "main-tab2", "main-tab0-again"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            save(main, names[i]);
        }
    }

    /** Lets requests to the backend stand-in and image loads finish. */
    private static void settle() throws InterruptedException {
        // Each round sleeps 100 ms of real time for background threads, then runs 100 ms of looper
        // time. Ten rounds give about a second of each.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) stops createBitmap from getting a zero width or height when the view
        // has no size yet. Such a screen is saved as a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the screens land under the working directory of the test run.
        File dir = new File("target/screens");
        dir.mkdirs();
        // For the third save, named "main-tab1", the format gives "03-main-tab1.png".
        File file = new File(dir, String.format("%02d-%s.png", ++screen, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName() + " (" + name + ") -> "
                + file.getPath());
    }
}
