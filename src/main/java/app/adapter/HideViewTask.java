/*
 * Runnable that, when run, sets the given view to GONE, which removes it from layout; it can be
 * posted to run later.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.MainCatalogKgAdapter;

public class HideViewTask implements Runnable {

    public final MainCatalogKgAdapter adapter;
    public final View view;

    public HideViewTask(MainCatalogKgAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
