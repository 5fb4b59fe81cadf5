/*
 * Renders a list of structure lines in a ListView, showing only the unlocked lines plus the first
 * locked one. Each row strips underscore markers from its line and underlines the text between
 * each pair. It colours and indents the row by the level CourseHelper.countLevel reports, and ends
 * the last line with a red √ or →. setProgress moves the unlocked count and the highlighted
 * position, then redraws. The holder of the row drawn last stays in currentHolder.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.BFAnnotationTextView;

import app.util.CourseHelper;
import app.util.TextFormatter;
import app.adapter.LearningVideoAnnotationListener;

import java.util.List;

public class LearningVideoStructureAdapter extends BaseAdapter {

    public List<String> items;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Number of unlocked lines; rows 0 to unlockedCount are drawn, so unlockedCount + 1 must not
     * exceed items.size().
     */
    public int unlockedCount = 0;
    public SparseArray<String> annotations;
    public StructureListener listener;
    /**
     * Highlighted row; -1 matches no row, so nothing is highlighted until setProgress sets it.
     */
    public int currentPosition = -1;
    /**
     * Holder of the row most recently passed through getView; every call overwrites it.
     */
    public ViewHolder currentHolder;
    /**
     * Gap in pixels between the row's left icon and its text.
     */
    public int drawablePadding = 20;
    /**
     * Indent width in pixels per level above baseLevel: level 6 gives 80 * (6 - 4) = 160.
     */
    public int unitWidth = 80;
    public int baseLevel = 4;
    /**
     * Chooses the marker appended to the last line: √ when true, → when false.
     */
    public boolean showCheckmark = false;

    public LearningVideoStructureAdapter(Context context, List<String> items, boolean showCheckmark) {
        this.context = context;
        this.items = items;
        this.showCheckmark = showCheckmark;
        inflater = LayoutInflater.from(context);
        annotations = new SparseArray<>();
    }

    /**
     * Returns the adapter's listener, which stays null until setListener is called.
     */
    public static StructureListener getListener(LearningVideoStructureAdapter adapter) {
        return adapter.listener;
    }

    public void setAnnotations(SparseArray<String> annotations) {
        // A null array is ignored, so annotations is never null.
        if(annotations == null) {
            return;
        }
        this.annotations = annotations;
    }

    @Override
    public String getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return unlockedCount + 1;//多显示未解锁的第一句
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View rowView = convertView;
        // A new row stores its holder as the view tag, and recycled rows read it back instead of
        // binding again.
        if(rowView == null) {
            rowView = inflater.inflate(R.layout.item_learningvideo_structure, null);
            currentHolder = new ViewHolder(rowView);
            rowView.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) rowView.getTag();
        }
        // Since getCount is unlockedCount + 1, every position the list asks for passes this test.
        if(i <= unlockedCount) {
            int textColor = context.getResources().getColor(R.color.yellow_light_5);
            String lineStr = getItem(i);
            int level = CourseHelper.countLevel(lineStr);
            Drawable drawable = null;
            lineStr = TextFormatter.formatLine(lineStr);
            // Marker positions are found before the underscores are stripped. markedStr keeps them
            // for the underline pass, and length counts the stripped text.
            int index = lineStr.indexOf("_");
            int lastIndex = lineStr.lastIndexOf("_");
            String markedStr = lineStr;
            lineStr = StringUtils.replace(lineStr, "_", "");
            int length = lineStr.length();
            currentHolder.vStructure.setVisibility(View.GONE);
            // Level 1 keeps the yellow colour; levels 0 and 2 and up turn white. Only levels above
            // 3 get the left icon and a visible indent view.
            if (level == 0) {
                textColor = context.getResources().getColor(R.color.white);
            } else if (level == 1){
                currentHolder.ivNextSentence.setVisibility(View.GONE);
                currentHolder.vStructure.setVisibility(View.GONE);
            } else {
                textColor = context.getResources().getColor(R.color.white);
                if(level == 2){
                    currentHolder.ivNextSentence.setVisibility(View.GONE);
                    currentHolder.vStructure.setVisibility(View.GONE);
                } else if (level > 3) {
                    drawable = context.getResources().getDrawable(R.drawable.icon_next_modification);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    currentHolder.ivNextSentence.setVisibility(View.INVISIBLE);
                    currentHolder.vStructure.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = currentHolder.vStructure.getLayoutParams();
                    // Level 4 gives width 0, and each level beyond it adds unitWidth.
                    params.width = unitWidth *  (level - baseLevel);
                    currentHolder.vStructure.setLayoutParams(params);
                }

            }
            SpannableStringBuilder textSpan;
            // The last line of items gets a marker right after its text, coloured red over exactly
            // that one character, from length to length + 1.
            if (i == items.size()-1) {
                if(currentPosition == i) {
                    currentHolder.ivNextSentence.setVisibility(View.INVISIBLE);
                }
                StringBuilder sentenceBuilder = new StringBuilder(lineStr);
                StringBuilder checkBuilder = new StringBuilder(lineStr);
                sentenceBuilder.append("√");
                checkBuilder.append("→");
                textSpan = new SpannableStringBuilder(showCheckmark ? sentenceBuilder.toString() : checkBuilder.toString());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.red));
                textSpan.setSpan(colorSpan, length, length+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // On other lines the arrow shows only on the highlighted row. Levels above 3 keep
                // its space, and lower levels drop both the arrow and the indent.
                if(currentPosition == i) {
                    currentHolder.ivNextSentence.setVisibility(View.VISIBLE);
                } else {
                    if(level > 3) {
                        currentHolder.ivNextSentence.setVisibility(View.INVISIBLE);
                    } else {
                        currentHolder.vStructure.setVisibility(View.GONE);
                        currentHolder.ivNextSentence.setVisibility(View.GONE);
                    }
                }
                textSpan = new SpannableStringBuilder(lineStr + "");
            }
            //会划线的部分
            if(index!=-1&&lastIndex!=-1){
                // removed counts the underscores already passed, turning marker positions into
                // positions in the stripped text. Example: markedStr a_bc_d_ef_ strips to abcdef
                // and underlines [1,3) = bc, then [4,6) = ef. An empty pair __ adds no span but
                // still shifts later positions by 2. An unpaired last underscore ends the loop.
                int removed = 0;
                int open = index;
                while (open != -1) {
                    int close = markedStr.indexOf("_", open + 1);
                    if (close == -1) {
                        break;
                    }
                    if (close > open + 1) {
                        UnderlineSpan underlineSpan = new UnderlineSpan();
                        textSpan.setSpan(underlineSpan, open - removed, close - removed - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    removed += 2;
                    open = markedStr.indexOf("_", close + 1);
                }
            }

            currentHolder.tvStructure.applyAnnotations(textSpan, annotations, new LearningVideoAnnotationListener(this));
            currentHolder.tvStructure.setTextColor(textColor);
            currentHolder.tvStructure.setCompoundDrawables(drawable, null, null, null);
            currentHolder.tvStructure.setCompoundDrawablePadding(drawablePadding);
            // The row at unlockedCount, the first locked line, is drawn larger than the unlocked
            // rows above it.
            if (unlockedCount == i) {
                currentHolder.tvStructure.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_25));
            } else {
                currentHolder.tvStructure.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_23));
            }
        }
        return rowView;
    }

    public void setListener(StructureListener listener) {
        this.listener = listener;
    }

    /**
     * Both values are set before notifyDataSetChanged, so the redraw sees them together, and
     * getCount grows with unlockedCount.
     */
    public void setProgress(int unlockedCount, int currentPosition) {
        this.unlockedCount = unlockedCount;
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public interface StructureListener {
        void onPositionSelected(int index);
        void onNextRequested();
    }


    /**
     * Row views found by ButterKnife; each row keeps its holder in its tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_structure)
        public BFAnnotationTextView tvStructure;
        @BindView(R.id.iv_next_sentence)
        public ImageView ivNextSentence;
        @BindView(R.id.v_structure)
        public View vStructure;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
