/*
 * Extends ErrorView with a callback for an OCRResult and two that load a picture, given as a
 * String, into an ImageView. Each of the two also takes a ProgressBar; one loads a thumbnail and
 * the other a full image.
 */
package app.ui.contract;

import android.widget.ImageView;
import android.widget.ProgressBar;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.OCRResult;

public interface OcrView extends ErrorView{
    void showOcrResult(OCRResult ocrResult);

    void loadThumbnail(ImageView ivThumbnail, String firstPic, ProgressBar progressBar);

    void loadImage(ImageView ivPhoto, String imageUrl, ProgressBar progressBar);
}
