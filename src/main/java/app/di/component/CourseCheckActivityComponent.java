/*
 * Supplies CourseCheckActivity with its presenter. The builder must receive a CourseCheckModule
 * and an AppComponent before build(), and the component keeps the module. That module feeds
 * CourseCheckPresenterProvider together with a view from CourseCheckViewProvider and a helper from
 * CourseCheckHelperProvider. inject() routes through CourseCheckInjector.setPresenter, using the
 * same createInjector() that callers can invoke directly.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.CourseCheckActivity;

import app.presenter.CoursePlanView;
import app.ui.callback.CourseCheckInjector;
import app.di.CourseCheckHelperProvider;
import app.di.CourseCheckModule;
import app.di.CourseCheckPresenterProvider;
import app.di.CourseCheckViewProvider;
import dagger.internal.Preconditions;

public final class CourseCheckActivityComponent implements CourseCheckComponent {
	private CourseCheckModule module;

	private CourseCheckActivityComponent(CourseCheckActivityComponentBuilder builder) {
		this.initialize(builder);
	}

	public static CourseCheckActivityComponentBuilder builder() {
		return new CourseCheckActivityComponentBuilder();
	}

	private void initialize(final CourseCheckActivityComponentBuilder builder) {
		this.module = builder.module;
	}

	private CourseCheckActivity injectCourseCheckActivity(CourseCheckActivity instance) {
		// Each injection gets its own createInjector() result; nothing is stored on this component
		// between calls.
		CourseCheckInjector.setPresenter(instance, this.createInjector());
		return instance;
	}

	@Override
	public void inject(CourseCheckActivity instance) {
		injectCourseCheckActivity(instance);
	}

	@Override
	public CoursePlanView createInjector() {
		return CourseCheckPresenterProvider.provideChecked(this.module,CourseCheckViewProvider.provide(this.module),CourseCheckHelperProvider.provide(this.module));
	}

	public static final class CourseCheckActivityComponentBuilder {
		private CourseCheckModule module;

		private CourseCheckActivityComponentBuilder() {}
	
		public CourseCheckComponent build() {
			if (this.module == null) {
				throw new IllegalStateException(CourseCheckModule.class.getCanonicalName() + " must be set");
			}
			// Example: setModule(m).build() without setAppComponent throws IllegalStateException
			// reading "app.di.component.AppComponent must be set".
			if (this.appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new CourseCheckActivityComponent(this);
		}

		/**
		 * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
		 * here rather than later in build(); a second call replaces the first module.
		 */
		public CourseCheckActivityComponentBuilder setModule(CourseCheckModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	
		public CourseCheckActivityComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	
		private AppComponent appComponent;
	}
}
