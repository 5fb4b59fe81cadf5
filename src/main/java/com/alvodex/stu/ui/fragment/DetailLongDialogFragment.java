/*
 * Shows a video lesson's dialogue as a list that grows scene by scene, and drives the recording
 * flow through the Otto event bus. newInstance packs the video and a type into arguments, getArgs
 * reads them back, and initView builds the adapter, shows the first scene and counts its stemmed
 * words. RecordStatusEvent and StateFlag posts then move sceneIndex, a per-scene counter, toward
 * adding the next scene or finishing on the last one. showSceneAt resets that counter and the
 * recording state, and the static currentText keeps the sentence last sent for scoring.
 */
package com.alvodex.stu.ui.fragment;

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
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.squareup.otto.Subscribe;

import app.ui.contract.LongDialogView;
import app.ui.listener.DetailLongDialogItemListener;
import app.presenter.EmptyCallback;
import app.util.CourseHelper;
import app.di.component.AppComponent;
import app.di.component.DetailFragmentComponent2;
import app.di.LongDialogModule;
import app.event.CheckSumState;
import app.event.RecordStatusEvent;
import app.event.FlagHolder;
import app.event.NextItemEvent;
import app.event.RecordStateEvent;
import app.event.FinishEvent;
import app.event.ResetEvent;
import app.event.StateFlag;

import java.util.List;

import javax.inject.Inject;

/**
 * 完整对话片段
 */
public class DetailLongDialogFragment extends BaseCourseFragment implements LongDialogView {

    @Inject public EmptyCallback presenter;
    /**
     * Counts status 0 or 2 events, and active StateFlag events, for the current scene. It starts
     * at 1, and a value of 2 or more lets the next event advance. It is reset to 1 whenever a
     * scene is added through the record path or showSceneAt runs.
     */
    public int sceneIndex;
    /**
     * Set only once initView finds a video. Both subscribers drop every event while it is false,
     * which covers a missing learnVideoBean argument.
     */
    public boolean  initialized;
    @BindView(R.id.rv_long_dialog)public RecyclerView rvLongDialog;

    public LearnVideoBean learnVideo;
    public LearnLongDialogAdapter adapter;
    public LinearLayoutManager layoutManager;
    public int type;
    /**
     * Static, so every instance shares it and it outlives this fragment. It is written only when a
     * status 1 event arrives, and it holds the text last passed to scheduleScoreUpdate.
     */
    public static String currentText;

    public static String getCurrentText() {
        return currentText;
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_long_dialog;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (null != bundle){
            // Keys must match those written by newInstance. A bundle without them leaves
            // learnVideo null and type 0.
            learnVideo = (LearnVideoBean) bundle.getSerializable("learnVideoBean");
            type = bundle.getInt("type");
        }
    }

    public int getWordCount() {
        return wordCount;
    }

    @Override
    public void initView() {
        // With no video nothing is set up and initialized stays false, so every later event is
        // ignored.
        if (learnVideo == null) {
            return;
        }
        sceneIndex = 1;
        initialized = true;
        adapter = new LearnLongDialogAdapter(context, new DetailLongDialogItemListener(this));
        // FlagHolder(false) goes out before any scene is shown. The record path posts
        // FlagHolder(true) only when the last scene is finished.
        OttoManager.getInstance().post(new FlagHolder(false));
        CheckSumState checkSumState = new CheckSumState();
        checkSumState.setShown(true);
        OttoManager.getInstance().post(checkSumState);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvLongDialog.setLayoutManager(layoutManager);
        rvLongDialog.setAdapter(adapter);
        adapter.setAvatarPaths(learnVideo.getActors());

        String currentSubtitle = getSubtitleText(learnVideo);

        // The whole video's subtitle, not just the first scene's scripts, is parsed for the
        // adapter's annotations.
        adapter.setAnnotations(CourseHelper.parseIndexedTexts(currentSubtitle));

        // Requires at least one scene, because get(0) throws IndexOutOfBoundsException on an empty
        // list. Only the first scene is added here; the event handlers append the later ones.
        SceneBean sceneBean = learnVideo.getScenes().get(0);
        adapter.addScene(sceneBean);
        String sceneText = getSceneText(sceneBean);
        postWord(sceneText, type);
        // Reset here, then raised by each scene added through onRecordStatusChange. With scenes of
        // 4 and 6 stemmed words it reaches 10. Scenes added by the StateFlag handler are not
        // counted.
        wordCount = 0;
        wordCount += StemmerU.stemWord(getSceneText(sceneBean)).size();
    }

