package app.callbacks;

import com.alvodex.stu.model.OCRAiSubmitImage;
import com.alvodex.stu.service.OCRAiSubmitImgService;

import app.util.OcrStatusChecker;

import rx.Subscriber;

/**
 * On each tick submits the next image not yet sent; with none left the service stops.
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
            service.stopSelf();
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
