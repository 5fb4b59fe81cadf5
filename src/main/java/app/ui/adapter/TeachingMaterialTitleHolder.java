/*
 * Fills a section-header row in the teaching-material list. The constructor inflates
 * item_teaching_material_title and looks up its two text views; on each bind, setData writes the
 * bean's type title and its course total, converted with String.valueOf. It uses the same
 * TeachingMaterialBean type as the course rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class TeachingMaterialTitleHolder extends BaseViewHolder<TeachingMaterialBean> {
    public Context context;
    public TextView typeTitleText, courseTotalText;

    public TeachingMaterialTitleHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_teaching_material_title);
        this.context = context;
        typeTitleText = $(R.id.tv_type_title);
        courseTotalText = $(R.id.tv_course_total);
    }

    @Override
    public void setData(final TeachingMaterialBean title) {
        courseTotalText.setText(String.valueOf(title.getCourseTotal()));
        typeTitleText.setText(title.getTypeTitle());
    }
}
