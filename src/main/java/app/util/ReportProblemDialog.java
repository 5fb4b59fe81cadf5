/*
 * Builds a bottom sheet over the activity's content view that lists problem categories from a
 * bundled JSON config, each with selectable tags. The chosen problems go to a listener. A shared
 * instance is rebound by each init, and init must succeed before show will work. A lifecycle
 * callback clears the views and listener once the bound activity is destroyed. show slides the
 * sheet up from below the screen while fading in the shadow. dismiss reverses this, and
 * DismissAnimatorListener then detaches the root. A second config, when present, supplies the
 * number for the call icon.
 */
package app.util;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import app.common.widget.ActivityDestroyedCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ReviewClassReportProblem;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.flowlayout.TagFlowLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ReportProblemDialog {

    /**
     * One shared instance. Each init call rebinds it to the given activity and that activity's
     * views, which it lets go of when that activity is destroyed.
     */
    public static ReportProblemDialog instance = new ReportProblemDialog();
    public View rootView;
    public View shadowView;
    public ViewGroup contentView;
    public View sheet;
    public BaseActivity activity;
    /**
     * Receives problem codes mapped to descriptions on submit. It is set to null with the views
     * when the bound activity is destroyed.
     */
    public ProblemSubmitListener listener;

    public ReportProblemDialog() {
    }

    public static View getRootView(ReportProblemDialog dialog) {
        return dialog.rootView;
    }

    public static ViewGroup getContentView(ReportProblemDialog dialog) {
        return dialog.contentView;
    }

    /**
     * Checks for the sheet background by id inside the content view. Returns false before init,
     * after the bound activity is destroyed, and once a finished dismiss has removed the root.
     */
    public boolean isShowing() {
        if (contentView == null) {
            return false;
        } else {
            View dialog = contentView.findViewById(R.id.report_problem_view_sheet_bg);
            return dialog != null;
        }
    }

    /**
     * Requires a completed init, since rootView, sheet and shadowView are dereferenced. The sheet
     * starts one screen height below its place and slides to 0 over the same 300 ms as the shadow
     * fade.
     */
    public void show() {
        rootView.setVisibility(View.VISIBLE);
        rootView.bringToFront();

        sheet.setTranslationY(StudentApplication.getScreenHeight());
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            shadowView.setAlpha(animatedValue);
        });
        alphaAnimator.start();

        ValueAnimator translationAnimator = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(),
                0f);

        translationAnimator.setInterpolator(new DecelerateInterpolator());
        translationAnimator.setDuration(300);
        translationAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            sheet.setTranslationY(animatedValue);
        });
        translationAnimator.start();

    }

    public static ReportProblemDialog getInstance() {
        return instance;
    }

    public void setListener(ProblemSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Registers the destroy callback before anything else. Any earlier rootView is removed from
     * this content view before a new one is inflated.
     */
    public void init(BaseActivity activity) {
        this.activity = activity;
        clearOnDestroy(activity);
        // Maps a category index to the selected tag positions in that category. A category has no
        // entry until its first selection.
        Map<Integer, Set<Integer>> answers = new HashMap<>();
        String jsonString = StaticResources.readConfigText("online-courses/review_class/review_class_report_problems.json");
        // Without the problems config nothing is built, and fields from an earlier init stay as
        // they were.
        if (StringUtils.isEmpty(jsonString)) {
            return;
        }
        contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Removes the sheet from an earlier init on this content view, so the id check below finds
        // nothing and the new root gets attached.
        if (rootView != null && rootView.getParent() == contentView) {
            contentView.removeView(rootView);
        }
        rootView = LayoutInflater.from(activity).inflate(R.layout.report_problem_sheet, contentView, false);
        rootView.setVisibility(View.GONE);


        if (contentView.findViewById(R.id.report_problem_view_sheet_bg) == null) {
            contentView.addView(rootView);
        }

        shadowView = rootView.findViewById(R.id.report_problem_view_sheet_bg);
        sheet = rootView.findViewById(R.id.report_problem_ll_sheet);
        ImageView iv_call = (ImageView) rootView.findViewById(R.id.iv_call);
        ViewGroup ll_report_problem_item = (ViewGroup) rootView.findViewById(R.id.ll_report_problem_item);
        // Parsed with the Gson type from ReviewProblemTypeToken. A category's position in this
        // list is its key in answers and is used again at submit.
        List<ReviewClassReportProblem> reportProblems = GsonU.convert(jsonString, new ReviewProblemTypeToken(this).getType());

        for (int i = 0; i < reportProblems.size(); i++) {

            ReviewClassReportProblem reviewClassReportProblem = reportProblems.get(i);
            View reportItemView = LayoutInflater.from(activity).inflate(R.layout.report_problem_item, ll_report_problem_item, false);
            TextView item_title = (TextView) reportItemView.findViewById(R.id.tv_item_title);
            TagFlowLayout ll_report_problem_item_text = (TagFlowLayout) reportItemView.findViewById(R.id.ll_report_problem_text_item);
            item_title.setText(reviewClassReportProblem.getCategroy_title());
            ll_report_problem_item_text.setAdapter(
                    new ReportProblemAdapter(this, reviewClassReportProblem.getProblems(), activity, ll_report_problem_item_text));

            // A copy of i for the lambda. Each selection replaces the category's whole entry:
            // picking tags 0 and 2 in category 1 stores 1 -> {0, 2}.
            final int finalI = i;
            ll_report_problem_item_text.setOnSelectListener(selectSet -> answers.put(finalI, selectSet));
            ll_report_problem_item.addView(reportItemView);

        }

        View tv_know = rootView.findViewById(R.id.tv_know);
        View tv_cancel = rootView.findViewById(R.id.tv_cancel);
        // Dismisses first. Then, if a listener is set, each stored (category, tag) pair is looked
        // up in the parsed list and added as code -> description. Equal codes collapse into one
        // map entry, and with nothing selected the listener gets an empty map.
        tv_know.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                HashMap<String, String> problems = new HashMap<>();
                for (int index : answers.keySet()) {
                    Set<Integer> answer = answers.get(index);

                    for (int subIndex : answer) {
                        ReviewClassReportProblem.Problems problem = reportProblems.get(index).getProblems().get(subIndex);
                        problems.put(problem.getCode(), problem.getDesc());
                    }
                }
                listener.onSubmit(problems);
            }

        });

        tv_cancel.setOnClickListener(v -> dismiss());

        // Without the customer-service config the call icon gets no click handler.
        String jsonString2 = StaticResources.readConfigText("online-courses/review_class/contact_customer_service.json");
        if (StringUtils.isNotEmpty(jsonString2)) {
            String phone_number = BaseJson.getString(jsonString2, "micro_class_call");
            RxView.clicks(iv_call)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(click -> {
                        EventTracker.reportButtonClick("service", "5mcourse_finish_page");
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(
                                "android.intent.action.DIAL", Uri.parse("tel:" + phone_number));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);

                    }, Logger::reportThrowable);
        }
    }

    /**
     * Each init registers another application-wide callback.
     */
    private void clearOnDestroy(final BaseActivity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityDestroyedCallback(activity) {
            @Override
            protected void onDestroyed() {
                // The identity check means that, of the callbacks piled up by repeated init calls,
                // only the one for the currently bound activity clears the fields. Afterwards
                // dismiss does nothing and isShowing returns false.
                if (ReportProblemDialog.this.activity == activity) {
                    ReportProblemDialog.this.activity = null;
                    rootView = null;
                    shadowView = null;
                    contentView = null;
                    sheet = null;
                    listener = null;
                }
            }
        });
    }

    /**
     * Does nothing until init has run, and again once the bound activity has been destroyed.
     */
    public void dismiss() {
        if (shadowView != null && sheet != null) {
            animateOut(shadowView, sheet);
        }
    }

    /**
     * Mirrors show: the shadow fades from 1 to 0 while the sheet slides down one screen height
     * over 300 ms. DismissAnimatorListener on the slide removes the root from the content view
     * when the slide ends.
     */
    private void animateOut(final View shadowView, final View sheet) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1, 0f);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            shadowView.setAlpha(animatedValue);
        });
        alphaAnimator.start();

        ValueAnimator translationAnimator = ValueAnimator.ofFloat(0f, StudentApplication.getScreenHeight());
        translationAnimator.setInterpolator(new DecelerateInterpolator());
        translationAnimator.setDuration(300);
        translationAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            sheet.setTranslationY(animatedValue);
        });
        translationAnimator.start();
        translationAnimator.addListener(new DismissAnimatorListener(this));


    }


    /**
     * Receives each selected problem's code mapped to its description.
     */
    public interface ProblemSubmitListener {
        void onSubmit(HashMap<String, String> problems);
    }

}
