/*
 * Fragment that shows one scene of a long dialogue as avatar-and-script rows and lets the learner
 * record themselves reading the whole scene aloud. newInstance packs the arguments and getArgs
 * unpacks them; initView builds the word index and scene list, then loadScene renders the scene
 * picked by the numeric suffix of pageSentence. Taps on the record button or the voice line reach
 * toggleRecording, which uses recordState to start, toggle or cancel-and-restart an evaluation
 * through the presenter. The presenter then calls back, in order, onRecordStart,
 * onRecordingFinished, onAudioRecognized, then showEvaluateResult or showSimilarity, and finally
 * onEvaluateEnd. Each evaluation adds a grade, and grades are reported to the host activity once
 * two or more attempts exist.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.StemmerU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearnVideoBean;
import com.alvodex.stu.model.SceneBean;
import com.alvodex.stu.model.ScriptBean;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseVideoCombineAudioBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.brivovio.callback.DetailLongDialogTranslateListener;
import app.brivovio.callback.OnlineRecordResetTask;
import app.brivovio.callback.OnlineVoiceVolumeTask;
import app.core.presenter.SchedulePresenter;
import app.net.AudioPaths;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.StaticResources;
import app.util.VoiceEngineHelper;
import app.common.widget.RecordCoinView;
import app.common.widget.translate.TranslateHelper;
import app.event.ResetButtonEvent;
import app.contract.interact.DetailArticleDialogOneSentenceBrivoVioContact;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * @describe:跟读阶段长对话页面
 */

