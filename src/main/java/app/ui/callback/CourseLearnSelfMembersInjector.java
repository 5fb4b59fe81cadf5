/*
 * Dagger members injector for a CourseLearnSelfActivity that puts an UploadRecordView into its
 * presenter field and a PreferenceU into its preferences field. injectMembers asks each provider
 * once per call and hands the values to the two static setters.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.CourseLearnSelfActivity;

import dagger.MembersInjector;

import app.presenter.UploadRecordView;

import javax.inject.Provider;

public final class CourseLearnSelfMembersInjector implements MembersInjector<CourseLearnSelfActivity> {

    private final Provider<UploadRecordView> repositoryProvider;
    private final Provider<PreferenceU> preferenceProvider;

    public CourseLearnSelfMembersInjector(Provider<UploadRecordView> repositoryProvider,
            Provider<PreferenceU> preferenceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferenceProvider = preferenceProvider;
    }

    /**
     * Factory with the same argument order as the constructor: UploadRecordView provider first,
     * PreferenceU provider second.
     */
    public static MembersInjector<CourseLearnSelfActivity> create(
            Provider<UploadRecordView> repositoryProvider, Provider<PreferenceU> preferenceProvider) {
        return new CourseLearnSelfMembersInjector(repositoryProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(CourseLearnSelfActivity instance) {
        // presenter is set before preferences; if the first provider throws, preferences is never
        // assigned.
        injectRepository(instance, repositoryProvider.get());
        injectPreferences(instance, preferenceProvider.get());
    }

    /**
     * The name says repository, but the value lands in the presenter field.
     */
    public static void injectRepository(CourseLearnSelfActivity instance,
            UploadRecordView presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreferences(CourseLearnSelfActivity instance,
            PreferenceU preference) {
        // Parameter is preference, field is preferences; both are public activity fields written
        // from this package.
        instance.preferences = preference;
    }
}
