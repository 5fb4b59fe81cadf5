/*
 * Produces a CourseDetailView by taking a ClozeTextView from its provider, passing it to
 * ValidatorModule.provideValidator, and null-checking the result.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.presenter.CourseDetailView;
import app.ui.contract.ClozeTextView;

public final class CourseDetailViewProvisionFactory implements Factory<CourseDetailView> {
    public final ValidatorModule module;
    /**
     * Held as a Provider rather than a value, so the ClozeTextView is fetched on every get() call
     * instead of once at construction.
     */
    public final Provider<ClozeTextView> clozeTextViewProvider;

    public CourseDetailViewProvisionFactory(ValidatorModule module, Provider<ClozeTextView> provider) {
        this.module = module;
        this.clozeTextViewProvider = provider;
    }

    public static CourseDetailViewProvisionFactory create(ValidatorModule module, Provider<ClozeTextView> provider) {
        return new CourseDetailViewProvisionFactory(module, provider);
    }

    public static CourseDetailView provideCourseDetailView(ValidatorModule module, Provider<ClozeTextView> provider) {
        return provideCheckedCourseDetailView(module, provider.get());
    }

    /**
     * Raises NullPointerException if provideValidator returns null. The ClozeTextView argument
     * itself is passed through without a check.
     */
    public static CourseDetailView provideCheckedCourseDetailView(ValidatorModule module, ClozeTextView clozeTextView) {
        CourseDetailView courseDetailView = module.provideValidator(clozeTextView);
        Preconditions.checkNotNull(courseDetailView, "Cannot return null from a non-@Nullable @Provides method");
        return courseDetailView;
    }

    @Override
    public CourseDetailView get() {
        return provideCourseDetailView(this.module, this.clozeTextViewProvider);
    }
}
