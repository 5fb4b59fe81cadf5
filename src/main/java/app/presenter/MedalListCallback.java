/*
 * EventTracker extension for medal lists: it delivers a MedalBean with a bottom string, left and
 * right text pairs, a labelled count, tips and a direct claim result.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.MedalBean;

public interface MedalListCallback extends EventTracker {
    void onMedalItem(MedalBean medalBean, String bottom);

    void onMedalPair(String left, String right);

    void onMedalCount(String left, int count);

    void showMedalTip(String msg);

    void directClaimResult(String msg);
}
