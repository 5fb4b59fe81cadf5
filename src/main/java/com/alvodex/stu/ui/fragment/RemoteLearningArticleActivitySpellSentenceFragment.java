/*
 * Runs a sentence-ordering exercise: a sentence, split into parts and passed in as JSON, is shown
 * as shuffled tappable options that must be picked in their original order. A correct pick is
 * appended to the growing answer line and its option hidden; a wrong pick shakes. Every pick is
 * reported to the hosting activity as a RemoteActionMsg carrying a running candidate index. An
 * Otto page-change event resets that index. The options are built by loadIntegrationConfig and
 * addSentenceOptions.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.squareup.otto.Subscribe;

import app.ui.contract.RemoteCommandCallback;
import app.ui.listener.SpellSentenceListTypeToken;
import app.util.TextFormatter;
import app.util.ViewAnimations;
import app.animation.ShakeXAnimation;
import app.event.LearningModelPageChangeEvent;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoteLearningArticleActivitySpellSentenceFragment extends BaseWordActivityFragment {

  @BindView(R.id.ll_right_sentence)
  public LinearLayout llRightSentence;
  @BindView(R.id.tv_hint)
  public TextView tvHint;
  @BindView(R.id.v_underline)
  public View vUnderline;
  @BindView(R.id.tv_split_sentence)
  public TextView tvSplitSentence;
  @BindView(R.id.v_frg_sentence_spell)
  public View vFrgSentenceSpell;
  @BindView(R.id.sv_frg_sentence_right)
  public ScrollView svFrgSentenceRight;
  /**
   * Parts parsed from the argument; loadIntegrationConfig may drop the first entry and shuffles
   * the rest in place for display.
   */
  public List<String> sentences;
  /**
   * The parts in correct order; the click handler removes its head on each correct pick.
   */
  public List<String> answerSentences;
  public boolean tourguideShown;
  public StringBuilder answerBuilder;
  public RemoteCommandCallback listener;
  /**
   * Counts the messages sent since the last reset; read through nextCandidateIndex.
   */
  public int candidateCounter;

  @Override
  public void setupComponent(AppComponent appComponent) {

  }

  @Override
  public int setView() {
    return R.layout.frg_remote_spell_sentence;
  }

  @Override
  public void setListener() {

  }

  /**
   * The argument is a JSON list of sentence parts, stored under the same key that getArgs reads.
   */
  public static RemoteLearningArticleActivitySpellSentenceFragment newInstance(String sentences){
    RemoteLearningArticleActivitySpellSentenceFragment fragment = new RemoteLearningArticleActivitySpellSentenceFragment();
    Bundle bundle = new Bundle();
    bundle.putString("sentence_info", sentences);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void getArgs(Bundle bd) {
    if(bd != null) {
      answers = bd.getString("sentence_info");
    }
  }

  @Override
  public void initView() {
    // Turns the JSON string kept by getArgs into the list of parts, then builds the options.
    sentences = (List<String>)GsonU.convert(answers, new SpellSentenceListTypeToken(this).getType());
    loadIntegrationConfig();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement RemoteCommandCallback, or this cast throws
    // ClassCastException; every selection is sent through it.
    listener = (RemoteCommandCallback) activity;
  }

  /**
   * Otto delivers page-change events here, so the first message on a new page carries candidate
   * index 0.
   */
  @Subscribe
  public void pageChangeEvent(LearningModelPageChangeEvent event){
    resetCandidateIndex();
  }

  private void resetCandidateIndex(){
    candidateCounter = 0;
  }

  /**
   * Returns the value before incrementing: successive calls yield 0, 1, 2, …
   */
  private int nextCandidateIndex(){
    candidateCounter++;
    return candidateCounter - 1;
  }

  private void reload() {
    loadIntegrationConfig();
  }

  public void loadIntegrationConfig() {

    // Without parts, or before the views are bound, nothing is built.
    if (ListU.isEmpty(sentences)) {
      return;
    }

    if(llRightSentence == null){
      return;
    }

    if (llRightSentence.getChildCount() != 0) {
      llRightSentence.removeAllViews();
    }

    final int size = sentences.size();
    answerBuilder = new StringBuilder();

    // With more than two parts, the first one is given and not offered as an option
    if (size > 2) {
      showSplitSentence();
      // For parts ["I", "like", "apples"], the line shows the formatted "I" followed by a blank,
      // and only "like" and "apples" become options.
      answerBuilder.append(TextFormatter.toAnswerText(sentences.get(0)));
      tvSplitSentence.setText(answerBuilder+"_________");
      sentences.remove(0);
    }

    // The copy is taken before the shuffle, so answerSentences keeps the correct order while
    // sentences is scrambled for display.
    if (answerSentences == null) {
      answerSentences = new ArrayList<>();
      answerSentences.addAll(sentences);
    } else {
      answerSentences.clear();
      answerSentences.addAll(sentences);
    }
    Collections.shuffle(sentences);
    addSentenceOptions(sentences, answerSentences);
  }

  private void showSplitSentence() {
    tvSplitSentence.setVisibility(View.VISIBLE);
    tvHint.setVisibility(View.GONE);
    vUnderline.setVisibility(View.GONE);
  }


  /**
   * Adds one TextView per entry of strings; each click checks the option's text against the head
   * of answers, the list that holds the expected order.
   */
  private void addSentenceOptions(List<String> strings, List<String> answers) {

    final int padding = getResources().getDimensionPixelSize(R.dimen.d5);

    if(llRightSentence == null){
      return;
    }

    if (llRightSentence.getChildCount() != 0) {
      llRightSentence.removeAllViews();
    }

    for (int i = 0; i < strings.size(); i++) {
      final String item = strings.get(i);
      final TextView tv = new TextView(context);
      tv.setText(TextFormatter.toOptionText(item));
      tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_23));
      tv.setTextColor(getResources().getColor(R.color.black_222));
      tv.setPadding(padding, padding, padding, padding);
      // A quarter of the screen width, e.g. 1920 px gives 480 px.
      final int shiftX = getResources().getDisplayMetrics().widthPixels / 4;

      tv.setGravity(Gravity.LEFT);
      tv.setOnClickListener(v -> {
        // The answer line's height is the vertical target for the fly-out animation.
        final int llLineHeight = tvSplitSentence.getMeasuredHeight();
        final String selectSentenceText = tv.getText().toString();
        if (StringUtils.equals(selectSentenceText, answers.get(0))) {
          showSplitSentence();
          tv.setEnabled(false);
          tv.setVisibility(View.GONE);
          ViewAnimations.translateOutXY(tv, -shiftX, llLineHeight - tv.getY());
          answerBuilder.append(" "+TextFormatter.toAnswerText(answers.get(0)));
          // Removing the head makes the next part the expected one.
          answers.remove(0);
          // Once every part is placed, the full sentence is shown without a blank, the options are
          // hidden, and vFrgSentenceSpell is shown.
          if (ListU.isEmpty(answers)) {
            tvSplitSentence.setText(answerBuilder);
            svFrgSentenceRight.setVisibility(View.GONE);
            vFrgSentenceSpell.setVisibility(View.VISIBLE);
          }else {
            tvSplitSentence.setText(answerBuilder+"_________");
          }
        } else {
          new ShakeXAnimation().start(v);
        }
        // Every tap, right or wrong, is reported with its trimmed text and uses up one candidate
        // index.
        sendSelection(selectSentenceText.trim());
        // After the last correct pick an extra empty selection is sent; with three options, three
        // correct taps send indices 0, 1 and 2, and the empty one gets 3.
        if (ListU.isEmpty(answers)) {
          sendSelection("");
        }

      });
      llRightSentence.addView(tv);
    }

    // The guide is shown only once per fragment instance; post defers it until the option list has
    // been laid out.
    if (!tourguideShown) {
      tourguideShown = true;
      llRightSentence.post(() -> showGuide2(llRightSentence, getString(R.string.tourguide_spell_sentence), "tourguideonline_spell_sentance"));
    }
  }

  /**
   * Shakes every option whose shown text equals gt and changes no state; the cast holds because
   * the only children added are TextViews.
   */
  public void buildDiffBeans(String gt){
    final int childCount = llRightSentence.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final TextView tv = (TextView) llRightSentence.getChildAt(i);
      String tvText = tv.getText().toString();
      if(StringUtils.equals(tvText, gt)){
        new ShakeXAnimation().start(tv);
      }
    }
  }

  /**
   * Builds an answer message for one pick; the page index and index come from static methods of
   * RemoteCourseActivity.
   */
  private void sendSelection(String item){
    RemoteActionMsg msg = new RemoteActionMsg();
    msg.setType("answer");
    msg.setSubType("selectCandidate");
    msg.setCommand("selectSentence");
    msg.setParameter(item);
    msg.setCandidateIndex(String.valueOf(nextCandidateIndex()));
    msg.setPageIndex(RemoteCourseActivity.loadDayLimit());
    msg.setIndex(RemoteCourseActivity.trackAbortCourse());
    listener.onRemoteCommand(msg);
  }
}
