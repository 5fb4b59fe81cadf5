/*
 * Stores a name as the adapter's pending tag, then redraws every row so the catalog item with that
 * name animates.
 */
package app.adapter;

public class CatalogSelectRunnable implements Runnable {
    public final CourseCatalogAdapter2 owner;
    public final String tag;

    public CatalogSelectRunnable(CourseCatalogAdapter2 owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        CourseCatalogAdapter2.setPendingTag(owner, tag);
        owner.notifyDataSetChanged();
    }
}
