/*
 * Shows the lines of a logic tree one row each, up to a revealed limit, with indentation and
 * styling chosen by each line's level. setPositions sets the last shown row and the current row,
 * then redraws. getView strips underscores and underlines the span they enclose, adds a red check
 * or arrow to the final line, and hands annotations and click handling to the text view. Clicks on
 * annotated positions reach the listener set through setListener.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.BFAnnotationTextView;

import app.util.CourseHelper;
import app.util.TextFormatter;

import java.util.List;

/**
 * 描述：逻辑树适配器
 */
public class RemoteLogicTreeAdapter extends BaseAdapter {
    public List<String> items;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Picks the mark appended to the last line: √ when true, → when false.
     */
    public boolean correct = false;
    /**
     * getCount returns maxIndex + 1, so rows 0 to maxIndex show; e.g. maxIndex 2 shows three rows,
     * and the default 0 shows only the first line.
     */
    public int maxIndex = 0;
    /**
     * The row that gets the visible arrow image; -1 marks none.
     */
    public int currentPosition = -1;
    public ViewHolder holder;
    public OnPositionClickListener listener;
    /**
     * This padding and structureUnitWidth are both used as pixel values, since
     * setCompoundDrawablePadding and layout width take pixels.
     */
    public int drawablePadding = 20;
    //一个结构单元的宽度
    public int structureUnitWidth = 80;

    public SparseArray<String> annotations;

    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }

    public void setListener(OnPositionClickListener listener) {
        this.listener = listener;
    }
    /**
     * Indentation starts at this level: the spacer width is (level - baseLevel) *
     * structureUnitWidth. Level 4 gives 0, level 5 gives 80 and level 6 gives 160.
     */
    public int baseLevel = 4;

    public RemoteLogicTreeAdapter(Context context, List<String> items, boolean correct) {
        this.context = context;
        this.items = items;
        this.correct = correct;

        this.inflater = LayoutInflater.from(context);
        annotations = new SparseArray<>();
    }
    /**
     * A null argument is ignored and the previous annotations stay in place.
     */
    public void setAnnotations(SparseArray<String> annotations) {
        if (annotations == null) {
            return ;
        }
        this.annotations = annotations;
    }

    @Override
    public int getCount() {
        return maxIndex + 1;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_logic_tree, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int txtColor = R.color.yellow_light_5;
        if (position > maxIndex) {
            return convertView;
        }
        int txtColorId = context.getResources().getColor(txtColor);
            String item = this.getItem(position);
            int currentLevel = CourseHelper.countLevel(item);
            Drawable leftIcon = null;
            // Underscore positions are taken from the formatted text before every underscore is
            // removed. index is the stripped length, which is where the appended mark lands.
            item = TextFormatter.formatText(item);
            int firstIndex = item.indexOf("_");
            int lastIndex = item.lastIndexOf("_");
            item = item.replace("_", "");
            int index = item.length();
            // Level 1 keeps the yellow_light_5 text color; every deeper level switches to white.
            if (currentLevel == 1) {
                holder.ivNextSentence.setVisibility(View.GONE);
                holder.vStructure.setVisibility(View.GONE);
            } else {
                txtColorId = context.getResources().getColor(R.color.white);
                if (currentLevel == 2 || currentLevel == 3) {
                    holder.ivNextSentence.setVisibility(View.GONE);
                    holder.vStructure.setVisibility(View.GONE);
                } else if (currentLevel > 3) {
                    leftIcon = context.getResources().getDrawable(R.drawable.icon_next_modification);
                    // setCompoundDrawables draws nothing without bounds, so the icon gets its
                    // minimum size here. For levels up to 3 leftIcon stays null, which clears any
                    // icon left on a recycled row.
                    leftIcon.setBounds(0, 0, leftIcon.getMinimumWidth(), leftIcon.getMinimumHeight());
                    holder.ivNextSentence.setVisibility(View.INVISIBLE);
                    holder.vStructure.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = holder.vStructure.getLayoutParams();
                    layoutParams.width = (currentLevel - baseLevel) * structureUnitWidth;
                    holder.vStructure.setLayoutParams(layoutParams);
                }
            }

            SpannableStringBuilder spanItem = null;
            // The final line in items gets √ or → appended and colored red; e.g. stripped "abcde"
            // gives index 5, so the span 5 to 6 covers only the mark.
            if (position == items.size() - 1) {
                if (currentPosition == position) {
                    holder.ivNextSentence.setVisibility(View.INVISIBLE);
                }
                String checkedItem = item + "√";
                String arrowItem = item + "→";
                spanItem = new SpannableStringBuilder(correct ? checkedItem : arrowItem);
                spanItem.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                if (currentPosition == position) {
                    holder.ivNextSentence.setVisibility(View.VISIBLE);
                } else {
                    if (currentLevel > 3) {
                        holder.ivNextSentence.setVisibility(View.INVISIBLE);
                    } else {
                        holder.vStructure.setVisibility(View.GONE);
                        holder.ivNextSentence.setVisibility(View.GONE);

                    }
                }
                spanItem = new SpannableStringBuilder("" + item);
            }
            // With exactly two underscores the end shifts left by one after stripping. Formatted
            // "ab_cd_e" has indexes 2 and 5 and becomes "abcde", so the span 2 to 4 underlines
            // "cd".
            if (firstIndex != -1 && lastIndex != -1 && firstIndex < lastIndex) {
                spanItem.setSpan(new UnderlineSpan(), firstIndex, lastIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The listener is read when a click arrives, so one set after binding still receives
            // it.
            holder.tvStructure.applyAnnotations(spanItem, annotations, position1 -> {
                if (listener != null) {
                    listener.onPositionClick(position1);
                }
            });
            holder.tvStructure.setTextColor(txtColorId);
            holder.tvStructure.setCompoundDrawables(leftIcon, null, null, null);
            holder.tvStructure.setCompoundDrawablePadding(drawablePadding);
            // The row at maxIndex uses the larger size. getDimensionPixelSize returns pixels,
            // hence COMPLEX_UNIT_PX.
            final int textSizeId = maxIndex == position ? R.dimen.text_size_25 : R.dimen.text_size_23;
            holder.tvStructure.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(textSizeId));
        return convertView;
    }

    /**
     * Changing either value redraws every row, since both feed the layout and styling in getView.
     */
    public void setPositions(int maxIndex, int currentPosition) {
        this.maxIndex = maxIndex;
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_structure)
        public BFAnnotationTextView tvStructure;
        @BindView(R.id.iv_next_sentence)
        public ImageView ivNextSentence;
        @BindView(R.id.v_structure)
        public View vStructure;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
