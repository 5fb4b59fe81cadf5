/*
 * Two no-argument void methods with no parent interface.
 */
package app.presenter;

public interface ReloadView {
    public void loadTaskCourses();
    public void onDestroy();
}
