/*
 * Compresses one image file into JPEG output, either at once through Builder.compress or on a new
 * thread through Builder.start4. Builder collects the context, source, output path and listener,
 * and creates a fresh Compressor on each call. The threaded path reports a null source on the
 * calling thread, then runs CompressTask. CompressTask sends progress as messages to a Handler
 * bound to the main looper, and handleMessage turns them into CompressListener calls. The direct
 * path runs ImageCompressor on the caller's thread and passes any IOException back to the caller.
 */
package image.compress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;

import java.io.File;
import java.io.IOException;

public class Compressor implements Handler.Callback {

    public CompressListener listener;
    public File sourceFile;
    public File outputFile;
    public Handler handler;

    public Compressor(Builder builder) {
        this.sourceFile = Builder.getSourceFile(builder);
        this.outputFile = Builder.getOutputFile(builder);
        this.listener = Builder.getListener(builder);
        // Binding to the main looper makes handleMessage, and so every listener callback, run on
        // the main thread whichever thread sent the message.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    public static Handler getHandler(Compressor compressor) {
        return compressor.handler;
    }

    public static File getSourceFile(Compressor compressor) {
        return compressor.sourceFile;
    }

    public static File getOutputFile(Compressor compressor) {
        return compressor.outputFile;
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Without a listener the messages are dropped. Returning false hands them on to the
        // Handler's own handleMessage, which does nothing here.
        if (listener == null) return false;
        switch (msg.what) {
            case MSG_START:
                listener.onStart();
                break;
            case MSG_ERROR:
                listener.onError((Throwable) msg.obj);
                break;
            case MSG_SUCCESS:
                listener.onSuccess((File) msg.obj);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Message codes shared with CompressTask. obj holds a File for success and a Throwable for
     * error, and nothing for start.
     */
    public static final int MSG_START = 1;
    public static final int MSG_ERROR = 2;
    public static final int MSG_SUCCESS = 0;

    @WorkerThread
    private File compressImage(Context context) throws IOException {
        ImageCompressor compressor = new ImageCompressor(sourceFile, outputFile);
        return compressor.compress();
    }

    @UiThread
    private void startThread(final Context context) {
        // A null source is reported to onError at once on this thread, without onStart, and no
        // thread is started; with no listener it returns silently.
        if (sourceFile == null) {
            if (listener != null)
                listener.onError(new NullPointerException("image file cannot be null"));
            return;
        }

        // Each call starts a new, separate thread.
        new Thread(new CompressTask(this)).start();

    }

    public static class Builder {
        public Context context;
        public File sourceFile;
        public File outputFile;
        public CompressListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSource(File file) {
            this.sourceFile = file;
            return this;
        }

        public Builder setScale(int size) {
            return this;
        }

        public Builder setOutput(String outputPath) {
            this.outputFile = new File(outputPath);
            return this;
        }

        public Builder setListener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Blocks until the output is written, and throws any IOException from decoding or writing.
         */
        public File compress() throws IOException {
            return Compressor.compressFile(createCompressor(), context);
        }


        /**
         * Returns at once; the result arrives only through the listener, on the main thread.
         */
        public void start4() {
            startCompression(createCompressor(), context);
        }

        /**
         * Reads the builder's fields at call time, so setters used afterwards affect only later
         * compress or start4 calls.
         */
        private Compressor createCompressor() {
            return new Compressor(this);
        }

        public static File getSourceFile(Builder builder) {
            return builder.sourceFile;
        }

        public static File getOutputFile(Builder builder) {
            return builder.outputFile;
        }

        public static CompressListener getListener(Builder builder) {
            return builder.listener;
        }
    }


    public static Builder builder(Context context) {
        return new Builder(context);
    }


    public static File compressFile(Compressor compressor, Context context) throws IOException {
        return compressor.compressImage(context);
    }

    public static void startCompression(Compressor compressor, Context context) {
        compressor.startThread(context);
    }
}
