/*
 * Function object that builds a new ResourceRepository on every invocation.
 */
package app.presenter2

import app.api.course.ResourceRepository

object InteractorFactory : Function0<ResourceRepository> {

  override fun invoke(): ResourceRepository {
    return ResourceRepository()
  }
}