    @Subscribe
    public void onRecordStatusChange(RecordStatusEvent event) {
        // Events are dropped until initView succeeds, while this fragment is hidden, or while the
        // parent's user-visible hint is false.
        if (!initialized || !visibleToUser) {
            return;
        }
        // Assumes this fragment is nested, since a null getParentFragment() would throw here.
        if (!getParentFragment().getUserVisibleHint()) {
            return;
        }
        int status = event.getStatus();
        // Statuses 0 and 2 share the advance logic and status 1 starts scoring; any other value is
        // ignored.
        switch (status) {
            case 0:
            case 2:
                // The check below compares adapter.getIndex() with the last scene index. With
                // three scenes, indices 0 and 1 take the add branch and 2 takes the finish branch.
                int index = adapter.getIndex();
                if (index < learnVideo.getScenes().size() - 1) {
                    // Example with index 0 and sceneIndex 1: this event posts NextItemEvent(false)
                    // and raises sceneIndex to 2. The next event adds scene 1, posts its words,
                    // scrolls to position 1 and sets sceneIndex back to 1.
                    if (sceneIndex >= 2) {
                        SceneBean sceneBean = learnVideo.getScenes().get(index + 1);
                        adapter.addScene(sceneBean);

                        String sceneText = getSceneText(sceneBean);
                        postWord(sceneText, type);

                        wordCount += StemmerU.stemWord(getSceneText(sceneBean)).size();

                        OttoManager.getInstance().post(new NextItemEvent(true));


                        rvLongDialog.getLayoutManager().smoothScrollToPosition(rvLongDialog, null, index + 1);
                        sceneIndex = 1;
                    } else {
                        OttoManager.getInstance().post(new NextItemEvent(false));
                        sceneIndex++;
                    }
                    // sceneIndex goes back to 1 once the next scene is added, so each scene needs
                    // two status 0 or 2 events.
                } else {
                    // On the last scene sceneIndex only grows. The second event and every one
                    // after it post NextItemEvent(true), FlagHolder(true) and FinishEvent.
                    if (sceneIndex >= 2) {
                        OttoManager.getInstance().post(new NextItemEvent(true));
                        OttoManager.getInstance().post(new FlagHolder(true));
                        OttoManager.getInstance().post(new FinishEvent());
                    } else {
                        OttoManager.getInstance().post(new NextItemEvent(false));
                    }
                    sceneIndex++;
                }
                // Both outcomes end in mode 0 and a full adapter refresh, while status 1 switches
                // to mode 1.
                adapter.setMode(0);
                adapter.notifyDataSetChanged();
                break;
            case 1:
                // Joins the scripts of the adapter's current scene. It gives "" when the index is
                // past the last scene or the scene has no scripts; the same string is stored
                // statically and sent for scoring.
                String currentSentence = getCurrentSceneText(learnVideo);
                currentText = currentSentence;
                scheduleScoreUpdate(currentSentence, type);
                adapter.setMode(1);
                adapter.notifyDataSetChanged();
                // Jumps without animation to the last item, with zero offset.
                layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
                break;
        }
    }

