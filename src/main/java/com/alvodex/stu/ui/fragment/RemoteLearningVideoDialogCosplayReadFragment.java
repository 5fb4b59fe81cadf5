package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.SpeechListenerAlt;
import app.ui.listener.RemoteCosplayActorListType;
import app.presenter.MedalCallback;
import app.util.Logger;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.StaticResources;
import app.common.widget.RecordCoinView;
import app.di.component.RemoteLearningComponentImpl;
import app.di.component.AppComponent;
import app.di.PolicyModule;
import app.event.TaskRecord;
import app.log.CrashReporter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RemoteLearningVideoDialogCosplayReadFragment extends BaseWordActivityFragment implements SpeechListenerAlt {

    @BindView(R.id.iv_avatar_right)
    public SimpleDraweeView ivAvatarRight;
    @BindView(R.id.tv_content_right)
    public TextView tvContentRight;
    @BindView(R.id.rl_root_right)
    public RelativeLayout rlRootRight;
    @BindView(R.id.iv_avatar_left)
    public SimpleDraweeView ivAvatarLeft;
    @BindView(R.id.tv_content_left)
    public TextView tvContentLeft;
    @BindView(R.id.rl_root_left)
    public RelativeLayout rlRootLeft;
    @BindView(R.id.read_vlv_record)
    public VoiceLineView readVlvRecord;
    public String cosplayType;
    /**
     * Parsed from the "cosplay_info" argument. The show methods read index 0 or index 1, so it
     * needs at least two entries.
     */
    public List<DialogActorBean> dialogBeans;
    /**
     * Text of the line on screen, used as the reference text when a recognized reading is
     * evaluated.
     */
    public String currentScript;
    @BindView(R.id.ib_cosplay_record)
    public ImageButton ibCosplayRecord;
    @BindView(R.id.rl_dialog_bottom)
    public RelativeLayout rlDialogBottom;
    @BindView(R.id.rl_bottom_view)
    public RelativeLayout rlBottomView;
    @Inject
    public MedalCallback medalCallback;
    public int playState = 0;// 0-空闲,1-录音中,2-播放中

    public TaskRecord taskRecord;
    /** 评价条 */
    public RecordCoinView recordCoinView;

    @Override
    public int setView() {
        return R.layout.remote_frg_video_cosplay;
    }

    @Override
    public void initView() {
        // The result bar is built in code rather than bound, and added to the bottom container so
        // showSimilarity has somewhere to draw.
        taskRecord = new TaskRecord();
        recordCoinView = new RecordCoinView(context);
        rlBottomView.addView(recordCoinView);
        // StringUtils.equals is null-safe, so a missing "cosplay" argument takes the left-actor
        // branch.
        if (StringUtils.equals(cosplayType, "A")){
            showRightActor();
            rlRootLeft.setVisibility(View.GONE);
            rlRootRight.setVisibility(View.VISIBLE);
        }else {
            rlRootRight.setVisibility(View.GONE);
            rlRootLeft.setVisibility(View.VISIBLE);
            showLeftActor();
        }
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        answers = bundle.getString("cosplay_info");
        cosplayType = bundle.getString("cosplay");
        // The type token lets GsonU.convert build a List of DialogActorBean from the JSON string.
        dialogBeans = GsonU.convert(answers, new RemoteCosplayActorListType(this).getType());
        if (ListU.isEmpty(dialogBeans)) {
            return;
        }
    }

    /**
     * Shows the first entry on the right, using the actor's image when that file exists under the
     * static resource path and the default right avatar otherwise.
     */
    private void showRightActor() {
        DialogActorBean bean = dialogBeans.get(0);
        currentScript = bean.getScript();
        tvContentRight.setText(currentScript);
        String path = FilePaths.getActorImagePath(bean.getActor());
        if (FileUtil.fileExists(FilePaths.getStaticResPath(path))) {
            loadAvatar(ivAvatarRight, path);
        } else {
            loadAvatar(ivAvatarRight,StaticResources.getDefaultRightAvatar());
        }
    }

    /**
     * Same as showRightActor but for the second entry. It throws if the list has fewer than two
     * lines, or if dialogBeans was never set because the arguments were missing.
     */
    private void showLeftActor() {
        DialogActorBean bean = dialogBeans.get(1);
        currentScript = bean.getScript();
        tvContentLeft.setText(currentScript);
        String path = FilePaths.getActorImagePath(bean.getActor());
        if (FileUtil.fileExists(FilePaths.getStaticResPath(path))) {
            loadAvatar(ivAvatarLeft, path);
        } else {
            loadAvatar(ivAvatarLeft,StaticResources.getDefaultLeftAvatar());
        }
    }

    @Override
    public void setListener() {

        // throttleFirst(500 ms) drops repeat taps within half a second, so one press acts once.
        // Tapping the record button calls onRecordEnd and swaps in the voice line.
        RxView.clicks(ibCosplayRecord).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            onRecordEnd();
            readVlvRecord.setVisibility(View.VISIBLE);
            ibCosplayRecord.setVisibility(View.GONE);
        }, Logger::reportThrowable);

        // Calls the base class onRecordStart directly, which skips this class's override, so
        // playState is not changed here. It then swaps back to the record button.
        RxView.clicks(readVlvRecord).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            super.onRecordStart();
            readVlvRecord.setVisibility(View.GONE);
            ibCosplayRecord.setVisibility(View.VISIBLE);
        }, Logger::reportThrowable);
    }

    private void loadAvatar(SimpleDraweeView ivAvatar, String path) {
        // StaticResources turns the path into a URI, and FrescoFactory.resize is given a 28 by 28
        // size for it.
        ivAvatar.setController(FrescoFactory.resize(StaticResources.getStaticResourceUriChecked(path), 28, 28));
    }

    private void resetRecordIcon() {
        // The null check covers callbacks that arrive after unbind has cleared the views.
        if (ibCosplayRecord != null) {
            ibCosplayRecord.setImageResource(R.drawable.ib_recorder);
        }
    }

    private void updateRecordButton() {
        // Only resets the controls when idle (state 0). During recording or playback the visible
        // controls stay as they are.
        if (ibCosplayRecord != null && playState == 0) {
            ibCosplayRecord.setVisibility(View.VISIBLE);
            readVlvRecord.setVisibility(View.GONE);
            ibCosplayRecord.setImageResource(R.drawable.ib_recorder);
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the component with this fragment passed to PolicyModule and injects it, which
        // fills medalCallback. Injection must come before any callback that uses medalCallback.
        RemoteLearningComponentImpl.builder().setComponent(appComponent).setDependency(new PolicyModule(this)).build().inject(this);
    }

    /**
     * The bundle keys must match the ones getArgs reads.
     */
    public static RemoteLearningVideoDialogCosplayReadFragment newInstance(String dialogList, String cosplayType) {
        RemoteLearningVideoDialogCosplayReadFragment frg = new RemoteLearningVideoDialogCosplayReadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cosplay_info", dialogList);
        bundle.putString("cosplay", cosplayType);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void onPlayFinished() {
        playState = 0;
        updateRecordButton();
        resetRecordIcon();
    }

    @Override
    public void showSimilarity(Similarity s) {
        // Shows the result only while the page is visible and the result bar exists. runOnUiThread
        // posts the view update to the main thread when this is called from another thread.
        if (getUserVisibleHint() && s != null&&recordCoinView != null && getUserVisibleHint()) {
            long coins = s.getCoins();
            long credit = s.getCredit();
            activity.runOnUiThread(() -> {
                recordCoinView.showRecordResult(coins,credit);
            });
        }
    }

    /**
     * An error is shown as a tip and then handled like a cancellation, which returns the screen to
     * idle.
     */
    @Override
    public void onError(String errorType, String errorMsg) {
        Logger.logInfo(errorType);
        resetRecordIcon();
        onTip(errorType);
        onRecordingCancelled();
    }

    @Override
    public void onRecordingCancelled() {
        playState = 0;
        updateRecordButton();
    }

    @Override
    public void onRecordingFinished() {
        // Calls the base onRecordStart, not this class's override, then returns to idle with the
        // normal record icon.
        super.onRecordStart();
        playState = 0;
        updateRecordButton();
        resetRecordIcon();
    }

    @Override
    public void onRecordStop() {
        // State 2 makes onPause stop through cancelRecording instead of release.
        playState = 2;
        updateRecordButton();
    }

    @Override
    public void onAudioRecognized(String script, String record) {
        medalCallback.evaluateText(currentScript, script);
    }

    @Override
    public void showEvaluateResult(YZS yzs) {

    }

    @Override
    public void onRecordStart() {
        // Switches to the voice line and calls onRecordEnd, then sets state 1. In that state
        // onVolumeChanged draws the volume and onPause calls release.
        ibCosplayRecord.setVisibility(View.GONE);
        readVlvRecord.setVisibility(View.VISIBLE);
        onRecordEnd();
        playState = 1;
    }

    @Override
    public void onVolumeChanged(int v) {
        // Clamps v to 0..70, and it is doubled below. For example, 95 becomes 70 and then 140, and
        // -5 becomes 0.
        if (v > 70) {
            v = 70;
        }
        if (v < 0) {
            v = 0;
        }
        // Copied into a new local because v is reassigned, and the lambda can only capture
        // effectively final variables.
        int step = v;
        activity.runOnUiThread(() -> {
            // Volume is drawn only while recording (state 1) and while the view is still bound.
            if (readVlvRecord != null && playState == 1) {
                readVlvRecord.setVolume(step * 2);
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Both recording (state 1) and playback (state 2) are stopped here. cancelRecording only
        // stops playback, so a recording is released.
        if (playState == 1) {
            medalCallback.release();
        } else if (playState == 2) {
            medalCallback.cancelRecording();
        }
    }

    @Subscribe
    public void getCommand(RemoteActionMsg msg) {
        if (msg == null) {
            return;
        }
        // Commands are ignored while this page is not visible to the user.
        if (visibleToUser) {
            Logger.logInfo(msg);
            String command = msg.getCommand();
            switch (command) {
                case "reportReadingScore":
                    Object parameter = msg.getParameter();
                    if (parameter == null) {
                        break;
                    }
                    try {
                        // A parameter that is not an Integer throws ClassCastException here, which
                        // is reported. The score is only logged.
                        Integer score = (Integer) parameter;
                        Logger.logInfo(score);
                    } catch (Exception e) {
                        CrashReporter.reportException(e);
                    }

                    break;

                default:
                    Logger.logSeparator();
                    break;
            }
        }
    }
}
