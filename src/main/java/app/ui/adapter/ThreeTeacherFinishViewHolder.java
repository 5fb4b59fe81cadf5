/*
 * Binds a finished-class row from a ScheduleHistory: cover, title, knowledge, formatted start
 * time, finish badge and a star score. The star frames play as a one-shot animation only the first
 * time a data position is bound. A SparseBooleanArray shared by all holders of the same parent,
 * held in a static WeakHashMap, remembers which positions have already animated, so later binds
 * set the final star drawable directly. A per-holder Handler pins the last frame after the
 * animation and is cleared on each bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.BrivoVioTaskCourse;
import com.alvodex.stu.model.ThreeTeacherFinishBean;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.ScoreCalculator;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.joda.time.DateTime;

public class ThreeTeacherFinishViewHolder extends BaseViewHolder<ThreeTeacherFinishBean.ScheduleHistory> {

    public Context context;

    public TextView titleText;
    public TextView knowledgeText;
    public TextView timeText;
    public SimpleDraweeView coverView;

    public SimpleDraweeView starView;
    public SimpleDraweeView starBgView;
    public RelativeLayout finishStatusLayout;

    /**
     * Per-position record of whether the star animation has already played. The same instance is
     * shared by every holder created for the same parent.
     */
    public SparseBooleanArray animatedFlags;

    /**
     * Keyed weakly by parent, so a list's flags can be dropped once its parent view is no longer
     * strongly referenced elsewhere.
     */
    private static final Map<ViewGroup, SparseBooleanArray> ANIMATED_FLAGS_BY_PARENT = new WeakHashMap<>();

    /**
     * Bound to the looper of the thread that creates the holder. It only carries the delayed
     * frame-pinning task.
     */
    private final Handler pinFrameHandler = new Handler();

    public ThreeTeacherFinishViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_three_teacher_finish);
        titleText = (TextView) $(R.id.tv_paper_name);
        knowledgeText = (TextView) $(R.id.tv_knowledge);
        timeText = (TextView) $(R.id.tv_time);
        coverView = (SimpleDraweeView) $(R.id.iv_cover);
        starView = (SimpleDraweeView) $(R.id.iv_star);
        starBgView = (SimpleDraweeView) $(R.id.iv_star_bg);
        finishStatusLayout = (RelativeLayout) $(R.id.rl_finish_status);
        this.context = context;
        // Reuses the parent's flag array if an earlier holder created one, so recycled or new
        // holders agree on which positions have animated.
        SparseBooleanArray flags = ANIMATED_FLAGS_BY_PARENT.get(parent);
        if (flags == null) {
            flags = new SparseBooleanArray();
            ANIMATED_FLAGS_BY_PARENT.put(parent, flags);
        }
        animatedFlags = flags;
    }

    @Override
    public void setData(ThreeTeacherFinishBean.ScheduleHistory scheduleHistory) {
        BrivoVioTaskCourse course = scheduleHistory.getCourseInfo();
        String packagePath = "";
        // The paper cover takes precedence over the course cover. When both are empty the bundled
        // book drawable is shown.
        if (StringUtils.isNotEmpty(course.getPaperCover())) {
            packagePath = course.getPaperCover();
        } else {
            packagePath = course.getCover();
        }
        if (StringUtils.isEmpty(packagePath)) {
            coverView.setImageURI(Uri.parse("res://com.alvodex.stu/" + R.drawable.course_img_book));
        } else {
            Uri uri = Uri.parse(StudentApplication.getServerInfo().getServerHost()
                    + "student/publication/data/data/" + packagePath);
            coverView.setImageURI(uri);
        }

        String name = StringUtils.isNotEmpty(course.getPaperName())
                ? course.getPaperName()
                : course.getCourseName();
        titleText.setText(name);
        String knowledge = course.getNationalKnowledge();
        knowledgeText.setText("知识点：" + knowledge);
        boolean isCompletedCourse = course.isFinishedAllV2();
        if (isCompletedCourse) {
            finishStatusLayout.setVisibility(View.VISIBLE);
        } else {
            finishStatusLayout.setVisibility(View.GONE);
        }

        // Formats the start time as month, day, hour and minute. For example, 5 March at 14:07
        // becomes 03月05日 14:07.
        DateTime startTime = new DateTime(course.getStartTime());
        String time = startTime.toString("MM月dd日 HH:mm");
        timeText.setText(time);
        AnimationDrawable rocketAnimation = new AnimationDrawable();
        int score = ScoreCalculator.roundToInt(course.getScoreFinal());
        // Drops any pin task still pending from the item this holder showed before, so it cannot
        // overwrite the new item's star.
        pinFrameHandler.removeCallbacksAndMessages(null);
        starView.setVisibility(View.VISIBLE);
        starBgView.setVisibility(View.VISIBLE);
        // A position that has already animated gets the static drawable course_star plus the
        // rounded score, for example course_star3 for a score of 3.
        if (animatedFlags.get(getDataPosition())) {
            int resId = context.getResources().getIdentifier("course_star" + score, "drawable", context.getPackageName());
            Drawable drawable = context.getResources().getDrawable(resId);
            starView.setBackground(drawable);
        } else {

            animatedFlags.put(getDataPosition(), true);
            // Adds one frame for each value from 0 to score inclusive, each lasting 250 ms.
            // Example: score 3 gives four frames and 1000 ms in total.
            for (int i = 0; i <= score; i++) {
                int resId = context.getResources().getIdentifier("course_star" + i, "drawable", context.getPackageName());
                Drawable drawable = context.getResources().getDrawable(resId);
                rocketAnimation.addFrame(drawable, 250);
            }

            rocketAnimation.setOneShot(true);
            starView.setBackground(rocketAnimation);
            rocketAnimation.start();

            // after the animation ends, pin the final star frame as a static background
            pinFrameHandler.postDelayed(() -> {
                // Runs score × 250 ms after the start, for example 750 ms for score 3, which is
                // when the last of the four frames begins. It then replaces the animation with the
                // static star drawable.
                if (starView != null) {
                    int resId = context.getResources().getIdentifier("course_star" + score, "drawable", context.getPackageName());
                    Drawable drawable = context.getResources().getDrawable(resId);
                    starView.setBackground(drawable);
                }
            }, score * 250);
        }


    }


}
