/*
 * Supplies a new CourseCheckInRepository, so it can be passed to lazy.
 */
package app.presenter2

import app.api.course.CourseCheckInRepository

object ExerciseInteractorProvider : () -> CourseCheckInRepository {
  override fun invoke(): CourseCheckInRepository {
    return CourseCheckInRepository()
  }
}
