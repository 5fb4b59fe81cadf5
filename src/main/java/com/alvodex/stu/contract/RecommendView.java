package com.alvodex.stu.contract;

import com.alvodex.stu.model.PlistConfig;
import com.alvodex.stu.model.RecommendLearned;

import java.util.List;

import app.core.speech.ErrorView;

/**
 * The old catalog grid: tiles laid out from the plist config, with learned counts.
 */
public interface RecommendView extends ErrorView {
    void renderCatalogs(PlistConfig config);

    void showLearnedCounts(List<RecommendLearned> learneds);

    void postLayoutUpdate();
}
