/*
 * Receives the course catalog stream for KinderHomePresenter. A non-empty list is written as JSON
 * to cacheFileName and then shown. An empty list calls KinderHomePresenter.loadTaskList with the
 * same file name instead. An error does the same after showing and logging the error.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.CourseCatalogBean;

import java.util.List;

import rx.Observer;

import app.util.EventTracker;
import app.util.FileUtil;

public class CourseCatalogObserver implements Observer<List<CourseCatalogBean>> {
    public final KinderHomePresenter presenter;
    public final String cacheFileName;

    public CourseCatalogObserver(KinderHomePresenter presenter, String cacheFileName) {
        this.presenter = presenter;
        this.cacheFileName = cacheFileName;
    }

    /**
     * Nothing is done on completion; every result is handled in onNext or onError.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.onError2(e);
        KinderHomePresenter.loadTaskList(presenter, cacheFileName);
        EventTracker.reportDebug("幼儿园自主学习：获取课程分类失败：" + e.toString());
    }

    @Override
    public void onNext(List<CourseCatalogBean> beans) {
        if (ListU.notEmpty(beans)) {
            // The cache is refreshed only from a non-empty list, so an empty reply never
            // overwrites what was stored before.
            FileUtil.writeDataToFile(cacheFileName, GsonU.string(beans));
            presenter.view.showCourseCatalog(beans);
        } else {
            KinderHomePresenter.loadTaskList(presenter, cacheFileName);
        }
    }
}
