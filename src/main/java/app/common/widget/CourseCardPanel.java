/*
 * Fills one shared card view with course and teacher data, then slides it in and out over the
 * activity's content. bindCourse must run first. It stores the activity, finds or inflates the
 * card under android.R.id.content, sets the start button's text and startEnabled from the select
 * mode, course type and ids, and wires throttled click handlers. showSheet then fades the shade in
 * and slides the sheet up over 300 ms. Clicks on the shade, cancel or start button run the reverse
 * animation, and the start click also passes startEnabled to the listener.
 */
package app.common.widget;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseCardDetail;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.model.CourseList;
import app.util.CourseIntroRepository;
import app.util.EventTracker;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

/**
 * Bottom sheet showing one course card. It attaches to the activity content root and is shared
 * through one static instance, which lets go of that activity and its views when it is destroyed.
 */
public class CourseCardPanel {

    /**
     * Single shared panel. Every bindCourse call overwrites its fields, so it reflects only the
     * most recent binding.
     */
    public static CourseCardPanel instance = new CourseCardPanel();
    public ViewGroup contentView;
    public VisibilityListener listener;
    public BaseActivity activity;
    public TextView startButton;
    public View courseView;
    /**
     * Set on every path through bindCourse's button rules and passed to the listener when start is
     * clicked. It can be false while the button is still visible, as in the preview case.
     */
    public boolean startEnabled;
    /**
     * Backdrop behind the sheet. Its alpha runs from 0 to 1 in showSheet and back in animateOut,
     * and a click on it closes the sheet.
     */
    public View shadeView;
    /**
     * Panel that slides vertically. It sits one screen height down when hidden and at translation
     * 0 when shown.
     */
    public View sheetView;

    public static CourseCardPanel getInstance() {
        return instance;
    }

    public static ViewGroup getContentView(CourseCardPanel panel) {
        return panel.contentView;
    }

    public static View getCourseView(CourseCardPanel panel) {
        return panel.courseView;
    }

