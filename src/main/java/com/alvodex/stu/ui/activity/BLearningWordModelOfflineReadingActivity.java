/*
 * Hosts a non-swipeable pager of offline word-practice fragments: spelling first, then sentence
 * spelling only when modelType is "word", then reading. getArgs fills word, splitWord and
 * modelType, which initView needs in order to build the fragments. Choosing a radio tab maps its
 * id to a page index and an activityKey, moves the pager and posts a PageChangedEvent. Closing, by
 * back press or the close icon, posts a RemoteActionMsg carrying the current activityKey on the
 * Otto bus and then finishes.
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
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.ViewPagerWordActivityAdapter;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.fragment.BLearningWordActivityReadOfflineReadingFragment;
import com.alvodex.stu.ui.fragment.BLearningWordActivitySpellOfflineReadingFragment;
import com.alvodex.stu.ui.fragment.BSpellSentenceOfflineReadingFragment;
import com.alvodex.stu.ui.fragment.BaseWordActivityFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxRadioGroup;

import app.di.component.AppComponent;
import app.event.PageChangedEvent;
import app.log.CrashReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BLearningWordModelOfflineReadingActivity extends BaseCountDataActivity {
    @BindView(R.id.rg_activity_title)
    public RadioGroup rgActivityTitle;
    @BindView(R.id.ll_acitivty_content)
    public LinearLayout llAcitivtyContent;
    @BindView(R.id.vp_activity)
    public NoSlideViewPager vpActivity;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rl_activity)
    public RelativeLayout rlActivity;
    @BindView(R.id.rb_spell_sentence)
    public RadioButton rbSpellSentence;

    /**
     * Starts at the spelling tab's key, matching page 0; onTitleChecked replaces it, and
     * notifyAndFinish sends whatever value it holds at close.
     */
    public String activityKey = "omnipotent_words_word_spell";

    public boolean sentenceLoaded;
    public boolean spellLoaded;
    public boolean readLoaded;
    public boolean testLoaded;
    public boolean loaded;
    public boolean closed;
    public boolean finished;
    /**
     * Set only when the sentence fragment is added, which moves the reading page from index 1 to
     * index 2.
     */
    public boolean hasSentenceTab;
    /**
     * Page last selected through onTitleChecked; 0 is the spelling page.
     */
    public int pageIndex = 0;

    public String word;
    public String splitWord;
    public String modelType;

    @Override
    public int setView() {
        return R.layout.aty_learn_word_offline_reading;
    }

    @Override
    public void initView() {
        StudentApplication.addActivity(this);
        List<BaseWordActivityFragment> fragments = new ArrayList<>();
        BaseWordActivityFragment spellFragment = BLearningWordActivitySpellOfflineReadingFragment.newInstance(word, splitWord);
        fragments.add(spellFragment);
        // StringUtils.equals treats null as unequal, so a missing modelType gives two pages
        // [spell, read]; "word" gives three [spell, sentence, read].
        if (StringUtils.equals(modelType, "word")) {
            BaseWordActivityFragment spellSentenceFragment = BSpellSentenceOfflineReadingFragment.buildDiffBeans(word);
            fragments.add(spellSentenceFragment);
            rbSpellSentence.setVisibility(View.VISIBLE);
            hasSentenceTab = true;
        }
        BaseWordActivityFragment readingFragment = BLearningWordActivityReadOfflineReadingFragment.buildDiffBeans(word);
        fragments.add(readingFragment);
        ViewPagerWordActivityAdapter fragmentAdapter = new ViewPagerWordActivityAdapter(getSupportFragmentManager(), fragments);
        vpActivity.setAdapter(fragmentAdapter);
        // Pages change without animation, and setCanSlide(false) leaves the radio tabs as the only
        // way to switch pages.
        vpActivity.setCurrentItem(0, false);
        vpActivity.setCanSlide(false);
    }

    @Override
    public void onBackPressed() {
        // Posts the current activityKey before the default back handling runs.
        notifyAndFinish();
        super.onBackPressed();
    }

    @Override
    public void getArgs(Bundle args) {
        // With no arguments, word, splitWord and modelType stay null and initView builds its
        // fragments from those nulls.
        if (args == null) {
            return;
        }
        word = args.getString("word");
        splitWord = args.getString("split_word");
        modelType = args.getString("modelType");
    }

    @Override
    public void setListener() {
        // The 800 ms throttle drops repeated taps; this handler does nothing, but subscribing
        // gives the content area a click listener.
        RxView.clicks(llAcitivtyContent).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {

        }, CrashReporter::reportException);
        RxView.clicks(ivClose).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            notifyAndFinish();
        }, CrashReporter::reportException);
        // Errors from any of these streams go to CrashReporter instead of reaching the app.
        RxRadioGroup.checkedChanges(rgActivityTitle).subscribe((id) -> {
            onTitleChecked(id);
        }, CrashReporter::reportException);
    }

    /**
     * The message's type, subType and keyLock strings are fixed; only actionParam varies with the
     * selected tab.
     */
    private void notifyAndFinish() {
        RemoteActionMsg msg = new RemoteActionMsg();
        msg.setType("omnipotentClass");
        msg.setSubType("pageIndex");
        msg.setKeyLock("lock");
        msg.setActionParam(activityKey);
        OttoManager.getInstance().post(msg);
        finish();
    }


    /**
     * Any id other than the two spelling buttons is treated as the reading tab. Its page index
     * depends on hasSentenceTab: with pages [spell, read] reading is index 1, and with [spell,
     * sentence, read] it is index 2.
     */
    private void onTitleChecked(int id) {
        if (id == R.id.rb_spell) {
            activityKey = "omnipotent_words_word_spell";
            pageIndex = 0;
        } else if (id == R.id.rb_spell_sentence) {
            activityKey = "omnipotent_words_sentence_spell";
            pageIndex = 1;
        } else {
            activityKey = "omnipotent_words_sentence_read_recite";
            if (hasSentenceTab) {
                pageIndex = 2;
            } else {
                pageIndex = 1;
            }
        }
        vpActivity.setCurrentItem(pageIndex, false);
        // Listeners learn of the switch only after the pager has moved.
        OttoManager.getInstance().post(new PageChangedEvent());
    }

    @Override
    public void handleResult(AppComponent appComponent) {
    }
}
