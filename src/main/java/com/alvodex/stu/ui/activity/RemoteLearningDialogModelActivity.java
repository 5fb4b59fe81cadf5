/*
 * Shows a picture-dialogue exercise as a fixed pager. It has up to two sentence-spelling pages,
 * one for each of the first two speakers whose script has more than one segment, followed by a
 * role-play page. getArgs parses the dialog JSON into actors, and initView builds the pages while
 * counting spelling pages in spellCount. Tab numbers 0, 1 and 2 arrive as ValueHolder events and
 * are mapped onto the real pager index, because skipped pages shift the later ones forward. A
 * FinishDialogEvent closes the screen, and the finished flag keeps onPause from posting an
 * inactive PlayStateEvent after that.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.ViewPagerWordActivityAdapter;
import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.fragment.BaseWordActivityFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningPicDialogActivityCosplayFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningPicDialogActivitySpellSentenceFirFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.squareup.otto.Subscribe;

import app.ui.callback.RemoteLearningDialogActorTypeToken;
import app.ui.contract.RemoteCommandCallback;
import app.util.CourseHelper;
import app.di.component.AppComponent;
import app.event.IndexHolder;
import app.module.core.event.PageSwitchEvent;
import app.event.ValueHolder;
import app.module.core.event.FinishDialogEvent;
import app.event.PlayStateEvent;
import app.event.TaskRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片对话页面。
 */
public class RemoteLearningDialogModelActivity extends BaseCountDataActivity implements RemoteCommandCallback {

    @BindView(R.id.rb_spell_sentence_fir)
    public RadioButton rbSpellSentenceFir;
    @BindView(R.id.rb_spell_sentence_sec)
    public RadioButton rbSpellSentenceSec;
    @BindView(R.id.rb_cosplay)
    public RadioButton rbCosplay;
    @BindView(R.id.vp_activity)
    public NoSlideViewPager vpActivity;

    @BindView(R.id.ll_acitivty_content)
    public LinearLayout llAcitivtyContent;
    @BindView(R.id.rl_activity)
    public RelativeLayout rlActivity;

    @BindView(R.id.rl_inside)
    public RelativeLayout rlInside;

    /**
     * Raw dialog JSON; it is parsed into actors and also handed whole to the role-play page.
     */
    public String dialog4;
    public ViewPagerWordActivityAdapter pagerAdapter;
    /**
     * Number of spelling pages built, from 0 to 2; it equals the index of the role-play page.
     */
    public int spellCount;

    /**
     * initPager reads entries 0 and 1, so the JSON must yield at least two actors.
     */
    public List<DialogActorBean> actors;

    public boolean finished;

    @Override
    public int setView() {
        return R.layout.aty_remote_learning_dialog;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            dialog4 = bundle.getString("dialog");
            // The token's type tells GsonU.convert which list type to build from the JSON.
            actors = GsonU.convert(dialog4, new RemoteLearningDialogActorTypeToken(this).getType());
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        initPager();
    }

    /**
     * Empty override so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键。
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Checks the first button and unchecks the other two, giving the checked one white text and
     * the others the dark colour.
     */
    private void checkTab(RadioButton rb1, RadioButton rb2, RadioButton rb3) {
        rb1.setChecked(true);
        rb2.setChecked(false);
        rb3.setChecked(false);
        rb1.setTextColor(this.getResources().getColor(R.color.white));
        rb2.setTextColor(this.getResources().getColor(R.color.black_222));
        rb3.setTextColor(this.getResources().getColor(R.color.black_222));
    }

    /**
     * Tabs 0 and 1 stand for the two speakers' spelling pages and tab 2 for the role-play page;
     * the tab highlight follows the tab number, not the pager index.
     */
    @Subscribe
    public void getCurrentPage(ValueHolder holder) {
        int page = holder.getValue();
        if (page == 0) {
            checkTab(rbSpellSentenceFir, rbSpellSentenceSec, rbCosplay);
        } else if (page == 1) {
            checkTab(rbSpellSentenceSec, rbSpellSentenceFir, rbCosplay);
        } else if (page == 2) {
            checkTab(rbCosplay, rbSpellSentenceFir, rbSpellSentenceSec);
        }
        OttoManager.getInstance().post(new PageSwitchEvent());
        // Maps the tab to a pager index. For example, if the first speaker has one segment and the
        // second has three, the pages are [spell second, role-play] and spellCount is 1, so tab 2
        // goes to index 1 and tabs 0 and 1 both go to index 0.
        int item = page;
        if (page == 2) {
            item = spellCount;
        } else if (page == 1 && !hasMultipleWords(GsonU.string(actors.get(0)))) {
            item = 0;
        }
        vpActivity.setCurrentItem(item, false);

    }


    private void initPager() {
        List<BaseWordActivityFragment> fragments = new ArrayList<>();
        String firstActorJson = GsonU.string(actors.get(0));
        String secondActorJson = GsonU.string(actors.get(1));
        //第一个人说的话
        if(hasMultipleWords(firstActorJson)){
            // Only a speaker with two or more segments gets a spelling page, and spellCount goes
            // up by one for each page added.
            fragments.add(RemoteLearningPicDialogActivitySpellSentenceFirFragment.buildDiffBeans(firstActorJson));
            spellCount++;
        }
        //第二个人说的话
        if(hasMultipleWords(secondActorJson)){
            fragments.add(RemoteLearningPicDialogActivitySpellSentenceFirFragment.buildDiffBeans(secondActorJson));
            spellCount++;
        }
        // The role-play page always comes last, at index spellCount.
        fragments.add(RemoteLearningPicDialogActivityCosplayFragment.buildDiffBeans(dialog4));
        pagerAdapter = new ViewPagerWordActivityAdapter(getSupportFragmentManager(), fragments);
        vpActivity.setAdapter(pagerAdapter);
        vpActivity.setCurrentItem(0, false);
        // Swiping is off, so pages move only through ValueHolder events.
        vpActivity.setCanSlide(false);
    }

    /**
     * True when CourseHelper splits the text into two or more segments; false for an empty list or
     * a single segment.
     */
    private boolean hasMultipleWords(String dialog) {
        List<String> options = CourseHelper.getScriptSegments(dialog);
        if (ListU.isEmpty(options)) return false;

        return options.size() != 1;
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
     * Does nothing if isActivityAlive reports false. Otherwise it posts IndexHolder(-1) and
     * TaskRecord, then sets finished before finish() so the following onPause stays silent.
     */
    @Subscribe
    public void finishThis(FinishDialogEvent event) {
        if (isActivityAlive()) {
            OttoManager.getInstance().post(new IndexHolder(-1));
            OttoManager.getInstance().post(new TaskRecord());
            finished = true;
            finish();
        }
    }

    @Override
    public void onRemoteCommand(RemoteActionMsg actionMsg) {
    }
}
