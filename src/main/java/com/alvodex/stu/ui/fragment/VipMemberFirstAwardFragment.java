/*
 * Lists the benefits of a VIP purchase and opens a web page describing whichever benefit is
 * tapped. initView creates a VipItemsBuilder with this fragment as its VipView and sets up the
 * list. setBuyData then stores the purchase data and asks the builder for items, which come back
 * through showVipItems. showVipItems fills the item_3 entry with the matching course type and
 * frequency, drops item_4 for the MULTI_FRN group, and replaces the adapter contents. Both
 * showVipItems and the click handler read the first member period of buyData, so buyData must be
 * set before either runs.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipCourseFrequencyBean;
import com.alvodex.stu.model.VipCourseTypeBean;
import com.alvodex.stu.model.VipItemsBean;
import com.alvodex.stu.model.VipMemberPeriodBean;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import app.adapter.VipItemsAdapter;
import app.util.StudentInfoHelper;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.ui.contract.VipView;
import app.presenter2.VipItemsBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VipMemberFirstAwardFragment extends BaseFragment implements VipView {
    @BindView(R.id.recycler_view)
    public EasyRecyclerView recyclerView;
    /**
     * Created in initView, so setBuyData only works after initView.
     */
    public VipItemsBuilder presenter;

    public VipItemsAdapter adapter;

    public String courseLevel; //用户等级
    /**
     * Assigned by setBuyData before the items are built, so showVipItems can read it.
     */
    public VipBuyData buyData;

    /**
     * The same list the builder handed to showVipItems, so removals made there change that list.
     */
    public List<VipItemsBean> items;

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public int setView() {
        return R.layout.vip_member_first_fragment;
    }

    @Override
    public void initView() {
        presenter = new VipItemsBuilder(this);

        // Runs before the adapter is built because the adapter takes the special-level flag
        // derived from courseLevel.
        loadCourseLevel();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setProgressView(R.layout.view_progress);
        DividerDecoration decoration = new DividerDecoration(Color.GRAY, DensityU.dip2px(activity, 0.5f), 0, 0);
        recyclerView.addItemDecoration(decoration);
        // The special-level flag is fixed when the adapter is built. A later change of level needs
        // a new adapter.
        adapter = new VipItemsAdapter(activity, this, isSpecialCourseLevel());
        recyclerView.setAdapter(adapter);

    }

    /**
     * 判断是否是特殊课程等级
     */
    private boolean isSpecialCourseLevel() {
        // A null level, which occurs when there is no current student, matches neither value and
        // yields false.
        return StringUtils.equals(courseLevel, "7") || StringUtils.equals(courseLevel, "8");
    }


    @Override
    public void setListener() {
        adapter.setOnItemClickListener(position -> {
            // Ignores clicks that arrive with no valid row, such as -1 or an index past the
            // current item count.
            if (position == -1 || position > adapter.getCount() - 1) return;

            VipItemsBean bean = adapter.getItem(position);

            Bundle bundle = new Bundle();
            // Rows without a code type open nothing.
            if(bean==null || StringUtils.isEmpty(bean.getCodeType())) return;
            // Every matched case sets a title and an html_type. All of them except item_4 also set
            // not_show_html5_button.
            switch (bean.getCodeType()) {
                case "item_0": //系统学习
                    bundle.putString("html_vip_title", "系统学习＋辅导");
                    bundle.putInt("html_type", 20);
                    bundle.putBoolean("not_show_html5_button", true);
                    break;
                case "item_1": //外教学习指导
                    bundle.putString("html_vip_title", "外教学习指导");
                    bundle.putInt("html_type", 1);
                    bundle.putBoolean("not_show_html5_button", true);
                    break;
                case "item_2": //外教一对多
                    bundle.putString("html_vip_title", "外教一对多");
                    bundle.putInt("html_type", 3);
                    bundle.putBoolean("not_show_html5_button", true);
                    break;
                case "item_3":  //外教1对1
                    //根据课程类型判断是外教1对1 还是 外教4人小班
                    VipMemberPeriodBean periodBean =  buyData.getData().getOpt().getMemberPeriod().get(0);
                    if(StringUtils.equals(periodBean.getCourse_type(), "MULTI_FRN")){
                        bundle.putString("html_vip_title", "外教4人小班");
                        bundle.putInt("html_type", 5);
                        bundle.putString("comboType","SMALLCLASS");
                        bundle.putBoolean("not_show_html5_button", true);
                    } else {
                        bundle.putString("html_vip_title", "外教1对1");
                        bundle.putInt("html_type", 5);
                        bundle.putBoolean("not_show_html5_button", true);
                    }
                    break;
                case "item_4":  //外教课后评价
                    bundle.putString("html_vip_title", "外教课后评价");
                    bundle.putInt("html_type", 18);
                    break;
                case "item_5":  //学习全托管
                    bundle.putString("html_vip_title", "学习全托管");
                    bundle.putInt("html_type", 21);
                    bundle.putBoolean("not_show_html5_button", true);
                    break;
                case "item_6":  //口语模拟考试
                    bundle.putString("html_vip_title", "口语模拟考试");
                    bundle.putInt("html_type", 4);
                    bundle.putBoolean("not_show_html5_button", true);
                    break;
                default:break;
            }
            startActivity(HtmlActivity.class, bundle);
        });
    }

    @Override
    public void showVipItems(List<VipItemsBean> beans) {
        items = beans;
        // An explicit iterator lets items be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<VipItemsBean> iterator = items.iterator();
        while (iterator.hasNext()) {
            VipItemsBean b = iterator.next();
            //给外教一对一课程信息赋值
            if(StringUtils.equals(b.getCodeType(), "item_3")){
                // Any course type whose code equals the first period's course type is attached to
                // the item. Among that type's frequencies, any whose id equals the period's
                // frequency id is attached too. Neither loop stops at a match, so the last match
                // wins. For example, a period with course type X and frequency id 2, against
                // course type X with frequencies 1, 2 and 3, attaches X and frequency 2.
                VipMemberPeriodBean bean = buyData.getData().getOpt().getMemberPeriod().get(0);
                ArrayList<VipCourseTypeBean> courseTypes = buyData.getData().getOpt().getCourseType();
                for(int i=0; i<courseTypes.size(); i++){
                    if(StringUtils.equals(courseTypes.get(i).getCode(), bean.getCourse_type())){
                        VipCourseTypeBean m = courseTypes.get(i);
                        b.setVipCourseTypeData(m);
                        List<VipCourseFrequencyBean> fs = m.getCourseFrequency();
                        for(int j=0; j<fs.size(); j++){
                            if(fs.get(j).getId() == bean.getFrequencyId()){
                                b.setVipCourseFrequencyBean(fs.get(j));
                            }
                        }
                    }
                }
            }
            //group为MULTI_FRN时移除item_4
            if(StringUtils.equals(b.getCodeType(), "item_4") && StringUtils.equals(buyData.getData().getOpt().getMemberPeriod().get(0).getGroup(),"MULTI_FRN")){
                if(b!=null) iterator.remove();
            }
        }
        // Clearing first replaces any earlier list, so repeated setBuyData calls do not stack
        // items.
        adapter.clear();
        adapter.addAll(this.items);
    }

    private void loadCourseLevel() {
        // Leaves courseLevel unchanged when there is no current student.
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        if (userProfile != null) {
            courseLevel = userProfile.getCourseLevel();
        }
    }

    /**
     * buyData is stored before the builder runs because showVipItems reads it when the items
     * arrive.
     */
    public void setBuyData(VipBuyData buyDatas) {
        buyData = buyDatas;
        presenter.buildVipItems(buyDatas);
    }
}
