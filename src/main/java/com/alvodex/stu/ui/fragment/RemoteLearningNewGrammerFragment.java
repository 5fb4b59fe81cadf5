/*
 * Shows one grammar word page that a remote teacher drives: a main view with the word's
 * explanation and an example sentence, and a contrast panel that lays out word cards with images
 * and reflections. A fragment made by buildDiffBeans carries the word as JSON. getArgs decodes it,
 * and initView fills the views from it. executeCommandFromTeacher then routes each teacher message
 * by command and control id to the handlers below. The sentence steppers share sentenceEntries,
 * sentenceIndex and sentenceCount. The card handlers share contrastView and the four per-slot view
 * arrays, which resolveTextColor refills for each contrast group.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Questions;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.WordBean;
import com.alvodex.stu.ui.activity.RemoteLearningWordModelActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.content.model.Sentence;
import app.content.model.WordContrastList2;

import app.core.speech.ErrorView;

import app.util.Logger;
import app.util.FontLoader;
import app.util.ViewAnimations;
import app.util.StaticResources;
import app.util.ImageUtils;

import app.audio.DoneCallback;
import app.event.ShowActivityEvent;
import app.event.TaskRecord;
import app.animation.Animator2;
import app.animation.AnimationType;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RemoteLearningNewGrammerFragment extends BaseCourseFragment implements ErrorView {

    /**
     * Words of the current contrast group, read by slot index 0 to 3 by bindContrastItem and by
     * the image taps in handleExplanationControl.
     */
    public List<WordBean> wordList;

    @BindView(R.id.fl_word_contrast)
    public FrameLayout flWordContrast;
    @BindView(R.id.sv_frg_word)
    public ScrollView svFrgWord;
    @BindView(R.id.tv_word)
    public TextView tvWord;
    @BindView(R.id.rl_activity_view)
    public RelativeLayout rlActivityView;
    @BindView(R.id.rl_bottom_view)
    public RelativeLayout rlBottomView;
    @BindView(R.id.tv_sentence)
    public TextView tvSentence;
    @BindView(R.id.rl_teacher_guide)
    public RelativeLayout rlTeacherGuide;
    @BindView(R.id.rg_word_contrast)
    public RadioGroup rgWordContrast;
    /**
     * Contrast groups keyed by the entries of wordKeys. resolveTextColor looks up a group by
     * position in wordKeys and reads its title.
     */
    public Map<String, WordContrastList2> contrastGroups;
    public Bitmap itemBitmap = null;
    public ArrayAdapter<String> wordAdapter;
    public int screenWidth4 = StudentApplication.getScreenHeight();
    public int screenHeight3 = StudentApplication.getScreenWidth();
    @BindView(R.id.inc_sv)
    public ScrollView incSv;
    @BindView(R.id.tv_teacher_words_detail)
    public TextView tvTeacherWordsDetail;
    @BindView(R.id.sv_sentence)
    public ScrollView svSentence;
    @BindView(R.id.ll_teacher_guide_compare_word)
    public LinearLayout llTeacherGuideCompareWord;
    /**
     * Ordered group keys. The segmented-control index from the teacher selects a key from this
     * list, and wordAdapter is built over the same list.
     */
    public List<String> wordKeys;
    @BindView(R.id.tv_word_cotrast_title)
    public TextView tvWordCotrastTitle;
    public LayoutInflater inflater;
    /**
     * Position in sentenceEntries of the sentence shown in tvSentence. The shorter and longer
     * buttons move it, and defaultTextColor resets it to 0.
     */
    public int sentenceIndex = 0;
    /**
     * Card layout currently inside flAtyWordContrast. resolveTextColor removes it before inflating
     * the next one so only one stays attached.
     */
    public View contrastView = null;
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.tv_aty_word_contrast_back)
    public TextView tvAtyWordContrastBack;
    @BindView(R.id.fl_aty_word_contrast)
    public FrameLayout flAtyWordContrast;
    @BindView(R.id.ll_teacher_guide_scollview)
    public LinearLayout llTeacherGuideScollview;
    @BindView(R.id.iv_teacher_guide_down)
    public ImageView ivTeacherGuideDown;
    @BindView(R.id.rl_word)
    public RelativeLayout rlWord;
    @BindView(R.id.rl_sv)
    public RelativeLayout rlSv;
    @BindView(R.id.inc_tv)
    public TextView incTv;
    @BindView(R.id.rl_tv_sentence)
    public RelativeLayout rlTvSentence;
    @BindView(R.id.rl_teacher_guide_compare_word)
    public RelativeLayout rlTeacherGuideCompareWord;
    @BindView(R.id.ll_teacher_guide_change_word)
    public LinearLayout llTeacherGuideChangeWord;
    public WordBean wordBean;
    /**
     * Upper bound for stepping sentenceIndex forward. The longer button moves only while
     * sentenceIndex < sentenceCount - 1.
     */
    public int sentenceCount;
    /**
     * At most one expansion popup is referenced. recordMacReadUsage dismisses it before making a
     * new one, and onDestroyView dismisses it.
     */
    public PopupWindow popupWindow;
    /**
     * Extra sentences appended after the main sentence when the switch button runs
     * loadSpeechResultStandard. Created empty in initView.
     */
    public List<Sentence> sentenceList;
    /**
     * Per-slot views of the current card layout, indexed 0 to 3. The bind methods fill them from
     * contrastView, so they point into whichever layout was inflated last.
     */
    public ImageView[] itemImages = new ImageView[4];
    public final TextView[] itemTexts = new TextView[4];
    public final TextView[] itemSentences = new TextView[4];
    /**
     * Sentences the sentence view steps through. Index 0 is the main English sentence of wordBean.
     */
    public List<Sentence> sentenceEntries;
    public ImageView[] itemReflects = new ImageView[4];
    public String argJson;
    /**
     * Set only by the splitWord command, from the message parameter. The ShowActivityButton case
     * logs it.
     */
    public String[] splitWords;
    public String extraText;

    /**
     * Returns to the main word view after the contrast panel closes. The null check lets a late
     * teacher message arrive after the views are unbound without touching them.
     */
    private void resetWordView() {
        if ((incSv == null) || (rlActivityView == null))
            return;
        updateExplanationText();
        rlActivityView.setVisibility(View.GONE);
        defaultTextColor();
    }

    private void hideExplanationScroll() {
        incSv.setVisibility(View.GONE);
    }

    /**
     * Each pass of the loop overwrites incTv, so with several questions only the last question's
     * text stays shown. An empty or null questionList hides the scroll area instead.
     */
    private void updateExplanationText() {
        if (ListU.notEmpty(questionList)) {
            incSv.setVisibility(View.VISIBLE);
            for (Questions qInfo : questionList)
                incTv.setText(qInfo.getQuestion());
        } else {
            incSv.setVisibility(View.GONE);
        }
    }


    /**
     * Stores the JSON under key "100". getArgs reads the same key back with getString, which works
     * because the value put here is a String.
     */
    public static RemoteLearningNewGrammerFragment buildDiffBeans(String beanList) {
        RemoteLearningNewGrammerFragment fragment = new RemoteLearningNewGrammerFragment();
        Bundle args = new Bundle();
        args.putSerializable("100", beanList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles per-card taps. Ids that contain WordExplanationImage pulse the card and play its
     * audio. Ids that contain WordExplanationText flip the card between word and definition. Any
     * other id, or a suffix that is not 0 to 3, leaves id at -1 and nothing happens.
     */
    private void handleExplanationControl(final String ctrlID) {

        int id = -1;

        if (ctrlID.contains("WordExplanationImage")) {

            // The prefix is 20 characters long, so taking from 21 skips one separator character.
            // An id that starts with WordExplanationImage_2 therefore yields "2".
            // StringUtils.substring returns an empty string for a short id, and that matches no
            // case.
            switch (StringUtils.substring(ctrlID, 21)) {
                case "0":
                    id = 0;
                    break;
                case "1":
                    id = 1;
                    break;
                case "2":
                    id = 2;
                    break;
                case "3":
                    id = 3;
                    break;
            }

            switch (id) {
                case 0:
                    ViewAnimations.pulseScale(itemImages[0]);
                    ViewAnimations.pulseScale(itemReflects[0]);
                    // If the definition view is gone, the word text is showing and getVoice is
                    // played. Otherwise getWordVoice is played.
                    playAudioWithCallback(itemSentences[0].getVisibility() == View.GONE ? wordList.get(0).getVoice() : wordList.get(0).getWordVoice(), null);
                    break;
                case 1:
                    ViewAnimations.pulseScale(itemImages[1]);
                    ViewAnimations.pulseScale(itemReflects[1]);
                    playAudioWithCallback(itemSentences[1].getVisibility() == View.GONE ? wordList.get(1).getVoice() : wordList.get(1).getWordVoice(), null);
                    break;
                case 2:
                    ViewAnimations.pulseScale(itemImages[2]);
                    ViewAnimations.pulseScale(itemReflects[2]);
                    playAudioWithCallback(itemSentences[2].getVisibility() == View.GONE ? wordList.get(2).getVoice() : wordList.get(2).getWordVoice(), null);
                    break;
                case 3:
                    ViewAnimations.pulseScale(itemImages[3]);
                    ViewAnimations.pulseScale(itemReflects[3]);
                    playAudioWithCallback(itemSentences[3].getVisibility() == View.GONE ? wordList.get(3).getVoice() : wordList.get(3).getWordVoice(), null);
                    break;
            }

        } else if (ctrlID.contains("WordExplanationText")) {

            // WordExplanationText is 19 characters, so index 20 again skips one separator after
            // the prefix.
            switch (StringUtils.substring(ctrlID, 20)) {
                case "0":
                    id = 0;
                    break;
                case "1":
                    id = 1;
                    break;
                case "2":
                    id = 2;
                    break;
                case "3":
                    id = 3;
                    break;
            }

            switch (id) {
                case 0:
                    toggleWordExplanation(0);
                    break;
                case 1:
                    toggleWordExplanation(1);
                    break;
                case 2:
                    toggleWordExplanation(2);
                    break;
                case 3:
                    toggleWordExplanation(3);
                    break;
            }
        }


    }

    /**
     * Rebuilds the contrast panel for the group at index. It swaps in a card layout chosen by the
     * item count in wordList: 2 items use the two-card layout, 3 items use the three-card layout,
     * and any other count uses the four-card layout. It then binds each slot and shows the group
     * title, or hides the title when it is empty.
     */
    public void resolveTextColor(int index) {
        if (contrastView != null) {
            flAtyWordContrast.removeView(contrastView);
        }
        // index must be within wordKeys, and the key must exist in contrastGroups. Otherwise get
        // returns null and getTitle throws.
        String title = contrastGroups.get(wordKeys.get(index)).getTitle();
        wordList.clear();

        int wc = wordList.size();
        if (wc == 2) {
            contrastView = inflater.inflate(R.layout.word_contrast_layout_two, null);
        } else if (wc == 3) {
            contrastView = inflater.inflate(R.layout.word_contrast_layout_three, null);
            // Slots are bound in the order 2, 3, then 0 and 1. Each bind reads and writes only its
            // own slot, so this order does not change the result.
            bindContrastItemThree(wc);
        } else {
            contrastView = inflater.inflate(R.layout.word_contrast_layout_four, null);

            bindContrastItemThree(wc);
            reportReadCount(wc);
        }
        // Slots 0 and 1 are bound for every layout because every card layout has at least two
        // cards.
        bindContrastItemOneTwo(wc);
        flAtyWordContrast.addView(contrastView);
        // Prefixed with a bullet when shown. INVISIBLE rather than GONE keeps the title's space in
        // the layout.
        if (StringUtils.isNotEmpty(title)) {
            tvWordCotrastTitle.setVisibility(View.VISIBLE);
            tvWordCotrastTitle.setText(" • " + title);
        } else {
            tvWordCotrastTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up the fourth card's views in contrastView and binds slot 3. contrastView must already
     * be the four-card layout, or findViewById returns null.
     */
    public void reportReadCount(int wc) {
        itemImages[3] = (ImageView) contrastView.findViewById(R.id.iv_word_contrast_item_four);
        itemTexts[3] = (TextView) contrastView.findViewById(R.id.tv_word_contrast_item_four);
        itemReflects[3] = (ImageView) contrastView.findViewById(R.id.iv_relect_four);
        itemSentences[3] = (TextView) contrastView.findViewById(R.id.tv__word_contrast_item_sentence_four);
        bindContrastItem(wc, 3);
    }

    public void bindContrastItemOneTwo(int wc) {
        itemImages[0] = (ImageView) contrastView.findViewById(R.id.iv_word_contrast_item_one);
        itemTexts[0] = (TextView) contrastView.findViewById(R.id.tv_word_contrast_item_one);
        itemImages[1] = (ImageView) contrastView.findViewById(R.id.iv_word_contrast_item_two);
        itemTexts[1] = (TextView) contrastView.findViewById(R.id.tv_word_contrast_item_two);

        itemSentences[0] = (TextView) contrastView.findViewById(R.id.tv__word_contrast_item_sentence_one);
        itemSentences[1] = (TextView) contrastView.findViewById(R.id.tv__word_contrast_item_sentence_two);
        itemReflects[0] = (ImageView) contrastView.findViewById(R.id.iv_relect_one);
        itemReflects[1] = (ImageView) contrastView.findViewById(R.id.iv_relect_two);
        bindContrastItem(wc, 0);
        bindContrastItem(wc, 1);

    }

    /**
     * Binds slot 2. Its word text gets a scrolling movement method so long text in the middle card
     * can scroll inside its bounds.
     */
    public void bindContrastItemThree(int wc) {
        itemImages[2] = (ImageView) contrastView.findViewById(R.id.iv_word_contrast_item_three);
        itemTexts[2] = (TextView) contrastView.findViewById(R.id.tv_word_contrast_item_three);
        itemSentences[2] = (TextView) contrastView.findViewById(R.id.tv__word_contrast_item_sentence_three);
        itemReflects[2] = (ImageView) contrastView.findViewById(R.id.iv_relect_three);
        itemTexts[2].setMovementMethod(new ScrollingMovementMethod());
        bindContrastItem(wc, 2);
    }


    /**
     * Only switches back when the definition is showing, so calling it while the word is already
     * shown changes nothing.
     */
    public void showWordText(int id) {
        if (itemSentences[id].getVisibility() == View.VISIBLE) {
            itemSentences[id].setVisibility(View.GONE);
            itemTexts[id].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call flips the card for slot id between its word text and its definition view.
     */
    public void toggleWordExplanation(int id) {
        if (itemTexts[id].getVisibility() == View.VISIBLE) {
            itemTexts[id].setVisibility(View.GONE);
            itemSentences[id].setVisibility(View.VISIBLE);
        } else {
            showWordText(id);
        }
    }


    @Override
    public void setListener() {

    }

    @Override
    public void dismissExpandPopup() {
        // Checking isShowing before dismissing lets the method be called at any time, including
        // from onDestroyView when no popup exists.
        if ((popupWindow != null) && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onTapAction() {
        // Does nothing unless the main word view is visible. It shakes the explanation if that is
        // shown. Otherwise it shakes the sentence and replays the voice of the sentence at
        // sentenceIndex.
        if (rlWord.getVisibility() == View.VISIBLE) {
            Animator2 animator = AnimationType.ShakeUpAndDown.getAnimator();
            animator.setDuration(500L);
            if (svFrgWord.getVisibility() == View.VISIBLE) {
                animator.animate(tvWord);
            } else {
                animator.animate(tvSentence);
                playAudioWithCallback(sentenceEntries.get(sentenceIndex).getSentenceVoice(), null);
            }
        }
    }

    /**
     * Resets the sentence view to the main sentence and drops any extra sentences. sentenceEntries
     * must be non-empty on entry, because its first entry is read before the list is cleared.
     * Afterwards the list holds just the main sentence, so sentenceCount becomes 1.
     */
    public void defaultTextColor() {
        sentenceIndex = 0;
        tvSentence.setText(sentenceEntries.get(sentenceIndex).getSentence());
        tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_39));
        // Clearing and re-adding the main sentence undoes earlier loadSpeechResultStandard calls,
        // so the next switch press appends its sentences after a single main sentence.
        sentenceEntries.clear();
        if (ListU.isEmpty(sentenceEntries)) {
            addSentence(wordBean.getEnglish(), wordBean.getVoice());
        }
        sentenceCount = sentenceEntries.size();
        ViewAnimations.fadeSlideDown(rlBottomView);
        rlBottomView.setVisibility(View.GONE);
        svFrgWord.setVisibility(View.GONE);
        rlTvSentence.setVisibility(View.VISIBLE);
    }

    @Override
    public int setView() {
        return R.layout.frg_remote_word;
    }

    @Override
    public void getArgs(Bundle arguments) {
        // A missing bundle or key leaves wordBean null. initView reads wordBean without a check,
        // so the fragment has to be made with a word JSON.
        if (arguments == null)
            return;
        argJson = arguments.getString("100");
        if (argJson == null)
            return;
        wordBean = GsonU.convert(argJson, WordBean.class);

    }

    @Override
    public void initView() {
        // Both lists must exist before addSentence, which appends the main sentence as entry 0 of
        // sentenceEntries.
        sentenceList = new ArrayList<>();
        sentenceEntries = new ArrayList<>();
        rlTeacherGuide.setVisibility(View.GONE);
        tvWord.setTypeface(FontLoader.getArialFont());
        tvSentence.setTypeface(FontLoader.getArialFont());
        String word = wordBean.getExplanation();
        String sentence = wordBean.getEnglish();
        tvWord.setText(word);
        tvSentence.setText(sentence);
        addSentence(wordBean.getEnglish(), wordBean.getVoice());
        // The background is loaded only when the word names an image file. It resolves through the
        // local save path, not a remote URL.
        if (StringUtils.isNotEmpty(wordBean.getImage()))
            ivBg.setImageURI(FrescoFactory.file(StaticResources.getSaveFilePath(wordBean.getImage())));

        updateExplanationText();
    }

    @Override
    public void onDestroyView() {
        dismissExpandPopup();
        super.onDestroyView();
    }

    /**
     * Appends one entry to sentenceEntries. It does not update sentenceCount, so callers recompute
     * it after adding.
     */
    public void addSentence(String eng, String sentenceVoice) {
        Sentence sentence = new Sentence();
        sentence.setSentence(eng);
        sentence.setSentenceVoice(sentenceVoice);
        sentenceEntries.add(sentence);
    }

    /**
     * Switches from the word view to the contrast panel and builds the first group.
     */
    public void showContrastView(String index) {
        flWordContrast.setVisibility(View.VISIBLE);
        rlWord.setVisibility(View.GONE);
        loadIntegrationConfig();
    }

    /**
     * wordKeys must be set before this runs. The adapter is built over it, and resolveTextColor(0)
     * reads its first key. A fresh wordList is created here for each opening of the panel.
     */
    public void loadIntegrationConfig() {
        wordList = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
        wordAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, wordKeys);
        wordAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resolveTextColor(0);
    }

    /**
     * Sizes slot index's image and reflection to fit a grid for wc cards and sets rounded bitmaps
     * on both. The usable height is screenHeight3 minus two d35 margins and two d10 paddings. The
     * usable width is screenWidth4 minus d140 and one d20 per column. Four cards form a 2 by 2
     * grid of squares of the row height, three cards form one row of squares of the column width,
     * and otherwise two columns fit the image as described below.
     */
    public void layoutContrastBitmap(int index, int wc, Bitmap bitmap) {
        Bitmap scaledBitmap = bitmap;
        Resources resources = getResources();
        int textHeight = resources.getDimensionPixelSize(R.dimen.d140);
        int dp10 = resources.getDimensionPixelSize(R.dimen.d10);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float cutHeight = screenHeight3 - getResources().getDimensionPixelSize(R.dimen.d35) * 2.0f;
        float reflectionHeight = cutHeight - dp10 * 2;
        float screenWidth = this.screenWidth4 - textHeight;
        float cols = 2.0f;
        float rows = 1.0f;
        // extra vertical spacing (dp) between the two rows of the four-item layout
        float spacing = 0.0f;
        float newHeight;
        float newWidth;
        if (wc == 4) {
            spacing = 5.0f;
            rows = 2.0f;
        } else if (wc == 3) {
            cols = 3.0f;
        }
        int reflectedHeight = getResources().getDimensionPixelSize(R.dimen.d40);
        ViewGroup.LayoutParams layoutParams = itemImages[index].getLayoutParams();
        // Example: if screenWidth4 minus d140 were 1000 px and d20 were 20 px, three columns give
        // (1000 - 60) / 3 ≈ 313 px per card.
        screenWidth -= getResources().getDimensionPixelSize(R.dimen.d20) * cols;
        // Each row gives up one reflection height (d40) and, with four cards, the extra spacing,
        // converted from dp. Example: with 600 px of height, a 40 px d40 and a 10 px spacing, four
        // cards give (600 - 80 - 10) / 2 = 255 px squares.
        newHeight = (reflectionHeight - reflectedHeight * rows - DensityU.dip2px(activity, spacing)) / rows;
        newWidth = screenWidth / cols;
        float w;
        float h;
        if (wc == 4) {
            scaledBitmap = ImageUtils.centerCropBitmap(bitmap, (int) newHeight, (int) newHeight, true);
            w = newHeight;
            h = newHeight;
        } else if (wc == 3) {
            scaledBitmap = ImageUtils.centerCropBitmap(bitmap, (int) newWidth, (int) newWidth, true);
            w = (int) newWidth;
            h = (int) newWidth;
        } else {
            // only shrink to the target size when the image exceeds it on some side
            if (!((width < newWidth) && (height < newHeight))) {
                if (width >= newWidth) {
                    if (height < newHeight) {
                        width = newWidth;
                    } else {
                        width = newWidth;
                        height = newHeight;
                    }
                } else {
                    height = newHeight;
                }
                scaledBitmap = ImageUtils.centerCropBitmap(bitmap, (int) width, (int) height, true);
            }
            w = width;
            h = height;
            ViewGroup.LayoutParams p = itemTexts[index].getLayoutParams();
            // In the two-card layout, both text views of the slot are given a third of
            // screenWidth4 as their width.
            p.width = screenWidth4 / 3;
            itemTexts[index].setLayoutParams(p);
            itemSentences[index].getLayoutParams().width = screenWidth4 / 3;
            itemSentences[index].setLayoutParams(p);
        }
        layoutParams.width = (int) w;
        layoutParams.height = (int) h;
        itemImages[index].setLayoutParams(layoutParams);
        // The image and its reflection are rounded separately (25 and 20). The reflection source
        // is rescaled to the image's final w by h, so the reflection matches the card's width.
        itemImages[index].setImageBitmap(ImageUtils.toRoundedCorners(scaledBitmap, 25.0F));
        Bitmap reflectionBitmap = ImageUtils.toRoundedCorners(ImageUtils.scaleBitmapToSize(scaledBitmap, (int) w, (int) h), 20.0F);
        // setViewSize takes height before width. The reflection view is d40 high and as wide as
        // the card.
        setViewSize(itemReflects[index], reflectedHeight, (int) w);
        itemReflects[index].setImageBitmap(ImageUtils.addReflection(reflectionBitmap, reflectedHeight));
    }

    public void setViewSize(ImageView view, int height, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }


    /**
     * Fills slot index from wordList.get(index), so wordList needs more than index entries. A
     * missing or unreadable image file falls back to the bundled drawable, so layoutContrastBitmap
     * always gets a bitmap.
     */
    public void bindContrastItem(int wc, int index) {
        itemBitmap = ImageUtils.loadSampledFile(StaticResources.getSaveFilePath(wordList.get(index).getImage()));
        if (itemBitmap == null)
            itemBitmap = ImageUtils.loadResourceBitmap(activity, R.drawable.ic_login_alvodex);
        itemTexts[index].setText(wordList.get(index).getEnglish());
        String phonetic = wordList.get(index).getPhonetic();
        // The definition view shows the definition alone, or the definition and the phonetic on
        // two lines. For example, a definition "cat" with phonetic "/kæt/" gives "cat\n/kæt/".
        if (StringUtils.isEmpty(phonetic)) {
            itemSentences[index].setText(wordList.get(index).getDefinition());
        } else
            itemSentences[index].setText(wordList.get(index).getDefinition() + "\n" + phonetic);
        layoutContrastBitmap(index, wc, itemBitmap);
    }

    /**
     * Run by the switch button. It appends sentenceList after the current entries, recomputes
     * sentenceCount so the longer button can step into them, and reveals the bottom bar.
     */
    public void loadSpeechResultStandard() {

        if (ListU.notEmpty(sentenceList)) {
            for (Sentence sentence : sentenceList) {
                addSentence(sentence.getSentence(), sentence.getSentenceVoice());
            }
        }

        sentenceCount = sentenceEntries.size();
        ViewAnimations.fadeRiseInLong(rlBottomView);
        rlBottomView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the first remark in wordPopups as a centered popup. An empty or null list shows
     * nothing.
     */
    public void recordMacReadUsage() {
        if (ListU.isEmpty(wordPopups))
            return;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.popwindow_expandation, null);
        LinearLayout recordRoot = (LinearLayout) popView.findViewById(R.id.ll_popwindow_expadandation);
        TextView popView_tv = (TextView) popView.findViewById(R.id.tv_popwindow_expandation);
        TextView tv_name = (TextView) popView.findViewById(R.id.tv_expandation_name);
        tv_name.setText(wordPopups.get(0).getTitle());
        popView_tv.setText(wordPopups.get(0).getText());
        // Dismissing before creating the new popup keeps a single popup on screen, because the
        // field is then overwritten.
        dismissExpandPopup();
        popupWindow = new PopupWindow(popView, screenWidth4 + 20, screenHeight3);
        // Outside-touchable together with focusable lets a tap outside the popup close it, in
        // addition to the DismissPopView command.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        ViewAnimations.fadeScaleIn(recordRoot);

    }

    /**
     * A message may carry both a command and a control id. The command is handled first, and the
     * control id is still processed afterwards. A message without a control id stops after the
     * command step.
     */
    @Override
    public void executeCommandFromTeacher(RemoteActionMsg remoteActionMsg) {
        if (remoteActionMsg == null)
            return;
        String command = remoteActionMsg.getCommand();
        String controlId = remoteActionMsg.getControlId();

        if (StringUtils.isNotEmpty(command)) {
            switch (command) {
                case "splitWord":
                    Logger.logInfo("info = " + remoteActionMsg);
                    storeSplitWords(remoteActionMsg);
                    break;
            }
        }

        if (StringUtils.isEmpty(controlId)) {
            return;
        }

        switch (controlId) {
            case "MakeSentenceShorterButton":
                svFrgWord.setVisibility(View.GONE);
                rlTvSentence.setVisibility(View.VISIBLE);
                // Steps back one sentence, never below 0. Later sentences use the smaller size 27,
                // and the main sentence at index 0 gets size 39 again. Example: index 2 goes to 1
                // at size 27, then 1 goes to 0 at size 39.
                if (sentenceIndex > 0) {
                    sentenceIndex --;
                    tvSentence.setText(sentenceEntries.get(sentenceIndex).getSentence());
                    tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_27));
                    if (sentenceIndex == 0) {
                        tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_39));
                    }
                }
                break;
            case "MainWordExplanationText":
                if (svFrgWord.getVisibility() == View.VISIBLE) {
                    svFrgWord.setVisibility(View.GONE);
                    rlTvSentence.setVisibility(View.VISIBLE);
                } else {
                    rlTvSentence.setVisibility(View.GONE);
                    svFrgWord.setVisibility(View.VISIBLE);
                }
                break;
            case "MainWordExplanationImage":
                onTapAction();
                break;
            case "MakeSentenceLongerButton":
                svFrgWord.setVisibility(View.GONE);
                rlTvSentence.setVisibility(View.VISIBLE);
                // sentenceCount is set by loadSpeechResultStandard and reset by defaultTextColor.
                // Until the switch button has been pressed it is at most 1, so the longer button
                // changes nothing.
                if (sentenceIndex < sentenceCount - 1) {
                    // Example: with sentenceCount 3, presses move the index 0 to 1 to 2 and then
                    // stop at the last entry.
                    sentenceIndex ++;
                    tvSentence.setText(sentenceEntries.get(sentenceIndex).getSentence());
                    tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_27));
                }
                break;
            case "WordExplanationTextSwitchButton":
                // Hides the question area and loads the extra sentences so the longer button has
                // entries to step through.
                hideExplanationScroll();
                loadSpeechResultStandard();
                break;
            case "ShowActivityButton":// 跳转课间活动
                Logger.logInfo("GsonU.string(splitWords) = " + GsonU.string(splitWords));
                // The event is posted before the activity starts. The word and its English
                // segments are passed to the activity as JSON strings in the bundle.
                OttoManager.getInstance().post(new ShowActivityEvent());
                Bundle bundle = new Bundle();
                bundle.putString("word", GsonU.string(wordBean));
                bundle.putString("split_word", GsonU.string(wordBean.getEnglishSegments()));
                bundle.putString("modelType", "grammer");
                startActivity(RemoteLearningWordModelActivity.class, bundle);
                break;
            case "BacktoMainWordExplanationButton":
                // Leaving the contrast panel also resets the sentence view through resetWordView,
                // so the word view starts again from the main sentence.
                flWordContrast.setVisibility(View.GONE);
                rlWord.setVisibility(View.VISIBLE);
                postAudioEvent(new TaskRecord());
                resetWordView();
                break;
            case "WordCompareButton":
                break;
            case "WordCompareSegmentedControl": {
                postAudioEvent(new TaskRecord());
                Object data = remoteActionMsg.getParameter();
                // The parameter is used as a group index only when it arrives as an Integer. Any
                // other type is ignored, but the TaskRecord event above is posted either way.
                if ((data != null) && (data instanceof Integer))
                    resolveTextColor((int) data);
                break;
            }
            case "ShowPageRemarkButton":
                recordMacReadUsage();
                break;
            case "DismissPopView":
                dismissExpandPopup();
                break;
            case "ActivityBackgroundView":
            case "ActivityOptionControl":
                Logger.logInfo(remoteActionMsg);
                // Both ids are not handled here. They are forwarded unchanged on the event bus.
                OttoManager.getInstance().post(remoteActionMsg);
                break;
            default:
                // Card taps are handled only while the fragment is attached to an activity.
                // MainWordExplanation ids also contain the card prefixes, but they are matched by
                // the earlier cases and never reach this branch.
                if (getActivity() != null)
                    handleExplanationControl(controlId);
                break;
        }
    }

    /**
     * Replaces splitWords only when the parameter is an Object array, and copies it element by
     * element. A non-String element makes the cast throw a ClassCastException. Any other parameter
     * type leaves the previous array in place.
     */
    public void storeSplitWords(RemoteActionMsg remoteActionMsg) {
        Object data = remoteActionMsg.getParameter();
        if ((data != null) && (data instanceof Object[])) {
            Object[] array = (Object[]) data;
            int count = array.length;
            splitWords = new String[count];
            for (int i = 0; i < count; i++)
                splitWords[i] = (String) array[i];
        }
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageHidden() {

    }
}
