/*
 * Base fragment for oral-test screens. initView sizes the video, the content area and the
 * recording bar from the screen width. onConfigurationChanged swaps the video layout on rotation,
 * calls one of two abstract hooks and posts the orientation on the Otto bus. Subclasses fill the
 * public question and score fields, which reportRecord sends as an OralTestRecordBean and
 * showScoreDialog reads. calcBarHeight uses the widths set in initView, so initView must run
 * before recording.
 */
package com.alvodex.stu.ui.commons;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OralTestRecordBean;
import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;

import app.util.Logger;
import app.util.EventTracker;
import app.util.AnalyticsTracker;
import app.dialog.ScoreDialog;
import app.event.FlagHolderR;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public abstract class BaseOralTestBrivoVioFragment extends BaseAudioBrivoVioFragment {
    public int margin;
    public int videoHeight;                              //视频的高度

    public LinearLayout.LayoutParams videoParams;
    public LinearLayout.LayoutParams contentParams;
    public int contentWidth;
    public int contentHeight;
    public int screenWidth;

    public boolean playing;
    public String audioPath;

    public String questionId;
    public String tag;
    public String testType = "ORAL_TEST";               //记录的考试类型
    public String subtitle;
    public String label;
    public String description;

    public String title;
    public String resultText;
    public String prompt;

    public int collapsedWidth;
    public int expandedWidth;

    public long startTime;
    public long endTime;
    public double accuracy;
    public long duration;
    public long timeCost;
    public String hint;

    public boolean fullscreen;
    public int questionIndex;
    public float totalScore;
    public float actualScore;
    public String answer;

    @Override
    public void initView() {
        margin = getResources().getDimensionPixelSize(R.dimen.d10);
        //获取屏幕宽度
        screenWidth = StudentApplication.getScreenWidth();
        // With a 1080-pixel screen, 1080 * 9 / 16 = 607; integer division drops the .5.
        videoHeight = screenWidth * 9 / 16;
        videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, margin, 0, margin);
        // fullscreen is read here, so a subclass must set it before initView runs. When it is
        // true, the content is shorter than the video by the d56 dimension.
        contentHeight = fullscreen ? videoHeight - getResources().getDimensionPixelSize(R.dimen.d56) : videoHeight;
        // Rebuilds a 16:9 width and subtracts four margins, the same as the two side margins of
        // contentParams. With 607 and a 30-pixel margin: 607 * 16 / 9 = 1079, minus 120 = 959.
        contentWidth = contentHeight * 16 / 9 - margin * 4;
        Logger.logInfo(fullscreen);
        Logger.logInfo(contentWidth);
        contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight);
        contentParams.setMargins(margin * 2, 0, margin * 2, 0);
        // On a 1080-pixel screen this is 1080 * 2 / 5 = 432, the top of the bar range.
        expandedWidth = StudentApplication.getScreenWidth() * 2 / 5;
        collapsedWidth = getResources().getDimensionPixelSize(R.dimen.d70);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // While active is false nothing runs: no superclass handler and no orientation event.
        if (!active) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        boolean isLandscape = false;
        // Each branch assigns a new LayoutParams object instead of changing the old one, so anyone
        // holding the previous object still has the old size.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the video fills the parent with no margins.
            videoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
            isLandscape = true;
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, margin, 0, margin);
            openAudio();
        }
        // The event carries true only for landscape. An orientation that is neither landscape nor
        // portrait leaves videoParams unchanged and posts false.
        FlagHolderR flagHolderR = new FlagHolderR();
        flagHolderR.setLandscape(isLandscape);
        OttoManager.getInstance().post(flagHolderR);

    }

    public abstract void isInPlaybackState();

    public abstract void openAudio();

    /**
     * 录音时计算录音监听器宽度的方法，这里输出的是颜色条变化的宽度
     *
     * @param volume 音量
     * @return 录音监听器宽度
     */
    @Override
    public int calcBarHeight(int volume) {
        // Any volume of 60 or more gives the full width, and volume 0 gives collapsedWidth.
        if (volume >= 60) {
            return expandedWidth;
        } else {
            // Multiplying first keeps integer precision. With collapsedWidth 210, expandedWidth
            // 432 and volume 30: 210 + 30 * 222 / 60 = 321.
            return collapsedWidth + volume * (expandedWidth - collapsedWidth) / 60;
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * 显示分数对话框
     *
     * @param bestScore
     * @param stars
     * @param onDismissListener
     */
    public void showScoreDialog(final float bestScore, final int stars, final OnDismissListener onDismissListener) {
        showScoreDialog(bestScore, stars, onDismissListener, null);
    }


    public void showScoreDialog(final float bestScore, final int stars, final OnDismissListener onDismissListener, final ScoreDialog.ScoreClickListener clickListener) {
        // The dialog is built on the UI thread, so callers on other threads can use this method.
        // activity must be non-null.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScoreDialog scoreDialog = new ScoreDialog(activity, clickListener);
                // totalScore is read when the runnable runs, not when this method is called.
                scoreDialog.updateScore(totalScore, bestScore, stars);
                scoreDialog.setDismissable(true);
                scoreDialog.setDismissOnTouchOutside(false);
                scoreDialog.setOutsideClickDismiss(true);
                scoreDialog.setDismissListener(new ScoreDialog.DismissListener() {
                    @Override
                    public void onDismiss() {
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss();
                        }
                    }
                });
                scoreDialog.show();
            }
        });
    }

    public void onTextReceived(String text) {
    }

    public String formatTimeRange(Long currentPosition, int seekPosition) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
        // Both arguments are seconds, turned into milliseconds for Date. The pattern keeps only
        // minutes and seconds, so 75 and 200 give 01:15/03:20. A null currentPosition throws on
        // unboxing.
        return dateFormat.format(new Date(currentPosition * 1000)) + "/" + dateFormat.format(new Date(seekPosition * 1000));
    }

    public void reportRecord() {
        EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + answer + "]; 统计口语考试当前小题的id：" + questionId + "；总分：" + totalScore + ". 实际分数：" + actualScore);
        // Every field must be set before this call, because unset ones are sent as null or zero.
        // actualScore is widened to a Double.
        OttoManager.getInstance().post(new OralTestRecordBean(questionId, answer, title, Double.valueOf(actualScore), totalScore, startTime, endTime, audioPath, accuracy, duration, testType, timeCost));
    }

    /**
     * Writes into the caller's map and sends voice_request. Does nothing if activity or properties
     * is null. course_id is added only when the host is a CourseOralTestActivity.
     */
    public void trackVoiceRequest(Map<String, Object> properties) {
        if (activity == null) {
            return;
        }
        if (properties == null) {
            return;
        }
        if (activity instanceof CourseOralTestActivity) {
            CourseOralTestActivity courseOralTestActivity = (CourseOralTestActivity) activity;
            properties.put("course_id", courseOralTestActivity.courseId);
        }
        properties.put("source_voice", "cloudVoice");
        Logger.logInfo(properties);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "voice_request", properties);
    }

    /**
     * Same steps as trackVoiceRequest, but the tag goes under oral_listen and the event is
     * oral_listen_request.
     */
    public void trackOralListen(Map<String, Object> properties) {
        if (activity == null) {
            return;
        }
        if (properties == null) {
            return;
        }
        if (activity instanceof CourseOralTestActivity) {
            CourseOralTestActivity courseOralTestActivity = (CourseOralTestActivity) activity;
            properties.put("course_id", courseOralTestActivity.courseId);
        }
        properties.put("oral_listen", "cloudVoice");
        Logger.logInfo(properties);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "oral_listen_request", properties);
    }
}
