/*
 * Presenter that holds a FooterView and the ProgressService passed in; it declares no methods of
 * its own beyond the constructor.
 */
package app.presenter2;

import app.api.course.ProgressService;
import app.core.speech.BasePresenter;
import app.presenter.CatalogPresenter;
import app.ui.contract.FooterView;

public class ContentPresenter extends BasePresenter implements CatalogPresenter {
    public FooterView view;
    public ProgressService model;

    public ContentPresenter(FooterView view,ProgressService service){
        this.view=view;
        model=service;
    }

}