    /**
     * 准备跳到下一个场景
     * @param event
     */
    @Subscribe
    public void operNotMemberShowNextItem(StateFlag event){
        // Unlike onRecordStatusChange, this handler does not check the parent's visibility hint.
        if(!initialized || !visibleToUser){
            return;
        }
        int index = adapter.getIndex();
        if(index < learnVideo.getScenes().size() - 1){
            // Active events follow the same two-step counting as the record path. The new scene
            // goes through addSceneFlagged(sceneBean, false), and neither postWord nor wordCount
            // is touched.
            if(event.isActive()){
                if(sceneIndex >= 2){
                    SceneBean sceneBean = learnVideo.getScenes().get(index + 1);
                    adapter.addSceneFlagged(sceneBean,false);
                    OttoManager.getInstance().post(new NextItemEvent(true));
                    rvLongDialog.getLayoutManager().smoothScrollToPosition(rvLongDialog, null, index + 1);
                    adapter.setMode(0);
                    adapter.notifyDataSetChanged();
                    // This branch does not reset sceneIndex itself; showSceneAt sets it back to 1.
                    showSceneAt(false,index + 1);
                }else{
                    OttoManager.getInstance().post(new NextItemEvent(false));
                    sceneIndex ++;
                }
            }else{
                // An inactive event skips the counter: it scrolls and calls showSceneAt for index
                // + 1 without adding that scene to the adapter.
                rvLongDialog.getLayoutManager().smoothScrollToPosition(rvLongDialog, null, index + 1);
                adapter.setMode(0);
                adapter.notifyDataSetChanged();
                showSceneAt(false,index + 1);
            }
        }else{
            // On the last scene an inactive event does nothing.
            if(event.isActive()){
                if(sceneIndex >= 2){
                    OttoManager.getInstance().post(new NextItemEvent(true));
                    OttoManager.getInstance().post(new FlagHolder(true));
                    OttoManager.getInstance().post(new FinishEvent());
                }else{
                    OttoManager.getInstance().post(new NextItemEvent(false));
                    sceneIndex ++;
                }
                adapter.setMode(0);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 滚动到指定场景，并重置录音状态
     *
     * @param isNormal 为false时通知父片段
     */
    public void showSceneAt(boolean isNormal, int pos) {
        // After this reset the next scene again needs two events before it advances.
        sceneIndex = 1;
        // The reset, the stopped-recording state and the CheckSumState(shown) posts go out on
        // every call, whatever isNormal is.
        OttoManager.getInstance().post(new ResetEvent());
        OttoManager.getInstance().post(new RecordStateEvent(false));

        CheckSumState checkSumState = new CheckSumState();
        checkSumState.setShown(true);
        OttoManager.getInstance().post(checkSumState);
        // Only a LearnVideoFragment parent is asked to refresh; any other parent, or isNormal
        // true, skips it.
        if(!isNormal) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof LearnVideoFragment) {
                ((LearnVideoFragment) parentFragment).requestRefresh();
            }
        }
        // The shared layoutManager keeps stack-from-end after this call, so later scrolls such as
        // the one for status 1 use it too.
        layoutManager.setStackFromEnd(true);
        layoutManager.scrollToPositionWithOffset(pos, 0);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onVisibilityChanged() {

    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // The module is attached to this fragment as its view before the built component injects
        // presenter. DetailQuestionFragment uses the same wiring.
        LongDialogModule module = new LongDialogModule();
        module.attachView(this);
        DetailFragmentComponent2.builder().dependencies(appComponent).module(module).build().inject(this);
    }

    private String getCurrentSceneText(LearnVideoBean learnVideo) {
        StringBuilder builder = new StringBuilder();

        // An index equal to or past the scene count yields "" instead of throwing.
        if (adapter.getIndex() < learnVideo.getScenes().size()) {
            List<ScriptBean> scripts = learnVideo.getScenes().get(adapter.getIndex()).getScripts();

            if (ListU.notEmpty(scripts)) {

                for (ScriptBean scriptBean : scripts) {
                    // Scripts are joined with no separator, so "Hi." and "Bye." become "Hi.Bye.".
                    builder.append(scriptBean.getScript());
                }

            }

        }

        return builder.toString();
    }

    private String getSceneText(SceneBean sceneBean) {
        List<ScriptBean> scripts = sceneBean.getScripts();

        // Returns null rather than "" when the scene has no scripts, unlike getCurrentSceneText.
        // Callers pass the result straight to postWord and StemmerU.stemWord.
        if (ListU.notEmpty(scripts)) {
            StringBuilder builder = new StringBuilder();

            for (ScriptBean scriptBean : scripts) {
                builder.append(scriptBean.getScript());
            }

            return builder.toString();
        }

        return null;
    }

    /**
     * 优先返回new_text，否则返回text
     */
    private String getSubtitleText(LearnVideoBean learnVideo) {
        String result = "";
        // A null video yields "". StringUtils.isNotEmpty treats null and "" alike, so an empty
        // new_text falls back to text, which may itself be null.
        if (learnVideo == null) {
            return result;
        }
        if (StringUtils.isNotEmpty(learnVideo.getNew_text())) {
            result = learnVideo.getNew_text();
        } else {
            result = learnVideo.getText();
        }
        return result;
    }

    /**
     * Keys here must match getArgs. The video is stored as a Serializable, so LearnVideoBean and
     * everything it holds must be serializable.
     */
    public static DetailLongDialogFragment newInstance(LearnVideoBean learnVideo, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("learnVideoBean", learnVideo);
        bundle.putInt("type", type);
        DetailLongDialogFragment longDialogFragment = new DetailLongDialogFragment();
        longDialogFragment.setArguments(bundle);
        return longDialogFragment;
    }
}
