/*
 * Dagger factory for TeacherCourseApi: create() returns the shared stateless INSTANCE, while
 * get(), provideInstance() and teacherCourseApi() each construct a fresh TeacherCourseApi on every
 * call.
 */
package app.api;

import dagger.internal.Factory;

public final class TeacherCourseApiProvider
        implements Factory<TeacherCourseApi> {

    public static final TeacherCourseApiProvider INSTANCE = new TeacherCourseApiProvider();

    public static TeacherCourseApiProvider create() {
        return INSTANCE;
    }

    public static TeacherCourseApi teacherCourseApi() {
        return new TeacherCourseApi();
    }

    public static TeacherCourseApi provideInstance() {
        return new TeacherCourseApi();
    }

    @Override
    public TeacherCourseApi get() {
        return provideInstance();
    }
}
