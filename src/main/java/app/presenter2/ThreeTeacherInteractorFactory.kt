/*
 * Builds a new ThreeTeacherRepository on every invoke, used as a lazy initializer.
 */
package app.presenter2

import app.api.course.ThreeTeacherRepository

object ThreeTeacherInteractorFactory : Function0<ThreeTeacherRepository> {
    override fun invoke(): ThreeTeacherRepository {
        return ThreeTeacherRepository()
    }
}
