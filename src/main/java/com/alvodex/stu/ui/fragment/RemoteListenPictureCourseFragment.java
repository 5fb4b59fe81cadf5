/*
 * Runs one listen-and-pick-a-picture exercise on the student side of a remote lesson. The item's
 * JSON string is parsed into content text with indexed annotations, an audio path and a question
 * whose first three answers fill three picture slots. A local tap on a picture marks it right or
 * wrong, plays a tip sound and sends a "selectImageAnswer" message through the host activity,
 * which must implement RemoteCommandCallback. Messages arriving through executeCommandFromTeacher
 * drive popups, the full-text toggle, audio playback and a shake on a chosen picture. initView
 * parses itemData, so getArgs must have stored it first. viewReady is true from the end of
 * initView until onDestroyView.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.AudioController;
import com.alvodex.stu.views.textview.BFAnnotationTextView;

import app.content.model.Answer2;
import app.content.model.Question;

import app.di.component.AppComponent;
import app.log.CrashReporter;
import app.animation.ShakeXAnimation;
import app.ui.contract.RemoteCommandCallback;
import app.util.CourseHelper;
import app.util.ImageUtils;
import app.util.StaticResources;
import app.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * App端 听音选图
 */
public class RemoteListenPictureCourseFragment extends BaseCourseFragment {

    /**
     * Answers of the question parsed last by loadContent: right answers first with result "1",
     * then wrong answers with result "0".
     */
    public List<Answer2> answerList;
    /**
     * Last entry of the item's "list" array; loadContent overwrites it for each entry, so only the
     * final question is shown.
     */
    public Question currentQuestion;

    /**
     * Result flags copied by initView from answers 0, 1 and 2 for pictures 1, 2 and 3; onClick
     * treats "1" as right and any other value, null included, as wrong.
     */
    public String answer1Result;
    public String answer3Result;
    public String answer2Result;
    public String audioPath;
    /**
     * Holds only the bitmap decoded last in initView, the third picture; onDestroyView recycles
     * it.
     */
    public Bitmap pictureBitmap;
    /**
     * Raw item JSON, stored by getArgs and parsed by loadContent.
     */
    public String itemData;
    /**
     * resetState returns at once while this is false.
     */
    public boolean viewReady;

    /**
     * Set in onAttach from the host activity; onClick sends every answer message through it.
     */
    public RemoteCommandCallback actionCallback;

    /**
     * 按钮音频
     */
    @BindView(R.id.ac_listen_picture)
    public AudioController acListenPicture;

    /**
     * 图片1
     */
    @BindView(R.id.iv_listen_picture_picture_1)
    public ImageView ivListenPicturePicture1;

    /**
     * 图片2
     */
    @BindView(R.id.iv_listen_picture_picture_2)
    public ImageView ivListenPicturePicture2;

    /**
     * 图片3
     */
    @BindView(R.id.iv_listen_picture_picture_3)
    public ImageView ivListenPicturePicture3;

    /**
     * 问题
     */
    @BindView(R.id.tv_listen_picture_question)
    public TextView tvListenPictureQuestion;

    /**
     * 内容
     */
    @BindView(R.id.tv_listen_picture_content)
    public BFAnnotationTextView tvListenPictureContent;

    @BindView(R.id.iv_listen_picture_picture_icon_2)
    public ImageView ivListenPicturePictureIcon2;

    @BindView(R.id.iv_listen_picture_picture_icon_1)
    public ImageView ivListenPicturePictureIcon1;

    @BindView(R.id.iv_listen_picture_picture_icon_3)
    public ImageView ivListenPicturePictureIcon3;

    @BindView(R.id.rl_listen_picture_picture_2)
    public RelativeLayout rlListenPicturePicture2;

    @BindView(R.id.rl_listen_picture_picture_1)
    public RelativeLayout rlListenPicturePicture1;

    @BindView(R.id.rl_listen_picture_picture_3)
    public RelativeLayout rlListenPicturePicture3;

    @BindView(R.id.rl_listen_picture_root)
    public RelativeLayout rlListenPictureRoot;

    @BindView(R.id.sv_listen_picture_content)
    public ScrollView svListenPictureContent;

