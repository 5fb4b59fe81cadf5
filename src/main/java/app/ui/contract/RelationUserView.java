/*
 * Extends ErrorView with callbacks that show a list of RelationshipUserBean entries or an empty
 * state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.RelationshipUserBean;

import java.util.List;

public interface RelationUserView extends ErrorView {
    void showRelationUsers(List<RelationshipUserBean> users);

    void showUserEmpty();
}
