/*
 * Butter Knife binding that looks up the twelve views of CourseBrivoVioResultDetailFragment in the
 * inflated layout and assigns them to its public fields. On unbind it nulls those same fields, so
 * code in the fragment that runs later must check views for null, as onInteractFinished does with
 * swipeRefreshLayout.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class CourseBrivoVioResultDetailFragment_ViewBinding implements Unbinder {
  public CourseBrivoVioResultDetailFragment target;

  @UiThread
  public CourseBrivoVioResultDetailFragment_ViewBinding(
      CourseBrivoVioResultDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not the requested type; the quoted
    // field name appears in that error.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    // The field svContent is bound from the id sv_content, so field and id names differ.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBrivoVioResultDetailFragment target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the old view tree be collected while the fragment object
    // lives on.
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
  }
}
