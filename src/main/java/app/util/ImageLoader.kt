package app.util

import android.annotation.SuppressLint
import android.content.Context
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
     * 加载本地drawable文件的图片且给图片增加一个默认圆角
     */
    fun loadRoundedResource(context: Context, resId: Int, imageView: ImageView, errorResID: Int, placeholderResID: Int) {
        // Uses a 10f radius on all corners, combined with b_2(25, 100) inside g_2.
        val requestOptions = RequestOptions()
            .b(
                MultiTransformation(
                BlurTransformation(25, 100),
                RoundedCornersTransform(context, 10f, RoundedCornersTransform.CornerType.ALL)))
            .b(false)
            .a(DiskCacheStrategy.NONE)
            .c(errorResID)

        Glide.with(context)
            .a()
            .a(resId)
            .a(requestOptions)
            .a(imageView)
    }

    fun loadResource(context: Context, resId: Int, imageView: ImageView, errorResID: Int, placeholderResID: Int) {
        // Passes an l_2 instance, as loadCircleUrl does. Changing one chain does not change the
        // other.
        val requestOptions = RequestOptions()
            .b(false)
            .a(DiskCacheStrategy.NONE)
            .c(CircleCrop())
            .c(errorResID)
            .h(placeholderResID)

        Glide.with(context)
            .a(resId)
            .a(requestOptions)
            .a(imageView)
    }

    /**
     * @param errorResID 图片加载失败所呈现的
     * @param placeholderResID 加载占位符
     */
    fun loadUrl(context: Context, url: String, imageView: ImageView, errorResID: Int, placeholderResID: Int) {
        val requestOptions = RequestOptions()
            .b()
            .f()
            .c(errorResID)
            .h(placeholderResID)

        Glide.with(context)
            .load(url)
            .a(requestOptions)
            .a(imageView)
    }

    fun loadUrlWithPlaceholder(
        context: Context,
        url: String,
        imageView: ImageView,
        errorResID: Int,
        placeholderResID: Int
    ) {
        // Same option chain as loadResourceNoCache. Only the source differs, a URL here and a
        // resource id there.
        val requestOptions = RequestOptions()
            .b(false)
            .a(DiskCacheStrategy.NONE)
            .c(errorResID)
            .h(placeholderResID)

        Glide.with(context)
            .load(url)
            .a(requestOptions)
            .a(imageView)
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
        val requestOptions = RequestOptions()
            .b()
            .c(errorResID)
            .h(placeholderResID)
        Glide.with(context)
            .a(resId)
            .a(requestOptions)
            .a(imageView)
    }

    fun loadResourceNoCache(
        context: Context,
        resId: Int,
        imageView: ImageView,
        errorResID: Int,
        placeholderResID: Int
    ) {
        // Same option chain as loadUrlWithPlaceholder, so both change together only if edited
        // together.
        val requestOptions = RequestOptions()
            .b(false)
            .a(DiskCacheStrategy.NONE)
            .c(errorResID)
            .h(placeholderResID)
        Glide.with(context)
            .a(resId)
            .a(requestOptions)
            .a(imageView)
    }

    /**
     * 加载Url图片
     */
    fun loadUrlDefault(context: Context, url: String, imageView: ImageView, errorResID: Int, placeholderResID: Int) {
        val requestOptions = RequestOptions()
            .b()
            .c(errorResID)
            .h(placeholderResID)
        Glide.with(context)
            .load(url)
            .a(requestOptions)
            .a(imageView)
    }

    fun loadCircleUrl(context: Context, url: String, imageView: ImageView, errorResID: Int, placeholderResID: Int) {
        val requestOptions = RequestOptions()
            .b(false)
            .a(DiskCacheStrategy.NONE)
            .c(CircleCrop())
            .c(errorResID)
            .h(placeholderResID)
        Glide.with(context)
            .load(url)
            .a(requestOptions)
            .a(imageView)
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
        // radius and cornerType go straight to RoundedCornersTransform. The same holds in
        // loadRoundedResourceWithCorner.
        val requestOptions = RequestOptions()
            .b(RoundedCornersTransform(context, radius, cornerType))
            .b(false)
            .a(DiskCacheStrategy.NONE)
            .c(errorResID)
            .h(placeholderResID)
        Glide.with(context)
            .load(url)
            .a(requestOptions)
            .a(imageView)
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
        val requestOptions = RequestOptions()
            .b(RoundedCornersTransform(context, radius, cornerType))
            .b(false)
            .a(DiskCacheStrategy.NONE)
            .c(errorResID)
            .h(placeholderResID)
        Glide.with(context)
            .a(resId)
            .a(requestOptions)
            .a(imageView)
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
        // frameTimeMicros is in microseconds, so a frame at 2 s is 2_000_000.
        val requestOptions = RequestOptions.frameOf(frameTimeMicros)
        // The results of these option calls are discarded, hence the CheckResult suppression. They
        // take effect only if they act on requestOptions itself.
        requestOptions.b(
            VideoDecoder.FRAME_OPTION,
            3
        )
        // CacheKeyTransform adds only a fixed string to the key. By itself it does not tell apart
        // frames of different times or URIs.
        requestOptions
            .c(CacheKeyTransform(context))

        Glide.with(context)
            .load(uri)
            .a(requestOptions)
            .a(imageView)
    }
}
