/*
 * Shows one reading step of a remote lesson: a non-swipeable pager of question and article pages,
 * plus an overlay pager of logic-tree pages, both driven by commands the teacher sends. The lesson
 * JSON passed to buildDiffBeans is parsed in getArgs. initView then splits it into article texts
 * or tree lines, annotations and question texts, and builds both pagers from them.
 * executeCommandFromTeacher rebroadcasts each message and closes open popups, then dispatches on
 * the control id to toggle the tree, open the question or article activity, turn pages or show
 * popups. structureStep and structureIndex are shared by the two pagers, so showing or hiding the
 * tree keeps both on the same article.
 */
package com.alvodex.stu.ui.fragment;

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
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.IconPagerFragmentAdapter;
import com.alvodex.stu.adapter.ViewPagerAdapter;
import com.alvodex.stu.model.LearningText;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.Questions;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.StructureParameters;
import com.alvodex.stu.ui.activity.RemoteLearningArticleModelActivity;
import com.alvodex.stu.ui.activity.RemoteLearningVideoQuestionActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.textview.BFAnnotationTextView;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;

import app.util.CourseHelper;
import app.util.Logger;
import app.util.TextFormatter;
import app.core.common.data.CourseState;
import app.core.common.event.ActivityOpenedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情（远程课程）
 */
public class RemoteLearningReadingFrgment extends BaseCourseFragment {
    /**
     * Article pager; setupArticlePager turns off swiping, so pages change only through
     * scrollToPage and syncStructurePage.
     */
    @BindView(R.id.vp_article)
    public NoSlideViewPager vpArticle;
    @BindView(R.id.icon_pager_indicator)
    public IconPageIndicator iconPagerIndicator;
    /**
     * 逻辑树
     */
    @BindView(R.id.inc_vp_structure)
    public ViewPager incVpStructure;
    @BindView(R.id.inc_rl_structure)
    public RelativeLayout incRlStructure;
    @BindView(R.id.vp_structure_indicator)
    public CirclePageIndicator vpStructureIndicator;

    /**
     * 逻辑树的片段组
     */
    public List<BaseCourseFragment> structureFragments;
    /**
     * 文章页面的pager适配器
     */
    public IconPagerFragmentAdapter iconPagerAdapter;
    /**
     * 逻辑树的片段适配器
     */
    public ViewPagerAdapter structureAdapter;
    /**
     * Taken from learningText in initFields and serialized to JSON when the question activity is
     * opened.
     */
    public List<QuestionBean> questions;
    /**
     * 逻辑树的文本
     */
    public List<String> structureTexts;
    /**
     * 各文章页面
     */
    public List<View> articleViews;
    /**
     * Raw lesson JSON from the arguments; every CourseHelper parser in initView reads from this
     * same string.
     */
    public String textInfo;
    public String textContent;
    /**
     * 读文章和逻辑树的step索引
     */
    public int structureStep;
    /**
     * 词语注释点击事件
     */
    public BFAnnotationTextView.OnAnnotationClickListener annotationListener;
    /**
     * 注释集合
     */
    public SparseArray<String> annotations;
    /**
     * 问题activity中的text实体类
     */
    public LearningText learningText;
    /**
     * 所有文章的字符串组
     */
    public List<String> articles;
    /**
     * 拆分后的文章
     */
    public String[] articleParts;
    /**
     * 标识是否存在练习
     */
    public boolean hasQuestions;
    /**
     * 标识是否存在逻辑树
     */
    public boolean hasSpell;
    /**
     * 当前页索引
     */
    public int structureIndex;

    @Override
    public int setView() {
        return R.layout.frg_remote_learning_reading;
    }


