/*
 * GridView subclass that measures with a near-maximal AT_MOST height, so the grid sizes itself to
 * all its rows rather than to the parent's limit.
 */
package app.ui.grid;

import android.content.Context;
import android.util.AttributeSet;

public class WrapGridView extends android.widget.GridView {
    public WrapGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以AT_MOST最大高度测量，使GridView展开全部内容
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
