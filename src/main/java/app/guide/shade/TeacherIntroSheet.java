/*
 * Shows a teacher's profile from a ClassInfo as a sheet over the activity's content view. create()
 * returns a fresh instance, and bind() inflates the profile layout hidden, attaches it, fills
 * avatar, name, tags and multi-line sections from the teacher info, and makes a backdrop tap
 * dismiss the sheet. show() fades the backdrop in and slides the content up from one screen height
 * below, and dismiss() reverses this and detaches the view once the slide ends. bind() must run
 * before show(), since show() reads the views that bind() sets.
 */
package app.guide.shade;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ClassInfo;
import com.alvodex.stu.model.ClassInfoTeacherInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

/*
 *@Description:显示老师信息对话框
 */

public class TeacherIntroSheet {

    public View sheetView;
    public ViewGroup parentView;
    public View background;
    public View sheetContent;
    public TeacherIntroListener listener;
    public ClassInfo classInfo;
    public BaseActivity activity;

    public static View getSheetView(TeacherIntroSheet sheet) {
        return sheet.sheetView;
    }

    public static ViewGroup getParentView(TeacherIntroSheet sheet) {
        return sheet.parentView;
    }

    /**
     * Returns true while any view with view_sheet_bg is under the content view, including a sheet
     * still sliding out, since it is removed only when the exit slide ends; returns false before
     * bind().
     */
    public boolean isShowing() {
        if (parentView == null) {
            return false;
        }
        return parentView.findViewById(R.id.view_sheet_bg) != null;
    }

