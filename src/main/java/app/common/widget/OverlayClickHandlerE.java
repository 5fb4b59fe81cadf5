/*
 * Click listener that hides the given ReportGuide when the view is clicked.
 */
package app.common.widget;

import android.view.View;

public class OverlayClickHandlerE implements View.OnClickListener {
    public final ReportGuide overlay;

    public OverlayClickHandlerE(ReportGuide overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        overlay.hide();
    }
}
