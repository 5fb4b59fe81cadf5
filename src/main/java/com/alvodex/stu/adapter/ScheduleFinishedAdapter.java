/*
 * Shows finished courses in a recycler list. The adapter inflates one item layout per row, and
 * each holder fills it from a daily schedule entry. setData sets the two knowledge labels, the
 * cover and course title, the time and day, and, when the entry has an evaluation, up to three
 * medal icons placed by medal id and level. Tapping the cover of an evaluated course opens the
 * medal screen for its work order and marks the evaluation as handled, which hides the new badge.
 * loadMedalImage maps each medal to an image in the app's resources.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseListFinished;
import com.alvodex.stu.model.MedalBean;
import com.alvodex.stu.ui.activity.MedalActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.FrescoImageLoader;
import app.util.Logger;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScheduleFinishedAdapter extends RecyclerArrayAdapter<CourseListFinished.DailyScheduleTime> {

    /**
     * Used to inflate rows and handed to every holder the adapter creates.
     */
    public final Context context;

    public ScheduleFinishedAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }


    /**
     * Every row uses the same layout whatever viewType is. Inflating with attachToRoot false lets
     * the parent supply layout params while the recycler view attaches the row itself.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.course_fininshed_item, parent, false);
        return new CourseFinishedViewHolder(view, context);
    }


    /**
     * Holder for one finished-course row. Rows are reused, so setData sets the visibility or
     * content of every view it touches on each call, in both branches.
     */
    static class CourseFinishedViewHolder extends BaseViewHolder<CourseListFinished.DailyScheduleTime> {

        @BindView(R.id.sv_course_cover)
        public SimpleDraweeView svCourseCover;
        @BindView(R.id.tv_course_label)
        public TextView tvCourseLabel;
        @BindView(R.id.tv_course_label2)
        public TextView tvCourseLabel2;
        @BindView(R.id.tv_course_title)
        public TextView tvCourseTitle;
        @BindView(R.id.tv_day_time)
        public TextView tvDayTime;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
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
        public View tvNew;

        /**
         * Used to read dimensions, to build resource URIs from the package name, and to start the
         * medal activity.
         */
        public Context context;

        public CourseFinishedViewHolder(View itemView, Context ctx) {
            super(itemView);
            // Binding must happen here, before any setData call, or every view field is still
            // null.
            ButterKnife.bind(this, itemView);
            this.context = ctx;
        }

        // Shows the drawable that matches the medal's id and level.
        private void loadMedalImage(SimpleDraweeView iv, MedalBean.MedalsRecord medal) {
            // Ids 1 to 4 each have one image for level 1 and another for every other level. Id 0
            // has a single image whatever its level. Any other id matches no case, so the view
            // keeps the image it already had.
            switch (medal.getId()) {
                case 0:
                    iv.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232082"));
                    break;
                case 1:
                    if (medal.getLevel() == 1) {
                        iv.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232091"));
                    } else {
                        iv.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232092"));
                    }
                    break;
                case 2:
                    if (medal.getLevel() == 1) {
                        iv.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232087"));
                    } else {
                        iv.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232088"));
                    }
                    break;
                case 3:
                    if (medal.getLevel() == 1) {
                        iv.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232093"));
                    } else {
                        iv.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232094"));
                    }
                    break;
                case 4:
                    if (medal.getLevel() == 1) {
                        iv.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232084"));
                    } else {
                        iv.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232085"));
                    }
                    break;
            }
        }

        @Override
        public void setData(CourseListFinished.DailyScheduleTime scheduleTime) {
            // Cover width and height in pixels, taken from the d96 and d72 dimensions and passed
            // to whichever cover controller is built below.
            int width = context.getResources().getDimensionPixelOffset(R.dimen.d96);
            int height = context.getResources().getDimensionPixelOffset(R.dimen.d72);
            final CourseListFinished.DailyScheduleTime.CourseInfoEntity courseInfo = scheduleTime.getCourseInfo();


            // A label with null or empty text is set to GONE so it takes no space. Otherwise it is
            // made visible and given the text.
            if (StringUtils.isNotEmpty(scheduleTime.getInternationalKnowledge())) {
                tvCourseLabel2.setVisibility(View.VISIBLE);
                tvCourseLabel2.setText(scheduleTime.getInternationalKnowledge());
            } else {
                tvCourseLabel2.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(scheduleTime.getNationalKnowledge())) {
                tvCourseLabel.setVisibility(View.VISIBLE);
                tvCourseLabel.setText(scheduleTime.getNationalKnowledge());
            } else {
                tvCourseLabel.setVisibility(View.GONE);
            }


            // Without course info, the default course image fills the cover and the title is
            // cleared, so a reused row never shows an old title.
            if (courseInfo != null) {
                svCourseCover.setController(FrescoImageLoader.buildSizedController(courseInfo.getThumbnail(),
                        width,
                        height));
                tvCourseTitle.setText(courseInfo.getChineseName());
            } else {
                svCourseCover.setController(FrescoImageLoader.buildResourceController(R.drawable.course_default_no_course,
                        width,
                        height));
                tvCourseTitle.setText("");
            }


            // Only the first two colon-separated parts of the time are kept. For example,
            // "18:05:00" gives "18:05", then a space, then the day with every dash turned into a
            // slash. A time with no colon gives a single part and an empty text.
            String[] date = scheduleTime.getTime().split(":");

            if (date.length >= 2) {
                tvDayTime.setText(date[0] + ":" + date[1] + " " + scheduleTime.getDay().replace("-", "/"));
            } else {
                tvDayTime.setText("");
            }
            final CourseListFinished.DailyScheduleTime.EvaluationEntity evaluation = scheduleTime.getEvaluation();


            // With an evaluation, the show-medal text and the cover click action are set up, and
            // medals are placed. Without one, the medal area, badge and text are all hidden.
            if (evaluation != null) {
                //有评价
                {
                    tvShowMedal.setVisibility(View.VISIBLE);
                    // throttleFirst lets the first click through and drops any others in the next
                    // 500 ms, so a double tap opens the medal screen once. Stream errors go to
                    // Logger.reportThrowable.
                    RxView.clicks(svCourseCover).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(
                            aVoid -> {
                                // The work order id is turned into a string by concatenation and
                                // sent under the key workOrderId.
                                String workOrderId = "" + scheduleTime.getWorkOrderId();
                                Intent intent = new Intent(context, MedalActivity.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putString("workOrderId", workOrderId);
                                intent.putExtras(mBundle);
                                context.startActivity(intent);
                                // Setting the flag to 1 on this evaluation object means the next
                                // setData for the same entry keeps the new badge invisible.
                                evaluation.setComment_deal_flag(1);
                                tvNew.setVisibility(View.INVISIBLE);
                            }, (rx.functions.Action1<Throwable>) Logger::reportThrowable
                    );
                    // A flag of 0 shows the new badge. Any other value hides it.
                    if (evaluation.getComment_deal_flag() == 0) {
                        tvNew.setVisibility(View.VISIBLE);
                    } else {
                        tvNew.setVisibility(View.INVISIBLE);
                    }
                    rlMedal.setVisibility(View.VISIBLE);
                    List<MedalBean.MedalsRecord> medals = evaluation.getMedalsRecord();
                    // Only the first three medals are used, one for each image slot.
                    if (medals.size() > 3) {
                        medals = medals.subList(0, 3);
                    }
                    switch (medals.size()) {
                        // An empty medal list hides the medal area, badge and text even though
                        // there is an evaluation.
                        case 0: {
                            rlMedal.setVisibility(View.INVISIBLE);
                            tvNew.setVisibility(View.INVISIBLE);
                            tvShowMedal.setVisibility(View.INVISIBLE);
                            break;
                        }
                        case 1: {
                            // Visibility is set for all three slots in every case, because a
                            // reused row may have shown a different number of medals.
                            ivMedalLeft.setVisibility(View.VISIBLE);
                            ivMedalCenter.setVisibility(View.GONE);
                            ivMedalRight.setVisibility(View.GONE);
                            loadMedalImage(ivMedalLeft, medals.get(0));
                            break;
                        }
                        case 2: {
                            ivMedalLeft.setVisibility(View.VISIBLE);
                            ivMedalCenter.setVisibility(View.VISIBLE);
                            ivMedalRight.setVisibility(View.GONE);
                            // bringToFront draws the left icon above its siblings in the two-medal
                            // layout.
                            ivMedalLeft.bringToFront();
                            MedalBean.MedalsRecord medal0 = medals.get(0);
                            MedalBean.MedalsRecord medal1 = medals.get(1);
                            // The id-0 medal takes the left slot. Failing that, the first medal
                            // goes left only if its level is 1. For example, ids 3 and 1 with
                            // levels 2 and 1 put the second medal left and the first in the
                            // centre.
                            if (medal0.getId() == 0) {
                                loadMedalImage(ivMedalLeft, medal0);
                                loadMedalImage(ivMedalCenter, medal1);
                            } else if (medal1.getId() == 0) {
                                loadMedalImage(ivMedalCenter, medal0);
                                loadMedalImage(ivMedalLeft, medal1);
                            } else {
                                if (medal0.getLevel() == 1) {
                                    loadMedalImage(ivMedalLeft, medal0);
                                    loadMedalImage(ivMedalCenter, medal1);
                                } else {
                                    loadMedalImage(ivMedalLeft, medal1);
                                    loadMedalImage(ivMedalCenter, medal0);
                                }
                            }
                            break;
                        }
                        case 3: {
                            ivMedalLeft.setVisibility(View.VISIBLE);
                            ivMedalCenter.setVisibility(View.VISIBLE);
                            ivMedalRight.setVisibility(View.VISIBLE);
                            // In the three-medal layout the centre icon is drawn above the others.
                            ivMedalCenter.bringToFront();
                            MedalBean.MedalsRecord medal0 = medals.get(0);
                            MedalBean.MedalsRecord medal1 = medals.get(1);
                            MedalBean.MedalsRecord medal2 = medals.get(2);

                            // the id-0 medal, else the first level-1 one, takes the front centre slot
                            if (medal0.getId() == 0) {
                                loadMedalImage(ivMedalCenter, medal0);
                                loadMedalImage(ivMedalLeft, medal1);
                                loadMedalImage(ivMedalRight, medal2);
                            } else if (medal1.getId() == 0) {
                                loadMedalImage(ivMedalLeft, medal0);
                                loadMedalImage(ivMedalCenter, medal1);
                                loadMedalImage(ivMedalRight, medal2);
                            } else if (medal2.getId() == 0) {
                                loadMedalImage(ivMedalLeft, medal0);
                                loadMedalImage(ivMedalRight, medal1);
                                loadMedalImage(ivMedalCenter, medal2);
                            } else {
                                // When no medal has level 1, the third still takes the centre. For
                                // example, ids 1, 2, 3 with levels 2, 2, 2 put the first medal
                                // left, the second right and the third in the centre.
                                if (medal0.getLevel() == 1) {
                                    loadMedalImage(ivMedalCenter, medal0);
                                    loadMedalImage(ivMedalLeft, medal1);
                                    loadMedalImage(ivMedalRight, medal2);
                                } else if (medal1.getLevel() == 1) {
                                    loadMedalImage(ivMedalLeft, medal0);
                                    loadMedalImage(ivMedalCenter, medal1);
                                    loadMedalImage(ivMedalRight, medal2);
                                } else {
                                    loadMedalImage(ivMedalLeft, medal0);
                                    loadMedalImage(ivMedalRight, medal1);
                                    loadMedalImage(ivMedalCenter, medal2);
                                }
                            }

                            break;
                        }
                    }
                }
            } else {
                rlMedal.setVisibility(View.INVISIBLE);
                tvNew.setVisibility(View.INVISIBLE);
                tvShowMedal.setVisibility(View.INVISIBLE);
                // Here the cover's clicks are subscribed with an empty action, so tapping a course
                // without an evaluation opens nothing.
                RxView.clicks(svCourseCover).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                }, (rx.functions.Action1<Throwable>) Logger::reportThrowable);
            }
        }
    }

}