    public void show() {
        sheetView.setVisibility(View.VISIBLE);
        sheetView.bringToFront();

        // The content starts one screen height down before the first frame, so it is never drawn
        // at rest before the slide begins.
        sheetContent.setTranslationY(StudentApplication.getScreenHeight());
        // The two 300 ms decelerating animators run together: backdrop alpha goes from 0 to 1
        // while the content offset goes from the screen height to 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            background.setAlpha(value);
        });
        animator.start();

        ValueAnimator animator2 = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0);
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.setDuration(300);
        animator2.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheetContent.setTranslationY(value);
        });
        animator2.start();
    }

    public static TeacherIntroSheet create() {
        return new TeacherIntroSheet();
    }

    public void setListener(TeacherIntroListener listener) {
        this.listener = listener;
    }

    /**
     * classInfo and its teacher info are dereferenced without checks, so both must be non-null;
     * each call replaces the views and data this instance holds.
     */
    public void bind(BaseActivity activity, ClassInfo classInfo) {
        this.activity = activity;
        this.classInfo = classInfo;

        ClassInfoTeacherInfo teacherInfo = classInfo.getTeacherInfo();

        parentView = (ViewGroup) activity.findViewById(android.R.id.content);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false. This sheet's earlier view, e.g. one still sliding out, is removed
        // first, so the add below happens when no other sheet is attached. Only one sheet with
        // view_sheet_bg is in the content view at a time.
        if (sheetView != null && sheetView.getParent() == parentView) {
            parentView.removeView(sheetView);
        }
        sheetView = inflater.inflate(R.layout.show_course_teacher_introduce_view, parentView, false);
        sheetView.setVisibility(View.GONE);
        if (parentView.findViewById(R.id.view_sheet_bg) == null) {
            parentView.addView(sheetView);
        }
        background = sheetView.findViewById(R.id.view_sheet_bg);

        sheetContent = sheetView.findViewById(R.id.ll_sheet);

        // These views are looked up inside this sheet's own view rather than the whole content
        // view, so they belong to the copy just inflated.
        TextView tv_tag_1 = (TextView) sheetView.findViewById(R.id.tv_tag_1);
        TextView tv_tag_2 = (TextView) sheetView.findViewById(R.id.tv_tag_2);
        TextView tv_education_background = (TextView) sheetView.findViewById(R.id.tv_education_background);
        TextView tv_education_experience = (TextView) sheetView.findViewById(R.id.tv_education_experience);
        TextView tv_teach_characteristic = (TextView) sheetView.findViewById(R.id.tv_teach_characteristic);
        TextView textView = (TextView) sheetView.findViewById(R.id.tv_name_country);
        SimpleDraweeView teacherAvatar = (SimpleDraweeView) sheetView.findViewById(R.id.iv_teacher_avatar);

        String teacherPic = teacherInfo.getPicture();
        if (StringUtils.isNotEmpty(teacherPic)) {
            teacherAvatar.setImageURI(Uri.parse(teacherPic));
        } else {
            teacherAvatar.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131231527"));
        }
        // The real name is preferred, and the nickname is used only when the real name is empty,
        // so a teacher with real name "" and nickname "Ann" shows "Ann".
        textView.setText(StringUtils.isNotEmpty(teacherInfo.getRealName()) ? teacherInfo.getRealName() : teacherInfo.getNickName());

        // The first summary tag is shown only when the list is non-empty and its first entry is
        // non-empty; otherwise the view is hidden.
        if (ListU.notEmpty(teacherInfo.getTagSummary()) && StringUtils.isNotEmpty(teacherInfo.getTagSummary().get(0))) {
            tv_tag_1.setVisibility(View.VISIBLE);
            tv_tag_1.setText(teacherInfo.getTagSummary().get(0));
        } else {
            tv_tag_1.setVisibility(View.GONE);
        }

        // The size check keeps get(1) in range, so a list of ["Math", ""] shows "Math" in the
        // first tag and hides the second.
        if (ListU.notEmpty(teacherInfo.getTagSummary()) && teacherInfo.getTagSummary().size() > 1 && StringUtils.isNotEmpty(teacherInfo.getTagSummary().get(1))) {
            tv_tag_2.setVisibility(View.VISIBLE);
            tv_tag_2.setText(teacherInfo.getTagSummary().get(1));
        } else {
            tv_tag_2.setVisibility(View.GONE);
        }
        List<String> tagEducation = teacherInfo.getTagEducation();
        // Each list is joined with a newline between entries and none at the end, so ["A", "B",
        // "C"] becomes "A\nB\nC"; when ListU reports a list empty, the view keeps the text from
        // the layout.
        StringBuilder sb = new StringBuilder();
        if (ListU.notEmpty(tagEducation)) {
            for (int i = 0; i < tagEducation.size(); i++) {
                sb.append(tagEducation.get(i));
                if (i != tagEducation.size() - 1) {
                    sb.append("\n");
                }
            }
            tv_education_background.setText(sb);
        }
        List<String> tagJob = teacherInfo.getTagJob();
        if (ListU.notEmpty(tagJob)) {
            StringBuilder sb1 = new StringBuilder();
            for (int i = 0; i < tagJob.size(); i++) {
                sb1.append(tagJob.get(i));
                if (i != tagJob.size() - 1) {
                    sb1.append("\n");
                }
            }
            tv_education_experience.setText(sb1);
        }
        List<String> tagTrait = teacherInfo.getTagTrait();
        if (ListU.notEmpty(tagTrait)) {
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < tagTrait.size(); i++) {
                sb2.append(tagTrait.get(i));
                if (i != tagTrait.size() - 1) {
                    sb2.append("\n");
                }
            }
            tv_teach_characteristic.setText(sb2);
        }

        // A backdrop tap closes the sheet, with clicks throttled to one per 500 ms; errors go to
        // Logger.reportThrowable.
        RxView.clicks(background).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(
                v -> dismiss()
                , Logger::reportThrowable
        );

    }

    public void dismiss() {
        // Does nothing until bind() has set both views.
        if (background != null && sheetContent != null) {
            animateOut(background, sheetContent);
        }
    }

    private void animateOut(View bg, View content) {
        // This reverses show(): alpha goes from 1 to 0 and the offset goes from 0 to the screen
        // height, both over 300 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            bg.setAlpha(value);
        });
        animator.start();

        ValueAnimator animator2 = ValueAnimator.ofFloat(0, StudentApplication.getScreenHeight());
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.setDuration(300);
        animator2.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            content.setTranslationY(value);
        });
        animator2.start();

        // Added after start(), which still works because the end comes 300 ms later. The view is
        // removed only at the end, so the slide-out stays visible until it finishes. The sheet
        // being dismissed is removed, not one a later bind() attached meanwhile.
        View dismissedSheet = sheetView;
        ViewGroup dismissedParent = parentView;
        animator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissedParent.removeView(dismissedSheet);
            }
        });

    }


    public interface TeacherIntroListener {

        void onFirstAction();

        void onSecondAction();
    }

}
