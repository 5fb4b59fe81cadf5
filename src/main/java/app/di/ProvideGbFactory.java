/*
 * Dagger Factory that yields the SchoolMentorRepository from a LessonModule: get forwards through
 * provideProxy to provideChecked, which calls the module and rejects a null result.
 */
package app.di;

import app.api.SchoolMentorRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGbFactory implements Factory<SchoolMentorRepository> {
    public static ProvideGbFactory create(LessonModule module) {
        return new ProvideGbFactory(module);
    }

    public static SchoolMentorRepository provideProxy(LessonModule instance) {
        return ProvideGbFactory.provideChecked(instance);
    }

    public static SchoolMentorRepository provideChecked(LessonModule instance) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null; otherwise the value passes through unchanged.
        return Preconditions.checkNotNull(instance.provideSchoolMentorRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public final LessonModule module;

    public ProvideGbFactory(LessonModule module) {
        this.module = module;
    }

    @Override
    public SchoolMentorRepository get() {
        return provideProxy(module);
    }
}
