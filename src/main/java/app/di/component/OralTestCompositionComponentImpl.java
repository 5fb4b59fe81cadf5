/*
 * Supplies OralTestCompositionFragment with an OralCompositionView presenter. Once the builder
 * holds an OralTestCompositionModule and an AppComponent, build() creates a component that keeps
 * the module. getCompositionPresenter() combines it with a SimpleView from
 * OralTestCompositionViewProvider through OralTestCompositionPresenterProvider.provideChecked.
 * inject() hands the result to OralTestCompositionFragmentMembersInjector.injectPresenter, while
 * getCompositionRepository() exposes the view provider on its own.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.oral.OralTestCompositionFragment;

import app.di.OralTestCompositionModule;
import app.di.OralTestCompositionPresenterProvider;
import app.di.OralTestCompositionViewProvider;
import app.presenter.OralCompositionView;
import app.ui.contract.SimpleView;
import app.ui.oral.OralTestCompositionFragmentMembersInjector;
import dagger.internal.Preconditions;

public final class OralTestCompositionComponentImpl implements OralTestCompositionComponent {
	private OralTestCompositionModule module;

	private OralTestCompositionComponentImpl(OralTestCompositionComponentBuilder builder) {
		this.initialize(builder);
	}

	public static OralTestCompositionComponentBuilder builder() {
		return new OralTestCompositionComponentBuilder();
	}

	@Override
	public SimpleView getCompositionRepository() {
		// Each call returns whatever the provider yields for the module; no instance is cached on
		// the component.
		return OralTestCompositionViewProvider.provide(this.module);
	}

	private void initialize(final OralTestCompositionComponentBuilder builder) {
		this.module = builder.module;
	}

	private OralTestCompositionFragment injectOralTestCompositionFragment(OralTestCompositionFragment instance) {
		// The presenter is built at injection time, so the module must already be set, which
		// build() guarantees.
		OralTestCompositionFragmentMembersInjector.injectPresenter(instance, this.getCompositionPresenter());
		return instance;
	}

	@Override
	public void inject(OralTestCompositionFragment instance) {
		injectOralTestCompositionFragment(instance);
	}

	@Override
	public OralCompositionView getCompositionPresenter() {
		return OralTestCompositionPresenterProvider.provideChecked(this.module,OralTestCompositionViewProvider.provide(this.module));
	}

	public static final class OralTestCompositionComponentBuilder {
		private OralTestCompositionModule module;

		private OralTestCompositionComponentBuilder() {}
	
		public OralTestCompositionComponent build() {
			// The module is validated before AppComponent; with both missing the message is
			// "app.di.OralTestCompositionModule must be set".
			if (this.module == null) {
				throw new IllegalStateException(OralTestCompositionModule.class.getCanonicalName() + " must be set");
			}
			if (this.appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new OralTestCompositionComponentImpl(this);
		}

		public OralTestCompositionComponentBuilder setModule(OralTestCompositionModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	
		public OralTestCompositionComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	
		private AppComponent appComponent;
	}
}
