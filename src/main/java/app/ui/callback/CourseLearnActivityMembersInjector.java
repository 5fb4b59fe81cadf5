/*
 * Dagger members injector that sets three fields of a CourseLearnActivity from three providers: an
 * UploadView into learnRepository, a PreferenceU into preference and a ShareManager into
 * learnPresenter. injectMembers pulls one value from each provider and hands it to the matching
 * static setter.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.CourseLearnActivity;

import dagger.MembersInjector;

import app.presenter.UploadView;
import app.presenter.ShareManager;

import javax.inject.Provider;

public final class CourseLearnActivityMembersInjector implements MembersInjector<CourseLearnActivity> {

    private final Provider<UploadView> repositoryProvider;
    private final Provider<PreferenceU> preferenceProvider;
    private final Provider<ShareManager> courseStoreProvider;

    public CourseLearnActivityMembersInjector(Provider<UploadView> repositoryProvider,
            Provider<PreferenceU> preferenceProvider,
            Provider<ShareManager> courseStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferenceProvider = preferenceProvider;
        this.courseStoreProvider = courseStoreProvider;
    }

    /**
     * Static factory taking the providers in the same order as the constructor: UploadView,
     * PreferenceU, ShareManager.
     */
    public static MembersInjector<CourseLearnActivity> create(
            Provider<UploadView> repositoryProvider, Provider<PreferenceU> preferenceProvider,
            Provider<ShareManager> courseStoreProvider) {
        return new CourseLearnActivityMembersInjector(repositoryProvider, preferenceProvider,
                courseStoreProvider);
    }

    @Override
    public void injectMembers(CourseLearnActivity instance) {
        // Setters run in this order; if a provider throws, fields set before it stay set and later
        // ones are left untouched.
        injectRepository(instance, repositoryProvider.get());
        injectPreferences(instance, preferenceProvider.get());
        injectCourseStore(instance, courseStoreProvider.get());
    }

    public static void injectRepository(CourseLearnActivity instance,
            UploadView learnRepository) {
        // Every field written here lives on the activity in another package, so each must be
        // public.
        instance.learnRepository = learnRepository;
    }

    public static void injectPreferences(CourseLearnActivity instance,
            PreferenceU preference) {
        instance.preference = preference;
    }

    /**
     * Despite the method and parameter names, the ShareManager is stored in the learnPresenter
     * field.
     */
    public static void injectCourseStore(CourseLearnActivity instance,
            ShareManager courseStore) {
        instance.learnPresenter = courseStore;
    }
}
