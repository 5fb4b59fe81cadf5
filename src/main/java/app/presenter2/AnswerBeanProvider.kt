/*
 * Factory function that builds a new FamousClassRepository each time it is called, so it can serve
 * as a lazy initializer.
 */
package app.presenter2

import app.api.course.FamousClassRepository

val answerBeanProvider = fun ()= FamousClassRepository()
