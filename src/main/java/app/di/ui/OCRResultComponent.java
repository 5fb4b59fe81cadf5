/*
 * Contract for OCRResultActivity's component, with OCRResultModule as its only module.
 * OCRResultComponentImpl implements it by hand, injecting a TextHandlerView presenter and
 * returning OcrResultView and OcrResultService from the provision methods.
 */
package app.di.ui;

import com.alvodex.stu.ui.activity.OCRResultActivity;

import dagger.Component;

import app.api.course.OcrResultService;
import app.di.factory.OCRResultModule;
import app.presenter.TextHandlerView;
import app.ui.contract.OcrResultView;
import inject.scope.RuntimeScope;

/*
  * {@link com.alvodex.stu.ui.activity.OCRResultActivity}
  * OCR查询结果组件
  */
@Component(modules = {OCRResultModule.class})
@RuntimeScope
public interface OCRResultComponent {

    /**
     * 注入.
     * @param mainActivity mainActivity
     */
    void inject(OCRResultActivity mainActivity);

    TextHandlerView getPresenter();

    OcrResultView getRepository();

    OcrResultService getView();
}
