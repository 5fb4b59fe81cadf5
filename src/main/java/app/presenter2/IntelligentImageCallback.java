/*
 * Handles the reply to a photo submission, which GsonCallback delivers as an IntelligentImageBean.
 * Both outcomes log a debug event and close the loading dialog. Success shows the image result,
 * while failure reports the network error and then calls onImageFailed.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.IntelligentImageBean;

import app.util.EventTracker;

public class IntelligentImageCallback extends GsonCallback<IntelligentImageBean> {
  public final WordListPresenter presenter;

  public IntelligentImageCallback(WordListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void success(IntelligentImageBean intelligentImageBean) {
    EventTracker.reportDebug("智能三件套，提交照片成功");
    presenter.view.hideLoadingDialog();
    presenter.view.showIntelligentImage(intelligentImageBean);
  }

  @Override public void failure(RetrofitError error) {
    EventTracker.reportDebug("智能三件套，提交照片失败");
    presenter.view.onNetworkError(error);
    presenter.view.hideLoadingDialog();
    presenter.view.onImageFailed();
  }
}
