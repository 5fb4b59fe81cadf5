/*
 * Rx subscriber for a free ResourceImage: onNext sends the image to the presenter's view for
 * display, and onError reports a debug event and passes the throwable to the view.
 */
package app.presenter2

import app.util.EventTracker
import com.alvodex.stu.model.ResourceImage
import rx.Subscriber

class FreeResourceImageSubscriber(private val presenter: MainIntelligentCoursePresenter) : Subscriber<ResourceImage>() {
    override fun onCompleted() {

    }

    override fun onError(e: Throwable?) {
      EventTracker.reportDebug("获取显示free领取失败")
      presenter.view.onError2(e)
    }

    override fun onNext(imageList: ResourceImage?) {
      EventTracker.reportDebug("获取显示free领取失败")
      presenter.view.showFreeAd(imageList)
    }
  }
