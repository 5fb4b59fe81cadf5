/*
 * Dagger members injector that assigns a StudyView from the provider to the presenter field of an
 * IntelligentResultActivity.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.IntelligentResultActivity;

import dagger.MembersInjector;

import app.presenter.StudyView;

import javax.inject.Provider;

public final class IntelligentResultMembersInjector implements MembersInjector<IntelligentResultActivity> {

    private final Provider<StudyView> presenterProvider;

    public IntelligentResultMembersInjector(Provider<StudyView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Factory returning the injector through its interface; identical in effect to the
     * constructor.
     */
    public static MembersInjector<IntelligentResultActivity> create(
            Provider<StudyView> presenterProvider) {
        return new IntelligentResultMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(IntelligentResultActivity instance) {
        // A new get() per injection; the provider's scope decides whether activities share the
        // same StudyView.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(IntelligentResultActivity instance,
            StudyView presenter) {
        // Direct write into a public field of the activity.
        instance.presenter = presenter;
    }
}
