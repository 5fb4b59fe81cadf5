/*
 * Share listener on the learn result screen that, after a successful share, hides the share sheet,
 * asks the data repository to claim the practice course, and logs a debug event. An error or a
 * cancel only shows the matching tip.
 */
package app.ui.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.LearnResultActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.EventTracker;
import app.util.ShareSheet;

public class PrizeCompleteShareListener implements UMShareListener {
    public PrizeCompleteShareListener(LearnResultActivity activity, ShareSheet callback){
        this.activity = activity;
        this.callback = callback;
    }

    public final LearnResultActivity activity;
    public final ShareSheet callback;

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        callback.hide();
        // The claim is requested only from onResult; error and cancel neither claim nor hide the
        // sheet.
        activity.dataRepository.claimPracticeCourse();
        EventTracker.reportDebug("领取学练课2分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        activity.onTip(activity.getString(R.string.share_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        activity.onTip(activity.getString(R.string.share_cancel));
    }
}
