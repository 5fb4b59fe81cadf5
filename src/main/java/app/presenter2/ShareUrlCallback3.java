/*
 * Fetches a share URL. When the reply's "msg" is "success", it hands the "url" and the share
 * target fixed at construction to showShareTo; any other msg shows nothing. The loading dialog is
 * hidden on both success and failure, and failures are reported to view24.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareUrlCallback3 extends StringCallback {

    public final QuestionSharePresenter presenter;

    public final SHARE_MEDIA share_media;

    public ShareUrlCallback3(QuestionSharePresenter presenter, SHARE_MEDIA share_media) {
        this.presenter = presenter;
        this.share_media = share_media;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view24.hideLoadingDialog();
        presenter.view24.onNetworkError(error);

    }

    @Override
    public void success(String data) {
        presenter.view24.hideLoadingDialog();

        if (StringUtils.equals(BaseJson.getString(data, "msg"), "success")) {
            String shareUrl = BaseJson.getString(data, "url");
            presenter.view24.showShareTo(shareUrl, share_media);
        }
    }
}
