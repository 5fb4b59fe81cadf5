package app.ui.callback

import rx.functions.Action1

/**
 * 地址列表底部按钮: 不依赖页面状态, 点击不做处理(新增地址由列表中类型2的条目打开)
 */
object SubmitClickAction : Action1<Void> {
    override fun call(v: Void?) {
    }
}
