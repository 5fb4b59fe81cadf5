/*
 * Delivers a fetched course to the home view. Both outcomes first hide the loading dialog, then
 * pass on either the course or the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.MainWeekBean;

public class CourseBeanCallback extends GsonCallback<MainWeekBean.WeekPlanBean.PlanBean.CoursesBean> {
    /**
     * Despite the name, this holds the HomePresenter, and getViewCallback reaches its view.
     */
    public final HomePresenter view;

    public CourseBeanCallback(HomePresenter view) {
        this.view = view;
    }

    @Override
    public void success(MainWeekBean.WeekPlanBean.PlanBean.CoursesBean data) {
        HomePresenter.getViewCallback(view).hideLoadingDialog();
        HomePresenter.getViewCallback(view).onCourseFetched(data);
    }

    @Override
    public void failure(RetrofitError error) {
        HomePresenter.getViewCallback(view).hideLoadingDialog();
        HomePresenter.getViewCallback(view).onNetworkError(error);
    }
}
