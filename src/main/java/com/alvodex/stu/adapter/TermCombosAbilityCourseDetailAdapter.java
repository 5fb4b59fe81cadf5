/*
 * Binds each course detail into a row: the cover image, level, name and label, then either a
 * completion grade or a "currently learning" tag, and up to three medal icons arranged so that a
 * preferred medal is drawn in front. A tap on the row goes to the OnDetailClickListener. When
 * medalEnabled is set, a medal button opens MedalActivity with the medal's work order id, then
 * sets the medal's comment-deal flag and hides the "new" badge. In reporter mode the grade and
 * learning-tag checks are skipped. After every part is set, the divider vShape is shown only if a
 * grade, the medal strip or the learning tag is visible. setItems replaces the data and redraws
 * the list.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.MedalBean;
import com.alvodex.stu.model.TermCourseAbilityCourseDetail;
import com.alvodex.stu.ui.activity.MedalActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.util.FrescoImageLoader;
import app.config.CourseFinishedManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 技能课程列表
 */
public class TermCombosAbilityCourseDetailAdapter extends RecyclerView.Adapter<TermCombosAbilityCourseDetailAdapter.AbilityCourseDetailViewHolder> {
    public Context                         context;
    public List<TermCourseAbilityCourseDetail>        items;
    public OnDetailClickListener           detailListener;
    /**
     * Fixed at construction. It decides only whether the medal button is shown and clickable.
     */
    public final boolean                   medalEnabled;

    /**
     * When true, the finished and learning-tag checks are skipped and the learning tag is hidden.
     */
    public boolean             fromReporter;

    public TermCombosAbilityCourseDetailAdapter(Context context, boolean medalEnabled, boolean fromReporter) {
        this.context = context;
        this.medalEnabled = medalEnabled;
        this.items = new ArrayList<>();
        this.fromReporter = fromReporter;
    }

    public void setOnDetailClickListener(OnDetailClickListener detailListener) {
        this.detailListener = detailListener;
    }

    @Override
    public void onBindViewHolder(AbilityCourseDetailViewHolder holder, int position) {
        final TermCourseAbilityCourseDetail detail = items.get(position);

        // Cover size in pixels, read from dimension resources. It sizes the image request for both
        // the remote cover and the default drawable.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.d70);
        int height = context.getResources().getDimensionPixelOffset(R.dimen.d52);
        //课程封面
        String coverStyle = detail.getCover();
        if (StringUtils.isNotEmpty(coverStyle)) {
            // The cover URL is the server host followed by picture/small/data/ and the cover
            // value, e.g. a cover of abc.jpg becomes host + picture/small/data/abc.jpg.
            final String cover = StudentApplication.getServerInfo().getServerHost() + "picture/small/data/" + coverStyle;
            holder.svCourseCover.setController(FrescoImageLoader.buildSizedController(cover, width, height));
        } else {
            // A null or empty cover falls back to the bundled default-course image at the same
            // size.
            holder.svCourseCover.setController(FrescoImageLoader.buildResourceController(R.drawable.course_default_no_course, width, height));
        }

        String level = detail.getLevel();
        if (StringUtils.isEmpty(level)) {
            // INVISIBLE rather than GONE keeps the space the level takes in the row layout.
            holder.tvLevel.setVisibility(View.INVISIBLE);
        } else {
            holder.tvLevel.setVisibility(View.VISIBLE);
            // The level is shown after the localized level label and a space, e.g. level 3 shows
            // as that label, a space, then 3.
            holder.tvLevel.setText(context.getString(R.string.level) + " " + level);
        }
        //课程名
        holder.tvCourseTitle.setText(detail.getCourseName());
        //标签
        holder.tvCourseLabel.setText(detail.getLabel());
        //添加点击响应
        RxView.clicks(holder.rlItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // The listener is checked at click time, so it may be set after binding. Taps
                    // within 500 ms of an accepted tap are dropped, and errors go to
                    // Logger.reportThrowable.
                    if (detailListener != null) {
                        detailListener.onDetailClick(detail);
                    }
                }, Logger::reportThrowable);

