/*
 * Plays a spoken-dialogue exercise one scene at a time in a vertical RecyclerView, driven by Otto
 * bus events. newInstance packs the lesson bean and a type into the arguments, getArgs unpacks
 * them, and initView shows the first scene and starts the progress count. After that, StateFlag
 * and RecordStatusEvent events both advance the shared curStep counter. Once a scene has seen two
 * qualifying events, the next scene is added and curStep returns to 1; on the last scene the same
 * condition posts the finish events instead. The adapter mode, scrolling and the static lastScript
 * are all updated from these two handlers.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.StemmerU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.LearnLongDialogAdapter;
import com.alvodex.stu.model.LearnVideoBean;
import com.alvodex.stu.model.SceneBean;
import com.alvodex.stu.model.ScriptBean;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;
import com.squareup.otto.Subscribe;

import app.brivovio.callback.DetailLongAdapterListener;
import app.util.CourseHelper;
import app.di.component.AppComponent;
import app.contract.interact.DetailLongDialogBrivoVioContact;
import app.event.CheckSumState;
import app.event.RecordStatusEvent;
import app.event.FlagHolder;
import app.event.NextItemEvent;
import app.common.core.event.ItemResetEvent;
import app.common.core.event.DialogFinishedEvent;
import app.common.core.event.ScrollResetEvent;
import app.event.StateFlag;
import app.presenter2.EmptyPresenter;

import java.util.List;

/**
 * description :口语测评
 */
public class DetailLongDialogBrivoVioFragment extends BaseCourseBrivoVioFragment {

    /**
     * Bundle key shared by newInstance and getArgs; both must use the same string or the bean is
     * not found.
     */
    private static final String LEARN_VIDEO = "learnVideoBean";//学习详情
    @BindView(R.id.rv_long_dialog)
    public RecyclerView rvLongDialog;

    public int type;
    /**
     * Static, so the text captured when recording starts is shared by every instance and stays
     * readable through getLastScript after this fragment is gone.
     */
    public static String lastScript;
    /**
     * Counts qualifying events on the current scene, starting at 1; a value of 2 or more lets the
     * scene advance.
     */
    public int curStep;
    //界面是否就绪
    public boolean isReady;
    public LearnVideoBean mLearnVideoBean;
    public LearnLongDialogAdapter mAdapter;
    public LinearLayoutManager linearLayoutManager;
    public DetailLongDialogBrivoVioContact.DetailLongDialogPresenter mPresenter;

    @Override
    public int setView() {
        return R.layout.frg_detail_long_dialog;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onHidden() {

    }

    /**
     * 获取作业的进度
     */
    public int getTotalProgress() {
        // lastIndexB holds the stemmed word count of each scene added here. A first scene of 5
        // words and a second of 3 give 8 before lastIndexA is added.
        int progress = lastIndexB + lastIndexA;

        return progress;
    }

    public static String getLastScript() {
        return lastScript;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            mLearnVideoBean = (LearnVideoBean) bundle.getSerializable(LEARN_VIDEO);
            type = bundle.getInt("type");
        }
    }

    @Override
    public void initView() {
        // With no bean in the arguments, isReady stays false, so both event handlers ignore every
        // later event.
        if (mLearnVideoBean == null)
            return;
        mPresenter = new EmptyPresenter(null);
        curStep = 1;
        isReady = true;
        mAdapter = new LearnLongDialogAdapter(context, new DetailLongAdapterListener(this));
        OttoManager.getInstance().post(new FlagHolder(false));
        CheckSumState checkSumState = new CheckSumState();
        checkSumState.setShown(true);
        OttoManager.getInstance().post(checkSumState);
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLongDialog.setLayoutManager(linearLayoutManager);
        rvLongDialog.setAdapter(mAdapter);
        mAdapter.setAvatarPaths(mLearnVideoBean.getActors());
        // The annotations come from new_text when that is non-empty, otherwise from text, as
        // chosen by getDisplayText.
        mAdapter.setAnnotations(CourseHelper.parseIndexedTexts(getDisplayText(mLearnVideoBean)));
        //情景对话
        SceneBean bean = mLearnVideoBean.getScenes().get(0);
        // The scene shown first is index 0 of the bean's scene list, so that list must not be
        // empty or the get call throws.
        mAdapter.addScene(bean);

        lookupWord(getSceneText(bean), type);
        //累计进度
        lastIndexB = 0;
        lastIndexB += StemmerU.stemWord(getSceneText(bean)).size();

    }

