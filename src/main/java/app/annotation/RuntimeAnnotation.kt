/*
 * Declares a marker annotation with runtime retention, so reflection can read it.
 */
package app.annotation

@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeAnnotation
