/*
 * Wires an AddFriendActivity to its presenter. A builder collects a ContextModule and an
 * AppComponent, and build() refuses to go on unless both are set; the component then keeps only
 * the module. inject() hands the activity an ExerciseCallback, which AddFriendPresenterProvider
 * makes from the module, a view from AddFriendViewProvider and a FriendApi from
 * AddFriendApiProvider. Nothing is cached on the component, so each call asks the providers again.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.AddFriendActivity;

import app.api.FriendApi;
import app.di.AddFriendApiProvider;
import app.di.AddFriendPresenterProvider;
import app.di.AddFriendViewProvider;
import app.di.ContextModule;
import app.presenter.ExerciseCallback;
import dagger.internal.Preconditions;

public final class AddFriendComponentImpl implements AddFriendComponent {
	private ContextModule module;

	/**
	 * Private, so instances come only from AddFriendComponentBuilder.build(), after its null
	 * checks have passed.
	 */
	private AddFriendComponentImpl(AddFriendComponentBuilder builder) {
		this.initialize(builder);
	}

	public static AddFriendComponentBuilder builder() {
		return new AddFriendComponentBuilder();
	}

	@Override
	public FriendApi getRepository() {
		return AddFriendApiProvider.provide(this.module);
	}
	@Override
	public ExerciseCallback getHelper() {
		// The view and the FriendApi are produced first, in argument order, and passed with the
		// module to the presenter provider. The FriendApi here comes from its own call to
		// AddFriendApiProvider, not from getRepository().
		return AddFriendPresenterProvider.provideChecked(this.module,AddFriendViewProvider.provide(this.module),AddFriendApiProvider.provide(this.module));
	}
	private void initialize(final AddFriendComponentBuilder builder) {
		this.module = builder.module;
	}

	private AddFriendActivity injectAddFriendActivity(AddFriendActivity instance) {
		app.ui.callback.AddFriendInjector.injectPresenter(instance, this.getHelper());
		return instance;
	}

	@Override
	public void inject(AddFriendActivity instance) {
		injectAddFriendActivity(instance);
	}

	public static final class AddFriendComponentBuilder {
		private ContextModule module;

		private AddFriendComponentBuilder() {}
	
		public AddFriendComponent build() {
			// The module is checked before AppComponent, so with neither set the message is
			// "app.di.ContextModule must be set".
			if (this.module == null) {
				throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
			}
			if (this.appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new AddFriendComponentImpl(this);
		}

		public AddFriendComponentBuilder setModule(ContextModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	
		public AddFriendComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	
		private AppComponent appComponent;
	}
}
