/*
 * Flattens the grouped VIP items of a VipBuyData reply into one list for VipView. Groups 0 to 3
 * are taken in order, and each non-empty group is preceded by its own header item of type 1. The
 * list is then filtered by type and period before showVipItems receives it.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipItemsBean;
import com.alvodex.stu.model.VipItemsGroupBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.contract.VipView;

public class VipItemsBuilder {
    public VipView view;

    public VipItemsBuilder(VipView view) {
        this.view = view;
    }

    public void buildVipItems(VipBuyData vipBuyData) {
        // vipBuyData and its getData() must both be non-null or this line throws; a null items
        // group only leads to an empty list.
        VipItemsGroupBean vipItemsGroupBean = vipBuyData.getData().getItems();

        VipItemsBean vipItemsBean1 = new VipItemsBean();
        vipItemsBean1.setType(1);
        vipItemsBean1.setTypeTitle("外教辅导学习");

        VipItemsBean vipItemsBean2 = new VipItemsBean();
        vipItemsBean2.setType(1);
        vipItemsBean2.setTypeTitle("外教翻转课堂");

        VipItemsBean vipItemsBean3 = new VipItemsBean();
        vipItemsBean3.setType(1);
        vipItemsBean3.setTypeTitle("学习全托管");

        VipItemsBean vipItemsBean4 = new VipItemsBean();
        vipItemsBean4.setType(1);
        vipItemsBean4.setTypeTitle("口语模拟考试");


        List<VipItemsBean> vipItemsList = new ArrayList<>();

        // An empty or null group adds neither its header nor items, so no header appears without
        // items after it.
        if (vipItemsGroupBean != null) {
            if (ListU.notEmpty(vipItemsGroupBean.getGroup0())) {
                vipItemsList.add(vipItemsBean1);
                vipItemsList.addAll(vipItemsGroupBean.getGroup0());
            }
            if (ListU.notEmpty(vipItemsGroupBean.getGroup1())) {
                vipItemsList.add(vipItemsBean2);
                vipItemsList.addAll(vipItemsGroupBean.getGroup1());
            }
            if (ListU.notEmpty(vipItemsGroupBean.getGroup2())) {
                vipItemsList.add(vipItemsBean3);
                vipItemsList.addAll(vipItemsGroupBean.getGroup2());
            }
            if (ListU.notEmpty(vipItemsGroupBean.getGroup3())) {
                vipItemsList.add(vipItemsBean4);
                vipItemsList.addAll(vipItemsGroupBean.getGroup3());
            }
        }

        //去除设置有不展示天数的项
        List<VipItemsBean> vipItemsShowList = new ArrayList<>();
        // Types 2 and 3 are always kept. Any other type, headers included, is kept only when its
        // period is not "0", and a null period also keeps it. For example, a type-1 item with
        // period "0" is dropped, while one with period "30" stays.
        for (VipItemsBean vipItemsBean : vipItemsList) {
            if (StringUtils.equals(vipItemsBean.getCodeType(), "item_3")) {
                // codeType "item_3" forces type 2 before the check, so such items are always kept.
                // The change is made on the bean from the reply itself.
                vipItemsBean.setType(2);
            }
            if (vipItemsBean.getType() == 3 || vipItemsBean.getType() == 2) {
                vipItemsShowList.add(vipItemsBean);
                continue;
            }
            if (!StringUtils.equals(vipItemsBean.getPeriod(), "0")) {
                vipItemsShowList.add(vipItemsBean);
            }
        }
        view.showVipItems(vipItemsShowList);
    }
}
