/*
 * Returns a new ForeignSyncInteractor on each invoke, so it can serve as a lazy initializer.
 */
package app.presenter2

import app.api.ForeignSyncInteractor

object SpecialCourseGradeInteractorFactory : Function0<ForeignSyncInteractor> {
    override fun invoke(): ForeignSyncInteractor {
        return ForeignSyncInteractor()
    }

}
