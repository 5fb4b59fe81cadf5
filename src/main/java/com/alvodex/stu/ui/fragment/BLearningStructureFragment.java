/*
 * Shows one structure-tree block as a list that is revealed one sentence at a time. `newInstance`
 * stores `StructureParameters` as JSON, and `getArgs` parses it back. `initView` splits the tree
 * text into non-blank sentences and builds the adapter. Each tap on the next button, or
 * `onTapAction`, calls `defaultTextColor`. That method advances `currentIndex`, updates the
 * structure and option state from the sentence level, and pushes the progress into the adapter.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.LearningVideoStructureAdapter;
import com.alvodex.stu.model.StructureParameters;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.ui.listener.LearningStructureListener;
import app.util.CourseHelper;
import app.util.TextFormatter;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class BLearningStructureFragment extends BaseCourseFragment {

    @BindView(R.id.lv_structure)
    public ListView lvStructure;
    @BindView(R.id.tv_display_next_sentenc)
    public TextView tvDisplayNextSentence;
    @BindView(R.id.rl_structure)
    public RelativeLayout rlStructure;

    public StructureParameters parameters;
    public String treeInfo;
    public String[] lines;
    public List<String> sentences;
    public boolean isLast = false;
    public boolean isAudio;
    public LearningVideoStructureAdapter structureAdapter;

    public boolean unusedFlag = false;
    public boolean inStructure = false;
    public boolean inOption = false;
    /**
     * -1 means no structure end has been recorded yet.
     */
    public int lastStructureIndex = -1;
    /**
     * Index of the last revealed sentence. 0 means only the first sentence is shown.
     */
    public int currentIndex = 0;
    public int fragmentIndex;
    public SparseArray<String>annotations;

    public static BLearningStructureFragment newInstance(StructureParameters parameters) {
        BLearningStructureFragment blearningStructureFragment = new BLearningStructureFragment();
        Bundle bundle = new Bundle();
        // The key "structrue" must match the one read in `getArgs`.
        bundle.putString("structrue", GsonU.string(parameters));
        blearningStructureFragment.setArguments(bundle);
        return blearningStructureFragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.frg_learning_video_structure;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        parameters = GsonU.convert(bundle.getString("structrue"), StructureParameters.class);
    }

    @Override
    public void onPageVisible() {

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
        fragmentIndex = parameters.getFragmentIndex();
        isLast = parameters.isLast();
        isAudio = parameters.isAudio();
        annotations = parameters.getAnnotations();
        currentIndex = 0;
        lastStructureIndex = -1;
        inOption = false;
        inStructure = false;
        sentences = new ArrayList<>();
        // Only non-blank lines are kept, so sentence indexes skip blank lines. A missing or blank
        // treeInfo leaves the list empty.
        lines = StringUtils.defaultString(treeInfo).split("\n");
        for (String s2 : lines
                ) {
            if (StringUtils.isNotEmpty(s2.trim())) {
                sentences.add(s2);
            }
        }

        // Both flags were just cleared, so a level-1 first sentence only sets `inStructure`.
        if (!sentences.isEmpty() && CourseHelper.countLevel(sentences.get(0)) == 1) {
            if (inStructure && inOption) {
                lastStructureIndex = currentIndex - 1;
            } else {
                inStructure = true;
            }
        }
        // A one-sentence block hides the next button from the start. With no sentences the button
        // stays visible, but taps return early.
        if (sentences.size() == 1) {
            tvDisplayNextSentence.setVisibility(View.GONE);
        }
        // The `isLast` flag comes from the parent reading fragment, where it is true only for the
        // final paragraph.
        structureAdapter = new LearningVideoStructureAdapter(context, sentences, isLast);
        structureAdapter.setAnnotations(annotations);
        setupAdapterListener();
        lvStructure.setAdapter(structureAdapter);
        if (isAudio) {
            // Audio use adds a d20 top margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.d20), 0, 0);
            lvStructure.setLayoutParams(layoutParams);
        }
    }

    private void setupAdapterListener() {
        structureAdapter.setListener(new LearningStructureListener(this));
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onTapAction() {
        defaultTextColor();
    }

    @Override
    public void setListener() {
        tvDisplayNextSentence.setOnClickListener(view -> defaultTextColor());
    }

    //显示下一句，并根据句子层级更新structure/option状态
    public void defaultTextColor() {

        int lineNum = sentences.size();
        // The index is incremented before the bound checks, so extra taps keep raising it and then
        // return at the next check.
        currentIndex++;
        if (lineNum <= 1) {
            return;
        }

        if (currentIndex >= lineNum) {
            return;
        }
        String line = sentences.get(currentIndex);
        if (StringUtils.isEmpty(line)) {
            return;
        }
        int level = CourseHelper.countLevel(line);
        // Example with levels 1,3,3,1: the first sentence sets `inStructure`. Index 1, at level 3,
        // sets `inOption`. Index 3, at level 1, then sets `lastStructureIndex` to 2, unless
        // sentence 2 is a separator line. A level-2 sentence clears both flags.
        if (level == 1) {
            if (inStructure && inOption) {
                if (!TextFormatter.isSeparatorLine(sentences.get(currentIndex - 1).trim())) {
                    lastStructureIndex = currentIndex - 1;
                }
            } else {
                inStructure = true;
            }
        } else if (level == 2) {
            inStructure = false;
            inOption = false;
        } else {
            if (inStructure) {
                inOption = true;
            }
        }
        // The adapter gets the revealed index and the last structure end, and the list scrolls to
        // the new sentence.
        structureAdapter.setProgress(currentIndex, lastStructureIndex);
        lvStructure.setSelection(currentIndex);
        // The next button hides once the last sentence is shown.
        if (currentIndex == lineNum - 1) {
            tvDisplayNextSentence.setVisibility(View.GONE);
        } else {
            tvDisplayNextSentence.setVisibility(View.VISIBLE);
        }
    }
}
