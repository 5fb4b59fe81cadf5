/*
 * Wires OralListenFillBlankFragment to an OralListenFillBlankContract.Presenter. The builder
 * requires an OralListenFillBlankModule and an AppComponent, and the resulting component holds
 * only the module. providePresenter() feeds the module and a View2 from
 * OralListenFillBlankViewProvider into OralListenFillBlankPresenterProvider.provide. inject()
 * passes that presenter to OralListenFillBlankFragmentMembersInjector.injectFactory, and build()
 * returns the component typed as OralListenFillBlankComponent2.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.oral.OralListenFillBlankFragment;

import app.contract.OralListenFillBlankContract;
import app.di.OralListenFillBlankModule;
import app.di.OralListenFillBlankPresenterProvider;
import app.di.OralListenFillBlankViewProvider;
import app.ui.oral.OralListenFillBlankFragmentMembersInjector;
import dagger.internal.Preconditions;

public final class OralListenFillBlankComponentImpl implements OralListenFillBlankComponent2 {
	private OralListenFillBlankModule module;

	private OralListenFillBlankComponentImpl(OralListenFillBlankComponentBuilder builder) {
		this.initialize(builder);
	}

	public static OralListenFillBlankComponentBuilder builder() {
		return new OralListenFillBlankComponentBuilder();
	}

	@Override
	public OralListenFillBlankContract.View2 provideView() {
		return OralListenFillBlankViewProvider.provide(this.module);
	}
	private void initialize(final OralListenFillBlankComponentBuilder builder) {
		this.module = builder.module;
	}

	private OralListenFillBlankFragment injectOralListenFillBlankFragment(OralListenFillBlankFragment instance) {
		// The presenter goes in through injectFactory, and each injection obtains its own
		// providePresenter() result.
		OralListenFillBlankFragmentMembersInjector.injectFactory(instance, this.providePresenter());
		return instance;
	}

	@Override
	public void inject(OralListenFillBlankFragment instance) {
		injectOralListenFillBlankFragment(instance);
	}

	@Override
	public OralListenFillBlankContract.Presenter providePresenter() {
		// Calls OralListenFillBlankViewProvider directly instead of provideView(), so the two
		// paths make separate provider calls.
		return OralListenFillBlankPresenterProvider.provide(this.module,OralListenFillBlankViewProvider.provide(this.module));
	}

	public static final class OralListenFillBlankComponentBuilder {
		private OralListenFillBlankModule module;

		private OralListenFillBlankComponentBuilder() {}
	
		public OralListenFillBlankComponent2 build() {
			// Example: setAppComponent(a).build() with no module throws IllegalStateException
			// reading "app.di.OralListenFillBlankModule must be set".
			if (this.module == null) {
				throw new IllegalStateException(OralListenFillBlankModule.class.getCanonicalName() + " must be set");
			}
			if (this.appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new OralListenFillBlankComponentImpl(this);
		}

		public OralListenFillBlankComponentBuilder setModule(OralListenFillBlankModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	
		public OralListenFillBlankComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	
		private AppComponent appComponent;
	}
}
