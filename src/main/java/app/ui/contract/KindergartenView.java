/*
 * Kindergarten history contract that extends ErrorView. It shows a list of KindergartenHistory
 * entries, or an empty state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.KindergartenHistory;

import java.util.List;

public interface KindergartenView extends ErrorView {
  void showKindergartenHistory(List<KindergartenHistory> history);
  void showKindergartenEmpty();
}
