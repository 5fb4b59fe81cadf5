/*
 * International report contract that extends ErrorView. It shows the report data and two lists of
 * items.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.InternationalReportData;
import com.alvodex.stu.model.LanguageSingleItemDetail;

import java.util.ArrayList;

public interface InternationalReportView extends ErrorView {
    void showInternationalReport(InternationalReportData report);

    /**
     * Vocabulary and written items come as separate lists, the same shape that
     * NationalReportView.showNationalItems takes.
     */
    void showInternationalItems(ArrayList<LanguageSingleItemDetail> vocabularys, ArrayList<LanguageSingleItemDetail> writtens);
}
