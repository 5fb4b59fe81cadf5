/*
 * Reacts to share outcomes on the course learning screen, and each handler does nothing once the
 * activity is no longer alive. When the current pager page is a LearnVideoFragment, start, result
 * and error all post a ShareFinishedEvent on the Otto bus. A successful share also shows a success
 * tip and sends the share key and platform to the learn presenter. An error shows a failure tip,
 * and a cancel does nothing.
 */
package app.ui.callback;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;

import app.event.ShareFinishedEvent;
import app.util.ShareHelper;

public class CourseShareCallback implements ShareHelper.ShareListener {
    public CourseShareCallback(CourseLearnActivity activity,
                                String shareKey){
        this.activity = activity;
        this.shareKey = shareKey;
    }

    public final CourseLearnActivity activity;
    public final String shareKey;

    @Override
    public void onStart() {
        if (activity.isActivityAlive()){
            // The event is posted on start and again on result or error, so a video page can
            // receive it twice for one share; after a cancel only the start post happens.
            if (activity.pagerAdapter.getItem(activity.currentPosition) instanceof LearnVideoFragment) {
                OttoManager.getInstance().post(new ShareFinishedEvent());
            }
        }

    }

    @Override
    public void onResult(String platformName) {
        if (activity.isActivityAlive()){
            activity.onTip(activity.getString(R.string.share_success));
            if (activity.pagerAdapter.getItem(activity.currentPosition) instanceof LearnVideoFragment) {
                OttoManager.getInstance().post(new ShareFinishedEvent());
            }
            // Stage, entry method and module name are read from the activity at result time, so
            // they reflect whatever page state holds when the share returns.
            activity.learnPresenter.updateDetail(activity.currentStage,
                    shareKey, platformName, activity.entryMethod, activity.moduleName);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError() {
        if (activity.isActivityAlive()){
            if (activity.pagerAdapter.getItem(activity.currentPosition) instanceof LearnVideoFragment) {
                OttoManager.getInstance().post(new ShareFinishedEvent());
            }
            activity.onTip(activity.getString(R.string.share_failed));
        }
    }
}
