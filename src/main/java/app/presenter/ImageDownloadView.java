/*
 * Has no parent interface. One method pairs a DLTask with ImageView and ProgressBar widgets, and
 * handle takes a single string.
 */
package app.presenter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.selvonia.commons.http.model.DLTask;

public interface ImageDownloadView {
    public void loadImage(DLTask task, ImageView imageView, ProgressBar progressBar);
    public void handle(String url);
}
