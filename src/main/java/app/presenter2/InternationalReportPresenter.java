/*
 * Presenter for the international learning report screen. It sends three requests through its own
 * LearnReportService: the report, the history courses and the abroad report. Each request gets a
 * different callback class that holds this presenter and reaches the view through getView.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.SwitchView;
import app.api.LearnReportService;
import app.ui.contract.InternationalReportView;

/**
 * 学习报告页面
 */
public class InternationalReportPresenter extends BasePresenter implements SwitchView {
    public InternationalReportView view;
    public LearnReportService repository;

    public InternationalReportPresenter(InternationalReportView view) {
        this.view = view;
        this.repository = new LearnReportService();
    }

    public static InternationalReportView getView(InternationalReportPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void loadLearnReport() {
        repository.loadLearnReportInternational(new CourseDateCallback(this));
    }

    @Override
    public void loadHistoryCourse() {
        repository.loadInternationalHistoryCourse(new KnowledgeReportCallback(this));
    }

    @Override
    public void loadAbroadReport() {
        repository.loadLearnReportInternationalAbroad(new KnowledgeReportCallback2(this));
    }
}
