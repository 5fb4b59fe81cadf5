package app.presenter;

/**
 * Both callbacks take teacherId then classId. Since both are long, a swapped pair still compiles.
 */
public interface ContinueTeacherPresenter {
    public void onContinue(long teacherId, long classId);
    public void onTeacherSwitch(long teacherId, long classId);

}
