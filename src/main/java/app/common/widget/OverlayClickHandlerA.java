/*
 * Click listener that hides its ReportGuide, whichever view it is set on.
 */
package app.common.widget;

import android.view.View;

public class OverlayClickHandlerA implements View.OnClickListener {
    public final ReportGuide overlay;

    public OverlayClickHandlerA(ReportGuide overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        overlay.hide();
    }
}
