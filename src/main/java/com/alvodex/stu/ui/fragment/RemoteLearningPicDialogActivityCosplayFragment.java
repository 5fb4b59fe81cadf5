/*
 * Runs a two-actor role-play of dialogue lines on a remote lesson page, driven by remote commands
 * received over the Otto bus. The actor list is parsed from the fragment's JSON argument. A
 * ShowRolePlayButtonA or B command picks the learner's role; the fragment then shows lines, plays
 * actor audio and waits on one-second timers between steps. Speech-listener callbacks move
 * recordState between 0 idle, 1 recording and 2 after recording stops. The injected presenter
 * evaluates the recognized audio, and scores go back to the host activity as report messages.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.SpeechListenerAlt;
import app.ui.contract.RemoteCommandCallback;
import app.ui.listener.RemoteLearningPicDialogActorTypeToken;
import app.presenter.MedalCallback;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.StaticResources;
import app.util.ViewAnimations;
import app.common.widget.RecordCoinView;
import app.di.component.AppComponent;
import app.di.component.RemoteLearningComponentImpl;
import app.di.PolicyModule;
import app.event.TaskRecord;
import app.log.CrashReporter;
import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 远程 - 情景扮演 碎片
 */

public class RemoteLearningPicDialogActivityCosplayFragment extends BaseWordActivityFragment implements SpeechListenerAlt {
    /**
     * Role values set from remote commands. Role stays null until a command arrives, and
     * StringUtils.equals treats null as matching neither key, so the role-A branches are skipped
     * then.
     */
    private static final class OptionKeys{
        public static final String ROLE_A="a";
        public static final String ROLE_B="b";
    }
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
    @BindView(R.id.ib_cosplay_record)
    public ImageButton ibCosplayRecord;
    /**
     * Parsed in getArgs. Index 0 is shown as the right actor and index 1 as the left, so a
     * role-play needs at least two entries.
     */
    public List<DialogActorBean> actors;
    /**
     * The host activity, cast in onAttach; every score report leaves through it.
     */
    public RemoteCommandCallback callback;
    /**
     * Holds the line last shown or last scored; showRightActor, showLeftActor and
     * onAudioRecognized each overwrite it.
     */
    public String script;
    /**
     * True from initView or onResume until onPause. startRolePlay and the timer callbacks check it
     * before touching views.
     */
    public boolean active;

    /**
     * 录音状态
     */
    public int recordState=0;

    public DialogActorBean rightActor;
    public DialogActorBean leftActor;
    public String audioPath;
    /**
     * Created in code and added to rlBottomView in initView; showSimilarity draws coins and credit
     * on it.
     */
    public RecordCoinView scoreView;
    @BindView(R.id.ll_cosplay_dialog)
    public LinearLayout llCosplayDialog;
    @BindView(R.id.ll_cosplay_ib)
    public LinearLayout llCosplayIb;
    @BindView(R.id.read_vlv_record)
    public VoiceLineView readVlvRecord;
    @BindView(R.id.rl_bottom_view)
    public RelativeLayout rlBottomView;
    @BindView(R.id.rl_read_sentence_bottom)
    public RelativeLayout rlReadSenterceBottom;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    /**
     * Injected by setupComponent and null until then; onPause and onAudioRecognized call it.
     */
    @Inject
    public MedalCallback presenter;
    public String role;
    /**
     * Text of the visible line, captured when the record button is tapped; onAudioRecognized
     * prefers it over the text on screen.
     */
    private String recordingScript;

    /**
     * Stores the raw actor JSON under cosplay_info, the key getArgs reads back.
     */
    public static RemoteLearningPicDialogActivityCosplayFragment buildDiffBeans(String answers) {
        RemoteLearningPicDialogActivityCosplayFragment fragment = new RemoteLearningPicDialogActivityCosplayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cosplay_info", answers);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        scoreView = new RecordCoinView(context);
        rlBottomView.addView(scoreView);
        active = true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement RemoteCommandCallback;
        // reportScore relies on this reference.
        callback = (RemoteCommandCallback) activity;
    }


