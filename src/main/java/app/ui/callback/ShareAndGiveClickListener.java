package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ShareAndGiveActivity;
import com.alvodex.stu.ui.activity.WalletNewActivity;

/**
 * Click handler that closes the share-and-give screen and opens the wallet screen in its place.
 */
public class ShareAndGiveClickListener implements View.OnClickListener {
    public final ShareAndGiveActivity activity;

    public ShareAndGiveClickListener(ShareAndGiveActivity shareAndGiveActivity) {
        this.activity = shareAndGiveActivity;
    }

    @Override
    public void onClick(View view) {
        // finish only schedules the close, so the activity can still serve as the context for the
        // launch that follows.
        activity.finish();
        ShareAndGiveActivity.launch(activity, WalletNewActivity.class);
    }
}
