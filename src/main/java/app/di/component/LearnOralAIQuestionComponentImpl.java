/*
 * Supplies LearnOralAIQuestionFragment with a LearnOralAIPresenter. A builder gathers a
 * LearnOralAIQuestionModule and an AppComponent, and build() fails unless both are present; the
 * component then keeps the module. createRepository() and createInjector() both consult
 * LearnOralAIQuestionViewProvider with that module. inject() places the createInjector() result on
 * the fragment through LearnOralAIQuestionInjector.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnOralAIQuestionFragment;

import app.di.LearnOralAIQuestionModule;
import app.di.LearnOralAIQuestionPresenterProvider;
import app.di.LearnOralAIQuestionViewProvider;
import app.presenter.LearnOralAIPresenter;
import app.ui.contract.SpacerView;
import dagger.internal.Preconditions;

public final class LearnOralAIQuestionComponentImpl implements LearnOralAIQuestionComponent {
	private LearnOralAIQuestionModule module;

	private LearnOralAIQuestionComponentImpl(LearnOralAIQuestionComponentBuilder builder) {
		this.initialize(builder);
	}

	public static LearnOralAIQuestionComponentBuilder builder() {
		return new LearnOralAIQuestionComponentBuilder();
	}

	@Override
	public SpacerView createRepository() {
		// The SpacerView returned here and the one handed to the presenter come from separate
		// provider calls.
		return LearnOralAIQuestionViewProvider.provide(this.module);
	}
	private void initialize(final LearnOralAIQuestionComponentBuilder builder) {
		this.module = builder.module;
	}

	private LearnOralAIQuestionFragment injectLearnOralAIQuestionFragment(LearnOralAIQuestionFragment instance) {
		LearnOralAIQuestionInjector.injectPresenter(instance, this.createInjector());
		return instance;
	}

	@Override
	public void inject(LearnOralAIQuestionFragment instance) {
		injectLearnOralAIQuestionFragment(instance);
	}

	@Override
	public LearnOralAIPresenter createInjector() {
		// Only the module and a view feed the presenter; no API object is passed.
		return LearnOralAIQuestionPresenterProvider.provideChecked(this.module,LearnOralAIQuestionViewProvider.provide(this.module));
	}

	public static final class LearnOralAIQuestionComponentBuilder {
		private LearnOralAIQuestionModule module;

		private LearnOralAIQuestionComponentBuilder() {}
	
		public LearnOralAIQuestionComponent build() {
			// The module is checked first, so an empty builder reports
			// "app.di.LearnOralAIQuestionModule must be set".
			if (this.module == null) {
				throw new IllegalStateException(LearnOralAIQuestionModule.class.getCanonicalName() + " must be set");
			}
			if (this.appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new LearnOralAIQuestionComponentImpl(this);
		}

		public LearnOralAIQuestionComponentBuilder setModule(LearnOralAIQuestionModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	
		public LearnOralAIQuestionComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	
		private AppComponent appComponent;
	}
}
