/*
 * Subscriber for the resource video request. Each emitted video, including null, goes to
 * view.showVideo. On error, the error goes to onError2 and showVideo receives null, so the view
 * leaves its loading state either way.
 */
package app.presenter2

import app.util.EventTracker
import com.alvodex.stu.model.ResourceVideo
import rx.Subscriber

class ResourceVideoSubscriber(private val presenter: AdvanceIntelligentPresenter): Subscriber<ResourceVideo>(){
    override fun onNext(video: ResourceVideo?) {
        EventTracker.reportDebug("获取视频失成功 $video")
        presenter.view.showVideo(video)

    }

    override fun onError(e: Throwable?) {
        EventTracker.reportDebug("获取视频失败")
        presenter.view.onError2(e)
        presenter.view.showVideo(null)
    }

    override fun onCompleted() {

    }


}
