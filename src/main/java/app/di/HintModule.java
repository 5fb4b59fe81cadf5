/*
 * Dagger module that supplies the HintView2 given at construction and a new LessonCourseRepository
 * per request. It builds a CoursePresenter7 from both and binds it as CourseInfoCallback.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.LessonCourseRepository;
import app.presenter.CourseInfoCallback;
import app.presenter2.CoursePresenter7;
import app.ui.contract.HintView2;

@Module
public class HintModule {

    public HintView2 view;


    public HintModule(HintView2 view) {
        this.view = view;
    }

    /**
     * Dagger fills v from provideHintView and repository from provideLessonCourseRepository below.
     */
    @Provides
    public CourseInfoCallback provideCourseInfoCallback(HintView2 v, LessonCourseRepository repository) {
        return new CoursePresenter7(v, repository);
    }


    @Provides
    public HintView2 provideHintView() {
        return view;
    }

    @Provides
    public LessonCourseRepository provideLessonCourseRepository() {
        return new LessonCourseRepository();
    }

}
