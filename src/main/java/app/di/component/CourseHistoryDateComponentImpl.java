/*
 * Gives CourseHistoryDateFragment its CourseHistoryDatePresenter. The builder enforces that a
 * CourseHistoryDateModule and an AppComponent are set, and the component keeps only the module.
 * CourseHistoryApiProvider, CourseHistoryDateViewProvider and CourseHistoryDatePresenterProvider
 * each draw from that module. inject() delegates to CourseHistoryDateInjector.injectPresenter with
 * the result of getPresenter().
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.CourseHistoryDateFragment;

import app.api.CourseHistoryApi;
import app.di.CourseHistoryApiProvider;
import app.di.CourseHistoryDateModule;
import app.di.CourseHistoryDatePresenterProvider;
import app.di.CourseHistoryDateViewProvider;
import app.presenter.CourseHistoryDatePresenter;
import dagger.internal.Preconditions;

public final class CourseHistoryDateComponentImpl implements CourseHistoryDateComponent {
	private CourseHistoryDateModule module;

	private CourseHistoryDateComponentImpl(CourseHistoryDateComponentBuilder builder) {
		this.initialize(builder);
	}

	public static CourseHistoryDateComponentBuilder builder() {
		return new CourseHistoryDateComponentBuilder();
	}

	@Override
	public CourseHistoryApi getModel() {
		// Also called inside getPresenter(), so the presenter's CourseHistoryApi is obtained
		// separately from anything returned here.
		return CourseHistoryApiProvider.provide(this.module);
	}
	private void initialize(final CourseHistoryDateComponentBuilder builder) {
		this.module = builder.module;
	}

	/**
	 * Returns the same instance it received, after the presenter has been set on it.
	 */
	private CourseHistoryDateFragment injectCourseHistoryDateFragment(CourseHistoryDateFragment instance) {
		CourseHistoryDateInjector.injectPresenter(instance, this.getPresenter());
		return instance;
	}

	@Override
	public void inject(CourseHistoryDateFragment instance) {
		injectCourseHistoryDateFragment(instance);
	}

	@Override
	public CourseHistoryDatePresenter getPresenter() {
		// The view is requested before the api because of Java's left-to-right argument
		// evaluation, and both are requested again on every call.
		return CourseHistoryDatePresenterProvider.provideChecked(this.module,CourseHistoryDateViewProvider.provide(this.module),CourseHistoryApiProvider.provide(this.module));
	}

	public static final class CourseHistoryDateComponentBuilder {
		private CourseHistoryDateModule module;

		private CourseHistoryDateComponentBuilder() {}
	
		public CourseHistoryDateComponent build() {
			// With an unset module the message is "app.di.CourseHistoryDateModule must be set".
			if (this.module == null) {
				throw new IllegalStateException(CourseHistoryDateModule.class.getCanonicalName() + " must be set");
			}
			if (this.appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new CourseHistoryDateComponentImpl(this);
		}

		public CourseHistoryDateComponentBuilder setModule(CourseHistoryDateModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	
		public CourseHistoryDateComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	
		private AppComponent appComponent;
	}
}
