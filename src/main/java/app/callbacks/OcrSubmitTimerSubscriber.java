package app.callbacks;

import com.alvodex.stu.model.OCRSubmitImage;
import com.alvodex.stu.service.OCRSubmitImgService;

import app.util.OcrImageStore;

import rx.Subscriber;

/**
 * On each tick submits the next image not yet sent; with none pending it waits for the next round.
 */
public class OcrSubmitTimerSubscriber extends Subscriber<Long> {
    public final OCRSubmitImgService service;

    public OcrSubmitTimerSubscriber(OCRSubmitImgService service) {
        this.service = service;
    }

    @Override
    public void onNext(Long tick) {
        OCRSubmitImage image = OcrImageStore.nextPending();
        if (image == null) {
            // nothing taken yet: look again on the next round; the screens that took the photos stop the service
            service.scheduleSubmit();
            return;
        }
        service.imagePath = image.getLocalUrl();
        service.startSubmit();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        service.stopSelf();
    }
}
