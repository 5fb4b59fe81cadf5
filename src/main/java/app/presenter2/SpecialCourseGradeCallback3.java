/*
 * Gson callback that passes the special-course grade to the KinderHomePresenter's view, and on
 * failure reports the error and passes null.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.SpecialCourseGradeBean;

public class SpecialCourseGradeCallback3 extends GsonCallback<SpecialCourseGradeBean> {

    public final KinderHomePresenter presenter;

    public SpecialCourseGradeCallback3(KinderHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(SpecialCourseGradeBean bean) {
        this.presenter.view.showSpecialCourseGrade(bean);

    }

    @Override
    public void failure(RetrofitError error) {
        this.presenter.view.onNetworkError(error);
        // The view is also given null after a failure, so showSpecialCourseGrade must accept a
        // missing bean. The cast gives the null the parameter's type.
        this.presenter.view.showSpecialCourseGrade( (SpecialCourseGradeBean) null);
    }
}
