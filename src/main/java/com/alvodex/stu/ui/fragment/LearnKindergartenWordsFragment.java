/*
 * Runs one kindergarten word or sentence page: it shows the item's image, plays its word or
 * sentence audio, and steps through a short chain of child detail fragments in the fl_word_detail
 * container. Arguments are read into courseId and word, and initView marks the page ready. Each
 * time the page becomes visible, onPageVisible rebuilds the child list, restarts timing and
 * counters, and plays the first child's audio. Otto events advance the chain, show coin rewards
 * and drive the read-aloud child, while getReadResult walks the children to total gold and credit
 * for the visit. Swipes move between pages depending on membership and the finished flag.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CountPhraseListeningBean;
import com.alvodex.stu.model.KindergartenWord;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.AddRecordKinderGardenCoinView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.model.TextTemplate;
import app.config.SentenceStore;
import app.di.component.AppComponent;
import app.event.MultiFlagRecord;
import app.event.NextPageEvent;
import app.event.PreviousPageEvent;
import app.event.ReleaseAudioEvent;
import app.event.NextDetailFragmentEvent;
import app.event.RewardEvent;
import app.event.ScoreDoubleEvent;
import app.core.speech.LearningStatistics;
import app.ui.listener.KindergartenWordsDismissListener;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.GuideOverlay;
import app.util.KindergartenMemberHelper;
import app.util.Logger;
import app.util.StaticResources;
import app.animation.AnimationType;
import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.Guide;
import app.ui.guide.GuideOverlayStyle;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 幼儿园单词/句子
 */
public class LearnKindergartenWordsFragment extends BaseCourseFragment {

  @BindView(R.id.iv_index_img)
  public SimpleDraweeView ivIndexImg;
  @BindView(R.id.rl_root)
  public RelativeLayout rlRoot;

  @BindView(R.id.show_add_box)
  public AddRecordKinderGardenCoinView addRecordCoinView;

  /**
   * Item being studied, taken from the moduleJson argument. When it is null, initView does
   * nothing, so ready stays false and every handler gated on ready ignores its events.
   */
  public KindergartenWord word;
  /**
   * Rebuilt by setupFragments on each visit in this order: word detail, sentence detail, then the
   * read-aloud page, which is always last and always present.
   */
  public List<BaseFragment> fragments; // 单词/句子对应的fragment
  /**
   * Position in fragments of the child currently in the container. It is reset to 0 on each
   * rebuild and raised only by onChangeDetailFragment, never past the last index.
   */
  public int currentIndex;
  /**
   * Set once initView has loaded the item. Handlers check it so they do nothing before the views
   * and word are ready.
   */
  public boolean ready;
  /**
   * Set by loadIntegrationConfig or restored from saved state. It is handed to the read-aloud
   * child, chooses the flags in onPageVisible, and gates the forward swipe for non-members.
   */
  public boolean finished;
  /**
   * Restored from saved state and passed to the read-aloud child; getReadResult refreshes it from
   * that child's analysis.
   */
  public int recordCount;
  /**
   * Reported under the interrupted key of the statistics map in getReadResult.
   */
  public boolean interrupted;
  /**
   * Text used to look up listening history in getReadResult. It is first taken from the definition
   * and rebuilt from the English segments only when that is empty.
   */
  public String englishText;

  public long startTime; // 开始学习的时刻

  public String courseId;

  /**
   * Packs the course id and item under the keys that getArgs reads back; the item is stored in the
   * Bundle as a Serializable.
   */
  public static LearnKindergartenWordsFragment newInstance(String courseId, KindergartenWord moduleJson) {
    LearnKindergartenWordsFragment fragment = new LearnKindergartenWordsFragment();
    Bundle bundle = new Bundle();
    bundle.putString("COURSE_ID", courseId);
    bundle.putSerializable("moduleJson", moduleJson);
    fragment.setArguments(bundle);
    return fragment;
  }

