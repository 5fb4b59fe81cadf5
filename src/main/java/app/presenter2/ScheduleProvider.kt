/*
 * Factory function that builds a new CourseApiClient each time it is called, for lazy
 * initialization.
 */
package app.presenter2

import app.api.course.CourseApiClient

val scheduleProvider = fun ()= CourseApiClient()
