/*
 * Background task that tells the listener to start, then hands it the bitmap after
 * BitmapUtils.prepare; an exception from either call is caught and dropped, so a failure ends
 * silently.
 */
package app.util;

import android.graphics.Bitmap;


public final  class BitmapTaskRunnable implements Runnable{

  public final Bitmap bitmap;
  public final ScreenShotListener processor;

  public BitmapTaskRunnable(ScreenShotListener processor, Bitmap bitmap){
      this.processor = processor;
      this.bitmap = bitmap;
  }

    @Override
    public void run() {
        try {
            processor.start();
            processor.onScreenShot(BitmapUtils.prepare(bitmap));

        } catch (Exception ioe) {
            // 忽略异常
        }
    }
}
