/*
 * Shows one page of a logic tree as a list whose lines are revealed one at a time on teacher
 * command. newInstance serializes the parameters to JSON, getArgs reads them back, and initView
 * unpacks them, splits the tree text into non-blank lines and sets up the list adapter with the
 * annotations. Each defaultTextColor call advances currentLine, updates the sentence and group
 * flags from that line's level, and passes the current line and highlight position to the adapter.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.RemoteLogicTreeAdapter;
import com.alvodex.stu.model.StructureParameters;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.util.CourseHelper;
import app.util.TextFormatter;
import app.core.common.data.CourseState;

import java.util.ArrayList;
import java.util.List;

public class RemoteLearningStructureFragment extends BaseCourseFragment {
    @BindView(R.id.lv_structure)
    public ListView lvStructure;
    @BindView(R.id.tv_display_next_sentenc)
    public TextView tvDisplayNextSentenc;
    @BindView(R.id.rl_structure)
    public RelativeLayout rlStructure;
    /**
     * 是否是最后一页文章
     */
    public boolean isLast = false;
    public RemoteLogicTreeAdapter treeAdapter;
    public String[] lines;
    /**
     * inSentence标识是否在句子中，inLogicGroup标识是否在并列短语中
     */
    public boolean inSentence = false, inLogicGroup = false;
    /**
     * 当前指向行的索引
     */
    public int currentLine;
    /**
     * 高亮位置索引
     */
    public int highlightIndex;
    /**
     * Non-blank lines of treeInfo; currentLine and highlightIndex both index into this list.
     */
    public List<String> lineList;
    public String treeInfo;
    public SparseArray<String> annotations;
    /**
     * 是否为音频模式
     */
    public boolean isAudio;
    public StructureParameters parameters;
    public RemoteLogicTreeAdapter.OnPositionClickListener annotationCallback;

    @Override
    public int setView() {
        return R.layout.frg_structure;
    }

    /**
     * The parameters travel as JSON under the "structrue" key, which getArgs reads with the same
     * spelling.
     */
    public static RemoteLearningStructureFragment newInstance(StructureParameters parameters) {
        RemoteLearningStructureFragment frg = new RemoteLearningStructureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("structrue", GsonU.string(parameters));
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            parameters = GsonU.convert(args.getString("structrue"), StructureParameters.class);
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void initView() {
        if (parameters == null) {
            return;
        }
        treeInfo = parameters.getTreeInfo();
        isLast = parameters.isLast();
        isAudio = parameters.isAudio();
        annotations = new SparseArray<>();
        annotations = parameters.getAnnotations();
        annotationCallback = index -> {
            // Annotation clicks are ignored when the parameters carried no annotation map.
            if (annotations != null) {
                showAnnotation(annotations, index);
            }
        };
        // State is reset here, so a recreated view starts again from the first line with no
        // highlight.
        currentLine = 0;
        highlightIndex = -1;
        inLogicGroup = false;
        inSentence = false;

        lineList = new ArrayList<>();
        /* 根据换行拆分树字符串 */
        lines = StringUtils.defaultString(treeInfo).split("\n");
        for (String line : lines) {
            if (StringUtils.isNotEmpty(line.trim())) {
                lineList.add(line);
            }
        }

        /* 配置进入该页的初始句子 */
        String firstLine = lineList.isEmpty() ? "" : lineList.get(0);
        int level = lineList.isEmpty() ? 0 : CourseHelper.countLevel(firstLine);
        // A level 1 first line starts the page inside a sentence, which lets a following deeper
        // line open a logic group.
        if (level == 1) {
            if (inSentence && inLogicGroup) {
                highlightIndex = currentLine - 1;
            } else {
                inSentence = true;
            }
        }
        // The next-sentence text stays hidden; lines advance only through defaultTextColor.
        tvDisplayNextSentenc.setVisibility(View.GONE);
        treeAdapter = new RemoteLogicTreeAdapter(context, lineList, isLast);
        treeAdapter.setAnnotations(annotations);
        treeAdapter.setListener(annotationCallback);
        lvStructure.setAdapter(treeAdapter);

        // In audio mode the list gets a top margin and fills its parent.
        if (isAudio) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.d20), 0, 0);
            lvStructure.setLayoutParams(params);
        }
    }

    /**
     * 显示下一行逻辑树
     */
    public void defaultTextColor() {
        // With no lines there is nothing to reveal.
        if (ListU.isEmpty(lineList)) {
            return;
        }
        /* 获取行数 */
        int lineCount = lineList.size();
        // The index grows before the bounds check, so calls past the last line only raise
        // currentLine and change nothing shown.
        currentLine++;
        if (lineCount > 1 && currentLine < lineCount) {
            String text = lineList.get(currentLine);
            if (StringUtils.isEmpty(text)) {
                return;
            }
            /* 判断句子的级别 */
            int level = CourseHelper.countLevel(text);
            if (level == 1) {
                if (inSentence && inLogicGroup) {
                    String lastWord = lineList.get(currentLine - 1).trim();
                    if (!TextFormatter.isSentenceEnd(lastWord)) {
                        highlightIndex = currentLine - 1;
                    }
                } else {
                    inSentence = true;
                }
            } else if (level == 2) {
                inSentence = false;
                inLogicGroup = false;
            } else {
                if (inSentence) {
                    inLogicGroup = true;
                }
            }
            // The adapter gets the revealed line and the highlight, and the list scrolls to the
            // newest line.
            treeAdapter.setPositions(currentLine, highlightIndex);
            lvStructure.setSelection(currentLine);
        }
    }

    @Override
    public void onPageHidden() {}

    @Override
    public void onPageVisible() {}

    public void updateCourseState(CourseState state) {}

    @Override
    public void setListener() {

    }
}
