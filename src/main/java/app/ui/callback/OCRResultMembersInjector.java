/*
 * Dagger members injector for the OCR result activity. Each injectMembers call takes a value from
 * the provider and stores it in the activity's presenter field through the static setter, which
 * can also be called on its own.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.OCRResultActivity;

import dagger.MembersInjector;

import app.presenter.TextHandlerView;

import javax.inject.Provider;

public final class OCRResultMembersInjector implements MembersInjector<OCRResultActivity> {
    public final Provider<TextHandlerView> provider;

    public OCRResultMembersInjector(Provider<TextHandlerView> provider) {
        this.provider = provider;
    }

    public static MembersInjector<OCRResultActivity> create(Provider<TextHandlerView> service) {
        return new OCRResultMembersInjector(service);
    }

    @Override
    public void injectMembers(OCRResultActivity activity) {
        injectOcrService(activity, provider.get());
    }

    public static void injectOcrService(OCRResultActivity activity, TextHandlerView service) {
        activity.presenter = service;
    }
}
