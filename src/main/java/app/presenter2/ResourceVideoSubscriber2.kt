/*
 * Delivers a ResourceVideo to AdvanceCoursePresenter's view. On error it reports the error and
 * calls showVideo with null, so the view still receives a showVideo call.
 */
package app.presenter2

import com.alvodex.stu.model.ResourceVideo
import app.util.EventTracker
import rx.Subscriber

class ResourceVideoSubscriber2(val presenter: AdvanceCoursePresenter):Subscriber<ResourceVideo>() {
    override fun onNext(t: ResourceVideo?) {
        EventTracker.reportDebug("获取视频失成功 $t")
        presenter.view.showVideo(t)
    }

    override fun onCompleted() {

    }

    override fun onError(e: Throwable?) {
        EventTracker.reportDebug("获取视频失败")
        presenter.view.onError2(e)
        presenter.view.showVideo(null)
    }
}
