/*
 * Turns minutes into milliseconds divided by STEP_SCALE: 5 minutes gives 1500.
 */
package app.util;

public class DurationUtil {

    public static final int STEP_SCALE = 200;

    public static long toDurationMillis(int durationMinuts) {
        return durationMinuts * 60 * 1000 / STEP_SCALE;
    }

}
