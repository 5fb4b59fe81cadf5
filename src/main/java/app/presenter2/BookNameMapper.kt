/*
 * Rx map step that turns a list of Books into strings by passing the held presenter and the list
 * to IntelligentCoursePresenter.collectBookNames.
 */
package app.presenter2

import com.alvodex.stu.model.Books
import rx.functions.Func1

class BookNameMapper(private val repository: IntelligentCoursePresenter) : Func1<List<Books>, List<String>> {
    override fun call(data: List<Books>): List<String> {
        return IntelligentCoursePresenter.collectBookNames(repository, data)
    }

}
