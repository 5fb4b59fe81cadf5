/*
 * Binds the views of the learning-result screen into fields of the target activity by resource id,
 * and clears them again in unbind. Construction and unbinding follow one contract: lookups run in
 * a fixed order from the decor view or a given root, each lookup is required and checked against
 * its type, and unbind nulls the target first so it can succeed only once. The layout has two
 * parallel groups of knowledge, phrase and word sections, fields ending in Finish and their
 * counterparts without that suffix. It also has a question and composition block and a result card
 * with three circular progress views. All of these are looked up together in a single pass.
 */
package com.alvodex.stu.ui.activity.brivoVio;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.ProgressBarCircleView;
import com.alvodex.stu.views.floatButton.DragFloatingViewActionButton;
import com.alvodex.stu.views.floatButton.DragFloatingViewRaiseHand;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.ljg.ratingbar.RatingBar;

import www.linwg.org.lib.LCardView;

public class LearnResultMicroOnlineBrivoVioActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  public LearnResultMicroOnlineBrivoVioActivity target;

  @UiThread
  public LearnResultMicroOnlineBrivoVioActivity_ViewBinding(LearnResultMicroOnlineBrivoVioActivity target) {
    // The decor view is searched, so setContentView must already have run, or the first lookup,
    // rayHeader, fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnResultMicroOnlineBrivoVioActivity_ViewBinding(LearnResultMicroOnlineBrivoVioActivity target, View source) {
    // The target is assigned before any lookup, so an exception partway through leaves the earlier
    // fields filled.
    this.target = target;

    // rayHeader and rl_header are two separate ids, both checked as RelativeLayout; the quoted
    // field name is used only in the error text.
    target.rayHeader = Utils.findRequiredViewAsType(source, R.id.rayHeader, "field 'rayHeader'", RelativeLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // The unsuffixed count comes from tv_knowledge_count, while tvKnowledgeCountFinish below reads
    // the separate id tvKnowledgeCount. Both are TextViews, so swapping the ids would bind the
    // wrong view with no error.
    target.tvKnowledgeCount = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_count, "field 'tvKnowledgeCount'", TextView.class);
    // LCardView and EasyRecyclerView are library classes, so the views under these ids must be
    // instances of them or the cast check throws naming the field.
    target.mCvPoints = Utils.findRequiredViewAsType(source, R.id.mCvPoints, "field 'mCvPoints'", LCardView.class);
    target.mRvPoints = Utils.findRequiredViewAsType(source, R.id.mRvPoints, "field 'mRvPoints'", EasyRecyclerView.class);
    target.llKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_point, "field 'llKnowledgePoint'", LinearLayout.class);
    target.tvPhraseCount = Utils.findRequiredViewAsType(source, R.id.tv_phrase_count, "field 'tvPhraseCount'", TextView.class);
    target.mRvPhrase = Utils.findRequiredViewAsType(source, R.id.mRvPhrase, "field 'mRvPhrase'", EasyRecyclerView.class);
    target.mCvPhrase = Utils.findRequiredViewAsType(source, R.id.mCvPhrase, "field 'mCvPhrase'", LCardView.class);
    target.llPhrase = Utils.findRequiredViewAsType(source, R.id.ll_phrase, "field 'llPhrase'", LinearLayout.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.mRvWord = Utils.findRequiredViewAsType(source, R.id.mRvWord, "field 'mRvWord'", EasyRecyclerView.class);
    target.mCvWord = Utils.findRequiredViewAsType(source, R.id.mCvWord, "field 'mCvWord'", LCardView.class);
    target.llWord = Utils.findRequiredViewAsType(source, R.id.ll_word, "field 'llWord'", LinearLayout.class);
    // ll_not_finish and ll_finish, below, are the containers of the two parallel groups; each
    // group's views are bound whether or not its container is shown.
    target.llNotFinish = Utils.findRequiredViewAsType(source, R.id.ll_not_finish, "field 'llNotFinish'", LinearLayout.class);
    target.llKnowledge = Utils.findRequiredViewAsType(source, R.id.llKnowledge, "field 'llKnowledge'", LinearLayout.class);
    // RatingBar here is the imported library class, not android.widget.RatingBar, so a framework
    // rating bar under mRatingBar would fail the cast.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
    // The field name and the id differ here. A failure message names field
    // 'tvKnowledgeCountFinish', so search the layout for the id tvKnowledgeCount, not for the
    // field name.
    target.tvKnowledgeCountFinish = Utils.findRequiredViewAsType(source, R.id.tvKnowledgeCount, "field 'tvKnowledgeCountFinish'", TextView.class);
    // Unlike the other lists on this screen, this one is a plain RecyclerView; declaring it as
    // EasyRecyclerView in the layout still passes the check only if that class extends
    // RecyclerView.
    target.rcvKnowledge = Utils.findRequiredViewAsType(source, R.id.rcvKnowledge, "field 'rcvKnowledge'", RecyclerView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    target.llQuestionWrong = Utils.findRequiredViewAsType(source, R.id.ll_question_wrong, "field 'llQuestionWrong'", LinearLayout.class);
    target.tvCompositionCount = Utils.findRequiredViewAsType(source, R.id.tv_composition_count, "field 'tvCompositionCount'", TextView.class);
    target.rlComposition = Utils.findRequiredViewAsType(source, R.id.rl_composition, "field 'rlComposition'", RelativeLayout.class);
    target.llComposition = Utils.findRequiredViewAsType(source, R.id.ll_composition, "field 'llComposition'", LinearLayout.class);
    target.llCompositionContent = Utils.findRequiredViewAsType(source, R.id.ll_composition_content, "field 'llCompositionContent'", LinearLayout.class);
    // The question card and its containers are all required, including both content holders
    // llQuestionContentOne and llQuestionContent, so the layout must define every one of them.
    target.mCvQuestion = Utils.findRequiredViewAsType(source, R.id.mCvQuestion, "field 'mCvQuestion'", LCardView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.llQuestionAll = Utils.findRequiredViewAsType(source, R.id.ll_question_all, "field 'llQuestionAll'", LinearLayout.class);
    target.llQuestionOne = Utils.findRequiredViewAsType(source, R.id.ll_question_one, "field 'llQuestionOne'", LinearLayout.class);
    target.llQuestionContentOne = Utils.findRequiredViewAsType(source, R.id.ll_question_content_one, "field 'llQuestionContentOne'", LinearLayout.class);
    target.llQuestionContent = Utils.findRequiredViewAsType(source, R.id.ll_question_content, "field 'llQuestionContent'", LinearLayout.class);
    // The finish group repeats the phrase and word sections with ids of its own. Each id must be
    // unique in the tree, because a duplicated id would make both fields bind the first match
    // found.
    target.tvPhraseFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_phrase_finish_count, "field 'tvPhraseFinishCount'", TextView.class);
    target.mRvPhraseFinish = Utils.findRequiredViewAsType(source, R.id.mRvPhraseFinish, "field 'mRvPhraseFinish'", EasyRecyclerView.class);
    target.mCvPhraseFinish = Utils.findRequiredViewAsType(source, R.id.mCvPhraseFinish, "field 'mCvPhraseFinish'", LCardView.class);
    target.llPhraseFinish = Utils.findRequiredViewAsType(source, R.id.ll_phrase_finish, "field 'llPhraseFinish'", LinearLayout.class);
    target.tvWordFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_word_finish_count, "field 'tvWordFinishCount'", TextView.class);
    target.mRvWordFinish = Utils.findRequiredViewAsType(source, R.id.mRvWordFinish, "field 'mRvWordFinish'", EasyRecyclerView.class);
    target.mCvWordFinish = Utils.findRequiredViewAsType(source, R.id.mCvWordFinish, "field 'mCvWordFinish'", LCardView.class);
    target.llWordFinish = Utils.findRequiredViewAsType(source, R.id.ll_word_finish, "field 'llWordFinish'", LinearLayout.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.llResult, "field 'llResult'", LinearLayout.class);
    target.lcvResult = Utils.findRequiredViewAsType(source, R.id.lcvResult, "field 'lcvResult'", LCardView.class);
    // A second rating bar of the library class, separate from mRatingBar above, sits on the result
    // card.
    target.mRatingBarResult = Utils.findRequiredViewAsType(source, R.id.mRatingBarResult, "field 'mRatingBarResult'", RatingBar.class);
    // Three RelativeLayouts are bound in turn with ProgressBarCircleViews: rlOneC before
    // pbcvSpeak, rlTwoC before pbcvWrite, rlThreeC before pbcvPractice.
    target.rlOneC = Utils.findRequiredViewAsType(source, R.id.rlOneC, "field 'rlOneC'", RelativeLayout.class);
    target.pbcvSpeak = Utils.findRequiredViewAsType(source, R.id.pbcvSpeak, "field 'pbcvSpeak'", ProgressBarCircleView.class);
    target.rlTwoC = Utils.findRequiredViewAsType(source, R.id.rlTwoC, "field 'rlTwoC'", RelativeLayout.class);
    target.pbcvWrite = Utils.findRequiredViewAsType(source, R.id.pbcvWrite, "field 'pbcvWrite'", ProgressBarCircleView.class);
    target.rlThreeC = Utils.findRequiredViewAsType(source, R.id.rlThreeC, "field 'rlThreeC'", RelativeLayout.class);
    target.pbcvPractice = Utils.findRequiredViewAsType(source, R.id.pbcvPractice, "field 'pbcvPractice'", ProgressBarCircleView.class);
    // Only the button references are stored; no click listeners are attached in this class.
    target.btnStartLearnFinish = Utils.findRequiredViewAsType(source, R.id.btnStartLearnFinish, "field 'btnStartLearnFinish'", Button.class);
    target.btnStartTutorClass = Utils.findRequiredViewAsType(source, R.id.btnStartTutorClass, "field 'btnStartTutorClass'", Button.class);
    target.llFinishBottom = Utils.findRequiredViewAsType(source, R.id.llFinishBottom, "field 'llFinishBottom'", LinearLayout.class);
    // Both floating views are custom classes and must appear in the layout with exactly these
    // types under fab_take_pic and view_raise_hand.
    target.fabTakePic = Utils.findRequiredViewAsType(source, R.id.fab_take_pic, "field 'fabTakePic'", DragFloatingViewActionButton.class);
    target.viewRaiseHand = Utils.findRequiredViewAsType(source, R.id.view_raise_hand, "field 'viewRaiseHand'", DragFloatingViewRaiseHand.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnResultMicroOnlineBrivoVioActivity target = this.target;
    // A second call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled, so activity code that runs after this sees null and must check for it
    // before use.
    target.rayHeader = null;
    target.rlHeader = null;
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.llContent = null;
    target.tvCourseName = null;
    target.ivCover = null;
    target.tvKnowledgeCount = null;
    target.mCvPoints = null;
    target.mRvPoints = null;
    target.llKnowledgePoint = null;
    target.tvPhraseCount = null;
    target.mRvPhrase = null;
    target.mCvPhrase = null;
    target.llPhrase = null;
    target.tvWordCount = null;
    target.mRvWord = null;
    target.mCvWord = null;
    target.llWord = null;
    target.llNotFinish = null;
    target.llKnowledge = null;
    target.mRatingBar = null;
    target.tvKnowledgeCountFinish = null;
    target.rcvKnowledge = null;
    target.tvQuestionCount = null;
    target.rlQuestion = null;
    target.llQuestionWrong = null;
    target.tvCompositionCount = null;
    target.rlComposition = null;
    target.llComposition = null;
    target.llCompositionContent = null;
    target.mCvQuestion = null;
    target.llQuestion = null;
    target.llQuestionAll = null;
    target.llQuestionOne = null;
    target.llQuestionContentOne = null;
    target.llQuestionContent = null;
    target.tvPhraseFinishCount = null;
    target.mRvPhraseFinish = null;
    target.mCvPhraseFinish = null;
    target.llPhraseFinish = null;
    target.tvWordFinishCount = null;
    target.mRvWordFinish = null;
    target.mCvWordFinish = null;
    target.llWordFinish = null;
    target.llFinish = null;
    target.svContent = null;
    target.swipeRefreshLayout = null;
    target.llResult = null;
    target.lcvResult = null;
    target.mRatingBarResult = null;
    target.rlOneC = null;
    target.pbcvSpeak = null;
    target.rlTwoC = null;
    target.pbcvWrite = null;
    target.rlThreeC = null;
    target.pbcvPractice = null;
    target.btnStartLearnFinish = null;
    target.btnStartTutorClass = null;
    target.llFinishBottom = null;
    target.fabTakePic = null;
    // The last cleared field closes a list that matches the constructor's one for one. A binding
    // added on one side must also be added on the other, or its view reference outlives unbind.
    target.viewRaiseHand = null;
  }
}
