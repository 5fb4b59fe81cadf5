/*
 * Reads an IntelligentPaperCourseView from AuthModule.provideAuthConfig() and hands it to Dagger
 * after a null check. Because Factory extends Provider, an instance fits the view-provider slot of
 * LessonCallbackProvisionFactory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.IntelligentPaperCourseView;

public final class IntelligentPaperCourseViewDirectFactory implements Factory<IntelligentPaperCourseView> {
    public final AuthModule module;


    public IntelligentPaperCourseViewDirectFactory(AuthModule module) {
        this.module = module;
    }

    public static IntelligentPaperCourseViewDirectFactory create(AuthModule module) {
        return new IntelligentPaperCourseViewDirectFactory(module);
    }

    public static IntelligentPaperCourseView provideIntelligentPaperCourseView(AuthModule module) {
        return provideCheckedIntelligentPaperCourseView(module);
    }

    /**
     * The module's result is returned as is. A null makes Preconditions.checkNotNull throw
     * NullPointerException before any caller sees it.
     */
    public static IntelligentPaperCourseView provideCheckedIntelligentPaperCourseView(AuthModule module) {
        IntelligentPaperCourseView intelligentPaperCourseView = module.provideAuthConfig();
        Preconditions.checkNotNull(intelligentPaperCourseView, "Cannot return null from a non-@Nullable @Provides method");
        return intelligentPaperCourseView;
    }

    @Override
    public IntelligentPaperCourseView get() {
        return provideIntelligentPaperCourseView(this.module);
    }
}
