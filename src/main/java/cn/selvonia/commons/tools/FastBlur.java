/*
 * Blurs a bitmap in place with a box blur. A horizontal pass averages each pixel with radiu
 * neighbours on each side into separate red, green and blue arrays, then a vertical pass averages
 * those columns and writes opaque pixels back.
 */
package cn.selvonia.commons.tools;

import android.graphics.Bitmap;

public class FastBlur {
	public static Bitmap doBlur(Bitmap srcBmp, int radiu, boolean is) throws Exception {

		// 图片的宽和高
		int width = srcBmp.getWidth();
		int height = srcBmp.getHeight();
		//
		int WC = width - 1;
		int HC = height - 1;
		//
		int wh = width * height;
		//
		int RS = radiu + radiu + 1;

		// 红色数据
		int[] reds = new int[wh];
		// 绿色数据
		int[] greens = new int[wh];
		// 蓝色数据
		int[] blues = new int[wh];

		int[] xp = new int[Math.max(width, height)];
		int[] xl = new int[Math.max(width, height)];

		// 获取图片的像素数据
		int[] bitPixs = new int[wh];
		srcBmp.getPixels(bitPixs, 0, width, 0, 0, width, height);

		// 求平均值的查找表
		int[] divide = new int[RS * 256];
		// A window sum is at most 255 times RS, so this table covers every sum; with radiu 1, RS
		// is 3, the table holds 768 entries and a sum of 300 maps to 100.
		for (int i = 0; i < divide.length; i++)
			divide[i] = i / RS;

		int yi = 0;
		int yw = 0;
		// 横向模糊
		for (int y = 0; y < height; y++) {
			int ra = 0;
			int ag = 0;
			int ab = 0;
			// Positions past the edge are clamped, so at x = 0 with radiu 2 the first pixel is
			// counted three times.
			for (int x = -radiu; x <= radiu; x++) {
				int pixel = bitPixs[Math.min(WC, Math.max(x, 0)) + yi];
				ra += (pixel & 0xff0000) >> 16;
				ag += (pixel & 0xff00) >> 8;
				ab += pixel & 0xff;
			}
			for (int x = 0; x < width; x++) {
				reds[yi] = divide[ra];
				greens[yi] = divide[ag];
				blues[yi] = divide[ab];

				if (y == 0) {
					xp[x] = Math.min(x + radiu + 1, WC);
					xl[x] = Math.max(x - radiu, 0);
				}
				// 滑动窗口: 加上进入的像素, 减去离开的像素
				int pixel = bitPixs[xp[x] + yw];
				int out = bitPixs[yw + xl[x]];
				// Subtraction binds tighter than the shift, so the difference of the masked fields
				// is shifted; both fields have zero low bits, so the signed result is exact.
				ra += (pixel & 0xff0000) - (out & 0xff0000) >> 16;
				ag += (pixel & 0xff00) - (out & 0xff00) >> 8;
				ab += (pixel & 0xff) - (out & 0xff);
				yi++;
			}
			yw += width;
		}

		// 纵向模糊
		for (int x = 0; x < width; x++) {
			int y = -radiu;
			int wh2 = y * width;
			int ra = 0;
			int ag = 0;
			int ab = 0;
			for (; y <= radiu; y++) {
				int at = Math.min(HC * width, Math.max(0, wh2)) + x;
				ra += reds[at];
				ag += greens[at];
				ab += blues[at];
				wh2 += width;
			}
			int at = x;
			for (y = 0; y < height; y++) {
				// Alpha is forced to 0xff, so any transparency is lost; setPixels below needs a
				// mutable bitmap.
				bitPixs[at] = 0xff000000 | divide[ra] << 16 | divide[ag] << 8 | divide[ab];
				if (x == 0) {
					xp[y] = Math.min(y + radiu + 1, HC) * width;
					xl[y] = Math.max(y - radiu, 0) * width;
				}
				int in = xp[y] + x;
				int out = xl[y] + x;
				ra += reds[in] - reds[out];
				ag += greens[in] - greens[out];
				ab += blues[in] - blues[out];
				at += width;
			}
		}
		//
		srcBmp.setPixels(bitPixs, 0, width, 0, 0, width, height);
		//
		return srcBmp;
	}

}
