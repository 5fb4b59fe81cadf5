/*
 * Runs a spelling exercise for one word. The fragment gets a course id and a LearningWord as JSON
 * through its arguments, shows the word's image, and cuts the prefix of the word's definition into
 * pieces. buildDiffBeans picks the cut, and buildSplitViews fills two rows: a copy of the word
 * with some letters left as invisible placeholders, and a shuffled row of coloured pieces. Views
 * it creates get listeners from app.brivovio.callback that hold this fragment, and the static
 * accessors below expose the shared state. initView needs moduleJson from getArgs and creates the
 * layouts and list that later methods use.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.di.component.AppComponent;
import app.audio.CompleteCallback;
import app.brivovio.callback.SpellAnimEndListener;
import app.brivovio.callback.SpellWordClickListener;
import app.brivovio.callback.SpellWordLayoutFixer;
import app.brivovio.callback.SpellWordOffsetCollector;
import app.brivovio.callback.SpellWordPositionCollector;
import app.util.AppCache;
import app.util.ChineseTextUtil;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.RandomUtils;
import app.common.widget.CoinRewardView;
import app.animation.AnimationBuilder;
import app.animation.AnimationBuilderImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LearnWordsExpressionsSpellFragment extends BaseCourseFragment {
   public static final int RETRY_LIMIT = 10;
   @BindView(R.id.iv_index_img)
   public SimpleDraweeView ivIndexImg;
   @BindView(R.id.rl_root)
   public RelativeLayout rlRoot;
   @BindView(R.id.hs_original_word)
   public HorizontalScrollView hsOriginalWord;
   @BindView(R.id.tv_original_word)
   public TextView tvOriginalWord;
   @BindView(R.id.tv_line)
   public TextView tvLine;
   @BindView(R.id.hs_split)
   public HorizontalScrollView hsSplit;
   public String moduleJson;
   public boolean started;
   public LinearLayout splitLayout;
   public LinearLayout originalLayout;
   public LearningWord learningWord;
   /**
    * Created in initView and cleared in resetWordView; other classes reach it through
    * getSplitOffsets.
    */
   public List<Float> splitOffsets;
   public boolean spelling = false;
   public CompleteCallback wordAnimator;
   /**
    * Palette of seven piece colours, indexed by buildSplitViews.
    */
   public int[] wordColors = {Color.rgb(81, 166, 248),//水蓝
           Color.rgb(112, 190, 65),//草绿
           Color.rgb(244, 210, 40),//秋黄
           Color.rgb(242, 143, 25),//钛橙
           Color.rgb(161, 132, 94),//岩棕
           Color.rgb(235, 93, 87),//城红
           Color.rgb(126, 128, 252)//智蓝
   };
   /**
    * Set true in initView before the first build; outside classes read and change it through
    * isReady and setReady.
    */
   public boolean ready;

   /**
    * Stores both values in the argument bundle under the keys that getArgs reads back, so the keys
    * in the two methods have to stay in sync.
    */
   public static LearnWordsExpressionsSpellFragment newInstance(String courseId, String moduleJson) {
      LearnWordsExpressionsSpellFragment result = new LearnWordsExpressionsSpellFragment();
      Bundle args = new Bundle();
      args.putString("COURSE_ID", courseId);
      args.putString("moduleJson", moduleJson);
      result.setArguments(args);
      return result;
   }

   /**
    * Returns the screen to the whole-word view. Both rows and tvLine are hidden, recorded offsets
    * are dropped, and tvOriginalWord is shown and given a 1000 ms animation whose end is handled
    * by SpellAnimEndListener. splitOffsets must already exist, so this only works after initView.
    */
   public void resetWordView() {
      originalLayout.setVisibility(View.GONE);
      splitLayout.setVisibility(View.GONE);
      tvLine.setVisibility(View.GONE);
      splitOffsets.clear();

      tvOriginalWord.setVisibility(View.VISIBLE);
      AnimationBuilder alpha = new AnimationBuilderImpl();
      alpha.setDuration(1000L);
      alpha.setTarget(tvOriginalWord);
      alpha.start().addListener(new SpellAnimEndListener(this));
   }

   @Override
   public void setupComponent(AppComponent appComponent) {
   }

   @Override
   public void onPageVisible() {
      if (started && !visibleToUser) {
      }
   }

   @Override
   public void onPageHidden() {

   }

   @Override
   public int setView() {
      return R.layout.frg_learn_words_expression_spell;
   }

   @Override
   public void getArgs(Bundle bundle) {
      // A null bundle leaves moduleJson unset, and initView then passes that null to
      // GsonU.convert.
      if (bundle != null) {
         // The course id is kept in the inherited cachedTitle field.
         cachedTitle = bundle.getString("COURSE_ID");
         moduleJson = bundle.getString("moduleJson");
      }
   }

   @Override
   public void initView() {
      learningWord = GsonU.convert(moduleJson, LearningWord.class);
      // The image is loaded as a file URI from the local save path for the word's image name, with
      // a requested size of 500 by 300.
      ivIndexImg.setController(
              FrescoImageLoader.buildSizedController(
                      "file://"
                              + AppCache.getSaveFilePath(learningWord.getImage()), 500, 300));
      started = true;
      splitOffsets = new ArrayList<>();
      // Both rows are inflated from the same layout as separate instances. Each becomes the single
      // child of its HorizontalScrollView, which accepts only one direct child.
      originalLayout = (LinearLayout) View.inflate(context, R.layout.detail_word_spilt_and_spell, null);
      splitLayout = (LinearLayout) View.inflate(context, R.layout.detail_word_spilt_and_spell, null);
      hsOriginalWord.addView(originalLayout);
      hsSplit.addView(splitLayout);
      ready = true;
      buildDiffBeans(learningWord.getDefinition());
      onPageVisible();
   }

   @Override
   public void setListener() {
      // Taps on the image play the word's recording; throttleFirst keeps only the first tap in
      // each 500 ms window, and stream errors go to Logger.reportThrowable.
      RxView.clicks(ivIndexImg).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
         playAudioFile(learningWord.getWordVoice());
      }, Logger::reportThrowable);
   }

   @Override
   public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

   }

   /**
    * Sets progress to 0 and adds a new CoinRewardView to rlRoot for a gain of 10. It hands over
    * resetWordView as that view's callback, so the reset happens when the reward view invokes it.
    * Each call adds another reward view.
    */
   public void defaultTextColor() {
      setProgress(0);
      CoinRewardView coinRewardView = new CoinRewardView(context);
      rlRoot.addView(coinRewardView);
        coinRewardView.showCoinGain(10,()->resetWordView());
   }

   /**
    * Splits the word into pieces and builds the spelling views.
    *
    * @param x the word definition
    */
   public void buildDiffBeans(String x) {
      // The cut depends on the first separator found in this order: '-', then '·', then a space.
      // Only when none of them is present does the length decide.
      String prefixStr = ChineseTextUtil.extractNamePrefix(x);
      int idx = prefixStr.length();
      if (prefixStr.contains("-")) {
         String[] split = prefixStr.split("-");
         buildSplitViews(split, prefixStr, null);
      } else if (prefixStr.contains("·")) {
         // With '·' the displayed word drops the dots, while the other separators stay in the
         // displayed text.
         String replace = StringUtils.replace(prefixStr, "·", "");
         String[] split = prefixStr.split("·");
         buildSplitViews(split, replace, null);
      } else if (prefixStr.contains(" ")) {
         String[] split = prefixStr.split(" ");
         buildSplitViews(split, prefixStr, null);
      } else {
         // With up to five characters, each character becomes its own piece; an empty prefix gives
         // an empty array and therefore no piece views.
         if (idx <= 5) {
            String[] string = new String[idx];
            for (int i = 0; i < string.length; i++) {
               string[i] = String.valueOf(prefixStr.charAt(i));
            }
            buildSplitViews(string, prefixStr, null);
         } else if (idx > 5) {
            String[] string = new String[3];
            // The two values are used as 1-based character positions. Example: prefix "abcdefg"
            // with numbers {5, 3} gives the pieces "a", "c", "e", because the branch below puts
            // the smaller position in string[1].
            int[] numbers = RandomUtils.pickDistinct(2, idx, 2);
            Logger.logInfo("numbers=" + numbers.length + "   " + numbers[0] + "  " + numbers[1]);
            string[0] = prefixStr.substring(0, 1);
            if (numbers[0] > numbers[1]) {
               string[2] = prefixStr.substring(numbers[0] - 1, numbers[0]);
               string[1] = prefixStr.substring(numbers[1] - 1, numbers[1]);
            } else {
               string[1] = prefixStr.substring(numbers[0] - 1, numbers[0]);
               string[2] = prefixStr.substring(numbers[1] - 1, numbers[1]);
            }
            buildSplitViews(string, prefixStr, numbers);
         }
      }
   }

   public void buildSplitViews(String[] split, String prefixStr, int[] numbers) {
      splitLayout.removeAllViews();
      originalLayout.removeAllViews();
      // tvOriginalWord holds the full text but is INVISIBLE, so it keeps its layout space until
      // resetWordView shows it again.
      tvOriginalWord.setText(prefixStr);
      tvOriginalWord.setVisibility(View.INVISIBLE);
      int padding = getResources().getDimensionPixelSize(R.dimen.d10);
      if (split == null) {
         Logger.logInfo("split word error");
         return;
      }
      float tvSize = context.getResources().getDimension(R.dimen.text_size_30);
      // Without numbers, each piece becomes one invisible black view in the original row, and a
      // SpellWordPositionCollector handles it when it lays out.
      if (numbers == null) {
         for (String str : split) {
            TextView tv = new TextView(context);
            tv.setText(str);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
            tv.setTextColor(Color.BLACK);
            tv.setVisibility(View.INVISIBLE);
            originalLayout.addView(tv);
            ViewTreeObserver viewTreeObserver = tv.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new SpellWordPositionCollector(this, tv));
         }
      } else {
         //构建原文
         for (int i = 0; i < prefixStr.length(); i++) {
            // Positions 0, numbers[0]-1 and numbers[1]-1 are exactly the three pieces cut in
            // buildDiffBeans. Their copies stay invisible and get a SpellWordOffsetCollector,
            // while every other letter is shown.
            if (i == 0 || i == numbers[0] - 1 || i == numbers[1] - 1) {//需要空的
               TextView tvWord = new TextView(context);
               tvWord.setText(String.valueOf(prefixStr.charAt(i)));
               tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
               // The last letter gets no right padding so the row does not end with a gap; every
               // other letter gets d10 on the right.
               if(i == prefixStr.length() -1){
                  tvWord.setPadding(0, 0, 0, 0);
               }else {
                  tvWord.setPadding(0, 0, padding, 0);
               }

               tvWord.setTextColor(Color.BLACK);
               tvWord.setVisibility(View.INVISIBLE);
               originalLayout.addView(tvWord);
               ViewTreeObserver viewTreeObserver = tvWord.getViewTreeObserver();
               viewTreeObserver.addOnGlobalLayoutListener(new SpellWordOffsetCollector(this, tvWord));
            } else {
               TextView tvWord = new TextView(context);
               tvWord.setText(String.valueOf(prefixStr.charAt(i)));
               tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
               if(i == prefixStr.length() -1){
                  tvWord.setPadding(0, 0, 0, 0);
               }else {
                  tvWord.setPadding(0, 0, padding, 0);
               }
               tvWord.setTextColor(Color.BLACK);
               originalLayout.addView(tvWord);
            }
         }
      }
      // splits is copied before the shuffle and keeps the cut order, which the click listeners
      // receive. Arrays.asList is backed by split, so shuffling splitList also reorders the split
      // array itself.
      ArrayList<String> splits = new ArrayList<>();
      Collections.addAll(splits, split);
      List splitList = Arrays.asList(split);
      Collections.shuffle(splitList);//打乱顺序
      // The first seven shuffled pieces take their colour index from wordArr, and later ones from
      // RandomUtil.randomBelow(6).
      int[] wordArr = RandomUtils.pickDistinct(0, 7, 7);//需要颜色的随机数组
      for (int i = 0; i < splitList.size(); i++) {
         String txt = (String) splitList.get(i);
         final TextView tvWord = new TextView(context);
         tvWord.setText(txt);
         tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
         if(i == splitList.size() -1){
            tvWord.setPadding(0, 0, 0, 0);
         }else {
            tvWord.setPadding(0, 0, padding, 0);
         }
         tvWord.setGravity(Gravity.CENTER);
         if (i < 7) {//随机的彩色字体
            tvWord.setTextColor(wordColors[wordArr[i]]);
         } else {
            tvWord.setTextColor(wordColors[RandomUtil.randomBelow(6)]);//随机的彩色字体
         }
         ViewTreeObserver viewTreeObserver = tvWord.getViewTreeObserver();
         viewTreeObserver.addOnGlobalLayoutListener(new SpellWordLayoutFixer(this, tvWord));
         // Each piece view gets its own click listener holding the unshuffled splits together with
         // its text and view.
         tvWord.setOnClickListener(new SpellWordClickListener(this, splits, txt, tvWord));
         splitLayout.addView(tvWord);
      }
   }

   /**
    * Moves the view by the given offsets and back to its start in one 800 ms run, X and Y
    * together, so it ends where it began.
    */
   public void shakeView(View spellerView, float distanceX, float distanceY) {
      final AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(
              ObjectAnimator.ofFloat(spellerView, "translationX", 0.0f, distanceX, 0.0f)
                      .setDuration(800L),
              ObjectAnimator.ofFloat(spellerView, "translationY", 0.0f, distanceY, 0.0f)
                      .setDuration(800L)
      );
      animatorSet.start();
   }

   /**
    * Animates the X and Y translation from 0 to the given offsets over 400 ms. Unlike shakeView,
    * the view stays at the new offset.
    */
   public void moveView(View spellerView, float distanceX, float distanceY) {
      final AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(
              ObjectAnimator.ofFloat(spellerView, "translationX", 0.0f, distanceX)
                      .setDuration(400L),
              ObjectAnimator.ofFloat(spellerView, "translationY", 0.0f, distanceY)
                      .setDuration(400L)
      );
      animatorSet.start();
   }

   /**
    * Static accessors that take the fragment as an argument give outside classes access to its
    * state; the setters return the value they stored.
    */
   public static List<Float> getSplitOffsets(LearnWordsExpressionsSpellFragment fragment) {
      return fragment.splitOffsets;
   }

   public static void triggerResetWordView(LearnWordsExpressionsSpellFragment fragment) {
      fragment.resetWordView();
   }

   public static LinearLayout getOriginalLayout(LearnWordsExpressionsSpellFragment fragment) {
      return fragment.originalLayout;
   }

   public static boolean isSpelling(LearnWordsExpressionsSpellFragment fragment) {
      return fragment.spelling;
   }

   public static boolean isReady(LearnWordsExpressionsSpellFragment fragment) {
      return fragment.ready;
   }

   public static CompleteCallback getWordAnimator(LearnWordsExpressionsSpellFragment fragment) {
      return fragment.wordAnimator;
   }

   public static boolean setSpelling(LearnWordsExpressionsSpellFragment fragment, boolean spelling) {
      fragment.spelling = spelling;
      return spelling;
   }

   public static boolean setReady(LearnWordsExpressionsSpellFragment fragment, boolean ready) {
      fragment.ready = ready;
      return ready;
   }

   public void setWordAnimator(CompleteCallback wordAnimator) {
      this.wordAnimator = wordAnimator;
   }
}
