/*
 * Shows one listening-test item on the student side and drives it entirely from teacher commands
 * rather than local touches. The item arrives as one JSON string in the fragment arguments;
 * getArgs keeps it and pulls out the questions and popups. initView then builds pages for the
 * article pager (question pages first, then article or structure text), an optional image and the
 * audio player. executeCommandFromTeacher dispatches each message by control id, or passes it to
 * the audio handler when the id is empty. The two pager listeners and the command handlers share
 * currentIndex and structureStep, which decide which text page is shown and whether the structure
 * view or the plain article is visible.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.IconPagerFragmentAdapter;
import com.alvodex.stu.adapter.ViewPagerAdapter;
import com.alvodex.stu.model.Questions;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.StructureParameters;
import com.alvodex.stu.ui.activity.AudioBigImageActivity;
import com.alvodex.stu.ui.activity.RemoteLearningArticleModelActivity;
import com.alvodex.stu.ui.activity.RemoteLearningVideoQuestionActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.AudioController;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.textview.BFAnnotationTextView;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;
import com.facebook.drawee.view.SimpleDraweeView;

import app.content.model.QuestionItem;

import app.ui.contract.RemoteCommandCallback;
import app.ui.listener.RemoteListenAudioTestListToken;

import app.util.CourseHelper;
import app.util.Logger;
import app.util.TextFormatter;
import app.util.StaticResources;

import app.adapter.ReadingQuestionAdapter;

import app.event.OpenPageEvent;
import app.event.RemotePictureZoomOutEvent;

import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class RemoteListenAudioTestFragment extends BaseCourseFragment {

    @BindView(R.id.rl_listen_audio_root)
    public RelativeLayout rlListenAudioRoot;
    @BindView(R.id.ac_listen_audio)
    public AudioController acListenAudio;
    @BindView(R.id.iv_listen_audio_image)
    public SimpleDraweeView ivListenAudioImage;
    @BindView(R.id.vp_article)
    public NoSlideViewPager vpArticle;
    @BindView(R.id.icon_pager_indicator)
    public IconPageIndicator iconPagerIndicator;
    @BindView(R.id.inc_rl_structure)
    public RelativeLayout incRlStructure;
    @BindView(R.id.inc_vp_structure)
    public ViewPager incVpStructure;
    @BindView(R.id.vp_structure_indicator)
    public CirclePageIndicator vpStructureIndicator;
    /**
     * Raw JSON of the test item; every later parse in getArgs and initView reads from it.
     */
    public String audioData;
    public String audioUrl;
    public String imageUrl;
    public List<Questions> questions;
    /**
     * True once the question list is non-empty; the pager mapping then treats article position 0
     * as the question page and shifts the text indices by one.
     */
    public boolean hasQuestions;
    /**
     * Non-blank pieces of the tree text, one structure page each; filled only when showSpell is
     * true and no text array exists.
     */
    public List<String> structureTexts;
    /**
     * True when the item has tree text; it is passed on inverted as "hideSpell".
     */
    public boolean showSpell;
    public String[] articleArray;
    public List<View> articleViews;
    public List<String> articleTexts;
    public ViewPagerAdapter structurePagerAdapter;
    public List<BaseCourseFragment> structureFragments;
    public RemoteCommandCallback activityCallback;
    public BFAnnotationTextView.OnAnnotationClickListener annotationListener;
    /**
     * Annotation texts keyed by index, parsed from the chosen article text and shared by every
     * text view and structure page.
     */
    public SparseArray<String> annotationMap;
    /**
     * Index of the text page in use, written by both pager listeners and read when opening the
     * article activity or switching views.
     */
    public int currentIndex;
    public String articleText;
    public IconPagerFragmentAdapter articlePagerAdapter;
    public List<QuestionItem> questionItems;
    public boolean hasImage;
    public String pendingText;
    /**
     * Set only after the player has a source and cleared in onDestroyView, so onPageHidden does
     * not touch a player that is not ready.
     */
    public boolean audioReady;
    public ReadingQuestionAdapter textAnswerHandler;
    /**
     * Counts LogicTreeButton presses from 0; an odd count means the structure view is showing.
     */
    public int structureStep;

    /**
     * Stores the JSON under "group_test_item_audio", the same key getArgs reads back.
     */
    public static RemoteListenAudioTestFragment buildDiffBeans(String diffBeans) {
        RemoteListenAudioTestFragment testFragment = new RemoteListenAudioTestFragment();

        Bundle bundle = new Bundle();
        bundle.putString("group_test_item_audio", diffBeans);
        testFragment.setArguments(bundle);

        return testFragment;
    }

    @Override
    public int setView() {
        return R.layout.remote_frg_listen_audio;
    }

    @Override
    public void onPageHidden() {
        if (!audioReady) {
            return;
        }
        if (acListenAudio != null) {
            acListenAudio.pausePlayback();
        }
    }

    /**
     * Rebuilds the structure pages from scratch. Blank texts are skipped, but the page number and
     * the last-page flag come from positions in the full list. For texts "a", "", "b" the pages
     * are made for positions 0 and 2, and only position 2 is flagged as last. Setting the
     * offscreen limit to the page count keeps every page alive.
     */
    public void setupStructurePager() {
        if (structureFragments != null)
            structureFragments.clear();
        int size = structureTexts.size();
        for (int i = 0; i < size; ++i) {
            String text = structureTexts.get(i);
            if (!StringUtils.isEmpty(text)) {
                RemoteLearningStructureFragment fragment = RemoteLearningStructureFragment.newInstance(new StructureParameters(text, i, i == size - 1, true, annotationMap));
                structureFragments.add(fragment);
            }
        }
        structurePagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), structureFragments);
        incVpStructure.setAdapter(structurePagerAdapter);
        incVpStructure.setOffscreenPageLimit(structureFragments.size());
        vpStructureIndicator.setViewPager(incVpStructure);
    }

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg actionMsg) {
        // The message is posted on the Otto bus before dispatch, and open popups and the current
        // structure annotation popup are closed first, whichever command follows.
        super.executeCommandFromTeacher(actionMsg);
        OttoManager.getInstance().post(actionMsg);
        String controlId = actionMsg.getControlId();
        dismissAllPopups();
        pauseCurrentStructure();
        // An empty control id means the message is an audio or answer command rather than a
        // control action.
        if (StringUtils.isNotEmpty(controlId)) {
            Object parameter = actionMsg.getParameter();
            switch (controlId) {
                case "LogicTreeButton":
                    toggleLogicTree();
                    break;
                case "ArticleContentScrollView":
                    handleGotoScrollPage(actionMsg);
                    break;
                case "ShowFullTextButton":
                    showFullText();
                    break;
                case "ShowActivityButton":
                    openArticleActivity();
                    break;
                case "ShowQuestionButton":
                    openQuestionActivity();
                    break;
                case "ChangePictureZoom":
                    // This return leaves the whole method, so without an image the command has no
                    // effect beyond the steps already taken above.
                    if (!hasImage) return;
                    // The instanceof check already rules out null. Index 0 posts RemotePictureZoomOutEvent, and
                    // any other index opens the full-size image. Nothing happens when there is no
                    // image.
                    if (parameter != null && parameter instanceof Integer) {
                        int index = (int) parameter;
                        if (index == 0) {
                            OttoManager.getInstance().post(new RemotePictureZoomOutEvent());
                        } else {
                            OttoManager.getInstance().post(new OpenPageEvent());
                            Bundle bundle = new Bundle();
                            bundle.putString("audio_img_url", imageUrl);
                            startActivity(AudioBigImageActivity.class, bundle);
                        }
                    }

                    break;
                case "ShowPageRemarkButton":
                    showExpandPopup(wordPopups);
                    break;
                case "DismissPopView":
                    dismissExpandPopup();
                    break;
                // A parameter that is not an Integer makes the cast throw; the catch logs it so a
                // malformed message does not end the command handling with an exception.
                case "handleClick": {
                    if (parameter != null) {
                        try {
                            int index = (int) parameter;
                            showAnnotation(annotationMap, index);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
                break;
                case "PopTipViewWasDismissedByUser":
                    dismissAnnotationPopup();
                    break;
                case "ShowAnnotationButton":
                    // Builds one text from all annotations, formatted as indexed lines, and shows
                    // it as a tips popup.
                    String tipsText = CourseHelper.formatIndexedLines(annotationMap);
                    showTipsPopup(tipsText);
                    break;
                case "AnnotationBackground":
                    dismissTipPopup();
                    break;
                // Any other id matches only if it equals the prefix plus the current structure
                // page; with page 2 showing, "LogicTreeDislayNextPart2" resets that page's text
                // colour and other ids are ignored.
                default:
                    if (StringUtils.equals(
                            "LogicTreeDislayNextPart" + incVpStructure.getCurrentItem(),
                            actionMsg.getControlId())) {
                        if (structurePagerAdapter != null) {
                            ((RemoteLearningStructureFragment) structurePagerAdapter.getItem(incVpStructure.getCurrentItem()))
                                    .defaultTextColor();
                        }
                    }
                    break;
            }
        } else {
            handleTeacherAudioCommand(actionMsg);
        }
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            audioData = bundle.getString("group_test_item_audio");
        }
        questions = CourseHelper.getQuestions(audioData);
        wordPopups = CourseHelper.getPopups(audioData);
    }

    @Override
    public void initView() {
        hasImage = false;
        showSpell = false;
        currentIndex = 0;

        structureTexts = new ArrayList<>();
        if (questions == null) questions = new ArrayList<>();
        articleViews = new ArrayList<>();
        articleTexts = new ArrayList<>();
        structureFragments = new ArrayList<>();
        annotationMap = new SparseArray<>();
        // The lambda reads the annotationMap field when it is called, so it sees the map
        // reassigned from the parsed text further down.
        annotationListener = index -> showAnnotation(annotationMap, index);

        List<String> questionList = new ArrayList<>();
        List<String> aticleList = new ArrayList<>();
        if (ListU.notEmpty(questions)) {
            hasQuestions = true;
            for (Questions question : questions) {
                // A null entry stops the loop, so no question after the first null is shown.
                if (question == null) break;
                questionList.add(getString(R.string.question) + ":" + question.getQuestion());
            }
        }

        articleArray = CourseHelper.getTexts(audioData);
        // Tree text wins when present and turns on the structure view; otherwise the plain text is
        // used and spelling stays hidden.
        String text = CourseHelper.getTree(audioData);
        if (StringUtils.isNotEmpty(text)) {
            showSpell = true;
        } else {
            text = CourseHelper.getNewTextOrText(audioData);
            showSpell = false;
        }
        // Annotations are parsed from the text before normalizing, so they come from its
        // unnormalized form.
        annotationMap = CourseHelper.parseIndexedTexts(text);
        text = TextFormatter.normalize(text);

        // A text array from the JSON takes precedence; without one, tree text is split into
        // structure pages and plain text becomes a single page.
        if (articleArray == null) {
            if (showSpell) {
                articleText = text;
                String[] structures = CourseHelper.splitByDoubleSlash(articleText);
                for (String structure : structures) {
                    // Blank pieces are skipped, but the pieces that are kept are stored untrimmed.
                    if (!StringUtils.isNotEmpty(structure.trim())) continue;
                    structureTexts.add(structure);
                    articleTexts.add(structure);
                    aticleList.add(structure);
                }
                setupStructurePager();
            } else {
                articleText = text;
                articleTexts.add(articleText);
                aticleList.add(articleText);
            }
        } else {
            for (String articleString : articleArray) {
                articleTexts.add(articleString);
                aticleList.add(articleString);
            }
        }

        // Question views are added first, so they take the first pager positions that the index
        // offset assumes.
        addArticleViews(questionList, true);
        addArticleViews(aticleList, false);

        String audio = BaseJson.getString(audioData, "audio");
        // Without an "audio" key, audioUrl stays null and is handed to setSource unchanged.
        if (StringUtils.isNotEmpty(audio))
            audioUrl = StaticResources.getSaveFilePath(audio);
        String image = BaseJson.getString(audioData, "image");
        if (StringUtils.isNotEmpty(image)) {
            imageUrl = StaticResources.getSaveFilePath(image);
            ivListenAudioImage.setImageURI(FrescoFactory.file(imageUrl));
            hasImage = true;
        } else {
            // Without an image the image view is hidden and the article pager is resized to a
            // square the width of the screen.
            ivListenAudioImage.setVisibility(View.GONE);
            hasImage = false;
            layoutArticleView();
        }

        questionItems = GsonU.getListByKey(audioData, "list", new RemoteListenAudioTestListToken(this).getType());

        acListenAudio.setSource(context, audioUrl);
        // Marked ready only after the source is set, matching the check in onPageHidden.
        audioReady = true;
        onPageVisible();
        articlePagerAdapter = new IconPagerFragmentAdapter(articleViews, hasQuestions);
        setupArticlePager();
        // The student only follows the teacher's playback, so local controls are disabled
        acListenAudio.playButton.setOnClickListener(null);
        acListenAudio.seekBar.setOnSeekBarChangeListener(null);
        acListenAudio.setOnTouchListener(null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement RemoteCommandCallback.
        activityCallback = (RemoteCommandCallback) activity;
    }

    @Override
    public void onDestroyView() {
        if (ivListenAudioImage != null) {
            ivListenAudioImage.setImageBitmap(null);
        }
        if (acListenAudio != null) {
            acListenAudio.releasePlayer();
        }
        audioReady = false;
        dismissAllPopups();
        pauseCurrentStructure();
        super.onDestroyView();
    }

    /**
     * Requires currentIndex to be a valid position in structureFragments, since get throws
     * otherwise; only that page's annotation popup is dismissed.
     */
    private void pauseCurrentStructure() {
        if (ListU.notEmpty(structureFragments)) {
            structureFragments.get(currentIndex).dismissAnnotationPopup();
        }
    }

    @Override
    public void onPause() {
        // Pauses only when playing, so a stopped player is left as it is.
        if (acListenAudio != null && acListenAudio.isPlaying()) {
            acListenAudio.pausePlayback();
        }
        super.onPause();
    }

    /**
     * The parameter shadows the articleTexts field. Each text becomes one inflated view appended
     * to articleViews, so the call order sets the page order. Questions get the bold 25-size style
     * and other text the regular 21-size style.
     */
    private void addArticleViews(List<String> articleTexts, boolean question) {
        if (ListU.notEmpty(articleTexts)) {
            for (String articleText : articleTexts) {
                View view = LayoutInflater.from(context).inflate(R.layout.article_view, null);
                BFAnnotationTextView tvArticle = (BFAnnotationTextView) view.findViewById(R.id.tv_article);
                if (question) {
                    tvArticle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_25));
                    tvArticle.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvArticle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_21));
                    tvArticle.setTypeface(Typeface.DEFAULT);
                }
                articleText = TextFormatter.normalize(articleText);
                String articleTextInserted = TextFormatter.formatArticle(articleText);
                // Paged formatting is applied only when the list holds more than one text; a
                // single text gets just the article formatting.
                if (articleTexts.size() != 1) {
                    articleTextInserted = TextFormatter.formatPagedArticle(articleTextInserted);
                }
                tvArticle.setAnnotatedTextWithListener(articleTextInserted, annotationMap, annotationListener);
                articleViews.add(view);
            }
        }
    }

    private void setupArticlePager() {
        // Every page is kept offscreen, and sliding is turned off so pages change only through
        // teacher commands.
        vpArticle.setOffscreenPageLimit(articleViews.size());
        vpArticle.setAdapter(articlePagerAdapter);
        vpArticle.setCurrentItem(0);
        iconPagerIndicator.setViewPager(vpArticle);
        vpArticle.setCanSlide(false);
    }

    @Override
    public void setListener() {
        // The listener is registered through the indicator rather than the pager.
        iconPagerIndicator.setOnPageChangeListener(new ArticlePageChangeListener());
    }

    private boolean isStructureMode() {
        return structureStep % 2 == 1;
    }

    private void layoutArticleView() {
        // Sizes the pager as a screen-width square with side and top margins; it is used when
        // there is no image above it.
        int top = getResources().getDimensionPixelSize(R.dimen.d60);
        int left = getResources().getDimensionPixelSize(R.dimen.d30);
        int right = getResources().getDimensionPixelSize(R.dimen.d30);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth(), StudentApplication.getScreenWidth());
        params.setMargins(left, top, right, 0);
        vpArticle.setLayoutParams(params);
    }

    private void layoutAudioImage() {
        int width = getResources().getDimensionPixelSize(R.dimen.d206);
        int height = getResources().getDimensionPixelSize(R.dimen.d138);
        int top = getResources().getDimensionPixelSize(R.dimen.d60);
        // Centers the image by giving each side half of the leftover width. With
        // StudentApplication.getScreenWidth() at 1000 and a width of 206, both margins are 397. Integer
        // division drops an odd pixel.
        int left = (StudentApplication.getScreenWidth() - width) / 2;
        int right = (StudentApplication.getScreenWidth() - width) / 2;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(left, top, right, 0);
        ivListenAudioImage.setLayoutParams(params);
    }

    /**
     * Reveals the article pager and shrinks the image to a centred strip so that both fit.
     */
    private void showFullText() {
        vpArticle.setVisibility(View.VISIBLE);
        layoutAudioImage();
    }

    class ArticlePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * With questions, positions 0 and 1 both map to text index 0 and position 3 maps to 2;
         * without questions the position is used unchanged.
         */
        @Override
        public void onPageSelected(int position) {
            // The first page holds the questions when there are any
            currentIndex = hasQuestions ? Math.max(position - 1, 0) : position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Reverses the listener's mapping: with questions, text index 2 goes to page 3. The jump is
     * made without animation.
     */
    private void syncArticlePage() {
        if (vpArticle == null) return;
        vpArticle.setCurrentItem(hasQuestions ? currentIndex + 1 : currentIndex, false);
    }

    /**
     * Installs a new listener each time the view is shown, then opens the structure page that
     * matches currentIndex.
     */
    private void showStructurePage() {
        setStructureVisible(true);
        vpStructureIndicator.setOnPageChangeListener(new StructureGuidePageChangeListener());
        incVpStructure.setCurrentItem(currentIndex, false);
    }

    /**
     * Opens the text at currentIndex in its own screen; an OpenPageEvent is posted before the
     * activity starts.
     */
    private void openArticleActivity() {
        OttoManager.getInstance().post(new OpenPageEvent());
        Bundle bundle = new Bundle();
        bundle.putString("article", articleTexts.get(currentIndex));
        bundle.putBoolean("hideSpell", !showSpell);
        startActivity(RemoteLearningArticleModelActivity.class, bundle);
    }

    private void openQuestionActivity() {
        OttoManager.getInstance().post(new OpenPageEvent());
        Bundle bundle = new Bundle();
        // The parsed question items are serialized back to JSON for the activity.
        bundle.putString("question", GsonU.string(questionItems));
        startActivity(RemoteLearningVideoQuestionActivity.class, bundle);
    }

    public class StructureGuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled
                (int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Structure pages map to text indices directly, with no question offset.
            currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * The first press (step 1) shows the structure view, the second (step 2) hides it, and so on
     * alternately.
     */
    private void toggleLogicTree() {
        ++structureStep;
        if (isStructureMode()) {
            showStructurePage();
        } else {
            setStructureVisible(false);
        }
    }

    private void setStructureVisible(boolean visible) {
        // Returns early when the views are not bound. On hiding, the article pager is moved to the
        // page matching currentIndex, so a structure page chosen by the teacher carries over.
        if (incRlStructure == null) return;
        incRlStructure.setVisibility(visible ? View.VISIBLE : View.GONE);
        incVpStructure.setVisibility(visible ? View.VISIBLE : View.GONE);
        vpArticle.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (!visible) {
            syncArticlePage();
        }
    }

    /**
     * Handles play, pause, progress and selectTextAnswer; any other command and an empty command
     * are ignored.
     */
    private void handleTeacherAudioCommand(RemoteActionMsg msg) {
        String command = msg.getCommand();
        if (StringUtils.isNotEmpty(command))
            switch (command) {
                case "play":
                    acListenAudio.startPlayback();
                    break;
                case "pause":
                    acListenAudio.pausePlayback();
                    break;
                case "progress":
                    Object parameter = msg.getParameter();
                    // Progress is taken only as a Double fraction of the track; an Integer
                    // parameter is dropped.
                    if (parameter != null && parameter instanceof Double) {
                        acListenAudio.seekToFraction((double) parameter);
                    }
                    break;
                case "selectTextAnswer":
                    if (textAnswerHandler != null) {
                        parameter = msg.getParameter();
                        if (parameter != null && parameter instanceof String) {
                            textAnswerHandler.refresh((String) parameter, true);
                        }
                    }
                    break;
            }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    /**
     * Acts only on "gotoScrollPage" with an Integer page. In structure mode the page is bounded by
     * the pager's current child count and lowered by one when questions exist, so page 3 becomes
     * structure page 2. In article mode the page number is used as given.
     */
    private void handleGotoScrollPage(RemoteActionMsg actionMsg) {
        String command = actionMsg.getCommand();
        if (StringUtils.equals("gotoScrollPage", command)) {
            Object param = actionMsg.getParameter();
            if (param != null && param instanceof Integer) {
                int toPage = (int) param;
                Logger.logInfo(toPage);
                if (isStructureMode()) {
                    if (toPage <= incVpStructure.getChildCount()) {
                        incVpStructure.setCurrentItem(hasQuestions ? toPage - 1 : toPage);
                    }
                } else {
                    vpArticle.setCurrentItem(toPage);
                }
            }
        }
    }
}
