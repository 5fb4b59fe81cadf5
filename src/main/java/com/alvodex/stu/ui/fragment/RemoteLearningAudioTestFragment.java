/*
 * Shows a listening exercise that a teacher drives remotely: an audio player, an optional picture,
 * a pager of question and article text pages, and a second pager of logic-tree sentence fragments.
 * getArgs reads the exercise JSON. initView then splits the text into pages, builds the structure
 * fragments when tree text exists, and points the player at the local audio file.
 * executeCommandFromTeacher is the entry for teacher messages. A non-empty control id switches
 * views, opens activities, zooms the picture or shows annotations, while a message without one
 * goes to handleAudioCommand for play, pause, seek and answer selection. currentIndex and
 * stepCount are shared by these paths: currentIndex is the sentence position without any
 * question-page offset, and the parity of stepCount decides which pager is visible.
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

import app.content.model.QuestionBean2;

import app.ui.contract.RemoteCommandCallback;
import app.ui.listener.RemoteAudioTestTypeToken;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.StaticResources;
import app.util.TextFormatter;
import app.adapter.ReadingQuestionAdapter;
import app.event.OpenActivityEvent;
import app.event.RemotePictureZoomOutEvent;
import app.di.component.AppComponent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 云端学习的直播部分，听力课程
 */
public class RemoteLearningAudioTestFragment extends BaseCourseFragment {

    @BindView(R.id.ac_listen_audio)
    public AudioController acListenAudio;
    @BindView(R.id.iv_listen_audio_image)
    public SimpleDraweeView ivListenAudioImage;
    @BindView(R.id.vp_article)
    public NoSlideViewPager vpArticle;
    @BindView(R.id.icon_pager_indicator)
    public IconPageIndicator iconPagerIndicator;
    @BindView(R.id.rl_listen_audio_root)
    public RelativeLayout rlListenAudioRoot;
    @BindView(R.id.inc_vp_structure)
    public ViewPager incVpStructure;
    @BindView(R.id.inc_rl_structure)
    public RelativeLayout incRlStructure;
    @BindView(R.id.vp_structure_indicator)
    public CirclePageIndicator vpStructureIndicator;
    /**
     * True when the JSON has tree text; openArticleActivity sends its negation as "hideSpell".
     */
    public boolean showSpell;
    /**
     * Texts already split in the JSON; when non-null they become the article pages directly and no
     * structure fragments are built.
     */
    public String[] articleArray;
    public List<String> articles;     // 已分句文章列表
    public List<View> articleViews;   // 文章view列表
    public List<BaseCourseFragment> structureFragments;
    public ViewPagerAdapter structurePagerAdapter;
    public IconPagerFragmentAdapter articlePagerAdapter;
    /**
     * Position in articles and in the structure pager; it never counts question pages, so code
     * that addresses vpArticle adds one when hasQuestions is true.
     */
    public int currentIndex;
    public String audioUrl, imageUrl, articleText;
    /**
     * Set at the end of initView and cleared in onDestroyView; onPageHidden only touches the
     * player while this is true.
     */
    public boolean audioReady;
    public String pendingAudio;
    public boolean hasQuestions;
    public String audioJson;
    public List<String> structureTexts; //逻辑树标注过的分句
    public List<Questions> questions;
    /**
     * Assigned in onAttach from the host activity.
     */
    public RemoteCommandCallback hostCallback;
    /**
     * Each LogicTreeButton press increments this; odd values show the structure pager and even
     * values show the article pager.
     */
    public int stepCount;// >>>  整个记步器 1,逻辑树显示
    public boolean hasImage;
    public BFAnnotationTextView.OnAnnotationClickListener annotationClickHandler;
    /**
     * Indexed annotation texts parsed from the article text; both the article views and the
     * structure fragments look annotations up here by index.
     */
    public SparseArray<String> annotationMap;
    public ReadingQuestionAdapter textAnswerPlayer;
    /**
     * Parsed from the JSON "list" key and sent as a JSON string to the question activity.
     */
    public List<QuestionBean2> questionList2;

