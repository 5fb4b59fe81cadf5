/*
 * Finds each required child view of the course-learning screen by resource id and stores it in the
 * matching field of the target activity, then clears those fields again in unbind. The
 * one-argument constructor passes the window's decor view to the two-argument one, which does
 * every lookup in a fixed order. Every lookup is required: a missing id or a view of the wrong
 * class makes ButterKnife throw IllegalStateException naming the field, and fields assigned before
 * the failure stay set. unbind nulls the stored target first and then each field, so a second call
 * throws instead of clearing again.
 */
package com.alvodex.stu.ui.activity.brivoVio;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.floatButton.DragFloatingViewRaiseHand;
import com.alvodex.stu.views.floatButton.DragFloatingViewTeacherVoice;
import com.alvodex.stu.views.viewpager.MultifunctionalOutViewPager;

public class CourseLearnDataBrivoVioActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it, and unbind sets it back to
   * null, which unbind then treats as its already-cleared marker.
   */
  public CourseLearnDataBrivoVioActivity target;

  @UiThread
  public CourseLearnDataBrivoVioActivity_ViewBinding(CourseLearnDataBrivoVioActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set before this runs; otherwise the first lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any view tree that holds these ids and must run on the UI thread. The target is
   * stored before the lookups, so if one of them throws partway through, the fields assigned so
   * far remain on the activity.
   */
  @UiThread
  public CourseLearnDataBrivoVioActivity_ViewBinding(CourseLearnDataBrivoVioActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and checks the view against the given class. The quoted
    // text only feeds the error message: a missing rl_root, for example, throws with text naming
    // field 'rlRoot'.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.llShowWait = Utils.findRequiredViewAsType(source, R.id.llShowWait, "field 'llShowWait'", LinearLayout.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvCourseEnglishName = Utils.findRequiredViewAsType(source, R.id.tv_course_english_name, "field 'tvCourseEnglishName'", TextView.class);
    target.tvCourseKnowledge = Utils.findRequiredViewAsType(source, R.id.tvCourseKnowledge, "field 'tvCourseKnowledge'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rvStudent, "field 'rvStudent'", RecyclerView.class);
    target.llShowContent = Utils.findRequiredViewAsType(source, R.id.llShowContent, "field 'llShowContent'", LinearLayout.class);
    // The view under viewpager must be this custom pager class or a subclass of it; a plain
    // framework ViewPager there fails the cast check.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultifunctionalOutViewPager.class);
    target.llShowNotice = Utils.findRequiredViewAsType(source, R.id.ll_show_notice, "field 'llShowNotice'", LinearLayout.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    // Both floating views are custom classes, so the layout must declare exactly these types under
    // view_raise_hand and view_teacher_voice.
    target.viewRaiseHand = Utils.findRequiredViewAsType(source, R.id.view_raise_hand, "field 'viewRaiseHand'", DragFloatingViewRaiseHand.class);
    target.viewTeacherVoice = Utils.findRequiredViewAsType(source, R.id.view_teacher_voice, "field 'viewTeacherVoice'", DragFloatingViewTeacherVoice.class);
    target.llShowRank = Utils.findRequiredViewAsType(source, R.id.llShowRank, "field 'llShowRank'", LinearLayout.class);
    target.llShowNoRank = Utils.findRequiredViewAsType(source, R.id.llShowNoRank, "field 'llShowNoRank'", LinearLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", FrameLayout.class);
    // These two use the untyped lookup, so any View under vBgStudent and vBgTeacher is accepted,
    // and only a missing id throws.
    target.vBgStudent = Utils.findRequiredView(source, R.id.vBgStudent, "field 'vBgStudent'");
    target.vBgTeacher = Utils.findRequiredView(source, R.id.vBgTeacher, "field 'vBgTeacher'");
    target.rlCourseContent = Utils.findRequiredViewAsType(source, R.id.rlCourseContent, "field 'rlCourseContent'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llKnowledge = Utils.findRequiredViewAsType(source, R.id.llKnowledge, "field 'llKnowledge'", LinearLayout.class);
    target.tvKnowledgeCount = Utils.findRequiredViewAsType(source, R.id.tvKnowledgeCount, "field 'tvKnowledgeCount'", TextView.class);
    target.rcvKnowledge = Utils.findRequiredViewAsType(source, R.id.rcvKnowledge, "field 'rcvKnowledge'", RecyclerView.class);
    target.llPhrase = Utils.findRequiredViewAsType(source, R.id.llPhrase, "field 'llPhrase'", LinearLayout.class);
    target.tvPhraseCount = Utils.findRequiredViewAsType(source, R.id.tvPhraseCount, "field 'tvPhraseCount'", TextView.class);
    target.rcvPhrase = Utils.findRequiredViewAsType(source, R.id.rcvPhrase, "field 'rcvPhrase'", RecyclerView.class);
    target.llWords = Utils.findRequiredViewAsType(source, R.id.llWords, "field 'llWords'", LinearLayout.class);
    target.tvWordsCount = Utils.findRequiredViewAsType(source, R.id.tvWordsCount, "field 'tvWordsCount'", TextView.class);
    target.rcvWords = Utils.findRequiredViewAsType(source, R.id.rcvWords, "field 'rcvWords'", RecyclerView.class);
    target.rvStudentSpeak = Utils.findRequiredViewAsType(source, R.id.rvStudentSpeak, "field 'rvStudentSpeak'", RecyclerView.class);
    target.flRoomView = Utils.findRequiredViewAsType(source, R.id.flRoomView, "field 'flRoomView'", FrameLayout.class);
    target.rlFlower = Utils.findRequiredViewAsType(source, R.id.rlFlower, "field 'rlFlower'", RelativeLayout.class);
    target.tvFlowerName = Utils.findRequiredViewAsType(source, R.id.tvFlowerName, "field 'tvFlowerName'", TextView.class);
    target.llSendFlower = Utils.findRequiredViewAsType(source, R.id.llSendFlower, "field 'llSendFlower'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLearnDataBrivoVioActivity target = this.target;
    // Copying to a local and nulling the field before clearing the views makes a repeat call fail
    // here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's fields read as null, so any activity code that runs after unbind
    // must not use them without a check.
    target.rlRoot = null;
    target.rlHeader = null;
    target.llShowWait = null;
    target.ivCourse = null;
    target.tvCourseEnglishName = null;
    target.tvCourseKnowledge = null;
    target.tvClass = null;
    target.rvStudent = null;
    target.llShowContent = null;
    target.viewpager = null;
    target.llShowNotice = null;
    target.ivNotice = null;
    target.viewRaiseHand = null;
    target.viewTeacherVoice = null;
    target.llShowRank = null;
    target.llShowNoRank = null;
    target.rlContainer = null;
    target.vBgStudent = null;
    target.vBgTeacher = null;
    target.rlCourseContent = null;
    target.ivCover = null;
    target.tvCourseName = null;
    target.svContent = null;
    target.swipeRefreshLayout = null;
    target.llKnowledge = null;
    target.tvKnowledgeCount = null;
    target.rcvKnowledge = null;
    target.llPhrase = null;
    target.tvPhraseCount = null;
    target.rcvPhrase = null;
    target.llWords = null;
    target.tvWordsCount = null;
    target.rcvWords = null;
    target.rvStudentSpeak = null;
    target.flRoomView = null;
    target.rlFlower = null;
    target.tvFlowerName = null;
    // The clearing list matches the constructor's list one for one; a field added to one side must
    // be added to the other, or it keeps its view after unbind.
    target.llSendFlower = null;
  }
}
