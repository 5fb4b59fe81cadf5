/*
 * Configures Glide's caches: a memory cache sized by Glide's calculator and a disk cache in the
 * app's internal cache directory.
 */
package com.alvodex.stu.ui.commons;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

public class CustomAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        // The calculator sizes the memory cache to hold about two screens of images.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).setMemoryCacheScreens(2.0F).build();
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
        // 100 MB disk cache
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 104857600));
    }

    @Override
    public void registerComponents(@NonNull Context paramContext, @NonNull Glide paramGlide, Registry paramRegistry) {
        // Registers nothing beyond the superclass defaults.
        super.registerComponents(paramContext, paramGlide, paramRegistry);
    }
}