    @Override
    public void onPageHidden() {
        // Before initView has finished, the player has no source, so there is nothing to pause.
        if (!audioReady) return;
        if (acListenAudio != null) {
            acListenAudio.pausePlayback();
        }
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public int setView() {
        return R.layout.remote_frg_listen_audio;
    }

    /**
     * Rebuilds structureFragments from structureTexts, one RemoteLearningStructureFragment per
     * non-empty entry, and attaches them to the structure pager and its indicator; the last index
     * is flagged so that fragment knows it ends the sequence.
     */
    public void defaultTextColor() {
        clearStructureFragments();
        int size = structureTexts.size();
        for (int i = 0; i < size; i++) {
            String items = structureTexts.get(i);
            if (!StringUtils.isEmpty(items)) {
                StructureParameters parameters = new StructureParameters(items, i,
                        i == size - 1, true, annotationMap);
                RemoteLearningStructureFragment fragment = RemoteLearningStructureFragment.newInstance(parameters);
                structureFragments.add(fragment);
            }
        }

        structurePagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), structureFragments);
        incVpStructure.setAdapter(structurePagerAdapter);
        // The offscreen limit equals the page count, so every structure fragment stays alive while
        // the pager is shown.
        incVpStructure.setOffscreenPageLimit(structureFragments.size());

