/*
 * Function object that returns a new ThreeTeacherRepository, used as a lazy initializer by
 * ThreeTeacherPresenter.
 */
package app.presenter2

import app.api.course.ThreeTeacherRepository

object ThreeTeacherInteractorProvider : () -> ThreeTeacherRepository {
    override fun invoke():ThreeTeacherRepository {
        return ThreeTeacherRepository()
    }
}
