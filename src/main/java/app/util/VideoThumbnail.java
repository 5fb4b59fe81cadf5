/*
 * Grabs one frame from a local video file as a Bitmap, returning null when the path does not
 * exist.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;

public class VideoThumbnail {


    public static Bitmap extractFrame(String url) {
        File file=new File(url);
        if (!file.exists())
            return null;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(url);

            //时间可以设置
            return retriever.getFrameAtTime(1000);
        } finally {
            try {
                // Release runs whether or not extraction throws, and its own errors are swallowed
                // so they cannot replace the returned frame.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

}
