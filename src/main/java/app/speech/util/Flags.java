/*
 * Groups boolean switches as static final constants, so their values are fixed at build time and
 * can be read without any setup.
 */
package app.speech.util;

public class Flags {
    public static final boolean releaseMode = true;
    public static final boolean debugMode = false;

    public static class BuildFlags {
        public static final boolean logEnabled = false;
        public static final boolean traceEnabled = false;
    }
    public static class ModuleFlags {
        public static final boolean networkEnabled = false;
        public static final boolean cacheEnabled = false;
        public static final boolean dumpEnabled = false;
    }
}