  //第一次进入显示图片引导
  private void showGuide() {
    // The flag is stored per student id, so the image guide appears once for each student on this
    // device. It is saved right after the guide is shown, not when it is dismissed.
    PreferenceU preferenceU = PreferenceU.getInstance(CommApplication.getAppContext());
    boolean showGuide = preferenceU.getBoolean("KINDERGRATEN_IMG_GUIDE" + StudentApplication.getStudentId());
    if (!showGuide) {
      setProgress(21);
      GuideOverlay guideOverlay = new GuideOverlay(activity, ivIndexImg);
      View markView = guideOverlay.showImageGuide();
      GuideBuilder mGuideBuilder = new GuideBuilder();
      mGuideBuilder.setTargetView(ivIndexImg)
              .setAlpha(150).setHighTargetGraphStyle(1).setHighTargetPadding(-40)
              .setOverlayTarget(false).setHighTargetCorner(1)
              .setAutoDismiss(true).setOutsideTouchable(false);
      mGuideBuilder.setOnVisibilityChangedListener(new KindergartenWordsDismissListener(this, markView, guideOverlay));
      mGuideBuilder.addComponent(new GuideOverlayStyle());
      Guide mController = mGuideBuilder.createGuide();
      mController.setShouldCheckLocInWindow(true);
      mController.show(activity);
      // markView is raised after the guide is shown so it draws above the guide's views within its
      // parent.
      markView.bringToFront();
      PreferenceU.getInstance(CommApplication.getAppContext())
              .saveBoolean("KINDERGRATEN_IMG_GUIDE" + StudentApplication.getStudentId(), true);
    }
  }

  private void setupFragments() {
    // Skips building when the host activity is gone, in which case fragments keeps its previous
    // value, possibly null.
    if (!isActivityAlive()) {
      return;
    }

    fragments = new ArrayList<>();
    ArrayList<String> sentence = new ArrayList<>();

    // A word detail page is added only when the item has a definition.
    if (StringUtils.isNotEmpty(word.getDefinition())) {
      DetailKindergartenWordFragment detailKindergartenWordFragment = DetailKindergartenWordFragment.newInstance(word);
      fragments.add(detailKindergartenWordFragment);
    }
    final List<String> englishSegment = word.getEnglishSegment();
    if (StringUtils.isEmpty(englishText) && ListU.notEmpty(englishSegment)) {
      word.setEnglish(joinSegments(englishSegment));
      englishText = word.getEnglish();
    }

    // The sentence page needs at least two segments. With one segment or none it is skipped, so
    // the item goes straight to the read-aloud page.
    if (ListU.notEmpty(englishSegment) && englishSegment.size() > 1) {
      sentence.addAll(englishSegment);
      DetailKindergartenSentenceFragment detailKindergartenSentenceFragment = DetailKindergartenSentenceFragment.newInstance(sentence);
      fragments.add(detailKindergartenSentenceFragment);
    }
    // The read-aloud page is always appended, so fragments holds one to three entries and
    // fragments.get(currentIndex) is valid after this runs.
    DetailKindergartenReadSentenceShowFragment detailSentenceShowFragment = DetailKindergartenReadSentenceShowFragment.newInstance(courseId, word, finished, recordCount);
    fragments.add(detailSentenceShowFragment);

    // Every rebuild restarts at the first child and replaces whatever the container held. The
    // commit allows state loss so it does not throw if the state was already saved.
    currentIndex = 0;
    //  第一个fragment Replace
    getChildFragmentManager().beginTransaction().replace(R.id.fl_word_detail, fragments.get(currentIndex)).commitAllowingStateLoss();
  }

  /**
   * Each segment is followed by one space, including the last, and an empty list yields an empty
   * string.
   */
  private String joinSegments(List<String> englishSegment) {
    StringBuilder stringBuilder = new StringBuilder();
    int length = englishSegment.size();
    for (int i = 0; i < length; i++) {
      String segment = englishSegment.get(i);
      stringBuilder.append(segment).append(" ");
    }
    return stringBuilder.toString();
  }

