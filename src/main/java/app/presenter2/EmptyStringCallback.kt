/*
 * A StringCallback that ignores both outcomes, for requests whose response and failure need no
 * handling.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback

class EmptyStringCallback : StringCallback() {
    override fun failure(retrofitError: RetrofitError) {
    }

    override fun success(s: String) {
    }
}
