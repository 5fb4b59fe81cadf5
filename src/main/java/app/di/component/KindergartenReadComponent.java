/*
 * Does by hand what a Dagger component does for the read-sentence fragment. The builder insists on
 * a TimerModule and an AppComponent, and the component keeps only the module. providePresenter
 * passes a module-supplied SpeechListenerE and a newly constructed ApiFactoryQ to DataFactory, and
 * inject hands the resulting presenter to the fragment. Nothing is cached, so every call rebuilds
 * its result.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.fragment.DetailKindergartenReadSentenceShowFragment;

import app.api.ApiFactoryQ;
import app.di.DataFactory;
import app.di.SpeechListenerFactory;
import app.di.TimerModule;
import app.presenter.TimerCallback;
import app.ui.contract.SpeechListenerE;
import app.ui.listener.DetailReadSentenceInjector;

/**
 * 组件中定义了对应的provide方法
 */
public final class KindergartenReadComponent implements DetailKindergartenReadSentenceComponent {
  /**
   * Public and copied once from the builder. Every provide method reads it at call time, so
   * reassigning it changes later results.
   */
  public TimerModule kindergartenModule;

  // 会调用自己的构造函数去执行初始化
  public KindergartenReadComponent(KindergartenReadComponentBuilder kindergartenReadComponentBuilder) {
    initKindergartenModule(kindergartenReadComponentBuilder);
  }

  public static KindergartenReadComponentBuilder builder() {
    return new KindergartenReadComponentBuilder();
  }

  /**
   * 拿到构造参数中传入的KindergartenReadModule对象
   */
  private void initKindergartenModule(KindergartenReadComponentBuilder kindergartenReadComponentBuilder) {
    this.kindergartenModule = kindergartenReadComponentBuilder.kindergartenModule;
  }

  /**
   * 由KindergartenReadModule提供SpeechListenerE对象
   */
  @Override
  public SpeechListenerE provideHelper() {
    return SpeechListenerFactory.provideChecked(kindergartenModule);
  }

  /**
   * 直接创建ApiFactoryQ对象
   */
  @Override
  public ApiFactoryQ provideNavigator() {
    // Each call returns a new object, separate from the one providePresenter constructs for
    // itself.
    return new ApiFactoryQ();
  }

  /**
   * 对应presenter的注入，对应到DetailKindergartenReadSentenceShowFragment
   */
  @Override
  public void inject(DetailKindergartenReadSentenceShowFragment detailKindergartenReadSentenceShowFragment) {
    injectKindergartenReadSentence(detailKindergartenReadSentenceShowFragment);
  }

  /**
   * 将providePresenter返回的TimerCallback通过DetailReadSentenceInjector注入fragment
   */
  private DetailKindergartenReadSentenceShowFragment injectKindergartenReadSentence(DetailKindergartenReadSentenceShowFragment instance) {
    // Each inject call builds a new presenter through providePresenter.
    DetailReadSentenceInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public TimerCallback providePresenter() {
    // The speech listener is requested from its factory again rather than through provideHelper.
    // The ApiFactoryQ created here is a fresh object that callers of provideNavigator never see.
    return DataFactory.provideChecked(kindergartenModule,
        SpeechListenerFactory.provideChecked(kindergartenModule),
        new ApiFactoryQ());
  }

  public static final class KindergartenReadComponentBuilder {
    public TimerModule kindergartenModule;
    // 必须需要AppComponent的存在
    public AppComponent appComponent;

    public DetailKindergartenReadSentenceComponent build() {
      // The module is checked before AppComponent, so when both are missing the message names
      // TimerModule.
      if (this.kindergartenModule== null) {
        throw new IllegalStateException(TimerModule.class.getCanonicalName() + " must be set");
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new KindergartenReadComponent(this);
    }


    /**
     * 通过checkNotNull保证传入的模块非空
     */
    public KindergartenReadComponentBuilder kindergartenModule(TimerModule kindergartenModule) {
      // checkNotNull throws on null here, so a null module fails at set time rather than at
      // build().
      this.kindergartenModule = checkNotNull(kindergartenModule);
      return this;
    }


    public KindergartenReadComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
