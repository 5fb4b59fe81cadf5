/*
 * Click listener that dismisses its ReportGuide by calling hide when clicked.
 */
package app.common.widget;

import android.view.View;

public class OverlayClickHandlerC implements View.OnClickListener {
    public final ReportGuide overlay;

    public OverlayClickHandlerC(ReportGuide overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        overlay.hide();
    }
}
