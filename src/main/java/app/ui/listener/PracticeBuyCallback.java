/*
 * A listener for the small-course purchase dialog. Closing does nothing, and buying opens the
 * intelligent-course purchase screen if the practice fragment is still active.
 */
package app.ui.listener;

import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity;
import com.alvodex.stu.ui.fragment.PracticeUnCompletedFragment;
import com.alvodex.stu.utils.config.KeyMaps;

import app.util.BuySmallCourseDialog;

public class PracticeBuyCallback implements BuySmallCourseDialog.BuySmallCourseListener {
    public final PracticeUnCompletedFragment fragment;

    public PracticeBuyCallback(PracticeUnCompletedFragment fragment) {this.fragment = fragment;}

    @Override
    public void close() {

    }

    @Override
    public void onBuy() {
        // Stops an activity from being started from a fragment that is no longer active; 102 and
        // the URL key are passed on as given.
        if(!PracticeUnCompletedFragment.isFragmentActive(fragment)) return;
        BuyIntelligentCourseActivity.start2(fragment.activity, 102, KeyMaps.HtmlUrlToBuy.ADVANCED_KNOWLEDGE());
    }
}
