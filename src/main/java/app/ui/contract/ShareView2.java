/*
 * ErrorView callbacks for login info with HTML, a share platform chosen from the social-share
 * library's SHARE_MEDIA enum, URL sharing and share completion.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import app.model.LoginInfo;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareView2 extends ErrorView {
    public void showLoginInfo(LoginInfo result, String html);

    public void onShareMediaSelected(SHARE_MEDIA type);

    public void shareUrl(String s, String url);

    public void onShareFinished();
}
