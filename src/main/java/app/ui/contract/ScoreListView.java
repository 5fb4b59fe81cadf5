/*
 * Extends ErrorView, with one callback that renders a list of ScoreListBean entries.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.ScoreListBean;

import java.util.List;

public interface ScoreListView extends ErrorView {
  void showScoreList(List<ScoreListBean> result);
}
