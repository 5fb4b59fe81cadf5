/*
 * Delivers a ResourceImage to AdvanceCoursePresenter's view. On error it reports the error and
 * calls showImage with null, so the view gets a showImage call either way.
 */
package app.presenter2

import com.alvodex.stu.model.ResourceImage
import app.util.EventTracker
import rx.Subscriber

class ResourceImageSubscriber(val presenter: AdvanceCoursePresenter):Subscriber<ResourceImage>() {
    override fun onNext(t: ResourceImage?) {
        EventTracker.reportDebug("获取显示free领取失败")
        presenter.view.showImage(t)
    }

    override fun onCompleted() {

    }

    override fun onError(e: Throwable?) {
        EventTracker.reportDebug("获取显示free领取失败")
        presenter.view.onError2(e);
        presenter.view.showImage(null)
    }
}
