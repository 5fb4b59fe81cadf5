/*
 * Two void methods with no parent interface: one takes no arguments, the other a string.
 */
package app.presenter;

public interface LessonContract {
    public void loadData();
    public void loadDetail(String err);
}
