/*
 * Renders text as a QR code bitmap with ZXing and can overlay a logo in its centre. createQrCode()
 * encodes with high error correction and copies the module matrix into black and white ARGB
 * pixels. It then hands the bitmap to addCenterLogo(), which draws the logo scaled to a fifth of
 * the code's width.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeHelper {

	/**
	 * 生成一张二维码，并且在二维码的中心贴上logo图片
	 * @param url   二维码的内容
	 * @param QR_WIDTH 图片宽度
	 * @param QR_HEIGHT 图片高度
	 * @param source logo图片
	 * @return 成功:二维码的图片 ,失败 ：null
     */
	public static Bitmap createQrCode(String url, int QR_WIDTH, int QR_HEIGHT, Bitmap source) {
		BitMatrix matrix = null;
		// Null or empty content produces no image.
		if(url == null || "".equals(url)){
			return null;
		}
		Map<EncodeHintType, Object> hints = new HashMap<>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		//使用H等级容错
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		// Keeps a quiet zone of two modules around the code; the H level set above tolerates about
		// 30% of modules being unreadable, which leaves room for the centre logo.
		hints.put(EncodeHintType.MARGIN, 2);
		try {
			// QRCodeWriter scales the modules to fill the requested width and height.
			matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
		// Row-major pixel buffer with stride QR_WIDTH. If encoding failed, null has already
		// been returned above.
		int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
		// Each set module becomes opaque black and each clear one opaque white at index y *
		// QR_WIDTH + x; e.g. with width 200, point (3, 2) lands at 403.
		for (int y = 0; y < QR_HEIGHT; y++) {
			for (int x = 0; x < QR_WIDTH; x++) {
				if (matrix != null) {
					if (matrix.get(x, y)) {
						pixels[y * QR_WIDTH + x] = 0xff000000; // 黑
					} else{
						pixels[y * QR_WIDTH + x] = 0xffffffff; // 白
					}
				}
			}
		}
		//位图
		Bitmap qrBitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
		qrBitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

		// With a null logo the plain code is returned.
		if (source != null){
			qrBitmap = addCenterLogo(qrBitmap, source);
		}
		return qrBitmap;
	}

	/**
	 * 在中心贴上一Logo图片
	 * @param dstBmp 二维码的图片
	 * @param logoSrc logo图片
     */
	public static Bitmap addCenterLogo(Bitmap dstBmp, Bitmap logoSrc) {
		if (dstBmp == null) {
			return null;
		}

		if (logoSrc == null) {
			return dstBmp;
		}

		//获取图片的宽高
		int dstBmpWidth = dstBmp.getWidth();
		int dstBmpHeight = dstBmp.getHeight();
		int logoSrcWidth = logoSrc.getWidth();
		int logoSrcHeight = logoSrc.getHeight();

		// A zero-sized code gives null, while a zero-sized logo returns the code unchanged.
		if (dstBmpWidth == 0 || dstBmpHeight == 0) {
			return null;
		}

		if (logoSrcWidth == 0 || logoSrcHeight == 0) {
			return dstBmp;
		}

		//二维码的大小跟logo的图片的大小比率
		float inputScaleFactor = (dstBmpWidth*1.0f /5) / logoSrcWidth;
		//在二位码的中心贴图图片
		Bitmap bitmap = Bitmap.createBitmap(dstBmpWidth, dstBmpHeight, Bitmap.Config.ARGB_8888);
		// The logo is drawn centred at its own size in a canvas scaled about the centre, so it
		// ends up centred at a fifth of the code's width. For example, a 500-pixel code and
		// 200-pixel logo give factor 0.5, and the logo's 150-350 span shrinks to 200-300.
		try {
			Canvas canvas = new Canvas(bitmap);
			canvas.drawBitmap(dstBmp, 0, 0, null);
			canvas.scale(inputScaleFactor, inputScaleFactor, dstBmpWidth/2, dstBmpHeight/2);
			canvas.drawBitmap(logoSrc, (dstBmpWidth-logoSrcWidth)/2, (dstBmpHeight-logoSrcHeight)/2, null);
			canvas.save();
			canvas.restore();
		} catch (Exception e) {
			// Any drawing failure yields null rather than a partial image.
			bitmap = null;
			e.getStackTrace();
		}

		return bitmap;
	}
}
