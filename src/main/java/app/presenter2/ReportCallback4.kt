/*
 * Callback for posting course status: failure goes to the view's network-error handler; success
 * logs the response and calls showEmptyState with the refreshOnSuccess flag chosen by the caller.
 */
package app.presenter2

import app.util.EventTracker
import app.util.Logger
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback

class ReportCallback4(private val presenter:
                      IntelligentWordPresenter,private val
refreshOnSuccess:Boolean):StringCallback(){
    override fun failure(e:RetrofitError?){
        presenter.view.onNetworkError(e)
    }

    override fun success(respone:String){
        Logger.logInfo(" respone "+respone)
        EventTracker.reportDebug("上报成功")
        presenter.view.showEmptyState(refreshOnSuccess)
    }
}
