/*
 * Has the same handle(String) signature as ImageDownloadView, so one method can serve both
 * interfaces.
 */
package app.presenter;

public interface TextHandlerView {
    public void handle(String tag);
}
