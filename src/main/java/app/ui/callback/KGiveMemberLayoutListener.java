/*
 * Sets the top margin of the remark text from the description's line count once layout has
 * happened. Four lines or fewer give 30dp and more give 7dp, applied through fresh WRAP_CONTENT
 * layout params.
 */
package app.ui.callback;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.ui.activity.KGiveMemberActivity;

public class KGiveMemberLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    public final KGiveMemberActivity activity;

    public KGiveMemberLayoutListener(KGiveMemberActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The line count is only known after layout, which is why this work runs as a
        // global-layout callback.
        int lineNumber = activity.tvDescription.getLineCount();
        // The listener removes itself at once, so the margin is adjusted a single time rather than
        // on every later layout pass.
        activity.tvDescription.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if (lineNumber<=4){
            params.setMargins(0, DensityU.dip2px(activity.context, 30f),   0, 0);
            activity.tvRemark.setLayoutParams(params);
        } else {
            params.setMargins(0, DensityU.dip2px(activity.context, 7f),   0, 0);
            activity.tvRemark.setLayoutParams(params);
        }
    }
}
