/*
 * Extends ErrorView, with one callback that renders a list of ThroughProblems entries.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.ThroughProblems;

import java.util.List;

public interface ThroughProblemView extends ErrorView {
    /**
     * 显示图表数据
     *
     * @param result
     */
    void showThroughProblems(List<ThroughProblems> result);
}
