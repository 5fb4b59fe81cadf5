/*
 * Passes the content view to ReciteSentencePresenter and also keeps it in its own field for the
 * CourseContract2 side.
 */
package app.presenter2;

import app.base.presenter.ReciteSentencePresenter;
import app.presenter.CourseContract2;
import app.ui.contract.BaseContentView;

public class CoursePresenter5 extends ReciteSentencePresenter implements CourseContract2{
    public BaseContentView contentView;

    public CoursePresenter5(BaseContentView view) {
        super(view);
        this.contentView = view;
    }
}
