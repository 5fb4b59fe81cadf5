/*
 * Hosts a WebView that opens the points-mall exchange page on the server's pay URL, passing
 * tradeNo and the app token as query values. initView loads the page. setListener wires the title
 * back button, throttled, and the hardware back key so each steps back in the web history or
 * finishes the activity. A handler holding the activity through a WeakReference moves a progress
 * value by one every 10 ms, wraps it from 100 to 0 and pushes each value into the progress bar.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.DuiBaWebViewClient;
import app.ui.callback.DuiBaWebChromeClient;
import app.util.Logger;
import app.di.component.AppComponent;
import rx.functions.Action1;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class DuiBaActivity extends BaseActivity {

    @BindView(R.id.ll_webView)
    public WebView mWebView;

    @BindView(R.id.iv_title_btn_left)
    public ImageButton ivTitleBtnLeft;
    @BindView(R.id.tv_alvoDex_logo)
    public TextView tvBoxFihslogo;

    @BindView(R.id.iv_btn_share)
    public ImageButton ivBtnShare;

    @BindView(R.id.pb_progress_bar)
    public ProgressBar pbProgressBar;

    public DuiBaActivity.ProgressHandler progressHandler = new DuiBaActivity.ProgressHandler(this);
    public int progress = 0;
    /**
     * Empty unless restored from savedInstanceState; if the bundle lacks the key, getString
     * returns null and the URL then carries the text null.
     */
    public String tradeNo = "";//兑吧兑换订单号

    @Override
    public void getArgs(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            tradeNo = savedInstanceState.getString("tradeNo");
        }
    }

    @Override
    public int setView() {
        return R.layout.duiba_activity;
    }

    @Override
    public void initView() {
        loadExchangePage();
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void setListener() {
        // throttleFirst lets one click through per 500 ms, so a double tap steps back only once.
        RxView.clicks(ivTitleBtnLeft)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((aVoid) -> goBackOrFinish(), (Action1<Throwable>) Logger::reportThrowable);

        // Consumes only the back key on key-down; key-up events and other keys return false and
        // get default handling.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    goBackOrFinish();
                    return true;
                }
            }
            return false;
        });

        // resetActivityOrientation also sets a chrome client, and whichever of the two calls runs
        // last is the one kept.
        mWebView.setWebChromeClient(new DuiBaWebChromeClient(this));

    }

    private void goBackOrFinish() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private void loadExchangePage() {
        // Passing true also drops cached disk files, so the page is fetched fresh.
        mWebView.clearCache(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);

        // Starts the progress loop before the URL is loaded.
        resetActivityOrientation();
        mWebView.setWebViewClient(new DuiBaWebViewClient(this));
        // The points mall is on the pay gateway of the server setting.
        String EXCHANGE_URL = StudentApplication.getServerInfo().getServerPayurl();

        // The pay URL is joined straight to the path, so it must end with a slash for the address
        // to form.
        mWebView.loadUrl(EXCHANGE_URL + "earthshaker/user/redirectExchange?tradeNo=" + tradeNo + "&access_token=" + StudentApplication.getToken());
    }

    public void resetActivityOrientation() {

        // Sends the first MSG_PROGRESS after 20 ms; from then on, each message schedules the next.
        progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 20);
        mWebView.setWebChromeClient(new DuiBaWebChromeClient(this));
    }

    public static final int MSG_PROGRESS = 1;

    /**
     * Static and holding only a WeakReference, so queued messages do not keep the activity
     * reachable; once it is collected, messages are dropped and the loop stops.
     */
    public static class ProgressHandler extends Handler {
        public final WeakReference<DuiBaActivity> activityRef;

        public ProgressHandler(DuiBaActivity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DuiBaActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_PROGRESS:
                    // For example, progress 99 becomes 100, the bar shows 100, and then the field
                    // is reset to 0, so the next tick shows 1.
                    setProgress(activity, getProgress(activity) + 1);
                    activity.pbProgressBar.setProgress(DuiBaActivity.getProgress(activity));
                    if (DuiBaActivity.getProgress(activity) == 100) {
                        setProgress(activity, 0);
                    }
                    // Reschedules every 10 ms while the activity is reachable, so one sweep of 100
                    // steps takes about a second.
                    DuiBaActivity.getProgressHandler(activity).sendEmptyMessageDelayed(MSG_PROGRESS, 10);
                    break;
            }
        }
    }

    public static DuiBaActivity.ProgressHandler getProgressHandler(DuiBaActivity activity) {
        return activity.progressHandler;
    }

    public static int getProgress(DuiBaActivity activity) {
        return activity.progress;
    }

    /**
     * Returns the stored value; the callers in this class ignore it.
     */
    public static int setProgress(DuiBaActivity activity, int progress) {
        activity.progress = progress;
        return progress;
    }
}
