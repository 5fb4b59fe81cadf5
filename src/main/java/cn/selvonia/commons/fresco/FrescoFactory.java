/*
 * Helpers around the Fresco pipeline. They build Uri values for network, file, resource and asset
 * sources, and ImageRequests with an optional resize and postprocessor. They also create
 * DraweeControllers for plain, resized and blurred display, fetch a decoded image directly and
 * evict cache entries. Every helper except newControler goes through createRequest, so all of them
 * get auto-rotation and resize only when both sizes are nonzero. The blur variants attach a new
 * BlurPostprocessor with its default radius.
 */
package cn.selvonia.commons.fresco;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;

import android.support.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

/**
 * Fresco图片加载工具
 */
public class FrescoFactory {
	
	/**
	 * Http路径
	 * @param url
	 * @return
	 */
	public static Uri http(String url) {
		// The string is parsed as a full address, with its scheme and host.
		Uri uri = null;
		// Both null and empty input give null rather than an empty Uri.
		if (StringUtils.isNotEmpty(url)) {
			uri = Uri.parse(url);
		} 
		return uri;
	}
	
	/**
	 * 文件路径
	 * @param file
	 * @return
	 */
	public static Uri file(String file) {
		Uri uri = null;
		if (StringUtils.isNotEmpty(file)) {
			// The string becomes the path of a file-scheme Uri, and nothing checks that the file
			// exists.
			Uri.Builder builder = new Uri.Builder()
					.scheme("file")
					.path(String.valueOf(file));
			uri = builder.build();
		}
		return uri;
	}
	
	/**
	 * Drawable资源路径
	 * @param id
	 * @return
	 */
	public static Uri drawable(int id) {
		Uri uri = null;
		// An id of 0 is treated as no resource and gives null. Any other id becomes the path under
		// the res scheme, written in decimal.
		if (id != 0) {
			Uri.Builder builder = new Uri.Builder()
					.scheme("res")
					.path(String.valueOf(id));
			uri = builder.build();
		}
		return uri;
	}
	
	/**
	 * Assets资源路径
	 * @param file
	 * @return
	 */
	public static Uri asset(String file) {
		Uri uri = null;
		// The name becomes the path under the asset scheme, and empty or null input gives null.
		if (StringUtils.isNotEmpty(file)) {
			Uri.Builder builder = new Uri.Builder()
					.scheme("asset")
					.path(String.valueOf(file));
			uri = builder.build();
		}
		return uri;
	}
	
	/**
	 * 加载图片
	 * @param url
	 * @return
	 */
	public static ImageRequest createRequest(String url, int width, int height) {
		// Unlike http(), this parses the string with no empty check.
		ImageRequestBuilder builder = ImageRequestBuilder.
				newBuilderWithSource(Uri.parse(url));
		// Both dimensions must be nonzero. Width 0 with height 200 sets no resize options at all.
		if (width != 0 && height != 0) {
			builder.setResizeOptions(new ResizeOptions(width, height));
		}
		// Lets the pipeline rotate images by their orientation metadata.
		builder.setAutoRotateEnabled(true);
		return builder.build();
	}

	/**
	 * 图片后期处理
	 * @param url
	 * @param width
	 * @param height
	 * @param listener
	 * @return
	 */
	public static ImageRequest createRequest(String url, int width, int height, Postprocessor listener) {
		ImageRequestBuilder builder = ImageRequestBuilder.
				newBuilderWithSource(Uri.parse(url));
		if (width != 0 && height != 0) {
			builder.setResizeOptions(new ResizeOptions(width, height));
		}
		// A null postprocessor leaves the request unchanged, which makes this the same as the
		// three-argument form.
		if (listener != null) {
			builder.setPostprocessor(listener);
		}
		builder.setAutoRotateEnabled(true);
		return builder.build();
	}

	/**
	 * 获取一个控制器
	 * @param url
	 * @return
	 */
	public static DraweeController newControler(String url) {
		// Autoplay starts animated images, such as GIFs, as soon as they are displayed.
		return Fresco.newDraweeControllerBuilder()
				.setUri(url)
				.setAutoPlayAnimations(true)
				.build();
	}
	
