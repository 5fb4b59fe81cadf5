package com.alvodex.stu.utils.tools;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.util.LruCache;

public class ImageCache {
    private static ImageCache instance;
    private final LruCache<String, BitmapDrawable> memoryCache;

    public static class ImageCacheParams {
        public int memCacheSize = 5 * 1024;

        public void setMemoryCachePercent(float percent) {
            memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }
    }

    private ImageCache(ImageCacheParams params) {
        memoryCache = new LruCache<String, BitmapDrawable>(params.memCacheSize) {
            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                return Math.max(1, value.getBitmap().getByteCount() / 1024);
            }
        };
    }

    public static synchronized ImageCache getInstance(FragmentManager fragmentManager, ImageCacheParams params) {
        if (instance == null) instance = new ImageCache(params);
        return instance;
    }

    public BitmapDrawable getBitmapFromMemCache(String key) { return memoryCache.get(key); }

    public void addBitmapToMemoryCache(String key, BitmapDrawable value) {
        if (key != null && value != null) memoryCache.put(key, value);
    }

    public void clearMemoryCache() { memoryCache.evictAll(); }
}
