/*
 * Image sharing callbacks, extending ErrorView. They cover download progress, showing a Bitmap,
 * sharing or saving by file path, share completion or failure, an award claim and share content.
 * Several of them carry an int type alongside.
 */
package app.ui.contract;

import android.graphics.Bitmap;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.ClaimAwardResult;

public interface ImageShareView extends ErrorView {
    public void onDownloadProgress(long current, long max, int percent);
    public void showShareImage(Bitmap bitmap, int type);
    public void onShareFinished();
    public void onShareFailed(int type);
    public void shareImage(String path, int type);
    public void onAwardClaimed(ClaimAwardResult detail,String message);

    public void onImageSaved(String path, int type);

    public void showShareContent(String title, String text, String shareImages);
}
