/*
 * Shows a listen-and-read course page whose article text, annotations, background image and audio
 * all come from one JSON string passed in the fragment arguments. initView parses that JSON into
 * article pages, and also builds one structure page per sentence when a tree text exists.
 * executeCommandFromTeacher routes remote control messages to playback, popups, paging and the
 * structure toggle. currentPage is the position shared by the article pager and the structure
 * pager, kept without the leading cover offset. The page listeners write it, and syncArticlePage,
 * showStructure, refreshStructure and openLearningActivity read it.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.IconPagerFragmentAdapter;
import com.alvodex.stu.adapter.ViewPagerAdapter;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.StructureParameters;
import com.alvodex.stu.ui.activity.RemoteLearningArticleModelActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.AudioController;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.textview.BFAnnotationTextView;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;

import app.di.component.AppComponent;
import app.core.common.event.ArticleOpenEvent;
import app.util.CourseHelper;
import app.util.ImageUtils;
import app.util.Logger;
import app.util.StaticResources;
import app.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 云课堂,听选读
 */
public class RemoteListenReadCourseFragment extends BaseCourseFragment {

    /**
     * Local file paths resolved by StaticResources from the JSON "image" and "audio" values.
     */
    public String audioUrl, imageUrl;
    /**
     * Page index in structure-pager terms, which is the article pager position minus one when
     * hasLeadingCover is set.
     */
    public int currentPage;
    /**
     * Counts LogicTreeButton commands. An odd count shows the structure view and an even count
     * shows the article view.
     */
    public int toggleCount;
    /**
     * Set once initView has given the audio controller its source and cleared in onDestroyView, so
     * onPageHidden stops only a player that has been set up.
     */
    public boolean isReady;

    @BindView(R.id.ac_listen_read)
    public AudioController acListenRead;

    /**
     * Filled only in the split-sentence mode of initView and left empty otherwise, which makes
     * refreshStructure do nothing in the other modes.
     */
    public List<BaseCourseFragment> structureFragments;
    /**
     * True when the JSON has a tree text; it is passed inverted as "hideSpell" to the article
     * activity.
     */
    public boolean hasSpell;
    public Bitmap backgroundBitmap = null;
    /**
     * When true, article pager positions are one ahead of structure positions;
     * ListenPageChangeListener, syncArticlePage and handleScrollCommand apply that shift.
     */
    public boolean hasLeadingCover;

    /**
     * 文章分页的数据
     */
    public List<String> articles;//原文分页的数据
    public String jsonArgs;
    public IconPagerFragmentAdapter articleAdapter;
    public ViewPagerAdapter structureAdapter;
    /**
     * Pages already split in the JSON; when non-null they take priority over both the full-text
     * and the split-sentence mode.
     */
    public String[] prefetchedArticles;
    public String articleText, pendingText;
    /**
     * Non-blank sections of the tree text in order; each index matches the structure fragment
     * built for it.
     */
    public List<String> sentences;
    /**
     * One inflated article view per page; the article adapter and the pager's offscreen limit both
     * use this list, so it must be filled before setupArticlePager.
     */
    public List<View> pageViews;
    /**
     * Annotation texts keyed by index, shared by the article views, the structure pages and the
     * tips popup; initView replaces it with the map parsed from the tree text.
     */
    public SparseArray<String> annotations;
    public BFAnnotationTextView.OnAnnotationClickListener annotationClickListener;

    /**
     * Stores the JSON under "113", the same key getArgs reads back; changing one without the other
     * leaves jsonArgs null.
     */
    public static RemoteListenReadCourseFragment buildDiffBeans(String jsonData) {
        RemoteListenReadCourseFragment fragment = new RemoteListenReadCourseFragment();
        Bundle args = new Bundle();
        args.putString("113", jsonData);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rl_listen_read_root)
    public RelativeLayout rlListenReadRoot;
    @BindView(R.id.vp_article)
    public NoSlideViewPager vpArticle;
    @BindView(R.id.icon_pager_indicator)
    public IconPageIndicator iconPagerIndicator;
    @BindView(R.id.rl_indicator)
    public RelativeLayout rlIndicator;

    //添加结构树布局
    @BindView(R.id.inc_vp_structure)
    public ViewPager incVpStructure;
    @BindView(R.id.inc_rl_structure)
    public RelativeLayout incRlStructure;
    @BindView(R.id.vp_structure_indicator)
    public CirclePageIndicator vpStructureIndicator;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;

