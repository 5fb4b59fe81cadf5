/*
 * Standalone share callback that takes a title, content, image URL, URL, path and file paths, plus
 * a download failure signal.
 */
package app.ui.contract;

import java.util.List;

public interface ShareCallback {

    public void share(String title, String content, String imgUrl, String url, String path, List<String> filePath);

    public void onDownloadFailed();
}
