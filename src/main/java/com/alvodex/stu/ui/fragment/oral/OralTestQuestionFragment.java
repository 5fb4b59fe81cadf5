/*
 * Shows one oral-test question: its number, score, optional text, an optional play button for the
 * question audio, and a row for the student's recorded answer. newInstance packs the question and
 * an enabled flag into arguments; getArgs unpacks them, and initView then fills the views from the
 * cached audio, answer and text strings. Taps go through setListener, which throttles them, posts
 * Otto events and toggles playback through the shared playing flag. The remaining public methods
 * adjust the answer row from outside: the playback animation, the read layer's visibility and
 * width, the duration label, and the answer popup.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OralTestQuestion;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.textview.JustifyTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.common.widget.dialog.OralAnswerPopup;
import app.event.AnswerItemClickEvent;
import app.event.QuestionAudioClickEvent;
import app.ui.oral.OralTestQuestionCallback;
import app.ui.oral.OralTestQuestionImageResetTask;
import app.util.FrescoImageLoader;
import app.util.StudentInfoHelper;
import app.util.TextHelper;

import java.util.concurrent.TimeUnit;

/**
 * 口语考试问题界面
 */
public class OralTestQuestionFragment extends BaseCourseFragment {

    @BindView(R.id.tv_oral_test_question_title)
    public TextView tvOralTestQuestionTitle;
    @BindView(R.id.tv_oral_test_question_score)
    public TextView tvOralTestQuestionScore;
    @BindView(R.id.iv_oral_test_play_question_audio)
    public ImageView ivOralTestPlayQuestionAudio;
    @BindView(R.id.ll_oral_test_content)
    public LinearLayout llOralTestContent;
    @BindView(R.id.tv_oral_test_question_content)
    public JustifyTextView tvOralTestQuestionContent;
    @BindView(R.id.iv_avatar)
    public SimpleDraweeView ivAvatar;
    @BindView(R.id.iv_play_image)
    public ImageView ivPlayImage;
    @BindView(R.id.tv_during)
    public TextView tvDuring;
    @BindView(R.id.rl_answer_item)
    public RelativeLayout rlAnswerItem;
    @BindView(R.id.rl_oral_test_read)
    public RelativeLayout rlOralTestRead;
    @BindView(R.id.sv_oral_test_question)
    public ScrollView svOralTestQuestion;

    /**
     * The image whose animation is running; startPlayAnimation sets it and stopPlayAnimation reads
     * it, and it stays null until the first start.
     */
    public ImageView currentPlayImage;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; it only carries the delayed stopAnimationTask.
     */
    public Handler handler = new Handler();
    /**
     * Posted with a delay by startPlayAnimation and removed by stopPlayAnimation, so one instance
     * is reused for every playback.
     */
    public Runnable stopAnimationTask = new OralTestQuestionImageResetTask(this);

    public String audio;
    public String text;
    public String answer;
    /**
     * True between playAudio and stopAudio; the audio button's click handler reads it to decide
     * whether a tap plays or stops.
     */
    public boolean playing = false;

    public OralTestQuestion question;
    public boolean enabled;

    /**
     * 创建实例
     * @param question 问题实例
     * @return 返回实例
     */
    public static OralTestQuestionFragment newInstance(OralTestQuestion question, boolean enabled) {
        // The keys "question" and "enable" must match those read in getArgs, or the fragment
        // starts with a null question.
        OralTestQuestionFragment fragment = new OralTestQuestionFragment();

        Bundle args = new Bundle();
        args.putSerializable("question", question);
        args.putBoolean("enable", enabled);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Static access to currentPlayImage for code holding a fragment reference; returns null before
     * any animation has started.
     */
    public static ImageView getPlayImage(OralTestQuestionFragment fragment) {
        return fragment.currentPlayImage;
    }

    /**
     * Returns the image it was given, so a caller can assign and use it in one expression.
     */
    public static ImageView setPlayImage(OralTestQuestionFragment fragment, ImageView imageView) {
        fragment.currentPlayImage = imageView;

        return imageView;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no arguments, question stays null and initView fails on question.getAudio(), so the
        // fragment must be built through newInstance.
        if (bundle != null) {
            question = (OralTestQuestion) bundle.getSerializable("question");
            enabled = bundle.getBoolean("enable");
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.frg_oral_test_question;
    }

    @Override
    public void initView() {
        // Cached here because the click handlers, showAnswer and the load methods below read these
        // fields rather than the question.
        audio = question.getAudio();
        answer = question.getAnswer();
        text = question.getText();

        tvOralTestQuestionTitle.setText(question.getNumber());
        tvOralTestQuestionScore.setText(String.format(getString(R.string.oral_test_question_score), question.getScore()));
        // Empty or null text hides the content view; TextHelper.normalizeSpaces then formats the
        // text shown in it.
        tvOralTestQuestionContent.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tvOralTestQuestionContent.setText(TextHelper.normalizeSpaces(text));

        // No audio hides the play button; when disabled it stays visible but shows the grey pause
        // icon and ignores taps.
        ivOralTestPlayQuestionAudio.setVisibility(StringUtils.isEmpty(audio) ? View.GONE : View.VISIBLE);
        ivOralTestPlayQuestionAudio.setEnabled(enabled);
        ivOralTestPlayQuestionAudio.setImageResource(enabled ? R.drawable.icon_btn_oral_test_question_play : R.drawable.icon_btn_oral_test_question_pause_grey);

        loadAvatar();
    }

    public void setAudioEnabled(boolean enabled) {
        // Guarded because the bound views are null before binding and after unbind, so a late call
        // does nothing.
        if (ivOralTestPlayQuestionAudio == null) return;
        ivOralTestPlayQuestionAudio.setEnabled(enabled);
        ivOralTestPlayQuestionAudio.setImageResource(enabled ? R.drawable.icon_btn_oral_test_question_play : R.drawable.icon_btn_oral_test_question_pause_grey);
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void setListener() {
        // throttleFirst passes the first tap and drops any further taps within 500 ms, so a double
        // tap cannot start and then stop playback at once.
        RxView.clicks(ivOralTestPlayQuestionAudio)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // The event is posted before the toggle, on every accepted tap, whether the
                    // tap plays or stops.
                    OttoManager.getInstance().post(new QuestionAudioClickEvent());
                    if (playing) {
                        stopAudio();
                    } else {
                        playAudio();
                    }
                });

        // A tap on the answer row stops the question audio first, so the two recordings do not
        // play together, and only then posts its event.
        RxView.clicks(rlAnswerItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    stopAudio();
                    OttoManager.getInstance().post(new AnswerItemClickEvent());
                });
    }

