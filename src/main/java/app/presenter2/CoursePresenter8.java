/*
 * Presenter that holds just the view and the CourseApi8 repository passed to its constructor and
 * declares no methods of its own.
 */
package app.presenter2;

import app.api.CourseApi8;
import app.core.speech.BasePresenter;
import app.presenter.EmptyMarker;
import app.ui.contract.EmptyBaseView;

public class CoursePresenter8 extends BasePresenter implements EmptyMarker {

    public CourseApi8 repository;
    public EmptyBaseView view;

    public CoursePresenter8(EmptyBaseView view, CourseApi8 repository) {
        this.view = view;
        this.repository = repository;
    }

}
