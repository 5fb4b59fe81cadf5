/*
 * Shows the student's course score in an embedded web page, loading a lookup address built from
 * the student id with JavaScript enabled. LoadingWebViewClient keeps every navigation inside the
 * WebView and shows a loading dialog from page start until the page finishes or fails. The back
 * key first steps through the WebView history and only then falls back to the activity's default
 * handling, while the header back button uses its own listener.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.graphics.Bitmap;
import android.net.http.SslError;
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
import com.alvodex.stu.StudentApplication;
import app.di.component.AppComponent;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.log.LogUtils;
import com.alvodex.stu.views.dialog.LoadingDialog;

/**
 * Describe: 我的课程积分界面
 */
public class MyCourseScoreActivity extends BaseActivity {
    @BindView(R.id.ib_header_back)
    ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.ib_header_right)
    ImageButton ibHeaderRight;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.wv_query_collect)
    WebView wvQueryCollect;

    /**
     * An inner class, so its callbacks can reach the activity's loadingDialog.
     */
    MyCourseScoreActivity.LoadingWebViewClient webViewClient;

    WebSettings webSettings;

    LoadingDialog loadingDialog;

    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public int setView() {
        return R.layout.aty_person_query_collect;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.my_course_score));
        webViewClient = new LoadingWebViewClient();
        wvQueryCollect.setWebViewClient(webViewClient);
        webSettings = wvQueryCollect.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The student id is appended as the id query value, so the page shows that student's
        // score.
        wvQueryCollect.loadUrl("https://wx.learning.example/wechat/lookup?id=" + StudentApplication.getStudentId());
        // The client's callbacks check loadingDialog for null, which covers any callback arriving
        // before this assignment.
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new CourseScoreBackClickListener(this));
    }

    @Override
    public void injectComponent(AppComponent activityComponent) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while the page has history
        // to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvQueryCollect.canGoBack()) {
            wvQueryCollect.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class LoadingWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps links inside this WebView instead of
            // handing them to an external browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
           // onPageStarted can fire again for redirects, so the dialog is shown only if it is not
           // already visible.
           if (loadingDialog != null && !loadingDialog.isShowing()) {
               loadingDialog.show();
           }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Closes the loading dialog once the page is done.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Errors also close the dialog, then the error code, description and failing URL are
            // logged.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            LogUtils.error(errorCode+","+description+","+failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The dialog is closed and the error logged; the super call keeps the default
            // WebViewClient handling, which cancels the load.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            LogUtils.error(error);
            super.onReceivedSslError(view, handler, error);
        }
    }
}
