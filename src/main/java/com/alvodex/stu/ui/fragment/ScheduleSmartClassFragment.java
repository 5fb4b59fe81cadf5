/*
 * Shows a web learning report in a WebView, loading it with the Base642-encoded login token
 * appended to the report URL. A custom WebViewClient keeps navigation in the same view. After each
 * page finishes, it injects a script that cancels clicks on one fixed form link. A separate chrome
 * client is given the fragment.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.utils.config.KeyMaps;

import app.pay.util.Base642;
import app.util.EnvironmentChecker;
import app.di.component.AppComponent;
import app.ui.listener.ScheduleSmartClassWebChromeClient;

public class ScheduleSmartClassFragment extends BaseFragment {
    @BindView(R.id.wb_smart_class)
    public WebView wbSmartClass;

    public static ScheduleSmartClassFragment newInstance() {
        return new ScheduleSmartClassFragment();
    }


    @Override
    public int setView() {
        return R.layout.frg_schedule_smart_class;
    }

    @Override
    public void initView() {
        // The view is configured only when binding has set it.
        if (wbSmartClass != null) {
            wbSmartClass.getSettings().setJavaScriptEnabled(true);
            wbSmartClass.getSettings().setDomStorageEnabled(true);
            //保存密码，告诉浏览器不要记住你在此webView中输入过的密码，这样你就不会被提示记住密码吗，选择——不是现在。
            wbSmartClass.getSettings().setSavePassword(false);
            //屏蔽window.open的事件，在webviewclient中过滤后才能打开url
            wbSmartClass.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            wbSmartClass.setWebViewClient(new SmartClassWebClient());
            wbSmartClass.setWebChromeClient(new ScheduleSmartClassWebChromeClient(this));
            //不使用缓存
            wbSmartClass.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The encoded token bytes are appended straight to the base URL from KeyMaps, with no
            // separator added here.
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

    class SmartClassWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Binds a handler that calls preventDefault on clicks of anchors pointing to the fixed
            // form link. It uses jQuery when $ is truthy, and otherwise querySelector, which
            // reaches only the first matching anchor.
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
            // Returning false lets the WebView load the URL itself, which happens when the
            // activity is gone or the URL is the fixed form link. Any other URL is reloaded in
            // this view only when isNotXuzhou() is true, and true is returned either way, so the
            // default loading is skipped.
            if (!isActivityAlive()) {
                return false;
            }
            if (StringUtils.equals(url.trim(), "http://www.mikecrm.com/?ref=form")) {
                return false;
            }
            if (EnvironmentChecker.INSTANCE.isNotXuzhou()) {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
