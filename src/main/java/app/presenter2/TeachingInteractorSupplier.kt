/*
 * Factory that builds a new TeachingMaterialRepository on each call, for use with lazy.
 */
package app.presenter2

import app.api.course.TeachingMaterialRepository

val teachingInteractorSupplier:  () -> TeachingMaterialRepository = { TeachingMaterialRepository()}
