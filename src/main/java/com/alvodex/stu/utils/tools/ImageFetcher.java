package com.alvodex.stu.utils.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import app.util.ImageWorker;

public class ImageFetcher extends ImageWorker {
    private int imageSize;

    public ImageFetcher(Context context, int imageSize) {
        super(context);
        this.imageSize = imageSize;
    }

    public void setImageSize(int imageSize) { this.imageSize = imageSize; }

    @Override
    public Bitmap processBitmap(Object data) {
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(String.valueOf(data), MediaStore.Images.Thumbnails.MINI_KIND);
        return thumb == null ? null : ThumbnailUtils.extractThumbnail(thumb, imageSize, imageSize);
    }
}
