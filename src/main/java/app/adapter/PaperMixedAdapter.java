/*
 * Shows exercise items, notes and section titles from one list of Serializable values. getViewType
 * sorts each entry: an ItemData with an empty paper id is an exercise item (0), an ItemData with a
 * paper id is a note (2), and anything else is a title (1). After the base binding,
 * onBindViewHolder sets each item's or note's divider from what follows it. Padding appears before
 * a title, nothing appears after the last row, and a line appears otherwise.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.apache.commons.lang3.StringUtils;

import app.model.IntensifyExerciseModel;
import app.ui.adapter.ExerciseItemViewHolder;
import app.ui.adapter.ExerciseNoteHolder;
import app.ui.adapter.ExerciseTitleHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.List;

public class PaperMixedAdapter extends RecyclerArrayAdapter<Serializable> {

    /**
     * Only an Activity is accepted because every holder below casts getContext() to Activity.
     */
    public PaperMixedAdapter(Activity context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ExerciseItemViewHolder(((Activity) getContext()), parent);
        } else if (viewType == 2) {
            return new ExerciseNoteHolder((Activity) getContext(), parent);
        } else {
            return new ExerciseTitleHolder((Activity)getContext(), parent);
        }
    }

    @Override
    public int getViewType(int position) {
        Serializable ser = getAllData().get(position);
        if (ser instanceof IntensifyExerciseModel.ItemData) {
            IntensifyExerciseModel.ItemData itemData = (IntensifyExerciseModel.ItemData) ser;
            // StringUtils.isEmpty treats null and "" alike, so both mark an exercise item.
            if (StringUtils.isEmpty(itemData.getPaperId())) {
                return 0;
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The base binding runs first, and the divider and padding views are adjusted after it.
        super.onBindViewHolder(holder, position, payloads);
        int viewType = getViewType(position);
        if (viewType == 0) {
            ExerciseItemViewHolder itemHolder = (ExerciseItemViewHolder) holder;
            // If the next row is a title, the line is hidden and padding separates the sections;
            // the size check keeps position + 1 in range.
            if (position < getAllData().size() - 1
                    && getViewType(position + 1) == 1) {//下面是标题
                itemHolder.lineView.setVisibility(View.GONE);
                itemHolder.paddingView.setVisibility(View.VISIBLE);
            } else if (position == getAllData().size() - 1) {//最后一个
                itemHolder.lineView.setVisibility(View.GONE);
                itemHolder.paddingView.setVisibility(View.GONE);
            } else {
                itemHolder.lineView.setVisibility(View.VISIBLE);
                itemHolder.paddingView.setVisibility(View.GONE);
            }
        } else if (viewType == 2) {
            ExerciseNoteHolder noteHolder = (ExerciseNoteHolder) holder;
            if (position < getAllData().size() - 1
                    && getViewType(position + 1) == 1) {//下面是标题
                noteHolder.lineView.setVisibility(View.GONE);
                noteHolder.paddingView.setVisibility(View.VISIBLE);
            } else if (position == getAllData().size() - 1) {//最后一个
                noteHolder.lineView.setVisibility(View.GONE);
                noteHolder.paddingView.setVisibility(View.GONE);
            } else {
                noteHolder.lineView.setVisibility(View.VISIBLE);
                noteHolder.paddingView.setVisibility(View.GONE);
            }
        }
    }
}
