/*
 * Dagger component for OCRHistoryFragment that draws only on OcrPaperModule, without AppComponent.
 * It injects the fragment and exposes LessonContract, OcrPaperView and OcrPaperService from the
 * same graph.
 */
package app.di.ui;

import com.alvodex.stu.ui.fragment.OCRHistoryFragment;

import dagger.Component;

import app.api.course.OcrPaperService;
import app.di.factory.OcrPaperModule;
import app.presenter.LessonContract;
import app.ui.contract.OcrPaperView;
import inject.scope.RuntimeScope;

/*
  * {@link OCRHistoryFragment}
  * OCR记录组件
  */
@Component(modules = OcrPaperModule.class)
@RuntimeScope
public interface OCRHistoryComponent {

    /**
     * 注入.
     * @param fragment fragment
     */
    void inject(OCRHistoryFragment fragment);

    LessonContract getPresenter();

    OcrPaperView getRepository();

    OcrPaperService getView();
}
