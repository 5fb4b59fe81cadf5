package com.alvodex.stu.utils.tools;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageRequestUtils {

    public static Uri getResUri(int resId) { return Uri.parse("res:///" + resId); }
    public static Uri getResourceUri(int resId) { return getResUri(resId); }

    public static DraweeController buildController(String url, int width, int height) {
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setResizeOptions(new ResizeOptions(width, height)).build())
                .build();
    }
}