    @Override
    public int setView() {
        return R.layout.frg_listen_read_new;
    }

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg msg) {
        OttoManager.getInstance().post(msg);
        super.executeCommandFromTeacher(msg);
        String controlId = msg.getControlId();
        dismissAllPopups();
        refreshStructure();
        if (!StringUtils.isNotEmpty(controlId)) {
            handlePlaybackCommand(msg);
            return;
        }
        switch (controlId) {
            case "handleClick":
                Object parameter = msg.getParameter();
                if (parameter != null) {
                    try {
                        // A non-Integer parameter throws ClassCastException here, which is caught
                        // and printed, so the command is ignored.
                        int index = ((Integer)parameter).intValue();
                        showAnnotation(annotations, index);
                    } catch(Throwable t) {
                        t.printStackTrace();
                    }
                }
                break;
            case "PopTipViewWasDismissedByUser":
                dismissAnnotationPopup();
                break;
            // Placed mid-switch but still runs only when no other case matches. It handles ids
            // built from the current structure item: with item 2 showing,
            // "LogicTreeDislayNextPart2" resets that page's text color, and ids for other items do
            // nothing.
            default:
                if (StringUtils.equals("LogicTreeDislayNextPart" + incVpStructure.getCurrentItem(), msg.getControlId())) {
                    if (structureAdapter != null) {
                        RemoteLearningStructureFragment fragment = (RemoteLearningStructureFragment)structureAdapter.getItem(incVpStructure.getCurrentItem());
                        fragment.defaultTextColor();
                    }
                }
                break;
            case "ShowAnnotationButton":
                showTipsPopup(CourseHelper.formatIndexedLines(annotations));
                break;
            case "AnnotationBackground":
                dismissTipPopup();
                break;
            case "DismissPopView":
                dismissExpandPopup();
                break;
            case "ShowPageRemarkButton":
                showExpandPopup(wordPopups);
                break;
            case "LogicTreeButton":
                //切换结构树显示
                toggleStructure();
                break;
            case "ShowActivityButton":
                openLearningActivity();
                break;
            case "ArticleContentScrollView":
                handleScrollCommand(msg);
                break;
            case "ShowFullTextButton":
                showFullText();
                break;
        }

    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) return;
        jsonArgs = bundle.getString("113");
        questionList = CourseHelper.getQuestions(jsonArgs);
        wordPopups = CourseHelper.getPopups(jsonArgs);
    }

    @Override
    public void initView() {
        currentPage = 0;
        sentences = new ArrayList<>();
        if (questionList == null) {
            questionList = new ArrayList<>();
        }
        pageViews = new ArrayList<View>();
        articles = new ArrayList<>();
        structureFragments = new ArrayList<>();
        annotations = new SparseArray<>();
        // The lambda reads the annotations field at click time, so it sees the map parsed below
        // rather than this empty one.
        annotationClickListener = (int index) -> {
            showAnnotation(annotations, index);
        };

        List<String> addToPageData = new ArrayList<>();
        prefetchedArticles = CourseHelper.getTexts(jsonArgs);
        boolean fullTextMode = false;
        String treeText = CourseHelper.getTree(jsonArgs);
        if (StringUtils.isNotEmpty(treeText)) {
            fullTextMode = false;
            hasSpell = true;
        } else {
            treeText = CourseHelper.getNewTextOrText(jsonArgs);
            fullTextMode = true;
            hasSpell = false;
        }

        // Annotations are parsed from the raw tree text, while the page content uses the cleaned
        // copy.
        annotations = CourseHelper.parseIndexedTexts(treeText);
        String content = TextFormatter.cleanText(treeText);
        if (prefetchedArticles != null) {
            // 分段的段落，直接转换
            for (String item : prefetchedArticles) {
                articles.add(item);
                addToPageData.add(item);
            }
        } else if (fullTextMode) {
            // 整段的段落，直接转换
            articleText = content;
            articles.add(articleText);
            addToPageData.add(articleText);
        } else {
            articleText = content;
            String[] sections = CourseHelper.splitByDoubleSlash(articleText);
            for (String item : sections) {
                // A section of only spaces adds neither a page nor a sentence, keeping article,
                // sentence and structure indexes aligned.
                if (StringUtils.isNotEmpty(item.trim())) {
                    sentences.add(item);
                    articles.add(item);
                    addToPageData.add(item);
                }

            }
            setupStructurePager();
        } // 非整段模式


        // false selects the regular 21 size and plain typeface for every page.
        addArticleViews(addToPageData, false);

        // 图片的
        String imgUrl = BaseJson.getString(jsonArgs, "image");
        // With no image, the background view is hidden rather than left empty.
        if (StringUtils.isNotEmpty(imgUrl)) {
            imageUrl = StaticResources.getSaveFilePath(imgUrl);

            backgroundBitmap = ImageUtils.loadSampledFile(imageUrl);
            ivBg.setImageBitmap(backgroundBitmap);
        } else {
            // 没有背景就隐藏背景层
            ivBg.setVisibility(View.GONE);
        }

        // 音频的
        audioUrl = StaticResources.getSaveFilePath(BaseJson.getString(jsonArgs, "audio"));
        acListenRead.setSource(context, audioUrl);
        isReady = true;

        onPageVisible();

        // 文章页
        articleAdapter = new IconPagerFragmentAdapter(pageViews, hasLeadingCover);
        setupArticlePager();

        // 移除播放控件上的监听
        acListenRead.playButton.setOnClickListener(null);
        acListenRead.seekBar.setOnSeekBarChangeListener(null);
        acListenRead.setOnTouchListener(null);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    /**
     * Each fragment gets its sentence, its index, whether it is the last one, and the annotation
     * map. The offscreen limit equals the page count, so no structure page is torn down while
     * paging.
     */
    public void setupStructurePager() {
        // 结构树分页
        if (structureFragments != null) {
            structureFragments.clear();
        }

        int size = sentences.size();
        for (int i = 0; i < size; i++) {
            String sentence = sentences.get(i);
            // Index i still counts skipped entries, so the last-page flag compares against the
            // full list size.
            if (StringUtils.isEmpty(sentence)) {
                continue;
            }
            StructureParameters parameters = new StructureParameters(sentence, i, i == size - 1, true, annotations);
            RemoteLearningStructureFragment structureFragment = RemoteLearningStructureFragment.newInstance(parameters);
            structureFragments.add(structureFragment);
        }

        structureAdapter = new ViewPagerAdapter(getChildFragmentManager(), structureFragments);
        incVpStructure.setAdapter(structureAdapter);
        incVpStructure.setOffscreenPageLimit(structureFragments.size());
        vpStructureIndicator.setViewPager(incVpStructure);
    }

    @Override
    public void onPageHidden() {
        if (!isReady) {
            return;
        }
        if (acListenRead != null) {
            acListenRead.stopPlayback();
        }
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void setListener() {
        iconPagerIndicator.setOnPageChangeListener(new ListenPageChangeListener());
    }

    @Override
    public void onDestroyView() {
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }
        if (acListenRead != null) {
            acListenRead.releasePlayer();
        }

        backgroundBitmap = null;
        isReady = false;

        dismissAllPopups();
        refreshStructure();

        super.onDestroyView();
    }

    /**
     * 关闭当前结构树页的弹窗
     */
    private void refreshStructure() {
        // Uses currentPage as the structure index.
        if (!ListU.notEmpty(structureFragments)) {
            return;
        }
        BaseCourseFragment fragment = structureFragments.get(currentPage);
        fragment.dismissAnnotationPopup();
    }

    /**
     * Handles "play", "pause" and "progress", where progress is a Double fraction passed to
     * seekToFraction. An empty command, any other command, or a non-Double progress value is
     * ignored.
     */
    private void handlePlaybackCommand(RemoteActionMsg msg) {
        String cmd = msg.getCommand();
        if (!StringUtils.isNotEmpty(cmd)) {
            return;
        }
        switch (cmd) {
            case "play":
                acListenRead.startPlayback();
                break;
            case "pause":
                acListenRead.pausePlayback();
                break;
            case "progress":
                Object parameter = msg.getParameter();
                if (parameter != null && parameter instanceof Double) {
                    acListenRead.seekToFraction(((Double)parameter).doubleValue());
                }
                break;
        }
    }

    /**
     * Inflates one view per text; binCeiling picks the bold 25 size over the plain 21 size. Each
     * text is cleaned and formatted, and formatPageText is added only when there is more than one
     * page. Views are appended to pageViews, so a second call adds to the list rather than
     * replacing it.
     */
    private void addArticleViews(List<String> articleData, boolean binCeiling) {
        if (ListU.notEmpty(articleData)) {
            for (String item : articleData) {
                View articleView = LayoutInflater.from(context).inflate(R.layout.article_view, null);
                BFAnnotationTextView annotationTextView = (BFAnnotationTextView) articleView.findViewById(R.id.tv_article);
                if (binCeiling) {
                    annotationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_25));
                    annotationTextView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    annotationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_21));
                    annotationTextView.setTypeface(Typeface.DEFAULT);
                }
                String content = TextFormatter.formatText(TextFormatter.cleanText(item));
                if (articleData.size() != 1) {
                    content = TextFormatter.formatPageText(content);
                }
                annotationTextView.setAnnotatedTextWithListener(content, annotations, annotationClickListener);
                pageViews.add(articleView);
            }
        }
    }

    /**
     * Every article page stays loaded and sliding is switched off on the pager. Pages change here
     * only through setCurrentItem in handleScrollCommand and syncArticlePage.
     */
    private void setupArticlePager() {
        vpArticle.setOffscreenPageLimit(pageViews.size());
        vpArticle.setAdapter(articleAdapter);
        vpArticle.setCurrentItem(0);
        iconPagerIndicator.setViewPager(vpArticle);
        vpArticle.setCanSlide(false);
    }



    /**
     * Acts only on "gotoScrollPage" with an Integer parameter. In structure mode the index is
     * shifted by the cover: with hasLeadingCover, 3 selects structure item 2, and the move happens
     * only if the index is at most the pager's child count. In article mode the index goes to the
     * article pager unchanged.
     */
    private void handleScrollCommand(RemoteActionMsg msg) {
        // 处理滚动的命令指令，
        String cmd = msg.getCommand();
        if (StringUtils.equals("gotoScrollPage", cmd)) {
            Object parameter = msg.getParameter();
            if (parameter != null && (parameter instanceof Integer)) {
                int index = (Integer) parameter;
                Logger.logInfo(index);
                if (isStructureMode()) {
                    if (index <= incVpStructure.getChildCount()) {
                        incVpStructure.setCurrentItem(hasLeadingCover ? index - 1 : index);
                    }
                } else {
                    vpArticle.setCurrentItem(index);
                }
            }
        }
    }

    /**
     * toggleCount 0 means article mode; one LogicTreeButton makes it 1 and structure mode, and a
     * second makes it 2 and article mode again.
     */
    private boolean isStructureMode() {
        return (toggleCount % 2) == 1;
    }

    private void toggleStructure() {
        toggleCount++;
        if (isStructureMode()) {
            showStructure();
        } else {
            setStructureVisible(false);
        }
    }

    /**
     * Shows the article pager without changing toggleCount or the structure views.
     */
    private void showFullText() {
        vpArticle.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the text of the page at currentPage; hideSpell is true when the JSON has no tree text.
     */
    private void openLearningActivity() {
        OttoManager.getInstance().post(new ArticleOpenEvent());
        Bundle bundle = new Bundle();
        bundle.putString("article", articles.get(currentPage));
        bundle.putBoolean("hideSpell", !hasSpell);
        startActivity(RemoteLearningArticleModelActivity.class, bundle);
    }

    /**
     * Shows either the structure views or the article pager, not both. On hide, the article pager
     * is moved to currentPage so it matches the last structure page.
     */
    private void setStructureVisible(boolean visible) {
        if (incRlStructure == null) {
            return;
        }

        incRlStructure.setVisibility(visible ? View.VISIBLE : View.GONE);
        incVpStructure.setVisibility(visible ? View.VISIBLE : View.GONE);
        vpArticle.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (visible == false) {
            syncArticlePage();
        }
    }

    /**
     * Converts back to an article position without smooth scrolling: currentPage 2 with
     * hasLeadingCover selects item 3.
     */
    private void syncArticlePage() {
        if (vpArticle == null)
            return;

        vpArticle.setCurrentItem(hasLeadingCover ? currentPage + 1 : currentPage, false);
    }

    /**
     * The structure listener is attached each time the structure is shown, so structure swipes
     * update currentPage.
     */
    private void showStructure() {
        setStructureVisible(true);
        vpStructureIndicator.setOnPageChangeListener(new StructureGuidePageChangeListener());
        incVpStructure.setCurrentItem(currentPage, false);
    }

    /**
     * Stores the article pager position in structure terms: position 1 with hasLeadingCover
     * becomes currentPage 0.
     */
    class ListenPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPage = hasLeadingCover ? position - 1 : position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Structure positions already match currentPage, so they are stored unchanged.
     */
    public class StructureGuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
