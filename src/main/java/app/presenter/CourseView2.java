/*
 * View contract for a course screen: it shows tips, purchase results, captions, labels and a
 * question, and switches its enabled state.
 */
package app.presenter;

public interface CourseView2 {
    void showTip(String tip);

    void showResult(int buyState, String response);

    void showCaption(String c);

    void showPair(String errorMsg, String errorMsg2);

    void showLabel(String type);

    void setEnabled(boolean isCollect);

    void showQuestion(String courseId);

}
