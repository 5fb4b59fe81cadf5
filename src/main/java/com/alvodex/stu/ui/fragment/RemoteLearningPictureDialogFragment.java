/*
 * Shows a two-actor picture dialogue that remote teacher commands drive step by step. The fragment
 * arguments carry a lesson JSON, from which getArgs reads questions, word popups and an
 * actor-to-image list. initView then draws a blurred background, parses the actor lines and
 * reveals the first actor's first segment on the right. Each command reaching
 * executeCommandFromTeacher toggles popups, forwards an event on the Otto bus, or advances the
 * dialogue. pendingSentences holds the current line's unshown segments, appendLeftSentence and
 * appendRightSentence render them through addTranscript, and a finished line posts an audio event
 * through showActorImage using the shared dialogState.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.activity.RemoteLearningDialogModelActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.widgets.XCFlowLayout;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import app.di.component.AppComponent;
import app.event.CloseDialogActivityEvent;
import app.event.OpenDialogActivityEvent;
import app.event.TaskRecord;
import app.event.ValueHolder;
import app.ui.contract.RemoteCommandCallback;
import app.ui.listener.RemoteLearningPictureActorTypeToken;
import app.util.CourseHelper;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.util.TextFormatter;
import app.util.ViewAnimations;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RemoteLearningPictureDialogFragment extends BaseCourseFragment{

    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.iv_avatar_right)
    public SimpleDraweeView ivAvatarRight;
    @BindView(R.id.rl_root_right)
    public RelativeLayout rlRootRight;
    @BindView(R.id.iv_avatar_left)
    public SimpleDraweeView ivAvatarLeft;
    @BindView(R.id.rl_root_left)
    public RelativeLayout rlRootLeft;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    @BindView(R.id.ib_activity)
    public ImageButton ibActivity;
    @BindView(R.id.flowlayout_right)
    public XCFlowLayout flowlayoutRight;
    @BindView(R.id.flowlayout_left)
    public XCFlowLayout flowlayoutLeft;

    /**
     * Set in onAttach by casting the host activity, so any host must implement
     * RemoteCommandCallback.
     */
    public RemoteCommandCallback hostListener;

    /**
     * Dialogue lines parsed from the "list" array of the lesson JSON; index 0 is shown on the
     * right at start and index 1 on the left when the answer command arrives.
     */
    public List<DialogActorBean> actors;
    public String learnVideoJson;
    /**
     * Pixel size of the d9 dimension, used as bottom padding of text views and as padding of the
     * next-segment icon; set in initLayoutParams.
     */
    public int bubblePadding;

    /**
     * One instance shared by every view added to both flow layouts.
     */
    public ViewGroup.MarginLayoutParams bubbleLayoutParams;

    public List<String> pendingSentences; //当前句子剩余的单词
    public String currentAudio2; //当前图片音频
    public boolean leftTurn; //当前是左边答（写）话，还是右边答（写）话
    /**
     * Accumulate every segment already shown on that side, each followed by a space; null until
     * the first segment for that side is added.
     */
    public StringBuilder rightTranscript;
    public StringBuilder leftTranscript;
    /**
     * Entries of the form name:uri, read by resolveImageUrl.
     */
    public String[] actorImageMap;

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.remote_frg_learning_picture_dialog;
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void resetState() {

    }

    @Override
    public void getArgs(Bundle args) {
        // With no arguments, every field derived from the lesson JSON stays null.
        if(args == null){
            return;
        }
        learnVideoJson = args.getString("learn_video_json");
        questionList = CourseHelper.getQuestions(learnVideoJson);
        wordPopups = CourseHelper.getPopups(learnVideoJson);
        actorImageMap = CourseHelper.getActors(learnVideoJson);
    }

    @Override
    public void initView() {
        // Must run first: dialogState and bubbleLayoutParams are used by every later sentence and
        // audio step.
        initLayoutParams();
        // 设置黑板背景
        String blackboardImgUri = StaticResources.getSaveFileUri(BaseJson.getString(learnVideoJson, "background"));

        ivBg.setController(FrescoImageLoader.buildBlurredStringController(blackboardImgUri, new BlurPostprocessor(4)));

        // The actor list must hold at least one entry, since showActor(0) indexes it directly.
        actors = GsonU.getListByKey(learnVideoJson, "list", new RemoteLearningPictureActorTypeToken(this).getType());

        showActor(0);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host activity does not implement
        // RemoteCommandCallback.
        hostListener = (RemoteCommandCallback) activity;
    }


    @Override
    public void onDestroyView() {
        // Popups are dismissed before the view hierarchy is torn down.
        dismissAllPopups();
        super.onDestroyView();
    }

    /**
     * Reused for every audio event posted by showActorImage; created in initLayoutParams.
     */
    public TaskRecord dialogState;

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg commandObject) {
        super.executeCommandFromTeacher(commandObject);
        if (commandObject == null) {
            return;
        }
        Logger.logInfo("info=" + commandObject);
        // Every non-null command first closes all popups, so show commands reopen a popup on a
        // clean screen and unknown ids only close popups.
        dismissAllPopups();
        if (StringUtils.isNotEmpty(commandObject.getControlId())) {
            switch (commandObject.getControlId()) {
                case "DismissPopView":
                    dismissExpandPopup();
                    break;
                case "ShowPageRemarkButton":
                    showExpandPopup(wordPopups);
                    break;
                case "VideoDialogTipsButton":
                    showTipsPopup(CourseHelper.joinNoteTexts(actors));
                    break;
                case "hideDialogNotesView":
                    dismissTipPopup();
                    break;
                case "ShowRolePlayButtonA":
                case "ShowRolePlayButtonB":
                    OttoManager.getInstance().post(commandObject);
                    break;
                // Reveals the next segment of the current line on whichever side spoke last, as
                // recorded by leftTurn; nothing is drawn once the list is empty.
                case "ShowNextSentenceButton":
                    Logger.logInfo(pendingSentences.size());
                    if (ListU.notEmpty(pendingSentences)) {
                        String s = pendingSentences.get(0);
                        // Removing the head keeps pendingSentences as exactly the unshown
                        // segments, which the append methods check to choose between a next icon
                        // and finishing the line.
                        pendingSentences.remove(0);
                        if (leftTurn) {
                            appendLeftSentence(s);
                        } else {
                            appendRightSentence(s);
                        }

                    }

                    break;
                case "ShowAnswerSentenceButton": //播放答句，实现方式就是“显示”答句
                    // Replaces pendingSentences with the second actor's segments, so any unshown
                    // segments of the first line are dropped.
                    showActor(1);
                    break;
                case "ShowActivityButton": //弹出逻辑题
                    OttoManager.getInstance().post(new OpenDialogActivityEvent());
                    Bundle args = new Bundle();
                    // The full actor list travels to the activity as JSON under the key dialog.
                    args.putString("dialog", GsonU.string(actors));
                    startActivity(RemoteLearningDialogModelActivity.class, args);
                    break;
                case "ActivityBackgroundView": //逻辑题退出按钮
                    // An empty TaskRecord is posted as the audio event before the close event goes
                    // out.
                    postAudioEvent(new TaskRecord());
                    OttoManager.getInstance().post(new CloseDialogActivityEvent());
                    break;
                case "ActivityOptionControl": //逻辑题答案点击
                    Object parameter = commandObject.getParameter();
                    if (parameter != null && parameter instanceof Integer) {
                        // Only Integer parameters are forwarded, wrapped in a ValueHolder; other
                        // types are ignored.
                        OttoManager.getInstance().post(new ValueHolder((Integer) parameter));
                    }
                    break;
                case "ActorImageViewId":
                    parameter = commandObject.getParameter();
                    Logger.logInfo(parameter);
                    if (parameter != null && parameter instanceof String) {
                        // The String parameter becomes the audio value of the posted event.
                        showActorImage((String) parameter);
                    }
                    break;
            }
        }
    }

    /**
     * Shows the first segment of the actor line at position, on the right for 0 and on the left
     * otherwise, and sets that side's avatar. The bean is serialized back to JSON so CourseHelper
     * can split its script; with no segments the method returns before audio and avatar are set.
     * position must be within the actor list.
     */
    private void showActor(int position) {
        DialogActorBean dialogActorBean = actors.get(position);
        String s = GsonU.string(dialogActorBean);
        pendingSentences = CourseHelper.getScriptSegments(s);
        if (ListU.isEmpty(pendingSentences)) {
            return;
        }
        currentAudio2 = dialogActorBean.getAudio();
        if (position == 0) {
            showRightSentence();
            // Each side falls back to its own default actor image.
            setAvatar(ivAvatarRight, resolveImageUrl(dialogActorBean.getActor(), StaticResources.getDefaultActorPath()));
        } else {
            rlRootLeft.setVisibility(View.VISIBLE);
            showLeftSentence();
            setAvatar(ivAvatarLeft, resolveImageUrl(dialogActorBean.getActor(), StaticResources.getDefaultActorAltPath()));
        }
    }

    private void setAvatar(SimpleDraweeView simpleDraweeView, String uri) {
        // Avatars are loaded at 28 by 28 through the sized controller.
        DraweeController controller = FrescoImageLoader.buildSizedController(uri, 28, 28);
        simpleDraweeView.setController(controller);
    }

    /**
     * Each map entry is split on colons, and when TextFormatter.formatText of the first part
     * equals actor, the second part is taken. The loop does not stop, so the last matching entry
     * wins: entries A:a.png and A:b.png for actor A give b.png. With no match, null goes to
     * StaticResources.resolveImageUri along with the actor name and default.
     */
    private String resolveImageUrl(String actor, String defaultUri) {
        String actorUri = null;
        if (actorImageMap != null) {
            for (int i = 0; i < actorImageMap.length; i++) {
                String actorAndStr = actorImageMap[i];
                String[] actors = StringUtils.split(actorAndStr, ":");
                String actorName = TextFormatter.formatText(actors[0]);
                if (actors.length > 1 && StringUtils.equals(actorName, actor)) {
                    actorUri = actors[1];
                }
            }
        }
        return StaticResources.resolveImageUri(actorUri, actor, defaultUri);
    }

    /**
     * Both helpers need a non-empty pendingSentences; showActor checks that before calling them.
     */
    private void showLeftSentence() {
        String s = pendingSentences.get(0);
        pendingSentences.remove(0);
        appendLeftSentence(s);
    }

    private void showRightSentence() {
        String s = pendingSentences.get(0);
        pendingSentences.remove(0);
        appendRightSentence(s);
    }

    /**
     * Stores the lesson JSON under the key getArgs reads.
     */
    public static RemoteLearningPictureDialogFragment buildDiffBeans(String learnVideoJson) {
        RemoteLearningPictureDialogFragment f = new RemoteLearningPictureDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("learn_video_json", learnVideoJson);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Emits once after one second; used to pause before collapsing a finished line.
     */
    private Observable<Long> delayOneSecond() {
        return Observable.timer(1L, TimeUnit.SECONDS);
    }

    /**
     * Renders segment s on the left and records the left side as speaking.
     */
    private void appendLeftSentence(String s) {
        leftTurn = true;

        addTranscript(false, s, null);

        // With segments left, a next icon follows the sentence as the cue for the following
        // segment.
        if (pendingSentences.size() > 0) {
            ImageButton imageButton = new ImageButton(activity);
            imageButton.setBackgroundResource(R.color.transparent);
            imageButton.setImageResource(R.drawable.icon_sentence_next);
            imageButton.setPadding(bubblePadding, bubblePadding, bubblePadding, 0);
            flowlayoutLeft.addView(imageButton, bubbleLayoutParams);

        } else { // 当前句子结束
            // The timer runs off the main thread and delivers on it, so the views are touched on
            // the UI thread. This callback reads currentAudio2 when it fires, not when the line
            // ended.
            delayOneSecond()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        ViewAnimations.fadeScaleIn(flowlayoutLeft);
                        addTranscript(false, null, () -> showActorImage(currentAudio2));
                    });
        }


    }

    /**
     * Redraws one side's flow layout: text shown so far in small type, then the new segment s in
     * large type, then appends s to that side's transcript. With segments Hello, my, friend: the
     * first call shows Hello; the second shows Hello then my; the third shows Hello my then
     * friend, leaving Hello my friend in the transcript. A call with s null shows just the
     * transcript and fires the callback.
     */
    private void addTranscript(boolean isRight, String s, SentenceDoneCallback sentenceDoneCallback) {
        if (isRight) {
            // The flow layouts are null once unbind has cleared the bindings, so late timer
            // callbacks stop here.
            if(flowlayoutRight == null){
                return;
            }
            if (flowlayoutRight.getChildCount() != 0) {
                flowlayoutRight.removeAllViews();
            }
            if (rightTranscript != null) {
                TextView transcriptView = createTranscriptView(rightTranscript);
                flowlayoutRight.addView(transcriptView, bubbleLayoutParams);
                // The callback runs only for the closing call with no new segment, and only when
                // the transcript already exists.
                if(s == null && sentenceDoneCallback != null){
                    sentenceDoneCallback.onDone();
                }
            }
            if (s != null) {
                TextView sentenceView = createSentenceView(s);
                flowlayoutRight.addView(sentenceView, bubbleLayoutParams);
            }

            // Created after the views are drawn, so the first segment appears without a transcript
            // view ahead of it.
            if (rightTranscript == null) {
                rightTranscript = new StringBuilder();
            }
            if (s != null) {
                rightTranscript.append(s).append(" ");
            }
        } else {
            if(flowlayoutLeft == null){
                return;
            }
            if (flowlayoutLeft.getChildCount() != 0) {
                flowlayoutLeft.removeAllViews();
            }
            if (leftTranscript != null) {
                TextView transcriptView = createTranscriptView(leftTranscript);
                flowlayoutLeft.addView(transcriptView, bubbleLayoutParams);
                if(s == null && sentenceDoneCallback != null){
                    sentenceDoneCallback.onDone();
                }
            }
            if (s != null) {
                TextView sentenceView = createSentenceView(s);
                flowlayoutLeft.addView(sentenceView, bubbleLayoutParams);
            }

            if (leftTranscript == null) {
                leftTranscript = new StringBuilder();
            }
            if (s != null) {
                leftTranscript.append(s).append(" ");
            }
        }

    }

    /**
     * Invoked once a line has been shown in full.
     */
    interface SentenceDoneCallback{
        void onDone();
    }

    /**
     * Mirror of appendLeftSentence for the right side.
     */
    private void appendRightSentence(String s) {
        leftTurn = false;

        addTranscript(true, s, null);

        if (pendingSentences.size() > 0) {
            ImageButton imageButton = new ImageButton(activity);
            imageButton.setBackgroundResource(R.color.transparent);
            imageButton.setImageResource(R.drawable.icon_sentence_next);
            imageButton.setPadding(bubblePadding, bubblePadding, bubblePadding, 0);
            flowlayoutRight.addView(imageButton, bubbleLayoutParams);
        } else { // 当前句子结束
            // Captured before the delay, so a later change of currentAudio2, such as from
            // showActor(1), does not alter this line's event.
            final String lineAudio = currentAudio2;
            delayOneSecond()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        ViewAnimations.fadeScaleIn(flowlayoutRight);
                        addTranscript(true, null, () -> showActorImage(lineAudio));
                    });
        }
    }

    private void initLayoutParams() {
        dialogState = new TaskRecord();
        bubblePadding = getResources().getDimensionPixelSize(R.dimen.d9);
        bubbleLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dimension resources.
        bubbleLayoutParams.leftMargin = 5;
        bubbleLayoutParams.rightMargin = 5;
        bubbleLayoutParams.topMargin = 5;
        bubbleLayoutParams.bottomMargin = 5;
    }

    /**
     * Large white text for the newest segment, sized in pixels from text_size_32.
     */
    private TextView createSentenceView(String s) {
        int textSize = getResources().getDimensionPixelSize(R.dimen.text_size_32);
        TextView textView = new TextView(activity);
        textView.setText(s);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, 0, 0, bubblePadding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return textView;
    }

    /**
     * Smaller text_size_25 text for the segments already shown.
     */
    private TextView createTranscriptView(StringBuilder sb) {
        int textSize = getResources().getDimensionPixelSize(R.dimen.text_size_25);
        TextView textView = new TextView(activity);
        textView.setText(sb);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, 0, 0, bubblePadding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return textView;
    }

    /**
     * Each post carries the same dialogState object, with its audio overwritten and its state
     * reset to 0.
     */
    private void showActorImage(String audio2) {
        Logger.logInfo(audio2);
        dialogState.setAudio(audio2);
        dialogState.setState(0);
        postAudioEvent(dialogState);
    }

}
