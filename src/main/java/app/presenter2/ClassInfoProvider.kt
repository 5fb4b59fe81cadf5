/*
 * Factory function that builds a new WelfareRepository each time it is called, for use as a lazy
 * initializer.
 */
package app.presenter2

import app.api.course.WelfareRepository

val classInfoProvider = fun ()= WelfareRepository()
