/*
 * Drives one word-lesson page whose view state is changed by remote commands from a teacher.
 * newInstance packs the arguments, getArgs unpacks them, and initView fills the main word page
 * from the first word. executeCommandFromTeacher then dispatches each RemoteActionMsg by its
 * command and by its control id. The main page switches between a definition view, a sentence view
 * that steps through sentenceItems, and a question area. A second page shows a two-, three- or
 * four-item contrast grid built by resolveTextColor, bindItem and layoutItem from contrastMap and
 * contrastKeys. Fields such as sentenceIndex, sentenceCount, contrastList and the four-slot view
 * arrays carry state between commands, so their order matters: the sentence buttons only have
 * items after WordExplanationTextSwitchButton has filled sentenceItems.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Questions;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.SingleWordInfo;
import com.alvodex.stu.model.WordContrastList;
import com.alvodex.stu.model.WordPopup;
import com.alvodex.stu.ui.activity.RemoteLearningWordModelActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.content.model.Sentence;
import app.model.Word2;

import app.core.speech.ErrorView;

import app.di.component.AppComponent;

import app.util.StringListTypeToken;
import app.ui.listener.WordContrastTypeToken;

import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.FontLoader;
import app.util.ImageUtils;
import app.util.Logger;
import app.util.StaticResources;
import app.util.ViewAnimations;

import app.animation.AnimationType;
import app.animation.Animator2;

import app.event.ShowActivityEvent;
import app.event.TaskRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every teacher action arrives through executeCommandFromTeacher; setListener, setupComponent,
 * onPageVisible and resetState are empty, so no local listeners or per-visibility work exist here.
 */
public class RemoteLearningWordCourseFragment extends BaseCourseFragment implements ErrorView {


    @BindView(R.id.rl_word)
    public RelativeLayout rlWord;
    @BindView(R.id.tv_word)
    public TextView tvWord;
    /**
     * Holds the value of StudentApplication.getScreenWidth(); layoutItem uses it for the vertical
     * budget of the contrast images.
     */
    public int screenHeight4 = StudentApplication.getScreenWidth();
    @BindView(R.id.sv_frg_word)
    public ScrollView svFrgWord;
    @BindView(R.id.tv_sentence)
    public TextView tvSentence;
    @BindView(R.id.sv_sentence)
    public ScrollView svSentence;
    @BindView(R.id.rl_tv_sentence)
    public RelativeLayout rlTvSentence;

    @BindView(R.id.ll_teacher_guide_change_word)
    public LinearLayout llTeacherGuideChangeWord;
    @BindView(R.id.tv_aty_word_contrast_back)
    public TextView tvAtyWordContrastBack;
    @BindView(R.id.tv_teacher_words_detail)
    public TextView tvTeacherWordsDetail;
    @BindView(R.id.rl_teacher_guide_compare_word)
    public RelativeLayout rlTeacherGuideCompareWord;


    @BindView(R.id.inc_sv)
    public ScrollView incSv;
    @BindView(R.id.iv_teacher_guide_down)
    public ImageView ivTeacherGuideDown;
    @BindView(R.id.inc_tv)
    public TextView incTv;
    @BindView(R.id.ll_teacher_guide_scollview)
    public LinearLayout llTeacherGuideScollview;
    @BindView(R.id.rl_teacher_guide)
    public RelativeLayout rlTeacherGuide;
    @BindView(R.id.ll_teacher_guide_compare_word)
    public LinearLayout llTeacherGuideCompareWord;