public class DetailLongDialogOnlineOneBrivoVioFragment extends BaseVideoCombineAudioBrivoVioFragment implements DetailArticleDialogOneSentenceBrivoVioContact.DetailArticleDialogOneSentenceView {
    /**
     * Set true once initView gets past the null learnVideo check.
     */
    public boolean initialized;
    /**
     * Added to the inherited wordCount by getReadWordCount; not assigned anywhere in this class.
     */
    public int extraTotal;
    /**
     * Passed as the first argument of recordCountRecord; not assigned anywhere in this class.
     */
    public String moduleTag;

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.llLongDialogScene)
    public LinearLayout llLongDialogScene;
    /**
     * Bound to the iv_speech_result_top id, and used as the image that onEvaluateEnd shows results
     * in.
     */
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResult;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;

    public DetailArticleDialogOneSentenceBrivoVioContact.DetailArticleDialogOneSentencePresenter presenter;
    public List<SceneBean> sceneBeans;
    public String pageSentence;
    public LearnVideoBean learnVideo;
    public int fragmentType;
    public Similarity similarity;
    /**
     * Evaluations finished for the current scene; loadScene resets it and onEvaluateEnd increments
     * it.
     */
    public int attemptCount;
    public SparseArray<String> wordIndex;
    public long recordStartTime;
    /**
     * Whole seconds, truncated by updateRecordDuration, so a 2500 ms recording becomes 2.
     */
    public long durationSeconds;
    /**
     * One grade per scored evaluation, emptied after onEvaluateEnd reports it to the activity.
     */
    public List<String> gradeList;
    /**
     * Engine score divided by 100, so a raw 85 becomes 0.85.
     */
    public double yzsScore;
    public String parentKey;
    /**
     * Overwritten with the current time on every volume sample below 10, and reset to 0 by any
     * louder sample.
     */
    public long silenceStartTime;
    public boolean voiceDetected;  //  是否检测到说话
    public Map<String, String> actorAvatars;//角色头像
    public int recordState;//0:未跟读  1:正在跟读  2:停止跟读
    /**
     * Reference text for evaluation: the current scene's scripts joined with no separator.
     */
    public String sceneText;
    public String recognizedText;
    public RecordCoinView scoreView;
    /**
     * Set when a stopped recording is cancelled and restarted, so that evaluation's onEvaluateEnd
     * shows nothing; onEvaluateEnd clears it again.
     */
    public boolean suppressResult;
    public String resultType;//识别结果返回的类型

    @Override
    public int setView() {
        return R.layout.frg_detail_long_dialog_online_one_take_interact;
    }

    @Override
    public void inject(AppComponent component) {

    }

    /**
     * Reads the same keys that newInstance writes; with no bundle, every field keeps its default.
     */
    @Override
    public void getArgs(Bundle arguments) {
        if (arguments != null) {
            learnVideo = (LearnVideoBean) arguments.getSerializable("learnVideoBean");
            fragmentType = arguments.getInt("type");
            pageSentence = arguments.getString("TRAIN_COURSE_PAGE_SENTENCE");
        }
    }

    @Override
    public void initView() {
        // Without a video, the presenter, lists and score view are never created.
        if (learnVideo == null) return;
        presenter = new SchedulePresenter(this);
        // The parent must be a LearnVideoOnlineOneBrivoVioFragment, or this cast throws.
        parentKey = ((LearnVideoOnlineOneBrivoVioFragment) (getParentFragment())).getArticleId();
        sceneBeans = new ArrayList<>();
        initialized = true;
        actorAvatars = new HashMap<>();
        wordIndex = new SparseArray<>();
        gradeList = new ArrayList<>();
        // This replaces the empty map created above with whatever the video returns, and loadScene
        // checks it for null.
        actorAvatars = learnVideo.getActors();
        wordIndex = CourseHelper.parseIndexedTexts(pickVideoText(learnVideo));
        // The coin and score popup is created in code and added to the root layout, and
        // updateScore makes it visible.
        scoreView = new RecordCoinView(context);
        rlRoot.addView(scoreView);
        // This local shadows the field; its contents are copied into the field list so the field
        // object stays the same.
        List<SceneBean> sceneBeans = learnVideo.getScenes();
        if (ListU.notEmpty(sceneBeans)) {
            this.sceneBeans.clear();
            this.sceneBeans.addAll(sceneBeans);
            loadScene(pageSentence);
        }
        // This runs after loadScene, so the grey icon replaces the one loadScene set.
        btnRecord.setImageView(R.drawable.icon_btn_record_grey);
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setVisibility(View.VISIBLE);
    }

    /**
     * Joins the scene's scripts with no separator, returning null when there are none (joinScripts
     * returns "" instead).
     */
    private String buildSceneText(SceneBean sceneBean) {
        List<ScriptBean> sceneBeans = sceneBean.getScripts();
        if (ListU.notEmpty(sceneBeans)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (ScriptBean scriptBean : sceneBeans) {
                stringBuilder.append(scriptBean.getScript());
            }
            return stringBuilder.toString();
        }
        return null;
    }

    /**
     * Prefers getNew_text when it is non-empty, otherwise falls back to getText, and returns ""
     * for a null video.
     */
    private String pickVideoText(LearnVideoBean learnVideo) {
        if (learnVideo == null) return "";
        if (StringUtils.isNotEmpty(learnVideo.getNew_text())) {
            return learnVideo.getNew_text();
        } else {
            return learnVideo.getText();
        }
    }

    /**
     * Discards the raw PCM recording, returns to the idle state, and tracks the failed request
     * with a score of 0, using errorMsg as the result type.
     */
    @Override
    public void onError(String realCommand, String errorMsg) {
        if (!isActivityAlive()) return;
        onTip(realCommand);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        recordState = 0;
        resultType = errorMsg;
        VoiceEngineHelper.trackVoiceRequest(resultType, durationSeconds, realCommand, 0.0f);
    }

    /**
     * Forwards the volume to the UI thread through OnlineVoiceVolumeTask; values below 10 are
     * treated as silence for silenceStartTime.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) return;
        if (volume < 10) {
            silenceStartTime = System.currentTimeMillis();
        } else {
            silenceStartTime = 0;
        }
        activity.runOnUiThread(new OnlineVoiceVolumeTask(this, volume));
    }

    /**
     * Otto event handler that puts the record button back to its normal icon with the icon_read
     * label.
     */
    @Subscribe
    public void resetBtn(ResetButtonEvent resetPlaybackEvent) {
        if (!isActivityAlive()) return;
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setImageView(R.drawable.icon_btn_record);

    }

    @Override
    public void resetState() {

    }

    @Override
    public void onShown() {

    }

    @Override
    public void setListener() {
        bindClickListeners();
    }

    /**
     * wordCount grows by the stemmed word count of each scene that loadScene renders.
     */
    public int getReadWordCount() {
        return wordCount + extraTotal;
    }

    /**
     * 翻译点击的文字
     *
     * @param sentence
     */
    private void speakSentence(String sentence) {
        // Tap callback for the annotated script text; it passes through applyIoSchedulers and
        // translates only if the fragment is still active when the value is delivered.
        if (!isActivityAlive()) return;
        Observable.just(sentence).compose(applyIoSchedulers())
                .subscribe(s -> {
                    if (active) {
                        TranslateHelper.translate(sentence, new DetailLongDialogTranslateListener(this, sentence));
                    }
                }, CrashReporter::reportException);
    }

    /**
     * The argument keys must match the ones getArgs reads.
     */
    public static DetailLongDialogOnlineOneBrivoVioFragment newInstance(LearnVideoBean learnVideoBean, int type, String pageSentence) {
        DetailLongDialogOnlineOneBrivoVioFragment fragment = new DetailLongDialogOnlineOneBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("learnVideoBean", learnVideoBean);
        bundle.putInt("type", type);
        bundle.putString("TRAIN_COURSE_PAGE_SENTENCE", pageSentence);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * pageSentence must end in "omnipotent_long_dialog_read_" plus an index; for example,
     * "..._read_2" loads sceneBeans.get(2). With no marker, the suffix is "" and Integer.parseInt
     * throws, and an index past the list end throws as well.
     */
    public void loadScene(String pageSentence) {
        this.pageSentence = pageSentence;
        // Each scene starts with no attempts and in the idle state.
        attemptCount = 0;
        recordState = 0;
        String position = StringUtils.substringAfterLast(this.pageSentence, "omnipotent_long_dialog_read_");
        int positionInt = Integer.parseInt(position);
        SceneBean newScene = sceneBeans.get(positionInt);
        //当页相关句子
        lookupWord(buildSceneText(newScene), fragmentType);
        // This only adds to the count, so rendering the same scene again counts its words again.
        wordCount += StemmerU.stemWord(buildSceneText(newScene)).size();
        //当页判断的文字
        sceneText = joinScripts(newScene);
        // Rows from the previous scene are removed before the new ones are inflated.
        llLongDialogScene.removeAllViews();
        for (ScriptBean scriptBean : newScene.getScripts()) {
            View bean = LayoutInflater.from(context).inflate(R.layout.item_long_dialog_script, null);
            SimpleDraweeView ivAvatar = (SimpleDraweeView) bean.findViewById(R.id.iv_item_long_dialog_script_avatar);
            SPAnnotationTextView tvScript = (SPAnnotationTextView) bean.findViewById(R.id.tv_item_long_dialog_script);

            String actor = scriptBean.getActor();
            if (actorAvatars != null && actorAvatars.containsKey(actor)) {
                // The actor's avatar is loaded from the locally saved file and sized to 35 by 35;
                // unknown actors get the default image instead.
                DraweeController controller = FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(actorAvatars.get(actor)), 35, 35);
                ivAvatar.setController(controller);
            } else {
                ivAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri("actor" + File.separator + "default_0.png")));
            }
            // Each row is annotated with wordIndex, and taps on its text go to speakSentence.
            tvScript.showAnnotatedText(scriptBean.getScript(), wordIndex, this::speakSentence);
            llLongDialogScene.addView(bean);
        }
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setVisibility(View.VISIBLE);
    }

    /**
     * Enters the recording state: plays the start sound, shows the voice line with an empty hidden
     * reminder, hides the button and stamps the start time.
     */
    @Override
    public void onRecordStart() {
        if (!isActivityAlive()) return;
        recordState = 1;
        playAssetFile(speakingStartSound);
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        voiceDetected = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        recordStartTime = System.currentTimeMillis();

    }

    /**
     * Returns to idle and posts the UI reset through updateRecordDuration.
     */
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) return;
        recordState = 0;
        updateRecordDuration();

    }

    /**
     * A resultType of "iFly" shows the similarity result; any other value shows yzsScore. From the
     * second attempt on, if grades exist, the activity learns whether any grade was A or A_PLUS.
     * attemptCount is not reset here, so every later graded evaluation reports again.
     */
    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) return;
        recordState = 0;
        if (!suppressResult && isActivityAlive()) {
            if (StringUtils.equals(resultType, "iFly")) {
                showSimilarityResult(ivSpeechResult, similarity, btnRecord, false);
            } else {
                showScoreResult(ivSpeechResult, yzsScore, btnRecord, false);
            }
            attemptCount++;
            if (attemptCount >= 2 && getActivity() != null && ListU.notEmpty(gradeList)) {
                boolean isRecording = gradeList.contains("A_PLUS") || gradeList.contains("A");
                EventTracker.reportDebug("文章模板，朗读长对话是否达标" + isRecording);
                ((BaseCountDataBrivoVioDataActivity) getActivity()).setRecording(isRecording);
                gradeList.clear();
            }
        }
        // Cleared on every end, so only the evaluation that was cancelled is suppressed.
        suppressResult = false;

    }

    /**
     * Only marks the stopped state; the state returns to 0 once onRecordingFinished or
     * onEvaluateEnd runs.
     */
    @Override
    public void onRecordStop() {
        recordState = 2;

    }

    /**
     * The end sound, duration update and presenter.finishRecording all run on the UI thread, in
     * that order.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> {
            recordState = 0;
            playAssetFile(speakingEndSound);
            updateRecordDuration();
            presenter.finishRecording();
        });
    }

    /**
     * The url argument becomes resultType and the return_result parameter, which decides the
     * branch in onEvaluateEnd, and then sceneText is scored against the recognized text.
     */
    @Override
    public void onAudioRecognized(String realCommand, String url) {
        if (!isActivityAlive()) return;
        resultType = url;
        extraParams.put("return_result", url);
        recognizedText = realCommand;
        accumulateWordCounts(sceneText);
        presenter.evaluateText(sceneText, recognizedText);
    }

    /**
     * Forces resultType to "yzs", so onEvaluateEnd shows yzsScore; a length-weighted score of 1
     * gives 1 coin, and otherwise coins are ceil(score / 2), so 5 gives 3 and 4 gives 2. Text that
     * is empty after punctuation stripping scores 0.
     */
    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) return;
        resultType = "yzs";
        extraParams.put("return_result", resultType);

        yzsScore = yzs.getLines().get(0).getScore() / 100d;
        // Replaces the inherited videoPath with the URL the engine returns.
        videoPath = yzs.getUrl();

        String trimEquString = stripPunctuation(sceneText);
        long coin = 0;
        long score = 0;
        if (StringUtils.isNotEmpty(trimEquString)) {
            score = scoreWeighted(yzsScore, trimEquString.length());

            if (score == 1) {
                coin = 1;
            } else {
                coin = (long) Math.ceil(score / 2d);
            }
        }
        updateScore(coin, score, yzsScore);
        VoiceEngineHelper.trackVoiceRequest(resultType, durationSeconds, "", score);
        recordWordScore(sceneText, false, yzsScore, parentKey);
        gradeList.add(computeGradeFor(sceneText, false, yzsScore));
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        // The similarity is stored even when null, and then nothing is recorded for it.
        if (!isActivityAlive()) return;
        this.similarity = similarity;
        if (similarity == null) return;

        long coin = similarity.getCoins();
        long score = similarity.getCredit();
        double equal = similarity.getEqual();

        updateScore(coin, score, equal);
        VoiceEngineHelper.trackVoiceRequest(resultType, durationSeconds, "", score);
        recordWordScore(sceneText, false, equal, parentKey);
        gradeList.add(computeGradeFor(sceneText, false, equal));
    }

    /**
     * The popup shows only for a nonzero coin count while the fragment is visible, and the
     * reassigned coin and score are the scaled values that recordCountRecord then receives.
     */
    private void updateScore(long coin, long score, double equal) {
        if (coin != 0 && getUserVisibleHint()) {
            coin = scaledDurationAltNoFlag(coin);
            score = scaledDurationAltDefault(score);
            scoreView.setVisibility(View.VISIBLE);
            scoreView.showRecordResult(coin, score);
        }
        // An empty recognized text records 0 spoken words instead of stemming it.
        if (StringUtils.isEmpty(recognizedText)) {
            recordCountRecord(moduleTag, sceneText, equal, (int) coin, score, 0, recognizedText, durationSeconds, recordStartTime);
        } else {
            recordCountRecord(moduleTag, sceneText, equal, (int) coin, score, countStemWords(recognizedText), recognizedText, durationSeconds, recordStartTime);
        }
    }

    /**
     * Same join as buildSceneText but never null, so "Hi." and "Bye." become "Hi.Bye.".
     */
    private String joinScripts(SceneBean sceneBean) {
        StringBuilder sb = new StringBuilder();
        List<ScriptBean> scriptBeans = sceneBean.getScripts();
        if (ListU.notEmpty(scriptBeans)) {
            for (ScriptBean scriptBean : scriptBeans) {
                sb.append(scriptBean.getScript());
            }
        }
        return sb.toString();
    }

    /**
     * 录音时长
     */
    private void updateRecordDuration() {
        long endTime = System.currentTimeMillis();
        // Negative spans clamp to 0, which keeps durationSeconds from going below zero.
        long duration = endTime - recordStartTime > 0 ? endTime - recordStartTime : 0;
        durationSeconds = duration / 1000;

        activity.runOnUiThread(new OnlineRecordResetTask(this));
    }

    /**
     * 录音按钮和声音线的点击监听
     */
    private void bindClickListeners() {
        // Button taps are not throttled, while voice-line taps are limited to one per 500 ms and
        // ignored once the fragment is detached.
        btnRecord.setListener(() -> toggleRecording());
        RxView.clicks(viewVoiceLine).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(avoid -> {
            if (getActivity() == null) return;
            toggleRecording();
        }, Logger::reportThrowable);
    }

    /**
     * Pauses the parent's playback before any state change, so the recording does not pick up the
     * video sound.
     */
    private void toggleRecording() {
        Logger.logInfo("消息" + "  original  " + sceneText);
        if (getParentFragment() != null) {
            ((LearnVideoOnlineOneBrivoVioFragment) getParentFragment()).pauseIfPlaying();
        }

        switch (recordState) {
            case 0:
                presenter.startEvaluation(sceneText, "YZS_NORMAL");
                break;
            case 1:
                presenter.toggleRecording();
                break;
            case 2:
                // In the stopped state, the pending evaluation is cancelled with its result
                // suppressed, and a new one starts 100 ms later.
                suppressResult = true;
                presenter.cancelRecording();
                Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> presenter.startEvaluation(sceneText, "YZS_NORMAL"), CrashReporter::reportException);
                break;
        }
    }
}