    /**
     * Stores the lesson JSON under the "text_info" key that getArgs reads back, so initView has
     * content only when the fragment is built here.
     */
    public static RemoteLearningReadingFrgment buildDiffBeans(String textInfo) {
        RemoteLearningReadingFrgment frgment = new RemoteLearningReadingFrgment();
        Bundle bundle = new Bundle();
        bundle.putString("text_info", textInfo);
        frgment.setArguments(bundle);
        return frgment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            textInfo = bundle.getString("text_info");
            // An empty text leaves learningText null, which makes initView return before any list
            // or page is created.
            if (StringUtils.isEmpty(textInfo)) {
                return;
            }
            learningText = GsonU.convert(textInfo, LearningText.class);
            // questionList feeds the question pages in initView, and wordPopups feeds the
            // "ShowPageRemarkButton" command.
            questionList = CourseHelper.getQuestions(textInfo);
            wordPopups = CourseHelper.getPopups(textInfo);
        }
    }

    @Override
    public void initView() {
        if (learningText == null) {
            return;
        }
        structureStep = 0;
        structureIndex = 0;
        // initFields must run first, because it creates the lists filled below and reads
        // learningText.
        initFields();
        // Taps on annotated words in any article page open the popup for that index from the
        // shared annotations map.
        annotationListener = index -> showAnnotation(annotations, index);
        /* 问题文本集合 */
        List<String> questionTexts = new ArrayList<>();
        /* 短文文本集合 */
        List<String> textList = new ArrayList<>();
        // hasQuestions later shifts article page positions by one in onPageSelected, scrollToPage
        // and syncStructurePage.
        if (ListU.notEmpty(questionList)) {
            hasQuestions = true;
            for (Questions question : questionList) {
                if (question == null) {
                    // The loop stops at the first null entry, so questions after it get no page.
                    break;
                } else {
                    // Each question text becomes its own bold page in addArticleViews.
                    questionTexts.add(getString(R.string.question) + ":" + question.getQuestion());
                }
            }
        }
        /* 获取短文 */
        articleParts = CourseHelper.getTexts(textInfo);
        /* 有逻辑树，先获取逻辑树 */
        String plainText = CourseHelper.getTree(textInfo);
        /* 有新词或普通短文，先获取新词 */
        if (StringUtils.isNotEmpty(plainText)) {
            // Tree text takes precedence over plain text; hasSpell is later passed inverted as
            // "hideSpell" to the article activity.
            hasSpell = true;
        } else {
            plainText = CourseHelper.getNewTextOrText(textInfo);
            hasSpell = false;
        }
        // Annotations are parsed before normalization, and this one map is shared by every article
        // page and tree fragment.
        annotations = CourseHelper.parseIndexedTexts(plainText);
        plainText = TextFormatter.normalize(plainText);
        // Explicit article parts win. Otherwise the tree text is split into lines, each becoming
        // both an article page and a tree page, or the plain text forms a single page.
        if (articleParts == null) {
            if (hasSpell) {
                /* 拆分逻辑树文本，跳过空行 */
                String[] lines = CourseHelper.splitByDoubleSlash(plainText);
                // Blank lines are skipped for all three lists together, so articles,
                // structureTexts and textList stay index-aligned and one structureIndex addresses
                // each of them.
                for (String line : lines) {
                    if (StringUtils.isNotEmpty(line.trim())) {
                        structureTexts.add(line);
                        articles.add(line);
                        textList.add(line);
                    }
                }
                /* 添加逻辑树的片段 */
                defaultTextColor();
            } else {
                articles.add(plainText);
                textList.add(plainText);
            }
        } else {
            for (String article : articleParts) {
                articles.add(article);
                textList.add(article);
            }
        }
        /* 添加问题页面 */
        addArticleViews(questionTexts, true);
        /* 添加文章页面 */
        addArticleViews(textList, false);
        /* ViewPager 适配器 */
        iconPagerAdapter = new IconPagerFragmentAdapter(articleViews, hasQuestions);
        // Question pages were added before article pages, which is why positions are offset by one
        // when hasQuestions is true.
        setupArticlePager();
    }

    @Override
    public void setListener() {
        // The indicator's listener keeps structureIndex in step with the article page the pager
        // shows.
        iconPagerIndicator.setOnPageChangeListener(new ArticlePageChangeListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes every popup, including the annotation popup of the current tree page, before the
        // views go away.
        dismissAllPopups();
        resumeCurrentStructure();
    }

    @Override
    public void onPageHidden() {}

    @Override
    public void onPageVisible() {}

    public void updateCourseState(CourseState state) {}

    /**
     * Recreates the per-view lists on each initView. questionList is replaced only when getArgs
     * left it null, so parsed questions survive.
     */
    private void initFields() {
        questions = new ArrayList<>();
        structureTexts = new ArrayList<>();
        if (questionList == null) {
            questionList = new ArrayList<>();
        }
        articleViews = new ArrayList<>();
        structureFragments = new ArrayList<>();
        articles = new ArrayList<>();
        annotations = new SparseArray<>();
        questions = learningText.getList();
    }

    class ArticlePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Maps an article position to a tree index. With questions, page 3 gives 2 and the
            // question page 0 gives max(-1, 0) = 0; without questions, the position is used as is.
            structureIndex = hasQuestions ? Math.max(position - 1, 0) : position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 文章区域添加文章页
     */
    private void addArticleViews(List<String> texts, boolean isQuestion) {
        String txt;
        if (ListU.notEmpty(texts)) {
            for (String text : texts) {
                View view = LayoutInflater.from(context).inflate(R.layout.article_view, null);
                BFAnnotationTextView tvArticle = (BFAnnotationTextView) view.findViewById(R.id.tv_article);
                if (isQuestion) {
                    // Question pages use the larger bold size, article pages the smaller regular
                    // one.
                    tvArticle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_25));
                    tvArticle.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvArticle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_21));
                    tvArticle.setTypeface(Typeface.DEFAULT);
                }
                txt = TextFormatter.stripMarkup(TextFormatter.normalize(text));
                // HTML conversion is applied only when the list holds more than one text; a single
                // text is shown as stripped, normalized plain text.
                if (texts.size() != 1) {
                    txt = TextFormatter.fromHtml(txt);
                }
                // Every page shares the same annotations map and click listener, so annotation
                // indices are global across pages.
                tvArticle.setAnnotatedTextWithListener(txt, annotations, annotationListener);
                articleViews.add(view);
            }
        }
    }

    /**
     * 添加逻辑树片段
     */
    public void defaultTextColor() {
        // Rebuilds the tree fragments from structureTexts, dropping any earlier set.
        if (ListU.notEmpty(structureFragments)) {
            structureFragments.clear();
        }
        boolean isLast;
        int size = structureTexts.size();
        for (int i = 0; i < size; i++) {
            String text = structureTexts.get(i);
            // Empty texts are skipped but i still advances, so each fragment keeps its index in
            // structureTexts, and isLast is true only for the final list entry.
            if (StringUtils.isEmpty(text)) {
                continue;
            }
            isLast = i == size - 1;
            StructureParameters parameters = new StructureParameters(text, i, isLast, true, annotations);
            RemoteLearningStructureFragment structureFragment = RemoteLearningStructureFragment.newInstance(parameters);
            structureFragments.add(structureFragment);
        }
        structureAdapter = new ViewPagerAdapter(getChildFragmentManager(), structureFragments);
        incVpStructure.setAdapter(structureAdapter);
        // An offscreen limit equal to the page count keeps every tree fragment alive, so each one
        // keeps its revealed-line progress while the pager moves.
        incVpStructure.setOffscreenPageLimit(structureFragments.size());
        vpStructureIndicator.setViewPager(incVpStructure);
    }

    /**
     * 设置文章页面的pager
     */
    private void setupArticlePager() {
        // All article views stay attached for the same reason; they are plain views held in
        // articleViews.
        vpArticle.setOffscreenPageLimit(articleViews.size());
        vpArticle.setAdapter(iconPagerAdapter);
        vpArticle.setCurrentItem(0);
        iconPagerIndicator.setViewPager(vpArticle);
        // Swiping is disabled so that only teacher commands and the tree sync move the article
        // pager.
        vpArticle.setCanSlide(false);
    }

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg msg) {
        // The message goes out on the event bus before this fragment handles it.
        OttoManager.getInstance().post(msg);
        super.executeCommandFromTeacher(msg);
        String command;
        /* 命令，参数 */
        command = msg.getControlId();

        // Every command, even one with an empty control id, first closes the open popups and the
        // current tree page's annotation popup.
        dismissAllPopups();
        resumeCurrentStructure();
        if (StringUtils.isEmpty(command)) {
            return;
        }

        /* 执行指令 */
        switch (command) {
            // Each press toggles the tree: odd structureStep values show it, even ones hide it.
            case "LogicTreeButton":
                advanceLogicTree();
                break;
            case "ShowQuestionButton":
                showQuestionActivity();
                break;
            case "ShowActivityButton":
                showArticleActivity();
                break;
            // Turns the page only when the message command is "gotoScrollPage" and the parameter
            // is an Integer.
            case "ArticleContentScrollView":
                scrollToPage(msg);
                break;
            case "ShowPageRemarkButton":
                showExpandPopup(wordPopups);
                break;
            case "DismissPopView":
                dismissExpandPopup();
                break;
            case "handleClick":
                // The parameter is an annotation index; a non-Integer value throws on the cast and
                // is only logged.
                Object item = msg.getParameter();
                if (item == null) {
                    break;
                }
                try {
                    int index = (Integer) item;
                    showAnnotation(annotations, index);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case "PopTipViewWasDismissedByUser":
                dismissAnnotationPopup();
                break;
            case "ShowAnnotationButton":
                showTipsPopup(CourseHelper.formatIndexedLines(annotations));
                break;
            case "AnnotationBackground":
                dismissTipPopup();
                break;
            default:
                // The control id carries the current tree page index. For example,
                // "LogicTreeDislayNextPart2" reveals the next line only while tree page 2 is
                // showing.
                if (StringUtils.equals("LogicTreeDislayNextPart" + incVpStructure.getCurrentItem(),
                        msg.getControlId()) && structureAdapter != null) {
                    ((RemoteLearningStructureFragment) structureAdapter.getItem(incVpStructure.getCurrentItem())).defaultTextColor();
                }
                break;
        }
    }

    /**
     * 关闭当前逻辑树页的注释弹窗
     */
    private void resumeCurrentStructure() {
        // Uses structureIndex to find the tree page whose annotation popup is closed.
        if (ListU.notEmpty(structureFragments)) {
            structureFragments.get(structureIndex).dismissAnnotationPopup();
        }
    }

    /**
     * 跳转到指定页
     */
    private void scrollToPage(RemoteActionMsg msg) {
        // In tree mode the page number is lowered by one when questions exist, mirroring the
        // article pager offset: page 3 becomes tree page 2. Outside tree mode the article pager
        // moves to the page as given.
        if (StringUtils.equals("gotoScrollPage", msg.getCommand())) {
            Object item = msg.getParameter();
            if (item != null && item instanceof Integer) {
                int page = (Integer) item;
                Logger.logInfo(page);
                if (isStructureStep()) {
                    if (page <= incVpStructure.getChildCount()) {
                        incVpStructure.setCurrentItem(hasQuestions ? page - 1 : page);
                    }
                } else {
                    vpArticle.setCurrentItem(page);
                }
            }
        }
    }

    /**
     * 当前是否处于逻辑树模块
     */
    private boolean isStructureStep() {
        // Example: steps 1 and 3 show the tree, while steps 0 and 2 hide it.
        return structureStep % 2 == 1;
    }

    /**
     * 判断该显示第几步
     */
    private void advanceLogicTree() {
        // The step only ever grows, so its parity alone decides the tree's visibility.
        structureStep++;
        if (isStructureStep()) {
            showStructure();
        } else {
            setStructureVisible(false);
        }
    }

    /**
     * 逻辑树显示与否
     */
    private void setStructureVisible(boolean isDisplayed) {
        // Returns quietly when the bound views are already gone.
        if (incRlStructure == null) {
            return;
        }
        incRlStructure.setVisibility(isDisplayed ? View.VISIBLE : View.GONE);
        incVpStructure.setVisibility(isDisplayed ? View.VISIBLE : View.GONE);
        // When the tree is hidden, the article pager jumps to the article matching the last tree
        // page viewed.
        if (!isDisplayed) {//隐藏时同步文章页
            syncStructurePage();
        }
    }

    /**
     * 同步滑翻页
     */
    private void syncStructurePage() {
        if (vpArticle == null) {
            return;
        }
        // Example: structureIndex 1 with questions gives article page 2, and false turns off the
        // scroll animation.
        vpArticle.setCurrentItem(hasQuestions ? structureIndex + 1 : structureIndex, false);
    }

    /**
     * 显示逻辑树
     */
    private void showStructure() {
        setStructureVisible(true);
        // The listener is set again on each show; tree page changes write structureIndex directly.
        vpStructureIndicator.setOnPageChangeListener(new StructureGuidePageChangeListener());
        // Opens the tree on the page that matches the current article.
        incVpStructure.setCurrentItem(structureIndex, false);
    }

    /**
     * 逻辑树页滑动监听
     */
    public class StructureGuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            structureIndex = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 跳转短文
     */
    private void showArticleActivity() {
        OttoManager.getInstance().post(new ActivityOpenedEvent());
        Bundle bundle = new Bundle();
        // Set to true when the lesson has no logic tree text.
        bundle.putBoolean("hideSpell", !hasSpell);
        // Sends the text of the article at structureIndex, the same index used for the tree pages.
        bundle.putString("article", articles.get(structureIndex));
        startActivity(RemoteLearningArticleModelActivity.class, bundle);
    }

    /**
     * 跳转练习
     */
    private void showQuestionActivity() {
        // Posts ActivityOpenedEvent before the question activity starts.
        OttoManager.getInstance().post(new ActivityOpenedEvent());
        Bundle bundle = new Bundle();
        // The whole question list is sent as one JSON string.
        bundle.putString("question", GsonU.string(questions));
        startActivity(RemoteLearningVideoQuestionActivity.class, bundle);
    }

}
