/*
 * Extends EventTracker with one method taking a TextView and two strings.
 */
package app.presenter;

import android.widget.TextView;

import app.core.speech.EventTracker;

public interface TextInputView extends EventTracker{
    public void onTagClick(TextView view, String text, String tip);
}
