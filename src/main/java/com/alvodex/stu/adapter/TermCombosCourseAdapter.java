/*
 * Renders a term's combined course list as cards, one course detail model per row. setItems copies
 * the models into the adapter's own list and triggers a full rebind. For each row,
 * onBindViewHolder sets the cover image, title, type label, review marker, completion grade or
 * current-learning tag, knowledge lines and knowledge-point count. A course counts as completed
 * when the model says finished or when CourseFinishedManager holds its id, and the current course
 * is read from a per-student preference. Each bind resets its conditional views before deciding,
 * because RecyclerView reuses holders across positions.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.TermCourseClassListTypeCourseDetail;
import com.facebook.drawee.view.SimpleDraweeView;

import app.config.CourseFinishedManager;
import app.util.CourseHelper;
import app.util.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：学期组合课表
 */
public class TermCombosCourseAdapter extends RecyclerView.Adapter<TermCombosCourseAdapter.CourseDetailViewHolder> {

    public Context context;
    //课表列表
    public List<TermCourseClassListTypeCourseDetail> items;

    public TermCombosCourseAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public CourseDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.inc_course_detail, parent, false);
        return new CourseDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CourseDetailViewHolder holder, int position) {

        // The cover size in pixels comes from the d70 and d52 dimension resources and is passed to
        // both the remote and the placeholder controllers, so both decode at the same size.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.d70);
        int height = context.getResources().getDimensionPixelOffset(R.dimen.d52);

        final TermCourseClassListTypeCourseDetail courseModuleDetailContent = items.get(position);
        if (StringUtils.isNotEmpty(courseModuleDetailContent.getCover())) {
            // The remote URL is the server host, then a fixed small-picture path, then the cover
            // value; an empty cover falls back to the bundled default-course drawable.
            String imageUrl = StudentApplication.getServerInfo().getServerHost() + "picture/small/data/" + courseModuleDetailContent.getCover();

            holder.sdvCover.setController(FrescoImageLoader.buildSizedController(imageUrl, width, height));
        } else {
            holder.sdvCover.setController(FrescoImageLoader.buildResourceController(R.drawable.course_default_no_course, width, height));
        }

        holder.tvTitle.setText(courseModuleDetailContent.getCourseName());

        //课程标签
        String courseType = CourseHelper.getCourseTypeV22(courseModuleDetailContent);

        // INVISIBLE rather than GONE keeps the label's space in the layout when the course has no
        // type.
        holder.tvLevel.setVisibility(StringUtils.isEmpty(courseType) ? View.INVISIBLE : View.VISIBLE);
        holder.tvLevel.setText(CourseHelper.getCourseTypeLabel(courseType, false));

        if (courseModuleDetailContent.isReview_class()) {
            holder.ivMicro.setVisibility(View.VISIBLE);
        } else {
            holder.ivMicro.setVisibility(View.GONE);
        }

        boolean finished = false;
        if (StringUtils.isNotEmpty(courseModuleDetailContent.getCourseId())) {
            // A course id found in CourseFinishedManager counts as finished even when the model's
            // own flag is false; a course without an id relies on the model flag alone.
            finished = CourseFinishedManager.getInstance().hasKey(courseModuleDetailContent.getCourseId());
        }

        // Both markers start hidden on every bind, so a reused holder does not keep a grade or tag
        // from an earlier row; the branches below turn on at most one of them.
        holder.tvCompletion.setVisibility(View.GONE);
        holder.ivLearningTag.setVisibility(View.GONE);
        if (courseModuleDetailContent.isFinished() || finished) {
            // 学过的课程等级
            String completionGrade = courseModuleDetailContent.getCompletion_grade();
            if (StringUtils.isNotEmpty(completionGrade)) {
                // Only A_PLUS is replaced by a localized string; any other grade is shown as its
                // raw text, so "B" shows as B.
                if (completionGrade.equals("A_PLUS")) {
                    holder.tvCompletion.setText(context.getString(R.string.result_a_plus_desc));
                } else {
                    holder.tvCompletion.setText(completionGrade);
                }
                holder.tvCompletion.setVisibility(View.VISIBLE);
                switch (completionGrade) {
                    case "A_PLUS":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a_plus));
                        break;
                    case "A":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a));
                        break;
                    case "B":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_b));
                        break;
                    case "C":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_c));
                        break;
                    case "D":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_d));
                        break;
                }
            }
        } else {
            String currentCourseId = null;
            // The preference key is the fixed prefix plus the student id, so each student on the
            // device has their own current course.
            String key = "current_learning_course" + StudentApplication.getStudentId();
            currentCourseId = PreferenceU.getInstance(CommApplication.getAppContext()).getString(key, null);
            // StringUtils.equals treats two nulls as equal, so a course with no id also shows the
            // tag when no current course is stored.
            if (StringUtils.equals(courseModuleDetailContent.getCourseId(), currentCourseId)) {
                holder.ivLearningTag.setVisibility(View.VISIBLE);
            }
        }

        String dagang = courseModuleDetailContent.getNationalKnowledge();
        String guoji = courseModuleDetailContent.getInternationalKnowledge();

        // A knowledge line is hidden when its value is empty, but its text is still set below, so
        // a null value would read as the label followed by "null" while staying hidden.
        holder.tvDagang.setVisibility(StringUtils.isEmpty(dagang) ? View.GONE : View.VISIBLE);
        holder.tvGuoji.setVisibility(StringUtils.isEmpty(guoji) ? View.GONE : View.VISIBLE);

        holder.tvDagang.setText(context.getResources().getString(R.string.main_knowledge) + dagang);
        holder.tvGuoji.setText(context.getResources().getString(R.string.main_international_knowledge) + guoji);

        int knowledgePoint = courseModuleDetailContent.getKnowledgePoint();
        // A count of zero or less hides the block with INVISIBLE and keeps its space; for example,
        // 3 shows "3" and 0 hides the block.
        if (knowledgePoint > 0) {
            holder.llKnows.setVisibility(View.VISIBLE);
            holder.tvKnowsNumber.setText(String.valueOf(knowledgePoint));
        } else {
            holder.llKnows.setVisibility(View.INVISIBLE);
        }

        // The text color follows only the model's finished flag, not the CourseFinishedManager
        // check used for the grade above.
        if (courseModuleDetailContent.isFinished()) {
            holder.tvKnowsNumber.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.tvKnowsNumber.setTextColor(context.getResources().getColor(R.color.black_222));
        }

        // vShape shows when at least one of the grade, the medal or the learning tag is visible;
        // the medal's visibility is read as it stands, since nothing in this method sets it.
        if (holder.tvCompletion.getVisibility() != View.VISIBLE
                && holder.rlMedal.getVisibility() != View.VISIBLE
                && holder.ivLearningTag.getVisibility() != View.VISIBLE) {
            holder.vShape.setVisibility(View.GONE);
        } else {
            holder.vShape.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    public void setItems(List<TermCourseClassListTypeCourseDetail> items) {
        // The adapter keeps its own list and copies the caller's entries into it after clearing,
        // then notifyDataSetChanged redraws every row.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    static class CourseDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_learning_tag)
        public ImageView ivLearningTag;
        @BindView(R.id.sdv_cover)
        public SimpleDraweeView sdvCover;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_completion)
        public TextView tvCompletion;
        @BindView(R.id.tv_guoji)
        public TextView tvGuoji;
        @BindView(R.id.tv_dagang)
        public TextView tvDagang;
        @BindView(R.id.tv_level)
        public TextView tvLevel;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.tv_medal_look)
        public TextView tvMedalLook;
        @BindView(R.id.rl_medal)
        public RelativeLayout rlMedal;
        @BindView(R.id.tv_knows_number)
        public TextView tvKnowsNumber;
        @BindView(R.id.ll_knows)
        public LinearLayout llKnows;
        @BindView(R.id.iv_medal_left)
        public SimpleDraweeView ivMedalLeft;

        @BindView(R.id.iv_medal_center)
        public SimpleDraweeView ivMedalCenter;

        @BindView(R.id.iv_medal_right)
        public SimpleDraweeView ivMedalRight;

        @BindView(R.id.v_shape)
        public View vShape;

        @BindView(R.id.tv_new)
        public TextView tvNew;

        @BindView(R.id.v_catalog)
        public View vCatalog;

        @BindView(R.id.iv_micro)
        public ImageView ivMicro;


        public CourseDetailViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields from the inflated inc_course_detail row
            // through the binding class for this holder.
            ButterKnife.bind(this, view);
        }

    }
}
