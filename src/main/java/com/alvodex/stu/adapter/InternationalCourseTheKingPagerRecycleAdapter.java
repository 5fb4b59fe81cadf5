/*
 * Supplies the pages of a recycled pager with course cards, one page per TaskCourse. Each card
 * shows exactly one of several panels: no time chosen, no course, a free course to claim, or a
 * booked course with cover, knowledge lines, teacher tag and start time. The owner calls
 * updateCourses to replace the list and flags. The pager then calls onCreateViewHolder and
 * onBindViewHolder. Binding chooses a panel from the course's state string, fills its text and
 * images, and routes clicks, throttled to one per second, to the OnCourseActionListener given
 * through setListener. Default captions come from a bundled JSON config read once in the
 * constructor and are reused for cards that have no course id or cover.
 */
package com.alvodex.stu.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.utils.config.KeyMaps;
import com.alvodex.stu.views.RippleSpreadView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;

import app.util.CourseHelper;
import app.util.DateUtils2;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.StaticResources;
import app.adapter.InternationalKingMapTypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * 自主学习课程卡片
 */

public class InternationalCourseTheKingPagerRecycleAdapter extends RecyclePagerAdapter<InternationalCourseTheKingPagerRecycleAdapter.ViewHolder> {

    /**
     * Used for inflation, resources, strings and the package name during binding.
     */
    public Activity activity;
    /**
     * Owned by the adapter. updateCourses copies items into this list instead of keeping the
     * caller's list, so later changes to the caller's list do not reach the pager.
     */
    public List<TaskCourse> courses;
    /**
     * May be null. Every click handler checks it before calling, so clicks made before setListener
     * are ignored.
     */
    public InternationalCourseTheKingPagerRecycleAdapter.OnCourseActionListener listener;
    /**
     * Added to the position when a task number is built. For example, page 0 with offset 3 gives
     * the label number 4.
     */
    public int taskOffset;
    public boolean taskNumbered;
    public boolean taskLabelVisible;
    /**
     * Caption texts keyed by name. loadDefaultTexts sets them and uses an empty map when the
     * config is empty or malformed, so a missing key yields null text rather than an exception.
     */
    public Map<String, String> defaultTexts;


    /**
     * Starts with an empty list and numbering turned off. Default texts are read here so they are
     * ready before the first page is bound.
     */
    public InternationalCourseTheKingPagerRecycleAdapter(Activity activity) {
        this.activity = activity;
        this.courses = new ArrayList<>();
        this.taskOffset = 0;
        this.taskNumbered = false;
        this.taskLabelVisible = false;
        loadDefaultTexts();
    }
    /**
     * Clears the list, adds the new items and sets the flags, then notifyDataSetChanged makes the
     * pager rebind its pages. The list is cleared before addAll, so a null argument throws only
     * after the old items are already gone.
     */
    public void updateCourses(List<TaskCourse> courses, boolean taskNumbered, int taskOffset, boolean taskLabelVisible) {
        this.courses.clear();
        this.courses.addAll(courses);
        this.taskNumbered = taskNumbered;
        this.taskOffset = taskOffset;
        this.taskLabelVisible = taskLabelVisible;
        notifyDataSetChanged();
    }

    /**
     * 获取默认在线上课文字
     */
    private void loadDefaultTexts() {
        // Parses the bundled UI-text JSON into a string map. A syntax error is reported through
        // EventTracker and printed, and that case, like empty content, ends with an empty map
        // instead of null.
        String content = StaticResources.readConfigText("defaultConfiguration-UI/student/studentDefaultTextForUI.json");
        if (StringUtils.isNotEmpty(content)) {
            try {
                // The Type handed to the converter comes from InternationalKingMapTypeToken. The
                // converted result is then cast, unchecked, to a map of strings.
                Type mapType = new InternationalKingMapTypeToken(this).getType();
                this.defaultTexts = (Map<String, String>) GsonU.convert(content, mapType);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习  上课频道获取默认在线上课文字失败！" + e.getMessage());
                e.printStackTrace();
                this.defaultTexts = new HashMap<>();
            }
        } else {
            this.defaultTexts = new HashMap<>();
        }
    }

