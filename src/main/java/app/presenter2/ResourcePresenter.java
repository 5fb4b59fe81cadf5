/*
 * Presenter that only stores the NoOpView and ExamService passed to its constructor in public
 * fields, declaring no methods of its own.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.LessonView;
import app.ui.contract.NoOpView;
import app.api.course.ExamService;

public class ResourcePresenter extends BasePresenter implements LessonView {
    public NoOpView model;
    public ExamService resourceLoader;

    public ResourcePresenter(NoOpView model, ExamService resourceLoader) {
        this.model = model;
        this.resourceLoader = resourceLoader;
    }

}
