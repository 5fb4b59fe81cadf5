package app.presenter2

import app.api.course.FamousClassApi

/**
 * Serves as a lazy initializer. Each call builds a new FamousClassApi.
 */
object PaperInteractorFactory : () -> FamousClassApi {
    override fun invoke(): FamousClassApi = FamousClassApi()
}
