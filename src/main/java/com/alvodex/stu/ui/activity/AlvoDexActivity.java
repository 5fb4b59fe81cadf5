package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.DerivedHolder;
import app.presenter.LimitCallback;
import app.presenter2.LimitClaimPresenter2;
import app.ui.callback.AlvoDexDelayedTask;
import app.ui.callback.AlvoDexWebChromeClient;
import app.ui.callback.WebPageShareListener;
import app.ui.callback.WebPageViewClient;
import app.ui.contract.ClaimAwardView;
import app.util.ShareHelper;

/**
 * 阿尔沃德资讯: the web page at "KG_ALVODEX_NEW"; the page's share button shares it and claims the share box.
 */
public class AlvoDexActivity extends BaseActivity implements ClaimAwardView {
    public LimitCallback presenter;
    public TextView tvBoxFihslogo;
    public ProgressBar pbProgressBar;
    private WebView webView;
    private String url;
    private final Handler handler = new Handler();

    @Override
    public void getArgs(Bundle bundle) {
        url = bundle == null ? null : bundle.getString("KG_ALVODEX_NEW");
    }

    @Override
    public int setView() {
        return R.layout.aty_alvodex;
    }

    @Override
    public void initView() {
        presenter = new LimitClaimPresenter2(this, new DerivedHolder());
        tvBoxFihslogo = findViewById(R.id.tv_header_title);
        pbProgressBar = findViewById(R.id.pb_progress_bar);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new ShareJsInterface(this), "share");
        webView.setWebViewClient(new WebPageViewClient(this));
        webView.setWebChromeClient(new AlvoDexWebChromeClient(this));
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.ib_header_back).setOnClickListener(v -> finish());
    }

    @Override
    public void showClaimAward(ClaimAwardResult claimAwardResult, String award) {
    }

    @Override
    public void showClaimError(String msg) {
        onTip(msg);
    }

    public static WebView getWebView(AlvoDexActivity activity) {
        return activity.webView;
    }

    public static Handler getHandler(AlvoDexActivity activity) {
        return activity.handler;
    }

    public static void triggerShare(AlvoDexActivity activity) {
        WebView webView = activity.webView;
        ShareHelper.shareWebLink(activity, SHARE_MEDIA.WEIXIN_CIRCLE, webView.getUrl(), webView.getTitle(),
                webView.getTitle(), null, new WebPageShareListener(activity));
    }

    /**
     * Called by the page's share button.
     */
    public static class ShareJsInterface {
        public final AlvoDexActivity activity;

        public ShareJsInterface(AlvoDexActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void share() {
            activity.handler.post(new AlvoDexDelayedTask(this));
        }
    }
}
