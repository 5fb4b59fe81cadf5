/*
 * Factory function object that builds a new TeachingMaterialRepository on every call.
 */
package app.presenter2

import app.api.course.TeachingMaterialRepository

object WordInteractorFactory : () -> TeachingMaterialRepository {
    override fun invoke(): TeachingMaterialRepository = TeachingMaterialRepository()
}
