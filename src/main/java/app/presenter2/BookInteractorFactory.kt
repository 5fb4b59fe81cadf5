/*
 * Factory function object that builds a new TextbookApi on every call.
 */
package app.presenter2

import app.api.course.TextbookApi

object BookInteractorFactory : () -> TextbookApi {
    override fun invoke(): TextbookApi = TextbookApi()
}
