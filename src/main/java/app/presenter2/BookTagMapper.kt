package app.presenter2

import rx.functions.Func1

class BookTagMapper(private val presenter: IntelligentCoursePresenter) : Func1<List<String>, List<String>> {
    /**
     * Passes the names to sortByThirdGrades and returns its result.
     */
    override fun call(t: List<String>): List<String> {
        return presenter.sortByThirdGrades(t as ArrayList<String>)
    }
}
