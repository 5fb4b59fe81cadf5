/*
 * Blurs a bitmap in place with a box filter 2 × radius + 1 wide. Each channel is averaged first
 * along rows into r, g and b, then down columns from those arrays back into pix. Both passes keep
 * running sums and change them by one entering and one leaving pixel per step. Every output pixel
 * is fully opaque, so the source alpha is lost.
 */
package cn.selvonia.commons.fresco;

import android.graphics.Bitmap;

/**
 * 模糊算法
 */
public class Blur {

	/**
	 * 对bitmap原地做模糊处理(先水平后竖直的滑动窗口平均)
	 * @param bitmap 要处理的可变图片
	 * @param radius 模糊半径
	 * @throws Exception
	 */
	public static void convert(Bitmap bitmap, int radius) throws Exception {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int wm = w - 1;
		int hm = h - 1;
		int wh = w * h;
		// 窗口大小
		int range = radius * 2 + 1;
		int[] r = new int[wh];
		int[] g = new int[wh];
		int[] b = new int[wh];
		// Hold the entering and leaving offsets for each column, and later for each row. They are
		// filled only during the first row or first column and reused after that.
		int[] a = new int[Math.max(w, h)];
		int[] alpha = new int[Math.max(w, h)];
		int[] pix = new int[wh];
		// 由于原图是Bitmap对象，直接获取不出每一个像素
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		// 除法查找表: dv[sum] = sum / range
		int[] dv = new int[range * 256];
		for (int i = 0; i < dv.length; i++) {
			dv[i] = i / range;
		}
		int yw = 0;
		int yi = 0;
		for (int y = 0; y < h; y++) {
			int red = 0;// 红
			int green = 0;// 绿
			int blue = 0;// 蓝
			for (int i = -radius; i <= radius; i++) {
				// Indexes past an edge clamp to the edge pixel. For radius 2, the first pixel is
				// therefore counted three times in a row's opening window.
				int p = pix[yw + Math.min(wm, Math.max(i, 0))];
				red += (p & 0xff0000) >> 16;
				green += (p & 0xff00) >> 8;
				blue += p & 0xff;
			}
			// 以上得到本行首个窗口内红绿蓝之和
			for (int x = 0; x < w; x++) {
				r[yi] = dv[red];
				g[yi] = dv[green];
				b[yi] = dv[blue];
				if (y == 0) {
					a[x] = Math.min(x + radius + 1, wm);
					alpha[x] = Math.max(x - radius, 0);
				}
				int p1 = pix[yw + a[x]]; // in，窗口右侧新加入的点
				int p2 = pix[yw + alpha[x]];// out，窗口左侧移出的点
				// 滑动窗口：加上新点，减去移出的点
				red += ((p1 & 0xff0000) - (p2 & 0xff0000)) >> 16;
				green += ((p1 & 0xff00) - (p2 & 0xff00)) >> 8;
				blue += (p1 & 0xff) - (p2 & 0xff);

				yi++;
			}
			yw += w;
		}
		// 上面完成水平方向模糊，下面做竖直方向模糊
		for (int x = 0; x < w; x++) {
			int red = 0;
			int green = 0;
			int blue = 0;
			int yp = -radius * w;
			for (int i = -radius; i <= radius; i++) {
				// 累加本列首个窗口内的颜色
				yi = Math.min(hm * w, Math.max(0, yp)) + x;

				red += r[yi];
				green += g[yi];
				blue += b[yi];

				// 坐标下移一行
				yp += w;
			}
			yi = x;
			for (int y = 0; y < h; y++) {
				// 用dv取平均后合成不透明像素
				pix[yi] = 0xff000000 | (dv[red] << 16) | (dv[green] << 8)
						| dv[blue];

				if (x == 0) {
					a[y] = Math.min(y + radius + 1, hm) * w;
					alpha[y] = Math.max(y - radius, 0) * w;
				}
				// 竖直窗口下方新加入的点和上方移出的点
				int p1 = x + a[y];
				int p2 = x + alpha[y];

				red += r[p1] - r[p2];
				green += g[p1] - g[p2];
				blue += b[p1] - b[p2];

				// 下移一行
				yi += w;
			}
		}

		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
	}
}
