/*
 * Shows catalog beans as a grid. Each adapter item is a list of beans, and its holder rebuilds a
 * vertical container of horizontal rows with three equal-width slots each. Taps on a slot are
 * throttled to one per 500 ms and go to the listener set by setListener. selectDelayed posts a
 * CatalogSelectRunnable that stores a name in pendingTag 700 ms later and then redraws. The first
 * bound bean with that name plays its animation and clears the tag, so the tag is shared state
 * that setData reads and resets.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.support.annotation.LayoutRes;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseCatalogBean;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.common.widget.KindergartenHistoryItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CourseCatalogAdapter2 extends RecyclerArrayAdapter<List<CourseCatalogBean>> {
    /**
     * Slots per row; a row with fewer beans is padded with filler views up to this count.
     */
    public final int columnCount = 3;
    public Context context;
    /**
     * Bean name to animate on the next bind, or null when nothing is pending; it is reset after
     * the first match.
     */
    public String pendingTag;
    public CatalogSelectListener listener;

    public CourseCatalogAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    public static String getPendingTag(CourseCatalogAdapter2 owner) {
        return owner.pendingTag;
    }

    public static CatalogSelectListener getListener(CourseCatalogAdapter2 owner) {
        return owner.listener;
    }

    /**
     * Returns the stored tag so a caller can assign and use it in one expression.
     */
    public static String setPendingTag(CourseCatalogAdapter2 owner, String tag) {
        owner.pendingTag = tag;
        return tag;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatalogRowHolder(parent,R.layout.item_learn_kindergarten_history_catalog);
    }

    private class CatalogRowHolder extends BaseViewHolder<List<CourseCatalogBean>> {

        public LinearLayout rowContainer;

        public CatalogRowHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            rowContainer = (LinearLayout) $(R.id.ll_item_kindergarten_history_catalog);
        }


        @Override
        public void setData(List<CourseCatalogBean> item) {
            // Holders are reused, so rows built by an earlier bind are removed before the new ones
            // are added.
            rowContainer.removeAllViews();
            LinearLayout rowItem;
            if (ListU.notEmpty(item)) {
                int total = item.size();
                // Steps by columnCount, so 7 beans give rows starting at 0, 3 and 6, and the last
                // row holds one bean.
                for (int i = 0; i < total; i += columnCount) {
                    rowItem = new LinearLayout(context);
                    rowItem.setOrientation(LinearLayout.HORIZONTAL);
                    rowItem.setLayoutParams(
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                    for (int j = i; j < i + columnCount && j < total; j++) {
                        final CourseCatalogBean bean = item.get(j);
                        KindergartenHistoryItem historyItem = new KindergartenHistoryItem(context);
                        // Zero width with weight 1 splits the row width evenly among the three
                        // slots.
                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(0,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.weight = 1;
                        params.gravity = Gravity.CENTER_HORIZONTAL;
                        historyItem.setLayoutParams(params);
                        historyItem.setImage(bean.getName());
                        historyItem.setTitle(bean.getStudent_alias());
                        historyItem.setSubtitle(bean.getProfile());

                        // throttleFirst passes the first tap and drops any others within 500 ms,
                        // so a double tap reaches the listener once; errors go to Logger.
                        RxView.clicks(historyItem)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(v -> {
                                    if (listener != null) {
                                        listener.onCatalogSelected(bean);
                                    }
                                }, Logger::reportThrowable);

                        // Clearing the tag right after a match means only the first bean with that
                        // name animates, and later redraws do not replay it.
                        if (!StringUtils.isEmpty(pendingTag) && StringUtils.equals(pendingTag, bean.getName())) {
                            historyItem.playAnimation();
                            pendingTag = null;
                        }

                        rowItem.addView(historyItem);
                    }
                    int noOfItemsInTheRow = rowItem.getChildCount();
                    // Fillers keep the beans in a short last row at the same width as in full
                    // rows; one bean gets two fillers.
                    if (noOfItemsInTheRow != columnCount) {
                        int reserved = columnCount - noOfItemsInTheRow;
                        for (int j = 0; j < reserved; j++) {
                            View fillerView = new View(context);
                            LinearLayout.LayoutParams fillerParams =
                                    new LinearLayout.LayoutParams(0,
                                            context.getResources()
                                                    .getDimensionPixelSize(R.dimen.d100));
                            fillerParams.weight = 1;
                            fillerView.setLayoutParams(fillerParams);
                            rowItem.addView(fillerView);
                        }
                    }
                    rowContainer.addView(rowItem);
                }
            }
        }
    }

    /**
     * A null tag is ignored. Handler() binds to the calling thread's Looper, so this must be
     * called from a thread that has one, such as the main thread.
     */
    public void selectDelayed(String tag) {
        if (tag == null) {
            return;
        }
        new Handler().postDelayed(new CatalogSelectRunnable(this, tag), 700);
    }

    public void setListener(CatalogSelectListener listener) {
        this.listener = listener;
    }

    public interface CatalogSelectListener {
        void onCatalogSelected(CourseCatalogBean bean);
    }
}
