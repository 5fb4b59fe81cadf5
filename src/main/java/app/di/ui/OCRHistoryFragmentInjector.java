package app.di.ui;

import com.alvodex.stu.ui.fragment.OCRHistoryFragment;

import app.presenter.LessonContract;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class OCRHistoryFragmentInjector implements MembersInjector<OCRHistoryFragment> {
    public final Provider<LessonContract> presenterProvider;

    public OCRHistoryFragmentInjector(Provider<LessonContract> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OCRHistoryFragment> create(Provider<LessonContract> presenterProvider) {
        return new OCRHistoryFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OCRHistoryFragment instance) {
        injectDatabase(instance, presenterProvider.get());
    }

    public static void injectDatabase(OCRHistoryFragment instance, LessonContract presenter) {
        instance.presenter = presenter;
    }
}
