/*
 * Both methods take the same pair of long values, teacherId then classId.
 */
package app.presenter;

public interface ContinueTeacherPresenter {
    public void submitProgress(long teacherId, long classId);
    public void fetchProgress(long teacherId, long classId);

}
