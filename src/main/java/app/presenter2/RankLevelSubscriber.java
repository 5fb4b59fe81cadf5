/*
 * Observer for one page of level ranking: each non-null RankCourseLevel is turned into a map by
 * RankCoursePresenter.buildLevelMap for the given class and shown with loadMore passed through.
 */
package app.presenter2;

import com.alvodex.stu.model.RankCourseLevel;
import com.alvodex.stu.model.UserClass;

import java.util.HashMap;

import rx.Observer;
import app.util.EventTracker;

public class RankLevelSubscriber implements Observer<RankCourseLevel> {
  public final RankCoursePresenter presenter;
  public final UserClass userClass;
  public final boolean loadMore;

  public RankLevelSubscriber(
          RankCoursePresenter presenter, UserClass userClass, boolean loadMore
  ) {
    this.presenter = presenter;
    this.userClass = userClass;
    this.loadMore = loadMore;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    // An error only reports and logs; the chart is not updated.
    presenter.view.onError2(e);
    EventTracker.reportDebug("获取等级排行下一个页面数据失败 " + e.toString());
  }

  @Override
  public void onNext(RankCourseLevel rankCourseLevel) {
    if (null != rankCourseLevel) {
      HashMap rankCourses;
      rankCourses = RankCoursePresenter.buildLevelMap(presenter, rankCourseLevel, userClass);
      presenter.view.showChartData(rankCourses, loadMore);
    } else {
      // A null emission still updates the view, with an empty map and the same loadMore flag.
      EventTracker.reportDebug("获取等级排行页面数据为空 ");
      HashMap rankCourses
              = new HashMap<>();
      presenter.view.showChartData(rankCourses, loadMore);
    }
  }
}
