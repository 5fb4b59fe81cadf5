/*
 * Injects the multiple-choice test fragment. MultipleChoicePresenterFactory builds a
 * CourseDetailView from the ValidatorModule and a ClozeTextView helper from
 * MultipleChoiceHelperFactory. getMultipleChoiceRepository returns that value, and it is what the
 * fragment receives as its presenter. The builder requires a ValidatorModule and an AppComponent,
 * and only the module is kept.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment;

import app.di.MultipleChoicePresenterFactory;
import app.di.ValidatorModule;
import app.di.MultipleChoiceHelperFactory;
import app.presenter.CourseDetailView;
import app.ui.contract.ClozeTextView;
import app.ui.listener.TestMultipleChoiceFragmentInjector;

/**
 * Dagger2的普通组件注入自己的fragment
 */
public final class TestChoiceComponent implements TestMultipleChoiceComponent {
  /**
   * Read at call time by every provide method.
   */
  public ValidatorModule testModule;

  // 会调用自己的构造函数去执行初始化
  public TestChoiceComponent(TestChoiceComponentBuilder testChoiceComponentBuilder) {
    initTestModule(testChoiceComponentBuilder);
  }

  public static TestChoiceComponentBuilder builder() {
    return new TestChoiceComponentBuilder();
  }

  private void initTestModule(TestChoiceComponentBuilder testChoiceComponentBuilder) {
    this.testModule = testChoiceComponentBuilder.testModule;
  }

  /**
   * 最终调用inject方法，进行注入
   */
  @Override
  public void inject(TestMultipleChoiceFragment fragment) {
    injectTestMultipleChoice(fragment);
  }

  @Override
  public ClozeTextView getMultipleChoiceHelper() {
    return MultipleChoiceHelperFactory.provideChecked(testModule);
  }

  @Override
  public CourseDetailView getMultipleChoiceRepository() {
    // The helper is fetched anew from its factory, not taken from getMultipleChoiceHelper.
    return MultipleChoicePresenterFactory.provideChecked(testModule,
        MultipleChoiceHelperFactory.provideChecked(testModule));
  }

  /**
   * 将presenter注入fragment
   */
  private TestMultipleChoiceFragment injectTestMultipleChoice(TestMultipleChoiceFragment instance) {
    // Each inject call builds a new presenter request through getMultipleChoiceRepository.
    TestMultipleChoiceFragmentInjector.injectPresenter(instance,
        getMultipleChoiceRepository());
    return instance;
  }

  public static final class TestChoiceComponentBuilder {
    public ValidatorModule testModule;
    // 必须需要AppComponent的存在
    public AppComponent appComponent;

    /**
     * The module is checked before AppComponent, so when both are unset the IllegalStateException
     * names ValidatorModule.
     */
    public TestMultipleChoiceComponent build() {
      if (this.testModule == null) {
        throw new IllegalStateException(ValidatorModule.class.getCanonicalName() + " must be set");
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TestChoiceComponent(this);
    }

    public TestChoiceComponentBuilder testModule(ValidatorModule testModule) {
      // A null module is rejected here at once.
      this.testModule = checkNotNull(testModule);
      return this;
    }

    public TestChoiceComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
