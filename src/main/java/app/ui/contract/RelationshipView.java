/*
 * Extends HintView with callbacks that show or hide RelationshipBean lists, plus an empty state
 * and an error message.
 */
package app.ui.contract;

import com.alvodex.stu.model.RelationshipBean;

import java.util.List;

public interface RelationshipView extends HintView {
    void showRelationshipEmpty();

    void showRelationships(List<RelationshipBean> relationships);

    void showRelationError(String message);

    void hideRelationship();
}
