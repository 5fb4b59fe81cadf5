/*
 * Closes the AdvertisementActivity it holds when the view it is attached to is clicked.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.AdvertisementActivity;

public class AdvertisementFinishListener implements View.OnClickListener {
    public final AdvertisementActivity activity;

    public AdvertisementFinishListener(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
