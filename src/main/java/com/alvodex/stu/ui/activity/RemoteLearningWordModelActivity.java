/*
 * Shows one word in three remote-controlled exercise pages (spell, read, recite) inside a
 * NoSlideViewPager with swiping turned off. Only teacher commands posted on the Otto bus as
 * RemoteActionMsg change the page or close the screen. getArgs stores the word, split word and
 * model type that setupViewPager uses to pick the first page. onResume posts an active
 * FlagHolderB, and onPause posts an inactive one unless a remote command has finished the
 * activity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import app.di.component.AppComponent;
import app.event.FlagHolderB;
import app.event.IndexHolder;
import app.event.LearningModelPageChangeEvent;
import app.event.TaskRecord;
import app.ui.contract.RemoteCommandCallback;
import app.util.Logger;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.ViewPagerWordActivityAdapter;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.fragment.BaseWordActivityFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningArticleActivitySpellSentenceFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningWordActivityReadFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningWordActivityReciteFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningWordActivitySpellFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class RemoteLearningWordModelActivity extends BaseCountDataActivity implements RemoteCommandCallback {
    @BindView(R.id.rb_spell)
    public RadioButton rbSpell;
    @BindView(R.id.rb_read)
    public RadioButton rbRead;
    @BindView(R.id.rb_recite)
    public RadioButton rbRecite;
    @BindView(R.id.vp_activity)
    public NoSlideViewPager vpActivity;
    @BindView(R.id.ll_acitivty_content)
    public LinearLayout llAcitivtyContent;
    @BindView(R.id.rl_activity)
    public RelativeLayout rlActivity;

    public String word;
    public String modelType;
    public ViewPagerWordActivityAdapter adapter;
    public String splitWord;
    public boolean finished;

    @Override
    public int setView() {
        return R.layout.aty_learn_word;
    }

    @Override
    public void getArgs(Bundle bundle) {

        if (bundle == null) {
            return;
        }
        // The word comes from the Intent extras, while the split word and model type come from the
        // given bundle.
        word = getIntent().getStringExtra("word");
        splitWord = bundle.getString("split_word");
        modelType = bundle.getString("modelType");
    }

    @Override
    public void initView() {
        setupViewPager();
    }

    @Override
    public void setListener() {

    }

    /**
     * Otto delivers each RemoteActionMsg here while this object is registered. A message without a
     * control id, or with an unknown one, is ignored.
     */
    @Subscribe
    public void executeCommandFromTeacher(RemoteActionMsg action) {
        if (action == null) {
            return;
        }
        Logger.logSeparator();
        String code = action.getControlId();
        if (StringUtils.isEmpty(code)) {
            return;
        }
        switch (code) {
            case "ActivityBackgroundView":
                // finished is set before finish() so that the coming onPause skips its inactive
                // play-state post. A TaskRecord and an IndexHolder(-1) are then posted for other
                // listeners.
                finished = true;
                finish();
                postEvent(new TaskRecord());
                OttoManager.getInstance().post(new IndexHolder(-1));
                break;
            case "ActivityOptionControl":
                handleOptionsCommand(action);
                break;
        }
    }

    private void handleOptionsCommand(RemoteActionMsg action) {
        if (action == null) {
            return;
        }
        String command = action.getCommand();
        if (StringUtils.equals("selectOptions", command)) {
            Object parameter = action.getParameter();
            // Only an Integer parameter switches the page. LearningModelPageChangeEvent is posted before the
            // page changes.
            if (parameter == null || !(parameter instanceof Integer)) {
                return;
            }
            // The index maps to the page order set in setupViewPager: 0 spell, 1 read, 2 recite.
            int index = (Integer) parameter;
            OttoManager.getInstance().post(new LearningModelPageChangeEvent());
            vpActivity.setCurrentItem(index, false);
        }
    }

    @Override
    public void onRemoteCommand(RemoteActionMsg actionMsg) {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    private void setupViewPager() {
        List<BaseWordActivityFragment> list = new ArrayList<>();
        // A modelType of exactly "grammer" puts the sentence-spelling fragment on page 0, and any
        // other value, null included, uses the word-spelling fragment. Pages 1 and 2 are the same
        // in both cases.
        if (StringUtils.equals(modelType, "grammer")) {
            list.add(RemoteLearningArticleActivitySpellSentenceFragment.newInstance(splitWord));
        } else {
            list.add(RemoteLearningWordActivitySpellFragment.newInstance(word, splitWord));
        }
        list.add(RemoteLearningWordActivityReadFragment.buildDiffBeans(word));
        list.add(RemoteLearningWordActivityReciteFragment.buildDiffBeans(word));
        adapter = new ViewPagerWordActivityAdapter(getSupportFragmentManager(), list);
        vpActivity.setAdapter(adapter);
        vpActivity.setCurrentItem(0, false);
        // With sliding off, the page changes only through setCurrentItem calls such as the one in
        // handleOptionsCommand.
        vpActivity.setCanSlide(false);
    }


    /**
     * The body is empty and skips super, so the back button does nothing; the screen closes only
     * by remote command.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a remote close, no inactive play state is posted.
        if (!finished) {
            postPlayState(false);
        }
    }

    private void postPlayState(boolean active) {
        FlagHolderB flagHolderB = new FlagHolderB();
        flagHolderB.setActive(active);
        OttoManager.getInstance().post(flagHolderB);
    }

    @Override
    public void onResume() {
        super.onResume();
        postPlayState(true);
    }
}
