/*
 * Factory that builds a new ForeignSyncInteractor on each call, passed to lazy.
 */
package app.presenter2

import app.api.ForeignSyncInteractor

 val foreignSyncInteractorSupplier:  ()->ForeignSyncInteractor = {ForeignSyncInteractor()}
