/*
 * Shows an article in a pager with one or two pages, a sentence-spelling page and a reading page,
 * selected through a radio-button tab bar. It also reports which page was shown when the screen
 * closes. getArgs reads the article and options, initView builds the pages, and tab changes
 * rewrite actionParam. Closing through the close button or the back key posts a RemoteActionMsg
 * carrying actionParam on the Otto bus and then finishes.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.ViewPagerWordActivityAdapter;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.fragment.BLearningArticleActivityReadSentenceOfflineReadingFragment;
import com.alvodex.stu.ui.fragment.BLearningArticleActivitySpellSentenceFragment;
import com.alvodex.stu.ui.fragment.BaseWordActivityFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxRadioGroup;

import app.util.CourseHelper;
import app.di.component.AppComponent;
import app.event.LearningModelPageChangeEvent;
import app.log.CrashReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BLearningArticleModelOfflineReadingActivity extends BaseCountDataActivity {

    @BindView(R.id.rb_spell_sentence)
    public RadioButton rbSpellSentence;
    @BindView(R.id.rb_read)
    public RadioButton rbRead;
    @BindView(R.id.rg_activity_title)
    public RadioGroup rgActivityTitle;
    @BindView(R.id.vp_activity)
    public NoSlideViewPager vpActivity;
    @BindView(R.id.rl_activity)
    public RelativeLayout rlActivity;
    @BindView(R.id.ll_acitivty_content)
    public LinearLayout llAcitivtyContent;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    public int currentTab = 0;
    public String article;
    public boolean hideSpell;
    public boolean isLongDialog;
    public boolean isSlideEnabled;
    public boolean isPaused;
    public boolean isCompleted;
    public boolean isFirstLoad;
    public int position;
    /**
     * Key sent with the close message. setupPages appends "_" plus position, and each tab change
     * overwrites it.
     */
    public String actionParam = "omnipotent_article_spell";

    @Override
    public void getArgs(Bundle arguments) {
        // Missing extras leave article null, position 0 and all boolean flags false.
        if (arguments != null) {
            article = arguments.getString("article");
            position = arguments.getInt("position");
            hideSpell = arguments.getBoolean("hide_spell");
            isLongDialog = arguments.getBoolean("is_long_dialog");
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_learning_article_offline_reading;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        setupPages();
    }

    private void setupPages() {
        // When this list is empty, no adapter is set and the pager stays blank.
        List<String> list = CourseHelper.getUnderscoreFreeList(article);
        if (ListU.isEmpty(list)) {
            return;
        }
        List<BaseWordActivityFragment> fragments = new ArrayList<>();
        // The spelling page and the tab bar appear only when there is more than one sentence and
        // hideSpell is false. Otherwise the reading page is the only page, at index 0.
        if (list.size() > 1 && !hideSpell) {
            rgActivityTitle.setVisibility(View.VISIBLE);
            // The spelling page receives the same sentence list again, as a JSON array string.
            fragments.add(BLearningArticleActivitySpellSentenceFragment.buildDiffBeans(GsonU.string(CourseHelper.getUnderscoreFreeList(article))));
        } else {
            rgActivityTitle.setVisibility(View.GONE);
        }
        fragments.add(BLearningArticleActivityReadSentenceOfflineReadingFragment.buildDiffBeans(article));

        ViewPagerWordActivityAdapter viewPagerWordActivityAdapter = new ViewPagerWordActivityAdapter(getSupportFragmentManager(), fragments);
        vpActivity.setAdapter(viewPagerWordActivityAdapter);
        vpActivity.setCurrentItem(0, false);
        vpActivity.setCanSlide(false);
        // For position 2 this gives "omnipotent_article_spell_2".
        actionParam = actionParam +"_" + position;
    }

    /**
     * Tells the listener on the bus which page the user left on. Type, sub-type and key lock are
     * fixed; only actionParam varies.
     */
    private void sendPageIndexAndClose() {
        RemoteActionMsg msg = new RemoteActionMsg();
        msg.setType("omnipotentClass");
        msg.setSubType("pageIndex");
        msg.setKeyLock("lock");
        msg.setActionParam(actionParam);
        OttoManager.getInstance().post(msg);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The message is posted before the default back handling runs.
        sendPageIndexAndClose();
        super.onBackPressed();
    }

    @Override
    public void setListener() {
        // Tab changes go to onTabChecked, and any stream error goes to CrashReporter.
        RxRadioGroup.checkedChanges(rgActivityTitle)
                .subscribe(integer -> onTabChecked(integer), CrashReporter::reportException);
        // Only the first tap in each 800 ms window closes the screen, so a double tap posts one
        // message.
        RxView.clicks(ivClose)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    sendPageIndexAndClose();
                }, CrashReporter::reportException);
    }

    private void onTabChecked(int checkId) {
        // Spelling maps to pager index 0 and reading to index 1, matching the order setupPages
        // adds them when both exist. For position 3, the read tab sets actionParam to
        // "omnipotent_article_spell_read_3".
        if (checkId == R.id.rb_spell_sentence) {
            currentTab = 0;
            switchTabColor(rbSpellSentence, rbRead);
            actionParam = "omnipotent_article_spell_" + position;
        } else if (checkId == R.id.rb_read) {
            currentTab = 1;
            switchTabColor(rbRead, rbSpellSentence);
            actionParam = "omnipotent_article_spell_read_" + position;
        }
        // An unknown id keeps the previous tab index but still moves the pager and posts the
        // event.
        vpActivity.setCurrentItem(currentTab, false);
        OttoManager.getInstance().post(new LearningModelPageChangeEvent());
    }

    /**
     * Gives the first button white text and the second black_222 text.
     */
    private void switchTabColor(RadioButton anim1, RadioButton anim2) {
        anim1.setTextColor(getResources().getColor(R.color.white));
        anim2.setTextColor(getResources().getColor(R.color.black_222));
    }
}
