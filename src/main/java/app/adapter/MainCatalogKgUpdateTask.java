/*
 * Runnable that stores the given id as the adapter's highlightName and redraws every row so the
 * highlight follows; posting it defers the change until it runs.
 */
package app.adapter;

import com.alvodex.stu.adapter.MainCatalogKgAdapter;

public class MainCatalogKgUpdateTask implements Runnable {

    public final MainCatalogKgAdapter adapter;
    public final String kgId;

    public MainCatalogKgUpdateTask(MainCatalogKgAdapter adapter, String kgId) {
        this.adapter = adapter;
        this.kgId = kgId;
    }

    @Override
    public void run() {
        adapter.highlightName = kgId;
        adapter.notifyDataSetChanged();
    }
}
