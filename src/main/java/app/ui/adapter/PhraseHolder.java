/*
 * Binds a PhraseBeanData into a two-text row, striping the background by adapter position and
 * hiding each text view whose value is empty.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.PhraseBeanData;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class PhraseHolder extends BaseViewHolder<PhraseBeanData> {
    public Context context;
    public TextView oneDataView,twoDataView;

    public PhraseHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_goal_of_stage_by_phrase);
        this.context = context;
        oneDataView = (TextView)$(R.id.tv_title);
        twoDataView = (TextView)$(R.id.tv_two);
    }

    @Override
    public void setData(PhraseBeanData phraseBeanData) {
        // Even positions (0, 2, 4…) use c_f5f5f5 and odd ones use white. An unknown position of -1
        // gives -1 % 2 == -1, so the row takes the white branch.
        if(getAdapterPosition()%2==0){
            itemView.setBackgroundColor(context.getResources().getColor(R.color.c_f5f5f5));
        }else{
            itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if(StringUtils.isNotEmpty(phraseBeanData.getOneData())){
            oneDataView.setText(phraseBeanData.getOneData());
            oneDataView.setVisibility(View.VISIBLE);
        }else{
            // A hidden view keeps its old text, which stays out of sight until a later bind shows
            // it again.
            oneDataView.setVisibility(View.GONE);
        }
        if(StringUtils.isNotEmpty(phraseBeanData.getTwoData())){
            twoDataView.setText(phraseBeanData.getTwoData());
            twoDataView.setVisibility(View.VISIBLE);
        }else{
            twoDataView.setVisibility(View.GONE);
        }
    }
}
