/*
 * Extends ErrorView with callbacks that show a list of RelationshipBean entries or an empty state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.RelationshipBean;

import java.util.List;

public interface RelationListView extends ErrorView {
    void showRelationships(List<RelationshipBean> relationships);

    void showRelationEmpty();
}
