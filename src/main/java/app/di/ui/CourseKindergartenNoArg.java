/*
 * Declares an empty public class with no members of its own.
 */
package app.di.ui;

public class CourseKindergartenNoArg {
}
