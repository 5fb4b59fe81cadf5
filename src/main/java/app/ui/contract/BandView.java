/*
 * Extends ErrorView with callbacks that receive ArrayList collections of Band and Province
 * objects, plus a callback for an empty region state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.Band;
import com.alvodex.stu.model.Province;

import java.util.ArrayList;

public interface BandView extends ErrorView {
    void showBands(ArrayList<Band> bands);

    void showProvinces(ArrayList<Province> cities);

    void showRegionEmpty();
}
