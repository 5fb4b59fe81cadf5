/*
 * Shows a text requirement, passed in as "requirement", on a page that stays open until a
 * CloseRequestEvent arrives on the Otto bus. The back key is consumed, so that event is the only
 * way this class closes itself. Resume and pause publish PlayStateEvent, and closed is set before
 * finish() so the pause after closing posts nothing.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.squareup.otto.Subscribe;

import app.di.component.AppComponent;
import app.module.core.event.CloseRequestEvent;
import app.event.PlayStateEvent;

/**
 * 展示表达要求的页面。
 */
public class RemoteLearningExpressionActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.rl_learn_video_question)
    public RelativeLayout rlLearnVideoQuestion;

    /**
     * True only after closeSelf, so onPause knows the screen is closing.
     */
    public boolean closed;
    public String requirement;

    @Override
    public int setView() {
        return R.layout.aty_learning_picture_expression;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            requirement = bundle.getString("requirement");
        }
    }

    @Override
    public void initView() {
        // The container's width is set to the value StudentApplication.getScreenHeight returns;
        // its height is left as the layout gives it.
        ViewGroup.LayoutParams params = rlLearnVideoQuestion.getLayoutParams();
        params.width = StudentApplication.getScreenHeight();
        rlLearnVideoQuestion.setLayoutParams(params);
        // A null requirement, from a missing bundle or key, leaves the text view empty.
        tvContent.setText(requirement);
    }

    @Subscribe
    public void closeSelf(CloseRequestEvent event) {
        closed = true;
        finish();
    }

    private void postPlayState(boolean isActive) {
        PlayStateEvent playStateEvent = new PlayStateEvent();
        playStateEvent.setActive(isActive);
        OttoManager.getInstance().post(playStateEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        postPlayState(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!closed) postPlayState(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
