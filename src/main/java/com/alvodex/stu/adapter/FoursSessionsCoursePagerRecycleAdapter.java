/*
 * Feeds a pager of course cards from a list of IntelligentPaperCourse records, one page per
 * record. updateCourses replaces the list and triggers a refresh. The pager then creates holders
 * from the item layout and calls onBindViewHolder, which hands off to bindCourse. bindCourse
 * resets widget visibility and then does one of two things. For a record with a course id or a
 * paper id, it fills a full card with title, knowledge point, cover and badges. Otherwise it shows
 * a placeholder picture and, depending on the model string, a completion message. Card clicks go
 * to the listener set through setOnCourseClickListener.
 */
package com.alvodex.stu.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.IntelligentPaperCourse;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.util.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FoursSessionsCoursePagerRecycleAdapter extends RecyclePagerAdapter {
    /**
     * Used for inflating layouts and for reading resources and strings; held for the adapter's
     * whole life.
     */
    public Activity activity;
    /**
     * Owned by the adapter: updateCourses copies into this list instead of keeping the caller's
     * list, so later changes to that list show only after the next update.
     */
    public List<IntelligentPaperCourse> courses;
    /**
     * May stay null; the click handler checks it before each call.
     */
    public OnCourseClickListener courseClickListener;

    public FoursSessionsCoursePagerRecycleAdapter(Activity activity) {
        this.activity = activity;
        this.courses = new ArrayList<>();
    }

    public interface OnCourseClickListener {
        void onCourseClick(IntelligentPaperCourse course);
    }

    /**
     * Replaces the content in place and tells the pager to rebind its pages; the argument must be
     * non-null because addAll reads it after the clear.
     */
    public void updateCourses(List<IntelligentPaperCourse> courses) {
        this.courses.clear();
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the pager adds the view itself, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_four_sessions_course, parent, false);
        return new ViewHolder(view);
    }

    public void setOnCourseClickListener(OnCourseClickListener courseClickListener) {
        this.courseClickListener = courseClickListener;
    }

    /**
     * Shows a bundled drawable instead of a downloaded cover, with rounded corners and the default
     * overlay but no placeholder. The decode size is 90% of the screen width by the d182 height.
     * Division comes first: a 1080 px screen gives 1080 / 10 * 9 = 972, and so does a 1085 px
     * screen, since 108 * 9 = 972.
     */
    private void bindDefaultCover(final FoursSessionsCoursePagerRecycleAdapter.ViewHolder holder, int resId) {
        int width = StudentApplication.getScreenWidth() / 10 * 9;
        int height = (int) activity.getResources().getDimensionPixelOffset(R.dimen.d182);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                .setOverlay(activity.getResources().getDrawable(R.drawable.main_image_default_overlay))
                .build();
        holder.sdvFourSession.setHierarchy(hierarchy);
        holder.sdvFourSession.setController(FrescoImageLoader.buildResourceController(resId, width, height));
        // Fixes the view's width-to-height ratio at 1.78, close to 16:9.
        holder.sdvFourSession.setAspectRatio(1.78f);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(courses) ? 0 : courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclePagerAdapter.PagerViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        bindCourse((ViewHolder) holder, position);
    }

    /**
     * position must be a valid index into courses, since it is passed straight to get.
     */
    public void bindCourse(final ViewHolder holder, int position) {
        final IntelligentPaperCourse course = courses.get(position);
        // Pages are reused, so every widget is first reset to its default, and each branch below
        // hides what it does not need. Without this reset, a page that once showed the placeholder
        // would keep its course texts hidden when rebound to a real course.
        holder.tvFourSessionDesc.setVisibility(View.VISIBLE);
        holder.tvFourSessionTitle.setVisibility(View.VISIBLE);
        holder.tvFourSessionKnowledge.setVisibility(View.VISIBLE);
        holder.tvFourSessionType.setVisibility(View.VISIBLE);
        holder.tvTodayStudy.setVisibility(View.VISIBLE);
        holder.rlShowC.setVisibility(View.GONE);

        final String model = course.getModel();
        // A record counts as a real course if either id is non-empty; otherwise the card shows a
        // placeholder and, for a non-empty model, a message.
        if (StringUtils.isNotEmpty(course.getCourseId()) || StringUtils.isNotEmpty(course.getPaperId())) {
            //课程不为空
            holder.tvFourSessionDesc.setText(course.getDescription());
            // The paper name wins over the course name when both are set.
            if (StringUtils.isNotEmpty(course.getPaperName())) {
                holder.tvFourSessionTitle.setText(course.getPaperName());
            } else {
                holder.tvFourSessionTitle.setText(course.getCourseName());
            }
            final List<String> nationalKnowledge = course.getNationalKnowledge();
            // Only the first knowledge point is shown, after a fixed label. An empty list makes
            // the view INVISIBLE rather than GONE, so it keeps its space in the layout.
            if (ListU.notEmpty(nationalKnowledge)) {
                holder.tvFourSessionKnowledge.setVisibility(View.VISIBLE);
                holder.tvFourSessionKnowledge.setText("知识点：" + nationalKnowledge.get(0));
            } else {
                //先不显示
                holder.tvFourSessionKnowledge.setVisibility(View.INVISIBLE);
            }
            // Same 90%-of-screen decode size as bindDefaultCover, but this hierarchy adds a
            // placeholder shown while the URL loads and uses a different overlay.
            int width = StudentApplication.getScreenWidth() / 10 * 9;
            int height = (int) activity.getResources().getDimensionPixelOffset(R.dimen.d182);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                    .setFadeDuration(300)
                    .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                    .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner))
                    .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.course_default_no_course), ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            // The paper cover is tried first, then the course cover, then the bundled default
            // image.
            String paperCover = course.getPaperCover();
            if (StringUtils.isNotEmpty(paperCover)) {
                // The URL joins four parts: the server host, a path string resource, the relative
                // cover path, and the current token as the access query parameter. The token is
                // read at bind time, so a later rebind picks up a new one.
                String uri = StudentApplication.getServerInfo().getServerHost() + activity.getString(R.string.student_data_data) + paperCover + "?access="
                        + StudentApplication.getToken();
                holder.sdvFourSession.setHierarchy(hierarchy);
                holder.sdvFourSession.setController(FrescoImageLoader.buildSizedController(uri, width, height));
                holder.sdvFourSession.setAspectRatio(1.78f);
            } else {
                String cover = course.getCover();
                if (StringUtils.isNotEmpty(cover)) {
                    String uri = StudentApplication.getServerInfo().getServerHost() + activity.getString(R.string.student_data_data) + cover + "?access="
                            + StudentApplication.getToken();
                    holder.sdvFourSession.setHierarchy(hierarchy);
                    holder.sdvFourSession.setController(FrescoImageLoader.buildSizedController(uri, width, height));
                    holder.sdvFourSession.setAspectRatio(1.78f);
                } else {
                    bindDefaultCover(holder, R.drawable.course_default_no_course);
                }
            }
            // For KNOWLEDGE courses the free badge and the type text exclude each other: a free
            // course shows the badge and hides the paper order.
            holder.ivFoursImageFree.setVisibility(course.getFlagFree() ? View.VISIBLE : View.GONE);
            // StringUtils.equals accepts a null model, which takes the else branch.
            if (StringUtils.equals(model, "KNOWLEDGE")) {
                holder.tvFourSessionType.setText(course.getPaperOrder());
                holder.tvFourSessionType.setVisibility(course.getFlagFree() ? View.GONE : View.VISIBLE);
            } else {
                holder.tvFourSessionType.setVisibility(View.GONE);
            }
            holder.ivFoursImageFinish.setVisibility(course.getFinishedAllV2() ? View.VISIBLE : View.GONE);
        } else {
            // Placeholder card: every course text and badge is hidden, and rlShowC with tvCD
            // carries any message.
            holder.tvFourSessionDesc.setVisibility(View.GONE);
            holder.tvFourSessionTitle.setVisibility(View.GONE);
            holder.tvFourSessionKnowledge.setVisibility(View.GONE);
            holder.tvFourSessionType.setVisibility(View.GONE);
            holder.ivFoursImageFree.setVisibility(View.GONE);
            holder.ivFoursImageFinish.setVisibility(View.GONE);
            holder.tvTodayStudy.setVisibility(View.GONE);
            // A null or empty model gets only the default cover, with rlShowC still hidden by the
            // reset above.
            if (StringUtils.isNotEmpty(model)) {
                // The emptiness check must come first, because a switch on a null String throws
                // NullPointerException.
                switch (model) {
                    case "WORD":
                        holder.rlShowC.setVisibility(View.VISIBLE);
                        holder.tvCD.setText("本期智能单词课已完成！");
                        bindDefaultCover(holder, R.drawable.image_four_english_course_conguration);
                        break;
                    case "KNOWLEDGE":
                        // For KNOWLEDGE, isFailCover picks a different picture with no message;
                        // otherwise the card gets the same completion picture the other models
                        // use.
                        if (course.isFailCover()) {
                            holder.rlShowC.setVisibility(View.GONE);
                            bindDefaultCover(holder, R.drawable.image_english_course_on_the_way);
                        } else {
                            holder.rlShowC.setVisibility(View.VISIBLE);
                            holder.tvCD.setText("本期四会英语课已完成！");
                            bindDefaultCover(holder, R.drawable.image_four_english_course_conguration);
                        }
                        break;
                    // Any other non-empty model, including an unexpected spelling, gets the
                    // school-course completion message.
                    default:
                        holder.rlShowC.setVisibility(View.VISIBLE);
                        holder.tvCD.setText("本期学校同步课已完成！");
                        bindDefaultCover(holder, R.drawable.image_four_english_course_conguration);
                        break;
                }
            } else {
                bindDefaultCover(holder, R.drawable.course_default_no_course);
            }

        }

        // The listener is read on each click, so one set after binding still gets clicks. Errors
        // from the stream go to Logger.
        RxView.clicks(holder.cvFourSession).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            // throttleFirst lets through the first click in each 500 ms window, so a double tap
            // reports one click. The course reported is the one captured when this bind ran.
            if (course != null && courseClickListener != null) {
                courseClickListener.onCourseClick(course);
            }
        }, Logger::reportThrowable);
    }

    /**
     * Holds the card's widgets; ButterKnife fills the annotated fields in the constructor through
     * the matching ViewBinding class, which fails if any id is missing from the layout.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        @BindView(R.id.sdv_four_session)
        public SimpleDraweeView sdvFourSession;
        @BindView(R.id.tv_four_session_title)
        public TextView tvFourSessionTitle;
        @BindView(R.id.tv_four_session_knowledge)
        public TextView tvFourSessionKnowledge;
        @BindView(R.id.tvFourSessionType)
        public TextView tvFourSessionType;
        @BindView(R.id.tvFourSessionDesc)
        public TextView tvFourSessionDesc;
        @BindView(R.id.ivFoursImageFree)
        public ImageView ivFoursImageFree;
        @BindView(R.id.ivFoursImageFinish)
        public ImageView ivFoursImageFinish;
        @BindView(R.id.tvTodayStudy)
        public TextView tvTodayStudy;
        @BindView(R.id.rlShowC)
        public RelativeLayout rlShowC;
        @BindView(R.id.tvCD)
        public TextView tvCD;
        @BindView(R.id.cv_four_session)
        public CardView cvFourSession;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
