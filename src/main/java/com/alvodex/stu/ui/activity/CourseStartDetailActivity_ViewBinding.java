/*
 * Connects a course-detail activity to the widgets in its layout and later lets go of them.
 * Building a binding looks up each view by resource id, checks its type and stores it straight
 * into a field of the activity. Calling unbind clears the binding's own reference first and then
 * sets each of those activity fields back to null. The two steps run in that order once per
 * binding, and both are meant for the UI thread.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.floatButton.DragFloatingViewActionButton;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Works as an Unbinder, so the owner can hold it and call unbind when the views should no longer
 * be used.
 */
public class CourseStartDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the second constructor and cleared by unbind. A null value here is what makes a second
   * unbind call fail.
   */
  public CourseStartDetailActivity target;

  /**
   * The window's decor view is the root of the whole window, so this form only works after the
   * activity's layout has been set. Otherwise the first required lookup fails.
   */
  @UiThread
  public CourseStartDetailActivity_ViewBinding(CourseStartDetailActivity target) {
    // Hands off to the two-argument constructor, so both forms do the same binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view named below must exist under source with a compatible type. Views outside that tree
   * are not found.
   */
  @UiThread
  public CourseStartDetailActivity_ViewBinding(CourseStartDetailActivity target, View source) {
    // The target is stored before any lookup. If a lookup later throws, unbind can still clear the
    // fields that were already assigned.
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. If the view is
    // missing or of another type, it throws, and the quoted text names the field in the message.
    // Lookups run top to bottom, so after a failure only the earlier fields hold views.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    // The course name and cover view are plain TextView and ImageView lookups. Any subclass in the
    // layout also satisfies the cast.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvKnowledgeCount = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_count, "field 'tvKnowledgeCount'", TextView.class);
    // Each list section (points, phrases, words) binds a CardView, an EasyRecyclerView and a scan
    // TextView. Their ids use the field names exactly, unlike the snake_case ids next to them.
    target.mCvPoints = Utils.findRequiredViewAsType(source, R.id.mCvPoints, "field 'mCvPoints'", CardView.class);
    target.mRvPoints = Utils.findRequiredViewAsType(source, R.id.mRvPoints, "field 'mRvPoints'", EasyRecyclerView.class);
    target.mTvPointsScan = Utils.findRequiredViewAsType(source, R.id.mTvPointsScan, "field 'mTvPointsScan'", TextView.class);
    target.llKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_point, "field 'llKnowledgePoint'", LinearLayout.class);
    // The phrase group follows the same shape as the points group, with a count text, a list, a
    // scan text, a card and a container.
    target.tvPhraseCount = Utils.findRequiredViewAsType(source, R.id.tv_phrase_count, "field 'tvPhraseCount'", TextView.class);
    target.mRvPhrase = Utils.findRequiredViewAsType(source, R.id.mRvPhrase, "field 'mRvPhrase'", EasyRecyclerView.class);
    target.mTvPhraseScan = Utils.findRequiredViewAsType(source, R.id.mTvPhraseScan, "field 'mTvPhraseScan'", TextView.class);
    target.mCvPhrase = Utils.findRequiredViewAsType(source, R.id.mCvPhrase, "field 'mCvPhrase'", CardView.class);
    target.llPhrase = Utils.findRequiredViewAsType(source, R.id.ll_phrase, "field 'llPhrase'", LinearLayout.class);
    // The word group repeats that shape once more, so changing one group's layout usually means
    // matching edits in the other groups.
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.mRvWord = Utils.findRequiredViewAsType(source, R.id.mRvWord, "field 'mRvWord'", EasyRecyclerView.class);
    target.mTvWordScan = Utils.findRequiredViewAsType(source, R.id.mTvWordScan, "field 'mTvWordScan'", TextView.class);
    target.mCvWord = Utils.findRequiredViewAsType(source, R.id.mCvWord, "field 'mCvWord'", CardView.class);
    target.llWord = Utils.findRequiredViewAsType(source, R.id.ll_word, "field 'llWord'", LinearLayout.class);
    // This button is distinct from btnStartLearnFinish below. Each has its own id, and both must
    // exist in the same layout.
    target.btnStartLearn = Utils.findRequiredViewAsType(source, R.id.btn_start_learn, "field 'btnStartLearn'", Button.class);
    // The header views are all required here, including both the right-hand ImageButton and the
    // right-hand Button. A layout without one of them fails to bind.
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    // Binding fails if the view at tab_view is not a TabLayout from the support design library.
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", TabLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    // From here on, the not-finished and finished blocks are each bound at once. Both must be
    // present in the layout, whatever state the activity later shows.
    target.llNotFinish = Utils.findRequiredViewAsType(source, R.id.ll_not_finish, "field 'llNotFinish'", LinearLayout.class);
    target.mTvKnowledgeFinish = Utils.findRequiredViewAsType(source, R.id.mTvKnowledgeFinish, "field 'mTvKnowledgeFinish'", TextView.class);
    // The progress bars must be the app's own RoundCornerProgressBar type. A stock ProgressBar at
    // these ids fails the cast.
    target.mPbListen = Utils.findRequiredViewAsType(source, R.id.mPbListen, "field 'mPbListen'", RoundCornerProgressBar.class);
    target.mTvListenResult = Utils.findRequiredViewAsType(source, R.id.mTvListenResult, "field 'mTvListenResult'", TextView.class);
    target.mPbWrite = Utils.findRequiredViewAsType(source, R.id.mPbWrite, "field 'mPbWrite'", RoundCornerProgressBar.class);
    target.mTvWriteResult = Utils.findRequiredViewAsType(source, R.id.mTvWriteResult, "field 'mTvWriteResult'", TextView.class);
    target.mRlWrite = Utils.findRequiredViewAsType(source, R.id.mRlWrite, "field 'mRlWrite'", RelativeLayout.class);
    // mPbFNUse is bound as a RoundCornerProgressBar, like mPbListen and mPbWrite, and sits with
    // the text views and the mRlFN container that follow.
    target.mPbFNUse = Utils.findRequiredViewAsType(source, R.id.mPbFNUse, "field 'mPbFNUse'", RoundCornerProgressBar.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.mTvFinish, "field 'mTvFinish'", TextView.class);
    target.mTvUse = Utils.findRequiredViewAsType(source, R.id.mTvUse, "field 'mTvUse'", TextView.class);
    target.mTvControl = Utils.findRequiredViewAsType(source, R.id.mTvControl, "field 'mTvControl'", TextView.class);
    target.mRlFN = Utils.findRequiredViewAsType(source, R.id.mRlFN, "field 'mRlFN'", RelativeLayout.class);
    // The finished-points card and its container are separate ids from the not-finished points
    // views above.
    target.mCvPointFinish = Utils.findRequiredViewAsType(source, R.id.mCvPointFinish, "field 'mCvPointFinish'", CardView.class);
    target.llKnowledgePointFinish = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_point_finish, "field 'llKnowledgePointFinish'", LinearLayout.class);
    // The question and composition areas each bind a count text, a RelativeLayout and LinearLayout
    // containers.
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    target.llQuestionWrong = Utils.findRequiredViewAsType(source, R.id.ll_question_wrong, "field 'llQuestionWrong'", LinearLayout.class);
    // Composition binds a container and a separate content container. Both are required.
    target.tvCompositionCount = Utils.findRequiredViewAsType(source, R.id.tv_composition_count, "field 'tvCompositionCount'", TextView.class);
    target.rlComposition = Utils.findRequiredViewAsType(source, R.id.rl_composition, "field 'rlComposition'", RelativeLayout.class);
    target.llComposition = Utils.findRequiredViewAsType(source, R.id.ll_composition, "field 'llComposition'", LinearLayout.class);
    target.llCompositionContent = Utils.findRequiredViewAsType(source, R.id.ll_composition_content, "field 'llCompositionContent'", LinearLayout.class);
    // Two scan texts and the all/one containers bind side by side. Their content containers come
    // in a different order from the containers, which does not matter because each lookup stands
    // alone.
    target.mTvQuestionAllScan = Utils.findRequiredViewAsType(source, R.id.mTvQuestionAllScan, "field 'mTvQuestionAllScan'", TextView.class);
    target.mTvQuestionOneScan = Utils.findRequiredViewAsType(source, R.id.mTvQuestionOneScan, "field 'mTvQuestionOneScan'", TextView.class);
    target.mCvQuestion = Utils.findRequiredViewAsType(source, R.id.mCvQuestion, "field 'mCvQuestion'", CardView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.llQuestionAll = Utils.findRequiredViewAsType(source, R.id.ll_question_all, "field 'llQuestionAll'", LinearLayout.class);
    target.llQuestionOne = Utils.findRequiredViewAsType(source, R.id.ll_question_one, "field 'llQuestionOne'", LinearLayout.class);
    target.llQuestionContentOne = Utils.findRequiredViewAsType(source, R.id.ll_question_content_one, "field 'llQuestionContentOne'", LinearLayout.class);
    target.llQuestionContent = Utils.findRequiredViewAsType(source, R.id.ll_question_content, "field 'llQuestionContent'", LinearLayout.class);
    // The finished phrase group repeats the not-finished phrase shape with its own ids.
    target.tvPhraseFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_phrase_finish_count, "field 'tvPhraseFinishCount'", TextView.class);
    target.mRvPhraseFinish = Utils.findRequiredViewAsType(source, R.id.mRvPhraseFinish, "field 'mRvPhraseFinish'", EasyRecyclerView.class);
    target.mTvPhraseFinishScan = Utils.findRequiredViewAsType(source, R.id.mTvPhraseFinishScan, "field 'mTvPhraseFinishScan'", TextView.class);
    target.mCvPhraseFinish = Utils.findRequiredViewAsType(source, R.id.mCvPhraseFinish, "field 'mCvPhraseFinish'", CardView.class);
    target.llPhraseFinish = Utils.findRequiredViewAsType(source, R.id.ll_phrase_finish, "field 'llPhraseFinish'", LinearLayout.class);
    // The finished word group repeats the same shape again.
    target.tvWordFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_word_finish_count, "field 'tvWordFinishCount'", TextView.class);
    target.mRvWordFinish = Utils.findRequiredViewAsType(source, R.id.mRvWordFinish, "field 'mRvWordFinish'", EasyRecyclerView.class);
    target.mTvWordFinishScan = Utils.findRequiredViewAsType(source, R.id.mTvWordFinishScan, "field 'mTvWordFinishScan'", TextView.class);
    target.mCvWordFinish = Utils.findRequiredViewAsType(source, R.id.mCvWordFinish, "field 'mCvWordFinish'", CardView.class);
    target.llWordFinish = Utils.findRequiredViewAsType(source, R.id.ll_word_finish, "field 'llWordFinish'", LinearLayout.class);
    // llFinish sits alongside the finished groups above, and llFinishBottom holds its own
    // finish-side buttons.
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    target.btnStartLearnFinish = Utils.findRequiredViewAsType(source, R.id.btn_start_learn_finish, "field 'btnStartLearnFinish'", Button.class);
    target.btnStartTutorClass = Utils.findRequiredViewAsType(source, R.id.btn_start_tutor_class, "field 'btnStartTutorClass'", Button.class);
    target.llFinishBottom = Utils.findRequiredViewAsType(source, R.id.ll_finish_bottom, "field 'llFinishBottom'", LinearLayout.class);
    // The floating button must be the app's DragFloatingViewActionButton type.
    target.fabTakePic = Utils.findRequiredViewAsType(source, R.id.fab_take_pic, "field 'fabTakePic'", DragFloatingViewActionButton.class);
    // The scroll view and refresh layout are bound last. If any earlier lookup throws, these stay
    // unassigned.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so it can be cleared right away while the copy is still
    // used for the field resets.
    CourseStartDetailActivity target = this.target;
    // A second unbind call, or one after the reference was cleared, ends here with an exception
    // instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means the binding no longer holds the activity, even though the resets
    // below still run through the local copy.
    this.target = null;

    // Each field bound in the constructor is reset here, in the same order. After this, any
    // activity code that reads these fields gets null. A field added to the constructor needs a
    // matching line here.
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.tvCourseName = null;
    target.ivCover = null;
    target.tvKnowledgeCount = null;
    target.mCvPoints = null;
    target.mRvPoints = null;
    target.mTvPointsScan = null;
    target.llKnowledgePoint = null;
    target.tvPhraseCount = null;
    target.mRvPhrase = null;
    target.mTvPhraseScan = null;
    target.mCvPhrase = null;
    target.llPhrase = null;
    target.tvWordCount = null;
    target.mRvWord = null;
    target.mTvWordScan = null;
    target.mCvWord = null;
    target.llWord = null;
    target.btnStartLearn = null;
    target.tvHeaderLeft = null;
    target.ibHeaderRight = null;
    target.btnHeaderRight = null;
    target.tvHeaderRight = null;
    target.ivLine = null;
    target.tabView = null;
    target.rlHeader = null;
    target.llNotFinish = null;
    target.mTvKnowledgeFinish = null;
    target.mPbListen = null;
    target.mTvListenResult = null;
    target.mPbWrite = null;
    target.mTvWriteResult = null;
    target.mRlWrite = null;
    target.mPbFNUse = null;
    target.mTvFinish = null;
    target.mTvUse = null;
    target.mTvControl = null;
    target.mRlFN = null;
    target.mCvPointFinish = null;
    target.llKnowledgePointFinish = null;
    target.tvQuestionCount = null;
    target.rlQuestion = null;
    target.llQuestionWrong = null;
    target.tvCompositionCount = null;
    target.rlComposition = null;
    target.llComposition = null;
    target.llCompositionContent = null;
    target.mTvQuestionAllScan = null;
    target.mTvQuestionOneScan = null;
    target.mCvQuestion = null;
    target.llQuestion = null;
    target.llQuestionAll = null;
    target.llQuestionOne = null;
    target.llQuestionContentOne = null;
    target.llQuestionContent = null;
    target.tvPhraseFinishCount = null;
    target.mRvPhraseFinish = null;
    target.mTvPhraseFinishScan = null;
    target.mCvPhraseFinish = null;
    target.llPhraseFinish = null;
    target.tvWordFinishCount = null;
    target.mRvWordFinish = null;
    target.mTvWordFinishScan = null;
    target.mCvWordFinish = null;
    target.llWordFinish = null;
    target.llFinish = null;
    target.btnStartLearnFinish = null;
    target.btnStartTutorClass = null;
    target.llFinishBottom = null;
    // The floating button is released like the others, so activity code must not read it after
    // unbind.
    target.fabTakePic = null;
    target.svContent = null;
    // This is the last reset. Once it runs, none of the fields bound in the constructor still
    // points to a view.
    target.swipeRefreshLayout = null;
  }
}
