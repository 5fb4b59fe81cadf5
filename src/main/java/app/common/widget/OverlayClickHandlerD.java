/*
 * Click listener whose only action is hiding the ReportGuide passed in.
 */
package app.common.widget;

import android.view.View;

public class OverlayClickHandlerD implements View.OnClickListener {
    public final ReportGuide overlay;

    public OverlayClickHandlerD(ReportGuide overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        overlay.hide();
    }
}
