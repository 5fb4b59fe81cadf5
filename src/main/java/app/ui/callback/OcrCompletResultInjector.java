/*
 * Dagger members injector for the OCR result activity. injectMembers obtains a LoadingView2 from
 * its provider and gives it to the static injectPresenter, which stores it in the activity's
 * public presenter field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.OCRCompletResultActivity;

import dagger.MembersInjector;

import app.presenter.LoadingView2;

import javax.inject.Provider;

public final class OcrCompletResultInjector implements MembersInjector<OCRCompletResultActivity> {
    public final Provider<LoadingView2> presenterProvider;

    public OcrCompletResultInjector(Provider<LoadingView2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OCRCompletResultActivity> create(Provider<LoadingView2> presenterProvider) {
        return new OcrCompletResultInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OCRCompletResultActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The activity only holds the presenter after this runs, so it must happen before the
     * presenter is used.
     */
    public static void injectPresenter(OCRCompletResultActivity instance, LoadingView2 presenter) {
        instance.presenter = presenter;
    }
}
