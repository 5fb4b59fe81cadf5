/*
 * Shows one spoken question built from a JSON module. getArgs reads moduleJson and the course info
 * from the arguments, initView parses the JSON into question and fills the image, text and avatar
 * views, and continuePlay then starts the question audio. The initialized flag, set only after a
 * successful parse, gates continuePlay, postOmnipotentResource, resetState and dismissReference,
 * and all of them except resetState also need the inherited visibleToUser flag. Taps, bus events
 * and onQuestionStateChanged tags drive the rest: replaying the audio, revealing the text, and
 * opening or closing the reference-answer popup.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LearnAIQuestion;
import com.alvodex.stu.model.LearnOmnipotentModel;
import com.alvodex.stu.ui.commons.BaseOralTestBrivoVioFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.util.ImageLoader;
import app.brivovio.callback.LearnAIQuestionKnowledgeOnlineListener;
import app.brivovio.callback.LearnAIQuestionKnowledgeOnlineRetryListener;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.common.widget.dialog.ReferencePopup;
import app.log.CrashReporter;
import app.di.component.AppComponent;
import app.event.RefreshAcceptationEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class LearnAIQuestionKnowledgeOnlineBrivoVioFragment extends BaseOralTestBrivoVioFragment {
    /**
     * Holds at most one popup: showReferenceAnswer closes an open one before replacing it, and
     * dismissReference closes it on request.
     */
    public ReferencePopup referencePopup;
    public LearnAIQuestion question;
    public CourseInfo courseInfo;
    /**
     * When this is empty or null, neither autoplay nor a tap on the question item plays anything.
     */
    public String questionAudio;
    public String moduleJson;
    public String questionText;
    /**
     * Set only at the end of a successful initView, so true also means question is non-null, which
     * postOmnipotentResource relies on.
     */
    public boolean initialized;
    public int recordCount;
    public int index;
    public long duration2;
    /**
     * The last tag handled by onQuestionStateChanged, used to drop repeats.
     */
    public String lastState;

    /**
     * Filled and later cleared by the generated _ViewBinding class, so these fields are null
     * before binding and after unbind.
     */
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_index_img)
    public SimpleDraweeView ivIndexImg;
    @BindView(R.id.sv_talk_avatar)
    public SimpleDraweeView svTalkAvatar;
    @BindView(R.id.iv_play_talk_image)
    public ImageView ivPlayTalkImage;
    @BindView(R.id.tv_question_during)
    public TextView tvQuestionDuring;
    @BindView(R.id.rl_question_item)
    public RelativeLayout rlQuestionItem;
    @BindView(R.id.tv_question_text)
    public TextView tvQuestionText;
    @BindView(R.id.tv_no_understand)
    public TextView tvNoUnderstand;
    @BindView(R.id.rl_question)
    public RelativeLayout rlQuestion;

    @Override
    public int setView() {
        // This layout must contain all nine ids bound below, or binding throws.
        return R.layout.frg_learn_ai_question_knowledge_online_take_interact;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // Without a bundle, both fields stay null.
        if (null != bundle) {
            moduleJson = bundle.getString("moduleJson");
            courseInfo = (CourseInfo) bundle.getSerializable("INFO");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the saved count and defaults to 0 when the key is absent.
        if (savedInstanceState != null) {
            this.recordCount = savedInstanceState.getInt("recordCount", 0);
        }
    }

    @Override
    public void setupComponent(AppComponent component) {
    }

    @Override
    public void initView() {
        question = GsonU.convert(moduleJson, LearnAIQuestion.class);
        EventTracker.reportDebug("线上课堂 进入let's talk  图片和音频");
        // Returning here leaves initialized false, so every gated method stays a no-op for this
        // instance.
        if (question == null) {
            return;
        }
        String image = question.getQuestion_image();
        // A missing image falls back to the bundled course_default drawable; both cases are sized
        // 500 by 300.
        if(StringUtils.isNotEmpty(image)){
            ivIndexImg.setController(FrescoImageLoader.buildSizedController(StaticResources.getSaveFileUri(image),
                    500, 300));
        }else {
            ivIndexImg.setController(FrescoImageLoader.buildResourceController(R.drawable.course_default,
                    500, 300));
        }

        questionAudio = question.getQuestion_audio();
        // Stored into the checksum field inherited from the base fragment.
        checksum = question.getChecksum();
        questionText = question.getQuestion_text();
        // The text is loaded here but made visible only by the tvNoUnderstand tap handler in
        // setListener; with no text, the button is not made visible.
        if (StringUtils.isNotEmpty(questionText)) {
            lookupWord(questionText, 1106/2);
            tvQuestionText.setText(questionText);
            tvNoUnderstand.setVisibility(View.VISIBLE);
        }
        // Must be set before continuePlay, which returns early while initialized is false.
        initialized = true;
        continuePlay();
        loadAvatar();
    }

    @Override
    public void openAudio() {

    }

    @Override
    public void isInPlaybackState() {

    }

    @Override
    public void setListener() {
        // throttleFirst passes only the first tap in each 3000 ms window. The tap shows the text
        // and hides the button with INVISIBLE, so the layout keeps its space.
        RxView.clicks(tvNoUnderstand).throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    tvQuestionText.setVisibility(View.VISIBLE);
                    tvNoUnderstand.setVisibility(View.INVISIBLE);
                }, Logger::reportThrowable);
        // Replays the question audio on tap at most once per 500 ms, using the plain listener,
        // whereas continuePlay uses the retry listener.
        RxView.clicks(rlQuestionItem).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (StringUtils.isNotEmpty(questionAudio)) {
                updatePlayImage(true, false);
                playSoundWithIndexCallback(questionAudio, new LearnAIQuestionKnowledgeOnlineListener(this));
            }
        }, CrashReporter::reportException);
    }

    /**
     * Dereferences question, so it is called only from initView after the null check; an empty
     * avatar path falls back to the default figure, sized 50 by 50.
     */
    private void loadAvatar() {
        String avatarPath = question.getAvatars();
        svTalkAvatar.setController(FrescoImageLoader.buildSizedController(
                StringUtils.isNotEmpty(avatarPath) ? StaticResources.getSaveFileUri(avatarPath)
                        : StaticResources.getDefaultFigureUri(), 50, 50));
    }

    /**
     * 显示参考答案
     */
    private void showReferenceAnswer() {
        // A null question or an empty answer emits nothing, so no popup opens; bindToLifecycle
        // drops the result once the fragment's lifecycle ends. Each emission closes any open popup
        // before building a new one into referencePopup.
        Observable.just(question)
                .filter(item -> item != null)
                .map(LearnAIQuestion::getAnswer)
                .filter(StringUtils::isNotEmpty)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (referencePopup != null && referencePopup.isShowing()) {
                        referencePopup.dismiss();
                    }
                    // Built on the host activity and centred over this fragment's root view.
                    referencePopup = new ReferencePopup(activity);
                    referencePopup.showAnswer(result);
                    referencePopup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                }, Logger::reportThrowable);
    }

    /**
     * 更新时间显示
     *
     * @param milliseconds 毫秒
     */
    public void showDuringText(int milliseconds) {
        // The field is null after unbind, so late duration updates are dropped. Integer division
        // truncates: 2500 ms shows 2" and 999 ms shows 0".
        if (tvQuestionDuring != null) {
            tvQuestionDuring.setText(milliseconds / 1000 + "\"");
        }
    }

    public static void refreshDuringText(LearnAIQuestionKnowledgeOnlineBrivoVioFragment fragment, int milliseconds) {
        fragment.showDuringText(milliseconds);
    }

    /**
     * The moduleJson and INFO keys must match the ones read in getArgs.
     */
    public static LearnAIQuestionKnowledgeOnlineBrivoVioFragment newInstance(String courseLevel, String moduleJson,
                                                                                 CourseInfo info) {
        LearnAIQuestionKnowledgeOnlineBrivoVioFragment fragment = new LearnAIQuestionKnowledgeOnlineBrivoVioFragment();
        Bundle args = new Bundle();
        args.putString("COURSE_ID", courseLevel);
        args.putString("moduleJson", moduleJson);
        args.putSerializable("INFO", info);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 更新首次播放图标
     *
     * @param isGif    是否显示播放图标
     * @param autoPlay 是否自动播放，自动播放状态图标特殊处理
     */
    public void updatePlayImage(boolean isGif, boolean autoPlay) {
        // Nothing happens once the activity is gone, or when isGif is false. With autoPlay true it
        // shows the static icon_voice_left image, and with false the animated teacher_play gif;
        // every call in this class passes true, false.
        if (!isActivityAlive()) {
            return;
        }
        if (isGif) {
            if (ivPlayTalkImage == null) {
                return;
            }
            ivPlayTalkImage.setVisibility(View.VISIBLE);
            if (autoPlay) {
                ImageLoader.getRequestBuilder(this.context).load(R.drawable.icon_voice_left).into(ivPlayTalkImage);
            } else {
                ImageLoader.getRequestBuilder(this.context).asGif().load(R.drawable.teacher_play).into(ivPlayTalkImage);
            }
        }
    }

    public static void refreshPlayImage(LearnAIQuestionKnowledgeOnlineBrivoVioFragment fragment, boolean isGif,
                                        boolean autoPlay) {
        fragment.updatePlayImage(isGif, autoPlay);
    }

    @Override
    public void continuePlay() {
        // Calls made before initView or while the fragment is hidden do nothing.
        if (!initialized || !visibleToUser) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        // Flags are posted before playback starts, and the active status is posted even when there
        // is no audio to play.
        postFlags(false, false, false);
        if (StringUtils.isNotEmpty(questionAudio)) {
            updatePlayImage(true, false);
            playSoundWithIndexCallback(questionAudio, new LearnAIQuestionKnowledgeOnlineRetryListener(this));
        }
        postActiveStatus(true);
    }

    @Override
    public void postOmnipotentResource() {
        if (!initialized || !visibleToUser) {
            return;
        }
        // Posts the question image to the bus only when omnipotent_im has entries; question is
        // non-null here because initialized is true.
        if (!ListU.notEmpty(question.getOmnipotent_im())) {
            return;
        }
        LearnOmnipotentModel learnOmnipotentModel = new LearnOmnipotentModel();
        learnOmnipotentModel.setResource(question.getQuestion_image());
        learnOmnipotentModel.setType("IMAGE");
        OttoManager.getInstance().post(learnOmnipotentModel);
    }

    /**
     * Otto calls this for each posted RefreshAcceptationEvent; unless the activity is gone, it
     * feeds the question text into the word counts.
     */
    @Subscribe
    public void refreshAcceptation(RefreshAcceptationEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("微课结束后，统计let't talk文本词义");
        accumulateWordCounts(questionText);
    }

    @Override
    public void resetState() {
        // Only initialized is checked here; unlike the other gated methods, visibility is not.
        if (!initialized) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        onTextReceived("");
    }

    public void onQuestionStateChanged(String eventTag) {
        // Null or empty tags and a repeat of the last tag are ignored. lastState changes before
        // dispatch, so unknown tags count too: tag A, then an unknown B, then A again runs A
        // twice.
        if (!StringUtils.isNotEmpty(eventTag) || StringUtils.equals(eventTag, lastState)) {
            return;
        }
        lastState = eventTag;
        if (StringUtils.equals(eventTag, "omnipotent_smart_question_answer_question")) {
            tvQuestionText.setText(questionText);
        } else if (StringUtils.equals(eventTag, "omnipotent_smart_question_answer_question_reference")) {
            EventTracker.reportDebug("显示智能问答提示");
            showReferenceAnswer();
        }
    }

    public void dismissReference() {
        // Closes the popup only while initialized and visible, so a popup that is open while the
        // fragment is hidden stays open.
        if (!initialized || !visibleToUser) {
            return;
        }
        if (referencePopup != null && referencePopup.isShowing()) {
            referencePopup.dismiss();
        }
    }
}
