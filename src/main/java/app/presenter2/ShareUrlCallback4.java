/*
 * Shows a certificate detail once a share URL reply has msg "success", passing the returned url
 * with the title and content kept from construction. Any other msg and every failure are ignored,
 * so the view gets no signal in those cases.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class ShareUrlCallback4 extends StringCallback {

    public final ShareMedalPresenter presenter;
    public final String shareTitle;
    public final String shareContent;

    public ShareUrlCallback4(ShareMedalPresenter presenter, String shareTitle, String shareContent) {
        this.presenter = presenter;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
    }

    @Override
    public void failure(RetrofitError error) {

    }

    @Override
    public void success(String str) {
        String msg = BaseJson.getString(str, "msg");
        if ("success".equals(msg)) {
            String url = BaseJson.getString(str, "url");
            ShareMedalPresenter.getView(presenter).showCertificateDetail(url, shareTitle, shareContent);
        }
    }
}
