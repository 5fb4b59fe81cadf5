/*
 * Shows a reading passage as swipeable article pages, with one bold page per question placed
 * before the text pages. When the text carries a tree, a second pager of structure fragments can
 * replace the article pager. `getArgs` must run before `initView`, because `initView` builds
 * nothing while `learningText` is null. `setListener` then wires the clicks and page listeners.
 * `currentStructureIndex` is shared by both pagers. Article page selection sets it, shifted by one
 * when questions lead. Structure page selection sets it directly. Closing the tree moves the
 * article pager back to the matching page.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.IconPagerFragmentAdapter;
import com.alvodex.stu.adapter.ViewPagerAdapter;
import com.alvodex.stu.model.CourseBean;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.LearningText;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.Questions;
import com.alvodex.stu.model.StructureParameters;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.textview.BFAnnotationTextView;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.listener.ArticlePageListener;
import app.ui.listener.ReadingAnnotationListener;
import app.util.CourseHelper;
import app.util.TextFormatter;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * description: 英文阅读
 */
public class BLearningReadingFrgment extends BaseCourseFragment {
    @BindView(R.id.vp_article)
    public ViewPager vpArticle;
    @BindView(R.id.icon_pager_indicator)
    public IconPageIndicator iconPagerIndicator;
    @BindView(R.id.ib_question)
    public ImageButton ibQuestion;
    @BindView(R.id.tv_lefttext)
    public TextView tvLefttext;
    @BindView(R.id.inc_vp_structure)
    public ViewPager incVpStructure;
    @BindView(R.id.ib_popup)
    public ImageButton ibPopup;
    @BindView(R.id.inc_rl_structure)
    public RelativeLayout incRlStructure;
    @BindView(R.id.vp_structure_indicator)
    public CirclePageIndicator vpStructureIndicator;
    @BindView(R.id.ib_annotation)
    public ImageButton ibAnnotation;

    /**
     * `testJsonStr` is the inner JSON taken from `CourseJson`. The same string is parsed into both
     * `courseBean` and `learningText`.
     */
    public String testJsonStr, plainText;
    public String[] texts;
    public IconPagerFragmentAdapter pagerAdapter;
    public ViewPagerAdapter structureAdapter;
    public CourseBean courseBean;
    public LearningText learningText;
    public List<QuestionBean> questionBeans;
    /**
     * Inflated article pages in pager order, question pages first. Its size sets the offscreen
     * limit and whether the indicators show.
     */
    public List<View> pageViews;
    /**
     * The non-blank tree paragraphs, one structure page each, in the same order as the matching
     * text pages.
     */
    public List<String> structureLines;

    /**
     * `hasTree` enables the structure label. `hasQuestions` makes article page 0 count as the
     * question page in every index mapping.
     */
    public boolean hasTree, hasQuestions;
    public int currentStructureIndex;

    public List<BaseCourseFragment> structureFragments;
    public List<String> allTexts;

    /**
     * Returned by the article scroll views' touch listener. A listener that returns true consumes
     * the event, so the scroll view does not scroll it itself. Any touch release sets this to
     * false, and only `initView` sets it back to true.
     */
    public boolean canSwipe;
    /**
     * Indexed notes parsed from the unfiltered tree or text. They are shared with every article
     * page and structure page, and listed by the annotation button.
     */
    public SparseArray<String> annotations;
    public BFAnnotationTextView.OnAnnotationClickListener annotationListener;

