package g.q.media;

import android.net.Uri;

/**
 * 媒体扫描的监听器。
 */
public interface MediaScanListener
{

    /**
     * 文件扫描完毕了。
     */
    void onFileScanned(String path, Uri uri);

    /**
     * 扫描所有结束了。
     */
    void onScanFinished(String[] paths);

}
