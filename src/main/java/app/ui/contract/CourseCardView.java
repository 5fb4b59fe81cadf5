/*
 * Course-card screen contract, extending BaseFragmentView. It adds cards, course lists, loading,
 * refresh, empty, loaded and failure states, customer service and a dialog.
 */
package app.ui.contract;

import com.alvodex.stu.model.CourseCardDetail;

import app.model.CourseList;

import java.util.List;

public interface CourseCardView extends BaseFragmentView {
    public void showCourseCard(CourseCardDetail detail, CourseList course);

    public void onCardSelected(String cardId);

    /**
     * Declared to throw Exception, so every caller must catch or rethrow it.
     */
    public void showCourseLists(List<CourseList> third, boolean literary, long userId) throws Exception;

    public void onCardsLoading();

    public void showCardType(String type);

    public void onCardsRefreshed();

    public void onCardsEmpty();

    public void onCardsLoaded();

    public void showCustomerService(String number);

    public void showLoadFailure();

    public void showJsonDialog(String errorMsg);

    public void openIntroductionIfLoggedOut();
}
