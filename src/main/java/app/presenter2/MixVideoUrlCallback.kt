/*
 * OkHttp callback that reads the mixVideoFileUrl field from the response body and passes it to the
 * practice-completed view's showMessage. An empty or missing body sends an empty string instead,
 * and a transport failure calls showError.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.BaseJson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MixVideoUrlCallback(val presenter: PracticeCompletedPresenter):Callback{
    override fun onFailure(call: Call?, e: IOException?) {
        presenter.view.showError()
    }

    override fun onResponse(call: Call?, response: Response?) {
        val string = response?.body()?.string()
        if (StringUtils.isNotEmpty(string)) {
            val mixVideoPath = BaseJson.getString(string, "mixVideoFileUrl")
            presenter.view.showMessage(mixVideoPath)

        } else {
            presenter.view.showMessage("")
        }
    }
}
