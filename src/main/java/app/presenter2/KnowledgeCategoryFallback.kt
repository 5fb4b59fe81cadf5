/*
 * Error fallback for the knowledge category stream. It logs the failure and resumes with one empty
 * Books list, so subscribers receive an empty list instead of an error.
 */
package app.presenter2

import app.util.EventTracker
import com.alvodex.stu.model.Books
import rx.Observable
import rx.functions.Func1

/**
 * 知识点分类
 */
val KnowledgeCategoryFallback = Func1<Throwable,Observable<out List<Books>>>{
    e-> EventTracker.reportDebug("获取知识点分类数据http失败   $e")
    Observable.just(ArrayList<Books>())
}
