/*
 * Course catalog contract that extends ErrorView. It renders a list of CourseCatalogBean entries
 * in one call.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.CourseCatalogBean;

import java.util.List;

public interface CourseCatalogView extends ErrorView {
    void showCatalog(List<CourseCatalogBean> catalogs);
}
