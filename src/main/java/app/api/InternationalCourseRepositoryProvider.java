/*
 * Dagger factory for InternationalCourseRepository. create() returns the single shared INSTANCE,
 * which holds no state, while get(), provideInstance() and internationalCourseRepository() all
 * construct a fresh InternationalCourseRepository on each call, so no instance is reused here.
 */
package app.api;

import dagger.internal.Factory;

public final class InternationalCourseRepositoryProvider
        implements Factory<InternationalCourseRepository> {

    public static final InternationalCourseRepositoryProvider INSTANCE = new InternationalCourseRepositoryProvider();

    public static InternationalCourseRepositoryProvider create() {
        return INSTANCE;
    }

    public static InternationalCourseRepository internationalCourseRepository() {
        return new InternationalCourseRepository();
    }

    public static InternationalCourseRepository provideInstance() {
        return new InternationalCourseRepository();
    }

    @Override
    public InternationalCourseRepository get() {
        return provideInstance();
    }
}
