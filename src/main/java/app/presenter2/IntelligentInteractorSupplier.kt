/*
 * Factory that builds a new BookCourseApi on each call, for use with lazy.
 */
package app.presenter2

import app.api.course.BookCourseApi

val intelligentInteractorSupplier: ()->BookCourseApi =  { BookCourseApi()}
