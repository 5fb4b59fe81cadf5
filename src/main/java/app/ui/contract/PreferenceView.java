/*
 * Preference contract that extends ErrorView. It shows a Preference, updates progress with an int,
 * and signals success.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.Preference;

public interface PreferenceView extends ErrorView{
    void showPreference(Preference preference);
    void updateProgress(int number);
    void success();
}
