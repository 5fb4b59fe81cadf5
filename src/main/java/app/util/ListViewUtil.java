package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cn.selvonia.commons.tools.ListU;

import java.util.ArrayList;
import java.util.List;

public class ListViewUtil extends ListU {
    /**
     * 重新计算ListView的高度
     */
    public static void setListViewHeight(ListView listView, BaseAdapter adapter) {
        // Sets the list height to the sum of the item heights plus one divider between each pair of
        // items. Three 100 px rows with 2 px dividers give 304 px.
        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View listItem = adapter.getView(i, null, listView);
            // 0, 0 is UNSPECIFIED in both directions, so each row reports its natural size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(count - 1, 0));
        listView.setLayoutParams(params);
    }

    /**
     * Null input gives null; otherwise the elements are returned in the same order.
     */
    public static List<String> toList(String[] strs) {
        List<String> list = new ArrayList<>();
        if (strs == null) {
            return null;
        } else {
            for (String str : strs) {
                list.add(str);
            }
            return list;
        }
    }
}
