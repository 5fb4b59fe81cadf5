/*
 * Supplies a new BookCourseApi, so it can be passed to lazy.
 */
package app.presenter2

import app.api.course.BookCourseApi

object OcrInteractorProvider : () -> BookCourseApi {
  override fun invoke(): BookCourseApi {
    return BookCourseApi()
  }

}
