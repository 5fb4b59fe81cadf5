/*
 * A tab view that picks its unit text, title and background from its own view id, one of ocr_tab1,
 * ocr_tab2 or ocr_tab3. onFinishInflate looks up the number view and two title views,
 * onAttachedToWindow fills in the titles, setChecked switches text colour and background, and
 * setData sets the number. An id outside those three leaves the titles and background unchanged.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

public class OCRTabLinearLayout extends LinearLayout {

    public Context context;
    /**
     * Set only by onFinishInflate, so setChecked, setData and updateTabText need the view inflated
     * from XML with these children; otherwise the fields are null.
     */
    public TextView numText, titleText1, titleText2;

    public OCRTabLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public OCRTabLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public OCRTabLinearLayout(Context context) {
        super(context);
        this.context = context;
    }

    public void updateTabText() {
        // Tab 1 shows a percent unit for accuracy, tab 2 a count of wrong questions, and tab 3 a
        // count of essay suggestions.
        switch (getId()) {
            case R.id.ocr_tab1:
                titleText1.setText("%");
                titleText2.setText("正确率");
                break;
            case R.id.ocr_tab2:
                titleText1.setText("道");
                titleText2.setText("错题");
                break;
            case R.id.ocr_tab3:
                titleText1.setText("个建议");
                titleText2.setText("作文");
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateTabText();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        numText = ((TextView) findViewById(R.id.tv_tab_num));
        titleText1 = ((TextView) findViewById(R.id.tv_tab_title1));
        titleText2 = ((TextView) findViewById(R.id.tv_tab_title2));
    }

    public void setChecked(boolean isChecked) {
        // Checked tabs get white text and unchecked tabs light grey, for any id including unknown
        // ones.
        if (isChecked) {
            numText.setTextColor(Color.parseColor("#ffffff"));
            titleText1.setTextColor(Color.parseColor("#ffffff"));
            titleText2.setTextColor(Color.parseColor("#ffffff"));
        } else {
            numText.setTextColor(Color.parseColor("#bbbbbb"));
            titleText1.setTextColor(Color.parseColor("#bbbbbb"));
            titleText2.setTextColor(Color.parseColor("#bbbbbb"));
        }
        switch (getId()) {
            case R.id.ocr_tab1:
                if (isChecked)
                    setBackgroundResource(R.drawable.bg_ocr_result_right_select);
                else
                    setBackgroundResource(R.drawable.bg_ocr_result_right_nor);
                break;
            case R.id.ocr_tab2:
                if (isChecked)
                    setBackgroundResource(R.drawable.bg_ocr_result_wrong_select);
                else
                    setBackgroundResource(R.drawable.bg_ocr_result_wrong_nor);
                break;
            case R.id.ocr_tab3:
                if (isChecked)
                    setBackgroundResource(R.drawable.bg_ocr_result_wrong_sug);
                else
                    setBackgroundResource(R.drawable.bg_ocr_result_wrong_sug_nor);
                break;
            default:
                break;
        }
    }

    /**
     * Shows data exactly as given, with no formatting.
     */
    public void setData(String data){
        numText.setText(data);
    }
}
