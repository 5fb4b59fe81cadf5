/*
 * Feeds a pager of course cards, one per CourseList, through RecyclePagerAdapter's holder
 * recycling. At construction it reads a JSON config of UI strings into defaultTexts, which later
 * supplies the title, description and cover image for placeholder cards. setCourses replaces the
 * list and refreshes. onBindViewHolder then fills each card either as a real course or, when the
 * course id is empty, as a placeholder, and follows this with date and label handling common to
 * both kinds. Clicks on the card and its buttons are throttled and passed to the
 * OnCourseClickListener set through setOnCourseClickListener.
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
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.utils.config.KeyMaps;
import com.alvodex.stu.views.RippleSpreadView;
import com.alvodex.stu.views.textview.AdjustTextView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;

import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.util.DateHelper;
import app.util.DateUtils2;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.StaticResources;
import app.adapter.StringMapTypeToken;
import app.model.CourseList;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ForeignPreparePagerRecycleAdapter extends RecyclePagerAdapter<ForeignPreparePagerRecycleAdapter.ViewHolder> {

    public Activity activity;
    public List<CourseList> courses;
    public OnCourseClickListener listener;
    /**
     * Config strings keyed by name, filled once in the constructor. A null or empty map makes both
     * onBindViewHolder and setDefaultCover fall back to bundled string and drawable resources.
     */
    public Map<String, String> defaultTexts;

    public ForeignPreparePagerRecycleAdapter(Activity activity) {
        this.activity = activity;
        this.courses = new ArrayList();

        loadDefaultTexts();
    }

    /**
     * Copies the given items into the adapter's own list and redraws every page. A null argument
     * makes addAll throw.
     */
    public void setCourses(List<CourseList> courses) {
        this.courses.clear();
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }


    /**
     * Reads studentDefaultTextForUI.json from the static config resources and parses it as a
     * string-to-string map. Missing or empty text leaves defaultTexts as an empty HashMap.
     * Malformed JSON does the same and also reports a debug event with the parser message.
     */
    private void loadDefaultTexts() {
        String defaultTextJson = StaticResources.readConfigText("defaultConfiguration-UI" + "/" + "student" + "/" + "studentDefaultTextForUI.json");
        if (StringUtils.isNotEmpty(defaultTextJson)) {
            try {
                defaultTexts = GsonU.convert(defaultTextJson, new StringMapTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习  上课频道获取默认在线上课文字失败！" + e.getMessage());
                e.printStackTrace();
                defaultTexts = new HashMap();
            }
        } else {
            defaultTexts = new HashMap();
        }
    }


    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(courses) ? 0 : courses.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Every branch below sets the visibility of each view it touches, so a recycled holder
        // does not keep the state of the course it last showed.
        holder.cvForeignerCourseItem.setVisibility(View.VISIBLE);
        final CourseList course = courses.get(position);
        // A non-empty course id selects a real course card. Otherwise the else branch shows a
        // placeholder with default texts and a waiting label.
        if (StringUtils.isNotEmpty(course.getCourseId())) {
            String thumbnail = course.getThumbnail();
            // These are the target size for the thumbnail controller. setDefaultCover uses the
            // same two dimensions.
            int width = activity.getResources().getDimensionPixelOffset(R.dimen.d120);
            int height = activity.getResources().getDimensionPixelOffset(R.dimen.d94);
            if (StringUtils.isNotEmpty(thumbnail)) {
                // The thumbnail gets a hierarchy with a placeholder, which is shown while the
                // image loads, and the foreign-course overlay. setDefaultCover installs a
                // different overlay and no placeholder, so each bind rebuilds the hierarchy
                // instead of relying on the last one.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.course_default_no_course),
                                ScalingUtils.ScaleType.CENTER_CROP)
                        .setOverlay(activity.getResources().getDrawable(R.drawable.main_image_actual_overlay_foreign))
                        .build();
                holder.svCourseCover.setHierarchy(hierarchy);
                holder.svCourseCover.setController(FrescoImageLoader.buildSizedController(thumbnail, width, height));
                // 1.27 is width over height, so a view 254 pixels wide is laid out about 200
                // pixels tall.
                holder.svCourseCover.setAspectRatio(1.27f);
            } else {
                setDefaultCover(holder);
            }
            holder.tvWaitCourse.setVisibility(View.GONE);
            String courseName = course.getCourseName();
            if (StringUtils.isNotEmpty(courseName)) {
                holder.tvCourseTitle.setVisibility(View.VISIBLE);
                holder.tvCourseTitle.setText(courseName);
            } else {
                // INVISIBLE keeps the title's space. The optional lines below collapse with GONE
                // instead.
                holder.tvCourseTitle.setVisibility(View.INVISIBLE);
            }
            String courseKnowledge = course.getCourseKnowledge();
            if (StringUtils.isNotEmpty(courseKnowledge)) {
                holder.tvCourseKnowledge.setVisibility(View.VISIBLE);
                holder.tvCourseKnowledge.setText(courseKnowledge);
            } else {
                holder.tvCourseKnowledge.setVisibility(View.GONE);
            }

            String courseInternationalKnowledge = course.getCourseInternationalKnowledge();
            if (StringUtils.isNotEmpty(courseInternationalKnowledge)) {
                holder.tvCourseInternationalKnowledge.setVisibility(View.VISIBLE);
                holder.tvCourseInternationalKnowledge.setText(courseInternationalKnowledge);
            } else {
                holder.tvCourseInternationalKnowledge.setVisibility(View.GONE);
            }
            // The label comes from the v2 course type, and an empty label hides the view.
            String courseType = CourseHelper.getCourseTypeDisplay(course.getCourseTypeV2());
            if (StringUtils.isNotEmpty(courseType)) {
                holder.tvCourseType.setVisibility(View.VISIBLE);
                holder.tvCourseType.setText(courseType);
            } else {
                holder.tvCourseType.setVisibility(View.GONE);
            }
            // A type code of -1 shows the prepare button, whose throttled click reports ready =
            // true. Every other code hides the button.
            if (CourseHelper.getTypeCode(course) == -1) {
                //准备上课
                holder.tvPrepareCourse.setVisibility(View.VISIBLE);
                RxView.clicks(holder.tvPrepareCourse)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(aVoid -> {
                            listener.onCourseClick(course, true);
                        }, Logger::reportThrowable);
            } else {
                holder.tvPrepareCourse.setVisibility(View.GONE);
            }

            // This check and the end-course check run after the type-code check, so either flag
            // hides the prepare button even when the code was -1. For example, code -1 with
            // isStartCourse true shows only the ripple button, whose click reports ready = false.
            if (course.isStartCourse) {
                holder.tvPrepareCourse.setVisibility(View.GONE);
                holder.btnGoClassNow.setVisibility(View.VISIBLE);
                holder.btnGoClassNow.setText(activity.getString(R.string.start_take_course));
                holder.btnGoClassNow.startRipple();
                RxView.clicks(holder.btnGoClassNow)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(aVoid -> {
                            listener.onCourseClick(course, false);
                        }, Logger::reportThrowable);
            } else {
                holder.btnGoClassNow.setVisibility(View.GONE);
            }
            // The two flags are checked independently, so a course with both set shows the
            // go-class button and the finished panel together.
            if (course.isEndCourse) {
                holder.tvPrepareCourse.setVisibility(View.GONE);
                holder.rlFinishCourse.setVisibility(View.VISIBLE);
                holder.tvUserName.setText(StudentInfoHelper.getDisplayName());
            } else {
                holder.rlFinishCourse.setVisibility(View.GONE);
            }

        } else {
            // On a placeholder card the title and knowledge lines are shown and filled from
            // defaultTexts, or from bundled strings when the map is null or empty. All action
            // views are hidden.
            holder.tvCourseTitle.setVisibility(View.VISIBLE);
            holder.tvCourseKnowledge.setVisibility(View.VISIBLE);
            holder.tvCourseType.setVisibility(View.GONE);
            holder.tvPrepareCourse.setVisibility(View.GONE);
            holder.btnGoClassNow.setVisibility(View.GONE);
            holder.rlFinishCourse.setVisibility(View.GONE);
            if (defaultTexts != null && !defaultTexts.isEmpty()) {
                String title = defaultTexts.get("theClassChannel_VIPClassDefaultTitle");
                String knowledge = defaultTexts.get("theClassChannel_VIPClassDefaultDescription");
                holder.tvCourseTitle.setText(title);
                holder.tvCourseKnowledge.setText(knowledge);
            } else {
                holder.tvCourseTitle.setText(activity.getString(R.string.vip_default_course_title));
                holder.tvCourseKnowledge.setText(activity.getString(R.string.vip_default_course_knowledge));
            }
            // The waiting label appears only on placeholder cards, because the real-course branch
            // hides it.
            holder.tvWaitCourse.setVisibility(View.VISIBLE);
            holder.tvCourseInternationalKnowledge.setVisibility(View.GONE);
            setDefaultCover(holder);
        }

        // Date handling applies to both kinds of card. A null start time, or an empty formatted
        // string, hides both date lines with INVISIBLE and keeps their space.
        Date startTime = course.getStartTime();
        if (startTime == null) {
            holder.tvCourseClock.setVisibility(View.INVISIBLE);
            holder.tvCourseMonth.setVisibility(View.INVISIBLE);
        } else {
            String startText = DateHelper.formatDateTime(startTime);
            // On a day with a VIP course, the first line shows the clock time and the second shows
            // the month-day plus the weekday. Otherwise the first line shows the weekday and the
            // second shows the month-day plus the clock time. Both cases arrange the same three
            // DateUtils2 pieces of startText.
            if (course.isTodayHaveVip()) {
                if (StringUtils.isNotEmpty(startText)) {
                    holder.tvCourseClock.setVisibility(View.VISIBLE);
                    holder.tvCourseMonth.setVisibility(View.VISIBLE);
                    holder.tvCourseClock.setText(DateUtils2.getClockText(startText));
                    holder.tvCourseMonth.setText(String.valueOf(DateUtils2.getMonthDayText(startText) + " " + DateUtils2.getWeekdayText(startText)));
                } else {
                    holder.tvCourseClock.setVisibility(View.INVISIBLE);
                    holder.tvCourseMonth.setVisibility(View.INVISIBLE);
                }
            } else {
                if (StringUtils.isNotEmpty(startText)) {
                    holder.tvCourseClock.setVisibility(View.VISIBLE);
                    holder.tvCourseMonth.setVisibility(View.VISIBLE);
                    holder.tvCourseClock.setText(DateUtils2.getWeekdayText(startText));
                    holder.tvCourseMonth.setText(String.valueOf(DateUtils2.getMonthDayText(startText) + " " + DateUtils2.getClockText(startText)));
                } else {
                    holder.tvCourseClock.setVisibility(View.INVISIBLE);
                    holder.tvCourseMonth.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (course.isTodayTask()) {
            holder.ivForeignerVipCourseLabel.setVisibility(View.VISIBLE);
        } else {
            holder.ivForeignerVipCourseLabel.setVisibility(View.GONE);
        }
        // A tap on the whole card reports ready = false. throttleFirst delivers only the first of
        // several taps within one second, and stream errors go to Logger.reportThrowable.
        RxView.clicks(holder.cvForeignerCourseItem)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    listener.onCourseClick(course, false);
                }, Logger::reportThrowable);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_foreigner_course_detail, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Holds the card's views, which ButterKnife.bind fills through the generated
     * ViewHolder_ViewBinding class. The field types must match the views in
     * item_foreigner_course_detail.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        @BindView(R.id.tv_course_clock)
        public TextView tvCourseClock;
        @BindView(R.id.tv_course_month)
        public TextView tvCourseMonth;
        @BindView(R.id.tv_course_knowledge)
        public TextView tvCourseKnowledge;
        @BindView(R.id.tv_course_international_knowledge)
        public TextView tvCourseInternationalKnowledge;
        @BindView(R.id.tv_course_title)
        public TextView tvCourseTitle;
        @BindView(R.id.sv_course_cover)
        public SimpleDraweeView svCourseCover;
        @BindView(R.id.tv_course_type)
        public AdjustTextView tvCourseType;
        @BindView(R.id.tv_wait_course)
        public TextView tvWaitCourse;
        @BindView(R.id.rl_course_cover)
        public RelativeLayout rlCourseCover;
        @BindView(R.id.tv_prepare_course)
        public TextView tvPrepareCourse;
        @BindView(R.id.btn_go_class_now)
        public RippleSpreadView btnGoClassNow;
        @BindView(R.id.rl_finish_course)
        public RelativeLayout rlFinishCourse;
        @BindView(R.id.tv_user_name)
        public TextView tvUserName;
        @BindView(R.id.iv_foreigner_vip_course_label)
        public ImageView ivForeignerVipCourseLabel;
        @BindView(R.id.cv_foreigner_course_item)
        public CardView cvForeignerCourseItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives card clicks. ready is true only when the prepare button was tapped, and false for
     * the go-class button and for the card itself.
     */
    public interface OnCourseClickListener {
        void onCourseClick(CourseList course, boolean ready);
    }

    /**
     * Installs the default overlay, then picks the cover. When defaultTexts is not empty, it uses the
     * configured image name resolved under ONLINE_CLASS_IMAGENAME_PATH. Otherwise it uses the
     * bundled course_default_no_course drawable.
     */
    private void setDefaultCover(ViewHolder holder) {
        // These are the same dimensions the thumbnail path in onBindViewHolder uses, so both cover
        // sources ask for one size.
        int width = activity.getResources().getDimensionPixelOffset(R.dimen.d120);
        int height = activity.getResources().getDimensionPixelOffset(R.dimen.d94);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                .setFadeDuration(300)
                .setOverlay(activity.getResources().getDrawable(R.drawable.main_image_default_overlay))
                .build();
        // Replaces any hierarchy left from a thumbnail bind, so a recycled holder loses the
        // foreign-course overlay and the placeholder.
        holder.svCourseCover.setHierarchy(hierarchy);

        if (defaultTexts != null && !defaultTexts.isEmpty()) {
            String imageName = defaultTexts.get("theClassChannel_VIPClassDefaultCourseImageName");
            // The configured image name is appended directly to ONLINE_CLASS_IMAGENAME_PATH, and
            // StaticResources resolves the result into a URI string for the sized controller.
            String imageResourcePath = StaticResources.getStaticResourceUri(KeyMaps.StudentOnlineCourseText.ONLINE_CLASS_IMAGENAME_PATH + imageName);
            Logger.logInfo(" imageResourcePath " + imageResourcePath);
            holder.svCourseCover.setController(FrescoImageLoader.buildSizedController(imageResourcePath, width, height));
        } else {
            holder.svCourseCover.setController(FrescoImageLoader.buildResourceController(R.drawable.course_default_no_course, width, height));
        }
        // Set on every path, so both cover sources lay out at the same 1.27 width-to-height ratio
        // as thumbnails.
        holder.svCourseCover.setAspectRatio(1.27f);
    }

}
