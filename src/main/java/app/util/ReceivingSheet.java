/*
 * Builds and shows a result sheet over the activity's content view, filled from a learning record,
 * optional teacher and review-class info and an optional grade. bind must run before show or
 * dismiss: it replaces any sheet from an earlier bind, adds the new one hidden, fills its text and
 * grade image, and wires three tap targets. show plays a sound and fades the whole sheet in;
 * dismiss fades it out, and ReceivingSheetDismissListener removes it from the root when the fade
 * ends. The share tap also notifies the optional ReceivingSheetListener.
 */
package app.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Learning;
import com.alvodex.stu.model.LearningResultCompletion;
import com.alvodex.stu.model.ReviewClass;
import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ReceivingSheet {
    public static View getSheetView(ReceivingSheet owner) {
        return owner.sheetView;
    }

    public static ViewGroup getRootView(ReceivingSheet owner) {
        return owner.rootView;
    }

    /**
     * True from bind until a dismiss fade finishes, even while the sheet is still GONE, because
     * the background view lives inside sheetView and only leaves the tree with it.
     */
    public boolean isShowing() {
        if (rootView == null) {
            return false;
        }
        if (rootView.findViewById(R.id.second_receiving_bg) != null) {
            return true;
        }
        return false;
    }

    public void show() {
        // Uses the activity stored by bind, so show needs bind to have run.
        activity.playSoundResource(26);
        sheetView.setVisibility(View.VISIBLE);
        // Alpha starts at 0.1 before the view becomes visible, then animates to 1 over 300 ms.
        sheetView.setAlpha(0.1f);
        sheetView.bringToFront();
        ValueAnimator animator = ValueAnimator.ofFloat(0.1f, 1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheetView.setAlpha(value);
        });
        animator.start();
    }

    public void setListener(ReceivingSheetListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    public void bind(BaseActivity activity, Learning learning, TeacherInfo teacherInfo,
                     ReviewClass reviewClass, LearningResultCompletion learningResultCompletion) {
        this.activity = activity;
        this.rootView = activity.findViewById(android.R.id.content);
        // Inflated with rootView only for layout params. Any sheet from an earlier bind is removed
        // first, so repeated binds don't stack copies.
        if (sheetView != null && sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        this.sheetView = LayoutInflater.from(activity).inflate(R.layout.second_receiving_lectice_sheet,
                rootView,
                false);
        rootView.addView(sheetView);
        // Added first and hidden afterwards, so the sheet is in the tree, and isShowing reports
        // true, but it is not drawn until show.
        sheetView.setVisibility(View.GONE);
        backgroundView = sheetView.findViewById(R.id.second_receiving_bg);
        sheetLayout = sheetView.findViewById(R.id.second_receiving_sheet);
        shareView = sheetView.findViewById(R.id.tv_receiving_share);
        closeView = sheetView.findViewById(R.id.iv_second_close);


        TextView studentName = sheetView.findViewById(R.id.tv_student_name);
        TextView foreignTeacher = sheetView.findViewById(R.id.tv_with_foreign_teacher);
        TextView exercisePoint = sheetView.findViewById(R.id.tv_exercise_point);
        TextView score = sheetView.findViewById(R.id.tv_score_num);
        TextView minute = sheetView.findViewById(R.id.tv_duration_minute);
        TextView minuteUnit = sheetView.findViewById(R.id.tv_duration_minute_unit);
        TextView second = sheetView.findViewById(R.id.tv_duration_second);
        TextView wordNum = sheetView.findViewById(R.id.tv_word_num);
        ImageView levelImageView = sheetView.findViewById(R.id.iv_level);

        studentName.setText(StudentInfoHelper.getDisplayName());
        // Without teacher info or a review class, the layout's own text stays in place.
        if (teacherInfo != null) {
            foreignTeacher.setText("在星海学堂和外教" + teacherInfo.getNickname());
        }
        if (reviewClass != null) {
            exercisePoint.setText("练习了知识点：" + reviewClass.getKnowledge());
        }
        // learning is required; its score and word count are shown as plain numbers.
        score.setText(learning.getRecordScore() + "");
        wordNum.setText(learning.getReadWordCount() + "");

        long durationTimeLong = learning.getListeningDuration();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Below 60 the value is shown alone with the minute views hidden; otherwise it splits into
        // minutes and remainder, e.g. 135 gives 2 and 15.
        if (durationTimeLong < 60) {
            minute.setVisibility(View.GONE);
            minuteUnit.setVisibility(View.GONE);
            second.setText(durationTimeLong + "");
        } else {
            long min = durationTimeLong / 60;
            long sec = durationTimeLong - min * 60;
            minute.setText(min + "");
            second.setText(sec + "");

        }

        // A null completion or grade leaves the layout's default image; any grade other than
        // A_PLUS, A, B or C falls back to the D image.
        if (learningResultCompletion != null && learningResultCompletion.getGrade() != null) {
            final String grade = learningResultCompletion.getGrade();
            if (StringUtils.equals(grade, "A_PLUS")) {
                levelImageView.setImageResource(R.drawable.image_result_a_plus);
            } else if (StringUtils.equals(grade, "A")) {
                levelImageView.setImageResource(R.drawable.image_result_a);
            } else if (StringUtils.equals(grade, "B")) {
                levelImageView.setImageResource(R.drawable.image_result_b);
            } else if (StringUtils.equals(grade, "C")) {
                levelImageView.setImageResource(R.drawable.image_result_c);
            } else {
                levelImageView.setImageResource(R.drawable.image_result_d);
            }
        }

        // All three taps are throttled to one per 500 ms; the background and close button only
        // dismiss.
        RxView.clicks(backgroundView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(view -> {
            dismiss();
        }, (Action1<Throwable>) Logger::reportThrowable);
        RxView.clicks(shareView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(view -> {
            // The fade starts before onShare runs, so the listener is called while the sheet is
            // still fading out.
            dismiss();
            if (listener != null) {
                listener.onShare();
            }
        }, (Action1<Throwable>) Logger::reportThrowable);
        RxView.clicks(closeView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(view -> {
            dismiss();
        }, (Action1<Throwable>) Logger::reportThrowable);
    }

    public ReceivingSheetListener listener;

    /**
     * Returns the inner panel, not the whole sheetView; null before bind.
     */
    public View getSheet() {
        return sheetLayout;
    }

    /**
     * The returned instance still needs bind before show or dismiss.
     */
    public static ReceivingSheet create() {
        return new ReceivingSheet();
    }


    public void dismiss() {
        // Requires bind to have set sheetView; fades it from 1 to 0 over 300 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheetView.setAlpha(value);
        });
        animator.start();
        // The sheet is removed from the root only when the fade ends.
        animator.addListener(new ReceivingSheetDismissListener(this));
    }

    public BaseActivity activity;
    public View sheetLayout;
    public View backgroundView;
    public View sheetView;
    public View shareView;
    public View closeView;
    public ViewGroup rootView;


    public interface ReceivingSheetListener {
        void onShare();
    }
}
