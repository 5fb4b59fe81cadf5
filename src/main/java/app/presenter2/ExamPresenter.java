/*
 * Stores a BlankView and a CourseService as public fields; it defines no methods of its own beyond
 * what BasePresenter gives.
 */
package app.presenter2;

import app.api.course.CourseService;
import app.core.speech.BasePresenter;
import app.presenter.BaseLessonView;
import app.ui.contract.BlankView;

public class ExamPresenter extends BasePresenter implements BaseLessonView {
    public BlankView view;
    public CourseService model;


    public ExamPresenter(BlankView view, CourseService model) {
        this.view = view;
        this.model = model;
    }


}
