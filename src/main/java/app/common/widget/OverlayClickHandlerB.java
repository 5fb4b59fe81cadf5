/*
 * Click listener that calls hide on the ReportGuide it was built with.
 */
package app.common.widget;

import android.view.View;

public class OverlayClickHandlerB implements View.OnClickListener {
    public final ReportGuide overlay;

    public OverlayClickHandlerB(ReportGuide overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        overlay.hide();
    }
}
