/*
 * Extends ErrorView with an empty-state callback and one that shows EMChatUser lists tagged by an
 * int type.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import app.model.EMChatUser;

import java.util.List;

public interface CourseListView extends ErrorView{
    void  showEmptyState();
    void showCourses(int type, List<EMChatUser> userData);
}