    /**
     * 获取参数
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null)
            return;
        answers = bundle.getString("cosplay_info");
        // answers keeps the raw JSON; the type token supplies the list-of-DialogActorBean type for
        // Gson.
        actors = GsonU.convert(answers, new RemoteLearningPicDialogActorTypeToken(this).getType());
        if (ListU.isEmpty(actors)) {
        }
    }

    /**
     * 接收远程指令
     */
    @Subscribe
    public void getCommand(RemoteActionMsg msg) {
        // Commands are dropped while the page is not visible to the user, so only the page on
        // screen reacts.
        if (msg == null || !visibleToUser)
            return;
        String msgControlId = msg.getControlId();

        // Any other control id is ignored.
        switch (msgControlId) {
            case "ShowRolePlayButtonA":
                role=OptionKeys.ROLE_A;
                startRolePlay();
                break;
            case "ShowRolePlayButtonB":
                role=OptionKeys.ROLE_B;
                startRolePlay();
                break;
        }

    }

    /**
     * 开始角色扮演
     */
    private void startRolePlay() {

        // A command that arrives after onPause changes nothing.
        if (!active) {return;}
        showDialogLayout();
        switch (role){
            case OptionKeys.ROLE_A:
                // Role A: the learner reads the right actor's line, so its text blinks and the
                // record button appears. The guide is posted so it runs after the button is laid
                // out, and it rechecks the field because unbind nulls it.
                showRightActor();
                ViewAnimations.blinkRepeat(tvContentRight);
                ibCosplayRecord.setVisibility(View.VISIBLE);
                ibCosplayRecord.post(() -> {
                    if (ibCosplayRecord != null) showGuideWithClick(ibCosplayRecord, getString(R.string.tourguide_role), "tourguideonline_role", false);
                });
                break;
            case OptionKeys.ROLE_B:
                //隐藏录音
                ibCosplayRecord.setVisibility(View.GONE);
                // Role B: the right actor's audio plays first. Only when it finishes are the left
                // line and the record button shown for the learner.
                showRightActor();
                playAudioWithCallback(rightActor.getAudio(),()->{
                    showLeftActor();
                    ViewAnimations.blinkRepeat(tvContentLeft);
                    if (ibCosplayRecord != null){
                        ibCosplayRecord.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }

    /**
     * 播放左边角色的音频
     */
    private void playLeftAudio() {
        if(!active){return;}
       // active is checked again after the one-second wait because the page may pause in between.
       // When the left audio ends, showRecordButton swaps the layout.
       Observable.timer(1L, TimeUnit.SECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if(!active){return;}
                    playAudioWithCallback(leftActor.getAudio(),()-> showRecordButton());
                }, CrashReporter::reportException);
    }

    /**
     * 重置录音按钮的状态
     */
    private void resetRecordIcon() {
        if (ibCosplayRecord != null){
            ibCosplayRecord.setImageResource(R.drawable.ib_recorder);
        }
    }


    /**
     * 显示录音按钮
     */
    private void showRecordButton() {
        // After a further second, posts a TaskRecord event and replaces the dialog rows with the
        // llCosplayIb layout. The null checks cover views cleared by unbind during the wait.
        Observable.timer(1L, TimeUnit.SECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (!active || llCosplayDialog == null || llCosplayIb == null || rlRootLeft == null) {return;}
                    OttoManager.getInstance().post(new TaskRecord());
                    llCosplayIb.setVisibility(View.VISIBLE);
                    llCosplayDialog.setVisibility(View.GONE);
                    rlRootLeft.setVisibility(View.GONE);
                }, CrashReporter::reportException);
    }

    /**
     * 更新录音状态
     */
    private void updateRecordState() {
        if (ibCosplayRecord == null){
            return;
        }
        // State 0 restores the idle record button. State 2 leaves the views as they are while
        // evaluation runs. State 1 and any other value only call Logger.logSeparator.
        switch (recordState) {
            case 0:
                ibCosplayRecord.setVisibility(View.VISIBLE);
                readVlvRecord.setVisibility(View.GONE);
                ibCosplayRecord.setImageResource(R.drawable.ib_recorder);
                break;
            case 2:
                break;
            default:
                Logger.logSeparator();
                break;
        }
    }

    @Override
    public void setListener() {
        // throttleFirst drops any tap within 500 ms of the last accepted one.
        RxView.clicks(ibCosplayRecord).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            tvContentRight.clearAnimation();
            tvContentLeft.clearAnimation();
            // The right line is captured while the left row is hidden, otherwise the left line. In
            // role B the left row is visible, so the left line is scored.
            recordingScript = rlRootLeft.getVisibility()!=View.VISIBLE ? tvContentRight.getText().toString() : tvContentLeft.getText().toString();
            onRecordEnd();
            readVlvRecord.setVisibility(View.VISIBLE);
            ibCosplayRecord.setVisibility(View.GONE);
            tvVoiceRemind.setVisibility(View.VISIBLE);
        }, Logger::reportThrowable);

        // Tapping the voice line ends the learner's turn. The score is reported, then role A goes
        // on to the left actor's line and any other role straight to the record layout, the same
        // continuation as onPlayFinished.
        RxView.clicks(readVlvRecord).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            super.onRecordStart();
            readVlvRecord.setVisibility(View.GONE);
            ibCosplayRecord.setVisibility(View.GONE);
            tvVoiceRemind.setVisibility(View.GONE);

            reportReadingScore();

            if (StringUtils.equals(role,OptionKeys.ROLE_A)){
                showLeftActor();
                playLeftAudio();
            }else {
                showRecordButton();
            }

        }, Logger::reportThrowable);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the component with a PolicyModule bound to this fragment, then injects presenter.
        RemoteLearningComponentImpl.builder().setComponent(appComponent)
                .setDependency(new PolicyModule(RemoteLearningPicDialogActivityCosplayFragment.this)).build()
                .inject(RemoteLearningPicDialogActivityCosplayFragment.this);
    }


    @Override
    public int setView() {
        return R.layout.frg_remote_cosplay;
    }



    @Override
    public void onPause() {
        super.onPause();
        active = false;
        // A running recording (state 1) is released; evaluation is cancelled in state 2, the
        // state set while the presenter is evaluating.
        if (recordState==1){
            presenter.release();
        }else if (recordState==2){
            presenter.cancelRecording();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    public void onError(String s, String s1) {
        // The first argument is both logged and shown as a tip; onRecordingCancelled then returns
        // recordState to 0 and restores the record button.
        Logger.logInfo(s);
        resetRecordIcon();
        onTip(s);
        onRecordingCancelled();
    }

    @Override
    public void onVolumeChanged(final int volume) {
        int vol = volume;
        // Volume is clamped to 0..70 and doubled for the line view: 85 becomes 140, -5 becomes 0
        // and 30 becomes 60. The view is updated on the UI thread, and only in state 1.
        if (vol > 70) {
            vol = 70;
        } else if (vol < 0) {
            vol = 0;
        }
        final int finalVol = vol;
        activity.runOnUiThread(() -> {
            if (recordState == 1 && readVlvRecord != null) {
                readVlvRecord.setVolume(finalVol * 2);
            }
        });

    }

    @Override
    public void onPlayFinished() {
        // Playback end resets to the idle state, then goes on like the voice-line tap: role A
        // plays the left line, otherwise the record layout is shown.
        recordState=0;
        updateRecordState();
        resetRecordIcon();
        if (StringUtils.equals(role,OptionKeys.ROLE_A)){
            showLeftActor();
            playLeftAudio();
        }else {
            showRecordButton();
        }
    }

    @Override
    public void showEvaluateResult(YZS yzs) {

    }

    @Override
    public void onRecordStart() {
        // Ends in state 1, which onVolumeChanged requires before it draws volume and which makes
        // onPause call presenter.release.
        ibCosplayRecord.setVisibility(View.GONE);
        readVlvRecord.setVisibility(View.VISIBLE);
        onRecordEnd();
        recordState=1;
    }

    @Override
    public void onRecordingCancelled() {
        recordState=0;
        updateRecordState();
    }

    @Override
    public void onRecordingFinished() {
        super.onRecordStart();
        recordState=0;
        updateRecordState();
        resetRecordIcon();
    }

    @Override
    public void onAudioRecognized(String audioPath,String script) {
        this.audioPath=audioPath;
        // The line scored is the one on screen when recording began; without it, once the left
        // row is visible, the left actor's line is used.
        if (rlRootLeft.getVisibility()!=View.VISIBLE){
            this.script=tvContentRight.getText().toString();
        }else{
            this.script=tvContentLeft.getText().toString();
        }
        if (recordingScript != null){
            this.script=recordingScript;
        }
        // The chosen line also stays in script, which reportReadingScore reads.
        presenter.evaluateText(this.script,this.audioPath);
    }

    @Override
    public void onRecordStop() {
        recordState=2;
        updateRecordState();
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        // Returns when the page is hidden, the result is null or scoreView does not exist yet.
        // Credit is sent as the score, and the equal value, cast to long, is sent as equal.
        if (!getUserVisibleHint() || similarity==null||scoreView==null|| !getUserVisibleHint()){return;}
        final long coins=similarity.getCoins();
        final long credit=similarity.getCredit();
        activity.runOnUiThread(()->scoreView.showRecordResult(coins,credit));
        reportScore(similarity.getCredit(),(long) similarity.getEqual());
    }

    /**
     * 显示右边角色
     */
    private void showRightActor(){
        // Needs at least one actor, because actors.get(0) throws on an empty list.
        rightActor=actors.get(0);
        script=rightActor.getScript();
        tvContentRight.setText(script);
        setAvatar(ivAvatarRight, StaticResources.resolveImageUri(null,rightActor.getActor(),StaticResources.getDefaultActorPath()));
    }

    /**
     * 显示左边角色
     */
    private void showLeftActor(){
        // Reads actors.get(1) before the null check, so fewer than two actors throws even when the
        // row is gone.
        leftActor=actors.get(1);
        if (rlRootLeft==null){
            return;
        }
        rlRootLeft.setVisibility(View.VISIBLE);
        script=leftActor.getScript();
        tvContentLeft.setText(script);
        setAvatar(ivAvatarLeft,StaticResources.resolveImageUri(null,leftActor.getActor(),StaticResources.getDefaultActorAltPath()));
    }

    /**
     * 根据当前句子长度生成随机值并上报得分
     */
    private void reportReadingScore(){
        // Reports nothing while script is null or empty, which is the case until an actor is
        // displayed.
        if (StringUtils.isEmpty(script)){
            return;
        }
        int len=RandomUtil.randomIntBetween(0,(int)(script.length()*0.6f));
        long score= new Double(Math.random()).longValue();
        int exist=len/2;
        reportScore(len,score);

    }

    /**
     * 上报朗读得分与相似度。
     */
    private void reportScore(long score,long equal){
        // Sends the map {equal, score}, with the page index from loadDayLimit and the index from
        // trackAbortCourse. The message is logged before the host callback receives it.
        Map<Object,Object> parameter = new HashMap<>();
        parameter.put("equal", equal);
        parameter.put("score", score);
        RemoteActionMsg actionMsg = new RemoteActionMsg();
        actionMsg.setType("answer");
        actionMsg.setSubType("report");
        actionMsg.setCommand("reportReadingScore");
        actionMsg.setParameter(parameter);
        actionMsg.setPageIndex(RemoteCourseActivity.loadDayLimit());
        actionMsg.setIndex(RemoteCourseActivity.trackAbortCourse());
        Logger.logInfo(actionMsg);
        callback.onRemoteCommand(actionMsg);
    }

    /**
     * 头像处理
     * @param inst 绘制视图
     * @param url 图片地址
     */
    private void setAvatar(final SimpleDraweeView inst, final String url){
        // Loads the image through a Fresco controller resized to 28 by 28.
        inst.setController(FrescoFactory.resize(url,28,28));
    }

    /**
     * 显示对话布局
     */
    private void showDialogLayout(){
        // Hides the record layout and shows the dialog rows; showRecordButton does the reverse.
        llCosplayIb.setVisibility(View.GONE);
        llCosplayDialog.setVisibility(View.VISIBLE);
    }

}
