/*
 * Shows a fixed web page in a WebView with JavaScript enabled, under a header whose back button
 * closes the screen. The inner EffectWebViewClient shows loadingDialog5 when a page starts and
 * dismisses it when the page finishes, on a load error and on an SSL error. The back key steps
 * back through the WebView's history before it closes the screen.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.LoadingDialog;

import app.di.component.AppComponent;
import app.ui.callback.StudyEffectBackClickListener;
import app.util.EnvironmentChecker;
import app.util.Logger;

public class StudyEffectActivity extends BaseActivity {

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.wv_study_effect)
    public WebView wvStudyEffect;

    public LoadingDialog loadingDialog5;
    public WebSettings webSettings;
    /**
     * Shared with the inner client, which reads the outer loadingDialog5 field from its callbacks.
     */
    public EffectWebViewClient webViewClient;

    @Override
    public int setView() {
        return R.layout.aty_person_study_effect;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        webViewClient = new EffectWebViewClient();
        wvStudyEffect.setWebViewClient(webViewClient);
        webSettings = wvStudyEffect.getSettings();
        // WebSettings start with JavaScript off; it is turned on here before the page loads.
        webSettings.setJavaScriptEnabled(true);
        wvStudyEffect.loadUrl("http://learning-site.example/how_to_learn_english_well.html");
        // The dialog is created after loadUrl, but every callback checks it for null, so an
        // earlier callback simply skips the dialog.
        loadingDialog5 = new LoadingDialog(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While there is history, back moves to the previous page and consumes the key; on the
        // first page the key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvStudyEffect.canGoBack()) {
            wvStudyEffect.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setListener() {
        //返回点击事件
        ibHeaderBack.setOnClickListener(new StudyEffectBackClickListener(StudyEffectActivity.this));
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    class EffectWebViewClient extends WebViewClient {
        public EffectWebViewClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the link itself; the link is loaded
            // here only when EnvironmentChecker.INSTANCE.isNotXuzhou() returns true, otherwise the
            // tap has no effect.
            if (EnvironmentChecker.INSTANCE.isNotXuzhou()) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The isShowing check skips a dismiss when the dialog is already hidden.
            if (null != loadingDialog5 && loadingDialog5.isShowing()) {
                loadingDialog5.dismiss();
            }
            // Logs the code, description and failing URL joined by commas.
            Logger.logInfo(errorCode + "," + description + "," + failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The isShowing check keeps a redirect or second page start from showing the dialog
            // again.
            if (null != loadingDialog5 && !loadingDialog5.isShowing()) {
                loadingDialog5.show();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (null != loadingDialog5 && loadingDialog5.isShowing()) {
                loadingDialog5.dismiss();
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (null != loadingDialog5 && loadingDialog5.isShowing()) {
                loadingDialog5.dismiss();
            }
            Logger.logInfo(error);
            // The base WebViewClient then handles the error, and by default it cancels the load.
            super.onReceivedSslError(view, handler, error);
        }
    }
}
