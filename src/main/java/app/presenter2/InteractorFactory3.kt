/*
 * Provides an inline function that constructs a new BookCourseApi instance on each call.
 */
package app.presenter2

import app.api.course.BookCourseApi

inline fun InteractorFactory3(): BookCourseApi { return BookCourseApi() }
