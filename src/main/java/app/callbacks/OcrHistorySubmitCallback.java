package app.callbacks;

import com.alvodex.stu.service.OCRSubmitImgService;

import app.util.Logger;
import image.compress.CompressListener;

import java.io.File;

/**
 * Submits the compressed page for the paper in history; a compression error reschedules the submission.
 */
public class OcrHistorySubmitCallback implements CompressListener {
    public final OCRSubmitImgService service;

    public OcrHistorySubmitCallback(OCRSubmitImgService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(File file) {
        service.presenter.submitPicture(file.getAbsolutePath(), service.history.getPaper_id(), service.submitId);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logInfo("throwable  " + throwable.getMessage());
        service.scheduleSubmit();
    }

    @Override
    public void onStart() {
        Logger.logInfo("  onStart  ");
    }
}
