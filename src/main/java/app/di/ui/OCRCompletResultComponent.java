package app.di.ui;

import com.alvodex.stu.ui.activity.OCRCompletResultActivity;

import dagger.Component;

import app.api.course.OcrCompleteService;
import app.di.component.AppComponent;
import app.di.factory.CourseOcrModule;
import app.presenter.LoadingView2;
import app.ui.contract.CourseOcrView;
import inject.scope.RuntimeScope;

/*
  * {@link com.alvodex.stu.ui.activity.OCRCompletResultActivity}
  * OCR查询完整结果组件
  */
@Component(dependencies = AppComponent.class, modules = {CourseOcrModule.class})
@RuntimeScope
public interface OCRCompletResultComponent {

    /**
     * 注入
     * @param activity activity
     */
    void inject(OCRCompletResultActivity activity);

    // Supplied through CourseOcrModule. An AppComponent must also be provided when
    // building, because it is a declared dependency.
    LoadingView2 getPresenter();

    CourseOcrView getRepository();

    OcrCompleteService getView();
}
