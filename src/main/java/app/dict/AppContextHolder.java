package app.dict;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the offline dictionary folder and finds base-form candidates of an inflected English word.
 */
public class AppContextHolder {
    private static AppContextHolder instance;
    private static String filePrefix = "";
    private static Context context;

    public static void init(String path) {
        filePrefix = path == null ? "" : (path.endsWith("/") ? path : path + "/");
        getInstance();
    }

    public static synchronized AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder();
        }
        return instance;
    }

    public static String getFilePrefix() {
        return filePrefix;
    }

    public static Context getContext() {
        return context;
    }

    public List<String> findCandidates(String word) {
        List<String> list = new ArrayList<>();
        String w = word.toLowerCase();
        if (!w.equals(word)) list.add(w);
        int n = w.length();
        if (w.endsWith("ies") && n > 4) list.add(w.substring(0, n - 3) + "y");
        if (w.endsWith("ied") && n > 4) list.add(w.substring(0, n - 3) + "y");
        if (w.endsWith("es") && n > 3) list.add(w.substring(0, n - 2));
        if (w.endsWith("s") && n > 2) list.add(w.substring(0, n - 1));
        if (w.endsWith("ed") && n > 3) {
            list.add(w.substring(0, n - 2));
            list.add(w.substring(0, n - 1));
            if (n > 4 && w.charAt(n - 3) == w.charAt(n - 4)) list.add(w.substring(0, n - 3));
        }
        if (w.endsWith("ing") && n > 4) {
            list.add(w.substring(0, n - 3));
            list.add(w.substring(0, n - 3) + "e");
            if (n > 5 && w.charAt(n - 4) == w.charAt(n - 5)) list.add(w.substring(0, n - 4));
        }
        if (w.endsWith("er") && n > 3) list.add(w.substring(0, n - 2));
        if (w.endsWith("est") && n > 4) list.add(w.substring(0, n - 3));
        return list;
    }
}
