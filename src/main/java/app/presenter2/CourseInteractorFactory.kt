/*
 * Builds a new TodayTaskApi on every invoke, suitable as a lazy initializer.
 */
package app.presenter2

import app.api.course.TodayTaskApi

object CourseInteractorFactory : Function0<TodayTaskApi> {
    override fun invoke(): TodayTaskApi {
        return TodayTaskApi()
    }
}