        vpStructureIndicator.setViewPager(incVpStructure);
    }

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg info) {
        // The message is re-posted on the Otto bus before any local handling, and open popups
        // (including the current structure fragment's annotation popup) are closed for every
        // command.
        super.executeCommandFromTeacher(info);
        OttoManager.getInstance().post(info);
        String action = info.getControlId();
        dismissAllPopups();
        pauseCurrentStructure();
        // A message carries either a control id or a playback command; control messages return at
        // the end of the switch and never reach handleAudioCommand.
        if (StringUtils.isNotEmpty(action)) {
            switch (action) {
                case "LogicTreeButton":
                    advanceLogicTree();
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
                    // These returns leave the whole method, which is equivalent to break because
                    // nothing follows the switch for control messages.
                    if (imageUrl == null) return;
                    if (!hasImage) return;
                    Object parameter = info.getParameter();
                    // Zoom 0 posts RemotePictureZoomOutEvent and any other Integer opens the enlarged image.
                    // Other parameter types are ignored.
                    if (parameter != null && parameter instanceof Integer) {
                        int zoom = (int) parameter;
                        if (zoom == 0) {
                            OttoManager.getInstance().post(new RemotePictureZoomOutEvent());
                        } else {
                            OttoManager.getInstance().post(new OpenActivityEvent());
                            Bundle bundle = new Bundle();
                            bundle.putString("audio_img_url", imageUrl);
                            startActivity(AudioBigImageActivity.class, bundle);
                        }
                    }
                    break;
                case "ArticleContentScrollView":
                    handleScrollCommand(info);
                    break;
                case "ShowPageRemarkButton":
                    showExpandPopup(wordPopups);
                    break;
                case "DismissPopView":
                    dismissExpandPopup();
                    break;
                case "handleClick":
                    Object annIndex = info.getParameter();
                    if (annIndex != null) {
                        try {
                            // A parameter that is not an Integer throws ClassCastException here,
                            // which is caught and only printed.
                            int index = (int) annIndex;
                            showAnnotation(annotationMap, index);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                    break;
                case "PopTipViewWasDismissedByUser":
                    dismissAnnotationPopup();
                    break;
                case "ShowAnnotationButton":
                    // Shows every annotation at once, formatted from the whole annotationMap.
                    showTipsPopup(CourseHelper.formatIndexedLines(annotationMap));
                    break;
                case "AnnotationBackground":
                    dismissTipPopup();
                    break;
                default:
                    // Matches only the button of the visible structure page: with current item 2,
                    // only control id "LogicTreeDislayNextPart2" recolours that page, and the same
                    // id sent while page 1 is shown does nothing.
                    String ctrlId = "LogicTreeDislayNextPart" + incVpStructure.getCurrentItem();
                    if (StringUtils.equals(ctrlId, info.getControlId())) {

                        if (structurePagerAdapter != null) {
                            // getItem returns the fragment stored in structureFragments; it is
                            // cast because the list is typed as BaseCourseFragment.
                            RemoteLearningStructureFragment fragment = (RemoteLearningStructureFragment) structurePagerAdapter.getItem(incVpStructure.getCurrentItem());
                            fragment.defaultTextColor();
                        }
                    }
                    break;
            }
            return;
        }
        handleAudioCommand(info);
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            audioJson = bundle.getString("group_test_item_audio");
        }
        // Questions and word popups are parsed straight from the JSON string, so getArgs must run
        // before initView reads them.
        questions = CourseHelper.getQuestions(audioJson);
        wordPopups = CourseHelper.getPopups(audioJson);
    }

    @Override
    public void initView() {
        hasImage = false;
        showSpell = false;
        currentIndex = 0;
        structureTexts = new ArrayList<>();
        if (questions == null) questions = new ArrayList<>();
        articleViews = new ArrayList<>();
        articles = new ArrayList<>();
        structureFragments = new ArrayList<>();

        annotationMap = new SparseArray<>();

        // The lambda reads the annotationMap field when it is called, not when it is created, so
        // the map reassigned a few lines below is the one it uses.
        annotationClickHandler = (int id) -> showAnnotation(annotationMap, id);

        List<String> qst = new ArrayList<>();
        List<String> remote = new ArrayList<>();
        if (ListU.notEmpty(questions)) {
            hasQuestions = true;
            for (Questions bean : questions) {
                // Parsing stops at the first null entry, so questions after a null are not shown.
                if (bean == null) break;
                qst.add(getString(R.string.question) + ":" + bean.getQuestion());
            }
        }

        // Pre-split texts take priority; the tree and plain text below are still parsed for
        // annotations either way.
        articleArray = CourseHelper.getTexts(audioJson);

        String newText;
        newText = CourseHelper.getTree(audioJson);
        // Tree text switches on the structure (logic tree) mode; otherwise the plain article text
        // is used and no structure pages are built.
        if (StringUtils.isNotEmpty(newText)) {
            showSpell = true;
        } else {
            newText = CourseHelper.getNewTextOrText(audioJson);
            showSpell = false;
        }

        // Annotations are parsed before normalizeText, from the raw text that still carries its
        // indexed markers.
        annotationMap = CourseHelper.parseIndexedTexts(newText);

        newText = TextFormatter.normalizeText(newText);

        if (articleArray == null) {

            if (showSpell) {

                articleText = newText;

                // Each non-blank piece becomes a structure page, an article page and a remote
                // page, which keeps the three lists aligned by index.
                for (String item : CourseHelper.splitByDoubleSlash(articleText)) {
                    if (StringUtils.isNotEmpty(item.trim())) {
                        structureTexts.add(item);
                        articles.add(item);
                        remote.add(item);
                    }
                }

                // Runs after structureTexts is filled and annotationMap is parsed, since the
                // fragments receive both.
                defaultTextColor();

            } else {
                articleText = newText;
                articles.add(articleText);
                remote.add(articleText);
            }
        } else {
            for (String text : articleArray) {
                articles.add(text);
                remote.add(text);
            }
        }
        // Question views are added before article views, so vpArticle shows questions first; this
        // order is why page numbers shift by one when hasQuestions is true.
        addArticleViews(qst, true);
        addArticleViews(remote, false);

        String audio = BaseJson.getString(audioJson, "audio");
        if (StringUtils.isNotEmpty(audio)) {
            // The JSON holds a resource name; StaticResources turns it into a local file path, and
            // audioUrl stays null when "audio" is empty.
            audioUrl = StaticResources.getSaveFilePath(audio);
        }

        String image = BaseJson.getString(audioJson, "image");
        if (StringUtils.isNotEmpty(image)) {
            imageUrl = StaticResources.getSaveFilePath(image);
            ivListenAudioImage.setImageURI(FrescoFactory.file(imageUrl));
            hasImage = true;
        } else {
            // With no picture, the image view is removed and the article pager is resized to fill
            // the screen below a top margin.
            ivListenAudioImage.setVisibility(View.GONE);
            hasImage = false;
            layoutArticleView();
        }

        Type question = new RemoteAudioTestTypeToken(this).getType();
        questionList2 = GsonU.getListByKey(audioJson, "list", question);
        // The player source is set only after the layout work above; audioReady is raised
        // immediately afterwards.
        acListenAudio.setSource(context, audioUrl);

        /** 音频准备完毕 */
        audioReady = true;

        articlePagerAdapter = new IconPagerFragmentAdapter(articleViews, hasQuestions);
        setupArticlePager();

        // The player's own play button, seek bar and touch listeners are cleared, so playback
        // changes only through handleAudioCommand.
        acListenAudio.playButton.setOnClickListener(null);
        acListenAudio.seekBar.setOnSeekBarChangeListener(null);
        acListenAudio.setOnTouchListener(null);
    }

    @Override
    public void setListener() {
        // Page changes on the article indicator keep currentIndex in step with the visible article
        // page.
        iconPagerIndicator.setOnPageChangeListener(new AudioPageChangeListener());
    }

    /**
     * 执行听力回放的操作
     */
    private void handleAudioCommand(RemoteActionMsg info) {
        // Handles messages with no control id. "progress" expects a Double fraction, and
        // "selectTextAnswer" expects a String answer and a non-null textAnswerPlayer; other types
        // or unknown commands are ignored.
        String action = info.getCommand();
        if (StringUtils.isNotEmpty(action)) {
            switch (action) {
                case "play":
                    acListenAudio.startPlayback();
                    break;
                case "pause":
                    acListenAudio.pausePlayback();
                    break;
                case "progress":
                    Object jump = info.getParameter();
                    if (jump != null && jump instanceof Double) {
                        acListenAudio.seekToFraction((Double) jump);
                    }
                    break;
                case "selectTextAnswer":
                    if (textAnswerPlayer != null) {
                        Object answer = info.getParameter();
                        if (answer != null && answer instanceof String) {
                            textAnswerPlayer.refresh((String) answer, true);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 执行滑动命令
     *
     * @param info 信息，包含page信息
     */
    private void handleScrollCommand(RemoteActionMsg info) {
        // Only "gotoScrollPage" with an Integer page is handled. On a structure step the page is
        // shifted back by one when a question page exists (page 3 selects structure item 2);
        // otherwise the page goes to vpArticle unchanged.
        if (StringUtils.equals("gotoScrollPage", info.getCommand())) {
            Object parameter = info.getParameter();
            if (parameter != null && parameter instanceof Integer) {
                int page = (int) parameter;
                Logger.logInfo(page);
                if (isStructureStep()) {
                    // getChildCount counts the pager's child views, not its adapter items.
                    if (page <= incVpStructure.getChildCount()) {
                        /** 当前出现了问题 */
                        int i = hasQuestions ? page - 1 : page;
                        incVpStructure.setCurrentItem(i);
                    }
                } else {
                    /** 第0页也是问题 */
                    vpArticle.setCurrentItem(page);
                }
            }
        }
    }

    /**
     * 添加文章的View
     */
    private void addArticleViews(List<String> articles, boolean isQuestion) {
        // Inflates one article_view per string and appends it to articleViews. Question pages use
        // the 25 size and bold type, and article pages use the 21 size and normal type. Every page
        // gets clickable annotations from annotationMap.
        if (ListU.notEmpty(articles)) {
            for (String article : articles) {
                View convertView = LayoutInflater.from(context).inflate(R.layout.article_view, null);
                BFAnnotationTextView tvArticle = ((BFAnnotationTextView) convertView.findViewById(R.id.tv_article));
                if (isQuestion) {
                    tvArticle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_25));
                    tvArticle.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvArticle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_21));
                    tvArticle.setTypeface(Typeface.DEFAULT);
                }
                String updateText = TextFormatter.stripMarkup(TextFormatter.normalizeText(article));
                // This is the list parameter, not the field: extra line breaks are added only when
                // the list holds more than one entry, so a single full-text page keeps its layout.
                if (articles.size() != 1) {
                    updateText = TextFormatter.addLineBreaks(updateText);
                }
                tvArticle.setAnnotatedTextWithListener(updateText, annotationMap, annotationClickHandler);
                articleViews.add(convertView);
            }
        }
    }

    private void clearStructureFragments() {
        if (structureFragments != null) {
            structureFragments.clear();
        }
    }

    /**
     * Dismisses the annotation popup of the structure fragment at currentIndex; with no structure
     * fragments (plain text mode) it does nothing.
     */
    private void pauseCurrentStructure() {
        if (ListU.notEmpty(structureFragments)) {
            structureFragments.get(currentIndex).dismissAnnotationPopup();
        }
    }

    /**
     * Keeps every page alive, starts on page 0 (the first question when questions exist), and
     * turns off swiping so only teacher commands move the pager.
     */
    private void setupArticlePager() {
        vpArticle.setOffscreenPageLimit(articleViews.size());
        vpArticle.setAdapter(articlePagerAdapter);
        vpArticle.setCurrentItem(0);
        iconPagerIndicator.setViewPager(vpArticle);
        vpArticle.setCanSlide(false);
    }

    /**
     * stepCount 0 is the article step, 1 the structure step, 2 the article step again, and so on.
     */
    private boolean isStructureStep() {
        return stepCount % 2 == 1;
    }

    /**
     * Sizes the article pager to the full screen width and height with side and top margins; it is
     * called only when there is no picture.
     */
    private void layoutArticleView() {
        int topMargin = getResources().getDimensionPixelSize(R.dimen.d60);
        int leftMargin = getResources().getDimensionPixelSize(R.dimen.d30);
        int rightMargin = getResources().getDimensionPixelSize(R.dimen.d30);
        int bottomMargin = 0;
        int width = StudentApplication.getScreenWidth();
        int height = StudentApplication.getScreenHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        vpArticle.setLayoutParams(params);
    }

    /**
     * Centres the picture horizontally: for example, a 1080 px screen and a 412 px image give 334
     * px margins on each side.
     */
    private void layoutAudioImage() {
        int width = getResources().getDimensionPixelSize(R.dimen.d206);
        int height = getResources().getDimensionPixelSize(R.dimen.d138);
        int topMargin = getResources().getDimensionPixelSize(R.dimen.d60);
        int leftMargin = (StudentApplication.getScreenWidth() - width) / 2;
        int rightMargin = (StudentApplication.getScreenWidth() - width) / 2;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(leftMargin, topMargin, rightMargin, 0);
        ivListenAudioImage.setLayoutParams(params);
    }

    /**
     * 显示全文
     */
    private void showFullText() {
        acListenAudio.pausePlayback();
        vpArticle.setVisibility(View.VISIBLE);
        layoutAudioImage();
    }

    /**
     * 文章页同步到当前索引
     */
    private void syncArticlePage() {
        // Adds the question-page offset: with hasQuestions true and currentIndex 2, article page 3
        // is shown, without animation.
        if (vpArticle == null) return;
        vpArticle.setCurrentItem(hasQuestions ? currentIndex + 1 : currentIndex, false);
    }

    /**
     * 逻辑树 即 结构解析，显示结构分句页
     */
    private void showStructureGuide() {
        // The structure indicator's listener is replaced each time so that swipes update
        // currentIndex directly, since structure pages have no question offset.
        setStructureVisible(true);
        vpStructureIndicator.setOnPageChangeListener(new StructureGuidePageChangeListener());
        incVpStructure.setCurrentItem(currentIndex, false);
    }

    /**
     * 文章活动
     */
    private void openArticleActivity() {
        // Posts OpenActivityEvent before starting the activity, and passes the sentence at
        // currentIndex together with the spell flag.
        OttoManager.getInstance().post(new OpenActivityEvent());
        Bundle bundle = new Bundle();
        bundle.putBoolean("hideSpell", !showSpell);
        bundle.putString("article", articles.get(currentIndex));
        startActivity(RemoteLearningArticleModelActivity.class, bundle);
    }

    /**
     * 训练
     */
    private void openQuestionActivity() {
        OttoManager.getInstance().post(new OpenActivityEvent());
        Bundle bundle = new Bundle();
        // questionList2 is serialized back to JSON, so the activity receives the parsed "list"
        // entries rather than the raw exercise JSON.
        bundle.putString("question", GsonU.string(questionList2));
        startActivity(RemoteLearningVideoQuestionActivity.class, bundle);
    }

    /** 逻辑树切换 */
    private void advanceLogicTree() {
        stepCount++;
        if (isStructureStep()) {
            /** 结构解析的步骤*/
            showStructureGuide();
        } else {
            /** 音频文字页面步骤 */
            setStructureVisible(false);
        }
    }

    /** 切换结构解析引导部分的显示 */
    private void setStructureVisible(boolean visible) {
        // Returns early once the views are unbound (the binding sets them to null). Hiding the
        // structure realigns the article pager with currentIndex.
        if (incRlStructure == null) return;
        incRlStructure.setVisibility(visible ? View.VISIBLE : View.GONE);
        incVpStructure.setVisibility(visible ? View.VISIBLE : View.GONE);
        vpArticle.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (!visible) syncArticlePage();
    }

    /**
     * Stores the exercise JSON under the same key that getArgs reads.
     */
    public static RemoteLearningAudioTestFragment buildDiffBeans(String json) {
        RemoteLearningAudioTestFragment fragment = new RemoteLearningAudioTestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("group_test_item_audio", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        // Pauses only when audio is playing, before the base class handles onPause.
        if (acListenAudio != null && acListenAudio.isPlaying()) {
            acListenAudio.pausePlayback();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clears the picture and releases the player, then marks audio as not ready so later
        // onPageHidden calls skip the released player; popups are closed before the base class
        // tears down the view.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement RemoteCommandCallback, or this cast throws
        // ClassCastException.
        hostCallback = (RemoteCommandCallback) activity;
    }

    /**
     * Used on the structure indicator; the position maps one-to-one to currentIndex because the
     * structure pager has no question page.
     */
    public class StructureGuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Used on the article indicator, where question pages come first.
     */
    class AudioPageChangeListener implements ViewPager.OnPageChangeListener {

        public AudioPageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With a question page first, page 0 (the questions) and page 1 both give 0.
            currentIndex = hasQuestions ? Math.max(position - 1, 0) : position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
