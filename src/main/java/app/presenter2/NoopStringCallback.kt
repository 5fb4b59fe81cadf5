/*
 * String callback that ignores both success and failure, for requests whose reply is not used.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback

class NoopStringCallback : StringCallback() {
    override fun success(response: String?) {
    }

    override fun failure(retrofitError: RetrofitError?) {
    }

}
