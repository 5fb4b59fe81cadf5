/*
 * Supplies the injection graph with the course view passed in at construction. Whenever a
 * LessonCallback is requested, it builds a CoursePresenter9 from that view and a
 * ContentRepository.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter.LessonCallback;
import app.ui.contract.IntelligentPaperCourseView;
import app.api.ContentRepository;
import app.presenter2.CoursePresenter9;

@Module
public class AuthModule {
    public IntelligentPaperCourseView authConfig;

    public AuthModule(IntelligentPaperCourseView config) {
        authConfig=config;
    }

    @Provides
    public IntelligentPaperCourseView provideAuthConfig(){
        return authConfig;
    }

    /**
     * Each call constructs a new presenter; nothing is cached here.
     */
    @Provides
    public LessonCallback provideAuth(IntelligentPaperCourseView config,ContentRepository repository){
        return new CoursePresenter9(config,repository);
    }
}
