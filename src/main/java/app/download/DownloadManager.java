package app.download;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the urls of cancelled course downloads; start and resumeTasks clear them.
 */
public class DownloadManager {

    private static DownloadManager instance;

    public final Set<String> cancelled = ConcurrentHashMap.newKeySet();

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public boolean isCancelled(String url) {
        return cancelled.contains(url);
    }

    public void cancel(String url) {
        cancelled.add(url);
    }

    public void start() {
        cancelled.clear();
    }

    public void resumeTasks() {
        start();
    }
}
