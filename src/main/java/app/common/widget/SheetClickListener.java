/*
 * Click listener that hides the given FightSheet when its view is clicked.
 */
package app.common.widget;

import android.view.View;

public class SheetClickListener implements View.OnClickListener {

    public final FightSheet sheet;

    public SheetClickListener(FightSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.hide();
    }
}