	/**
	 * 重设大小
	 * @param url
	 * @param width
	 * @param height
	 * @return
	 */
	public static DraweeController resize(String url, int width, int height) {
		// Starts the animation once the final image is set, alongside the autoplay flag. Still
		// images pass a null animatable and are left alone.
		ControllerListener listener = new BaseControllerListener<ImageInfo>() {
			@Override
			public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
				if (animatable != null) {
					//控制GIF图的播放
					animatable.start();
				}
			}
		};
		return Fresco.newDraweeControllerBuilder()
				.setAutoPlayAnimations(true)			
				.setControllerListener(listener)
				.setImageRequest(createRequest(url, width, height))
				.build();
	}
	
	/**
	 * 重设大小
	 * @param url
	 * @param width
	 * @param height
	 * @return
	 */
	public static DraweeController resize(String url, int width, int height, DraweeController oldController) {
		// Passing oldController lets the builder reuse it for the view instead of building a
		// separate controller.
		return ((PipelineDraweeControllerBuilder)Fresco.newDraweeControllerBuilder()
				.setOldController(oldController)
				.setAutoPlayAnimations(true))
				.setImageRequest(createRequest(url, width, height))
				.build();
	}
	
	/**
	 * 重设大小
	 * @param url
	 * @param width
	 * @param height
	 * @param listener
	 * @return
	 */
	public static DraweeController resize(String url, int width, int height, ControllerListener listener) {
		// The caller's listener takes the place of the GIF-starting listener used by the
		// three-argument form, and autoplay stays enabled.
		return ((PipelineDraweeControllerBuilder)Fresco.newDraweeControllerBuilder()
				.setAutoPlayAnimations(true))
				.setControllerListener(listener)
				.setImageRequest(createRequest(url, width, height))
				.build();
	}
	
	/**
	 * 模糊控制器
	 * @param url
	 * @return
	 */
	public static DraweeController blur(String url) {
		// Width and height of 0 mean no resize, and the blur uses BlurPostprocessor's default
		// radius of 18.
		return Fresco.newDraweeControllerBuilder()
				.setImageRequest(createRequest(url, 0, 0, new BlurPostprocessor()))
				.build();
	}
	
	/**
	 * 模糊
	 * @param url
	 * @param oldController
	 * @return
	 */
	public static DraweeController blur(String url, DraweeController oldController) {
		return ((PipelineDraweeControllerBuilder)Fresco.newDraweeControllerBuilder()
				.setOldController(oldController))
				.setImageRequest(createRequest(url, 0, 0, new BlurPostprocessor()))
				.build();
	}
	
	/**
	 * 模糊
	 * @param url
	 * @param width
	 * @param height
	 * @return
	 */
	public static DraweeController blur(String url, int width, int height) {
		return Fresco.newDraweeControllerBuilder()
				.setImageRequest(createRequest(url, width, height, new BlurPostprocessor()))
				.build();
	}
	
	/**
	 * 模糊
	 * @param url
	 * @param width
	 * @param height
	 * @param oldController
	 * @return
	 */
	public static DraweeController blur(String url, int width, int height, DraweeController oldController) {
		return ((PipelineDraweeControllerBuilder)Fresco.newDraweeControllerBuilder()
				.setOldController(oldController))
				.setImageRequest(createRequest(url, width, height, new BlurPostprocessor()))
				.build();
	}
	
	/**
	 * 获取大图
	 * @param context
	 * @param url
	 * @param dataSubscriber
	 */
	public static void get(Context context, String url, int width, int height, BaseBitmapDataSubscriber dataSubscriber) {
		// Fetches the decoded bitmap with no view involved. CallerThreadExecutor runs the
		// subscriber's callbacks in place, on whichever thread completes the data source.
		ImagePipeline imagePipeline = Fresco.getImagePipeline();
		DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(createRequest(url, width, height), context);
		dataSource.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());
	}
	
	/**
	 * 清空某个地址所有缓存(包括内存缓存和硬盘缓存)
	 * @param url
	 */
	public static void clearCache(String url) {
		// Null or empty input does nothing.
		if (StringUtils.isNotEmpty(url)) {
			clearCache(Uri.parse(url));
		}
	}
	
	/**
	 * 清空某个地址所有缓存 (包括内存缓存和硬盘缓存) 
	 * @param uri 
	 */
	public static void clearCache(Uri uri) {
		if (uri != null) {
			Fresco.getImagePipeline().evictFromCache(uri);
		}
	}
	
	/**
	 * 清空某个地址的内存缓存
	 * @param url
	 */
	public static void clearMemoryCache(String url) {
		// Disk cache entries for this address are kept, so the next load can still come from disk.
		if (StringUtils.isNotEmpty(url)) {			
			clearMemoryCache(Uri.parse(url));
		}
	}
	
	/**
	 * 清空某个地址的内存缓存
	 * @param uri 
	 */
	public static void clearMemoryCache(Uri uri) {
		if (uri != null) {
			Fresco.getImagePipeline().evictFromMemoryCache(uri);
		}
	}
	
	/**
	 * 创建Builder
	 * @return 
	 */
	public static Builder newBuilder() {
		return new Builder();
	}
	
	public static class Builder {
		
	}
}
