/*
 * Empty public class with no members beyond the default constructor.
 */
package app.di.component;

public class TodayTaskWordCourseToken {
}
