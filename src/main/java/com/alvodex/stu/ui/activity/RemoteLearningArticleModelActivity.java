/*
 * Shows an article exercise as a pager of fragments that the teacher's remote commands drive.
 * getArgs reads the article text and the hideSpell flag, and then initView builds the pages: an
 * optional sentence-spelling page followed by a reading page. Commands arrive through the Otto bus
 * as RemoteActionMsg. A background tap closes the screen, an option selection jumps to a page, and
 * a message with no control id passes a sentence to the spelling page. onResume and onPause
 * publish PlayStateEvent, and the finished flag, set just before finish(), stops the inactive
 * event from going out once the teacher has closed the screen.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.ViewPagerWordActivityAdapter;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.fragment.BaseWordActivityFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningArticleActivityReadSentenceFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningArticleActivitySpellSentenceFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.squareup.otto.Subscribe;

import app.ui.contract.RemoteCommandCallback;
import app.util.CourseHelper;
import app.di.component.AppComponent;
import app.event.IndexHolder;
import app.module.core.event.PageSwitchEvent;
import app.event.PlayStateEvent;
import app.event.TaskRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章页面。
 */
public class RemoteLearningArticleModelActivity extends BaseCountDataActivity implements RemoteCommandCallback {

    @BindView(R.id.rb_spell_sentence)
    public RadioButton rbSpellSentence;
    @BindView(R.id.rb_read)
    public RadioButton rbRead;
    @BindView(R.id.vp_activity)
    public NoSlideViewPager vpActivity;

    @BindView(R.id.rl_activity)
    public RelativeLayout rlActivity;
    @BindView(R.id.ll_acitivty_content)
    public LinearLayout llAcitivtyContent;

    /**
     * Set to true only in handleTap, before finish(), so the onPause that follows the finish skips
     * posting an inactive play state.
     */
    public boolean finished;

    /**
     * Raw article argument; CourseHelper parses it into the piece list that decides which pages
     * exist.
     */
    public String article;
    /**
     * When true, the spelling page is left out even if the article yields several pieces.
     */
    public boolean hideSpell;
    /**
     * Stays null if initPager returned early on an empty list; handleSelectSentence checks for
     * that.
     */
    public ViewPagerWordActivityAdapter pagerAdapter;

    @Override
    public int setView() {
        return R.layout.aty_remote_learning_article;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With a null bundle both fields keep their defaults, null and false.
        if (bundle != null) {
            article = bundle.getString("article");
            hideSpell = bundle.getBoolean("hideSpell");
        }
    }

    @Override
    public void initView() {
        initPager();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    private void setTabColors(RadioButton leftRb, RadioButton rightRb) {
        leftRb.setTextColor(this.getResources().getColor(R.color.white));
        rightRb.setTextColor(this.getResources().getColor(R.color.black_222));
    }

    private void initPager() {
        // An empty result means no pages at all: the method returns before any adapter is set, so
        // the pager stays empty and pagerAdapter stays null.
        List<String> list = CourseHelper.getUnderscoreFreeList(article);
        if (ListU.isEmpty(list)) {
            return;
        }
        List<BaseWordActivityFragment> fragments = new ArrayList<>();
        // The spelling page is built only for more than one piece and only when it is not hidden.
        // For example, three pieces with hideSpell false give [spell, read], while one piece gives
        // just [read], so index 0 is not always the same kind of page.
        if (list.size() > 1 && !hideSpell) {
            fragments.add(RemoteLearningArticleActivitySpellSentenceFragment.newInstance(GsonU.string(CourseHelper.getUnderscoreFreeList(article))));
        }
        fragments.add(RemoteLearningArticleActivityReadSentenceFragment.buildDiffBeans(article));

        // The order of this list defines the page indexes that selectOptions commands refer to.
        pagerAdapter = new ViewPagerWordActivityAdapter(getSupportFragmentManager(), fragments);
        vpActivity.setAdapter(pagerAdapter);
        vpActivity.setCurrentItem(0, false);
        // Swiping is turned off so pages change only through remote commands.
        vpActivity.setCanSlide(false);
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
        if (!finished) {
            postPlayState(false);
        }
    }

    /**
     * Otto subscriber for teacher commands. The control id picks the handler, unknown ids are
     * dropped, and a null or empty id is treated as a sentence selection.
     */
    @Subscribe
    public void executeCommandFromTeacher(final RemoteActionMsg actionMsg) {
        if (null != actionMsg) {
            if (StringUtils.isNotEmpty(actionMsg.getControlId())) {
                switch (actionMsg.getControlId()) {
                    case "ActivityBackgroundView":
                        // The TaskRecord is handed to postEvent before the command is checked, so
                        // it goes out for any command on the background view, not only for tap.
                        postEvent(new TaskRecord());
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

    private void handleSelectOptions(RemoteActionMsg actionMsg) {
        // Only an Integer parameter is used; null or any other type is ignored. The
        // PageSwitchEvent is posted before the pager moves.
        if (StringUtils.equals("selectOptions", actionMsg.getCommand())) {
            Object parameter = actionMsg.getParameter();
            if (parameter == null || !(parameter instanceof Integer)) {
                return;
            }
            final Integer value = (Integer) parameter;
            OttoManager.getInstance().post(new PageSwitchEvent());
            switchPage(value);
        }
    }

    @Override
    public void onRemoteCommand(RemoteActionMsg actionMsg) {
    }

    /**
     * Closes the screen only on a "tap" command; finished is set first so onPause stays silent,
     * and IndexHolder(-1) is posted after finish() is requested.
     */
    private void handleTap(RemoteActionMsg actionMsg) {
        if (StringUtils.equals("tap", actionMsg.getCommand())) {
            finished = true;
            finish();
            OttoManager.getInstance().post(new IndexHolder(-1));
        }
    }

    private void handleSelectSentence(RemoteActionMsg actionMsg) {
        if (StringUtils.equals(actionMsg.getCommand(), "selectSentence")) {
            // Acts only when the visible page is the spelling fragment and the parameter is a
            // String; on the reading page, or when no pager was built, the sentence is dropped.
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


    private void switchPage(int page) {
        vpActivity.setCurrentItem(page, false);

    }

    /**
     * Consumes the back key so the learner cannot leave; only a teacher tap closes this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
