/*
 * Feeds a recycling view pager with one card per TaskCourse, drawing each card in one of four
 * layouts chosen by the course's state string. updateCourses replaces the list and the task-number
 * flags, then triggers a redraw. onCreateViewHolder inflates a single item layout.
 * onBindViewHolder switches its sections on and off, fills in text and cover images, and wires
 * throttled click streams that call the CourseActionListener set through setListener. The
 * constructor reads default texts once from a JSON config; both the placeholder-cover path and the
 * no-course-id path use them. Each click handler checks the listener for null before calling it.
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

import app.adapter.InternationalCourseMapTypeToken;
import app.util.CourseHelper;
import app.util.DateUtils2;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.StaticResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class InternationalCoursePagerRecycleAdapter extends RecyclePagerAdapter<InternationalCoursePagerRecycleAdapter.ViewHolder>{

    /**
     * Used for inflating items and for reading resources, strings and the package name.
     */
    public Activity activity;
    /**
     * The reference is never replaced: updateCourses clears and refills this same list, so the
     * item count always reflects the latest update.
     */
    public List<TaskCourse> courses;
    public CourseActionListener listener;
    /**
     * Offset added to the page position when numbering tasks. With 3 here, page 0 gives "任务" + (0
     * + 3 + 1) = 任务4.
     */
    public int taskStartIndex;
    /**
     * Used together with taskNumberEnabled: the task label text is set only when both are true.
     */
    public boolean showTaskNumber;
    public boolean taskNumberEnabled;
    /**
     * Keys from the UI default-text config. loadDefaultTexts assigns it on every path and falls
     * back to an empty map when the config is empty or fails to parse, so looking up a missing key
     * returns null.
     */
    public Map<String, String> defaultTexts;

    /**
     * Starts with an empty list and numbering switched off. The default texts are loaded here,
     * before any bind can read them.
     */
    public InternationalCoursePagerRecycleAdapter(Activity activity){
        this.activity = activity;
        this.courses = new ArrayList<>();
        taskStartIndex = 0;
        showTaskNumber = false;
        taskNumberEnabled = false;
        loadDefaultTexts();
    }

    /**
     * Copies the entries into the adapter's own list rather than keeping the caller's list, so
     * later edits to that list do not reach the pager until this is called again. A null
     * newCourses makes addAll throw.
     */
    public void updateCourses(List<TaskCourse> newCourses, boolean showTaskNumber, int taskStartIndex, boolean taskNumberEnabled){
        courses.clear();
        courses.addAll(newCourses);
        this.showTaskNumber = showTaskNumber;
        this.taskStartIndex = taskStartIndex;
        this.taskNumberEnabled = taskNumberEnabled;
        // Called only after all flags are assigned, so the rebinds it triggers already see the new
        // numbering settings.
        notifyDataSetChanged();
    }

    /**
    * 读取默认文字配置
    * */
    private void loadDefaultTexts(){
        // An empty config text skips parsing altogether and leaves an empty map.
        String textJson = StaticResources.readConfigText("defaultConfiguration-UI/student/studentDefaultTextForUI.json");
        if(StringUtils.isNotEmpty(textJson)){
            try {
                // The type token gives Gson the map type to produce. Only JsonSyntaxException is
                // caught: on that, the error is reported to the debug tracker and an empty map is
                // used.
                defaultTexts = GsonU.convert(textJson, new InternationalCourseMapTypeToken(this).getType());
            } catch (JsonSyntaxException ex){
                EventTracker.reportDebug("自主学习  上课频道获取默认在线上课文字失败！" + ex.getMessage());
                ex.printStackTrace();
                defaultTexts = new HashMap<>();
            }
        } else {
            defaultTexts = new HashMap<>();
        }
    }

    /**
     * Fills the avatar slots of a free-course card with teacher images chosen at random from the
     * names avatar_0 to avatar_{n-1}, where n is teacher_avatar_count from the avatar config.
     * number is the teacher count shown in the card text. Above 2, the middle slot rlSdv2 is shown
     * and three avatars are drawn; otherwise the middle slot is hidden and only sdv1 and sdv3 are
     * set. With n = 0, only the visibility changes and the images keep what they held before.
     */
    private void bindTeacherAvatars(ViewHolder holder,int number) {

        // The config is read again on every call, which means on every bind of a free-course card.
        String teacherAvatarInfo = StaticResources.readConfigText("online-courses/android_foreign_teacher_avatar.json");

        int taCount = 0;
        if (StringUtils.isNotEmpty(teacherAvatarInfo)){
            // The count stays 0 when the config text is empty.
            taCount = BaseJson.getInt(teacherAvatarInfo, "teacher_avatar_count");
        }

        List<String> avatars = new ArrayList<>();
        for (int i = 0; i < taCount; i++) {
            // With a count of 3, the list becomes avatar_0, avatar_1, avatar_2.
            avatars.add("avatar_" + String.valueOf(i));
        }

        int taIndex;
        if (taCount == 0){
            if (number > 2) {
                holder.rlSdv2.setVisibility(View.VISIBLE);
            } else {
                holder.rlSdv2.setVisibility(View.GONE);
            }
        } else {
            if (number > 2) {
                holder.rlSdv2.setVisibility(View.VISIBLE);
                // Each chosen name is removed before the next draw, so the slots on one card show
                // different teachers.
                taIndex = RandomUtil.randomIntBetween(0, taCount);
                String avatar_name = avatars.get(taIndex);
                avatars.remove(taIndex);
                holder.sdv1.setImageURI(Uri.parse(StaticResources.getForeignTeacherAvatarUri(avatar_name)));

                // The upper bound is the size of the shrunk list, so the index is drawn only from
                // names still left.
                taIndex = RandomUtil.randomIntBetween(0,avatars.size());
                avatar_name = avatars.get(taIndex);
                avatars.remove(taIndex);
                holder.sdv2.setImageURI(Uri.parse(StaticResources.getForeignTeacherAvatarUri(avatar_name)));

                taIndex = RandomUtil.randomIntBetween(0,avatars.size());
                avatar_name = avatars.get(taIndex);
                holder.sdv3.setImageURI(Uri.parse(StaticResources.getForeignTeacherAvatarUri(avatar_name)));
            } else {
                // Two-avatar layout: the middle slot is hidden and only the outer images are set.
                holder.rlSdv2.setVisibility(View.GONE);

                taIndex = RandomUtil.randomIntBetween(0,taCount);
                String avatar_name = avatars.get(taIndex);
                avatars.remove(taIndex);
                holder.sdv1.setImageURI(Uri.parse(StaticResources.getForeignTeacherAvatarUri(avatar_name)));

                taIndex = RandomUtil.randomIntBetween(0,avatars.size());
                avatar_name = avatars.get(taIndex);
                holder.sdv3.setImageURI(Uri.parse(StaticResources.getForeignTeacherAvatarUri(avatar_name)));
            }
        }
    }

    public void setListener(CourseActionListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListU reports the list as empty, otherwise its size.
        return ListU.isEmpty(courses) ? 0 : courses.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TaskCourse course = courses.get(position);
        String stateSituation = course.getCourseStateSituation();
        if (StringUtils.isNotEmpty(stateSituation)){
            // A null or empty state never reaches this switch; it takes the booked-class branch
            // below.
            switch (stateSituation) {
                case "ics_course_empty":
                    holder.rlHaveNoClass.setVisibility(View.VISIBLE);
                    holder.rlHaveClass.setVisibility(View.GONE);
                    holder.rlHaveFreeGetCourse.setVisibility(View.GONE);
                    holder.rlHaveNoSelectTimeOrder.setVisibility(View.GONE);
                    holder.rlTakeCourse.setVisibility(View.GONE);
                    // Code 1000 selects the empty-course image in bindCoverPlaceholder.
                    bindCoverPlaceholder(holder, 1000);

                    // throttleFirst passes the first click and drops further clicks for the next
                    // second, so a double tap calls the listener once. The listener field is read
                    // at click time, so a listener set after binding is still used.
                    RxView.clicks(holder.rlHaveNoClass).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                        if (listener != null){
                            listener.onNoClassClicked();
                        }
                    }, Logger::reportThrowable);
                    break;
                case "ics_course_no_select_time_order":
                    holder.rlHaveNoSelectTimeOrder.setVisibility(View.VISIBLE);
                    holder.rlHaveClass.setVisibility(View.GONE);
                    holder.rlHaveNoClass.setVisibility(View.GONE);
                    holder.rlHaveFreeGetCourse.setVisibility(View.GONE);
                    holder.rlTakeCourse.setVisibility(View.GONE);
                    // Code 1001 selects the not-yet-scheduled image.
                    bindCoverPlaceholder(holder, 1001);

                    RxView.clicks(holder.rlHaveNoSelectTimeOrder).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                        if (listener != null){
                            listener.onNoSelectTimeOrderClicked();
                        }
                    }, Logger::reportThrowable);
                    // The contact-teacher button sits inside this section, so it is wired only in
                    // this state.
                    RxView.clicks(holder.rlContactTeacher).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                        if (listener != null){
                            listener.onContactTeacherClicked();
                        }

                    }, Logger::reportThrowable);
                    break;
                case "ics_course_get_free":
                    holder.rlHaveFreeGetCourse.setVisibility(View.VISIBLE);
                    holder.rlHaveClass.setVisibility(View.GONE);
                    holder.rlHaveNoClass.setVisibility(View.GONE);
                    holder.rlHaveNoSelectTimeOrder.setVisibility(View.GONE);
                    holder.rlTakeCourse.setVisibility(View.GONE);

                    RxView.clicks(holder.rlHaveFreeGetCourse).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                        if (listener != null){
                            listener.onFreeCourseClicked();
                        }
                    },Logger::reportThrowable);
                    // The price comes from the stored boxconfig JSON, with 148 passed as the
                    // fallback value. When the preference is empty, 148 is used directly.
                    String homeConfig = PreferenceU.getInstance(StudentApplication.getInstance()).getString("boxconfig","");
                    if (StringUtils.isNotEmpty(homeConfig)){
                        String freePrice = BaseJson.getString(homeConfig, "homepage_default_course_price_for_free","148");
                        // For example, a price of 99 gives "你获得了价值￥99的1对1外教课", with ￥99 in white
                        // bold.
                        holder.tvFreeCourseTips.setText(buildFreeCourseTips("￥"+freePrice));
                    }else {
                        holder.tvFreeCourseTips.setText(buildFreeCourseTips("￥148"));
                    }
                    holder.tvFreeCourseTitle.setText(course.getCourseName());
                    String knowledge = course.getNationalKnowledge();
                    // INVISIBLE rather than GONE keeps the row's space, so the other labels do not
                    // shift when a value is missing.
                    holder.tvFreeKnowledge.setVisibility(StringUtils.isNotEmpty(knowledge) ? View.VISIBLE : View.INVISIBLE);
                    holder.tvFreeKnowledge.setText(String.valueOf(activity.getText(R.string.main_knowledge) + knowledge));
                    String internationalKnowledge = course.getInternationalKnowledge();
                    holder.tvFreeInternationalKnowledge.setVisibility(StringUtils.isNotEmpty(internationalKnowledge) ? View.VISIBLE : View.INVISIBLE);
                    holder.tvFreeInternationalKnowledge.setText(String.valueOf(activity.getText(R.string.main_international_knowledge) + internationalKnowledge));
                    String courseType = CourseHelper.getCourseTypeV22(course);
                    holder.tvFreeType.setVisibility(StringUtils.isNotEmpty(courseType) ? View.VISIBLE : View.INVISIBLE);
                    holder.tvFreeType.setText(String.valueOf(CourseHelper.getCourseTypeLabel(courseType, false)));

                    // The count sets both the card text and the avatar layout in
                    // bindTeacherAvatars. For example, 4 gives "今日还有4位外教可约课" and three avatars,
                    // while a count of 2 would show only two.
                    if (course.isDefaultBegin()) {
                        int taNumber = RandomUtil.randomIntBetween(2,5);
                        holder.tvDefaultCourse.setText(String.valueOf( "今日还有" + taNumber + "位外教可约课"));
                        bindTeacherAvatars(holder,taNumber);
                    }else {
                        int taNumber = RandomUtil.randomIntBetween(20,30);
                        holder.tvDefaultCourse.setText(String.valueOf( "今日还有" + taNumber + "位外教可约课"));
                        bindTeacherAvatars(holder,taNumber);
                    }
                    String coverUrl = course.getCover();
                    if (StringUtils.isNotEmpty(coverUrl)){
                        // Integer division runs before the multiply. A 1080 px screen gives 108 ×
                        // 9 = 972, and a 1085 px screen also gives 972.
                        int imageWidth = StudentApplication.getScreenWidth() / 10 * 9;
                        int imageHeight = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
                        // The full cover URL is the server host, then the data path string, then
                        // the cover path, then the user's token as the access parameter.
                        String coverUrlFinal = StudentApplication.getServerInfo().getServerHost() + activity.getString(R.string.student_data_data) + coverUrl + "?access=" + StudentApplication.getToken();
                        // Fades in over 300 ms with rounded corners and a corner overlay. The
                        // default cover is shown, centre-cropped, until the image loads.
                        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                                .setFadeDuration(300)
                                .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                                .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner))
                                .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.course_default_no_course), ScalingUtils.ScaleType.CENTER_CROP)
                                .build();
                        holder.sdvTodayTask.setHierarchy(hierarchy);
                        holder.sdvTodayTask.setController(FrescoImageLoader.buildSizedController(coverUrlFinal, imageWidth, imageHeight));
                        // Height follows width divided by 1.85, so a 972 px wide cover is about
                        // 525 px tall.
                        holder.sdvTodayTask.setAspectRatio(1.85f);
                    } else {
                        // 1002 matches neither special code, so bindCoverPlaceholder uses its
                        // default-cover branch.
                        bindCoverPlaceholder(holder, 1002);
                    }
                    break;
            }
        } else {
            // Booked-class card: the state string is empty, so this section is shown and the other
            // four are hidden.
            holder.rlHaveClass.setVisibility(View.VISIBLE);
            holder.rlHaveNoSelectTimeOrder.setVisibility(View.GONE);
            holder.rlHaveNoClass.setVisibility(View.GONE);
            holder.rlHaveFreeGetCourse.setVisibility(View.GONE);
            holder.rlTakeCourse.setVisibility(View.GONE);

            if (showTaskNumber && taskNumberEnabled) {
                holder.tvTaskCourseToday.setVisibility(View.GONE);
                holder.tvTaskCourseToday.setText(String.valueOf("任务" + (position + taskStartIndex + 1)));
            } else {
                holder.tvTaskCourseToday.setVisibility(View.GONE);
            }

            // With a course id, the course's own title and knowledge text are shown. Without one,
            // the card falls back to the configured default title and description.
            if (StringUtils.isNotEmpty(course.getCourseId())) {
                String title = course.getCourseName();
                holder.tvTaskCourseTitle.setVisibility(StringUtils.isNotEmpty(title) ? View.VISIBLE : View.INVISIBLE);
                holder.tvTaskCourseTitle.setText(title);
                String knowledge = course.getNationalKnowledge();
                holder.tvTodayTaskKnowledge.setVisibility(StringUtils.isNotEmpty(knowledge) ? View.VISIBLE : View.INVISIBLE);
                holder.tvTodayTaskKnowledge.setText(String.valueOf(activity.getText(R.string.main_knowledge) + knowledge));

                int type = CourseHelper.getTypeCode(course);
                // Type code -1 shows the prepare button. Its click reports the course with
                // fromPrepare set to true.
                if (type ==  -1){
                    holder.tvPrepareCourse.setVisibility(View.VISIBLE);
                    RxView.clicks(holder.tvPrepareCourse).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                        if (listener != null){
                            listener.onCourseClicked(course, true);
                        }
                    }, Logger::reportThrowable);

                }else {
                    holder.tvPrepareCourse.setVisibility(View.GONE);
                }

            } else {
                holder.tvTaskCourseTitle.setVisibility(View.VISIBLE);
                // Returns null, which leaves the title blank, if the config lacks this key.
                holder.tvTaskCourseTitle.setText(defaultTexts.get("theClassChannel_VIPClassDefaultTitleHome"));
                holder.tvPrepareCourse.setVisibility(View.GONE);
                holder.tvTodayTaskKnowledge.setVisibility(View.VISIBLE);
                holder.tvTodayTaskKnowledge.setText(defaultTexts.get("theClassChannel_VIPClassDefaultDescription"));
            }

            String coverUrl = course.getCover();
            if (StringUtils.isNotEmpty(coverUrl)){
                int imageWidth = StudentApplication.getScreenWidth() / 10 * 9;
                int imageHeight = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
                String coverUrlFinal = StudentApplication.getServerInfo().getServerHost() + activity.getString(R.string.student_data_data) + coverUrl + "?access=" + StudentApplication.getToken();

                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                        .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner))
                        .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.course_default_no_course), ScalingUtils.ScaleType.CENTER_CROP)
                        .build();
                holder.sdvTodayTask.setHierarchy(hierarchy);
                holder.sdvTodayTask.setController(FrescoImageLoader.buildSizedController(coverUrlFinal, imageWidth, imageHeight));
                holder.sdvTodayTask.setAspectRatio(1.85f);
            } else {
                bindCoverPlaceholder(holder, 1002);
            }
            String internationalKnowledge = course.getInternationalKnowledge();
            holder.tvTodayTaskInternationalKnowledge.setVisibility(StringUtils.isNotEmpty(internationalKnowledge) ? View.VISIBLE : View.INVISIBLE);
            holder.tvTodayTaskInternationalKnowledge.setText(String.valueOf(activity.getText(R.string.main_international_knowledge) + internationalKnowledge));

            String courseType = CourseHelper.getCourseTypeV22(course);
            holder.tvTodayTaskType.setVisibility(StringUtils.isNotEmpty(courseType) ? View.VISIBLE : View.INVISIBLE);
            holder.tvTodayTaskType.setText(String.valueOf(CourseHelper.getCourseTypeLabel(courseType, false)));

            String teacherAvatarUri = course.getTeacherAvatar();
            if (StringUtils.isNotEmpty(teacherAvatarUri)) {
                holder.ivForeignerCourseImage.setImageURI(Uri.parse(teacherAvatarUri));
            } else {
                holder.ivForeignerCourseImage.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131231660"));
            }
            // StringUtils.equals is null-safe, so any card type other than CLASS_4P, null
            // included, is labelled as one-to-one.
            if (StringUtils.equals(course.getCardType(), "CLASS_4P")) {
                holder.tvForeignerCourseTypeTag.setText("外教1对4");
                holder.tvForeignerCourseTypeTag.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_button_one_to_four));
            } else {
                holder.tvForeignerCourseTypeTag.setText("外教1对1");
                holder.tvForeignerCourseTypeTag.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_button_one_to_one));
            }

            long startTimeLong = course.getStartTime();
            // The start time is in epoch milliseconds and converts to the default time zone. It is
            // formatted to a string that the DateUtils2 helpers then read.
            DateTime startTime = new DateTime(startTimeLong);
            String classTime = startTime.toString("yyyy-MM-dd HH:mm:ss");
            // For a class today, the clock shows only the time and the second time line is hidden.
            // Otherwise the clock shows the date and the second line shows the weekday and time.
            if (course.isTodayVipCourse()) {
                holder.tvCourseClock.setText(DateUtils2.formatTime(classTime));
                holder.tvCourseTime.setVisibility(View.INVISIBLE);
                // Once the class can start, the prepare button gives way to the take-course
                // section with a running ripple. Its click reports fromPrepare as false.
                if (course.isStartCourse()) {
                    holder.tvPrepareCourse.setVisibility(View.GONE);
                    holder.rlTakeCourse.setVisibility(View.VISIBLE);
                    holder.btnGoClassNow.setText(activity.getString(R.string.start_take_course));
                    holder.btnGoClassNow.startRipple();

                    RxView.clicks(holder.rlTakeCourse).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                        if (listener != null){
                            listener.onCourseClicked(course, false);
                        }
                    }, Logger::reportThrowable);
                } else {
                    holder.rlTakeCourse.setVisibility(View.GONE);
                }
            } else {
                holder.tvCourseClock.setText(DateUtils2.formatDate(classTime));
                holder.tvCourseTime.setText(String.valueOf(DateUtils2.formatWeekday(classTime) + " " + DateUtils2.formatTime(classTime)));
                holder.tvCourseTime.setVisibility(View.VISIBLE);
            }

            // Tapping anywhere on the booked card opens the course with fromPrepare set to false.
            RxView.clicks(holder.rlHaveClass).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                if (listener != null){
                    listener.onCourseClicked(course, false);
                }
            }, Logger::reportThrowable);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent is used only to resolve layout params, and the pager
        // adds the view itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_main_international_course_taday_task, parent,false);
        return new ViewHolder(v);
    }

    // 1000：没课，1001：未预约时间，其他：默认课程封面
    private void bindCoverPlaceholder(ViewHolder holder, int cover){
        // Uses the same sizing as the real-cover path, so placeholder and loaded covers share one
        // width and aspect.
        int imageWidth = StudentApplication.getScreenWidth() / 10 * 9;
        int imageHeight = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
        // Unlike the real-cover hierarchy, this one sets no placeholder image and uses a different
        // overlay.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                .setOverlay(activity.getResources().getDrawable(R.drawable.main_image_default_overlay))
                .build();
        holder.sdvTodayTask.setHierarchy(hierarchy);
        if (cover == 1000) {
            holder.sdvTodayTask.setController(FrescoImageLoader.buildResourceController(R.drawable.image_international_empty_course, imageWidth, imageHeight));
        } else if (cover == 1001) {
            holder.sdvTodayTask.setController(FrescoImageLoader.buildResourceController(R.drawable.image_international_select_time_course, imageWidth, imageHeight));
        } else {
            if (defaultTexts != null) {
                // The image name from the config is appended to the online-class image path, then
                // StaticResources resolves it into a loadable URI.
                String imageName = defaultTexts.get("theClassChannel_VIPClassDefaultCourseImageName");
                String imageResourcePath = StaticResources.getStaticResourceUri(KeyMaps.StudentOnlineCourseText.ONLINE_CLASS_IMAGENAME_PATH + imageName);
                Logger.logInfo(" imageResourcePath " + imageResourcePath);
                holder.sdvTodayTask.setController(FrescoImageLoader.buildSizedController(imageResourcePath, imageWidth, imageHeight));
            } else {
                // Built-in default cover, used when no default texts were loaded.
                holder.sdvTodayTask.setController(FrescoImageLoader.buildResourceController(R.drawable.course_default_no_course, imageWidth, imageHeight));
            }
        }
        // Same 1.85 ratio as a loaded cover, so switching states does not change the card height.
        holder.sdvTodayTask.setAspectRatio(1.85f);
    }
    /**
     * Builds the free-course tip with only the price styled. For "￥148", both spans cover indices
     * 0 to 4. EXCLUSIVE_EXCLUSIVE keeps text appended afterwards from inheriting the white bold
     * style.
     */
    private SpannableStringBuilder buildFreeCourseTips(String price){
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(new SpannableString("你获得了价值"));
        SpannableString priceTips = new SpannableString(price);
        priceTips.setSpan(new ForegroundColorSpan(Color.WHITE), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTips.setSpan(new StyleSpan(Typeface.BOLD),0,price.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(priceTips);
        ssb.append(new SpannableString("的1对1外教课"));
        return ssb;
    }
    /**
     * Holds the item's views. The constructor fills every annotated field through ButterKnife, so
     * the fields can be used as soon as the holder exists.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        @BindView(R.id.sdv_today_task)
        public SimpleDraweeView sdvTodayTask;
        //任务名称
        @BindView(R.id.tv_task_course_title)
        public TextView tvTaskCourseTitle;
        //国家级知识点
        @BindView(R.id.tv_today_task_knowledge)
        public TextView tvTodayTaskKnowledge;
        //国际级知识点
        @BindView(R.id.tv_today_task_international_knowledge)
        public TextView tvTodayTaskInternationalKnowledge;
        //课程类型
        @BindView(R.id.tv_today_task_type)
        public TextView tvTodayTaskType;
        //去准备课程
        @BindView(R.id.tv_prepare_course)
        public TextView tvPrepareCourse;
        //外教课TYPE
        @BindView(R.id.tv_foreigner_course_type_tag)
        public TextView tvForeignerCourseTypeTag;
        //时钟
        @BindView(R.id.tv_course_clock)
        public TextView tvCourseClock;
        //有课的时间
        @BindView(R.id.tv_course_time)
        public TextView tvCourseTime;
        //任务N
        @BindView(R.id.tv_task_course_today)
        public TextView tvTaskCourseToday;
        //外教头像
        @BindView(R.id.iv_foreigner_course_image)
        public SimpleDraweeView ivForeignerCourseImage;
        //外教课
        @BindView(R.id.rl_have_class)
        public RelativeLayout rlHaveClass;
        //免费领课提示信息
        @BindView(R.id.tv_free_course_tips)
        public TextView tvFreeCourseTips;
        @BindView(R.id.ll_free_course_header)
        public LinearLayout llFreeCourseHeader;
        //免费课名称
        @BindView(R.id.tv_free_course_title)
        public TextView tvFreeCourseTitle;
        //国家级知识点
        @BindView(R.id.tv_free_knowledge)
        public TextView tvFreeKnowledge;
        //国际级知识点
        @BindView(R.id.tv_free_international_knowledge)
        public TextView tvFreeInternationalKnowledge;
        //免费课类型
        @BindView(R.id.tv_free_type)
        public TextView tvFreeType;
        //免费领课
        @BindView(R.id.tv_free_get_course)
        public TextView tvFreeGetCourse;
        /**
         * Shows the available-teacher count text on the free-course card.
         */
        @BindView(R.id.tv_default_course)
        public TextView tvDefaultCourse;
        //外教头像
        @BindView(R.id.sdv_1)
        public SimpleDraweeView sdv1;
        /**
         * Container for the first teacher avatar on the free-course card.
         */
        @BindView(R.id.rl_foreigner)
        public RelativeLayout rlForeigner;
        @BindView(R.id.sdv_2)
        public SimpleDraweeView sdv2;
        /**
         * Middle avatar slot. bindTeacherAvatars shows it only when the teacher count is above 2.
         */
        @BindView(R.id.rl_sdv_2)
        public RelativeLayout rlSdv2;
        @BindView(R.id.sdv_3)
        public SimpleDraweeView sdv3;
        /**
         * Container for the last avatar, which is set in both avatar layouts.
         */
        @BindView(R.id.rl_sdv_3)
        public RelativeLayout rlSdv3;
        @BindView(R.id.rl_default_course)
        public RelativeLayout rlDefaultCourse;
        //免费领课
        @BindView(R.id.rl_have_free_get_course)
        public RelativeLayout rlHaveFreeGetCourse;
        //未预约时间
        @BindView(R.id.rl_have_no_select_time_order)
        public RelativeLayout rlHaveNoSelectTimeOrder;
        //联系老师
        @BindView(R.id.rl_contact_teacher)
        public RelativeLayout rlContactTeacher;
        //了解更多
        @BindView(R.id.tv_know_more)
        public TextView tvKnowMore;
        //没课
        @BindView(R.id.rl_have_no_class)
        public RelativeLayout rlHaveNoClass;
        //马上上课
        @BindView(R.id.btn_go_class_now)
        public RippleSpreadView btnGoClassNow;
        //有课，上课中
        @BindView(R.id.rl_take_course)
        public RelativeLayout rlTakeCourse;
        /**
         * Root card of the item layout.
         */
        @BindView(R.id.cv_course_today_task_learn)
        public CardView cvCourseTodayTaskLearn;
        public ViewHolder(View view){
            super(view);
            // Fills the annotated fields from view. A missing or mistyped view throws here, before
            // any bind.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives clicks from the pager cards. fromPrepare is true only when the click comes from the
     * prepare button.
     */
    public interface CourseActionListener {
        void onCourseClicked(TaskCourse course, boolean fromPrepare);
        void onNoClassClicked();
        void onFreeCourseClicked();
        void onNoSelectTimeOrderClicked();
        void onContactTeacherClicked();
    }
}