    @Override
    public void onShown() {

    }


    /**
     * Joins the scripts of the scene at the adapter's current index with no separator, so "Hi."
     * and "Bye." become "Hi.Bye.". An index past the last scene, or a scene without scripts,
     * yields an empty string.
     */
    private String getCurrentSceneText(LearnVideoBean bean) {
        StringBuilder sb = new StringBuilder();
        if (mAdapter.getIndex() < bean.getScenes().size()) {
            SceneBean curBean = bean.getScenes().get(mAdapter.getIndex());
            List<ScriptBean> scripts = curBean.getScripts();
            if (ListU.notEmpty(scripts)) {
                for (ScriptBean script : scripts) {
                    sb.append(script.getScript());
                }
            }
        }
        return sb.toString();
    }

    private String getDisplayText(LearnVideoBean learnVideoBean) {
        String displayText;
        if (learnVideoBean == null) {
            displayText = "";
        } else {
            if (StringUtils.isNotEmpty(learnVideoBean.getNew_text())) {
                displayText = learnVideoBean.getNew_text();
            } else {
                displayText = learnVideoBean.getText();
            }
        }
        return displayText;
    }

    /**
     * Stores the bean as a Serializable and the type as an int, which getArgs reads back once the
     * fragment is created.
     */
    public static DetailLongDialogBrivoVioFragment newInstance(LearnVideoBean learnVideoBean, int type) {

        Bundle args = new Bundle();
        args.putSerializable(LEARN_VIDEO, learnVideoBean);
        args.putInt("type", type);
        DetailLongDialogBrivoVioFragment fragment = new DetailLongDialogBrivoVioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the step counter to 1 and posts the reset events before scrolling. With isReset
     * false, the parent, when it is a LearnVideoFragment, is also asked to refresh; every call in
     * this class passes false.
     */
    public void resetAndScrollTo(boolean isReset, int position) {
        curStep = 1;
        OttoManager.getInstance().post(new ScrollResetEvent());
        OttoManager.getInstance().post(new ItemResetEvent(false));
        CheckSumState checkSumState = new CheckSumState();
        checkSumState.setShown(true);
        OttoManager.getInstance().post(checkSumState);
        if (!isReset) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof LearnVideoFragment) {
                ((LearnVideoFragment) parentFragment).requestRefresh();
            }
        }
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }


    @Subscribe
    public void operNotMemberShowNextItem(StateFlag state) {//点击播放时，让item对应的文本消失，出现下一个item
        if (isReady && visibleToUser) {
            int nextPosition = mAdapter.getIndex();
            // With 3 scenes and the adapter at index 0, the first active event only raises curStep
            // to 2. The second adds scene 1 and, through resetAndScrollTo, sets curStep back to 1.
            if (nextPosition < mLearnVideoBean.getScenes().size() - 1) {
                if (state.isActive()) {
                    if (curStep >= 2) {
                        //情景对话
                        SceneBean bean = mLearnVideoBean.getScenes().get(nextPosition + 1);
                        // Unlike the record handler, this path neither looks up words nor adds to
                        // lastIndexB for the new scene.
                        mAdapter.addSceneFlagged(bean, false);
                        OttoManager.getInstance().post(new NextItemEvent(true));
                        rvLongDialog.getLayoutManager().smoothScrollToPosition(rvLongDialog, null, nextPosition + 1);
                        mAdapter.setMode(0); //0-播放录音; 1-录音中
                        mAdapter.notifyDataSetChanged();
                        resetAndScrollTo(false, nextPosition + 1);
                    } else {
                        OttoManager.getInstance().post(new NextItemEvent(false));
                        curStep++;
                    }
                } else {
                    // An inactive flag scrolls to the next position and resets without adding a
                    // scene or checking curStep.
                    rvLongDialog.getLayoutManager().smoothScrollToPosition(rvLongDialog, null, nextPosition + 1);
                    mAdapter.setMode(0);
                    mAdapter.notifyDataSetChanged();
                    resetAndScrollTo(false, nextPosition + 1);
                }

            } else {
                // On the last scene an inactive flag changes nothing. An active one either
                // finishes the dialog on step 2 or later, or counts another step.
                if (state.isActive()) {
                    if (curStep >= 2) {
                        OttoManager.getInstance().post(new NextItemEvent(true));
                        OttoManager.getInstance().post(new FlagHolder(true));
                        OttoManager.getInstance().post(new DialogFinishedEvent(  ));
                    } else {
                        OttoManager.getInstance().post(new NextItemEvent(false));
                        curStep++;
                    }
                    mAdapter.setMode(0); //0-播放录音; 1-录音中
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe
    public void onRecordStatusChange(RecordStatusEvent event) {//点击录音时，显示对应的文本，录音结束，出现下一个item（当前需要学习的item）的文本
        // Needs both this fragment and its parent to be visible; getParentFragment must not return
        // null once the view is ready.
        if (!isReady || !visibleToUser)
            return;
        if (!getParentFragment().getUserVisibleHint())
            return;
        // Counts 0 and 2 share the advance logic, 1 starts a recording, and any other count is
        // ignored.
        switch (event.getCount()) {
            case 0:
            case 2:
                int nextPosition = mAdapter.getIndex();
                if (nextPosition < mLearnVideoBean.getScenes().size() - 1) {
                    if (curStep >= 2) {
                        //情景对话
                        SceneBean bean = mLearnVideoBean.getScenes().get(nextPosition + 1);
                        mAdapter.addScene(bean);
                        // Each scene added here also has its words looked up, and its stemmed word
                        // count is added to the progress that getTotalProgress reports.
                        lookupWord(getSceneText(bean), type);
                        //累计进度
                        lastIndexB += StemmerU.stemWord(getSceneText(bean)).size();

                        OttoManager.getInstance().post(new NextItemEvent(true));
                        rvLongDialog.getLayoutManager().smoothScrollToPosition(rvLongDialog, null, nextPosition + 1);
                        curStep = 1;
                    } else {
                        OttoManager.getInstance().post(new NextItemEvent(false));
                        curStep++;
                    }
                    // curStep goes back to 1 once the next scene is added, so each scene needs
                    // two count 0 or 2 events.
                } else {
                    // On the last scene curStep keeps rising after the finish events, so every
                    // later count 0 or 2 event posts them again.
                    if (curStep >= 2) {
                        OttoManager.getInstance().post(new NextItemEvent(true));
                        OttoManager.getInstance().post(new FlagHolder(true));
                        OttoManager.getInstance().post(new DialogFinishedEvent(  ));
                    } else {
                        OttoManager.getInstance().post(new NextItemEvent(false));
                    }
                    curStep++;
                }
                mAdapter.setMode(0); //0-播放录音; 1-录音中
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                // The current scene's text is kept in the static field before word repetition is
                // scheduled. The list then jumps to the adapter's last item.
                lastScript = getCurrentSceneText(mLearnVideoBean);
                scheduleWordRepeat(lastScript, type);
                mAdapter.setMode(1); //0-播放录音; 1-录音中
                mAdapter.notifyDataSetChanged();
                linearLayoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, 0);
                break;
        }
    }

    /**
     * Unlike getCurrentSceneText, this returns null rather than an empty string when the scene has
     * no scripts, and that null is passed on to lookupWord and the stemmer.
     */
    private String getSceneText(SceneBean bean) {
        List<ScriptBean> scripts = bean.getScripts();
        if (ListU.notEmpty(scripts)) {
            StringBuilder sb = new StringBuilder();
            for (ScriptBean script : scripts) {
                sb.append(script.getScript());
            }
            return sb.toString();
        } else {
            return null;
        }
    }

}
