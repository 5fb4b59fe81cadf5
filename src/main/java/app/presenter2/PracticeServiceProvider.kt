/*
 * Function object that builds a new PracticeService on each call, so it can serve as a lazy
 * initializer.
 */
package app.presenter2

import app.api.course.PracticeService

object PracticeServiceProvider : () -> PracticeService {
    override fun invoke(): PracticeService {
        return PracticeService()
    }
}
