/*
 * Stateless singleton handler for HTTP errors on knowledge data. It logs the throwable's text and
 * then reports it to CrashReporter.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

/*
 获取知识点数据的HTTP异常
 */
object KnowledgeHttpErrorAction: Action1<Throwable>{
    override fun call(t: Throwable) {
        EventTracker.reportDebug("获取知识点数据HTTP异常：${t.toString()}")
        CrashReporter.reportException(t)
    }


   }
