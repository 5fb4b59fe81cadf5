/*
 * National report contract that extends ErrorView. It mirrors InternationalReportView's two
 * callbacks but takes NationalReportData.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.alvodex.stu.model.NationalReportData;

import java.util.ArrayList;

public interface NationalReportView extends ErrorView {

    void showNationalReport(NationalReportData report);

    /**
     * Vocabulary and written items arrive as two separate lists.
     */
    void showNationalItems(ArrayList<LanguageSingleItemDetail> vocabularys, ArrayList<LanguageSingleItemDetail> writtens);
}
