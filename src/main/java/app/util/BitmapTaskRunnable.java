package app.util;

import android.graphics.Bitmap;

import app.build.C.d.BitmapProcessor;

public final  class BitmapTaskRunnable implements Runnable{

  public final Bitmap bitmap;
  public final BitmapProcessor processor;

  public BitmapTaskRunnable(BitmapProcessor processor, Bitmap bitmap){
      this.processor = processor;
      this.bitmap = bitmap;
  }

    @Override
    public void run() {
        // start runs before process. Any exception from prepare, start or process is swallowed, so
        // run never throws to its executor.
        try {
            processor.start();
            processor.process(BitmapUtils.prepare(bitmap));

        } catch (Exception ioe) {
            // 忽略异常
        }
    }
}
