/*
 * Implements OralListenChoiceComponent on top of a FragmentModule2 held in its only field. A
 * Builder must be given that module and an AppComponent, or build() throws IllegalStateException.
 * getListenChoiceView returns the View2 from OralListenChoiceViewFactory. getListenChoicePresenter
 * builds the Presenter from the module and another view lookup, and inject() passes a presenter
 * obtained that way to OralListenChoiceFragmentMembersInjector.injectFactory.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.oral.OralListenChoiceFragment;

import app.contract.OralListenChoiceContract;
import app.di.FragmentModule2;
import app.di.OralListenChoicePresenterFactory;
import app.di.OralListenChoiceViewFactory;
import app.ui.oral.OralListenChoiceFragmentMembersInjector;
import dagger.internal.Preconditions;

public final class DaggerOralListenChoiceComponent implements OralListenChoiceComponent {
  private FragmentModule2 module;

  private DaggerOralListenChoiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
  }

  @Override
  public void inject(OralListenChoiceFragment fragment) {
    injectOralListenChoiceFragment(fragment);
  }

  @Override
  public OralListenChoiceContract.View2 getListenChoiceView() {
    return OralListenChoiceViewFactory.provideView(module);
  }

  @Override
  public OralListenChoiceContract.Presenter getListenChoicePresenter() {
    // The presenter's view comes from a fresh call to the view factory, not from
    // getListenChoiceView, and nothing is stored, so each call yields its own factory result.
    return OralListenChoicePresenterFactory.provideChecked(
        module, OralListenChoiceViewFactory.provideView(module));
  }

  private OralListenChoiceFragment injectOralListenChoiceFragment(
      OralListenChoiceFragment instance) {
    // Calling inject a second time runs the presenter factory again rather than reusing the first
    // result.
    OralListenChoiceFragmentMembersInjector.injectFactory(instance, getListenChoicePresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent dependencies;
    private FragmentModule2 module;

    private Builder() {
    }

    public OralListenChoiceComponent build() {
      if (module == null) {
        throw new IllegalStateException(FragmentModule2.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOralListenChoiceComponent(this);
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder module(FragmentModule2 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
