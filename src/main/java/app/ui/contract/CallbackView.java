/*
 * Declares six callbacks: start, pause, resume, stop, finish, and an error that carries a failure
 * tip.
 */
package app.ui.contract;

public interface CallbackView {
    public void onStart();

    public void onPause2();

    public void onResume2();

    public void onStop();

    public void onFinish();

    public void onError(String failTip);
}