  /**
   * Otto delivers the event to every registered page, so only the ready, visible one shows the
   * reward.
   */
  @Subscribe
  public void onShowAddGold(RewardEvent event) {
    if (ready && visibleToUser) {
      resolveTextColor(event.getGold());
    }
  }

  /**
   * Zero gold hides the coin view. Any other amount shows it, calls setProgress(0) and animates
   * the gain; for example, 5 shows a gain of 5.
   */
  public void resolveTextColor(int gold) {
    if (gold == 0) {
      addRecordCoinView.setVisibility(View.GONE);
    } else {
      addRecordCoinView.setVisibility(View.VISIBLE);
      setProgress(0);
      addRecordCoinView.showCoinGain(gold);
    }
  }

  /**
   * Builds the statistics for the current visit, measured from the startTime set in onPageVisible,
   * on the record object from getOrCreateCountRecord.
   */
  @Override
  public LearningStatistics getReadResult() {
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;

    LearningStatistics learningStatistics = getOrCreateCountRecord();

    Logger.logInfo(" getLearningStatistics统计  ");
    if (null != word) {
      long gold = 0L;
      long credit = 0L;
      Map<String, Object> integrationConfig = new HashMap<>();
      // Word and sentence children add gold only. The read-aloud child adds both gold and credit
      // and replaces recordCount with its own count; a null analysis from it contributes nothing.
      if (ListU.notEmpty(fragments)) {
        for (Fragment fragment : fragments) {
          if (fragment instanceof DetailKindergartenWordFragment) {
            DetailKindergartenWordFragment detailKindergartenWordFragment = (DetailKindergartenWordFragment) fragment;
            integrationConfig.put("spell_correct", detailKindergartenWordFragment.loadIntegrationConfig());
            gold += detailKindergartenWordFragment.defaultTextColor();
            continue;
          }
          if (fragment instanceof DetailKindergartenSentenceFragment) {
            DetailKindergartenSentenceFragment detailKindergartenSentenceFragment = (DetailKindergartenSentenceFragment) fragment;
            integrationConfig.put("spell_phrase_correct", detailKindergartenSentenceFragment.loadIntegrationConfig());
            gold += detailKindergartenSentenceFragment.defaultTextColor();
            continue;
          }
          if (fragment instanceof DetailKindergartenReadSentenceShowFragment) {
            DetailKindergartenReadSentenceShowFragment detailKindergartenReadSentenceFragment = (DetailKindergartenReadSentenceShowFragment) fragment;
            DetailKindergartenReadSentenceShowFragment.AnalysisBean analysisBean = detailKindergartenReadSentenceFragment.collectAnalysis();
            if (null != analysisBean) {
              recordCount = analysisBean.getRecordCount();
              integrationConfig.put("evaluation", analysisBean.getEvaluation());
              integrationConfig.put("keyword_audio_times", analysisBean.getKeywordAudioTimes());
              integrationConfig.put("audio_length_array", analysisBean.getAudioLengthArray());
              integrationConfig.put("audio_asr_array", analysisBean.getAudioAsrArray());
              integrationConfig.put("audio_credit_array", analysisBean.getAudioCreditArray());
              integrationConfig.put("audio_gold_array", analysisBean.getAudioGoldArray());
              integrationConfig.put("audio_error_array", analysisBean.getAudioErrorArray());
              integrationConfig.put("source_voice", analysisBean.getSourceVoice());
              integrationConfig.put("audio_score_array", analysisBean.getAudioScoreArray());
              integrationConfig.put("accuracy", analysisBean.getAccuracyArray());
              gold += analysisBean.getAddCoins();
              credit += analysisBean.getAddCredit();
            }
            continue;
          }
        }
      }
      // Example: word detail 2, sentence 3 and read-aloud 5 coins give a gold of 10, while credit
      // comes only from the read-aloud analysis.
      integrationConfig.put("gold", gold);
      integrationConfig.put("credit", credit);
      integrationConfig.put("interrupted", interrupted);
      integrationConfig.put("page_times", 1);
      // Listening figures are set only when audio was played during this visit and there is text
      // to look up. The lookup passes 500 as its type, and a missing template counts as zero
      // learning.
      if (playCount > 0 && StringUtils.isNotEmpty(englishText)) {
        TextTemplate textTemplate = SentenceStore.getInstance().findLatestByKeyAndType(englishText, 500);
        CountPhraseListeningBean countPhraseListeningBean = new CountPhraseListeningBean();
        countPhraseListeningBean.setLearningCount(null != textTemplate ? textTemplate.getTime().intValue() : 0L);
        countPhraseListeningBean.setListeningCount(playCount);
        learningStatistics.setCountPhraseListeningBean(countPhraseListeningBean);

        // Listening time is capped at the visit length; for example, 9000 ms of playback in a 6000
        // ms visit records 6000.
        learningStatistics.setPhraseListen(playTotalProgress > duration ? duration : playTotalProgress);

      }
    }
    return learningStatistics;
  }

