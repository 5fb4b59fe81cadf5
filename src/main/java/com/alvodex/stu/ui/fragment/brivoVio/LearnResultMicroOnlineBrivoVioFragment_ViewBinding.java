/*
 * Attaches forty-one views to LearnResultMicroOnlineBrivoVioFragment and detaches them again. The
 * constructor looks up each id in the inflated layout, casts it to the class given and stores it
 * in the matching fragment field. unbind first clears the target reference on a local copy and
 * then nulls every field, and it throws if called a second time. The two lists must hold the same
 * fields, and target is the only state they share.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.ProgressBarCircleView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.ljg.ratingbar.RatingBar;

import www.linwg.org.lib.LCardView;

/**
 * Binds the views of LearnResultMicroOnlineBrivoVioFragment from an inflated layout and
 * releases them again in unbind. Each field name here must match a field on the fragment, and each
 * id must match a view in its layout.
 */
public class LearnResultMicroOnlineBrivoVioFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are gone.
   */
  public LearnResultMicroOnlineBrivoVioFragment target;

  /**
   * source is the root of the inflated layout. A missing id, or a view of another type, makes
   * findRequiredViewAsType throw with the field name from the description string in its message.
   */
  @UiThread
  public LearnResultMicroOnlineBrivoVioFragment_ViewBinding(
      LearnResultMicroOnlineBrivoVioFragment target, View source) {
    this.target = target;

    // The id here is llContent, not ll_content as in LearnResultBrivoVioFragment's layout.
    // Each layout must keep its own spelling.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    // Two ids differ only in spelling: tv_knowledge_count feeds tvKnowledgeCount, while the id
    // tvKnowledgeCount feeds tvKnowledgeCountFinish further down. A rename of either id or field
    // must keep these pairs apart, or two fields end up bound to one view.
    target.tvKnowledgeCount = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_count, "field 'tvKnowledgeCount'", TextView.class);
    // Every list view here is an EasyRecyclerView except rcvKnowledge, which is a plain
    // RecyclerView; each fragment field must declare the class passed, since the view is cast to
    // it.
    target.mRvPoints = Utils.findRequiredViewAsType(source, R.id.mRvPoints, "field 'mRvPoints'", EasyRecyclerView.class);
    target.llKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_point, "field 'llKnowledgePoint'", LinearLayout.class);
    target.tvPhraseCount = Utils.findRequiredViewAsType(source, R.id.tv_phrase_count, "field 'tvPhraseCount'", TextView.class);
    target.mRvPhrase = Utils.findRequiredViewAsType(source, R.id.mRvPhrase, "field 'mRvPhrase'", EasyRecyclerView.class);
    target.llPhrase = Utils.findRequiredViewAsType(source, R.id.ll_phrase, "field 'llPhrase'", LinearLayout.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.mRvWord = Utils.findRequiredViewAsType(source, R.id.mRvWord, "field 'mRvWord'", EasyRecyclerView.class);
    target.llWord = Utils.findRequiredViewAsType(source, R.id.ll_word, "field 'llWord'", LinearLayout.class);
    target.llNotFinish = Utils.findRequiredViewAsType(source, R.id.ll_not_finish, "field 'llNotFinish'", LinearLayout.class);
    target.llKnowledge = Utils.findRequiredViewAsType(source, R.id.llKnowledge, "field 'llKnowledge'", LinearLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
    // The field name ends in Finish but the id does not. The description string uses the field
    // name, so a failure here names tvKnowledgeCountFinish.
    target.tvKnowledgeCountFinish = Utils.findRequiredViewAsType(source, R.id.tvKnowledgeCount, "field 'tvKnowledgeCountFinish'", TextView.class);
    target.rcvKnowledge = Utils.findRequiredViewAsType(source, R.id.rcvKnowledge, "field 'rcvKnowledge'", RecyclerView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    target.llComposition = Utils.findRequiredViewAsType(source, R.id.ll_composition, "field 'llComposition'", LinearLayout.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.llQuestionAll = Utils.findRequiredViewAsType(source, R.id.ll_question_all, "field 'llQuestionAll'", LinearLayout.class);
    target.llQuestionOne = Utils.findRequiredViewAsType(source, R.id.ll_question_one, "field 'llQuestionOne'", LinearLayout.class);
    target.tvPhraseFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_phrase_finish_count, "field 'tvPhraseFinishCount'", TextView.class);
    target.mRvPhraseFinish = Utils.findRequiredViewAsType(source, R.id.mRvPhraseFinish, "field 'mRvPhraseFinish'", EasyRecyclerView.class);
    target.llPhraseFinish = Utils.findRequiredViewAsType(source, R.id.ll_phrase_finish, "field 'llPhraseFinish'", LinearLayout.class);
    target.tvWordFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_word_finish_count, "field 'tvWordFinishCount'", TextView.class);
    target.mRvWordFinish = Utils.findRequiredViewAsType(source, R.id.mRvWordFinish, "field 'mRvWordFinish'", EasyRecyclerView.class);
    target.llWordFinish = Utils.findRequiredViewAsType(source, R.id.ll_word_finish, "field 'llWordFinish'", LinearLayout.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    // Both rating bars are the RatingBar imported from com.ljg.ratingbar, not the platform widget,
    // so the fragment fields must declare that same class.
    target.lcvResult = Utils.findRequiredViewAsType(source, R.id.lcvResult, "field 'lcvResult'", LCardView.class);
    target.mRatingBarResult = Utils.findRequiredViewAsType(source, R.id.mRatingBarResult, "field 'mRatingBarResult'", RatingBar.class);
    // The last six bindings alternate between a RelativeLayout and a ProgressBarCircleView:
    // rlOneC, pbcvSpeak, rlTwoC, pbcvWrite, rlThreeC, pbcvPractice.
    target.rlOneC = Utils.findRequiredViewAsType(source, R.id.rlOneC, "field 'rlOneC'", RelativeLayout.class);
    target.pbcvSpeak = Utils.findRequiredViewAsType(source, R.id.pbcvSpeak, "field 'pbcvSpeak'", ProgressBarCircleView.class);
    target.rlTwoC = Utils.findRequiredViewAsType(source, R.id.rlTwoC, "field 'rlTwoC'", RelativeLayout.class);
    target.pbcvWrite = Utils.findRequiredViewAsType(source, R.id.pbcvWrite, "field 'pbcvWrite'", ProgressBarCircleView.class);
    target.rlThreeC = Utils.findRequiredViewAsType(source, R.id.rlThreeC, "field 'rlThreeC'", RelativeLayout.class);
    target.pbcvPractice = Utils.findRequiredViewAsType(source, R.id.pbcvPractice, "field 'pbcvPractice'", ProgressBarCircleView.class);
  }

  /**
   * Clears the same forty-one fields the constructor set. A field added to one list must also be
   * added to the other, or the fragment keeps a view reference after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    LearnResultMicroOnlineBrivoVioFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared on the local copy before the fields, so the check above fires on any later call.
    this.target = null;

    target.llContent = null;
    target.llFail = null;
    target.tvCourseName = null;
    target.ivCover = null;
    target.tvKnowledgeCount = null;
    target.mRvPoints = null;
    target.llKnowledgePoint = null;
    target.tvPhraseCount = null;
    target.mRvPhrase = null;
    target.llPhrase = null;
    target.tvWordCount = null;
    target.mRvWord = null;
    target.llWord = null;
    target.llNotFinish = null;
    target.llKnowledge = null;
    target.mRatingBar = null;
    target.tvKnowledgeCountFinish = null;
    target.rcvKnowledge = null;
    target.tvQuestionCount = null;
    target.llComposition = null;
    target.llQuestion = null;
    target.llQuestionAll = null;
    target.llQuestionOne = null;
    target.tvPhraseFinishCount = null;
    target.mRvPhraseFinish = null;
    target.llPhraseFinish = null;
    target.tvWordFinishCount = null;
    target.mRvWordFinish = null;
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
  }
}
