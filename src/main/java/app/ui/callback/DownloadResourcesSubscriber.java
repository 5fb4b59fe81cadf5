/*
 * RxJava subscriber that hands each emitted list of resource statuses to the download screen
 * through addResourcesFor.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity;

import app.model.ResourceStatus;

import java.util.List;

import rx.Subscriber;

public class DownloadResourcesSubscriber extends Subscriber<List<ResourceStatus>> {
    public final DownloadMultiResourcesActivity activity;

    public DownloadResourcesSubscriber(DownloadMultiResourcesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(List<ResourceStatus> resourceStatuses) {
        // Each onNext emission is added on its own, so a stream emitting several lists feeds all
        // of them to the activity in order.
        DownloadMultiResourcesActivity.addResourcesFor(activity, resourceStatuses);
    }

}
