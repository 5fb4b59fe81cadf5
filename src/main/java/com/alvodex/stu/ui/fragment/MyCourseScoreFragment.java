/*
 * Shows a remote query page for the current student inside a WebView. initView enables JavaScript
 * and installs ScoreWebClient, which logs load errors and decides how links are handled. It also
 * installs ScoreChromeClient to drive the progress bar, then loads a query URL with the student id
 * appended. handleBackKey steps back through the WebView's history before closing the activity.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.util.EnvironmentChecker;
import app.util.Logger;
import app.di.component.AppComponent;

public class MyCourseScoreFragment extends BaseFragment {

    @BindView(R.id.wv_query_collect)
    public WebView wvQueryCollect;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    public MyCourseScoreFragment.ScoreWebClient webClient;
    public WebSettings webSettings;

    public static MyCourseScoreFragment newInstance() {
        return new MyCourseScoreFragment();
    }

    /**
     * A back key with history available goes back one page. Every other case, including any key
     * code other than back, finishes the host activity.
     */
    public void handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && null != wvQueryCollect && wvQueryCollect.canGoBack()) {
            wvQueryCollect.goBack();
        } else {
            activity.finish();
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_person_query_collect;
    }

    @Override
    public void initView() {
        webClient = new ScoreWebClient();
        wvQueryCollect.setWebViewClient(webClient);
        webSettings = wvQueryCollect.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wvQueryCollect.setWebChromeClient(new ScoreChromeClient());
        // The student id from StudentApplication is appended as the id query parameter, so the
        // page is requested per student.
        wvQueryCollect.loadUrl("https://query.example/wechat/lookup?id=" + StudentApplication.getStudentId());
    }

    @Override
    public void setListener() {

    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    class ScoreWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // The error code, description and failing URL are joined with commas into one log
            // line.
            Logger.logInfo(i + "," + s + "," + s1);
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            // After logging, the default handler runs, and it cancels the load when an SSL error
            // occurs.
            Logger.logInfo(sslError);
            super.onReceivedSslError(webView, handler, sslError);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Returning true in every case tells the WebView the app handled the link. The URL is
            // loaded in this same WebView only when isNotXuzhou() is true; otherwise the tap does
            // nothing.
            if(EnvironmentChecker.INSTANCE.isNotXuzhou()) {
                webView.loadUrl(s);
            }
            return true;
        }
    }

    class ScoreChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value makes a hidden bar visible and sets
                // its progress: a new load reporting 30 shows the bar at 30. The null checks cover
                // callbacks that arrive after unbind has cleared progressBar.
                if (null != progressBar && newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (null != progressBar && progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    if (null != progressBar) {
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
        }
    }

}
