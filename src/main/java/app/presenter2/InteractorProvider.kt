/*
 * Factory function that builds a new StudyCourseApi each time it is called, used as the lazy
 * initializer for interactors.
 */
package app.presenter2

import app.api.course.StudyCourseApi

val interactorProvider = fun ()= StudyCourseApi()
