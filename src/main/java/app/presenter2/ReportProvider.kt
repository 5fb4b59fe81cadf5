/*
 * Factory function that builds a new CourseApi each time it is called, for lazy initialization.
 */
package app.presenter2

import app.api.course.CourseApi

val reportProvider = fun ()= CourseApi()
