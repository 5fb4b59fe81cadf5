package app.ui.callback

import app.event.question
import cn.selvonia.commons.OttoManager
import u.d.b_2

object RefreshEventPoster : b_2<Long> {
    override fun call(t: Long?) {
        // Each emitted value, whatever it is, posts one new question event.
        OttoManager.getInstance().post(question())
    }

}
