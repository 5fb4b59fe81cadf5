/*
 * Observer that shows textbook data on the owning presenter's view. On error it passes the error
 * on and then shows null data.
 */
package app.presenter2;

import com.alvodex.stu.model.TextBookShowData;

import app.util.EventTracker;
import rx.Observer;

/**
 * 教材
 */
public class TextBookSubscriber implements Observer<TextBookShowData> {

  public final TodayTaskPresenter owner;

  public TextBookSubscriber(TodayTaskPresenter todayTaskPresenter) {
    owner = todayTaskPresenter;
  }

  @Override public void onCompleted() {

  }

  /**
   * The error is reported first, and then null is shown so the view can leave the textbook area
   * empty.
   */
  @Override public void onError(Throwable e) {
    EventTracker.reportDebug("获取教材失败");
    owner.view.onError2(e);
    // The cast fixes the argument type, so the TextBookShowData version of showTextBook is called.
    owner.view.showTextBook((TextBookShowData) null);
  }

  @Override public void onNext(TextBookShowData textBookBean) {
    owner.view.showTextBook(textBookBean);
  }
}
