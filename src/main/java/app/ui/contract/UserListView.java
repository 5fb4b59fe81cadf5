/*
 * Extends HintView with callbacks that show RelationshipUserBean lists or an error, hide the empty
 * state, and refresh the list.
 */
package app.ui.contract;

import com.alvodex.stu.model.RelationshipUserBean;

import java.util.List;

public interface UserListView extends HintView {
    void showUsers(List<RelationshipUserBean> data);

    void showUserError(String msg);

    void hideEmpty();

    void refreshList();
}
