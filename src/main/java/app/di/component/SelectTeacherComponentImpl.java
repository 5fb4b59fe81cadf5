/*
 * Gives SelectTeacherActivity a TimeSlotCallback presenter. The builder must hold a
 * SelectTeacherModule and an AppComponent before build(), and the component keeps the module.
 * createInjector() passes that module, a TeacherSelectView from SelectTeacherViewProvider and a
 * newly constructed TeacherCourseApi to SelectTeacherPresenterProvider.provideChecked. inject()
 * stores the result on the activity through SelectTeacherInjector.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.SelectTeacherActivity;

import app.api.TeacherCourseApi;
import app.di.SelectTeacherModule;
import app.di.SelectTeacherPresenterProvider;
import app.di.SelectTeacherViewProvider;
import app.ui.callback.SelectTeacherInjector;
import app.ui.contract.TeacherSelectView;
import app.presenter.TimeSlotCallback;
import dagger.internal.Preconditions;

public final class SelectTeacherComponentImpl implements SelectTeacherComponent {
	private SelectTeacherModule module;

	private SelectTeacherComponentImpl(SelectTeacherComponentBuilder builder) {
		this.initialize(builder);
	}

	public static SelectTeacherComponentBuilder builder() {
		return new SelectTeacherComponentBuilder();
	}

	@Override
	public TeacherSelectView createPresenterFactory() {
		return SelectTeacherViewProvider.provide(this.module);
	}

	@Override
	public TeacherCourseApi createDataSource() {
		// Constructed directly with no module input, so every call yields a distinct object.
		return new TeacherCourseApi();
	}
	private void initialize(final SelectTeacherComponentBuilder builder) {
		this.module = builder.module;
	}

	private SelectTeacherActivity injectSelectTeacherActivity(SelectTeacherActivity instance) {
		SelectTeacherInjector.injectPresenter(instance, this.createInjector());
		return instance;
	}

	@Override
	public void inject(SelectTeacherActivity instance) {
		injectSelectTeacherActivity(instance);
	}

	@Override
	public TimeSlotCallback createInjector() {
		// Makes its own TeacherCourseApi instead of calling createDataSource(), so it is a
		// separate instance from any that method returns.
		return SelectTeacherPresenterProvider.provideChecked(this.module,SelectTeacherViewProvider.provide(this.module),new TeacherCourseApi());
	}

	public static final class SelectTeacherComponentBuilder {
		private SelectTeacherModule module;

		private SelectTeacherComponentBuilder() {}
	
		public SelectTeacherComponent build() {
			if (this.module == null) {
				throw new IllegalStateException(SelectTeacherModule.class.getCanonicalName() + " must be set");
			}
			// Reached only when the module is set, so this message appears only when AppComponent
			// alone is missing: "app.di.component.AppComponent must be set".
			if (this.appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new SelectTeacherComponentImpl(this);
		}

		public SelectTeacherComponentBuilder setModule(SelectTeacherModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	
		public SelectTeacherComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	
		private AppComponent appComponent;
	}
}
