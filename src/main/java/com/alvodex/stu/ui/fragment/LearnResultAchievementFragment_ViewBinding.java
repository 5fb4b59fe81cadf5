/*
 * Connects LearnResultAchievementFragment to its inflated layout for Butter Knife. The constructor
 * finds thirty-six views by id in the source view, checks each against its declared type and
 * assigns it to a public field of the fragment. unbind sets the same thirty-six fields back to
 * null in the same order and drops the binder's own reference. The fragment may touch these fields
 * only between construction and unbind. The views include three header layouts, number,
 * description, list and card views for knowledge, word and phrase, and a summary card.
 */
package com.alvodex.stu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;

import www.linwg.org.lib.LCardView;

public class LearnResultAchievementFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only while bound; unbind sets it to null and uses that to detect repeated
     * calls.
     */
    public LearnResultAchievementFragment target;

    @UiThread
    public LearnResultAchievementFragment_ViewBinding(LearnResultAchievementFragment target, View source) {
        this.target = target;

        // Views from rl_header_no_finish to tv_go_to_practice belong to one header;
        // rl_header_finish and rl_header_progress each start another, so all three header groups
        // must be in the same layout.
        target.rlHeaderNoFinish = Utils.findRequiredViewAsType(source, R.id.rl_header_no_finish, "field 'rlHeaderNoFinish'", RelativeLayout.class);
        target.ivNoResult = Utils.findRequiredViewAsType(source, R.id.iv_no_result, "field 'ivNoResult'", ImageView.class);
        target.tvNoFinishResult = Utils.findRequiredViewAsType(source, R.id.tv_no_finish_result, "field 'tvNoFinishResult'", TextView.class);
        target.tvDescResult = Utils.findRequiredViewAsType(source, R.id.tv_desc_result, "field 'tvDescResult'", TextView.class);
        target.tvGoToPractice = Utils.findRequiredViewAsType(source, R.id.tv_go_to_practice, "field 'tvGoToPractice'", TextView.class);
        target.rlHeaderFinish = Utils.findRequiredViewAsType(source, R.id.rl_header_finish, "field 'rlHeaderFinish'", RelativeLayout.class);
        target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
        target.tvEvaluationStandard = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_standard, "field 'tvEvaluationStandard'", TextView.class);
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
        target.ivResultAn = Utils.findRequiredViewAsType(source, R.id.iv_result_an, "field 'ivResultAn'", ImageView.class);
        target.rlHeaderProgress = Utils.findRequiredViewAsType(source, R.id.rl_header_progress, "field 'rlHeaderProgress'", RelativeLayout.class);
        target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
        // Typed as the project's RoundCornerProgressBar, so the layout must declare that class,
        // not a platform ProgressBar, or the type check throws.
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", RoundCornerProgressBar.class);
        target.tvLevelNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_level_num_left, "field 'tvLevelNumLeft'", TextView.class);
        target.tvLevelNumRight = Utils.findRequiredViewAsType(source, R.id.tv_level_num_right, "field 'tvLevelNumRight'", TextView.class);
        target.tvResultKnowledgeNum = Utils.findRequiredViewAsType(source, R.id.tv_result_knowledge_num, "field 'tvResultKnowledgeNum'", TextView.class);
        target.tvResultKnowledgeDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_knowledge_desc, "field 'tvResultKnowledgeDesc'", TextView.class);
        // The three lists use the support RecyclerView, so the layout must declare the support
        // class for the cast to succeed.
        target.rvResultKnowledge = Utils.findRequiredViewAsType(source, R.id.rv_result_knowledge, "field 'rvResultKnowledge'", RecyclerView.class);
        target.rlKnowledge = Utils.findRequiredViewAsType(source, R.id.rl_knowledge, "field 'rlKnowledge'", RelativeLayout.class);
        target.ivResultKnowledge = Utils.findRequiredViewAsType(source, R.id.iv_result_knowledge, "field 'ivResultKnowledge'", ImageView.class);
        // The knowledge, word, phrase and summary cards are LCardView instances from the linwg
        // library; a plain CardView in the layout would fail the type check.
        target.cvResultKnowledge = Utils.findRequiredViewAsType(source, R.id.cv_result_knowledge, "field 'cvResultKnowledge'", LCardView.class);
        target.tvResultWordNum = Utils.findRequiredViewAsType(source, R.id.tv_result_word_num, "field 'tvResultWordNum'", TextView.class);
        target.tvResultWordDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_word_desc, "field 'tvResultWordDesc'", TextView.class);
        target.ivWordMore = Utils.findRequiredViewAsType(source, R.id.iv_word_more, "field 'ivWordMore'", ImageView.class);
        target.rvResultWord = Utils.findRequiredViewAsType(source, R.id.rv_result_word, "field 'rvResultWord'", RecyclerView.class);
        target.cvResultWord = Utils.findRequiredViewAsType(source, R.id.cv_result_word, "field 'cvResultWord'", LCardView.class);
        target.tvResultPhraseNum = Utils.findRequiredViewAsType(source, R.id.tv_result_phrase_num, "field 'tvResultPhraseNum'", TextView.class);
        target.tvResultPhraseDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_phrase_desc, "field 'tvResultPhraseDesc'", TextView.class);
        target.ivPhraseMore = Utils.findRequiredViewAsType(source, R.id.iv_phrase_more, "field 'ivPhraseMore'", ImageView.class);
        target.rvResultPhrase = Utils.findRequiredViewAsType(source, R.id.rv_result_phrase, "field 'rvResultPhrase'", RecyclerView.class);
        target.cvResultPhrase = Utils.findRequiredViewAsType(source, R.id.cv_result_phrase, "field 'cvResultPhrase'", LCardView.class);
        // The summary texts and their card are bound like the rest, with no optional lookups, so
        // every one is required.
        target.tvKnowledgeSummary = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_summary, "field 'tvKnowledgeSummary'", TextView.class);
        target.tvReadSummary = Utils.findRequiredViewAsType(source, R.id.tv_read_summary, "field 'tvReadSummary'", TextView.class);
        target.tvListenSummary = Utils.findRequiredViewAsType(source, R.id.tv_listen_summary, "field 'tvListenSummary'", TextView.class);
        target.cvResultSummary = Utils.findRequiredViewAsType(source, R.id.cv_result_summary, "field 'cvResultSummary'", LCardView.class);
        // The last lookup; the fragment's fields are usable only once the constructor has
        // finished.
        target.tvResultFinishStand = Utils.findRequiredViewAsType(source, R.id.tv_result_finish_stand, "field 'tvResultFinishStand'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local first, so the null check and the clearing below act on
        // the same reference.
        LearnResultAchievementFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binder's reference before the fragment fields makes any re-entrant or later
        // call hit the check above.
        this.target = null;

        // Every field set in the constructor is cleared here; a field added to one list must be
        // added to the other, or the fragment keeps a view after unbind.
        target.rlHeaderNoFinish = null;
        target.ivNoResult = null;
        target.tvNoFinishResult = null;
        target.tvDescResult = null;
        target.tvGoToPractice = null;
        target.rlHeaderFinish = null;
        target.tvResultTitle = null;
        target.tvEvaluationStandard = null;
        target.ivResult = null;
        target.ivResultAn = null;
        target.rlHeaderProgress = null;
        target.tvPresent = null;
        target.pbProgress = null;
        target.tvLevelNumLeft = null;
        target.tvLevelNumRight = null;
        target.tvResultKnowledgeNum = null;
        target.tvResultKnowledgeDesc = null;
        target.rvResultKnowledge = null;
        target.rlKnowledge = null;
        target.ivResultKnowledge = null;
        target.cvResultKnowledge = null;
        target.tvResultWordNum = null;
        target.tvResultWordDesc = null;
        target.ivWordMore = null;
        target.rvResultWord = null;
        target.cvResultWord = null;
        target.tvResultPhraseNum = null;
        target.tvResultPhraseDesc = null;
        target.ivPhraseMore = null;
        target.rvResultPhrase = null;
        target.cvResultPhrase = null;
        target.tvKnowledgeSummary = null;
        target.tvReadSummary = null;
        target.tvListenSummary = null;
        target.cvResultSummary = null;
        target.tvResultFinishStand = null;
    }
}
