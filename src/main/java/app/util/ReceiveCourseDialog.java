/*
 * Builds a course-receipt notice inside the activity's content view: a dimmed background and a
 * sheet with a fixed icon, a success image, a title and a list of description lines. attachTo
 * inflates the layout, fills it from ReceiveCourseDetail, hides it and records a preference flag.
 * show fades the background in while sliding the sheet up. The know button or hide reverses both,
 * and DialogRemoveListener removes the root view when the slide ends. Each create call returns a
 * new instance, and attachTo must run before show.
 */
package app.util;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.FamousCourseReceiveAdapter;
import com.alvodex.stu.model.ReceiveCourseDetail;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 课程领取弹窗说明
 */
public class ReceiveCourseDialog {
    public ViewGroup contentParent;
    public View rootView;
    public BaseActivity activity;
    public View sheetView;
    public View bgView;
    public ImageView successIcon;
    public TextView titleView;
    public RecyclerView contentList;
    public TextView knowButton;

    public DialogListener listener;

    /**
     * Static accessors used by DialogRemoveListener to reach the views.
     */
    public static View getRootView(ReceiveCourseDialog dialog) {
        return dialog.rootView;
    }

    public static ViewGroup getContentParent(ReceiveCourseDialog dialog) {
        return dialog.contentParent;
    }

    public static ReceiveCourseDialog create() {
        return new ReceiveCourseDialog();
    }

    /**
     * Searches the whole content view by id; a BandSelectDialog sheet, which looks up the same id,
     * would also make this true.
     */
    public boolean isAttached() {
        if (contentParent == null) {
            return false;
        }
        return contentParent.findViewById(R.id.view_sheet_bg) != null;
    }

    /**
     * Does not add rootView back, so once an exit has removed it, a new attachTo is needed before
     * showing again.
     */
    public void show() {
        rootView.setVisibility(View.VISIBLE);
        rootView.bringToFront();

        // The sheet starts one screen height down; the background alpha goes from 0 to 1 while the
        // sheet translation returns to 0, both over 300 ms with deceleration.
        sheetView.setTranslationY(StudentApplication.getScreenHeight());

        ValueAnimator alpha = ValueAnimator.ofFloat(0f, 1f);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(300);
        alpha.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            bgView.setAlpha(value);
        });
        alpha.start();

        ValueAnimator trans = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0f);
        trans.setInterpolator(new DecelerateInterpolator());
        trans.setDuration(300);
        trans.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheetView.setTranslationY(value);
        });
        trans.start();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates the dialog hidden and adds it to the content view.
     */
    public void attachTo(BaseActivity act, ReceiveCourseDetail detail, String preferenceKeyPrefix) {
        this.activity = act;
        contentParent = act.findViewById(android.R.id.content);

        // Inflated against the content view without attaching, so it gets matching layout params,
        // then added while GONE.
        rootView = LayoutInflater.from(act).inflate(R.layout.famous_teacher_receive_dialog, contentParent, false);
        rootView.setVisibility(View.GONE);
        contentParent.addView(rootView);

        bgView = rootView.findViewById(R.id.view_sheet_bg);
        sheetView = rootView.findViewById(R.id.ll_sheet);
        SimpleDraweeView iconView = rootView.findViewById(R.id.sdv_icon);
        successIcon = rootView.findViewById(R.id.iv_success);
        titleView = rootView.findViewById(R.id.tv_course_title);
        contentList = rootView.findViewById(R.id.rv_content);
        knowButton = rootView.findViewById(R.id.tv_know);

        // Fresco resource URI built from the package name and the drawable's numeric id, then
        // loaded by the SimpleDraweeView.
        String uri = "res://" + act.getPackageName() + "/" + R.drawable.bg_receive_dialog_icon;
        iconView.setImageURI(Uri.parse(uri));

        successIcon.setImageResource(R.drawable.icon_receive_china_success);

        // The adapter is set on the list only when there is content; otherwise the list has a
        // layout manager but no adapter and shows nothing.
        FamousCourseReceiveAdapter adapter = new FamousCourseReceiveAdapter(act, false);
        LinearLayoutManager manager = new LinearLayoutManager(act);
        manager.setOrientation(RecyclerView.VERTICAL);
        contentList.setLayoutManager(manager);

        ReceiveCourseDetail.DescriptionDetail descriptionDetail = detail.getDescription();
        // A null description leaves the title and the list as inflated.
        if (descriptionDetail != null) {
            titleView.setText(descriptionDetail.getTitle());
            List<String> content = descriptionDetail.getContent();
            if (ListU.notEmpty(content)) {
                adapter.setItems(content);
                contentList.setAdapter(adapter);
            }
        }

        // Taps within 500 ms of a handled one are dropped; the exit starts before the listener
        // runs, and errors go to Logger.reportThrowable.
        RxView.clicks(knowButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            animateOut(bgView, sheetView);
            if (listener != null) {
                listener.onKnowClick();
            }
        }, Logger::reportThrowable);

        // The flag is written as soon as the dialog is attached, before show, under the prefix
        // followed by the student id.
        PreferenceU.getInstance(act).saveBoolean(preferenceKeyPrefix + StudentApplication.getStudentId(), true);
    }

    /**
     * Does nothing before attachTo has set the views.
     */
    public void hide() {
        if (bgView != null && sheetView != null) {
            animateOut(bgView, sheetView);
        }
    }

    /**
     * Mirrors show in reverse over 300 ms. The removal listener is added after start but still
     * runs when the slide ends on a later frame or is cancelled.
     */
    private void animateOut(View bg, View sheet) {
        ValueAnimator alpha = ValueAnimator.ofFloat(1f, 0f);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(300);
        alpha.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            bg.setAlpha(value);
        });
        alpha.start();

        ValueAnimator trans = ValueAnimator.ofFloat(0f, StudentApplication.getScreenHeight());
        trans.setInterpolator(new DecelerateInterpolator());
        trans.setDuration(300);
        trans.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheet.setTranslationY(value);
        });
        trans.start();
        trans.addListener(new DialogRemoveListener(this));
    }

    public interface DialogListener {
        void onKnowClick();
    }
}