    @BindView(R.id.fl_aty_word_contrast)
    public FrameLayout flAtyWordContrast;
    @BindView(R.id.fl_word_contrast)
    public FrameLayout flWordContrast;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.rl_bottom_view)
    public RelativeLayout rlBottomView;
    @BindView(R.id.rl_activity_view)
    public RelativeLayout rlActivityView;
    @BindView(R.id.tv_word_cotrast_title)
    public TextView tvWordCotrastTitle;
    @BindView(R.id.rg_word_contrast)
    public RadioGroup rgWordContrast;
    @BindView(R.id.rl_sv)
    public RelativeLayout rlSv;

    /**
     * Holds StudentApplication.getScreenHeight(); layoutItem uses it for the horizontal budget of
     * the contrast images and, in the two-item layout, divides it by three for the text widths.
     */
    public int screenWidth5 = StudentApplication.getScreenHeight();

    /**
     * First word of wordInfo, set in initView; it stays null when wordInfo has no words, yet
     * onTapAction, defaultTextColor and ShowActivityButton read it.
     */
    public Word2 currentWord;
    public Bitmap bitmap = null;
    public List<Sentence> sentences;
    /**
     * Position in sentenceItems of the sentence shown in tvSentence; 0 is the word's own English
     * sentence.
     */
    public int sentenceIndex = 0;
    /**
     * Sentences that the longer and shorter buttons step through. Once initView has run with a
     * word, item 0 is that word's sentence, and recordMacReadUsage appends the lesson sentences
     * after it.
     */
    public List<Sentence> sentenceItems;
    /**
     * Kept so that resolveTextColor can remove the current layout from flAtyWordContrast before it
     * adds the next one.
     */
    public View contrastView = null;
    public int sentenceCount;
    public String wordId;

    /**
     * Slots 0-3 follow the item order of contrastList. Each layout fills only as many slots as it
     * has items, and these arrays are never cleared, so slots above that count keep the views of a
     * layout inflated earlier.
     */
    public SimpleDraweeView[] wordImages = new SimpleDraweeView[4];
    public final TextView[] englishViews = new TextView[4];// 展示对应的英文
    public final TextView[] sentenceViews = new TextView[4];//展示对应的中文
    public SimpleDraweeView[] reflectImages = new SimpleDraweeView[4];//展示倒影的

    /**
     * Keyed by the strings in contrastKeys; the Integer parameter of WordCompareSegmentedControl
     * indexes contrastKeys, not this map.
     */
    public Map<String, WordContrastList> contrastMap;/**单词对比*/
    public ArrayAdapter<String> spinnerAdapter;//spinner配置数据的适配器
    public List<Word2> contrastList;//对比适配器数据源
    public List<String> contrastKeys;//展示的难度集合
    public LayoutInflater inflater;
    /**
     * Set only by parseSplitWords and passed as JSON to RemoteLearningWordModelActivity; it stays
     * null until a splitWord command with an array parameter arrives.
     */
    public String[] splitWords;
    public SingleWordInfo wordInfo;
    public List<WordPopup> popupList;
    /**
     * True while the contrast page is shown; it decides whether ShowPageRemarkButton shows the
     * popups of the selected contrast group or those of the word.
     */
    public boolean contrastShown;

    /**
     * Stores the word as a Serializable under key "100" and both contrast structures as JSON
     * strings. getArgs reads the same three keys back, so the key names must stay in step. The key
     * array is written as a JSON array and read back as a List<String>.
     */
    public static RemoteLearningWordCourseFragment newInstance(SingleWordInfo wordInfo, Map<String, WordContrastList> contrastInfo, String[] contrastInfoKey) {

        RemoteLearningWordCourseFragment fragment = new RemoteLearningWordCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("100", wordInfo);
        bundle.putString("wordcontrast_info", GsonU.string(contrastInfo));
        bundle.putString("contrastInfoKey", GsonU.string(contrastInfoKey));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves wordPopups unchanged when wordInfo is null; initView calls this last, after the word
     * page is filled.
     */
    private void loadPopup() {
        if (wordInfo != null) {
            wordPopups = wordInfo.getPopup();
        }
    }


    /**
     * A null bundle returns early and leaves wordInfo, contrastMap and contrastKeys null;
     * resolveTextColor then does nothing because contrastKeys is null. The JSON strings are turned
     * back into a typed Map and List using the Type that each token object supplies to
     * GsonU.convert.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        wordInfo = (SingleWordInfo) bundle.getSerializable("100");
        String json = bundle.getString("wordcontrast_info");
        String contrastInfoKey = bundle.getString("contrastInfoKey");
        WordContrastTypeToken mapToken = new WordContrastTypeToken(this);
        contrastMap = (Map<String, WordContrastList>) GsonU.convert(json, mapToken.getType());

        StringListTypeToken wordCourseStringListToken = new StringListTypeToken();
        contrastKeys = (List<String>) GsonU.convert(contrastInfoKey, wordCourseStringListToken.getType());
    }

    /**
     * The three lists are created before any early return, so later commands find empty lists
     * rather than null. If wordInfo holds no word, the method stops after setting the fonts, which
     * leaves currentWord null and sentenceItems empty.
     */
    @Override
    public void initView() {
        sentences = new ArrayList<>();
        sentenceItems = new ArrayList<>();
        popupList = new ArrayList<>();
        rlTeacherGuide.setVisibility(View.GONE);
        tvWord.setTypeface(FontLoader.getArialFont());
        tvSentence.setTypeface(FontLoader.getArialFont());
        if (wordInfo == null) {
            return;
        }
        List<Word2> wordList = wordInfo.getList();
        if (ListU.isEmpty(wordList)) {
            return;
        }
        currentWord = wordList.get(0);
        // The phonetic goes on a second line only when it is present; an empty phonetic gives the
        // definition alone on one line.
        if (StringUtils.isEmpty(currentWord.getPhonetic())) {
            tvWord.setText(currentWord.getDefinition());
        } else {
            tvWord.setText(currentWord.getDefinition() + "\n" + StringUtils.defaultIfEmpty(currentWord.getPhonetic(), ""));
        }
        tvSentence.setText(currentWord.getEnglish());
        // Seeds sentenceItems with the word's own sentence as item 0; the sentence buttons and
        // defaultTextColor index from this item.
        addSentence(currentWord.getEnglish(), currentWord.getSentenceVoice());

        if (StringUtils.isNotEmpty(currentWord.getImage())) {
            // Maps the image name to a local file path. An empty path, like a missing image name,
            // only records a debug event and leaves ivBg as it was laid out.
            String imagePath = StaticResources.getSaveFilePath(currentWord.getImage());
            if (StringUtils.isEmpty(imagePath)) {
                EventTracker.reportDebug("图片对应路径为空！");
            } else {
                ivBg.setImageURI(FrescoFactory.file(imagePath));
                EventTracker.reportDebug("正确加载课件图片！");
            }
        } else {
            EventTracker.reportDebug("图片资源为null！");
        }

        // Shows the question area only when the word has questions.
        refreshQuestions();
        loadPopup();
    }

    private void loadQuestions() {
        if (wordInfo != null) {
            questionList = wordInfo.getQuestions();
        }
    }

    /**
     * Replaces the cached lesson sentences instead of appending to them, so repeated switch
     * presses do not pile up duplicates.
     */
    private void loadSentences() {
        if (wordInfo != null) {
            sentences.clear();
            sentences.addAll(wordInfo.getSentences());
        }
    }

    /**
     * Closes any open remark popup before the base class tears the view down.
     */
    @Override
    public void onDestroyView() {
        dismissExpandPopup();
        super.onDestroyView();
    }

    /**
     * The null checks skip the reset when the bound views are absent. Otherwise it restores the
     * question area, hides the activity overlay and returns the sentence view to the word's own
     * sentence through defaultTextColor.
     */
    private void resetToWord() {
        if (incSv == null || rlActivityView == null) {
            return;
        }
        refreshQuestions();
        rlActivityView.setVisibility(View.GONE);
        defaultTextColor();
    }

    /**
     * Among the methods here, only refreshQuestions makes the question area visible again.
     */
    private void hideInc() {
        incSv.setVisibility(View.GONE);
    }

    /**
     * Each pass of the loop overwrites incTv, so only the last question's text remains; with three
     * questions, the third one is shown.
     */
    private void refreshQuestions() {
        loadQuestions();
        if (ListU.notEmpty(questionList)) {
            incSv.setVisibility(View.VISIBLE);
            for (Questions questions : questionList) {
                incTv.setText(questions.getQuestion());
            }
        } else {
            incSv.setVisibility(View.GONE);
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_remote_word;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void resetState() {

    }

    /**
     * Acts only while the main word page is visible. With the definition view up, it shakes tvWord
     * and plays the word audio. Otherwise it shakes the sentence and plays the audio of
     * sentenceItems at sentenceIndex, so that index must exist in the list.
     */
    @Override
    public void onTapAction() {
        if (rlWord.getVisibility() == View.VISIBLE) {
            Animator2 animator = AnimationType.ShakeUpAndDown.getAnimator();
            animator.setDuration(500L);
            if (svFrgWord.getVisibility() == View.VISIBLE) {
                animator.playOn(tvWord);
                playAudioWithCallback(currentWord.getWordVoice(), null);
            } else {
                animator.playOn(tvSentence);
                String sentenceVoice = sentenceItems.get(sentenceIndex).getSentenceVoice();
                playAudioWithCallback(sentenceVoice, null);
            }
        }
    }

    /**
     * 根据句子索引恢复文字默认大小和课件数据源
     */
    public void defaultTextColor() {
        // Item 0 is read before the list is cleared, so sentenceItems must not be empty here and
        // currentWord must be set. After the rebuild, the list holds only the word's own sentence
        // and sentenceCount becomes 1.
        sentenceIndex = 0;
        tvSentence.setText(sentenceItems.get(sentenceIndex).getSentence());

        tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_39));

        sentenceItems.clear();
        if (ListU.isEmpty(sentenceItems)) {
            addSentence(currentWord.getEnglish(), currentWord.getSentenceVoice());
        }
        sentenceCount = sentenceItems.size();
        // Starts the slide-down animation on the sentence bar and then sets it GONE. It also hides
        // the definition and shows the sentence view, which is the state that resetToWord returns
        // to.
        ViewAnimations.fadeSlideDown(rlBottomView);
        rlBottomView.setVisibility(View.GONE);
        svFrgWord.setVisibility(View.GONE);
        rlTvSentence.setVisibility(View.VISIBLE);
    }

    /*===========================================单个单词请求对比图===================================================================*/
    public void loadIntegrationConfig() {
        // Starts with a fresh contrastList and inflater each time the contrast page opens, then
        // shows the group of the first key.
        contrastList = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
        spinnerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, contrastKeys);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resolveTextColor(0);
    }

    /**
     * Swaps in the contrast layout for the key at index. The old layout is removed before the
     * range check, so an index past the last key leaves the area empty. The layout depends on the
     * group size: sizes 2 and 3 have their own layouts, and any other size takes the four-item
     * layout and binds slots 2 and 3 as well as 0 and 1. For example, a group of three binds slot
     * 2 first and then slots 0 and 1.
     */
    public void resolveTextColor(int index) {
        if (contrastKeys == null) {
            return;
        }
        if (contrastView != null) {
            flAtyWordContrast.removeView(contrastView);
        }
        if (index >= contrastKeys.size()) {
            return;
        }

        String key = contrastKeys.get(index);
        WordContrastList wordContrastList = contrastMap.get(key);
        // popupList is replaced with the selected group's popups, which ShowPageRemarkButton shows
        // while contrastShown is true.
        popupList = wordContrastList.getPopup();
        String title = wordContrastList.getTitle();
        contrastList.clear();
        contrastList.addAll(wordContrastList.getList());
        int currentNumber = contrastList.size();
        if (currentNumber == 2) {
            contrastView = inflater.inflate(R.layout.word_contrast_layout_two, null);
        } else if (currentNumber == 3) {
            contrastView = inflater.inflate(R.layout.word_contrast_layout_three, null);
            bindThirdItem(currentNumber);
        } else {
            contrastView = inflater.inflate(R.layout.word_contrast_layout_four, null);
            bindThirdItem(currentNumber);
            reportReadCount(currentNumber);
        }
        bindFirstTwoItems(currentNumber);

        flAtyWordContrast.addView(contrastView);
        if (StringUtils.isNotEmpty(title)) {
            tvWordCotrastTitle.setVisibility(View.VISIBLE);
            tvWordCotrastTitle.setText(" • " + title);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout when a group has no
            // title.
            tvWordCotrastTitle.setVisibility(View.INVISIBLE);
        }
        if (englishViews[0] != null) {
            // Posting runs the guide after the newly added layout has been through a layout pass,
            // rather than during the current call.
            englishViews[0].post(() -> {
                showGuideWithClick(englishViews[0], getString(R.string.tourguide_contrast), "tourguideonline_contract", false);
            });
        }
    }


    /**
     * 绑定四张图布局中的第四项
     */
    public void reportReadCount(int currentNumber) {
        // Used only by the four-item layout: slot 3 gets its image, text, reflection and
        // definition views before bindItem fills them from item 3 of contrastList.
        wordImages[3] = (SimpleDraweeView) contrastView.findViewById(R.id.iv_word_contrast_item_four);
        englishViews[3] = (TextView) contrastView.findViewById(R.id.tv_word_contrast_item_four);
        reflectImages[3] = (SimpleDraweeView) contrastView.findViewById(R.id.iv_relect_four);
        sentenceViews[3] = (TextView) contrastView.findViewById(R.id.tv__word_contrast_item_sentence_four);
        bindItem(currentNumber, 3);
    }

    /**
     * Runs for every layout, after any binding of slots 2 and 3. Each layout file needs the
     * item_one and item_two ids, since findViewById returns null for an id it cannot find.
     */
    public void bindFirstTwoItems(int currentNumber) {
        wordImages[0] = (SimpleDraweeView) contrastView.findViewById(R.id.iv_word_contrast_item_one);
        englishViews[0] = (TextView) contrastView.findViewById(R.id.tv_word_contrast_item_one);
        wordImages[1] = (SimpleDraweeView) contrastView.findViewById(R.id.iv_word_contrast_item_two);
        englishViews[1] = (TextView) contrastView.findViewById(R.id.tv_word_contrast_item_two);
        sentenceViews[0] = (TextView) contrastView.findViewById(R.id.tv__word_contrast_item_sentence_one);
        sentenceViews[1] = (TextView) contrastView.findViewById(R.id.tv__word_contrast_item_sentence_two);
        reflectImages[0] = (SimpleDraweeView) contrastView.findViewById(R.id.iv_relect_one);
        reflectImages[1] = (SimpleDraweeView) contrastView.findViewById(R.id.iv_relect_two);
        bindItem(currentNumber, 0);
        bindItem(currentNumber, 1);
    }

    public void bindThirdItem(int currentNumber) {
        wordImages[2] = (SimpleDraweeView) contrastView.findViewById(R.id.iv_word_contrast_item_three);
        englishViews[2] = (TextView) contrastView.findViewById(R.id.tv_word_contrast_item_three);
        sentenceViews[2] = (TextView) contrastView.findViewById(R.id.tv__word_contrast_item_sentence_three);
        reflectImages[2] = (SimpleDraweeView) contrastView.findViewById(R.id.iv_relect_three);
        // Only slot 2's English text gets a scrolling movement method, so long text there can be
        // scrolled inside the item.
        englishViews[2].setMovementMethod(new ScrollingMovementMethod());
        bindItem(currentNumber, 2);
    }

    /**
     * 恢复中文显示英文
     */
    public void showEnglish(int index) {
        // Acts only when the definition is showing, so calling it on an item already in English
        // changes nothing.
        if (sentenceViews[index].getVisibility() == View.VISIBLE) {
            sentenceViews[index].setVisibility(View.GONE);
            englishViews[index].setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换显示英文或者中文
     */
    public void toggleItemText(int index) {
        // With English visible, the definition is shown instead; with the definition visible,
        // English comes back through showEnglish. If neither view is visible, nothing changes.
        if (englishViews[index].getVisibility() == View.VISIBLE) {
            englishViews[index].setVisibility(View.GONE);
            sentenceViews[index].setVisibility(View.VISIBLE);
        } else {
            showEnglish(index);
        }
    }

    /**
     * The command field and the control id are handled independently, so one message can both set
     * split words and trigger a control. A missing control id ends handling after the command
     * step. Exact control names are matched first, and any other name falls through to
     * handleExplanationControl.
     */
    @Override
    public void executeCommandFromTeacher(RemoteActionMsg info) {
        if (info == null) {
            return;
        }

        String actionName = info.getCommand();
        String controlName = info.getControlId();
        if (StringUtils.isNotEmpty(actionName)) {
            switch (actionName) {
                case "splitWord":
                    Logger.logInfo("info = " + info);
                    parseSplitWords(info);
                    break;
            }
        }
        if (StringUtils.isEmpty(controlName)) {
            return;
        }
        switch (controlName) {
            // These two controls are posted unchanged on the Otto bus for its subscribers.
            case "ActivityBackgroundView":
            case "ActivityOptionControl":
                Logger.logInfo(info);
                OttoManager.getInstance().post(info);
                break;
            case "MainWordExplanationImage":
                onTapAction();
                break;
            case "MainWordExplanationText":
                // Flips between the definition view and the sentence view.
                if (svFrgWord.getVisibility() == View.VISIBLE) {
                    svFrgWord.setVisibility(View.GONE);
                    rlTvSentence.setVisibility(View.VISIBLE);
                } else {
                    rlTvSentence.setVisibility(View.GONE);
                    svFrgWord.setVisibility(View.VISIBLE);
                }
                break;
            case "WordCompareSegmentedControl":
                // The TaskRecord event is posted before the parameter check, so a non-Integer
                // parameter still posts it but leaves the current group shown.
                postAudioEvent(new TaskRecord());
                Object parameter = info.getParameter();
                if (parameter == null || !(parameter instanceof Integer)) {
                    return;
                }
                Integer index = (Integer) parameter;
                resolveTextColor(index);
                break;
            case "WordCompareButton":
                //比较图
                contrastShown = true;
                showContrastPage();
                break;
            case "MakeSentenceLongerButton":
                svFrgWord.setVisibility(View.GONE);
                rlTvSentence.setVisibility(View.VISIBLE);
                // sentenceCount is set by recordMacReadUsage and reset by defaultTextColor. Until the
                // switch button has been pressed it is at most 1, so this button changes nothing.
                if (sentenceIndex < sentenceCount - 1) {
                    sentenceIndex += 1;
                    tvSentence.setText(sentenceItems.get(sentenceIndex).getSentence());
                    tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_27));
                }
                break;
            case "MakeSentenceShorterButton":
                svFrgWord.setVisibility(View.GONE);
                rlTvSentence.setVisibility(View.VISIBLE);
                // Stepping back to item 0 restores the larger text size used for the word's own
                // sentence. For example, going from index 2 to 1 keeps size 27, and going from 1
                // to 0 switches to size 39.
                if (sentenceIndex > 0) {
                    sentenceIndex -= 1;
                    tvSentence.setText(sentenceItems.get(sentenceIndex).getSentence());
                    tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_27));
                    if (sentenceIndex == 0) {
                        tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_39));
                    }
                }
                break;
            case "BacktoMainWordExplanationButton":
                // Leaves the contrast page and resets the word page to its sentence view through
                // resetToWord.
                contrastShown = false;
                flWordContrast.setVisibility(View.GONE);
                rlWord.setVisibility(View.VISIBLE);
                postAudioEvent(new TaskRecord());
                resetToWord();
                break;
            case "ShowActivityButton":
                // Sends whatever the last splitWord command set, together with the current word as
                // JSON and the model type "word".
                Logger.logInfo("GsonU.string(splitWords) = " + GsonU.string(splitWords));
                OttoManager.getInstance().post(new ShowActivityEvent());
                Bundle bundle = new Bundle();
                bundle.putString("word", GsonU.string(currentWord));
                bundle.putString("split_word", GsonU.string(splitWords));
                bundle.putString("modelType", "word");
                startActivity(RemoteLearningWordModelActivity.class, bundle);
                break;
            case "ShowPageRemarkButton":
                showExpandPopup(contrastShown ? popupList : wordPopups);
                break;
            case "DismissPopView":
                dismissExpandPopup();
                break;
            case "WordExplanationTextSwitchButton":
                // Hides the questions and builds the sentence list, so the longer and shorter
                // buttons have items to step through.
                hideInc();
                recordMacReadUsage();
                break;
            default:
                // Unmatched names are handled only while the fragment is attached to an activity.
                if (getActivity() != null) {
                    handleExplanationControl(controlName);
                }
                break;
        }
    }

    /**
     * "WordExplanationImage" has 20 letters, and substring from index 21 also skips one more
     * character, so a name with a one-character separator followed by 0 yields "0". A name too
     * short for that yields an empty string, which matches no case. MainWordExplanationImage,
     * MainWordExplanationText and WordExplanationTextSwitchButton never reach this method, because
     * executeCommandFromTeacher matches them exactly first.
     */
    private void handleExplanationControl(String controlName) {
        if (controlName.contains("WordExplanationImage")) { //图片及Reflect View
            switch (StringUtils.substring(controlName, 21)) {
                case "0":
                    ViewAnimations.pulseScale(wordImages[0]);
                    ViewAnimations.pulseScale(reflectImages[0]);
                    if (sentenceViews[0] == null) {
                        return;
                    }
                    // When the definition is hidden, meaning English is showing, the example
                    // sentence audio plays; otherwise the word audio plays. The null check skips
                    // the audio for a slot that was never bound.
                    playAudioWithCallback(sentenceViews[0].getVisibility() == View.GONE ? contrastList.get(0).getSentenceVoice() : contrastList.get(0).getWordVoice(), null);
                    break;
                case "1":
                    ViewAnimations.pulseScale(wordImages[1]);
                    ViewAnimations.pulseScale(reflectImages[1]);
                    if (sentenceViews[1] == null) {
                        return;
                    }
                    playAudioWithCallback(sentenceViews[1].getVisibility() == View.GONE ? contrastList.get(1).getSentenceVoice() : contrastList.get(1).getWordVoice(), null);
                    break;
                case "2":
                    ViewAnimations.pulseScale(wordImages[2]);
                    ViewAnimations.pulseScale(reflectImages[2]);
                    if (sentenceViews[2] == null) {
                        return;
                    }
                    playAudioWithCallback(sentenceViews[2].getVisibility() == View.GONE ? contrastList.get(2).getSentenceVoice() : contrastList.get(2).getWordVoice(), null);
                    break;
                case "3":
                    ViewAnimations.pulseScale(wordImages[3]);
                    ViewAnimations.pulseScale(reflectImages[3]);
                    if (sentenceViews[3] == null) {
                        return;
                    }
                    playAudioWithCallback(sentenceViews[3].getVisibility() == View.GONE ? contrastList.get(3).getSentenceVoice() : contrastList.get(3).getWordVoice(), null);
                    break;
            }
        } else if (controlName.contains("WordExplanationText")) { //文字
            // "WordExplanationText" has 19 letters, so substring from index 20 likewise skips one
            // character after it before the slot number.
            switch (StringUtils.substring(controlName, 20)) {
                case "0":
                    toggleItemText(0);
                    break;
                case "1":
                    toggleItemText(1);
                    break;
                case "2":
                    toggleItemText(2);
                    break;
                case "3":
                    toggleItemText(3);
                    break;
            }
        }
    }

    /**
     * Decodes the local file only to learn the image's size and to build the reflection. When the
     * file gives no bitmap, the app's login drawable is decoded instead, so layoutItem still has
     * dimensions to work with. The image view itself is loaded from the Uri in layoutItem.
     */
    public void bindItem(int currentNumber, int i) {
        String image = contrastList.get(i).getImage();
        Uri savePathUri = StaticResources.getSavePathUri(image);

        String saveFilePath = StaticResources.getSaveFilePath(image);
        bitmap = ImageUtils.loadSampledFile(saveFilePath);
        if (bitmap == null) {
            bitmap = ImageUtils.loadResourceBitmap(activity, R.drawable.ic_login_alvodex);
        }

        englishViews[i].setText(CourseHelper.fromHtml(contrastList.get(i).getEnglish()));
        String phonetic = contrastList.get(i).getPhonetic();
        // Shows the definition, plus the phonetic on a new line when there is one; both go through
        // CourseHelper.fromHtml, as does the English text.
        sentenceViews[i].setText(CourseHelper.fromHtml(StringUtils.isEmpty(phonetic) ? contrastList.get(i).getDefinition() : (contrastList.get(i).getDefinition() + "\n" + phonetic)));
        layoutItem(savePathUri, i, currentNumber, bitmap);
    }

    /**
     * Trims sentenceItems back to item 0 and appends each lesson sentence, so repeated calls
     * rebuild the list instead of growing it. For example, two lesson sentences give a list of
     * size 3, which lets the longer button reach index 2.
     */
    public void recordMacReadUsage() {
        loadSentences();
        if (sentenceItems.size() > 1) {
            sentenceItems.subList(1, sentenceItems.size()).clear();
        }
        if (ListU.notEmpty(sentences)) {
            for (Sentence sentence : sentences) {
                addSentence(sentence.getSentence(), sentence.getSentenceVoice());
            }
        }
        sentenceCount = sentenceItems.size();
        ViewAnimations.fadeRiseInLong(rlBottomView);
        rlBottomView.setVisibility(View.VISIBLE);//显示句子
    }

    /**
     * Rebuilds the grid from the first key each time, so the group selected before is not
     * remembered.
     */
    public void showContrastPage() {
        flWordContrast.setVisibility(View.VISIBLE);
        rlWord.setVisibility(View.GONE);
        loadIntegrationConfig();
    }

    /**
     * Appends a new Sentence holding this text and audio to sentenceItems; it does not update
     * sentenceCount.
     */
    public void addSentence(String sentenceWord, String sentenceVoice) {
        Sentence sentenceForShow = new Sentence();
        sentenceForShow.setSentence(sentenceWord);
        sentenceForShow.setSentenceVoice(sentenceVoice);
        sentenceItems.add(sentenceForShow);
    }

    /**
     * Only an Object[] parameter replaces splitWords; any other type leaves the previous value.
     * Each element is cast to String, so a non-String element throws ClassCastException.
     */
    public void parseSplitWords(RemoteActionMsg info) {
        Object parameter = info.getParameter();
        if (parameter == null) {
            return;
        }
        if (parameter instanceof Object[]) {
            Object[] ObjectSplit = (Object[]) parameter;
            splitWords = new String[ObjectSplit.length];
            for (int i = 0; i < ObjectSplit.length; i++) {
                splitWords[i] = (String) ObjectSplit[i];
            }
        }
    }

    /**
     * Sizes one contrast slot. The horizontal budget is screenWidth5 minus d140, and the vertical
     * budget is screenHeight4 minus two d45 margins and then d40. Two items share one row, three
     * share one row with doubled spacing, and four form a 2×2 grid. For example, three items with
     * a 1000 px horizontal budget and a d20 of 20 px give (1000 - 40) / 3 = 320 px, which is then
     * squared to the smaller side.
     */
    public void layoutItem(Uri savePathUri, int index, int currentNumber, Bitmap bitmap) {
        int minusDimension = getResources().getDimensionPixelSize(R.dimen.d140);//上下的白条
        float originalWidth = bitmap.getWidth();
        float originalHeight = bitmap.getHeight();
        //该对应三个页面的间距
        float space = getResources().getDimensionPixelSize(R.dimen.d45);
        float wideSpace = getResources().getDimensionPixelSize(R.dimen.d20);
        float resolutionWidth = screenWidth5 - minusDimension;
        float resolutionHeight = screenHeight4 - (space * 2f);
        float calWidth = 2f;
        float calHeight = 1f;
        if (currentNumber == 4) {
            calHeight = 2f;
        } else if (currentNumber == 3) {
            wideSpace = wideSpace * 2;
            calWidth = 3f;
        }
        // From here on, minusDimension holds d40, which is subtracted from the vertical budget and
        // also used as the height of the reflection view.
        minusDimension = getResources().getDimensionPixelSize(R.dimen.d40);
        ViewGroup.LayoutParams layoutParamsChild = wordImages[index].getLayoutParams();
        float imageHeight = (resolutionHeight - minusDimension) / calHeight;
        float imageWidth = (resolutionWidth - wideSpace) / calWidth;

        if (currentNumber == 2) {
            // In the two-item layout, a 10 px tolerance decides the shape. A portrait bitmap gets
            // width = height × 3/4 (600 becomes 450), a landscape one gets height = width × 3/4
            // (480 becomes 360), and a near-square one becomes a square of the smaller side.
            if (originalHeight - originalWidth > 10) {
                float temp = imageHeight / 4f;
                imageWidth = temp * 3f;
            } else if (originalWidth - originalHeight > 10) {
                float temp = imageWidth / 4f;
                imageHeight = temp * 3f;
            } else {
                if (imageWidth > imageHeight) {
                    imageWidth = imageHeight;
                }
                imageHeight = imageWidth;
            }
            ViewGroup.LayoutParams layoutSentence = englishViews[index].getLayoutParams();
            // The text under each of the two items is one third of screenWidth5 wide.
            layoutSentence.width = screenWidth5 / 3;
            englishViews[index].setLayoutParams(layoutSentence);

            ViewGroup.LayoutParams layoutSentenceChinese = sentenceViews[index].getLayoutParams();
            layoutSentenceChinese.width = screenWidth5 / 3;
            sentenceViews[index].setLayoutParams(layoutSentenceChinese);
        } else {
            if (imageWidth > imageHeight) {
                imageWidth = imageHeight;
            }
            imageHeight = imageWidth;
        }

        layoutParamsChild.width = (int) imageWidth;
        layoutParamsChild.height = (int) imageHeight;
        wordImages[index].setLayoutParams(layoutParamsChild);
        // For a null Uri, the white background set here is replaced below by transparent85, so
        // transparent85 is what remains.
        if (savePathUri == null) {
            wordImages[index].setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            wordImages[index].setImageURI(savePathUri);
        }

        // The decoded bitmap is scaled to the slot size and rounded with a d10 radius before
        // addReflection builds the reflection. The reflection view is d40 high and as wide as the
        // image.
        bitmap = ImageUtils.scaleBitmapToSize(bitmap, (int) imageWidth, (int) imageHeight);//压缩图片
        float radius = getResources().getDimensionPixelSize(R.dimen.d10);
        bitmap = ImageUtils.toRoundedCorners(bitmap, radius);
        setViewSize(reflectImages[index], minusDimension, (int) imageWidth);
        //如果加载不出来图片显示默认背景颜色
        if (savePathUri == null) {
            wordImages[index].setBackgroundColor(getResources().getColor(R.color.transparent85));
        } else {
            bitmap = ImageUtils.addReflection(bitmap, minusDimension);
            reflectImages[index].setImageBitmap(bitmap);
        }
    }


    /**
     * Writes into the view's existing LayoutParams, so the view must already have them, as views
     * inflated inside a parent do.
     */
    public void setViewSize(ImageView mView, int height, int width) {
        ViewGroup.LayoutParams viewparams2 = mView.getLayoutParams();
        viewparams2.width = width;
        viewparams2.height = height;
        mView.setLayoutParams(viewparams2);
    }


}