    @BindView(R.id.sv_listen_picture)
    public ScrollView svListenPicture;

    /**
     * Formatted content text, kept so toggleFullText can set it on the view again.
     */
    public String contentText;

    /**
     * Annotation texts keyed by index, parsed from the content; showAnnotation and the vocabulary
     * popup both read this map.
     */
    public SparseArray<String> annotations;
    public BFAnnotationTextView.OnAnnotationClickListener annotationClickListener;
    /**
     * While true, the content ScrollView's touch listener consumes events; the first ACTION_UP
     * sets it false, and nothing in this class sets it back.
     */
    public boolean scrollEnabled = true;
    /**
     * Tells toggleFullText what to do next: true means the next call shows the text, false means
     * it hides it.
     */
    public boolean fullTextVisible = true;

    @Override
    public int setView() {
        return R.layout.remote_frg_listen_picture;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public void onPageVisible() {

    }

    /**
     * Reads the item JSON under the same key buildDiffBeans writes, then fills the inherited
     * questionList and wordPopups from it; a null bundle leaves all three fields untouched.
     */
    @Override
    public void getArgs(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        itemData = savedInstanceState.getString("group_test_item_picture");
        questionList = CourseHelper.getQuestions(itemData);
        wordPopups = CourseHelper.getPopups(itemData);
    }

    /**
     * Empties and shows the content text and pauses audio; fullTextVisible is left unchanged.
     */
    @Override
    public void resetState() {
        if (!viewReady) {
            return;
        }

        if (tvListenPictureContent != null) {
            tvListenPictureContent.setText("");
            tvListenPictureContent.setVisibility(View.VISIBLE);
        }

        if (acListenPicture != null) {
            acListenPicture.pausePlayback();
        }
    }

    /**
     * loadContent must run before the audio source is set, because it fills audioPath. The picture
     * slots need currentQuestion to have at least three answers, since answers 0, 1 and 2 map to
     * pictures 1, 2 and 3.
     */
    @Override
    public void initView() {
        annotations = new SparseArray<>();
        // The lambda reads the annotations field only when a click happens, so it sees the map
        // loadContent stores there, not this empty one.
        annotationClickListener = value -> showAnnotation(annotations, value);

        loadContent();
        if (audioPath != null) {
            acListenPicture.setSource(context, audioPath);
        }

        // Detaches the controller's own click, seek and touch listeners; playback is then driven
        // by the play, pause and progress commands in handleCommand.
        acListenPicture.playButton.setOnClickListener(null);
        acListenPicture.seekBar.setOnSeekBarChangeListener(null);
        acListenPicture.setOnTouchListener(null);

        // Each slot is a quarter of the screen height wide and five eighths of that width tall,
        // using integer division: a height of 1600 gives 400 by 250, and 1000 gives 250 by 156.
        int temp = StudentApplication.getScreenHeight();
        int oneElementLength = temp / 4;
        int oneElementHeight = oneElementLength * 5 / 8;

        ViewGroup.LayoutParams params = rlListenPicturePicture1.getLayoutParams();
        params.width = oneElementLength;
        params.height = oneElementHeight;
        rlListenPicturePicture1.setLayoutParams(params);

        params = rlListenPicturePicture2.getLayoutParams();
        params.width = oneElementLength;
        params.height = oneElementHeight;
        rlListenPicturePicture2.setLayoutParams(params);

        params = rlListenPicturePicture3.getLayoutParams();
        params.width = oneElementLength;
        params.height = oneElementHeight;
        rlListenPicturePicture3.setLayoutParams(params);

        //显示Question
        if (currentQuestion != null) {
            tvListenPictureQuestion.setText(currentQuestion.getQuestion());
            // Example of the order: with right ["a"] and wrong ["b", "c"], picture 1 shows a with
            // result "1", and pictures 2 and 3 show b and c with "0".
            pictureBitmap = ImageUtils.loadSampledFile(StaticResources.getSaveFilePath(((Answer2) currentQuestion.getAnswers().get(0))
                .getAnswer()));
            ivListenPicturePicture1.setImageBitmap(pictureBitmap);
            answer1Result = ((Answer2) currentQuestion.getAnswers().get(0)).getResult();
            pictureBitmap = ImageUtils.loadSampledFile(StaticResources.getSaveFilePath(((Answer2) currentQuestion.getAnswers().get(1))
                .getAnswer()));
            ivListenPicturePicture2.setImageBitmap(pictureBitmap);
            answer2Result = ((Answer2) currentQuestion.getAnswers().get(1)).getResult();
            pictureBitmap = ImageUtils.loadSampledFile(StaticResources.getSaveFilePath(((Answer2) currentQuestion.getAnswers().get(2))
                .getAnswer()));
            ivListenPicturePicture3.setImageBitmap(pictureBitmap);
            answer3Result = ((Answer2) currentQuestion.getAnswers().get(2)).getResult();
        }

        // Set last, so resetState acts only once every view above has been filled.
        viewReady = true;
    }

    @Override
    public void setListener() {
        // Returning true consumes the touch, so the ScrollView does not scroll during the first
        // gesture. That gesture's ACTION_UP sets scrollEnabled false, and from then on every event
        // passes to the ScrollView.
        svListenPictureContent.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                scrollEnabled = false;
            }
            return scrollEnabled;
        });
    }

    /**
     * 创建带参数的实例
     */
    public static RemoteListenPictureCourseFragment buildDiffBeans(String data) {
        RemoteListenPictureCourseFragment fragment = new RemoteListenPictureCourseFragment();
        Bundle args = new Bundle();
        // Same key that getArgs reads back.
        args.putString("group_test_item_picture", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Grades the tapped picture from its cached result flag and sets the matching right or wrong
     * icon. It then plays the tip sound and sends a message whose parameter is that picture's
     * answer string; pictures 1 to 3 map to answers 0 to 2 of currentQuestion.
     */
    @OnClick({R.id.iv_listen_picture_picture_2, R.id.iv_listen_picture_picture_1,
            R.id.iv_listen_picture_picture_3})
    public void onClick(View view) {
        boolean isRight = false;
        String parameter = null;
        switch (view.getId()) {
            case R.id.iv_listen_picture_picture_1:
                if (StringUtils.equals(answer1Result, "1")) { //答对了
                    isRight = true;
                    ivListenPicturePictureIcon1.setImageResource(R.drawable.icon_select_right_answer);
                } else { //答错了
                    isRight = false;
                    ivListenPicturePictureIcon1.setImageResource(R.drawable.icon_select_wrong_answer);
                }

                parameter = ((Answer2) currentQuestion.getAnswers().get(0)).getAnswer();
                break;
            case R.id.iv_listen_picture_picture_2:
                if (StringUtils.equals(answer2Result, "1")) {
                    isRight = true;
                    ivListenPicturePictureIcon2.setImageResource(R.drawable.icon_select_right_answer);
                } else {
                    isRight = false;
                    ivListenPicturePictureIcon2.setImageResource(R.drawable.icon_select_wrong_answer);

                }

                parameter = ((Answer2) currentQuestion.getAnswers().get(1)).getAnswer();
                break;
            case R.id.iv_listen_picture_picture_3:

                if (StringUtils.equals(answer3Result, "1")) {
                    isRight = true;
                    ivListenPicturePictureIcon3.setImageResource(R.drawable.icon_select_right_answer);
                } else {
                    isRight = false;
                    ivListenPicturePictureIcon3.setImageResource(R.drawable.icon_select_wrong_answer);
                }

                parameter = ((Answer2) currentQuestion.getAnswers().get(2)).getAnswer();
                break;
        }

        // Runs for right and wrong answers alike; handleCommand answers a "selectImageAnswer"
        // command by shaking the picture whose answer contains the parameter.
        playTipSound(isRight);
        RemoteActionMsg msg = new RemoteActionMsg();
        msg.setType("answer");
        msg.setSubType("selectAnswer");
        // Page and index values come from static methods of RemoteCourseActivity.
        msg.setPageIndex(RemoteCourseActivity.loadDayLimit());
        msg.setIndex(RemoteCourseActivity.trackAbortCourse());
        msg.setCommand("selectImageAnswer");
        msg.setParameter(parameter);
        //发送给老师端
        actionCallback.onRemoteCommand(msg);
    }

    /**
     * Recycles the held bitmap, clears all six image views, releases the audio player and marks
     * the view not ready. It then dismisses popups, and only after that lets the superclass
     * finish.
     */
    @Override
    public void onDestroyView() {
        // The isRecycled check stops a bitmap that was already recycled from being recycled again.
        if (pictureBitmap != null && !pictureBitmap.isRecycled()) {
            pictureBitmap.recycle();
        }

        if (ivListenPicturePicture1 != null) {
            ivListenPicturePicture1.setImageBitmap(null);
        }

        if (ivListenPicturePicture2 != null) {
            ivListenPicturePicture2.setImageBitmap(null);
        }

        if (ivListenPicturePicture3 != null) {
            ivListenPicturePicture3.setImageBitmap(null);
        }

        if (ivListenPicturePictureIcon1 != null) {
            ivListenPicturePictureIcon1.setImageBitmap(null);
        }

        if (ivListenPicturePictureIcon2 != null) {
            ivListenPicturePictureIcon2.setImageBitmap(null);
        }

        if (ivListenPicturePictureIcon3 != null) {
            ivListenPicturePictureIcon3.setImageBitmap(null);
        }

        if (acListenPicture != null) {
            acListenPicture.releasePlayer();
        }

        pictureBitmap = null;
        // Makes any later resetState call return at once.
        viewReady = false;

        dismissAllPopups();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement RemoteCommandCallback throws ClassCastException
        // here, at attach time.
        actionCallback = (RemoteCommandCallback) activity;
    }

    /**
     * The superclass handles every message first, it is posted on the Otto event bus, and all
     * popups are dismissed. A non-empty control id then selects a popup or text action; an empty
     * one hands the message to handleCommand, which switches on getCommand instead. An unknown
     * control id does nothing beyond the dismissal.
     */
    @Override
    public void executeCommandFromTeacher(RemoteActionMsg msg) {
        super.executeCommandFromTeacher(msg);
        OttoManager.getInstance().post(msg);
        String command = msg.getControlId();
        dismissAllPopups();

        if (StringUtils.isNotEmpty(command)) {

            switch (command) {
                case "ShowPageRemarkButton": // 点击备注按钮
                    showExpandPopup(wordPopups);
                    break;
                case "ShowAnnotationButton": // 点击词汇按钮
                    showTipsPopup(CourseHelper.formatIndexedLines(annotations));
                    break;
                case "ShowFullTextButton": // 点击全文按钮
                    toggleFullText();
                    break;
                case "DismissPopView":
                    dismissExpandPopup();
                    break;
                case "PopTipViewWasDismissedByUser":
                    dismissTipPopup();
                    break;
                case "handleClick":
                    Object parameter = msg.getParameter();
                    if (parameter != null) {
                        try {
                            // The cast needs an Integer; any other parameter type throws, and the
                            // throw is caught and printed, so the message has no further effect.
                            int index = (int) parameter;
                            showAnnotation(annotations, index);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "AnnotationBackground":
                    dismissAnnotationPopup();
                    break;
            }
        } else {
            handleCommand(msg);
        }
    }

    /**
     * 全文按钮
     */
    private void toggleFullText() {
        // Sets the annotated text again on every call, then flips visibility. loadContent hides
        // the text at first, so the first toggle shows it and the second hides it.
        tvListenPictureContent.setAnnotatedTextWithListener(contentText, annotations, annotationClickListener);
        if (fullTextVisible) {
            tvListenPictureContent.setVisibility(View.VISIBLE);
            fullTextVisible = false;
        } else {
            fullTextVisible = true;
            tvListenPictureContent.setVisibility(View.GONE);
        }
    }

    /**
     * 解析全文、音频和题目
     */
    private void loadContent() {
        // Parses itemData into content text with indexed annotations, the audio path and the
        // question list. A JSONException stops parsing at that point and is reported to
        // CrashReporter, leaving the fields not yet reached as they were.
        try {
            contentText = CourseHelper.getTreeOrText(itemData);
            if (StringUtils.isNotEmpty(contentText)) {
                // When the first lookup gives non-empty text, getNewTextOrText replaces it; an
                // empty result is kept.
                contentText = CourseHelper.getNewTextOrText(itemData);
            }
            // Annotations are parsed before TextFormatter.format runs, so they come from the
            // unformatted text.
            annotations = CourseHelper.parseIndexedTexts(contentText);
            contentText = TextFormatter.format(contentText);
            tvListenPictureContent.setAnnotatedTextWithListener(contentText, annotations, annotationClickListener);
            tvListenPictureContent.setVisibility(View.GONE);

            //音频文件路径
            audioPath = StaticResources.getSaveFilePath(BaseJson.getString(itemData, "audio"));

            JSONArray jsonArray = BaseJson.getJsonArray(itemData, "list");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    String questionJson = jsonArray.getString(i);
                    // Each entry creates a new Question and replaces the previous one, so after
                    // the loop only the last entry remains.
                    currentQuestion = new Question();
                    currentQuestion.setId(BaseJson.getString(questionJson, "id"));
                    currentQuestion.setQuestion(BaseJson.getString(questionJson, "question"));

                    answerList = new ArrayList<>();
                    JSONArray rightAnswers = BaseJson.getJsonArray(questionJson, "right");
                    if (rightAnswers != null) {
                        for (int j = 0; j < rightAnswers.length(); j++) {
                            Answer2 answer = new Answer2();
                            answer.setAnswer(rightAnswers.getString(j));
                            answer.setResult("1");
                            answerList.add(answer);
                        }
                    }

                    //把wrong也配置进去
                    JSONArray wrongs = BaseJson.getJsonArray(questionJson, "wrong");
                    // Wrong answers are appended after the right ones, which fixes the picture
                    // order used by initView and onClick.
                    if (wrongs != null) {
                        for (int j = 0; j < wrongs.length(); j++) {
                            Answer2 answer = new Answer2();
                            answer.setAnswer(wrongs.getString(j));
                            answer.setResult("0");
                            answerList.add(answer);
                        }
                    }

                    currentQuestion.setAnswers(answerList);
                }
            }

        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * Handles messages that have no control id; any non-empty command first closes the expand
     * popup. "progress" seeks only when the parameter is a Double, and other types are ignored.
     */
    private void handleCommand(RemoteActionMsg msg) {
        String command = msg.getCommand();
        if (StringUtils.isNotEmpty(command)) {
            dismissExpandPopup();
            switch (command) {
                case "play":
                    acListenPicture.startPlayback();
                    break;
                case "pause":
                    acListenPicture.pausePlayback();
                    break;
                case "progress":
                    Object parameter = msg.getParameter();
                    if (parameter != null) {
                        if (parameter instanceof Double) {
                            acListenPicture.seekToFraction((double) parameter);
                        }
                    }
                    break;
                case "selectImageAnswer":
                    Object parameter1 = msg.getParameter();
                    if (parameter1 != null) {
                        if (parameter1 instanceof String) {
                            // Tests answers 0, 1 and 2 in order with a null-safe substring check
                            // and shakes the first picture whose answer contains the selected
                            // string; if none matches, nothing shakes.
                            String rightAn1 = ((Answer2) currentQuestion.getAnswers().get(0)).getAnswer();
                            String selectedAnswer = (String) parameter1;
                            if (StringUtils.contains(rightAn1, selectedAnswer)) {
                                ShakeXAnimation animation = new ShakeXAnimation();
                                animation.start(ivListenPicturePicture1);
                            } else if (StringUtils.contains(((Answer2) currentQuestion.getAnswers().get(1)).getAnswer(), selectedAnswer)) {
                                ShakeXAnimation animation = new ShakeXAnimation();
                                animation.start(ivListenPicturePicture2);
                            } else if (StringUtils.contains(((Answer2) currentQuestion.getAnswers().get(2)).getAnswer(), selectedAnswer)) {
                                ShakeXAnimation animation = new ShakeXAnimation();
                                animation.start(ivListenPicturePicture3);
                            }
                        }

                    }
                    break;
            }
        }
    }
}