    /**
     * Fills the teacher avatar row of the free-course panel. When teacherNumbers is above 2, it
     * shows the middle slot and sets three images. Otherwise it hides the middle slot and sets
     * only sdv1 and sdv3.
     */
    private void bindTeacherAvatars(InternationalCourseTheKingPagerRecycleAdapter.ViewHolder holder, int teacherNumbers) {
        // The config provides only a count n. Avatar names are generated as avatar_0 to
        // avatar_(n-1) and turned into URIs by StaticResources.getForeignTeacherAvatarUri. Empty
        // content leaves n at 0.
        String content = StaticResources.readConfigText("online-courses/android_foreign_teacher_avatar.json");
        int teacherAvatarCount = 0;
        if (StringUtils.isNotEmpty(content)) {
            teacherAvatarCount = BaseJson.getInt(content, "teacher_avatar_count");
        }
        List<String> avatarList = new ArrayList<>();
        for (int i = 0; i < teacherAvatarCount; i++) {
            avatarList.add("avatar_"+i);
        }
        int position;
        // With no avatars configured, only the middle slot's visibility changes, and the images
        // keep whatever the recycled holder showed before.
        if (teacherAvatarCount == 0){
            if (teacherNumbers>2){
                holder.rlSdv2.setVisibility(View.VISIBLE);
            }else {
                holder.rlSdv2.setVisibility(View.GONE);
            }
        }else{
            if (teacherNumbers>2){//3个头像
                holder.rlSdv2.setVisibility(View.VISIBLE);
                // Each chosen name is removed before the next pick, and later picks use
                // avatarList.size() as the bound. With n = 5, the list holds 5, then 4, then 3
                // names, so the three faces come from different names.
                position = RandomUtil.randomIntBetween(0,teacherAvatarCount);
                String url = avatarList.get(position);
                avatarList.remove(position);
                holder.sdv1.setImageURI(Uri.parse(StaticResources.getForeignTeacherAvatarUri(url)));
                position = RandomUtil.randomIntBetween(0,avatarList.size());
                String url2 = avatarList.get(position);
                avatarList.remove(position);
                holder.sdv2.setImageURI(Uri.parse(StaticResources.getForeignTeacherAvatarUri(url2)));
                position = RandomUtil.randomIntBetween(0,avatarList.size());
                String url3 = avatarList.get(position);
                // The last name is not removed because no further pick follows.
                holder.sdv3.setImageURI(Uri.parse(StaticResources.getForeignTeacherAvatarUri(url3)));
            }else{//2个头像
                // The two-avatar layout uses the outer slots sdv1 and sdv3, with sdv2 hidden
                // together with its container.
                holder.rlSdv2.setVisibility(View.GONE);
                position = RandomUtil.randomIntBetween(0,teacherAvatarCount);
                String url1 = avatarList.get(position);
                avatarList.remove(position);
                holder.sdv1.setImageURI(Uri.parse(StaticResources.getForeignTeacherAvatarUri(url1)));
                position = RandomUtil.randomIntBetween(0,avatarList.size());
                String url2 = avatarList.get(position);
                holder.sdv3.setImageURI(Uri.parse(StaticResources.getForeignTeacherAvatarUri(url2)));
            }
        }
    }

