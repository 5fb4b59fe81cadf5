/*
 * Builds Fresco image requests and drawee controllers, and handles prefetching and cache eviction.
 * Most controller factories delegate to the four build*Request methods, which share one rule:
 * resize only when width and height are both non-zero, attach a postprocessor when one is given,
 * and enable auto-rotate. The replace* methods and buildUriController hand an existing controller
 * over for reuse, and the build*Uri helpers turn paths or resource ids into Uris, returning null
 * for empty input.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

public class FrescoImageLoader {

    public static class EmptyHolder {
    }

    /**
     * EmptyHolder has no members; each call returns a new instance.
     */
    public static EmptyHolder newEmptyHolder() {
        return new EmptyHolder();
    }

    /**
     * 毛玻璃效果的Controller创建
     * @param url
     * @return
     */
    public static DraweeController buildBlurredController(String url) {
        // Passing 0 for both sizes means no resize before a fresh BlurPostprocessor runs on the
        // image.
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(FrescoImageLoader.buildProcessedRequest(url, 0, 0, new BlurPostprocessor()))
                .build();
    }

    /**
     * 毛玻璃效果的URI创建
     * @param url
     * @param postprocessor
     * @return
     */
    public static DraweeController buildBlurredUriController(Uri url, BlurPostprocessor postprocessor) {
        // Uri form taking a caller-supplied postprocessor; a null one skips postprocessing.
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(FrescoImageLoader.buildProcessedUriRequest(url, 0, 0, postprocessor))
                .build();
    }

    /**
     * 毛玻璃效果的String创建
     * @param url
     * @param postprocessor
     * @return
     */
    public static DraweeController buildBlurredStringController(String url, BlurPostprocessor postprocessor) {
        // String counterpart of buildBlurredUriController, using the postprocessor instance the
        // caller passes in.
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(FrescoImageLoader.buildProcessedRequest(url, 0, 0, postprocessor))
                .build();
    }

    /**
     * 毛玻璃效果
     * @param url
     * @param oldController
     * @return
     */
    public static DraweeController replaceControllerBlurred(String url,
                                                            DraweeController oldController) {
        // The old controller is handed to the builder so Fresco can reuse it for the new blurred
        // request.
        return Fresco.newDraweeControllerBuilder()
                .setOldController(oldController)
                .setImageRequest(FrescoImageLoader.buildProcessedRequest(url, 0, 0, new BlurPostprocessor()))
                .build();
    }

    /**
     * 毛玻璃效果的Controller创建
     * @param url
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public static DraweeController buildBlurredSizedController(String url, int targetWidth, int targetHeight) {
        // Example: 200 by 0 skips resizing because both sizes must be non-zero.
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(FrescoImageLoader.buildProcessedRequest(url, targetWidth, targetHeight, new BlurPostprocessor()))
                .build();
    }

    /**
     * 毛玻璃效果
     * @param url
     * @param targetWidth
     * @param targetHeight
     * @param oldController
     * @return
     */
    public static DraweeController replaceControllerBlurredSized(String url,
                                                                 int targetWidth, int targetHeight,
                                                                 DraweeController oldController) {
        // Sized blur combined with controller reuse; both sizes must be non-zero to resize.
        return Fresco.newDraweeControllerBuilder()
                .setOldController(oldController)
                .setImageRequest(FrescoImageLoader.buildProcessedRequest(url, targetWidth, targetHeight, new BlurPostprocessor()))
                .build();
    }

    /**
     * 资源文件路径controller
     * @param resourceId
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public static DraweeController buildResourceController(int resourceId,
                                                           int targetWidth, int targetHeight) {
        // setAutoPlayAnimations starts animated images such as GIFs as soon as they load.
        return Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setImageRequest(FrescoImageLoader.buildResourceRequest(
                        resourceId, targetWidth, targetHeight))
                .build();
    }

    /**
     * Uri路径controller
     * @param uri
     * @param targetWidth
     * @param targetHeight
     * @param oldController
     * @return
     */
    public static DraweeController buildUriController(Uri uri,
                                                      int targetWidth, int targetHeight,
                                                      DraweeController oldController) {
        // Passes null as postprocessor, so this is a plain, optionally resized load from the Uri
        // that reuses oldController.
        return Fresco.newDraweeControllerBuilder()
                .setOldController(oldController)
                .setAutoPlayAnimations(true)
                .setImageRequest(FrescoImageLoader.buildProcessedUriRequest(
                        uri, targetWidth, targetHeight, null))
                .build();
    }

    /**
     * 字符串路径controller
     * @param url
     * @return
     */
    public static DraweeController buildSimpleController(String url) {
        // Unlike the other factories this sets the Uri directly, so no resize options or explicit
        // auto-rotate are applied.
        return Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setAutoPlayAnimations(true)
                .build();
    }

    /**
     * 字符串路径controller
     * @param uri
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public static DraweeController buildSizedController(String uri, int targetWidth, int targetHeight) {
        // Sized, unprocessed load from a string, building a new controller each call with no
        // reuse.
        return Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setImageRequest(FrescoImageLoader.buildUriRequest(uri, targetWidth, targetHeight))
                .build();
    }

    /**
     * 复用旧controller的字符串路径controller
     * @param url
     * @param sizedController
     * @return
     */
    public static DraweeController replaceControllerSized(String url,
                                                          int targetWidth, int targetHeight, DraweeController sizedController) {
        // sizedController is passed as the old controller to reuse; the request itself carries no
        // postprocessor.
        return Fresco.newDraweeControllerBuilder()
                .setOldController(sizedController)
                .setAutoPlayAnimations(true)
                .setImageRequest(FrescoImageLoader.buildUriRequest(url, targetWidth, targetHeight))
                .build();
    }


    /**
     * 预加载图片
     * @param context
     * @param url
     * @param w
     * @param h
     * @param subscriber
     */
    public static void prefetchImage(Context context, String url, int w, int h, BaseBitmapDataSubscriber subscriber) {
        // Decodes the image into memory ahead of display; CallerThreadExecutor runs the
        // subscriber's callbacks on whatever thread delivers the result, not necessarily the main
        // thread.
        Fresco.getImagePipeline()
                .fetchDecodedImage(
                        FrescoImageLoader.buildUriRequest(url, w, h),
                        context)
                .subscribe(subscriber, CallerThreadExecutor.getInstance());
    }

    /**
     * 清除内存缓存
     * @param uri
     */
    public static void evictFromMemoryCache2(Uri uri) {
        // Null is ignored; only the memory cache is cleared for this Uri.
        if (uri != null)
            Fresco.getImagePipeline().evictFromMemoryCache(uri);
    }

    /**
     * 清除缓存
     * @param uri
     */
    public static void evictFromDiskCache(Uri uri) {
        // evictFromCache clears both memory and disk caches for the Uri.
        if (uri != null)
            Fresco.getImagePipeline().evictFromCache(uri);
    }

    /**
     * 清除String缓存
     * @param url
     */
    public static void evictStringFromDisk(String url) {
        // Empty or null strings are skipped before parsing.
        if (StringUtils.isNotEmpty(url))
            evictFromDiskCache(Uri.parse(url));
    }

    /**
     * 清除String内存缓存
     * @param url
     */
    public static void evictStringFromMemory(String url) {
        // Memory-only counterpart of evictStringFromDisk, with the same empty check.
        if (StringUtils.isNotEmpty(url))
            evictFromMemoryCache2(Uri.parse(url));
    }

    /**
     * 构建带后处理的ImageRequest
     * @param uri
     * @param targetWidth
     * @param targetHeight
     * @param postprocessor
     * @return
     */
    public static ImageRequest buildProcessedRequest(String uri,
                                                     int targetWidth, int targetHeight,
                                                     Postprocessor postprocessor) {
        ImageRequestBuilder imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(uri));
        // ResizeOptions are set only when both sizes are non-zero, e.g. 300 by 300 sets them and
        // 300 by 0 does not.
        if ((targetWidth != 0) && (targetHeight != 0))
            imageRequest.setResizeOptions(new ResizeOptions(targetWidth, targetHeight));
        // A null postprocessor leaves the request unprocessed, which buildUriController relies on.
        if (postprocessor != null)
            imageRequest.setPostprocessor(postprocessor);
        // enable auto rotate image
        imageRequest.setAutoRotateEnabled(true);
        return imageRequest.build();
    }

    /**
     * 构建带后处理的ImageRequest
     * @param uri
     * @param targetWidth
     * @param targetHeight
     * @param postprocessor
     * @return
     */
    public static ImageRequest buildProcessedUriRequest(Uri uri,
                                                     int targetWidth, int targetHeight,
                                                     Postprocessor postprocessor) {
        // Same steps as buildProcessedRequest, starting from a Uri instead of parsing a string.
        ImageRequestBuilder imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri);
        if ((targetWidth != 0) && (targetHeight != 0))
            imageRequest.setResizeOptions(new ResizeOptions(targetWidth, targetHeight));
        if (postprocessor != null)
            imageRequest.setPostprocessor(postprocessor);
        // enable auto rotate image
        imageRequest.setAutoRotateEnabled(true);
        return imageRequest.build();
    }

    /**
     * 构建普通的ImageRequest
     * @param resourceId
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public static ImageRequest buildResourceRequest(int resourceId,
                                                    int targetWidth, int targetHeight) {
        // buildResourceUri gives null for resourceId 0, so a real resource id is needed here.
        ImageRequestBuilder imageRequest = ImageRequestBuilder
                .newBuilderWithSource(buildResourceUri(resourceId));
        // As elsewhere, both sizes must be non-zero for resizing.
        if ((targetWidth != 0) && (targetHeight != 0))
            imageRequest.setResizeOptions(new ResizeOptions(targetWidth, targetHeight));
        // enable auto rotate image
        imageRequest.setAutoRotateEnabled(true);
        return imageRequest.build();
    }

    /**
     * 构建普通的ImageRequest
     * @param uri
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public static ImageRequest buildUriRequest(String uri, int targetWidth, int targetHeight) {
        // Same as buildProcessedRequest without a postprocessor.
        ImageRequestBuilder imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(uri));
        // Either size 0 leaves the request without ResizeOptions.
        if ((targetWidth != 0) && (targetHeight != 0))
            imageRequest.setResizeOptions(new ResizeOptions(targetWidth, targetHeight));
        // enable auto rotate image
        imageRequest.setAutoRotateEnabled(true);
        return imageRequest.build();
    }



    /**
     * 路径含file
     * @param path
     * @return
     */
    public static Uri buildFileUri(String path) {
        // Example: "/data/a.jpg" becomes a Uri with scheme file and that path; empty or null gives
        // null.
        if (StringUtils.isNotEmpty(path))
            return new Uri.Builder().scheme("file").path(String.valueOf(path)).build();
        return null;
    }

    /**
     * 路径不含file
     * @param path
     * @return
     */
    public static Uri buildPathUri(String path) {
        // Builds a Uri with no scheme, holding only the path.
        if (StringUtils.isNotEmpty(path))
            return new Uri.Builder().path(String.valueOf(path)).build();
        return null;
    }

    /**
     * 路径含res
     * @param resourceId
     * @return
     */
    public static Uri buildResourceUri(int resourceId) {
        // The id is written in decimal as the path under the res scheme, the scheme Fresco uses
        // for local resources.
        if (resourceId != 0)
            return new Uri.Builder().scheme("res").path(String.valueOf(resourceId)).build();
        return null;
    }

    /**
     * 路径含asset
     * @param path
     * @return
     */
    public static Uri buildAssetUri(String path) {
        // Uses the asset scheme for files in the app's assets; an empty or null path gives null.
        if (StringUtils.isNotEmpty(path))
            return new Uri.Builder().scheme("asset").path(String.valueOf(path)).build();
        return null;
    }
}