  @Override
  public void setupComponent(AppComponent appComponent) {

  }

  @Override
  public void getArgs(Bundle args) {
    // Null args leave courseId and word null, which makes initView return early.
    if (args != null) {
      courseId = args.getString("COURSE_ID");
      word = (KindergartenWord) args.getSerializable("moduleJson");
    }
  }

  @Override
  public void initView() {
    if (null == word) {
      return;
    }
    Logger.logInfo(word);
    // englishText is seeded from the definition here, so setupFragments rebuilds it from segments
    // only when the definition is empty.
    englishText = word.getDefinition();
    // Loads the image from its locally saved file path, resized to 500 by 300, and shows it at a
    // 1.34 width-to-height ratio.
    ivIndexImg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(word.getImage()), 500, 300));
    ivIndexImg.setAspectRatio(1.34f);

    // ready must be set before onPageVisible, which returns early without it. The call covers the
    // case where the page was already visible when the view was set up.
    ready = true;
    onPageVisible();
  }

  @Subscribe
  public void onChangeDetailFragment(NextDetailFragmentEvent nextDetailFragmentEvent) {
    // 切换到下一个详情页
    if (ready && visibleToUser && currentIndex < fragments.size() - 1) {
      // Advances only while a later child exists, so the last page ignores further events. Moving
      // to the sentence page always plays the sentence audio; moving to the read-aloud page plays
      // it only when the item has no segments.
      currentIndex += 1;
      BaseFragment fragment = fragments.get(currentIndex);
      getChildFragmentManager().beginTransaction().replace(R.id.fl_word_detail, fragment).commitAllowingStateLoss();
      if (fragment instanceof DetailKindergartenSentenceFragment) {
        playAudioFile(word.getSentenceVoice());
      } else if (fragment instanceof DetailKindergartenReadSentenceShowFragment) {
        if (ListU.isEmpty(word.getEnglishSegment())) {
          playAudioFile(word.getSentenceVoice());
        }
      }
    }
  }

  @Override
  public int setView() {
    return R.layout.frg_learn_kindergarten_words;
  }

  @Override
  public void setListener() {
    // throttleFirst keeps the first tap and drops others within 500 ms, so rapid taps do not
    // restart the animation and audio. On the word page the word audio plays. On any other page
    // the sentence audio plays, after hiddenStop is called when the read-aloud page is showing.
    // Errors go to Logger.reportThrowable so they are reported rather than thrown.
    RxView.clicks(ivIndexImg).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(o -> {
              AnimationType.ImageViewScaleXY.getAnimator().start(ivIndexImg);

              BaseFragment fragment = fragments.get(currentIndex);

              if (fragment instanceof DetailKindergartenWordFragment) {
                playAudioFile(word.getWordVoice());
              } else {
                if (fragment instanceof DetailKindergartenReadSentenceShowFragment) {
                  DetailKindergartenReadSentenceShowFragment readSentenceShowFragment
                          = (DetailKindergartenReadSentenceShowFragment) fragment;
                  readSentenceShowFragment.hiddenStop();
                }
                playAudioFile(word.getSentenceVoice());
              }
            }, (Action1<Throwable>) Logger::reportThrowable);

    // Touches go to the inherited gestureDetector for swipe detection. Returning false leaves the
    // event unconsumed, so the click stream above still fires.
    ivIndexImg.setOnTouchListener((v, event) -> {
      gestureDetector.onTouchEvent(event);
      return false;
    });
  }


  @Override
  public void onPageVisible() {
    // Needs initView to have run, the page to be visible and the activity to be alive; otherwise
    // nothing is rebuilt or played.
    if (!ready) {
      return;
    }
    if (!visibleToUser) {
      return;
    }
    if (!isActivityAlive()) {
      return;
    }

    setupFragments();
    startTime = System.currentTimeMillis();

    // The first flag follows finished and the second follows membership. The third is true only
    // for a member who has finished.
    if (KindergartenMemberHelper.hasMemberType()) {
      if (finished) {
        postUpdateEvent(true, true, true);
      } else {
        postUpdateEvent(false, true, false);

      }
    } else {
      if (finished) {
        postUpdateEvent(true, false, false);
      } else {
        postUpdateEvent(false, false, false);
      }
    }

    // Posted to the image view's queue, so the guide is built after this method returns.
    ivIndexImg.post(()->showGuide());
    // Resets the inherited playback counters so getReadResult counts only listening from this
    // visit.
    playCount = 0;
    playTotalProgress = 0;
    postRecordStatus(true);
    // currentIndex is 0 here, so this plays the first child's audio. The word page gets the word
    // audio; any other page gets the sentence audio, after the read-aloud page's stop, record
    // button and recite mode are reset.
    if (ListU.notEmpty(this.fragments)) {
      BaseFragment fragment = fragments.get(currentIndex);


      if (fragment instanceof DetailKindergartenWordFragment) {
        playAudioFile(word.getWordVoice()); // 单词音频
        return;
      }

      if (fragment instanceof DetailKindergartenReadSentenceShowFragment) {
        DetailKindergartenReadSentenceShowFragment readSentenceShowFragment
                = (DetailKindergartenReadSentenceShowFragment) fragment;
        readSentenceShowFragment.hiddenStop();
        readSentenceShowFragment.resetRecordButton();
        readSentenceShowFragment.clearReciteMode();

      }
      playAudioFile(word.getSentenceVoice()); // 句子音频
    }
  }

  @Override
  public void onPageHidden() {
    if (!ready) {
      return;
    }
    // Posted whenever the page was ready, so the MultiFlagRecord(false) notice goes out even when
    // no children exist.
    OttoManager.getInstance().post(new MultiFlagRecord(false));
    if (!ListU.notEmpty(fragments)) {
      return;
    }
    BaseFragment curFragment = fragments.get(currentIndex);
    // Only the read-aloud child is reset when the page leaves view; the word and sentence pages
    // get no cleanup here.
    if (curFragment instanceof DetailKindergartenReadSentenceShowFragment) {
      DetailKindergartenReadSentenceShowFragment readSentenceShowFragment = (DetailKindergartenReadSentenceShowFragment) curFragment;
      readSentenceShowFragment.hiddenStop();
      readSentenceShowFragment.resetRecording();
      readSentenceShowFragment.resetButtons();
      readSentenceShowFragment.refreshPhrase();
      readSentenceShowFragment.clearReciteMode();
    }
  }


  @Override
  public void onPause() {
    super.onPause();
    // Stops the read-aloud child only when this page is the visible one; hidden pages are left as
    // they are.
    if (visibleToUser && ListU.notEmpty(fragments)) {
      BaseFragment fragment = fragments.get(currentIndex);
      if (fragment instanceof DetailKindergartenReadSentenceShowFragment) {
        DetailKindergartenReadSentenceShowFragment fragment1 = (DetailKindergartenReadSentenceShowFragment) fragment;
        fragment1.hiddenStop();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // finished and recordCount are restored before super.onCreate, so they are already set when
    // setupFragments later passes them to the read-aloud child.
    if (savedInstanceState != null) {
      finished = savedInstanceState.getBoolean("isFinish", false);
      recordCount = savedInstanceState.getInt("recordCount", 0);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // These keys must match the ones read back in onCreate.
    outState.putBoolean("isFinish", finished);
    outState.putInt("recordCount", recordCount);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onFlingAction(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {

    // Distances come from getX and getY in pixels. A swipe qualifies when it moves more than 100
    // horizontally and its horizontal travel is more than twice its vertical travel. Example:
    // moving from x 300 to x 100 with 50 of vertical travel gives 200 > 100 and 200 / 50 = 4 > 2.
    // With zero vertical travel the float division yields infinity, which also passes.
    try {
      // Members get only the rightward check for the previous page, then fall through to the base
      // handling. For non-members, a qualifying leftward swipe returns without the base handling
      // and moves to the next page only when finished.
      if (KindergartenMemberHelper.hasMemberType()) {
        if (e2.getX() - e1.getX() > 100 && (e2.getX() - e1.getX()) / Math.abs(e2.getY() - e1.getY()) > 2) {
          OttoManager.getInstance().post(new PreviousPageEvent());
        }
      } else if (e1.getX() - e2.getX() > 100 && (e1.getX() - e2.getX()) / Math.abs(e1.getY() - e2.getY()) > 2) {
        if (finished) {
          OttoManager.getInstance().post(new NextPageEvent());
        } else {
          EventTracker.reportDebug("自主学习  非学员不能去前一个页面 " + this.getClass().getName() + "isFinish====" + finished);
        }
        return;
      }
      super.onFlingAction(e1, e2, velocityX, velocityY);
    } catch (Exception e) {
      EventTracker.reportDebug("自主学习  非学员不能去前一个页面 " + LearnKindergartenWordsFragment.class.getName() + ";滑动异常");

    }

  }

  @Subscribe
  public void showGetScoreDouble(ScoreDoubleEvent scoreDoubleEvent) {
    if (ready && visibleToUser) {
      if (!isActivityAlive()) {
        return;
      }
      // Both branches act only when the read-aloud child is showing: a show event reveals its
      // recite button, and any other event resets its record button.
      if (scoreDoubleEvent.isShow()) {
        BaseFragment baseFragment = fragments.get(currentIndex);
        if (baseFragment instanceof DetailKindergartenReadSentenceShowFragment) {
          DetailKindergartenReadSentenceShowFragment detailKindergartenReadSentenceShowFragment
                  = (DetailKindergartenReadSentenceShowFragment) baseFragment;
          detailKindergartenReadSentenceShowFragment.showReciteButton();
        }

      } else {
        BaseFragment baseFragment = fragments.get(currentIndex);
        if (baseFragment instanceof DetailKindergartenReadSentenceShowFragment) {
          DetailKindergartenReadSentenceShowFragment detailKindergartenReadSentenceShowFragment
                  = (DetailKindergartenReadSentenceShowFragment) baseFragment;
          detailKindergartenReadSentenceShowFragment.resetRecordButton();
        }
      }
    }
  }

  @Subscribe
  public void releaseAudioFunc(ReleaseAudioEvent releaseAudioEvent) {
    // Cancels an in-progress recording through the read-aloud child's presenter when that
    // presenter is set.
    if (ready && visibleToUser) {
      BaseFragment baseFragment = fragments.get(currentIndex);
      if (baseFragment instanceof DetailKindergartenReadSentenceShowFragment) {
        DetailKindergartenReadSentenceShowFragment detailKindergartenReadSentenceShowFragment
                = (DetailKindergartenReadSentenceShowFragment) baseFragment;
        if (detailKindergartenReadSentenceShowFragment.presenter != null) {
          detailKindergartenReadSentenceShowFragment.presenter.cancelRecording();
        }
      }
    }
  }

  /**
   * Only marks the item finished. The flag then affects the next forward swipe, the next
   * onPageVisible and the saved state.
   */
  public void loadIntegrationConfig() {
    finished = true;
  }
}
