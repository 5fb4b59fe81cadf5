/*
 * Loads bitmaps for ImageViews off the main thread, and the subclass's processBitmap does the
 * actual decode. loadImage first checks the memory cache under String.valueOf(data). On a miss it
 * puts an AsyncDrawable placeholder on the view that weakly points to a new BitmapWorkerTask, so
 * the view itself records which load it is waiting for. The task waits while pauseWork is set, and
 * skips the decode once it is cancelled, detached or told to exit early. Otherwise it caches its
 * result and fades it in only if the view still points to it. pauseWork, exitTasksEarly and the
 * cache are shared by all tasks of one worker.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.alvodex.stu.utils.tools.ImageCache;

import java.lang.ref.WeakReference;

public abstract class ImageWorker {
    public static final String LOG_TAG = "ImageWorker";

    public static final int FADE_DURATION = 200;

    public static final int TASK_CLEAR = 0;
    public static final int TASK_INIT = 1;
    public static final int TASK_FLUSH = 2;
    public static final int TASK_CLOSE = 3;

    public ImageCache cache;
    public ImageCache.ImageCacheParams cacheParams;

    public Bitmap loadingBitmap;

    /**
     * When true, finished images fade in over FADE_DURATION ms on top of the loading bitmap; when
     * false they replace the placeholder at once.
     */
    public boolean fadeIn = true;
    /**
     * Checked before processBitmap and again in onPostExecute; while it is true, tasks neither
     * decode nor show a result.
     */
    public boolean exitTasksEarly = false;
    public boolean pauseWork = false;
    /**
     * Guards pauseWork: tasks wait on this lock while paused, and setPauseWork(false) wakes them.
     */
    public final Object pauseLock = new Object();

    public Resources resources;

    public ImageWorker(Context context) {
        this.resources = context.getResources();
    }

    public ImageCache getImageCache() {
        return this.cache;
    }

    /**
     * A null data does nothing and leaves the view's current drawable in place.
     */
    public void loadImage(Object data, ImageView imageView) {
        if (data == null) {
            return;
        }

        BitmapDrawable value = null;

        if (this.cache != null) {
            // This key must match the String.valueOf(data) that BitmapWorkerTask uses when it
            // stores its result, or later loads will miss the cache.
            value = this.cache.getBitmapFromMemCache(String.valueOf(data));
        }

        if (value != null) {
            imageView.setImageDrawable(value);
        } else if (cancelPotentialWork(data, imageView)) {
            final BitmapWorkerTask task = new BitmapWorkerTask(data, imageView);
            // The placeholder both shows loadingBitmap and carries the task, which is how
            // cancelPotentialWork and getAttachedImageView find the task later.
            final AsyncDrawable asyncDrawable = new AsyncDrawable(this.resources, this.loadingBitmap, task);
            imageView.setImageDrawable(asyncDrawable);
            // The thread pool executor lets several images load in parallel instead of one after
            // another.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void setLoadingBitmap(Bitmap bitmap) {
        this.loadingBitmap = bitmap;
    }

    public void setLoadingImage(int resId) {
        // Decodes right away, on the calling thread.
        this.loadingBitmap = BitmapFactory.decodeResource(this.resources, resId);
    }

    public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
        this.cacheParams = cacheParams;
        this.cache = ImageCache.getInstance(fragmentManager, this.cacheParams);
        new CacheTask().execute(new Integer[] {TASK_INIT});
    }

    public void setPauseWork(boolean pauseWork) {
        synchronized (this.pauseLock) {
            this.pauseWork = pauseWork;
            // Only unpausing wakes waiters; pausing just sets the flag that tasks check before
            // they begin work.
            if (!this.pauseWork) {
                this.pauseLock.notifyAll();
            }
        }
    }

    public void setExitTasksEarly(boolean exitTasksEarly) {
        this.exitTasksEarly = exitTasksEarly;
        // Unpauses so that tasks blocked in the pause wait go on, then see exitTasksEarly and skip
        // their work.
        setPauseWork(false);
    }

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    /**
     * Runs on a background thread for each cache miss; returning null leaves the placeholder on
     * the view and caches nothing.
     */
    public abstract Bitmap processBitmap(Object data);

    /**
     * 取消该ImageView上加载其他数据的任务
     * @return 已有任务在加载相同数据时返回false
     */
    public static boolean cancelPotentialWork(Object data, ImageView imageView) {
        final BitmapWorkerTask task = getBitmapWorkerTask(imageView);

        if (task != null) {
            final Object bitmapData = task.data;
            // Equality uses data.equals; a task that holds null data always counts as loading
            // something else.
            if (bitmapData == null || !bitmapData.equals(data)) {
                task.cancel(true);
            } else {
                return false;
            }
        }
        return true;
    }

    public static void cancelWork(ImageView image) {
        final BitmapWorkerTask task = getBitmapWorkerTask(image);
        if (task != null) {
            task.cancel(true);
        }
    }

    /**
     * Returns null for a null view, for a view without an AsyncDrawable, or when the placeholder's
     * weak reference to the task has been cleared.
     */
    public static BitmapWorkerTask getBitmapWorkerTask(ImageView view) {
        if (view != null) {
            final Drawable drawable = view.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }
        return null;
    }

    public void closeCache() {
        new CacheTask().execute(new Integer[] {TASK_CLOSE});
    }

    public void flushCache() {
        new CacheTask().execute(new Integer[] {TASK_FLUSH});
    }

    public void clearCache() { new CacheTask().execute(new Integer[] {TASK_CLEAR}); }

    public void clearCacheInternal() {
        if (this.cache != null) {
            this.cache.clearMemoryCache();
        }
    }

    /**
     * The loading bitmap is set as the background so it shows through the transparent first layer
     * while the transition runs.
     */
    private void fadeInDrawable(ImageView view, Drawable resource) {
        if (fadeIn) {
            final TransitionDrawable transition = new TransitionDrawable(new Drawable[] {new ColorDrawable(android.graphics.Color.TRANSPARENT), resource});
            view.setBackgroundDrawable(new BitmapDrawable(resources, this.loadingBitmap));
            view.setImageDrawable(transition);
            transition.startTransition(FADE_DURATION);
        } else {
            view.setImageDrawable(resource);
        }
    }

    /**
     * 占位图，同时持有正在加载的任务
     */
    private static class AsyncDrawable extends BitmapDrawable {
        /**
         * Weak, so the placeholder on a view does not by itself keep a finished or abandoned task
         * alive.
         */
        public final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask task) {
            super(res, bitmap);
            this.bitmapWorkerTaskReference = new WeakReference<>(task);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return this.bitmapWorkerTaskReference.get();
        }
    }

    protected class CacheTask extends AsyncTask<Object, Void, Void> {
        @Override
        public Void doInBackground(Object... objs) {
            // The first argument is the operation code; TASK_CLEAR empties the memory cache off
            // the main thread.
            switch ((Integer) objs[0]) {
                case TASK_CLEAR:
                    clearCacheInternal();
                    break;
            }
            return null;
        }
    }

    private class BitmapWorkerTask extends AsyncTask<Void, Void, BitmapDrawable> {

        public Object data;

        /**
         * Weak, so a pending load does not keep a discarded view alive; getAttachedImageView
         * returns null once the view is collected.
         */
        public final WeakReference<ImageView> imageViewReference;

        public BitmapWorkerTask(Object data, ImageView imageView) {
            this.data = data;
            this.imageViewReference = new WeakReference<>(imageView);
        }

        @Override
        public BitmapDrawable doInBackground(Void... params) {
            final String dataString = String.valueOf(this.data);
            Bitmap bitmap = null;
            BitmapDrawable drawable = null;

            // 暂停期间等待恢复或取消
            synchronized (ImageWorker.this.pauseLock) {
                // cancel(true) interrupts this thread; the caught InterruptedException sends
                // control back to this condition, which then sees isCancelled and leaves the loop.
                while (ImageWorker.this.pauseWork && !isCancelled()) {
                    try {
                        ImageWorker.this.pauseLock.wait();
                    } catch (InterruptedException e) {

                    }
                }
            }

            // Skips the decode when the view has been reused for other data, so recycled views do
            // not spend work on images no one will see.
            if (!isCancelled() && getAttachedImageView() != null && !ImageWorker.this.exitTasksEarly) {
                bitmap = processBitmap(this.data);
            }

            if (bitmap != null) {
                // Which BitmapDrawable type wraps the result depends on
                // DeviceInfo2.isLegacyDevice(); both kinds are cached the same way.
                if (DeviceInfo2.isLegacyDevice()) {
                    drawable = new BitmapDrawable(resources, bitmap);
                } else {
                    drawable = new CountingBitmapDrawable(resources, bitmap);
                }
                if (ImageWorker.this.cache != null) {
                    ImageWorker.this.cache.addBitmapToMemoryCache(dataString, drawable);
                }
            }

            return drawable;
        }

        @Override
        public void onPostExecute(BitmapDrawable value) {
            // A result from a cancelled task, or one that arrives after an early exit, is dropped
            // and the view stays unchanged.
            if (isCancelled() || ImageWorker.this.exitTasksEarly) {
                value = null;
            }

            final ImageView imageView = getAttachedImageView();
            // Also drops a result whose view now points to a newer task, so a late load cannot
            // overwrite a newer image.
            if (value != null && imageView != null) {
                fadeInDrawable(imageView, value);
            }
        }

        @Override
        public void onCancelled(BitmapDrawable value) {
            super.onCancelled(value);
            // Wakes every thread waiting on pauseLock so each one re-checks its pause and cancel
            // condition.
            synchronized (ImageWorker.this.pauseLock) {
                ImageWorker.this.pauseLock.notifyAll();
            }
        }

        /**
         * 只有ImageView仍然关联本任务时才返回它
         */
        private ImageView getAttachedImageView() {
            final ImageView imageView = this.imageViewReference.get();
            final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

            // Compares references. For example, if the view is reused for data B after task A
            // started, the view's drawable now holds task B, so task A gets null.
            if (this == bitmapWorkerTask) {
                return imageView;
            }
            return null;
        }
    }
}
