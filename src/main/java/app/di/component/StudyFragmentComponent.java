/*
 * A single component injects seven study fragments: word, expression, sentence, listen-and-read,
 * listen-and-read sentence, read-recite, and learn-words. Each public inject overload forwards to
 * a private method. That method asks the matching presenter factory for a presenter built from the
 * one shared ServiceModule3 and hands it to the fragment through that fragment's own injector.
 * Unlike the sibling components, the builder does not require a module: build() creates a default
 * ServiceModule3 when none was set. It still refuses to proceed without an AppComponent.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.fragment.DetailExpressionFragment;
import com.alvodex.stu.ui.fragment.DetailListenAndReadFragment;
import com.alvodex.stu.ui.fragment.DetailListenAndReadSentenceFragment;
import com.alvodex.stu.ui.fragment.DetailSentenceFragment;
import com.alvodex.stu.ui.fragment.DetailWordFragment;
import com.alvodex.stu.ui.fragment.DetailWordReadReciteFragment;
import com.alvodex.stu.ui.fragment.LearnWordsExpressionsFragment;

import app.di.DetailWordPresenterFactory;
import app.di.DetailSentencePresenterFactory;
import app.di.DetailExpressionPresenterFactory;
import app.di.DetailListenAndReadPresenterFactory;
import app.di.DetailListenAndReadSentencePresenterFactory;
import app.di.LearnWordsPresenterFactory;
import app.di.ReadRecitePresenterFactory;
import app.di.ServiceModule3;
import app.ui.listener.DetailExpressionFragmentInjector;
import app.ui.listener.DetailListenReadFragment_MembersInjector;
import app.ui.listener.DetailSentenceFragmentInjector;
import app.ui.listener.DetailWordFragmentMembersInjector;
import app.ui.listener.DetailWordReadReciteFragmentInjector;
import app.ui.listener.LearnWordsExpressionsFragmentInjector;

/**
 * 实现了DetailWordComponent接口
 */
public final class StudyFragmentComponent implements DetailWordComponent {
  /**
   * All seven presenter factories read this one module, so its configuration is shared by every
   * fragment this component injects.
   */
  public ServiceModule3 studyModule ;

  // 会调用自己的构造函数去执行初始化
  public StudyFragmentComponent(StudyFragmentComponentBuilder studyFragmentComponentBuilder) {
    initStudyModule(studyFragmentComponentBuilder);
  }

  public static StudyFragmentComponentBuilder builder() {
    return new StudyFragmentComponentBuilder();
  }

  private void initStudyModule(StudyFragmentComponentBuilder studyFragmentComponentBuilder) {
    this.studyModule = studyFragmentComponentBuilder.studyModule;
  }

  /**
   * Java picks among these overloads at compile time from the argument's declared type, not from
   * its runtime class.
   */
  @Override
  public void inject(LearnWordsExpressionsFragment learnWordsExpressionsFragmens) {
    injectLearnWords(learnWordsExpressionsFragmens);
  }

  @Override
  public void inject(DetailWordFragment detailWordFragment) {
    injectDetailWord(detailWordFragment);
  }

  @Override
  public void inject(DetailExpressionFragment detailExpressionFragment) {
    injectDetailExpression(detailExpressionFragment);
  }

  @Override
  public void inject(DetailSentenceFragment detailSentenceFragment) {
    injectDetailSentence(detailSentenceFragment);
  }

  @Override
  public void inject(DetailListenAndReadFragment detailListenAndReadFragment) {
    injectDetailListenAndRead(detailListenAndReadFragment);
  }

  @Override
  public void inject(DetailListenAndReadSentenceFragment detailListenAndReadSentenceFragment) {
    injectDetailListenAndReadSentence(detailListenAndReadSentenceFragment);
  }

  @Override
  public void inject(DetailWordReadReciteFragment detailWordReadReciteFragment) {
    injectDetailWordReadRecite(detailWordReadReciteFragment);
  }

  /**
   * 通过LearnWordsPresenterFactory从studyModule获取presenter，再由LearnWordsExpressionsFragmentInjector注入
   */
  private LearnWordsExpressionsFragment injectLearnWords(LearnWordsExpressionsFragment instance) {
    // The presenter is requested from the factory at inject time, anew on every call.
    LearnWordsExpressionsFragmentInjector.injectPresenter(instance,
        LearnWordsPresenterFactory.provideChecked(studyModule));
    return instance;
  }

  /**
   * Each private inject method returns its argument, but the public overloads discard that return
   * value.
   */
  private DetailWordFragment injectDetailWord(DetailWordFragment instance) {
    DetailWordFragmentMembersInjector.injectPresenter(instance,
        DetailWordPresenterFactory.provideChecked(studyModule));
    return instance;
  }

  private DetailExpressionFragment injectDetailExpression(DetailExpressionFragment instance) {
    DetailExpressionFragmentInjector.setPresenter(instance,
        DetailExpressionPresenterFactory.provideChecked(studyModule));
    return instance;
  }

  private DetailSentenceFragment injectDetailSentence(DetailSentenceFragment instance) {
    DetailSentenceFragmentInjector.setPresenter(instance,
        DetailSentencePresenterFactory.provideChecked(studyModule));
    return instance;
  }

  private DetailListenAndReadFragment injectDetailListenAndRead(DetailListenAndReadFragment instance) {
    // This fragment type and the sentence variant below use different injector classes and
    // different presenter factories.
    DetailListenAndReadFragmentMembersInjector.injectPresenter(instance,
        DetailListenAndReadPresenterFactory.provideChecked(studyModule));
    return instance;
  }

  private DetailListenAndReadSentenceFragment injectDetailListenAndReadSentence(DetailListenAndReadSentenceFragment instance) {
    // The sentence variant uses DetailListenReadFragment_MembersInjector, a different injector
    // class from the one used for DetailListenAndReadFragment above.
    DetailListenReadFragment_MembersInjector.injectPresenter(instance,
        DetailListenAndReadSentencePresenterFactory.provideChecked(studyModule));
    return instance;
  }

  private DetailWordReadReciteFragment injectDetailWordReadRecite(DetailWordReadReciteFragment instance) {
    DetailWordReadReciteFragmentInjector.setPresenter(instance, ReadRecitePresenterFactory.
        provideChecked(studyModule));
    return instance;
  }

  public static final class StudyFragmentComponentBuilder {
    public ServiceModule3 studyModule;
    // 必须需要AppComponent的存在
    public AppComponent appComponent;

    // 未设置studyModule时使用默认模块
    public DetailWordComponent build() {
      if (this.studyModule == null) {
        // The default is written back into the builder. Building twice from the same builder
        // therefore gives both components one shared ServiceModule3, and the studyModule field is
        // no longer null afterwards.
        this.studyModule = new ServiceModule3();
      }
      // This check runs after the default is assigned, so a build that fails here still leaves the
      // builder holding a default module.
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StudyFragmentComponent(this);
    }

    // studyModule的setter方法
    public StudyFragmentComponentBuilder studyModule(ServiceModule3 studyModule) {
      // Unlike the fallback in build(), passing null here throws instead of selecting the default.
      this.studyModule = checkNotNull(studyModule);
      return this;
    }

    public StudyFragmentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
