/*
 * Supplies SemesterFragment with an EmptyMarker presenter. A builder collects a SemesterViewModule
 * and an AppComponent, and build() throws unless both are set; the component keeps the module.
 * createInjector() passes it, an EmptyBaseView from SemesterViewProvider and a fresh CourseApi8 to
 * SemesterPresenterProvider.provide. inject() hands the result to
 * SemesterFragmentMembersInjector.injectPresenter.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.SemesterFragment;

import app.api.CourseApi8;
import app.di.SemesterViewModule;
import app.di.SemesterPresenterProvider;
import app.di.SemesterViewProvider;
import app.presenter.EmptyMarker;
import app.ui.contract.EmptyBaseView;
import app.ui.listener.SemesterFragmentMembersInjector;
import dagger.internal.Preconditions;

public final class SemesterComponentImpl implements SemesterComponent {
	private SemesterViewModule module;

	private SemesterComponentImpl(SemesterComponentBuilder builder) {
		this.initialize(builder);
	}

	public static SemesterComponentBuilder builder() {
		return new SemesterComponentBuilder();
	}

	@Override
	public EmptyBaseView createSemesterRepository() {
		return SemesterViewProvider.provide(this.module);
	}

	@Override
	public CourseApi8 createDataSource() {
		// A new CourseApi8 is made on each call; the presenter built in createInjector() receives
		// a different one.
		return new CourseApi8();
	}
	private void initialize(final SemesterComponentBuilder builder) {
		this.module = builder.module;
	}

	private SemesterFragment injectSemesterFragment(SemesterFragment instance) {
		// A new presenter is requested from the provider on each injection; nothing is cached
		// here.
		SemesterFragmentMembersInjector.injectPresenter(instance, this.createInjector());
		return instance;
	}

	@Override
	public void inject(SemesterFragment instance) {
		injectSemesterFragment(instance);
	}

	@Override
	public EmptyMarker createInjector() {
		return SemesterPresenterProvider.provide(this.module,SemesterViewProvider.provide(this.module),new CourseApi8());
	}

	public static final class SemesterComponentBuilder {
		private SemesterViewModule module;

		private SemesterComponentBuilder() {}
	
		public SemesterComponent build() {
			if (this.module == null) {
				throw new IllegalStateException(SemesterViewModule.class.getCanonicalName() + " must be set");
			}
			if (this.appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new SemesterComponentImpl(this);
		}

		/**
		 * checkNotNull throws NullPointerException on null; calling again replaces the earlier
		 * module.
		 */
		public SemesterComponentBuilder setModule(SemesterViewModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	
		public SemesterComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	
		private AppComponent appComponent;
	}
}
