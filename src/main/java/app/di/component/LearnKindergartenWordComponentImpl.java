/*
 * Wires LearnKindergartenWordFragment to a KindergartenWordPresenter. The builder must be given a
 * LearnKindergartenWordModule and an AppComponent, and the component keeps the module. On each
 * inject(), it asks LearnKindergartenWordPresenterProvider for a presenter built from the module
 * and a view from LearnKindergartenWordViewProvider. It then stores that presenter on the fragment
 * through KindergartenWordFragment_MembersInjector.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnKindergartenWordFragment;

import app.di.LearnKindergartenWordModule;
import app.di.LearnKindergartenWordPresenterProvider;
import app.di.LearnKindergartenWordViewProvider;
import app.presenter.KindergartenWordPresenter;
import dagger.internal.Preconditions;

public final class LearnKindergartenWordComponentImpl implements LearnKindergartenWordComponent {
	private LearnKindergartenWordModule module;

	private LearnKindergartenWordComponentImpl(LearnKindergartenWordComponentBuilder builder) {
		this.initialize(builder);
	}

	public static LearnKindergartenWordComponentBuilder builder() {
		return new LearnKindergartenWordComponentBuilder();
	}

	private void initialize(final LearnKindergartenWordComponentBuilder builder) {
		this.module = builder.module;
	}

	/**
	 * Private because the interface exposes no presenter accessor. The presenter takes only the
	 * module and a view, with no API object.
	 */
	private KindergartenWordPresenter createInjector() {
		return LearnKindergartenWordPresenterProvider.provideChecked(this.module,LearnKindergartenWordViewProvider.provide(this.module));
	}

	private LearnKindergartenWordFragment injectLearnKindergartenWordFragment(LearnKindergartenWordFragment instance) {
		KindergartenWordFragment_MembersInjector.injectPresenter(instance, this.createInjector());
		return instance;
	}

	@Override
	public void inject(LearnKindergartenWordFragment instance) {
		injectLearnKindergartenWordFragment(instance);
	}

	public static final class LearnKindergartenWordComponentBuilder {
		private LearnKindergartenWordModule module;

		private LearnKindergartenWordComponentBuilder() {}
	
		/**
		 * Example: build() on a fresh builder throws IllegalStateException with
		 * "app.di.LearnKindergartenWordModule must be set", since the module is checked before
		 * AppComponent.
		 */
		public LearnKindergartenWordComponent build() {
			if (this.module == null) {
				throw new IllegalStateException(LearnKindergartenWordModule.class.getCanonicalName() + " must be set");
			}
			if (this.appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new LearnKindergartenWordComponentImpl(this);
		}

		public LearnKindergartenWordComponentBuilder setModule(LearnKindergartenWordModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	
		/**
		 * Null is rejected at once by Preconditions.checkNotNull with a NullPointerException; a
		 * later call replaces the earlier value.
		 */
		public LearnKindergartenWordComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	
		private AppComponent appComponent;
	}
}