        //完成等级和学习中标记
        if (fromReporter) {
            // Reporter rows only hide the learning tag; tvCompletion is not changed on this path.
            holder.ivLearningTag.setVisibility(View.GONE);
        } else {
            // A course counts as finished if the detail says so or if CourseFinishedManager holds
            // its course id. An empty id skips the manager lookup.
            final boolean finished = StringUtils.isNotEmpty(detail.getCourseId())
                    && CourseFinishedManager.getInstance().hasKey(detail.getCourseId());
            final boolean isFinished = detail.isFinished() || finished;
            // Both badges are hidden first, so a recycled holder does not keep the previous row's
            // grade or tag.
            holder.tvCompletion.setVisibility(View.GONE);
            holder.ivLearningTag.setVisibility(View.GONE);
            if (isFinished) {
                String completionGrade = detail.getCompletion_grade();
                if (StringUtils.isNotEmpty(completionGrade)) {
                    // A_PLUS shows a localized text; any other grade is shown as its raw string.
                    if (completionGrade.equals("A_PLUS")) {
                        holder.tvCompletion.setText(context.getString(R.string.result_a_plus_desc));
                    } else {
                        holder.tvCompletion.setText(completionGrade);
                    }
                    holder.tvCompletion.setVisibility(View.VISIBLE);
                    // Only A_PLUS, A, B, C and D set a background; any other grade keeps whatever
                    // background the view already had.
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
                // The course being learned is read from preferences under current_learning_course
                // followed by the student id, e.g. student id 42 reads the key
                // current_learning_course42.
                String courseId = PreferenceU.getInstance(CommApplication.getAppContext()).getString("current_learning_course" + StudentApplication.getStudentId(), null);
                if (StringUtils.isNotEmpty(courseId)) {
                    // StringUtils.equals accepts null, so a detail without a course id never
                    // matches a stored id.
                    if (StringUtils.equals(detail.getCourseId(), courseId)) {
                        holder.ivLearningTag.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivLearningTag.setVisibility(View.GONE);
                    }
                } else {
                    holder.ivLearningTag.setVisibility(View.GONE);
                }
            }
        }


        //奖章
        if (detail.getMedal() != null) {
            // medalEnabled controls only the button; the medal strip and the "new" badge below are
            // set either way.
            if (medalEnabled) {
                holder.tvShowMedal.setVisibility(View.VISIBLE);
                RxView.clicks(holder.tvShowMedal)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(aVoid -> {
                            // The work order id becomes a string by concatenation. The flag is set
                            // on the detail object itself, so the badge stays hidden when this row
                            // is bound again.
                            String id = detail.getMedal().getWork_order_id() + "";
                            Intent intent = new Intent(context, MedalActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("workOrderId", id);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            detail.getMedal().setComment_deal_flag(true);
                            holder.tvNew.setVisibility(View.GONE);
                        }, Logger::reportThrowable);
            } else {
                holder.tvShowMedal.setVisibility(View.GONE);
            }
            // The "new" badge shows until the medal's comment-deal flag is set.
            if (!detail.getMedal().isComment_deal_flag()) {
                holder.tvNew.setVisibility(View.VISIBLE);
            } else {
                holder.tvNew.setVisibility(View.GONE);
            }
            holder.rlMedal.setVisibility(View.VISIBLE);
            List<MedalBean.MedalsRecord> list = detail.getMedal().getMedalsRecord();
            // Only the first three records are shown, e.g. 5 records are cut to records 0 to 2.
            if (list.size() > 3) {
                list = list.subList(0, 3);
            }
            // The cases are chosen by the trimmed record count, so the count here is between 0 and
            // 3.
            switch (list.size()) {
                case 1:
                    holder.ivMedalLeft.setVisibility(View.VISIBLE);
                    holder.ivMedalCenter.setVisibility(View.GONE);
                    holder.ivMedalRight.setVisibility(View.GONE);
                    loadMedalImage(holder.ivMedalLeft, list.get(0));
                    break;
                case 0:
                    // An empty record list hides the strip, the badge and the button together,
                    // undoing the choices made above.
                    holder.rlMedal.setVisibility(View.GONE);
                    holder.tvNew.setVisibility(View.GONE);
                    holder.tvShowMedal.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.ivMedalLeft.setVisibility(View.VISIBLE);
                    holder.ivMedalCenter.setVisibility(View.VISIBLE);
                    holder.ivMedalRight.setVisibility(View.GONE);
                    //判断最前面(左边)的奖牌,优先显示优,其次看级
                    holder.ivMedalLeft.bringToFront();
                    MedalBean.MedalsRecord record0 = list.get(0);
                    MedalBean.MedalsRecord record1 = list.get(1);
                    // The front slot goes to a record with id 0, checked in order; otherwise
                    // record0 goes in front only at level 1. E.g. ids 2 and 0 put record1 on the
                    // left and record0 in the center.
                    if (record0.getId() == 0) {
                        loadMedalImage(holder.ivMedalLeft, record0);
                        loadMedalImage(holder.ivMedalCenter, record1);
                    } else if (record1.getId() == 0) {
                        loadMedalImage(holder.ivMedalCenter, record0);
                        loadMedalImage(holder.ivMedalLeft, record1);
                    } else if (record0.getLevel() == 1) {
                        loadMedalImage(holder.ivMedalLeft, record0);
                        loadMedalImage(holder.ivMedalCenter, record1);
                    } else {
                        loadMedalImage(holder.ivMedalLeft, record1);
                        loadMedalImage(holder.ivMedalCenter, record0);
                    }
                    break;
                case 3:
                    holder.ivMedalLeft.setVisibility(View.VISIBLE);
                    holder.ivMedalCenter.setVisibility(View.VISIBLE);
                    holder.ivMedalRight.setVisibility(View.VISIBLE);
                    //判断中间的奖牌,优先显示优,其次看级
                    holder.ivMedalCenter.bringToFront();
                    MedalBean.MedalsRecord record0_ = list.get(0);
                    MedalBean.MedalsRecord record1_ = list.get(1);
                    MedalBean.MedalsRecord record2_ = list.get(2);
                    // Center priority is the first record with id 0, then record0 or record1 at
                    // level 1, else record2. E.g. ids 3, 1, 2 at levels 2, 1, 2 put record1 in the
                    // center, with record0 on the left and record2 on the right.
                    if (record0_.getId() == 0) {
                        //第一个是优,那么优显示在中间的位置
                        loadMedalImage(holder.ivMedalCenter, record0_);
                        loadMedalImage(holder.ivMedalLeft, record1_);
                        loadMedalImage(holder.ivMedalRight, record2_);
                    } else if (record1_.getId() == 0) {
                        //第二个是优,那么优显示在中间位置
                        loadMedalImage(holder.ivMedalLeft, record0_);
                        loadMedalImage(holder.ivMedalCenter, record1_);
                        loadMedalImage(holder.ivMedalRight, record2_);
                    } else if (record2_.getId() == 0) {
                        loadMedalImage(holder.ivMedalLeft, record0_);
                        loadMedalImage(holder.ivMedalRight, record1_);
                        loadMedalImage(holder.ivMedalCenter, record2_);
                    } else if (record0_.getLevel() == 1) {
                        loadMedalImage(holder.ivMedalCenter, record0_);
                        loadMedalImage(holder.ivMedalLeft, record1_);
                        loadMedalImage(holder.ivMedalRight, record2_);
                    } else if (record1_.getLevel() == 1) {
                        loadMedalImage(holder.ivMedalLeft, record0_);
                        loadMedalImage(holder.ivMedalCenter, record1_);
                        loadMedalImage(holder.ivMedalRight, record2_);
                    } else {
                        loadMedalImage(holder.ivMedalLeft, record0_);
                        loadMedalImage(holder.ivMedalRight, record1_);
                        loadMedalImage(holder.ivMedalCenter, record2_);
                    }
                    break;
            }
        } else {
            // Without a medal, the strip, the "new" badge and the button are all hidden.
            holder.rlMedal.setVisibility(View.GONE);
            holder.tvNew.setVisibility(View.GONE);
            holder.tvShowMedal.setVisibility(View.GONE);
        }
        // The divider shows only if a grade, the medal strip or the learning tag is visible, e.g.
        // an unfinished row with no medal and a different course in progress hides it.
        if (holder.tvCompletion.getVisibility() != View.VISIBLE &&
                holder.rlMedal.getVisibility() != View.VISIBLE &&
                holder.ivLearningTag.getVisibility() != View.VISIBLE) {
            holder.vShape.setVisibility(View.GONE);
        } else {
            holder.vShape.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AbilityCourseDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_term_type_course_ability_detail, parent, false);
        return new AbilityCourseDetailViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until items have been set, because items starts as an empty list.
        if (ListU.isEmpty(items)) {
            return 0;
        } else {
            return items.size();
        }
    }

    public void setItems(List<TermCourseAbilityCourseDetail> items) {
        // The elements are copied into the owned list, so a subList passed in is not kept as a
        // view of the caller's list.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    private void loadMedalImage(SimpleDraweeView view, MedalBean.MedalsRecord record) {
        switch (record.getId()) {
            case 0:
                view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232082"));
                break;
            case 1:
                if (record.getLevel() == 1) {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232091"));
                } else {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232092"));
                }
                break;
            case 2:
                if (record.getLevel() == 1) {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232087"));
                } else {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232088"));
                }
                break;
            case 3:
                if (record.getLevel() == 1) {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232093"));
                } else {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232094"));
                }
                break;
            case 4:
                if (record.getLevel() == 1) {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232084"));
                } else {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232085"));
                }
                break;
        }
    }

    /**
     * Receives the detail of the row that was tapped.
     */
    public interface OnDetailClickListener {
        void onDetailClick(TermCourseAbilityCourseDetail courseAbilityCourseDetail);
    }

    /**
     * Looks up all its views in the constructor, so every field is set once the holder exists.
     */
    static class AbilityCourseDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sv_course_cover)
        public SimpleDraweeView svCourseCover;
        @BindView(R.id.tv_course_label)
        public TextView tvCourseLabel;
        @BindView(R.id.tv_course_title)
        public TextView tvCourseTitle;
        @BindView(R.id.tv_level)
        public TextView tvLevel;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.iv_learning_tag)
        public ImageView ivLearningTag;
        @BindView(R.id.tv_show_medal)
        public TextView tvShowMedal;
        @BindView(R.id.rl_medal)
        public RelativeLayout rlMedal;
        @BindView(R.id.iv_medal_left)
        public SimpleDraweeView ivMedalLeft;
        @BindView(R.id.iv_medal_center)
        public SimpleDraweeView ivMedalCenter;
        @BindView(R.id.iv_medal_right)
        public SimpleDraweeView ivMedalRight;
        @BindView(R.id.tv_new)
        public TextView tvNew;
        @BindView(R.id.tv_completion)
        public TextView tvCompletion;
        @BindView(R.id.v_shape)
        public View vShape;

        public AbilityCourseDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
