/*
 * Binds one row of up to three words from a PhraseBeanData, stripes the row background by
 * position, and hides each word slot that is null or empty.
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

public class PhraseWordViewHolder extends BaseViewHolder<PhraseBeanData> {

    public TextView firstWordView;
    public TextView secondWordView;
    public TextView thirdWordView;
    public Context context;

    public PhraseWordViewHolder(Context context, ViewGroup container) {
        super(container, R.layout.item_goal_of_stage_by_word);
        this.context = context;

        firstWordView = (TextView) $(R.id.tv_word);
        secondWordView = (TextView) $(R.id.tv_word2);
        thirdWordView = (TextView) $(R.id.tv_word3);
    }

    @Override
    public void setData(PhraseBeanData data) {
        //设置条目背景色
        if(getDataPosition() % 2 == 0){
            itemView.setBackgroundColor(context.getResources().getColor(R.color.c_f5f5f5));
        }else{
            itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // StringUtils.isNotEmpty is false for both null and an empty string, so either hides the
        // slot. The second and third words follow the same rule, and each visible slot is set back
        // to VISIBLE because the row may be reused.
        if (StringUtils.isNotEmpty(data.getOneData())) {
            firstWordView.setText(data.getOneData());
            firstWordView.setVisibility(View.VISIBLE);
        } else {
            firstWordView.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(data.getTwoData())) {
            secondWordView.setText(data.getTwoData());
            secondWordView.setVisibility(View.VISIBLE);
        } else {
            secondWordView.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(data.getThreeData())) {
            thirdWordView.setText(data.getThreeData());
            thirdWordView.setVisibility(View.VISIBLE);
        } else {
            thirdWordView.setVisibility(View.GONE);
        }
    }
}
