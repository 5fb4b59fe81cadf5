/*
 * Rx action that finishes the held TeachingMaterialListNewActivity when fired, ignoring its Void
 * value.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity
import rx.functions.Action1

/**
 * 关闭页面的监听句柄
 */
class TeachingMaterialCloseAction<in T>(val activity: TeachingMaterialListNewActivity) : Action1<Void> {

    override fun call(v: Void?) {
        activity.finish()
    }
}
