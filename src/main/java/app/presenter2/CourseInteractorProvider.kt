/*
 * Supplies a new ResourceRepository, so it can be passed to lazy.
 */
package app.presenter2

import app.api.course.ResourceRepository

object CourseInteractorProvider : () -> ResourceRepository {
  override fun invoke(): ResourceRepository {
    return ResourceRepository()
  }
}
