package app.presenter2

import app.api.ForeignSyncInteractor

object ServiceFactory : () -> ForeignSyncInteractor {
    /**
     * Builds a new ForeignSyncInteractor on every call. No instance is cached.
     */
    override fun invoke(): ForeignSyncInteractor = ForeignSyncInteractor()
}
