/*
 * Callback contract for a list of strings, a progress int with a name, and tip messages.
 */
package app.presenter;

import java.util.List;

public interface ProgressCallback {
    void onProgressList(List<String> list);

    void onProgressUpdate(int progress, String name);

    void showProgressTip(String msg);
}
