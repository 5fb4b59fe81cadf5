/*
 * Body of the background thread that Compressor.startCompression starts. It posts MSG_START,
 * compresses sourceFile into outputFile with ImageCompressor, then posts MSG_SUCCESS with the
 * result file, or MSG_ERROR with the IOException. Every message goes to the compressor's
 * main-looper Handler, so the listener callbacks run on the main thread.
 */
package image.compress;

import java.io.File;
import java.io.IOException;

public class CompressTask implements Runnable {
    public final Compressor compressor;

    public CompressTask(Compressor compressor) {
        this.compressor = compressor;
    }

    @Override
    public void run() {
        try {
            compressor.handler.sendMessage(compressor.handler.obtainMessage(Compressor.MSG_START));
            ImageCompressor imageCompressor = new ImageCompressor(compressor.sourceFile, compressor.outputFile);
            File resultFile = imageCompressor.compress();
            compressor.handler.sendMessage(compressor.handler.obtainMessage(Compressor.MSG_SUCCESS, resultFile));
        } catch (IOException e) {
            compressor.handler.sendMessage(compressor.handler.obtainMessage(Compressor.MSG_ERROR, e));
        }
    }
}
