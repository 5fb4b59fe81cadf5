/*
 * Binds the LanguageItemView given at construction and combines it with an
 * InternationalCourseRepository from the graph. The result is a ToggleStateCallback backed by a
 * new LessonPresenter.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.InternationalCourseRepository;
import app.presenter.ToggleStateCallback;
import app.presenter2.LessonPresenter;
import app.ui.contract.LanguageItemView;

@Module
public class LanguageItemModule {
    public LanguageItemView source;

    public LanguageItemModule(LanguageItemView source) {
        this.source = source;
    }

    @Provides
    public LanguageItemView provideSource(){
        return source;
    }

    @Provides
    public ToggleStateCallback provideToggleStateCallback(LanguageItemView view,InternationalCourseRepository helper){
        return new LessonPresenter(view,helper);
    }
}
