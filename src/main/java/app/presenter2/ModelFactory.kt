/*
 * Lazy initializer that builds a new ExtendedCourseApiClient on each invocation.
 */
package app.presenter2

import app.api.course.ExtendedCourseApiClient

object ModelFactory : () -> ExtendedCourseApiClient {
    override fun invoke(): ExtendedCourseApiClient {
        return ExtendedCourseApiClient()
    }

}