    /**
     * Receives startEnabled, not the sheet's visibility, after the start button has closed the
     * sheet.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public CourseCardPanel() {

    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    /**
     * card and courseList are dereferenced without null checks, so both must be non-null.
     * isSelectCourse picks which rules decide the start button. The card is left hidden until
     * showSheet, and zero counts in courseList may be overwritten with the card's values.
     */
    public void bindCourse(BaseActivity activity, CourseCardDetail card, CourseList courseList, boolean isSelectCourse) {
        this.activity = activity;
        // Runs on every bind, so each bound activity gets a callback that clears this panel when
        // that activity is destroyed.
        clearOnDestroy(activity);
        contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The card is inflated with attachToRoot false and added once. Later binds in the same
        // activity find the existing view by id instead of adding a second card.
        if (contentView.findViewById(R.id.rl_course) == null) {
            courseView = LayoutInflater.from(activity).inflate(R.layout.course_card_view, contentView, false);
            contentView.addView(courseView);
        } else {
            courseView = contentView.findViewById(R.id.rl_course);
        }
        // Kept hidden until showSheet, even when a reused card was visible before.
        courseView.setVisibility(View.GONE);
        shadeView = courseView.findViewById(R.id.view_course_sheet_bg);
        sheetView = courseView.findViewById(R.id.ll_sheet);
        SimpleDraweeView ivAvatar = (SimpleDraweeView) courseView.findViewById(R.id.iv_avatar);
        SimpleDraweeView ivBg = (SimpleDraweeView) courseView.findViewById(R.id.iv_course_bg);
        ImageView ivDefault = (ImageView) courseView.findViewById(R.id.iv_course_empty);
        TextView tvCancel = (TextView) courseView.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) courseView.findViewById(R.id.tv_title);
        TextView tvClassType = (TextView) courseView.findViewById(R.id.tv_class_type);
        TextView tvWordNum = (TextView) courseView.findViewById(R.id.tv_word_num);
        TextView tvReadNum = (TextView) courseView.findViewById(R.id.tv_read_num);
        TextView tvScoreNum = (TextView) courseView.findViewById(R.id.tv_score_num);
        TextView tvTeacherName = (TextView) courseView.findViewById(R.id.tv_teacher_name);
        TextView tvTeacherState = (TextView) courseView.findViewById(R.id.tv_teacher_state);
        TextView tvType = (TextView) courseView.findViewById(R.id.tv_type);
        TextView tvNeedKnow = (TextView) courseView.findViewById(R.id.tv_class_need_know);
        TextView tvDetailBg = (TextView) courseView.findViewById(R.id.tv_course_detail);
        TextView tvDetail = (TextView) courseView.findViewById(R.id.tv_detail);
        LinearLayout llCourseDetail = (LinearLayout) courseView.findViewById(R.id.ll_course_detail);
        TextView tvNotSupported = (TextView) courseView.findViewById(R.id.tv_not_support_prepare);
        TextView tvKnowledge = (TextView) courseView.findViewById(R.id.tv_knowledge_point);
        RelativeLayout rlBg = (RelativeLayout) courseView.findViewById(R.id.rl_course_bg);
        RelativeLayout rlInfo = (RelativeLayout) courseView.findViewById(R.id.rl_content);
        RelativeLayout rlNeedKnow = (RelativeLayout) courseView.findViewById(R.id.rl_course_need_know);
        View viewHLine = courseView.findViewById(R.id.view);
        View viewShadow = courseView.findViewById(R.id.view_shadow);
        // Resets to the info page, because a tvNeedKnow click in an earlier bind may have left the
        // instruction page showing.
        rlNeedKnow.setVisibility(View.INVISIBLE);
        rlBg.setVisibility(View.VISIBLE);
        rlInfo.setVisibility(View.VISIBLE);
        // The link to the instruction page is offered only when the card has instruction text.
        if (StringUtils.isEmpty(card.getCourseInstruction())) {
            tvNeedKnow.setVisibility(View.INVISIBLE);
        } else {
            tvNeedKnow.setVisibility(View.VISIBLE);
        }
        startButton = (TextView) courseView.findViewById(R.id.tv_start);
        tvNotSupported.setVisibility(View.GONE);
        // In select mode, type code -1 with course id "c1" and isShowBeginClass false shows the
        // button with preview text and startEnabled false. The same case with isShowBeginClass
        // true reads start_course and sets startEnabled to true.
        if (isSelectCourse) {
            // Type code -1 takes the ordinary course branch. Any other code also shows the
            // not-supported notice.
            if (CourseIntroRepository.getTypeCode(courseList) == -1) {
                // 普通课
                if (StringUtils.isNotEmpty(courseList.getCourseId())) {
                    startButton.setVisibility(View.VISIBLE);
                    viewHLine.setVisibility(View.VISIBLE);
                    tvNotSupported.setVisibility(View.GONE);
                    if (card.isShowBeginClass()) {
                        startButton.setText(activity.getString(R.string.start_course));
                        startEnabled = true;
                    } else {
                        startButton.setText("预习");
                        startEnabled = false;
                    }
                } else {
                    // With no course id yet, the button and its divider are hidden.
                    startButton.setVisibility(View.GONE);
                    viewHLine.setVisibility(View.GONE);
                    startEnabled = false;
                }
            } else {
                tvNotSupported.setVisibility(View.VISIBLE);
                // Here the button appears only when a course id exists and the card allows
                // beginning. This branch has no preview variant.
                if (!StringUtils.isEmpty(courseList.getCourseId()) && card.isShowBeginClass()) {
                    startButton.setVisibility(View.VISIBLE);
                    startButton.setText(activity.getString(R.string.start_course));
                    viewHLine.setVisibility(View.VISIBLE);
                    startEnabled = true;
                } else {
                    startButton.setVisibility(View.GONE);
                    viewHLine.setVisibility(View.GONE);
                    startEnabled = false;
                }
            }
        } else {
            // Outside select mode a teacher id is also required. If any of the three is missing,
            // the button and its divider are hidden.
            if (!StringUtils.isEmpty(courseList.getTeacherId()) && !StringUtils.isEmpty(courseList.getCourseId()) && card.isShowBeginClass()) {
                startButton.setVisibility(View.VISIBLE);
                startButton.setText(activity.getString(R.string.start_course));
                viewHLine.setVisibility(View.VISIBLE);
                startEnabled = true;
            } else {
                startButton.setVisibility(View.GONE);
                viewHLine.setVisibility(View.GONE);
                startEnabled = false;
            }
        }
        // 课程类型
        if (courseList.getClassTypeDesc() != null) {
            // Shown only when a description exists. When a course id is present, the course-type
            // check further down sets this visibility again.
            tvClassType.setVisibility(View.VISIBLE);
            tvClassType.setText(courseList.getClassTypeDesc());
        }
        // An empty course id means the course is still being selected. The empty image and a dark
        // title are shown, and the type label and counts are hidden.
        if (StringUtils.isEmpty(courseList.getCourseId())) {
            ivDefault.setVisibility(View.VISIBLE);
            ivBg.setVisibility(View.INVISIBLE);
            viewShadow.setVisibility(View.INVISIBLE);
            tvTitle.setText(R.string.before_class_selecting);
            tvTitle.setTextColor(activity.getResources().getColor(R.color.black));
            tvType.setTextColor(activity.getResources().getColor(R.color.gray_999));
            tvType.setVisibility(View.INVISIBLE);
            llCourseDetail.setVisibility(View.INVISIBLE);
        } else {
            ivBg.setVisibility(View.VISIBLE);
            ivDefault.setVisibility(View.INVISIBLE);
            viewShadow.setVisibility(View.VISIBLE);
            ivBg.setImageURI(Uri.parse((StringUtils.isNotEmpty(courseList.getThumbnail())) ? courseList.getThumbnail() : "res://com.alvodex.stu/" + R.drawable.course_default));
            tvTitle.setText(courseList.getCourseName());
            tvTitle.setTextColor(activity.getResources().getColor(R.color.white));
            tvType.setTextColor(activity.getResources().getColor(R.color.white));
            // courseType sets both the class-type label's visibility and the text of tvType.
            String courseType = CourseIntroRepository.getCourseTypeV22(courseList);
            tvClassType.setVisibility((StringUtils.isEmpty(courseType)) ? View.INVISIBLE : View.VISIBLE);
            tvType.setText(CourseIntroRepository.getCourseTypeLabel(courseType, false));
            tvType.setVisibility(View.VISIBLE);
            llCourseDetail.setVisibility(View.VISIBLE);
            // Zero is treated as unset, so the card's value is shown and cached into courseList.
            // Example: wordNum 0 with a card word count of 120 shows "120" and sets wordNum to
            // 120, so the next bind of this list shows it directly.
            if (courseList.wordNum != 0) {
                tvWordNum.setText("" + courseList.wordNum);
            } else {
                tvWordNum.setText(card.getWordNum() + "");
                courseList.wordNum = card.getWordNum();
            }
            if (courseList.scoreNum != 0) {
                tvScoreNum.setText("" + courseList.scoreNum);
            } else {
                tvScoreNum.setText(card.getScoreNum() + "");
                courseList.scoreNum = card.getScoreNum();
            }
            if (courseList.readNum != 0) {
                tvReadNum.setText("" + courseList.readNum);
            } else {
                tvReadNum.setText(card.getReadNum() + "");
                courseList.readNum = card.getReadNum();
            }
            // 中外教知识点合并
            if (StringUtils.isNotEmpty(courseList.getCourseKnowledge())) {
                // When both knowledge texts are present they are joined by a newline. If only one
                // is present it is shown alone, and if neither is, the view is cleared.
                if (StringUtils.isNotEmpty(courseList.getCourseInternationalKnowledge())) {
                    tvKnowledge.setText(courseList.getCourseKnowledge() + "\n" + courseList.getCourseInternationalKnowledge());
                } else {
                    tvKnowledge.setText(courseList.getCourseKnowledge());
                }
            } else {
                if (StringUtils.isNotEmpty(courseList.getCourseInternationalKnowledge())) {
                    tvKnowledge.setText(courseList.getCourseInternationalKnowledge());
                } else {
                    tvKnowledge.setText("");
                }
            }
        }
        // Without instruction text, tvDetail is not updated by this bind.
        if (StringUtils.isNotEmpty(card.getCourseInstruction())) {
            tvDetail.setText(formatInstruction(card.getCourseInstruction()));
        }
        // 老师数据
        if (!StringUtils.isEmpty(card.getTeacherName())) {
            // A named teacher gets an avatar from teacherImg or the bundled default. The state
            // label appears only when the teacher is assigned.
            tvTeacherName.setVisibility(View.VISIBLE);
            tvTeacherName.setText(card.getTeacherName());
            ivAvatar.setImageURI(Uri.parse((StringUtils.isNotEmpty(card.getTeacherImg())) ? card.getTeacherImg() : "res://com.alvodex.stu/" + R.drawable.teacher_def));
            if (card.isAssignFlag()) {
                tvTeacherState.setVisibility(View.VISIBLE);
                tvTeacherState.setText(R.string.class_select_teacher);
            } else {
                tvTeacherState.setVisibility(View.GONE);
            }
        } else {
            // With no teacher name, the selecting label is shown and the avatar uses a fixed
            // resource URI.
            tvTeacherState.setVisibility(View.VISIBLE);
            tvTeacherState.setText(R.string.teacher_selecting);
            tvTeacherName.setVisibility(View.GONE);
            ivAvatar.setImageURI(Uri.parse("res://com.alvodex.stu/2131232481"));
        }
        // Shade and cancel clicks both close the sheet, keeping only the first click in each 500
        // ms window. Errors go to Logger.reportThrowable.
        RxView.clicks(shadeView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    animateOut(shadeView, sheetView);
                }, Logger::reportThrowable);
        RxView.clicks(tvCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    animateOut(shadeView, sheetView);
                }, Logger::reportThrowable);
        // Start clicks are throttled to one per 2 s. Each closes the sheet and then reports
        // startEnabled. listener may already be null if the activity was destroyed.
        RxView.clicks(startButton)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    hideSheet();
                    if (listener != null) {
                        listener.onVisibilityChanged(startEnabled);
                    }
                },Logger::reportThrowable);
        // Swaps to the instruction page and logs a tracking event. A tvDetailBg click swaps back.
        RxView.clicks(tvNeedKnow)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    rlNeedKnow.setVisibility(View.VISIBLE);
                    rlBg.setVisibility(View.INVISIBLE);
                    rlInfo.setVisibility(View.INVISIBLE);
                    EventTracker.reportCriticalPath("course_schedule", "course_introduction");
                },Logger::reportThrowable);
        RxView.clicks(tvDetailBg)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    rlNeedKnow.setVisibility(View.INVISIBLE);
                    rlBg.setVisibility(View.VISIBLE);
                    rlInfo.setVisibility(View.VISIBLE);
                },Logger::reportThrowable);
    }

    /**
     * False before any bind and once the bound activity is destroyed. True once bindCourse has added
     * the card view to the content root.
     */
    public boolean isAttached() {
        // The shade's id is looked up in the content root, so the result follows whether the
        // inflated card is still in that view tree.
        if (contentView == null) {
            return false;
        }
        return contentView.findViewById(R.id.view_course_sheet_bg) != null;
    }

    /**
     * When that activity is destroyed, fields are cleared only if this panel is still bound to the
     * same activity. An older activity's destruction therefore leaves a newer binding intact.
     * Clearing these fields is what turns hideSheet into a no-op afterward.
     */
    private void clearOnDestroy(final BaseActivity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityDestroyedCallback(activity) {
            @Override
            protected void onDestroyed() {
                if (CourseCardPanel.this.activity == activity) {
                    CourseCardPanel.this.activity = null;
                    contentView = null;
                    courseView = null;
                    shadeView = null;
                    sheetView = null;
                    startButton = null;
                    listener = null;
                }
            }
        });
    }

    /**
     * 格式化课程介绍
     *
     * @param instruction 课程介绍
     */
    public StringBuffer formatInstruction(String instruction) {
        // StringUtils.split drops empty pieces and returns null for null input, so callers pass
        // non-empty text. Each '#' section is split on '$'. Every piece ends with a newline, and
        // the first piece of a multi-piece section gets an extra one. Example: "A$b#C" becomes
        // "A\n\nb\nC\n".
        String[] tokens = StringUtils.split(instruction, "#");
        StringBuffer instructionStr = new StringBuffer();
        for (String token : tokens) {
            String[] text = StringUtils.split(token, "$");
            for (int i = 0; i < text.length; i++) {
                instructionStr.append(text[i]);
                if (i == 0 && text.length > 1) {
                    instructionStr.append("\n");
                }
                instructionStr.append("\n");
            }
        }
        return instructionStr;
    }

    /**
     * Needs an earlier bindCourse whose activity is still alive, since activity, courseView,
     * shadeView and sheetView are used without checks.
     */
    public void showSheet() {
        activity.playSoundResource(16);
        courseView.setVisibility(View.VISIBLE);
        // Raises the card above siblings added to the content root after it.
        courseView.bringToFront();
        // Moves the sheet off screen before the first frame, so it does not flash at its final
        // position.
        sheetView.setTranslationY(StudentApplication.getScreenHeight());
        // The fade and the slide run together, both over 300 ms with deceleration.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1F);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(valueAnimator -> {
            float alpha = (float) valueAnimator.getAnimatedValue();
            shadeView.setAlpha(alpha);
        });
        alphaAnimator.start();
        ValueAnimator translationAnimator = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0);
        translationAnimator.setInterpolator(new DecelerateInterpolator());
        translationAnimator.setDuration(300);
        translationAnimator.addUpdateListener(valueAnimator -> {
            float translation = (float) valueAnimator.getAnimatedValue();
            sheetView.setTranslationY(translation);
        });
        translationAnimator.start();
    }

    /**
     * Does nothing before any bind or after the destroy callback has cleared the views.
     */
    public void hideSheet() {
        if (shadeView != null && sheetView != null) {
            animateOut(shadeView, sheetView);
        }
    }

    /**
     * Takes the views as parameters so the animation lambdas keep them even if the fields are
     * cleared mid-animation.
     */
    private void animateOut(final View shadeView, final View sheetView) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1F, 0);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(valueAnimator -> {
            float alpha = (float) valueAnimator.getAnimatedValue();
            shadeView.setAlpha(alpha);
        });
        alphaAnimator.start();
        ValueAnimator translationAnimator = ValueAnimator.ofFloat(0, StudentApplication.getScreenHeight());
        translationAnimator.setInterpolator(new DecelerateInterpolator());
        translationAnimator.setDuration(300);
        translationAnimator.addUpdateListener(valueAnimator -> {
            float translation = (float) valueAnimator.getAnimatedValue();
            sheetView.setTranslationY(translation);
        });
        translationAnimator.start();
        // End-of-slide handling is left to SheetAnimatorListener, which receives this panel.
        translationAnimator.addListener(new SheetAnimatorListener(this));
    }
}
