/*
 * Click handler for one tab. It first selects the tab at its fixed index on the TabView, then
 * reports that index to the tab listener if one is set.
 */
package app.common.widget;

import android.view.View;

import com.alvodex.stu.views.TabView;

public class TabClickListener implements View.OnClickListener {
    public final TabView tabView;
    public final int index;

    public TabClickListener(TabView tabView, int index) {


        this.tabView = tabView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        tabView.setSelect(index);
        if (TabView.getListener(tabView) != null) {
            TabView.getListener(tabView).onTabClick(index);
        }
    }
}
