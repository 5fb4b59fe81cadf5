/*
 * Shows teacher-recommended courses as cards in a RecyclerView, one row per CourseRecommend in
 * recommendList. A card tap passes through an identity check, then opens a course screen or the
 * lesson-receiving flow. The practice button opens the check screen in practice mode. The
 * preference "current_learning_course" plus the student id is written when a course opens and read
 * on every bind to place the learning tag. onHomeworkReceived marks a result on its row and posts
 * an event once every course is finished.
 */
package com.alvodex.stu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.CourseRecommend;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.CourseStartDetailActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.CourseHelper;
import app.util.ClassTimeUtils;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.LessonReceiver;
import app.util.StudentIdentityChecker;
import app.adapter.RecommendCourseCallback;
import app.config.CourseFinishedManager;
import app.config.CourseUpdateManager;
import app.event.TeacherRecommendCoursesFinishedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeacherRecommendCourseAdapter extends RecyclerView.Adapter<TeacherRecommendCourseAdapter.ItemViewHolder> {
   /**
    * Rows in display order. getItemCount, onBindViewHolder and onHomeworkReceived all index into
    * this list, and within this adapter only addCourses grows it.
    */
   public List<CourseRecommend> recommendList;
   /**
    * Supplies resources and starts activities. checkAndOpenCourse casts it to BaseActivity, so it
    * must be one whenever that path runs.
    */
   public Activity activity;

   /**
    * Affects only the row title. True shows the paper name when it is non-empty, falling back to
    * the name. Opening the detail ignores this flag and always prefers the paper name.
    */
   public boolean usePaperName;

   public TeacherRecommendCourseAdapter(Activity activity,
                                        boolean usePaperName) {
      this.activity = activity;
      this.recommendList = new ArrayList<>();
      this.usePaperName = usePaperName;

   }

   //供外部回调调用私有的 openCourseDetail
   public static void startCourseDetail(TeacherRecommendCourseAdapter adapter, CourseRecommend courseRecommend) {
      // checkAndOpenCourse hands this adapter and the course to RecommendCourseCallback when the
      // course cannot be opened at once.
      adapter.openCourseDetail(courseRecommend);
   }

   /**
    * Builds the CourseCheck and CourseInfo the next screen reads, stored as JSON strings under
    * CHECK and INFO, with the raw id under COURSE_ID. The target screen is chosen by channel.
    * Paper name and paper cover win over name and cover when non-empty; for example, paperName ""
    * and name "Unit 3" gives "Unit 3".
    */
   private void openCourseDetail(CourseRecommend courseRecommend) {
      CourseCheck check = new CourseCheck();
      check.setCourseID(courseRecommend.getId());
      check.setLastModified(courseRecommend.getLastModified());
      // needsUpdate sees the id and last-modified time set just above, so those setters must stay
      // before this call.
      check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));

      CourseInfo courseInfo = new CourseInfo();
      courseInfo.setCourseID(courseRecommend.getId());
      courseInfo.setName(StringUtils.isNotEmpty(courseRecommend.getPaperName()) ? courseRecommend.getPaperName() : courseRecommend.getName());
      courseInfo.setType(CourseHelper.getCourseTypeDisplay(courseRecommend));
      courseInfo.setCover(StringUtils.isNotEmpty(courseRecommend.getPaperCover()) ? courseRecommend.getPaperCover() : courseRecommend.getCover());
      courseInfo.setDiff(courseRecommend.getDifficulty());
      courseInfo.setPrice(courseRecommend.getPrice());
      courseInfo.setFrom("teacher_recommended");
      courseInfo.setFinish(courseRecommend.isFinished());
      courseInfo.setPaperType(courseRecommend.getPaperType());
      boolean showMicroText = false;
      // Micro text is shown only for a finished course whose notes are flagged but not yet
      // finished; any other combination leaves it false.
      if (courseRecommend.isFinished() && courseRecommend.isFlagNotes() && !courseRecommend.isFinishedNotes()) {
         showMicroText = true;
      }
      EventTracker.reportDebug("自主学习  学校作业点击封面是否可以去练习" + showMicroText);

      courseInfo.setShowMicroText(showMicroText);
      // A course not yet finished locally becomes this student's current learning course.
      // onBindViewHolder compares each row id with this stored value to decide where the learning
      // tag goes.
      if (!CourseFinishedManager.getInstance().hasKey(courseRecommend.getId())) {
         PreferenceU.getInstance(CommApplication.getAppContext()).saveString("current_learning_course" + StudentApplication.getStudentId(), courseRecommend.getId());
      }
      Bundle cbuData = new Bundle();
      cbuData.putString("COURSE_ID", courseRecommend.getId());
      cbuData.putString("CHECK", GsonU.string(check));
      cbuData.putString("INFO", GsonU.string(courseInfo));
      // The ONLINE channel goes to CourseStartDetailActivity along with the is-paper flag. Any
      // other channel, null included, goes to CourseCheckActivity without that flag.
      if (StringUtils.equals(courseRecommend.getChannel(), "ONLINE")) {
         cbuData.putBoolean("intelligent_course_is_real", courseRecommend.isIs_paper());
         Intent intent = new Intent(activity, CourseStartDetailActivity.class);
         intent.putExtras(cbuData);
         activity.startActivity(intent);
      } else {
         Intent intent = new Intent(activity, CourseCheckActivity.class);
         intent.putExtras(cbuData);
         activity.startActivity(intent);
      }
      // Redraws every row so the learning tag moves to the course just stored.
      notifyDataSetChanged();
   }

   private void onCourseClick(final CourseRecommend courseRecommend) {
      checkAndOpenCourse(courseRecommend);
   }

   @Override
   public void onBindViewHolder(final ItemViewHolder holder, int position) {
      // The cover loads as a square; this dimension in pixels is used for both sides.
      int coverWidth = activity.getResources().getDimensionPixelOffset(R.dimen.d85);
      final CourseRecommend courseRecommend = recommendList.get(position);
      String covers = courseRecommend.getCover();
      // The URL is the server host, a fixed path, the cover name and the session token as the
      // access query. For example, cover "a.png" gives host +
      // "student/publication/data/data/a.png?access=" + token. With an empty cover, no controller
      // is set.
      if (StringUtils.isNotEmpty(covers)) {
         StringBuilder builder = new StringBuilder();
         builder.append(StudentApplication.getServerInfo().getServerHost())
                 .append("student/publication/data/data/")
                 .append(covers)
                 .append("?")
                 .append("access=")
                 .append(StudentApplication.getToken());
         DraweeController ctrl = FrescoImageLoader.buildSizedController(builder.toString(),
                 coverWidth, coverWidth);
         holder.sdvCover.setController(ctrl);
      }
      if (usePaperName) {
         holder.tvTitle.setText(StringUtils.isNotEmpty(courseRecommend.getPaperName()) ? courseRecommend.getPaperName() : courseRecommend.getName());
      } else {
         holder.tvTitle.setText(courseRecommend.getName());
      }
      String type = CourseHelper.getCourseTypeV22(courseRecommend);
      // INVISIBLE rather than GONE keeps the label's space when the course has no type.
      holder.tvLevel.setVisibility(StringUtils.isEmpty(type) ? View.INVISIBLE : View.VISIBLE);
      holder.tvLevel.setText(CourseHelper.getCourseTypeLabel(type, false));
      // A course counts as finished if the server says so or CourseFinishedManager holds its id.
      // An empty id skips the lookup, leaving the server flag alone to decide.
      boolean hasCheckFile = StringUtils.isNotEmpty(courseRecommend.getId()) ? CourseFinishedManager.getInstance().hasKey(courseRecommend.getId()) : false;
      boolean isFinished = courseRecommend.isFinished() || hasCheckFile;
      // Both tags are reset to GONE first because holders are reused; the branches below can only
      // turn them back on.
      holder.tvCompletion.setVisibility(View.GONE);
      holder.ivLearningTag.setVisibility(View.GONE);
      if (isFinished) {
         String mark = courseRecommend.getMark();
         if (StringUtils.isNotEmpty(mark)) {
            // A_PLUS is shown through a string resource; every other mark is shown as its raw
            // text.
            if (StringUtils.equals(mark, "A_PLUS"))
               holder.tvCompletion.setText(activity.getString(R.string.result_a_plus_desc));
            else
               holder.tvCompletion.setText(mark);
            holder.tvCompletion.setVisibility(View.VISIBLE);
            // Only the five listed marks change the background; any other mark keeps whatever
            // background the view already had. The mark is non-empty here, so the switch never
            // receives null.
            switch (mark) {
               case "A_PLUS":
                  holder.tvCompletion.setBackground(activity.getResources().getDrawable(R.drawable.bg_complation_a_plus));
                  break;
               case "A":
                  holder.tvCompletion.setBackground(activity.getResources().getDrawable(R.drawable.bg_complation_a));
                  break;
               case "B":
                  holder.tvCompletion.setBackground(activity.getResources().getDrawable(R.drawable.bg_complation_b));
                  break;
               case "C":
                  holder.tvCompletion.setBackground(activity.getResources().getDrawable(R.drawable.bg_complation_c));
                  break;
               case "D":
                  holder.tvCompletion.setBackground(activity.getResources().getDrawable(R.drawable.bg_complation_d));
                  break;
            }
         }
         // The practice button shows only for a finished course whose notes are flagged and not
         // yet finished.
         if (!courseRecommend.isFinishedNotes() && courseRecommend.isFlagNotes()) {
            holder.tvGoToPractice.setVisibility(View.VISIBLE);
            // throttleFirst keeps the first click in each 500 ms window and drops the rest, so a
            // double tap starts one practice. Going on needs a valid class identity and enabled
            // notifications. Without the identity a buy dialog opens; with notifications off,
            // nothing happens here. Errors go to Logger.
            RxView.clicks(holder.tvGoToPractice)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(x -> {
                       EventTracker.reportCriticalPath("homework_5mcourse", "homework");
                       if (StudentIdentityChecker.instance.hasValidClassSv(null)) {
                          if (ClassTimeUtils.isNotificationEnabled(activity)) {
                             goToPractice(courseRecommend);
                          }
                       } else {
                          MemberUtils.showBuyDialog(activity,
                                  activity.getString(R.string.go_bug_new_identity_title),
                                  activity.getString(R.string.go_bug_new_identity_content),
                                  activity.getString(R.string.cancel), activity.getString(R.string.member_open_go_soon));
                       }
                    }, Logger::reportThrowable);
         } else {
            holder.tvGoToPractice.setVisibility(View.GONE);
         }
      } else {
         holder.tvGoToPractice.setVisibility(View.GONE);
         // Read with a null default, so when nothing is stored no row gets the learning tag.
         String learningCourseId = PreferenceU.getInstance(CommApplication.getAppContext()).getString("current_learning_course" + StudentApplication.getStudentId(), null);
         // A course with pending flagged notes never gets the learning tag, even when it is the
         // stored current course.
         if (!courseRecommend.isFinishedNotes() && courseRecommend.isFlagNotes()) {
            holder.ivLearningTag.setVisibility(View.GONE);
         } else if (StringUtils.equals(courseRecommend.getId(), learningCourseId)) {
            holder.ivLearningTag.setVisibility(View.VISIBLE);
         }
      }
      // A tap on the whole card is throttled to one per second and goes through onCourseClick to
      // checkAndOpenCourse.
      RxView.clicks(holder.rlItem)
              .throttleFirst(1000L, TimeUnit.MILLISECONDS)
              .subscribe(o -> {
                 onCourseClick(courseRecommend);
              }, Logger::reportThrowable);
      String dagang = courseRecommend.getNationalKnowledge();
      String guoji = courseRecommend.getInternationalKnowledge();
      // Each knowledge line hides when its value is empty, but its text is still set with the
      // resource prefix.
      holder.tvDagang.setVisibility(StringUtils.isEmpty(dagang) ? View.GONE : View.VISIBLE);
      holder.tvGuoji.setVisibility(StringUtils.isEmpty(guoji) ? View.GONE : View.VISIBLE);
      holder.tvDagang.setText(activity.getResources().getString(R.string.main_knowledge) + dagang);
      holder.tvGuoji.setText(activity.getResources().getString(R.string.main_international_knowledge) + guoji);
      courseRecommend.getKnowledgePoint();
      // The knowledge block is hidden on every bind; only its number colour still follows
      // isFinished.
      holder.llKnows.setVisibility(View.GONE);
      //知识树状态变换
      holder.tvKnowsNumber.setTextColor(activity.getResources().getColor(isFinished ? R.color.red : R.color.black_222));

      //任一标签可见时显示 vShape
      if (holder.tvCompletion.getVisibility() == View.VISIBLE || holder.rlMedal.getVisibility() == View.VISIBLE ||
              holder.ivLearningTag.getVisibility() == View.VISIBLE) {
         // This check must come after the tag logic above, because it reads the visibilities just
         // set. This method never sets rlMedal's visibility, so whatever state it currently has is
         // what counts.
         holder.vShape.setVisibility(View.VISIBLE);
      } else {
         holder.vShape.setVisibility(View.GONE);
      }
   }

   @Override
   public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
      // so the row's layout params are resolved against it.
      View view = LayoutInflater.from(activity).inflate(R.layout.inc_course_detail, parent, false);
      return new ItemViewHolder(view);
   }

   /**
    * Opens CourseCheckActivity in practice mode through the three course_go_to_practice flags.
    * Unlike openCourseDetail, an ONLINE course takes the paper name with no fallback to the name,
    * and the cover is always the course cover. The check also carries the type but no
    * last-modified time.
    */
   private void goToPractice(CourseRecommend courseRecommend) {
      EventTracker.reportDebug("自主学习 学校作业点击封面去练习按钮");

      Intent intent = new Intent(activity, CourseCheckActivity.class);
      Bundle cbuData = new Bundle();
      CourseInfo courseInfo = new CourseInfo();
      String type = CourseHelper.getCourseTypeDisplay(courseRecommend);
      String courseId = courseRecommend.getId();
      courseInfo.setCourseID(courseId);
      //线上作业使用试卷名称
      if (StringUtils.equals(courseRecommend.getChannel(), "ONLINE")) {
         courseInfo.setName(courseRecommend.getPaperName());
         cbuData.putBoolean("intelligent_course_is_real", courseRecommend.isIs_paper());
      } else {
         courseInfo.setName(courseRecommend.getName());
      }
      courseInfo.setCover(courseRecommend.getCover());
      courseInfo.setPrice(courseRecommend.getPrice());
      courseInfo.setFrom("teacher_recommended");
      courseInfo.setType(type);
      courseInfo.setPaperType(courseRecommend.getPaperType());

      cbuData.putString("INFO", GsonU.string(courseInfo));
      CourseCheck check = new CourseCheck();
      check.setCourseID(courseId);
      check.setType(type);
      // needsUpdate runs only after the id and type are set on the check.
      check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));
      cbuData.putBoolean("course_go_to_practice", true);
      cbuData.putBoolean("course_go_to_practice_to_connect", false);
      cbuData.putBoolean("course_go_to_practice_still_no_study", true);
      cbuData.putString("CHECK", GsonU.string(check));
      intent.putExtras(cbuData);
      activity.startActivity(intent);
   }

   /**
    * Opens the detail at once when StudentIdentityChecker allows this course from the
    * teacher_recommended source. Otherwise LessonReceiver runs with a RecommendCourseCallback that
    * holds this adapter and the course.
    */
   public void checkAndOpenCourse(final CourseRecommend courseRecommend) {
      if (StudentIdentityChecker.instance.canOpenCourse(courseRecommend,
              "teacher_recommended")) {
         openCourseDetail(courseRecommend);
      } else {
         RecommendCourseCallback callback = new RecommendCourseCallback(this, courseRecommend);
         // The cast needs activity to be a BaseActivity, or a ClassCastException is thrown.
         new LessonReceiver().receiveLesson((BaseActivity) activity, callback);
      }
   }

   /**
    * ButterKnife.bind fills these fields through
    * TeacherRecommendCourseAdapter$ItemViewHolder_ViewBinding, which assigns them directly, so
    * they cannot be private.
    */
   static class ItemViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.tv_new)
      public TextView tvNew;
      @BindView(R.id.v_catalog)
      public View vCatalog;
      @BindView(R.id.iv_medal_left)
      public SimpleDraweeView ivMedalLeft;
      @BindView(R.id.iv_medal_center)
      public SimpleDraweeView ivMedalCenter;
      @BindView(R.id.iv_medal_right)
      public SimpleDraweeView ivMedalRight;
      @BindView(R.id.tv_go_to_practice)
      public TextView tvGoToPractice;

      @BindView(R.id.tv_completion)
      public TextView tvCompletion;
      @BindView(R.id.tv_title)
      public TextView tvTitle;
      @BindView(R.id.tv_dagang)
      public TextView tvDagang;
      @BindView(R.id.tv_guoji)
      public TextView tvGuoji;
      @BindView(R.id.iv_cover)
      public SimpleDraweeView sdvCover;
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
      @BindView(R.id.iv_learning_tag)
      public ImageView ivLearningTag;
      @BindView(R.id.ll_knows)
      public LinearLayout llKnows;
      @BindView(R.id.v_shape)
      public View vShape;

      public ItemViewHolder(View itemView) {
         super(itemView);
         // Every bound id must exist in the inflated row, or bind throws.
         ButterKnife.bind(this, itemView);
      }
   }

   @Override
   public int getItemCount() {
      // Returns 0 for an empty list, and the list size otherwise.
      return ListU.isEmpty(recommendList) ? 0 : recommendList.size();
   }

   /**
    * Appends after the existing rows and redraws all of them. courses must not be null, because
    * ArrayList.addAll throws on null.
    */
   public void addCourses(List<CourseRecommend> courses) {
      recommendList.addAll(courses);
      notifyDataSetChanged();
   }

   /**
    * Updates the first row whose id matches: finished, mark, and finishedNotes, which changes only
    * for courses flagged for notes. That row is then redrawn with the course as payload. If every
    * course is finished, TeacherRecommendCoursesFinishedEvent is posted. An empty list counts as all finished and
    * also posts it.
    */
   public void onHomeworkReceived(String id, String mark, boolean isFinishedNotes) {
      // These defaults apply when no id matches: row 0 is then redrawn with an empty
      // CourseRecommend as the payload.
      CourseRecommend course = new CourseRecommend();
      int index = 0;
      for (int i = 0; i < recommendList.size(); i++) {
         CourseRecommend cur = recommendList.get(i);
         if (StringUtils.equals(id, cur.getId())) {
            index = i;
            cur.setFinished(true);
            cur.setMark(mark);
            if (cur.isFlagNotes()) {
               cur.setFinishedNotes(isFinishedNotes);
            }
            course = cur;
            break;
         }
      }
      EventTracker.reportDebug("自主学习  学校作业接收结果页面数据，刷新的课程是 " + course);
      // RecyclerView's payload variant of onBindViewHolder falls back to the two-argument one,
      // which is the only one overridden here, so the row is rebound in full.
      notifyItemChanged(index, course);
      boolean allCoursesFinished = true;
      // Scans every row with no early exit; a single unfinished course keeps the flag false. Only
      // the server finished flag counts here, not CourseFinishedManager.
      for (CourseRecommend courseRecommend : recommendList) {
         if (!courseRecommend.isFinished()) {
            allCoursesFinished = false;
         }
      }
      EventTracker.reportDebug("自主学习  学校作业接收结果页面数据，班级日期作业右上角是否有小绿旗" + allCoursesFinished);

      if (allCoursesFinished) {
         // Posted on the Otto bus each time this runs with every course finished, so repeated
         // results post it again.
         OttoManager.getInstance().post(new TeacherRecommendCoursesFinishedEvent());
      }
   }
}
