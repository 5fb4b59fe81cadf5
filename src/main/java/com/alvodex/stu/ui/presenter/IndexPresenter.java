package com.alvodex.stu.ui.presenter;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.CourseHistoryDate;
import com.alvodex.stu.ui.commons.BaseIndexFragment;
import com.alvodex.stu.ui.fragment.IndexItemHistoryFragment;
import com.alvodex.stu.ui.fragment.IndexItemRecommendFragment;
import com.alvodex.stu.ui.view.IndexView;
import com.alvodex.stu.utils.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.api.CourseHistoryApi;
import app.network.RetrofitFactory;
import app.presenter2.CourseHistoryDateListToken;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fills the home pager: the recommended course, and one history page per learning date in front.
 */
public class IndexPresenter {
    public final IndexView view;
    public final CourseHistoryApi historyApi = new CourseHistoryApi();

    @Inject
    public IndexPresenter(IndexView view) {
        this.view = view;
    }

    public void loadCourses() {
        RetrofitFactory.getHostRetrofit().create(HttpApi.class).loadHomeCourseLearn(StudentApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(course -> {
                    List<BaseIndexFragment> pages = new ArrayList<>();
                    pages.add(IndexItemRecommendFragment.newInstance(0, JsonUtils.toJson(course)));
                    view.showCourses(0, pages, 1);
                }, throwable -> {
                    view.showErrorTip();
                    view.onError2(throwable);
                });
    }

    /**
     * The home course has no per-catalog variant, so any content reloads it.
     */
    public void reloadCourses(String content) {
        loadCourses();
    }

    /**
     * The dates come in one response, so the returned load count is 0 (nothing more to load).
     */
    public void loadHistory(int loadCount) {
        historyApi.getCourseHistoryDateList2(new StringCallback() {
            @Override
            public void success(String json) {
                view.hideLoading();
                List<CourseHistoryDate> dates = GsonU.getListByKey(json, "course_date", new CourseHistoryDateListToken(IndexPresenter.this).getType());
                List<BaseIndexFragment> pages = new ArrayList<>();
                if (dates != null) {
                    for (int i = dates.size() - 1; i >= 0; i--) {
                        pages.add(IndexItemHistoryFragment.newInstance(pages.size(), dates.get(i).getDate(), new ArrayList<>()));
                    }
                }
                view.prependCourses(pages.size(), pages, 0);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideLoading();
                view.onNetworkError(error);
            }
        });
    }

    public void onCoursesShown() {
        view.hideLoading();
    }
}
