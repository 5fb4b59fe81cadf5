/*
 * Refreshes the data behind a page whenever the activity's ViewPager selects it. Which refresh
 * runs depends on the activity's show-part string, which is read again on every selection. The
 * scroll callbacks are left empty.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.activity.CourseKHistoryAndCatalogActivity;

public class CourseKHistoryPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CourseKHistoryAndCatalogActivity activity;

    public CourseKHistoryPageChangeListener(CourseKHistoryAndCatalogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A switch on a String throws NullPointerException if getShowPart returns null.
        String showPart = CourseKHistoryAndCatalogActivity.getShowPart(activity);
        switch (showPart) {
            case "show_catalog_history":
                // In the two-page layout, page 0 refreshes history and page 1 refreshes the
                // bookshelf; any other index does nothing.
                switch (position) {
                    case 0:
                        CourseKHistoryAndCatalogActivity.refreshHistory(activity);
                        break;
                    case 1:
                        CourseKHistoryAndCatalogActivity.refreshBookShelf(activity);
                        break;
                }
                break;
            case "show_catalog":
                // With only the catalog shown, every selection refreshes the bookshelf whatever
                // the position. A show-part value matching neither case triggers no refresh.
                CourseKHistoryAndCatalogActivity.refreshBookShelf(activity);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
