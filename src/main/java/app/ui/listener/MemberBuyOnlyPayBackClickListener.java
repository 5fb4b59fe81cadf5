package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.MemberBuyOnlyPayFragment;

/**
 * A tap outside the pay card closes the screen, like the cancel button.
 */
public class MemberBuyOnlyPayBackClickListener implements View.OnClickListener {
    public final MemberBuyOnlyPayFragment fragment;

    public MemberBuyOnlyPayBackClickListener(MemberBuyOnlyPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.activity != null) {
            fragment.activity.onBackPressed();
        }
    }
}
