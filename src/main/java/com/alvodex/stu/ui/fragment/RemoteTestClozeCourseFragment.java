/*
 * Shows a cloze passage above a pager of question pages, and writes each chosen answer into the
 * passage. The passage JSON comes in through the arguments. Parsing it yields the text, the tags
 * and one JSON string per question, and each question string becomes a child page. Answers arrive
 * from those pages as ValuePair events and are held in pendingAnswers. defaultTextColor then
 * writes them into the text, highlights the blanks and scrolls to the selected one. It must run
 * applyAnswers before highlightBlanks and scrollToCurrent, because both read positions in the
 * rewritten text. Remote commands either move the pager or are reposted on the Otto bus for the
 * question pages.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.squareup.otto.Subscribe;

import app.widget.ViewPagerScroller;
import app.content.model.Cloze;
import app.di.component.AppComponent;
import app.event.ValuePair;
import app.ui.listener.RemoteClozeCourseListToken;
import app.ui.listener.RemoteClozeCoursePagerAdapter;
import app.log.CrashReporter;
import app.util.CourseHelper;
import app.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class RemoteTestClozeCourseFragment extends BaseCourseFragment {

    @BindView(R.id.viewpager_question)
    public NoSlideViewPager viewpagerQuestion;

    //完形填空数据的JSON
    public String jumbledSentence;
    @BindView(R.id.ray_root)
    public RelativeLayout rayRoot;
    @BindView(R.id.viewpagerindicator)
    public CirclePageIndicator viewpagerindicator;
    @BindView(R.id.tv_cloze_tag)
    public TextView tvClozeTag;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.scrollview_content)
    public ScrollView scrollviewContent;
    /**
     * Sequence number of the first question. It stays -1 until parseTestData reads one, and pager
     * positions map to sequences as position + startSequence.
     */
    public int startSequence = -1;
    public List<Fragment> questionFragments;
    /**
     * Rebuilt from sentence on every highlight, so old spans never carry over.
     */
    public SpannableStringBuilder styledSentence;
    /**
     * Passage text as currently shown. Each blank reads either ___(n), or answer(n) once an answer
     * has been filled in.
     */
    public String sentence;
    public Cloze clozeModel;
    /**
     * Maps a sequence number to the answer already written into sentence; a missing key means the
     * blank still reads ___(n).
     */
    public Map<Integer, String> blankAnswers;
    /**
     * Sequence number of the blank drawn in bold.
     */
    public int selectedIndex;
    public String selectedAnswer;
    public int questionCount;
    public final int defaultLimit = 3;
    /**
     * Maps a sequence number to the latest answer picked. Entries are never removed, so each call
     * to applyAnswers rewrites every one of them again.
     */
    public Map<Integer, String> pendingAnswers;

    /**
     * 根据完形填空数据生成课程界面实例
     */
    public static RemoteTestClozeCourseFragment buildDiffBeans(String jumbledSentence) {

        RemoteTestClozeCourseFragment fragment = new RemoteTestClozeCourseFragment();

        Bundle args = new Bundle();

        // getArgs reads the JSON back from the arguments under this same key.
        args.putString("jumbled_sentence", jumbledSentence);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void getArgs(Bundle arguments) {
        jumbledSentence = arguments.getString("jumbled_sentence");
    }

    @Override
    public int setView() {
        return R.layout.remote_frg_test_cloze;
    }

    @Override
    public void initView() {
        // Fills clozeModel and startSequence, which every later step reads.
        parseTestData();
        if (clozeModel == null) {
            return;
        }

        // 加载tag信息
        String filterText = CourseHelper.buildFilterText(clozeModel.getTags());
        tvClozeTag.setText(filterText);

        // 加载课文
        sentence = clozeModel.getText();
        // The text carries backslash-n as two literal characters; each one becomes a real line
        // break followed by two tabs of indent.
        sentence = sentence.replace("\\n", "\n\t\t");
        tvContent.setText(sentence);
        // Both maps start empty, so the first render shows every blank as ___(n).
        blankAnswers = new HashMap<>();
        pendingAnswers = new HashMap<>();
        // 加载问题
        setupViewPager();
        // Bolds the first question's blank before any page change happens.
        selectedIndex = startSequence;
        defaultTextColor();
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public void setListener() {
        // Page changes are observed through the indicator, which setupViewPager has attached to
        // the question pager.
        viewpagerindicator.setOnPageChangeListener(new GuidePageChangeListener());
    }

    /**
     * 解析完形填空数据
     */
    private void parseTestData() {
        clozeModel = new Cloze();
        new ArrayList<>();
        List<String> questionJsons = new ArrayList<>();
        // A JSONException stops parsing where it occurs; fields set before it stay on clozeModel,
        // and the error goes to CrashReporter.
        try {
            clozeModel.setId(BaseJson.getString(jumbledSentence, "id"));
            clozeModel.setProjectId(BaseJson.getString(jumbledSentence, "projectId"));
            clozeModel.setText(BaseJson.getString(jumbledSentence, "text"));
            List tags = (List) GsonU.getListByKey(jumbledSentence, "tags", new RemoteClozeCourseListToken(this).getType());
            clozeModel.setTags(tags);
            JSONArray questions = BaseJson.getJsonArray(jumbledSentence, "questions");
            if(null!=questions) {
                for (int i = 0; i < questions.length(); i++) {
                    // Only the first question sets startSequence; later pages are mapped by
                    // counting up from it.
                    if (startSequence == -1) {
                        startSequence = Integer.parseInt(BaseJson.getString(questions.getString(i), "sequence"));
                    }
                    // Each question is kept as its raw JSON string and handed to the page built
                    // from it.
                    questionJsons.add(questions.getString(i));
                }
                clozeModel.setQuestionJsons(questionJsons);
            }
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }

    }

    private void setupViewPager() {
        // Swiping is turned off, so users cannot drag between questions; gotoScrollPage moves the
        // pager instead.
        viewpagerQuestion.setCanSlide(false);
        questionFragments = new ArrayList<>();
        for (int i = 0, length = clozeModel.getQuestionJsons().size(); i < length; i++) {
            RemoteTestClozeCourseWithQuestionFragment fragment = RemoteTestClozeCourseWithQuestionFragment.buildDiffBeans(clozeModel.getQuestionJsons().get(i));
            questionFragments.add(fragment);
        }
        questionCount = questionFragments.size();
        viewpagerQuestion.setAdapter(new RemoteClozeCoursePagerAdapter(
                this, getChildFragmentManager()));
        // Keeps as many pages on each side as there are questions, so no question page is
        // destroyed and its option colours survive paging.
        viewpagerQuestion.setOffscreenPageLimit(questionFragments.size());
        viewpagerindicator.setViewPager(viewpagerQuestion);

        //初始化指定的滑动器
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setScrollDuration(1000);
        scroller.attachTo(viewpagerQuestion);
    }

    // 应用新选的答案
    private void applyAnswers() {
        for (int i : pendingAnswers.keySet()) {
            String originalAns;
            if (blankAnswers.get(i) == null) {
                originalAns = "___\\(" + i + "\\)";
            } else {
                // Pattern.quote stops characters in the old answer from acting as regex syntax.
                originalAns = Pattern.quote(blankAnswers.get(i) + "(" + i + ")");
            }

            String answer = pendingAnswers.get(i);
            // Only the first match is replaced, and replaceBlank quotes the replacement so a $ or
            // backslash in the answer stays literal.
            replaceBlank(originalAns, answer + "(" + i + ")");
            blankAnswers.put(i, pendingAnswers.get(i));
        }
    }

    // 高亮答案部分
    private void highlightBlanks() {
        styledSentence = new SpannableStringBuilder(sentence);
        // Covers sequences startSequence to startSequence + questionCount - 1. Each must appear as
        // (n) in sentence, because the span bounds are taken from its position.
        for (int i = startSequence; i < startSequence + questionCount; i++) {
            String target = "(" + i + ")";
            int indexBlanksPosition = sentence.indexOf(target);
            String englishAns = blankAnswers.get(i);
            // The span starts before (n) by the length of the filled answer, or by 3 for ___.
            // Example: in I ___(3) home, (3) is at 5, so the span runs from 2 to 8 and covers
            // ___(3).
            int indexOriginPosition = indexBlanksPosition - (englishAns == null ? 3 : englishAns.length());
            int beginIndex = indexOriginPosition;
            int endIndex = indexBlanksPosition + target.length();
            int color = getResources().getColor(R.color.shit_yellow);
            // Only the selected blank is bold; all of them get the same colour.
            if (i == selectedIndex) {
                styledSentence.setSpan(new StyleSpan(Typeface.BOLD), beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            styledSentence.setSpan(new ForegroundColorSpan(color),
                    beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(styledSentence);
    }

    private void scrollToCurrent() {

        String target = "(" + selectedIndex + ")";
        // 按选中空在课文中的位置近似计算滚动距离
        int start = sentence.indexOf(target);
        int length = sentence.length();
        // Scrolls in proportion to where the selected (n) sits in the text. Example: content 3000
        // high in a 1000-high view, with (n) at 500 of 2000 characters, gives (3000-1000)*500/2000
        // = 500.
        int y = (tvContent.getHeight() - scrollviewContent.getHeight()) * start / length;

        scrollviewContent.smoothScrollTo(0, y);
    }

    // 回填答案、高亮并滚动到当前题
    public void defaultTextColor() {
        applyAnswers();
        highlightBlanks();
        scrollToCurrent();
    }

    // 把指定答案回填
    private void replaceBlank(String original, String answer) {
        sentence = sentence.replaceFirst(original, Matcher.quoteReplacement(answer));
    }

    ///////页面消息处理，事件委托
    @Override
    public void executeCommandFromTeacher(RemoteActionMsg info) {
        Logger.logInfo("info=" + info);
        // Null messages and empty commands are ignored.
        if (info == null) {
            return;
        }
        String cmd= info.getCommand();
        if(!StringUtils.isNotEmpty(cmd)){
            return;
        }
        switch (cmd){
            case "selectTextAnswer":
                //这里是选择选项的操作，
                OttoManager.getInstance().post(info);
                break;
            case "gotoScrollPage":
                Object p=info.getParameter();
                // Only an Integer parameter is taken as a page position; other types are ignored.
                if(null!=p && p instanceof Integer) {
                    viewpagerQuestion.setCurrentItem((int)info.getParameter());
                }
                break;
            default:
                Logger.logInfo(cmd);
                break;
        }
    }

    // ViewPager 切换监听
    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Example: with startSequence 21, page 2 selects blank 23.
            selectedIndex = position + startSequence;
            defaultTextColor();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Subscribe
    public void getTestAnswer(ValuePair pair) {
        selectedIndex = Integer.parseInt(pair.getFirst());
        selectedAnswer = pair.getSecond();
        pendingAnswers.put(selectedIndex, selectedAnswer);
        defaultTextColor();
    }


}
