/*
 * Shows a practice-results list that mixes titles, entries and separator lines in one Object list:
 * getViewType picks a type from each item's class, and OnCreateViewHolder maps that type to a
 * holder. The content holder receives the context and the video click listener passed to the
 * constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.PracticeCompletedBean;
import com.alvodex.stu.model.PracticeCompletedTitleBean;

import app.ui.adapter.LastLineHolder;
import app.ui.adapter.LineHolder;
import app.ui.adapter.PracticeCompletedHolder;
import app.ui.adapter.PracticeTitleHolder;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PracticeCompletedAdapter extends RecyclerArrayAdapter<Object> {

    public static final int TYPE_TITLE=0;
    public static final int TYPE_CONTENT=1;
    public static final int TYPE_ITEM=2;
    public static final int TYPE_LAST_LINE=3;
    public Context context;

    public PracticeCompletedHolder.VideoClickListener listener;

    public PracticeCompletedAdapter(Context context, PracticeCompletedHolder.VideoClickListener listener) {
        super(context);
        this.context=context;
        this.listener=listener;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_ITEM and any type not matched above both get a LineHolder.
        if(viewType==TYPE_TITLE)
            return new PracticeTitleHolder(parent);
        else if(viewType==TYPE_CONTENT)
            return new PracticeCompletedHolder(context,parent,listener);
        else if(viewType==TYPE_LAST_LINE){
            return new LastLineHolder(parent);
        }else
            return new LineHolder(parent);
    }

    /**
     * Example: a list of [title bean, result bean, "x", "last_line"] yields types 0, 1, 2, 3. Any
     * other String gives TYPE_ITEM, and an item of another class falls through to the base type.
     */
    @Override
    public int getViewType(int position) {
        if(getItem(position) instanceof String) {
            if(StringUtils.equals("last_line",(String)getItem(position))){
                return TYPE_LAST_LINE;
            }
            return TYPE_ITEM;
        }else if(getItem(position) instanceof PracticeCompletedTitleBean){
            return TYPE_TITLE;
        }else if(getItem(position) instanceof PracticeCompletedBean){
            return TYPE_CONTENT;
        }
        return super.getViewType(position);
    }

}
