/*
 * Observer for RankCoursePresenter's rank-detail stream. Each emission shows the pageList given at
 * construction as chart series, while the emitted maps are not read; completion hides the loading
 * dialog, and an error hides it, reports it, passes null series and logs a debug message.
 */
package app.presenter2;

import com.alvodex.stu.model.RankCourseLevelDetail;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observer;
import app.util.EventTracker;

public class RankDetailSubscriber implements
        Observer<ArrayList<HashMap<RankCourseLevelDetail,
                ArrayList<RankCourseLevelDetail>>>> {
  public final RankCoursePresenter presenter;
  /**
   * The list is kept by reference, so later changes by its owner appear when onNext shows it.
   */
  public final ArrayList pageList;


  public RankDetailSubscriber(RankCoursePresenter presenter, ArrayList pageList) {
    this.presenter = presenter;
    this.pageList = pageList;
  }

  @Override
  public void onCompleted() {
    presenter.view.hideLoadingDialog();
  }

  @Override
  public void onError(Throwable e) {
    presenter.view.hideLoadingDialog();
    presenter.view.onError2(e);
    presenter.view.showChartSeries(null);
    EventTracker.reportDebug("获取等级排行页面数据失败 " + e.toString());
  }

  @Override
  public void onNext(ArrayList<HashMap<RankCourseLevelDetail,
          ArrayList<RankCourseLevelDetail>>> maps) {
    presenter.view.showChartSeries(pageList);
  }
}
