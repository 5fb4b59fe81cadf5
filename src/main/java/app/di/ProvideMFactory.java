/*
 * Dagger Factory for LessonCallback2: it keeps a LessonModule plus providers for MentorView,
 * PhoneBindApi and SchoolMentorRepository, and on each get resolves all three and hands them to
 * the module's provideLessonCallback. The result is checked for null before it is returned.
 */
package app.di;

import javax.inject.Provider;

import app.api.PhoneBindApi;
import app.api.SchoolMentorRepository;
import app.presenter.LessonCallback2;
import app.ui.contract.MentorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMFactory implements Factory<LessonCallback2> {
    public static ProvideMFactory create(LessonModule module, Provider<MentorView> mentorViewProvider, Provider<PhoneBindApi> phoneBindApiProvider, Provider<SchoolMentorRepository> schoolMentorRepositoryProvider) {
        return new ProvideMFactory(module, mentorViewProvider, phoneBindApiProvider, schoolMentorRepositoryProvider);
    }

    public static LessonCallback2 provideProxy(LessonModule instance, Provider<MentorView> mentorView, Provider<PhoneBindApi> bindApi, Provider<SchoolMentorRepository> repository) {
        // Java evaluates arguments left to right, so mentorView.get runs first, then bindApi.get,
        // then repository.get; a provider that throws stops the later ones from being called.
        return ProvideMFactory.provideChecked(instance, mentorView.get(), bindApi.get(), repository.get());
    }

    public static LessonCallback2 provideChecked(LessonModule instance, MentorView mentorView, PhoneBindApi bindApi, SchoolMentorRepository repository) {
        // Throws NullPointerException with this message if provideLessonCallback returns null.
        return Preconditions.checkNotNull(instance.provideLessonCallback(mentorView, bindApi, repository), "Cannot return null from a non-@Nullable @Provides method");
    }

    public final LessonModule module;
    /**
     * These fields are final and set once; the providers are read on every get, not at
     * construction.
     */
    public final Provider<MentorView> mentorViewProvider;
    public final Provider<PhoneBindApi> phoneBindApiProvider;
    public final Provider<SchoolMentorRepository> schoolMentorRepositoryProvider;

    public ProvideMFactory(LessonModule module, Provider<MentorView> mentorViewProvider, Provider<PhoneBindApi> phoneBindApiProvider, Provider<SchoolMentorRepository> schoolMentorRepositoryProvider) {
        this.module = module;
        this.mentorViewProvider = mentorViewProvider;
        this.phoneBindApiProvider = phoneBindApiProvider;
        this.schoolMentorRepositoryProvider = schoolMentorRepositoryProvider;
    }

    @Override
    public LessonCallback2 get() {
        return provideProxy(module, mentorViewProvider, phoneBindApiProvider, schoolMentorRepositoryProvider);
    }
}
