/*
 * Thin wrappers around Glide. Each loader builds a RequestOptions and then runs
 * Glide.with(context).load(source).apply(options).into(imageView). The loaders differ in source
 * (drawable resource id, URL string or video URI) and in transformation (blur plus rounded
 * corners, circle crop, rounded corners, center crop, or a single video frame). They also differ
 * in caching: many keep the memory cache but set DiskCacheStrategy.NONE, so the image is fetched
 * or decoded again once it leaves memory. with, getRequestBuilder and both getRequestManager
 * overloads just return Glide's RequestManager for the given lifecycle owner.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.support.v4.app.Fragment
import android.widget.ImageView

import app.guide.shade.RoundedCornersTransform

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation

object ImageLoader {

    /**
     * Glide.with(fragment) ties requests to the fragment's lifecycle, so they pause and clear
     * along with it.
     */
    @JvmStatic
    fun getRequestManager(fragment: Fragment) = Glide.with(fragment)

    @JvmStatic
    fun getRequestManager(activity: Activity) = Glide.with(activity)

    /**
     * 加载本地drawable文件的图片且给图片增加一个默认圆角
     */
    fun loadRoundedResource(context: Context, resId: Int, imageView: ImageView, errorResID: Int, placeholderResID: Int) {
        // MultiTransformation applies its parts in order, so the image is blurred first (radius
        // 25, downsampled by 100) and the 10f corners are cut from the blurred result.
        // skipMemoryCache(false) keeps memory caching on, while disk caching is off.
        val requestOptions = RequestOptions()
            .transform(
                MultiTransformation(
                BlurTransformation(25, 100),
                RoundedCornersTransform(context, 10f, RoundedCornersTransform.CornerType.ALL)))
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(errorResID)
            .placeholder(placeholderResID)

        // asBitmap forces a Bitmap decode, so an animated resource shows only a still image.
        Glide.with(context)
            .asBitmap()
            .load(resId)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadResource(context: Context, resId: Int, imageView: ImageView, errorResID: Int, placeholderResID: Int) {
        // optionalTransform applies CircleCrop only to resource types Glide can transform this
        // way. Other types load uncropped instead of failing.
        val requestOptions = RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .optionalTransform(CircleCrop())
            .error(errorResID)
            .placeholder(placeholderResID)

        Glide.with(context)
            .load(resId)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * @param errorResID 图片加载失败所呈现的
     * @param placeholderResID 加载占位符
     */
    fun loadUrl(context: Context, url: String, imageView: ImageView, errorResID: Int, placeholderResID: Int) {
        // centerCrop fills the view and may trim the edges. dontAnimate turns off the cross-fade,
        // so the image replaces the placeholder at once. Caching stays at Glide's defaults.
        val requestOptions = RequestOptions()
            .centerCrop()
            .dontAnimate()
            .error(errorResID)
            .placeholder(placeholderResID)

        Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * This takes exactly the same path and options as loadUrl.
     */
    fun loadUrlCropped(context: Context, url: String, imageView: ImageView, errorResID: Int, placeholderResID: Int) =
        loadUrl(context, url, imageView, errorResID, placeholderResID)

    @JvmStatic
    fun with(context: Context) = Glide.with(context)

    @JvmStatic
    fun getRequestBuilder(context: Context) = Glide.with(context)

    fun loadUrlWithPlaceholder(
        context: Context,
        url: String,
        imageView: ImageView,
        errorResID: Int,
        placeholderResID: Int
    ) {
        // Compared with loadUrl, this has no crop and no fade change, and it turns off disk
        // caching.
        val requestOptions = RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(errorResID)
            .placeholder(placeholderResID)

        Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * 加载本地图片且指定占位符
     */
    fun loadResourcePlaceholder(
        context: Context,
        resId: Int,
        imageView: ImageView,
        errorResID: Int,
        placeholderResID: Int
    ) {
        // This uses center crop with Glide's default memory and disk caching.
        val requestOptions = RequestOptions()
            .centerCrop()
            .error(errorResID)
            .placeholder(placeholderResID)
        Glide.with(context)
            .load(resId)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadResourceNoCache(
        context: Context,
        resId: Int,
        imageView: ImageView,
        errorResID: Int,
        placeholderResID: Int
    ) {
        // Only disk caching is turned off here; the memory cache is still used because
        // skipMemoryCache is false.
        val requestOptions = RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(errorResID)
            .placeholder(placeholderResID)
        Glide.with(context)
            .load(resId)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * 加载Url图片
     */
    fun loadUrlDefault(context: Context, url: String, imageView: ImageView, errorResID: Int, placeholderResID: Int) {
        // These are the same options as loadResourcePlaceholder, applied to a URL.
        val requestOptions = RequestOptions()
            .centerCrop()
            .error(errorResID)
            .placeholder(placeholderResID)
        Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadCircleUrl(context: Context, url: String, imageView: ImageView, errorResID: Int, placeholderResID: Int) {
        // This does the same circle crop as loadResource, but for a URL, also with memory caching
        // only.
        val requestOptions = RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .optionalTransform(CircleCrop())
            .error(errorResID)
            .placeholder(placeholderResID)
        Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadRoundedUrl(
        context: Context,
        url: String,
        imageView: ImageView,
        radius: Float,
        cornerType: RoundedCornersTransform.CornerType,
        errorResID: Int,
        placeholderResID: Int
    ) {
        // radius and cornerType go straight to RoundedCornersTransform, and there is no disk
        // caching.
        val requestOptions = RequestOptions()
            .transform(RoundedCornersTransform(context, radius, cornerType))
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(errorResID)
            .placeholder(placeholderResID)
        Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }


    fun loadRoundedResourceWithCorner(
        context: Context,
        resId: Int,
        imageView: ImageView,
        radius: Float,
        cornerType: RoundedCornersTransform.CornerType,
        errorResID: Int,
        placeholderResID: Int
    ) {
        // This is the drawable-resource counterpart of loadRoundedUrl, with the same options.
        val requestOptions = RequestOptions()
            .transform(RoundedCornersTransform(context, radius, cornerType))
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(errorResID)
            .placeholder(placeholderResID)
        Glide.with(context)
            .load(resId)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * @param frameTimeMicros 帧的时间
     */
    @SuppressLint("CheckResult")
    fun loadVideoFrame(
        context: Context,
        uri: String,
        imageView: ImageView,
        frameTimeMicros: Long
    ) {
        // frameOf asks Glide's video decoder for the frame at frameTimeMicros.
        val requestOptions = RequestOptions.frameOf(frameTimeMicros)
        // set and optionalTransform change requestOptions in place and their return values are
        // ignored, which is why the CheckResult lint warning is suppressed.
        requestOptions.set(
            VideoDecoder.FRAME_OPTION,
            3
        )
        // CacheKeyTransform leaves the frame unchanged and only adds its fixed string to the disk
        // cache key.
        requestOptions
            .optionalTransform(CacheKeyTransform(context))

        Glide.with(context)
            .load(uri)
            .apply(requestOptions)
            .into(imageView)
    }
}
