/*
 * Shows a video-dialogue role-play as two fixed pages for roles "A" and "B", both built from the
 * same dialog string. Pages change only on teacher commands arriving through Otto as
 * RemoteActionMsg. An option selection jumps to a page, a background tap closes the screen, and a
 * message with no control id carries a sentence. The back key is consumed, so a tap is the only
 * command that closes this screen. onResume and onPause publish PlayStateEvent, and finished, set
 * before finish(), keeps onPause silent after a tap.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.ViewPagerWordActivityAdapter;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.BaseWordActivityFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningArticleActivitySpellSentenceFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningVideoDialogCosplayReadFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.squareup.otto.Subscribe;

import app.ui.contract.RemoteCommandCallback;
import app.di.component.AppComponent;
import app.event.IndexHolder;
import app.module.core.event.PageSwitchEvent;
import app.event.PlayStateEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频对话的角色扮演页面。
 */
public class RemoteLearningVideoDialogModelActivity extends BaseActivity implements RemoteCommandCallback {


    @BindView(R.id.rb_cosplay_a)
    public RadioButton rbCosplayA;
    @BindView(R.id.rb_cosplay_b)
    public RadioButton rbCosplayB;
    @BindView(R.id.vp_activity)
    public NoSlideViewPager vpActivity;

    /**
     * Raw dialog argument; each page receives the whole string and takes its role from the second
     * argument.
     */
    public String dialog5;

    /**
     * Set once in initPager; the sentence handler still checks it for null before use.
     */
    public ViewPagerWordActivityAdapter pagerAdapter;
    public boolean finished;


    @Override
    public int setView() {
        return R.layout.remote_aty_learning_video_dialog;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            dialog5 = bundle.getString("dialog");
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        initPager();
    }

    private void initPager() {
        List<BaseWordActivityFragment> actsList = new ArrayList<>();
        // Index 0 plays role A and index 1 plays role B; selectOptions values refer to these
        // indexes.
        actsList.add(RemoteLearningVideoDialogCosplayReadFragment.newInstance(dialog5, "A"));
        actsList.add(RemoteLearningVideoDialogCosplayReadFragment.newInstance(dialog5, "B"));
        pagerAdapter = new ViewPagerWordActivityAdapter(getSupportFragmentManager(), actsList);
        vpActivity.setAdapter(pagerAdapter);
        vpActivity.setCurrentItem(0, false);
        // Swiping is off, so only switchPage moves between the roles.
        vpActivity.setCanSlide(false);
    }

    private void setTabColors(RadioButton leftRb, RadioButton rightRb) {
        leftRb.setTextColor(this.getResources().getColor(R.color.white));
        rightRb.setTextColor(this.getResources().getColor(R.color.black_222));
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Consumes the back key so the learner cannot leave the role-play.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Routes on the control id: unknown ids are ignored, and a null or empty id goes to the
     * sentence handler. Unlike the article screen, a background tap here posts no TaskRecord.
     */
    @Subscribe
    public void executeCommandFromTeacher(final RemoteActionMsg actionMsg) {
        if (null != actionMsg) {
            if (StringUtils.isNotEmpty(actionMsg.getControlId())) {
                switch (actionMsg.getControlId()) {
                    case "ActivityBackgroundView":
                        handleTap(actionMsg);
                        break;
                    case "ActivityOptionControl":
                        handleSelectOptions(actionMsg);
                        break;
                }
            } else {
                handleSelectSentence(actionMsg);
            }
        }
    }

    /**
     * Only an Integer parameter moves the pager; null or any other type is ignored.
     */
    private void handleSelectOptions(RemoteActionMsg actionMsg) {
        if (StringUtils.equals("selectOptions", actionMsg.getCommand())) {
            Object parameter = actionMsg.getParameter();
            if (parameter == null || !(parameter instanceof Integer)) {
                return;
            }
            final Integer value = (Integer) parameter;
            switchPage(value);//翻页
        }
    }

    /**
     * Passes the String parameter on only when the current page is an article spelling fragment;
     * for any other page or parameter type the message is dropped.
     */
    private void handleSelectSentence(RemoteActionMsg actionMsg) {
        if (StringUtils.equals(actionMsg.getCommand(), "selectSentence")) {
            if (pagerAdapter != null) {
                Object currentItem = pagerAdapter.getItem(vpActivity.getCurrentItem());
                if (!(currentItem instanceof RemoteLearningArticleActivitySpellSentenceFragment)) {
                    return;
                }
                RemoteLearningArticleActivitySpellSentenceFragment fragment = (RemoteLearningArticleActivitySpellSentenceFragment) currentItem;
                Object paramter = actionMsg.getParameter();
                if(null==paramter||!(paramter instanceof String)){
                    return;
                }
                String sentence = (String) paramter;
                fragment.buildDiffBeans(sentence);
            }
        }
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
        if (!finished)
            postPlayState(false);
    }

    @Override
    public void onRemoteCommand(RemoteActionMsg actionMsg) {
    }

    /**
     * finished is set before finish() so the following onPause skips the inactive event;
     * IndexHolder(-1) is posted after finish() is requested.
     */
    private void handleTap(RemoteActionMsg actionMsg) {
        if (StringUtils.equals("tap", actionMsg.getCommand())) {
            finished = true;
            finish();
            OttoManager.getInstance().post(new IndexHolder(-1));
        }
    }

    /**
     * PageSwitchEvent is posted before the pager moves, so subscribers hear of the switch first.
     */
    private void switchPage(int page) {
        OttoManager.getInstance().post(new PageSwitchEvent());
        vpActivity.setCurrentItem(page, false);
    }
}
