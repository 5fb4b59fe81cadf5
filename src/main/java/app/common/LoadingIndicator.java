package app.common;

public class LoadingIndicator {
    public static boolean active;
    public static String userId = "";

    public static void setActive(boolean active) { LoadingIndicator.active = active; }
    public static void setUserId(String userId) { LoadingIndicator.userId = userId; }
}
