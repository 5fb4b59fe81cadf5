/*
 * Recycler adapter for exercise-book entries whose rows are all ExerciseBookViewHolder, whatever
 * the view type.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.AiExerciseBook;

import app.ui.adapter.ExerciseBookViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class AiExerciseBookAdapter extends RecyclerArrayAdapter<AiExerciseBook.BookInfo> {

    public Context context;

    public AiExerciseBookAdapter(Context ctx) {
        super(ctx);
        context=ctx;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // getCount() is read when each holder is created, so a holder receives the item count at
        // that moment, not a later one.
        return new ExerciseBookViewHolder(context,viewGroup,getCount());
    }
}
