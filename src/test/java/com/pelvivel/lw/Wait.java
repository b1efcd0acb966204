package com.pelvivel.lw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for work of a background thread (a request to the backend stand-in, an image load) by
 * running the paused main looper between short sleeps, up to a bound.
 */
public final class Wait {

    private Wait() {
    }

    /**
     * Checks every 10 ms, idling the main looper first so posted callbacks can change the
     * condition. Fails after 10 s of real time.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // idle runs only work already due and doesn't move the clock, so delayed posts stay
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
