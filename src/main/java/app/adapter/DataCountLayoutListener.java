/*
 * Slides a progress row's count label along its bar so the label sits at the given percent of the
 * free track width. Widths are zero until layout has run, which is why the work happens in
 * onGlobalLayout.
 */
package app.adapter;

import android.view.ViewTreeObserver;

import com.alvodex.stu.adapter.TermCombosDataDetailAdapter;
import com.alvodex.stu.adapter.TermCombosDataDetailAdapter.DataDetailViewHolder;

public class DataCountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final TermCombosDataDetailAdapter adapter;
    public final DataDetailViewHolder holder;
    public final int percent;

    public DataCountLayoutListener(final TermCombosDataDetailAdapter adapter,
        final DataDetailViewHolder holder, final int percent) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.percent = percent;
    }

    @Override
    public void onGlobalLayout() {
        // room left on the bar for the count label to move in
        int absolutePro = holder.pbDataProgress.getWidth() - holder.tvDataCount.getWidth();
        // Multiplying before dividing keeps integer precision: a 500px bar, a 100px label and
        // percent 40 give 400 * 40 / 100 = 160px, and any fraction is truncated.
        int dynamicDis = absolutePro * percent / 100;

        holder.tvDataCount.setTranslationX(dynamicDis);
    }
}
