/*
 * Feeds file paths to the platform media scanner and reports progress to an optional listener.
 * startScan stores the paths and opens the connection. Once connected, each path is submitted with
 * a MIME type guessed from its extension. Each completion callback bumps the shared scannedCount.
 * When it reaches the number of pending paths, the connection is closed, the counter reset and
 * onScanFinished called, so the instance can scan again.
 */
package g.q.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.List;

/**
 * 媒体扫描器。
 */
public class MediaScanner
        implements MediaScannerConnection.MediaScannerConnectionClient
{

    /* 媒体扫描器的连接 */
    public MediaScannerConnection connection;
    /* 媒体扫描器的监听器 */
    public MediaScanListener listener;
    /* 待扫描的文件集合 */
    public String[] pendingPaths;
    /* 已扫描的文件的数量 */
    public int scannedCount = 0;

    /**
     * 构造函数。
     */
    public MediaScanner(Context context)
    {
        this(context, null);
    }

    /**
     * 构造函数。
     */
    public MediaScanner(Context context, MediaScanListener listener)
    {
        // Uses the application context, so the connection is tied to the application and not to
        // the passed-in context.
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        this.listener = listener;
    }

    /**
     * 判断扫描器是否已经连接上了。
     */
    public boolean isConnected()
    {
        return connection.isConnected();
    }

    /**
     * 扫描单个路径。
     */
    public void scanPath(String path)
    {
        startScan(new String[]{ path });
    }

    /**
     * 扫描多个路径。
     *
     * @param paths 路径。
     */
    public void scanPaths(List<String> paths)
    {
        String[] temp = new String[paths.size()];
        startScan(paths.toArray(temp));
    }

    /**
     * 开始扫描。
     */
    public void startScan(String[] paths)
    {
        // A live connection means a scan is still under way; starting another would replace
        // pendingPaths in the middle of it.
        if (isConnected())
            throw new RuntimeException("The scanner is running.");

        pendingPaths = paths;
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected()
    {
        // With null or no paths nothing is submitted, so no completion callbacks would arrive; the
        // connection is closed and the finish reported here instead.
        if (pendingPaths != null && pendingPaths.length > 0)
        {
            for (String path : pendingPaths)
            {
                // An unknown or missing extension gives a null MIME type, which is passed on as
                // is; for example "a/b.jpg" gives "jpg" and then "image/jpeg".
                String extension = MimeTypeMap.getFileExtensionFromUrl(path);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                connection.scanFile(path, mimeType);
            }
        }
        else
        {
            // 没有待扫描的文件，断开连接。
            connection.disconnect();

            // 扫描完毕的回调。
            if (listener != null)
                listener.onScanFinished(pendingPaths);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        if (listener != null)
            listener.onFileScanned(path, uri);

        // With 3 pending paths, the third completion closes the connection and fires
        // onScanFinished.
        if (++scannedCount == pendingPaths.length)
        {
            // 断开连接。
            connection.disconnect();

            // 置零。
            scannedCount = 0;

            // 扫描完毕的回调。
            if (listener != null)
                listener.onScanFinished(pendingPaths);
        }

    }

}
