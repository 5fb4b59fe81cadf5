/*
 * Refreshes the page the user lands on in the course history and catalog pager. The activity's
 * show-part string picks the mapping. With show_catalog_history, page 0 refreshes the catalog
 * history and page 1 the bookshelf. With show_catalog, every page refreshes the bookshelf, and any
 * other value does nothing.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.activity.CourseHistoryAndCatalogActivity;

public class CourseCatalogPageListener implements ViewPager.OnPageChangeListener{
    public final CourseHistoryAndCatalogActivity activity;

    public CourseCatalogPageListener(CourseHistoryAndCatalogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // getShowPart must not return null here, because a switch on a null String throws
        // NullPointerException.
        switch (CourseHistoryAndCatalogActivity.getShowPart(activity)) {
            case "show_catalog_history":
                switch (position) {
                    case 0:
                        CourseHistoryAndCatalogActivity.refreshCatalogHistory(activity);
                        break;
                    case 1:
                        CourseHistoryAndCatalogActivity.refreshBookShelf(activity);
                        break;
                    default:
                        break;
                }
                break;
            case "show_catalog":
                CourseHistoryAndCatalogActivity.refreshBookShelf(activity);
                break;
            default:
                break;
        }
    }
}
