package com.cmcm.cmgame.g;

import java.util.Random;

public class RandomUtils {
    private static final Random RANDOM = new Random();

    /** A number from min (inclusive) to max (exclusive). */
    public static int nextInt(int min, int max) {
        // max must be greater than min. For example, nextInt(3, 5) yields 3 or 4.
        return min + RANDOM.nextInt(max - min);
    }

    public static int nextInt(int bound) {
        return RANDOM.nextInt(bound);
    }
}
