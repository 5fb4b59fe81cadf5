/*
 * Binds a VipItemsBean into a VIP course row that shows the period, course type, course frequency
 * and an optional description. The host fragment sets the tap behaviour: inside
 * VipMemberFirstAwardFragment taps do nothing and both arrows are hidden. In any other fragment,
 * taps on the multi-FRN area and the course-group area go to their listener when one was given.
 * Text colors come from the bean's color string and fall back to black when it can't be parsed.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.VipCourseFrequencyBean;
import com.alvodex.stu.model.VipCourseTypeBean;
import com.alvodex.stu.model.VipItemsBean;
import com.alvodex.stu.ui.fragment.VipMemberFirstAwardFragment;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class VipCourseItem extends BaseViewHolder<VipItemsBean> {

    /**
     * These lookups sit in field initializers, which run after super has inflated
     * item_vip_item_course.
     */
    public TextView periodView = (TextView) $(R.id.tv_period);
    public TextView periodUnitView = (TextView) $(R.id.tv_period_unit);
    public TextView courseNameView = (TextView) $(R.id.tv_course_name);
    public TextView courseNumberView = (TextView) $(R.id.tv_course_number);
    public ImageView courseNumberArrow = (ImageView) $(R.id.tv_course_number_arrow);
    public LinearLayout multiFrnLayout = (LinearLayout) $(R.id.ll_multi_frn);
    public LinearLayout courseGroupLayout = (LinearLayout) $(R.id.ll_course_group);
    public ImageView courseArrow = (ImageView) $(R.id.tv_course_arrow);
    public TextView descriptionLastView = (TextView) $(R.id.tv_description_last);
    public Context context;
    public OnMultiFrnClickListener multiFrnListener;
    public OnCourseGroupClickListener courseGroupListener;
    public final Fragment fragment;
    public boolean arrowHidden;


    public VipCourseItem(Context context, ViewGroup viewGroup, Fragment fragment, OnMultiFrnClickListener multiFrnListener, OnCourseGroupClickListener courseGroupListener, boolean arrowHidden) {
        super(viewGroup, R.layout.item_vip_item_course);
        this.context = context;
        this.arrowHidden = arrowHidden;
        this.multiFrnListener = multiFrnListener;
        this.courseGroupListener = courseGroupListener;
        this.fragment = fragment;
        // The tags are set once per holder, not on each bind.
        courseNameView.setTag("TV_COURSE_NAME");
        courseNumberView.setTag("TV_COURSE_NUMBER");
    }

    @Override
    public void setData(VipItemsBean vipItemsBean) {
        periodView.setText(vipItemsBean.getPeriod());
        periodUnitView.setText(vipItemsBean.getPeriodUnit());
        // Color.parseColor throws for a null or unknown color string. All three calls parse the
        // same string, so the first failure sends all three views to black.
        try {
            periodView.setTextColor(Color.parseColor(vipItemsBean.getColorType()));
            periodUnitView.setTextColor(Color.parseColor(vipItemsBean.getColorType()));
            courseNameView.setTextColor(Color.parseColor(vipItemsBean.getColorType()));
        } catch (Exception e) {
            periodView.setTextColor(context.getResources().getColor(R.color.black));
            periodUnitView.setTextColor(context.getResources().getColor(R.color.black));
            courseNameView.setTextColor(context.getResources().getColor(R.color.black));
        }
        VipCourseTypeBean vipCourseTypeBean = vipItemsBean.getVipCourseTypeData();
        VipCourseFrequencyBean vipCourseFrequencyBean = vipItemsBean.getVipCourseFrequencyBean();
        // The arrow visibility from the constructor flag is applied first, and the fragment check
        // below can still hide the arrow.
        if (arrowHidden) {
            courseArrow.setVisibility(View.GONE);
        } else {
            courseArrow.setVisibility(View.VISIBLE);
        }
        if (null != vipCourseTypeBean) {
            courseNameView.setText(vipCourseTypeBean.getDesc());
            // For the MULTI_FRN course type the frequency arrow is hidden and the multi-FRN area
            // is set not clickable. Other types show the arrow and allow clicks. A null type bean
            // leaves the name and these states as they were.
            if (StringUtils.equals(vipCourseTypeBean.getCode(), "MULTI_FRN")) {
                courseNumberArrow.setVisibility(View.INVISIBLE);
                multiFrnLayout.setClickable(false);
            } else {
                courseNumberArrow.setVisibility(View.VISIBLE);
                multiFrnLayout.setClickable(true);
            }

        }

        // With a single argument, isNoneEmpty means not null and not empty, so a missing
        // description hides the line.
        if (!StringUtils.isNoneEmpty(vipItemsBean.getDescription())) {
            descriptionLastView.setVisibility(View.GONE);
        } else {
            descriptionLastView.setVisibility(View.VISIBLE);
            descriptionLastView.setText(vipItemsBean.getDescription());
        }

        // The frequency text is set only when the bean has frequency data.
        if (null != vipCourseFrequencyBean) {
            courseNumberView.setText(vipCourseFrequencyBean.getCourseFrequencyDesc());
        }
        // VipMemberFirstAwardFragment 中不响应点击事件
        if (fragment instanceof VipMemberFirstAwardFragment) {
            // The listeners are reassigned on each bind. Here they are empty, so taps have no
            // effect.
            multiFrnLayout.setOnClickListener(view -> {

            });
            courseGroupLayout.setOnClickListener(view -> {

            });
            courseArrow.setVisibility(View.INVISIBLE);
            courseNumberArrow.setVisibility(View.INVISIBLE);
        } else {
            // Each tap checks for a null listener, so callers may pass null for either listener.
            multiFrnLayout.setOnClickListener(view -> {
                if (null != multiFrnListener) {
                    multiFrnListener.onMultiFrnClick();
                }
            });
            courseGroupLayout.setOnClickListener(view -> {
                if (null != courseGroupListener) {
                    courseGroupListener.onCourseGroupClick();
                }
            });
        }

    }

    /**
     * Called when the multi-FRN area is tapped outside VipMemberFirstAwardFragment.
     */
    public interface OnMultiFrnClickListener {
        void onMultiFrnClick();
    }

    /**
     * Called when the course-group area is tapped outside VipMemberFirstAwardFragment.
     */
    public interface OnCourseGroupClickListener {
        void onCourseGroupClick();
    }
}