    @Override
    public void resetState() {

    }

    private void loadAvatar() {
        String figureUrl = StudentInfoHelper.getFigureUrl();
        // Skipped when the view is unbound or the URL is empty; otherwise Fresco loads the image
        // at a requested 50 by 50 size.
        if (ivAvatar != null && StringUtils.isNotEmpty(figureUrl))
            ivAvatar.setController(FrescoImageLoader.buildSizedController(figureUrl, 50, 50));
    }

    /*行为*/

    private void playAudio() {
        if (ivOralTestPlayQuestionAudio != null) {
            // The flag and the pause icon are set before playback starts; OralTestQuestionCallback
            // receives this fragment.
            playing = true;
            ivOralTestPlayQuestionAudio.setImageResource(R.drawable.icon_btn_oral_test_question_pause);
            playAudio(audio, new OralTestQuestionCallback(this));
        }
    }

    public void stopAudio() {
        // With the view gone nothing runs, and playing keeps its old value.
        if (ivOralTestPlayQuestionAudio != null) {
            playAudioFile("");
            ivOralTestPlayQuestionAudio.setImageResource(R.drawable.icon_btn_oral_test_question_play);
            playing = false;
        }
    }

    public void startPlayAnimation(long time) {
        // Always animates ivPlayImage. The animated drawable goes on the image, and the still
        // frame goes in the tag for stopPlayAnimation to restore.
        currentPlayImage = ivPlayImage;
        currentPlayImage.setImageDrawable(getResources().getDrawable(R.drawable.openquestion_chat_speek_right));
        currentPlayImage.setTag(getResources().getDrawable(R.drawable.icon_voice_right_3));
        // The cast needs openquestion_chat_speek_right to be an animation drawable, or it throws
        // ClassCastException.
        AnimationDrawable animation = (AnimationDrawable) currentPlayImage.getDrawable();
        // time is in seconds; for example, 3 posts the reset task after 3000 ms.
        handler.postDelayed(stopAnimationTask, time * 1000);
        animation.start();
    }

    public void stopPlayAnimation() {
        if (currentPlayImage != null) {
            // Removing the pending task first keeps it from resetting the image again after a
            // manual stop.
            handler.removeCallbacks(stopAnimationTask);
            currentPlayImage.setImageDrawable((Drawable) currentPlayImage.getTag());
        }
    }

    public void recordMacReadUsage() {
        if (rlOralTestRead != null) {
            // INVISIBLE keeps the layer's space in the layout, so the content around it does not
            // shift.
            rlOralTestRead.setVisibility(View.INVISIBLE);
        }
    }

    public void showAnswer() {
        // An empty or null answer opens no popup; otherwise the popup is centred on the fragment's
        // root view.
        if (StringUtils.isNotEmpty(answer)) {
            OralAnswerPopup oralAnswerPopup = new OralAnswerPopup(activity);
            oralAnswerPopup.setAnswer(answer);
            oralAnswerPopup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        }
    }

    public void showReadLayer(long during) {
        if (rlOralTestRead != null) {
            rlOralTestRead.setVisibility(View.VISIBLE);
            // The width is derived from the duration, cast from long to int, so each recording
            // length gives its own bar width; rlAnswerItem is bound and cleared together with
            // rlOralTestRead.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlAnswerItem.getLayoutParams();
            lp.width = computeBarWidth((int) during);
            rlAnswerItem.setLayoutParams(lp);
        }
    }

    public void setDuring(long during) {
        if (tvDuring != null) {
            // The duration is followed by a double quote mark, so 12 is shown as 12".
            tvDuring.setText(during + "\"");
        }
    }

    public String loadIntegrationConfig() {
        return audio;
    }

    public String loadSpeechResultStandard() {
        return text;
    }

    public boolean defaultTextColor() {
        // True when the question has no answer, the same case in which showAnswer opens nothing.
        return StringUtils.isEmpty(answer);
    }
}
