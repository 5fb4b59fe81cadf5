/*
 * Shows the same learning report page as the signed-in schedule fragment, with the same token URL,
 * settings and form-link filtering. It also exposes a bridge the page can use to ask for login.
 * Page script calls android.toLogin(), which posts a NameHolder carrying "logout" on the Otto bus
 * from the UI thread. Each intercepted navigation also shows a loading dialog.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.utils.config.KeyMaps;

import app.pay.util.Base642;
import app.util.EnvironmentChecker;
import app.di.component.AppComponent;
import app.event.NameHolder;
import app.ui.listener.ScheduleSmartClassUnloginWebChromeClient;

public class ScheduleSmartClassUnloginFragment extends BaseFragment {
    @BindView(R.id.wb_smart_class)
    public WebView wbSmartClass;

    public static ScheduleSmartClassUnloginFragment newInstance() {
        return new ScheduleSmartClassUnloginFragment();
    }


    @Override
    public int setView() {
        return R.layout.frg_schedule_smart_class;
    }

    @Override
    public void initView() {
        if (wbSmartClass != null) {
            wbSmartClass.getSettings().setJavaScriptEnabled(true);
            wbSmartClass.getSettings().setDomStorageEnabled(true);
            //保存密码，告诉浏览器不要记住你在此webView中输入过的密码，这样你就不会被提示记住密码吗，选择——不是现在。
            wbSmartClass.getSettings().setSavePassword(false);
            //屏蔽window.open的事件，在webviewclient中过滤后才能打开url
            wbSmartClass.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            wbSmartClass.setWebViewClient(new UnloginWebClient());
            wbSmartClass.setWebChromeClient(new ScheduleSmartClassUnloginWebChromeClient(this));
            //不使用缓存
            wbSmartClass.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Registered before loadUrl so the first page already sees the bridge under the name
            // android.
            wbSmartClass.addJavascriptInterface(new JsBridge(), "android");
            String webUrl = KeyMaps.HtmlType.HTML_URL_LEARN_REPORT() + Base642.encode(StudentApplication.getToken().getBytes());
            wbSmartClass.loadUrl(webUrl);
            wbSmartClass.requestFocus();
        }
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setupComponent(AppComponent component) {

    }

    class UnloginWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (wbSmartClass != null) {
                wbSmartClass.loadUrl("javascript:if($) {" +
                        "$(\"a[href='http://www.mikecrm.com/?ref=form']\").click(function(e) {" +
                        "e.preventDefault()" +
                        "})" +
                        "}else {" +
                        "document.querySelector(\"a[href='http://www.mikecrm.com/?ref=form']\").addEventListener('click',function(e){" +
                        "e.preventDefault()" +
                        "})" +
                        "}");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same routing as the signed-in client: false for a gone activity or the fixed form
            // link, and otherwise a reload here only when isNotXuzhou() is true. The loading
            // dialog is shown for every intercepted URL, even when nothing gets loaded.
            if (!isActivityAlive()) {
                return false;
            }
            if (StringUtils.equals(url.trim(), "http://www.mikecrm.com/?ref=form")) {
                return false;
            }
            if (EnvironmentChecker.INSTANCE.isNotXuzhou()) {
                view.loadUrl(url);
            }
            showLoadingDialog(getString(R.string.loading));
            return true;
        }
    }

    class JsBridge {
        @JavascriptInterface
        public void toLogin() {
            activity.runOnUiThread(() -> OttoManager.getInstance().post(new NameHolder("logout")));
        }
    }
}