    public void setListener(OnCourseActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListU.isEmpty reports the list empty, otherwise its size, which is one
        // pager page per course.
        return ListU.isEmpty(this.courses) ? 0 : this.courses.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Kept final because the click lambdas below capture it, so each callback reports the
        // course of this page at the time it was bound.
        final TaskCourse course = this.courses.get(position);
        final String courseStateSituation = course.getCourseStateSituation();
        // A non-empty state selects one of three special panels, and an empty state means a booked
        // course, handled in the else branch. A non-empty state that matches no case changes no
        // view, so the page keeps what its recycled holder last showed.
        if (StringUtils.isNotEmpty(courseStateSituation)) {
            String state = courseStateSituation;
            switch (state) {
                // Each case shows its own panel and hides the other four, because a recycled
                // holder may still display a panel left over from a different course.
                case "ics_course_no_select_time_order":
                    holder.rlHaveNoSelectTimeOrder.setVisibility(View.VISIBLE);
                    holder.rlHaveClass.setVisibility(View.GONE);
                    holder.rlHaveNoClass.setVisibility(View.GONE);
                    holder.rlHaveFreeGetCourse.setVisibility(View.GONE);
                    holder.rlTakeCourse.setVisibility(View.GONE);
                    // Code 1001 makes bindImage load the choose-time picture into the shared image
                    // view.
                    bindImage(holder,1001);
                    // throttleFirst lets the first click through and drops further clicks within
                    // the next 1000 ms, so a double tap calls the listener once. Stream errors go
                    // to Logger.reportThrowable.
                    RxView.clicks(holder.rlHaveNoSelectTimeOrder)
                            .throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(aVoid -> {
                                if (listener != null) {
                                    listener.onSelectTimeClick();
                                }
                            }, Logger::reportThrowable);
                    // The contact-teacher area sits inside the choose-time panel and has its own
                    // callback, separate from the panel's own click.
                    RxView.clicks(holder.rlContactTeacher)
                            .throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(aVoid -> {
                                if (listener != null) {
                                    listener.onContactTeacherClick();
                                }
                            }, Logger::reportThrowable);
                    break;
                case "ics_course_empty":
                    holder.rlHaveNoClass.setVisibility(View.VISIBLE);
                    holder.rlHaveClass.setVisibility(View.GONE);
                    holder.rlHaveFreeGetCourse.setVisibility(View.GONE);
                    holder.rlHaveNoSelectTimeOrder.setVisibility(View.GONE);
                    holder.rlTakeCourse.setVisibility(View.GONE);
                    // Code 1000 selects the empty-course picture.
                    bindImage(holder,1000);
                    RxView.clicks(holder.rlHaveNoClass)
                            .throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(aVoid -> {
                                if (listener != null) {
                                    listener.onEmptyCourseClick();
                                }
                            }, Logger::reportThrowable);
                    break;
                case "ics_course_get_free":
                    holder.rlHaveFreeGetCourse.setVisibility(View.VISIBLE);
                    holder.rlHaveClass.setVisibility(View.GONE);
                    holder.rlHaveNoClass.setVisibility(View.GONE);
                    holder.rlHaveNoSelectTimeOrder.setVisibility(View.GONE);
                    holder.rlTakeCourse.setVisibility(View.GONE);
                    RxView.clicks(holder.rlHaveFreeGetCourse)
                            .throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(aVoid -> {
                                if (listener != null) {
                                    listener.onFreeCourseClick();
                                }
                            }, Logger::reportThrowable);
                    // The price is read from the cached boxconfig JSON under
                    // homepage_default_course_price_for_free, with 148 passed as the default.
                    // Without a cached config, 148 is used directly. For example, a price of 99
                    // gives the tip 你获得了价值￥99的1对1外教课 with ￥99 in white bold.
                    String boxConfig = PreferenceU.getInstance(StudentApplication.getAppContext()).getString("boxconfig","");
                    if (StringUtils.isNotEmpty(boxConfig)){
                        String price = BaseJson.getString(boxConfig, "homepage_default_course_price_for_free", "148");
                        CharSequence chars = buildFreeCourseTip("￥"+ price);
                        holder.tvFreeCourseTips.setText(chars);
                    }else {
                        CharSequence chars = buildFreeCourseTip("￥148");
                        holder.tvFreeCourseTips.setText(chars);
                    }
                    holder.tvFreeCourseTitle.setText(course.getCourseName());
                    String nationalKnowledge = course.getNationalKnowledge();
                    // An empty value hides its line with INVISIBLE rather than GONE, so the line
                    // keeps its space and the panel layout does not shift between cards.
                    holder.tvFreeKnowledge.setVisibility(StringUtils.isNotEmpty(nationalKnowledge)?View.VISIBLE:View.INVISIBLE);
                    holder.tvFreeKnowledge.setText((activity.getText(R.string.main_knowledge)+nationalKnowledge));
                    String international = course.getInternationalKnowledge();
                    holder.tvFreeInternationalKnowledge.setVisibility(StringUtils.isNotEmpty(international)?View.VISIBLE:View.INVISIBLE);
                    holder.tvFreeInternationalKnowledge.setText((activity.getText(R.string.main_international_knowledge)+international));
                    String type = CourseHelper.getCourseTypeV22(course);
                    holder.tvFreeType.setVisibility(StringUtils.isNotEmpty(type)?View.VISIBLE:View.INVISIBLE);
                    holder.tvFreeType.setText(String.valueOf(CourseHelper.getCourseTypeLabel(type,false)));
                    // The random count is shown in the caption and also passed to
                    // bindTeacherAvatars, which shows two or three avatars depending on whether
                    // the count exceeds 2. Default-begin courses draw from 2 to 5, all others from
                    // 20 to 30.
                    if (course.isDefaultBegin()){
                        int teacherNumbers = RandomUtil.randomIntBetween(2,5);
                        holder.tvDefaultCourse.setText("今日还有" + teacherNumbers + "位外教可约课");
                        bindTeacherAvatars(holder,teacherNumbers);
                    }else {
                        int teacherNumbers = RandomUtil.randomIntBetween(20,30);
                        holder.tvDefaultCourse.setText("今日还有" + teacherNumbers + "位外教可约课");
                        bindTeacherAvatars(holder,teacherNumbers);
                    }
                    // Same cover loading as in the booked-course branch below, applied to the
                    // free-course card.
                    String cover1 = course.getCover();
                    if (StringUtils.isNotEmpty(cover1)) {
                        // Integer division happens first. A 1080 px screen gives 108 * 9 = 972,
                        // and 1085 px gives the same 972.
                        int layoutWidth = StudentApplication.getScreenWidth() / 10 * 9;
                        int layoutHeight = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
                        // The cover URL is the server host plus the student_data_data string plus
                        // the cover path, with the access token appended as the access query
                        // parameter. Width and height ask the loader for an image sized to the
                        // card.
                        String url = StudentApplication.getServerConfig().getServerHost() + activity.getString(R.string.student_data_data) + cover1 + "?access=" + StudentApplication.getAccessToken();
                        // A new hierarchy is built on every bind. It has a 300 ms fade, corners
                        // rounded by d12, a rounded-corner overlay, and a center-cropped
                        // placeholder shown until the cover arrives.
                        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                                .setFadeDuration(300)
                                .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                                .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner))
                                .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.course_default_no_course), ScalingUtils.ScaleType.CENTER_CROP)
                                .build();
                        holder.sdvTodayTask.setHierarchy(hierarchy);
                        holder.sdvTodayTask.setController(FrescoImageLoader.buildSizedController(url, layoutWidth, layoutHeight));
                        // The ratio is width to height and sets the view height from its width. At
                        // 972 px wide, the height is about 525 px.
                        holder.sdvTodayTask.setAspectRatio(1.85F);
                    } else {
                        // Without a cover, code 1002 falls to bindImage's last branch, which loads
                        // the configured default course picture.
                        bindImage(holder,1002);
                    }
                    break;

            }
        } else {
            // A booked course shows the class panel and hides the four others. rlTakeCourse is
            // hidden here and shown again below only for a course that has started today.
            holder.rlHaveClass.setVisibility(View.VISIBLE);
            holder.rlHaveNoSelectTimeOrder.setVisibility(View.GONE);
            holder.rlHaveNoClass.setVisibility(View.GONE);
            holder.rlHaveFreeGetCourse.setVisibility(View.GONE);
            holder.rlTakeCourse.setVisibility(View.GONE);

            // 任务序号目前始终隐藏
            if(taskNumbered && taskLabelVisible){
                holder.tvTaskCourseToday.setVisibility(View.GONE);
                holder.tvTaskCourseToday.setText("任务"+(position+taskOffset+1));
            }else{
                holder.tvTaskCourseToday.setVisibility(View.GONE);
            }

            // A course id marks a real course, which shows its own title and knowledge. Without an
            // id, the card shows the configured default title and description, which are null when
            // the config lacks those keys.
            if(StringUtils.isNotEmpty(course.getCourseId())) {
                String title = course.getCourseName();
                holder.tvTaskCourseTitle.setVisibility(StringUtils.isNotEmpty(title) ? View.VISIBLE : View.INVISIBLE);
                holder.tvTaskCourseTitle.setText(title);
                String knowledge = course.getNationalKnowledge();
                holder.tvTodayTaskKnowledge.setVisibility(StringUtils.isNotEmpty(knowledge) ? View.VISIBLE : View.INVISIBLE);
                holder.tvTodayTaskKnowledge.setText((activity.getText(R.string.main_knowledge) + knowledge));
                // A type code of -1 shows the prepare button, whose click calls onCourseClick with
                // isPrepare true. Any other code hides it.
                if(CourseHelper.getTypeCode(course)==-1){
                    holder.tvPrepareCourse.setVisibility(View.VISIBLE);
                    RxView.clicks(holder.tvPrepareCourse)
                            .throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(aVoid -> {
                                if (listener != null) {
                                    listener.onCourseClick(course,true);
                                }
                            }, Logger::reportThrowable);
                }else {
                    holder.tvPrepareCourse.setVisibility(View.GONE);
                }
            }else {
                holder.tvTaskCourseTitle.setVisibility(View.VISIBLE);
                holder.tvTaskCourseTitle.setText(defaultTexts.get("theClassChannel_VIPClassDefaultTitleHome"));
                holder.tvPrepareCourse.setVisibility(View.GONE);
                holder.tvTodayTaskKnowledge.setVisibility(View.VISIBLE);
                holder.tvTodayTaskKnowledge.setText(defaultTexts.get("theClassChannel_VIPClassDefaultDescription"));
            }

            // The cover is set up as on the free-course card. Without a cover, the configured
            // default picture is shown.
            String cover = course.getCover();
            if (StringUtils.isNotEmpty(cover)) {
                int layoutWidth = StudentApplication.getScreenWidth() / 10 * 9;
                int layoutHeight = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
                String url = StudentApplication.getServerConfig().getServerHost() + activity.getString(R.string.student_data_data) + cover + "?access=" + StudentApplication.getAccessToken();
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                        .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner))
                        .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.course_default_no_course), ScalingUtils.ScaleType.CENTER_CROP)
                        .build();
                holder.sdvTodayTask.setHierarchy(hierarchy);
                holder.sdvTodayTask.setController(FrescoImageLoader.buildSizedController(url, layoutWidth, layoutHeight));
                holder.sdvTodayTask.setAspectRatio(1.85F);
            } else {
                bindImage(holder,1002);
            }

            String internationalKnowledge = course.getInternationalKnowledge();
            // The international knowledge and type lines follow the same INVISIBLE rule as the
            // free-course card.
            holder.tvTodayTaskInternationalKnowledge.setVisibility(StringUtils.isNotEmpty(internationalKnowledge)?View.VISIBLE:View.INVISIBLE);
            holder.tvTodayTaskInternationalKnowledge.setText((activity.getText(R.string.main_international_knowledge)+internationalKnowledge));

            String courseType = CourseHelper.getCourseTypeV22(course);
            holder.tvTodayTaskType.setVisibility(StringUtils.isNotEmpty(courseType)?View.VISIBLE:View.INVISIBLE);
            holder.tvTodayTaskType.setText(String.valueOf(CourseHelper.getCourseTypeLabel(courseType,false)));

            String foreignerAvatar = course.getTeacherAvatar();
            if (StringUtils.isNotEmpty(foreignerAvatar)) {
                holder.ivForeignerCourseImage.setImageURI(Uri.parse(foreignerAvatar));
            } else {
                holder.ivForeignerCourseImage.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131231660"));
            }

            // Only card type CLASS_4P gets the 1-to-4 tag and background. Any other value, null
            // included, since StringUtils.equals is null-safe, gets the 1-to-1 tag.
            if (StringUtils.equals(course.getCardType(), "CLASS_4P")) {
                holder.tvForeignerCourseTypeTag.setText("外教1对4");
                holder.tvForeignerCourseTypeTag.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_button_one_to_four));

            } else {
                holder.tvForeignerCourseTypeTag.setText("外教1对1");
                holder.tvForeignerCourseTypeTag.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_button_one_to_one));
            }

            long startTime = course.getStartTime();
            // The start time in epoch milliseconds is formatted in the device's default time zone
            // as yyyy-MM-dd HH:mm:ss, the string form the DateUtils2 helpers below take.
            String cardTime = new DateTime(startTime).toString("yyyy-MM-dd HH:mm:ss");
            // A course for today shows only its clock time and hides the date line. A course on
            // another day shows the day text, plus date and clock time on the second line.
            if(course.isTodayVipCourse()){
                holder.tvCourseClock.setText(DateUtils2.getClockTime(cardTime));
                holder.tvCourseTime.setVisibility(View.INVISIBLE);
                // A course that has started hides the prepare button and shows the enter-class
                // button with its ripple animation. Its container then calls onCourseClick with
                // isPrepare false.
                if(course.isStartCourse()){
                    holder.tvPrepareCourse.setVisibility(View.GONE);
                    holder.rlTakeCourse.setVisibility(View.VISIBLE);
                    holder.btnGoClassNow.setText(activity.getString(R.string.start_take_course));
                    holder.btnGoClassNow.startRipple();
                    RxView.clicks(holder.rlTakeCourse)
                            .throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(aVoid -> {
                                if (listener != null) {
                                    listener.onCourseClick(course,false);
                                }
                            }, Logger::reportThrowable);
                }else {
                    holder.rlTakeCourse.setVisibility(View.GONE);
                }
            }else{
                holder.tvCourseClock.setText(DateUtils2.getDayText(cardTime));
                holder.tvCourseTime.setText(DateUtils2.getDateText(cardTime) + " " + DateUtils2.getClockTime(cardTime));
                holder.tvCourseTime.setVisibility(View.VISIBLE);
            }

            // The whole class panel also opens the course, separately from the prepare and
            // enter-class buttons, so a tap outside those buttons still reaches the listener.
            RxView.clicks(holder.rlHaveClass)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        if (listener != null) {
                            listener.onCourseClick(course,false);
                        }
                    }, Logger::reportThrowable);
        }
    }

    @Override
    public InternationalCourseTheKingPagerRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the pager adds the page view itself. The ViewHolder
        // constructor then fills every field through ButterKnife.
        View root = LayoutInflater.from(activity).inflate(R.layout.item_main_international_course_taday_the_king_task, parent, false);
        return new InternationalCourseTheKingPagerRecycleAdapter.ViewHolder(root);
    }

    //1000没课的时候，1001无请选时间，其他为有课默认
    private void bindImage(InternationalCourseTheKingPagerRecycleAdapter.ViewHolder holder, int imageCode){
        // Uses the same 9/10-of-screen width and d174 height as the cover path, so a picture
        // chosen here fills the card exactly as a cover would.
        int layoutWidth = StudentApplication.getScreenWidth() / 10 * 9;
        int layoutHeight = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
        // Unlike the cover hierarchy, this one has no placeholder and uses the default overlay
        // drawable.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                .setOverlay(activity.getResources().getDrawable(R.drawable.main_image_default_overlay))
                .build();
        holder.sdvTodayTask.setHierarchy(hierarchy);
        if(imageCode==1000){
            holder.sdvTodayTask.setController(FrescoImageLoader.buildResourceController(R.drawable.image_international_empty_course, layoutWidth, layoutHeight));
        }else if(imageCode==1001){
            holder.sdvTodayTask.setController(FrescoImageLoader.buildResourceController(R.drawable.image_international_select_time_course, layoutWidth, layoutHeight));
        }else{
            // Any code other than 1000 or 1001 loads the configured default picture, named by
            // appending the theClassChannel_VIPClassDefaultCourseImageName text to the
            // ONLINE_CLASS_IMAGENAME_PATH key. The bundled no-course drawable is used only when
            // defaultTexts is null.
            if (defaultTexts != null) {
                String path = defaultTexts.get("theClassChannel_VIPClassDefaultCourseImageName");
                String imageResourcePath = StaticResources.getStaticResourceUri(KeyMaps.StudentOnlineCourseText.ONLINE_CLASS_IMAGENAME_PATH+path);
                Logger.log(" imageResourcePath "+ imageResourcePath);
                holder.sdvTodayTask.setController(FrescoImageLoader.buildSizedController(imageResourcePath, layoutWidth, layoutHeight));
            }else {
                holder.sdvTodayTask.setController(FrescoImageLoader.buildResourceController(R.drawable.course_default_no_course, layoutWidth, layoutHeight));
            }
        }
        // Set after every branch so the view keeps the same 1.85 shape whichever picture was
        // chosen.
        holder.sdvTodayTask.setAspectRatio(1.85F);
    }

    /**
     * Joins 你获得了价值, courseValue and 的1对1外教课, styling only courseValue in white bold. For ￥148,
     * both spans run from index 0 to 4 of that piece, which is the whole price. With
     * EXCLUSIVE_EXCLUSIVE, the suffix appended afterwards does not take on the style.
     */
    private SpannableStringBuilder buildFreeCourseTip(String courseValue) {
        SpannableStringBuilder multiStr = new SpannableStringBuilder();
        SpannableString prefix = new SpannableString("你获得了价值");
        multiStr.append(prefix);

        SpannableString fromStr = new SpannableString(courseValue);
        fromStr.setSpan(new ForegroundColorSpan(Color.WHITE), 0, courseValue.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fromStr.setSpan(new StyleSpan(Typeface.BOLD), 0, courseValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        multiStr.append(fromStr);
        SpannableString suffix = new SpannableString("的1对1外教课");
        multiStr.append(suffix);
        return multiStr;
    }

    /**
     * Each callback is fired from a throttled click. There is one per special panel plus
     * contact-teacher, and onCourseClick gets isPrepare true from the prepare button and false
     * from the card or the enter-class button.
     */
    public interface OnCourseActionListener {
        void onFreeCourseClick();

        void onSelectTimeClick();
        void onContactTeacherClick();

        void onEmptyCourseClick();

        void onCourseClick(TaskCourse course, boolean isPrepare);
    }

    /**
     * Field names, types and ids must match the generated ViewBinding class, which assigns and
     * later clears these exact fields.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        @BindView(R.id.sdv_today_task)
        public SimpleDraweeView sdvTodayTask;
        @BindView(R.id.tv_task_course_title)
        public TextView tvTaskCourseTitle;
        @BindView(R.id.tv_today_task_knowledge)
        public TextView tvTodayTaskKnowledge;
        @BindView(R.id.tv_today_task_international_knowledge)
        public TextView tvTodayTaskInternationalKnowledge;
        @BindView(R.id.tv_today_task_type)
        public TextView tvTodayTaskType;
        @BindView(R.id.tv_prepare_course)
        public TextView tvPrepareCourse;
        @BindView(R.id.tv_foreigner_course_type_tag)
        public TextView tvForeignerCourseTypeTag;
        @BindView(R.id.tv_course_clock)
        public TextView tvCourseClock;
        @BindView(R.id.tv_course_time)
        public TextView tvCourseTime;
        @BindView(R.id.tv_task_course_today)
        public TextView tvTaskCourseToday;
        @BindView(R.id.iv_foreigner_course_image)
        public SimpleDraweeView ivForeignerCourseImage;
        @BindView(R.id.rl_have_class)
        public RelativeLayout rlHaveClass;
        @BindView(R.id.tv_free_course_tips)
        public TextView tvFreeCourseTips;
        @BindView(R.id.ll_free_course_header)
        public LinearLayout llFreeCourseHeader;
        @BindView(R.id.tv_free_course_title)
        public TextView tvFreeCourseTitle;
        @BindView(R.id.tv_free_knowledge)
        public TextView tvFreeKnowledge;
        @BindView(R.id.tv_free_international_knowledge)
        public TextView tvFreeInternationalKnowledge;
        @BindView(R.id.tv_free_type)
        public TextView tvFreeType;
        @BindView(R.id.tv_free_get_course)
        public TextView tvFreeGetCourse;
        @BindView(R.id.tv_default_course)
        public TextView tvDefaultCourse;
        @BindView(R.id.sdv_1)
        public SimpleDraweeView sdv1;
        @BindView(R.id.rl_foreigner)
        public RelativeLayout rlForeigner;
        @BindView(R.id.sdv_2)
        public SimpleDraweeView sdv2;
        @BindView(R.id.rl_sdv_2)
        public RelativeLayout rlSdv2;
        @BindView(R.id.sdv_3)
        public SimpleDraweeView sdv3;
        @BindView(R.id.rl_sdv_3)
        public RelativeLayout rlSdv3;
        @BindView(R.id.rl_default_course)
        public RelativeLayout rlDefaultCourse;
        @BindView(R.id.rl_have_free_get_course)
        public RelativeLayout rlHaveFreeGetCourse;
        @BindView(R.id.rl_have_no_select_time_order)
        public RelativeLayout rlHaveNoSelectTimeOrder;
        @BindView(R.id.rl_contact_teacher)
        public RelativeLayout rlContactTeacher;
        @BindView(R.id.tv_know_more)
        public TextView tvKnowMore;
        @BindView(R.id.rl_have_no_class)
        public RelativeLayout rlHaveNoClass;
        @BindView(R.id.btn_go_class_now)
        public RippleSpreadView btnGoClassNow;
        @BindView(R.id.rl_take_course)
        public RelativeLayout rlTakeCourse;
        @BindView(R.id.cv_course_today_task_learn)
        public CardView cvCourseTodayTaskLearn;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the generated binding for this holder and fills every
            // @BindView field. A layout missing any id throws here, when the page is created.
            ButterKnife.bind(this, view);
        }
    }
}