    /**
     * The raw JSON is stored under "jsonInfo", which is the key `getArgs` reads.
     */
    public static BLearningReadingFrgment buildDiffBeans(String jsonStr) {
        BLearningReadingFrgment blearningReadingFrgment = new BLearningReadingFrgment();
        Bundle bundle = new Bundle();
        bundle.putString("jsonInfo", jsonStr);
        blearningReadingFrgment.setArguments(bundle);
        return blearningReadingFrgment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public int setView() {
        return R.layout.frg_learning_reading;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no bundle every parsed field stays null, so `initView` later returns at once.
        if (bundle == null) {
            return;
        }
        String str = bundle.getString("jsonInfo");
        if (StringUtils.isNotEmpty(str)) {
            CourseJson courseJson = GsonU.convert(str, CourseJson.class);
            testJsonStr = courseJson.getTestJsonStr();
            courseBean = GsonU.convert(testJsonStr, CourseBean.class);
        }
        // This also stops when the `CourseJson` carries an empty test string. In that case
        // `courseBean` may already be set while `learningText` stays null.
        if (StringUtils.isEmpty(testJsonStr)) {
            return;
        }
        learningText = GsonU.convert(testJsonStr, LearningText.class);

    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void initView() {
        // Without parsed text no pages, adapters or indicators are set up.
        if (learningText == null) {
            return;
        }
        canSwipe = true;
        currentStructureIndex = 0;
        questionBeans = new ArrayList<>();
        structureFragments = new ArrayList<>();
        structureLines = new ArrayList<>();
        pageViews = new ArrayList<>();
        allTexts = new ArrayList<>();
        // This replaces the empty list made above with the text's own list, which may be empty.
        // Later checks use `ListU.notEmpty`.
        questionBeans = learningText.getList();
        annotations = new SparseArray<>();
        initAnnotationListener();
        // These popups decide whether the popup button shows, and they are what its click
        // displays.
        wordPopups = courseBean.getPopup();

        // The local `allTexts` shadows the field. Both receive the same strings, but only the
        // local list builds the pages.
        List<String> questions = new ArrayList<>();
        List<String> allTexts = new ArrayList<>();
        List<Questions> questionList = courseBean.getQuestions();
        if (ListU.notEmpty(questionList)) {
            hasQuestions = true;
            for (Questions question : questionList
                    ) {
                // The loop stops at the first null question, so any questions after it get no
                // page, while `hasQuestions` stays true.
                if (question == null) {
                    break;
                }
                questions.add(getString(R.string.question) + ":" + question.getQuestion());
            }
        }
        // The page source is chosen in order: an explicit texts array wins; otherwise a tree is
        // split into paragraphs; otherwise the whole text becomes one page.
        texts = learningText.getTexts();
        String info = learningText.getTree();
        if (StringUtils.isNotEmpty(info)) {
            hasTree = true;
        } else {
            hasTree = false;
            info = learningText.getText();
        }
        // Annotations are read from `info` before `filterText` runs, so the parse sees the
        // unfiltered string.
        annotations = CourseHelper.parseIndexedTexts(info);
        String filterInfo = TextFormatter.filterText(info);

        if (texts != null) {
            for (String str : texts
                    ) {
                this.allTexts.add(str);
                allTexts.add(str);
            }
        } else {
            if (hasTree) {
                plainText = filterInfo;
                // Paragraphs that are blank after trimming are skipped. That keeps structure page
                // i aligned with the i-th text page.
                String[] paragraphs = CourseHelper.splitByDoubleSlash(plainText);

                for (int i = 0; i < paragraphs.length; i++) {
                    String paragraph = paragraphs[i];
                    if (StringUtils.isNotEmpty(paragraph.trim())) {
                        structureLines.add(paragraph);
                        this.allTexts.add(paragraph);
                        allTexts.add(paragraph);
                    }
                }

                // Builds one structure fragment per collected paragraph and attaches the structure
                // pager.
                defaultTextColor();
            } else {
                plainText = filterInfo;
                this.allTexts.add(plainText);
                allTexts.add(plainText);
            }
        }
        // Questions are added first so they take the leading pages. `onPageSelected` and
        // `syncArticlePage` rely on that one-page offset.
        addArticleViews(questions, true);
        addArticleViews(allTexts, false);
        onPageVisible();
        updatePopupButton();
        pagerAdapter = new IconPagerFragmentAdapter(pageViews, hasQuestions);
        // `setupArticlePager` runs `refreshPage(0)`. `showPassageTab` then gives the left label
        // the text that opens the tree.
        setupArticlePager();
        showPassageTab();
        updateIndicator();
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onTapAction() {

    }

    @Override
    public void setListener() {
        // The left label toggles by its current text. When it reads the structure string, a tap
        // opens the tree; otherwise the tap closes it. Taps are throttled to one per second.
        RxView.clicks(tvLefttext).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (StringUtils.equals(tvLefttext.getText().toString(), getResources().getString(R.string.tv_structure))) {
                showStructure();
            } else {
                setStructureVisible(false);
            }
        }, CrashReporter::reportException);
        RxView.clicks(ibQuestion).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            Bundle bundle = new Bundle();
            bundle.putString("question", GsonU.string(questionBeans));
        }, CrashReporter::reportException);
        // Page changes reach `ReadingPageChangeListener` through the icon indicator, which updates
        // the index and the buttons. `ArticlePageListener` is added to the pager directly.
        iconPagerIndicator.setOnPageChangeListener(new ReadingPageChangeListener());
        vpArticle.addOnPageChangeListener(new ArticlePageListener(this));
        RxView.clicks(ibPopup).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            showExpandPopup(wordPopups);
        }, CrashReporter::reportException);
        RxView.clicks(ibAnnotation).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // Lists every annotation as lines built by `CourseHelper.formatIndexedLines`.
            showTipsPopup(CourseHelper.formatIndexedLines(annotations));
        }, CrashReporter::reportException);
    }

    private void initAnnotationListener() {
        this.annotationListener = new ReadingAnnotationListener(this);
    }

    private void updatePopupButton() {
        ibPopup.setVisibility(ListU.notEmpty(wordPopups) ? View.VISIBLE : View.GONE);
    }

    private void prepareViews() {
    }

    /**
     * Each string becomes one inflated page. Question pages use `text_size_25` in bold; text pages
     * use `text_size_21` in regular.
     */
    private void addArticleViews(List<String> list, boolean bigFont) {
        if (ListU.notEmpty(list)) {
            for (String article : list) {
                View view = LayoutInflater.from(context).inflate(R.layout.article_view, null);
                BFAnnotationTextView tvArticle = (BFAnnotationTextView) view.findViewById(R.id.tv_article);
                if (bigFont) {
                    tvArticle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_25));
                    tvArticle.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvArticle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_21));
                    tvArticle.setTypeface(Typeface.DEFAULT);
                }

                ScrollView svArticle = (ScrollView) view.findViewById(R.id.sv_article);
                svArticle.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        canSwipe = false;
                    }
                    // Every event is also passed to `gestureDetector`, whatever the value of
                    // `canSwipe`.
                    gestureDetector.onTouchEvent(event);
                    return canSwipe;
                });
                String handledArticle = TextFormatter.filterText(article);
                String trimedStr = TextFormatter.trimText(handledArticle);
                // Annotation markers are stripped whenever the list has more than one entry. For
                // example, a single question page keeps its markers, but two text pages both lose
                // theirs.
                if (list.size() != 1) {
                    trimedStr = TextFormatter.stripAnnotations(trimedStr);
                }
                tvArticle.setAnnotatedTextWithListener(trimedStr, annotations, annotationListener);
                pageViews.add(view);
            }
        }
    }

    private void setupArticlePager() {
        // A limit equal to the page count keeps every page attached while swiping.
        vpArticle.setOffscreenPageLimit(pageViews.size());
        vpArticle.setAdapter(pagerAdapter);
        vpArticle.setCurrentItem(0);
        iconPagerIndicator.setViewPager(vpArticle);
        refreshPage(0);
    }

    private void refreshPage(int pageIndex) {
        // On the leading question page the structure label and annotation button hide, and the
        // question button is left as it was.
        if (pageIndex == 0 && hasQuestions) {
            tvLefttext.setVisibility(View.GONE);
            ibAnnotation.setVisibility(View.GONE);
        } else {
            ibQuestion.setVisibility(ListU.notEmpty(questionBeans) ? View.VISIBLE : View.GONE);
            updateLeftTextVisibility();
            updateAnnotationButton();
        }
        // Forces the pager to redraw after the visibility changes.
        vpArticle.invalidate();
    }

    private void updateAnnotationButton() {
        ibAnnotation.setVisibility(annotations != null && annotations.size() > 0 ? View.VISIBLE : View.GONE);
    }

    class ReadingPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            //有题目时第一页是题目页
            currentStructureIndex = hasQuestions ? position - 1 : position;
            // For example, with questions page 3 maps to structure index 2; without questions it
            // maps to 3.
            refreshPage(position);
        }


        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private void showStructureTab() {
        // While the tree is shown, the label offers the way back to the passage.
        tvLefttext.setText(getResources().getString(R.string.tv_passage));
        tvLefttext.setTextColor(getResources().getColor(R.color.white));
        updateLeftTextVisibility();
    }

    private void showPassageTab() {
        tvLefttext.setText(getResources().getString(R.string.tv_structure));
        tvLefttext.setTextColor(getResources().getColor(R.color.shit_yellow));
        updateLeftTextVisibility();
    }


    private void syncArticlePage() {
        // This reverses the mapping in `onPageSelected`, so structure index 2 maps to page 3 when
        // questions lead. The `false` jumps there without animation.
        int articlePageIndex = hasQuestions ? currentStructureIndex + 1 : currentStructureIndex;
        vpArticle.setCurrentItem(articlePageIndex, false);
    }

    private void updateLeftTextVisibility() {
        // The label shows only when a tree exists and the pager is not on the leading question
        // page.
        tvLefttext.setVisibility(hasTree && !(hasQuestions && vpArticle.getCurrentItem() == 0) ? View.VISIBLE : View.GONE);
    }

    //显示结构树
    private void showStructure() {
        setStructureVisible(true);
        showStructureTab();
        incVpStructure.setCurrentItem(currentStructureIndex, false);
        // This runs after `setStructureVisible(true)` and overrides the indicator visibility set
        // there, counting structure fragments instead of article pages.
        vpStructureIndicator.setVisibility(structureFragments.size() > 1 ? View.VISIBLE : View.GONE);
    }

    //显示或隐藏结构树
    private void setStructureVisible(boolean visible) {
        incRlStructure.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The article pager and the tree views are shown alternately.
        vpStructureIndicator.setVisibility(visible && pageViews.size() > 1 ? View.VISIBLE : View.GONE);
        incVpStructure.setVisibility(visible ? View.VISIBLE : View.GONE);
        iconPagerIndicator.setVisibility((!visible && pageViews.size() > 1) ? View.VISIBLE : View.GONE);
        vpArticle.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (!visible) {
            // Closing the tree moves the article pager to the current structure page and restores
            // the passage label.
            syncArticlePage();
            showPassageTab();
        }
    }

    private void updateIndicator() {
        // One page needs no indicator.
        iconPagerIndicator.setVisibility(pageViews.size() > 1 ? View.VISIBLE : View.GONE);
    }

    //为每段结构创建结构树页面
    public void defaultTextColor() {
        // Old fragments are cleared so a repeated call does not duplicate pages.
        if (structureFragments != null) {
            structureFragments.clear();
        }
        int lineNum = structureLines.size();
        for (int i = 0; i < lineNum; i++) {
            String line = structureLines.get(i);
            if (StringUtils.isEmpty(line)) {
                continue;
            }
            // Each fragment gets its paragraph index, a flag for the last paragraph, `false` for
            // the audio flag, and the shared annotations.
            BLearningStructureFragment structureFragment = BLearningStructureFragment.newInstance(new StructureParameters(line, i, i == lineNum - 1, false, annotations));
            structureFragments.add(structureFragment);
        }
        // The child fragment manager makes these fragments belong to this fragment.
        structureAdapter = new ViewPagerAdapter(getChildFragmentManager(), structureFragments);
        incVpStructure.setAdapter(structureAdapter);
        vpStructureIndicator.setViewPager(incVpStructure);
        // Structure page changes are received through the indicator once it is attached to the
        // pager.
        vpStructureIndicator.setOnPageChangeListener(new StructureGuidePageChangeListener());
    }

    public class StructureGuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The index is only recorded here; the article pager catches up when the tree closes.
            currentStructureIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
