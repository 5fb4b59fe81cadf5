/*
 * Holds a SimpleView2 given at construction and exposes handleEvaluation for a
 * MemberEvaluationBean.
 */
package app.presenter2;

import com.alvodex.stu.model.MemberEvaluationBean;

import app.ui.contract.SimpleView2;

public class EvaluationHandler {
    public SimpleView2 view;

    public EvaluationHandler(SimpleView2 view) {
        this.view = view;

    }

    public void handleEvaluation(MemberEvaluationBean data) {

    }
}
