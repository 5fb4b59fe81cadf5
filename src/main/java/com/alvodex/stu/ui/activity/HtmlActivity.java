package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.presenter.LoginCallback;

/**
 * Web page screen: loads html_url (titled html_vip_title); html_type 9 is the reward rule the buyer agrees to.
 */
public class HtmlActivity extends BaseActivity {
    public ImageButton ibHeaderBack;
    public TextView tvHeaderLeft;
    public TextView tvHeaderTitle;
    public ImageButton ibHeaderRight;
    public Button btnHeaderRight;
    public TextView tvHeaderRight;
    public ImageView ivLine;
    public WebView webView;
    public LinearLayout activityCommentCourse;
    public TextView tvBuyCourse;
    public TextView tvBuyPublicFreeMember;
    public Button btnAgreeRewardRule;
    public TextView tvShare;
    public TabLayout tabView;
    public FrameLayout frameLayout;
    public LoginCallback presenter;

    private int htmlType;
    private String htmlUrl;
    private String title;

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        htmlType = bundle.getInt("html_type", 0);
        htmlUrl = bundle.getString("html_url");
        title = bundle.getString("html_vip_title");
    }

    @Override
    public int setView() {
        return R.layout.aty_html;
    }

    @Override
    public void initView() {
        if (title != null) {
            tvHeaderTitle.setText(title);
        }
        btnAgreeRewardRule.setVisibility(htmlType == 9 ? View.VISIBLE : View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (htmlUrl != null) {
            webView.loadUrl(htmlUrl);
        }
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(v -> finish());
        btnAgreeRewardRule.setOnClickListener(v -> {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(
                    "buy_course_check_reward_rule" + StudentApplication.getStudentId(), true);
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
