/*
 * Turns the response to a kindergarten achievement share request into a URL and share type for the
 * ShareTrackPresenter's view. Both outcomes hide the loading dialog first. A network failure also
 * shows an empty text and reports the error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;
import app.util.Logger;

public class ShareGrowthCallback extends StringCallback{

    private final ShareTrackPresenter presenter;

    public ShareGrowthCallback(ShareTrackPresenter shareTrackPresenter) {
        presenter=shareTrackPresenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.getView().hideLoadingDialog();
        presenter.getView().showText("");
        EventTracker.reportDebug("幼儿园我的成就失败");
        presenter.getView().onNetworkError(retrofitError);
    }

    @Override
    public void success(String s) {
        presenter.getView().hideLoadingDialog();
        String msg = BaseJson.getString(s, "msg");
        Logger.logInfo(" s  "+s);
        // Only a msg of exactly success passes url and share_type to showTextPair. Any other msg,
        // including a missing one, shows an empty text, just as a failure does.
        if (StringUtils.equals(msg, "success")) {
            EventTracker.reportDebug("幼儿园我的成就分享成功");
            String url= BaseJson.getString(s, "url");
            String share_type = BaseJson.getString(s, "share_type");
            Logger.logInfo("url="+url+"  type "+share_type);
            presenter.getView().showTextPair(url,share_type);
        }else{
            EventTracker.reportDebug("幼儿园我的成就分享成功  msg 问题");
            presenter.getView().showText("");
        }
    }
}
