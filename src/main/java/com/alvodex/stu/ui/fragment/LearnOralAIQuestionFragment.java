/*
 * Oral AI question screen that inflates its layout and gets its presenter by injection.
 * setupComponent builds a component from the app component and a module given this fragment, which
 * fills presenter. It reads no arguments and sets up no views or listeners.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.ui.contract.SpacerView;
import app.presenter.LearnOralAIPresenter;
import app.di.component.LearnOralAIQuestionComponentImpl;
import app.di.component.AppComponent;
import app.di.LearnOralAIQuestionModule;

import javax.inject.Inject;

public class LearnOralAIQuestionFragment extends BaseFragment implements SpacerView {

  @Inject
  public LearnOralAIPresenter presenter;

  @Override
  public int setView() {
    return R.layout.frg_learn_oral_ai_question;
  }

  @Override
  public void setupComponent(AppComponent appComponent) {
    LearnOralAIQuestionComponentImpl.builder()
        .setAppComponent(appComponent)
        .setModule(new LearnOralAIQuestionModule(this))
        .build().inject(this);
  }

  @Override
  public void getArgs(Bundle bundle) {

  }

  @Override
  public void initView() {

  }

  @Override
  public void setListener() {

  }
}
