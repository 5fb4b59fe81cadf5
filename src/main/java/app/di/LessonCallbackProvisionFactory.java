/*
 * Creates a LessonCallback by resolving an IntelligentPaperCourseView and a ContentRepository from
 * their providers and passing both to AuthModule.provideAuth. get() forwards the stored module and
 * providers to the static provide method, which resolves the values. That method calls the checked
 * method, which invokes the module and null-checks the result. Nothing is cached, so every get()
 * resolves both providers again and asks the module for a new callback.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.ContentRepository;
import app.presenter.LessonCallback;
import app.ui.contract.IntelligentPaperCourseView;

public final class LessonCallbackProvisionFactory implements Factory<LessonCallback> {
    public final AuthModule module;
    public final Provider<IntelligentPaperCourseView> intelligentPaperCourseViewProvider;
    public final Provider<ContentRepository> contentRepositoryProvider;

    public LessonCallbackProvisionFactory(AuthModule module, Provider<IntelligentPaperCourseView> intelligentPaperCourseViewProvider, Provider<ContentRepository> contentRepositoryProvider) {
        this.module = module;
        this.intelligentPaperCourseViewProvider = intelligentPaperCourseViewProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
    }

    public static LessonCallbackProvisionFactory create(AuthModule module, Provider<IntelligentPaperCourseView> intelligentPaperCourseViewProvider, Provider<ContentRepository> contentRepositoryProvider) {
        return new LessonCallbackProvisionFactory(module, intelligentPaperCourseViewProvider, contentRepositoryProvider);
    }

    /**
     * The view provider is resolved first, then the repository provider, by Java's left-to-right
     * argument evaluation. An exception from either stops construction before the module runs.
     */
    public static LessonCallback provideLessonCallback(AuthModule module, Provider<IntelligentPaperCourseView> intelligentPaperCourseViewProvider, Provider<ContentRepository> contentRepositoryProvider) {
        return provideCheckedLessonCallback(module, intelligentPaperCourseViewProvider.get(), contentRepositoryProvider.get());
    }

    /**
     * Only the module's return value is null-checked here.
     */
    public static LessonCallback provideCheckedLessonCallback(AuthModule module, IntelligentPaperCourseView intelligentPaperCourseView, ContentRepository contentRepository) {
        LessonCallback lessonCallback = module.provideAuth(intelligentPaperCourseView, contentRepository);
        Preconditions.checkNotNull(lessonCallback, "Cannot return null from a non-@Nullable @Provides method");
        return lessonCallback;
    }

    @Override
    public LessonCallback get() {
        return provideLessonCallback(this.module, this.intelligentPaperCourseViewProvider, this.contentRepositoryProvider);
    }
}
