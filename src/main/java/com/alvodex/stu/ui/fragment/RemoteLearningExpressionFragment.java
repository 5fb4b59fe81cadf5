/*
 * Shows an expression exercise, a picture with its example text, and reacts to commands a teacher
 * sends as RemoteActionMsg control ids. buildDiffBeans puts the lesson JSON in the arguments
 * bundle. getArgs reads it back and extracts questions and popups into inherited fields, and
 * initView pulls the image name, example text and requirement from the same JSON to fill the
 * views. executeCommandFromTeacher then opens the question or large-image activities, posts bus
 * events, reveals the text panel or shows popups. The textViewShown flag links two commands:
 * picture zoom is ignored until the text has been shown.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.activity.AudioBigImageActivity;
import com.alvodex.stu.ui.activity.RemoteLearningExpressionActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import com.alvodex.stu.views.animation.effects.ViewAnimator;
import app.di.component.AppComponent;
import app.event.LeavePageEvent;
import app.event.RemotePictureZoomOutEvent;
import app.event.HideExpressionQuestionEvent;
import app.log.CrashReporter;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.StaticResources;
import app.util.TextFormatter;
import app.util.ImageUtils;

public class RemoteLearningExpressionFragment extends BaseCourseFragment {
    /**
     * Lesson JSON read from the arguments in getArgs; initView parses the image, example text and
     * requirement out of it.
     */
    public String learnVideoJson;

    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.rl_bg)
    public RelativeLayout rlBg;
    @BindView(R.id.sv_article)
    public ScrollView svArticle;
    @BindView(R.id.tv_article)
    public TextView tvArticle;


    /**
     * 图片的bitmap
     */
    public Bitmap pictureBitmap = null;

    /**
     * False after initView and true once ExpressShowTextViewButton arrives; while false,
     * ChangePictureZoom returns without acting.
     */
    public boolean textViewShown;
    /**
     * Local file path built from the JSON image name; used to load pictureBitmap and passed to
     * AudioBigImageActivity under audio_img_url.
     */
    public String audioImageUrl;
    /**
     * Handed to RemoteLearningExpressionActivity under the requirement key when the question
     * button command arrives.
     */
    public String requirement;

    public static RemoteLearningExpressionFragment buildDiffBeans(String learnVideoJson) {
        RemoteLearningExpressionFragment fragment = new RemoteLearningExpressionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("learn_video_json", learnVideoJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any expanded popup is dismissed before dispatch, so it closes on every command, including
     * ones with an empty or unrecognised id.
     */
    @Override
    public void executeCommandFromTeacher(RemoteActionMsg msg) {
        Logger.logInfoTagged("TEST", msg);
        String controlId = msg.getControlId();
        dismissExpandPopup();
        if (StringUtils.isNotEmpty(controlId)) {
            switch (controlId) {
                case "ExpressShowQuestionButton"://演示问答按钮
                    // LeavePageEvent is posted before the new activity starts, the same order used
                    // for the large-image case.
                    OttoManager.getInstance().post(new LeavePageEvent());
                    Bundle bundle = new Bundle();
                    bundle.putString("requirement", requirement);
                    startActivity(RemoteLearningExpressionActivity.class, bundle);
                    break;
                case "ExpressHideQuestionBlackView":
                    OttoManager.getInstance().post(new HideExpressionQuestionEvent());
                    break;
                case "ChangePictureZoom"://放大图片
                    // This return leaves the whole method, not just the switch.
                    if (!textViewShown)//文本之前不能显示
                        return;
                    Object parameter = msg.getParameter();
                    // Only an Integer parameter has an effect. 0 posts RemotePictureZoomOutEvent and any other
                    // value opens the large image. A null or non-Integer parameter does nothing.
                    if (null != parameter && (parameter instanceof Integer)) {
                        if ((Integer) parameter == 0) {
                            OttoManager.getInstance().post(new RemotePictureZoomOutEvent());
                        } else {
                            OttoManager.getInstance().post(new LeavePageEvent());
                            Bundle bundleImage = new Bundle();
                            bundleImage.putString("audio_img_url", audioImageUrl);
                            startActivity(AudioBigImageActivity.class, bundleImage);
                        }
                    }
                    break;
                case "ExpressShowTextViewButton"://显示文本
                    textViewShown = true;
                    // Shows the article with an animation, then shrinks the picture container to
                    // d175 by d110 and moves it to left margin d34, top margin d58.
                    int top = getResources().getDimensionPixelSize(R.dimen.d58);
                    int left = getResources().getDimensionPixelSize(R.dimen.d34);

                    ViewAnimator viewAnimator = new ViewAnimator();
                    viewAnimator.start(svArticle);

                    int width = getResources().getDimensionPixelSize(R.dimen.d175);
                    int height = getResources().getDimensionPixelSize(R.dimen.d110);
                    // A new LayoutParams carries no RelativeLayout rules, so any positioning rules
                    // rlBg had before are replaced by these margins alone.
                    RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(width, height);
                    rllp.setMargins(left, top, 0, 0);
                    rlBg.setLayoutParams(rllp);
                    break;
                case "ShowPageRemarkButton":
                    showExpandPopup(wordPopups);
                    break;
                case "DismissPopView":
                    dismissExpandPopup();
                    break;
            }
        }
    }


    @Override
    public void getArgs(Bundle argument) {
        // With no arguments, learnVideoJson, questionList and wordPopups are left as they were.
        if (argument == null) {
            return;
        }
        learnVideoJson = argument.getString("learn_video_json");
        questionList = CourseHelper.getQuestions(learnVideoJson);
        wordPopups = CourseHelper.getPopups(learnVideoJson);
    }

    @Override
    public void initView() {
        // Resetting here locks picture zoom again whenever the view is rebuilt.
        textViewShown = false;
        String image = BaseJson.getString(learnVideoJson, "image");
        String exampleText = BaseJson.getString(learnVideoJson, "example_text");
        requirement = BaseJson.getString(learnVideoJson, "requirement");
        audioImageUrl = StaticResources.getSaveFilePath(image);
        // The decoded bitmap is kept in pictureBitmap so onDestroyView can recycle it.
        pictureBitmap = ImageUtils.loadSampledFile(audioImageUrl);
        tvArticle.setText(TextFormatter.formatText(exampleText));

        ivBg.setImageBitmap(pictureBitmap);
    }

    @Override
    public void setListener() {

    }

    @Override
    public int setView() {
        return R.layout.frg_picture_expression;
    }

    @Override
    public void resetState() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRecycled check skips a bitmap already recycled; any exception is reported rather
        // than thrown, so the popup is still dismissed afterwards.
        try {
            if (pictureBitmap != null && !pictureBitmap.isRecycled()) {
                pictureBitmap.recycle();
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        dismissExpandPopup();
    }
}
