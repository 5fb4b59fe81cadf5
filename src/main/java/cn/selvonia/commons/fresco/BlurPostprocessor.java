/*
 * A Fresco postprocessor that blurs each bitmap in place with Blur.convert at radius, which is 18
 * unless the constructor sets it. Exceptions are printed and not rethrown.
 */
package cn.selvonia.commons.fresco;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * 单张图片模糊
 */
public class BlurPostprocessor extends BasePostprocessor {
	
	/**
	 * 模糊半径
	 */
	public int radius = 18;
	
	public BlurPostprocessor() {
	}
	
	public BlurPostprocessor(int radius) {
		this.radius = radius;
	}
	
	@Override
	public void process(Bitmap bitmap) {
		try {
			Blur.convert(bitmap, radius);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
