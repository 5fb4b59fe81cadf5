package app.callbacks;

import com.alvodex.stu.model.OCRAiSubmitImage;
import com.alvodex.stu.service.OCRAiSubmitImgService;

import app.util.OcrStatusChecker;

import rx.Subscriber;

/**
 * On each tick submits the next image not yet sent; with none pending it waits for the next round.
 */
public class OcrAiSubmitTimerSubscriber extends Subscriber<Long> {
    public final OCRAiSubmitImgService service;

    public OcrAiSubmitTimerSubscriber(OCRAiSubmitImgService service) {
        this.service = service;
    }

    @Override
    public void onNext(Long tick) {
        OCRAiSubmitImage image = OcrStatusChecker.getPendingSubmit();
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
