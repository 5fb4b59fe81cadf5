/*
 * Click listener that closes the cloze test screen by finishing the fragment's activity. It does
 * nothing when the activity is null or already finishing, so repeated taps call finish only once.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.TestClozeFragment;

public class TestClozeCloseListener implements View.OnClickListener {

    public final TestClozeFragment fragment;

    public TestClozeCloseListener(TestClozeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.activity != null && !fragment.activity.isFinishing()) {
            fragment.activity.finish();
        }
    }
}
