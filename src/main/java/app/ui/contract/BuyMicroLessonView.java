/*
 * View callbacks, extending ErrorView, for a micro-lesson product with a separate double price,
 * and a legend string.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.BuyMicroLessonProduct;

public interface BuyMicroLessonView extends ErrorView {
    public void showProduct(BuyMicroLessonProduct done, double price);
    public void showLegend(String lengend);
}
