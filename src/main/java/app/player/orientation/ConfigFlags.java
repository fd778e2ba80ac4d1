/*
 * Keeps two process-wide switches in static fields: debug starts off and tracking starts on. Every
 * caller shares the same values, so a setter change is seen by all later reads.
 */
package app.player.orientation;

public class ConfigFlags {
    private static boolean debug = false;
    private static boolean tracking = true;

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isTracking() {
        return tracking;
    }

    public static void setDebug(boolean debug) {
        ConfigFlags.debug = debug;
    }

    public static void setTracking(boolean tracking) {
        ConfigFlags.tracking = tracking;
    }
}
