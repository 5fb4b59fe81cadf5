/*
 * Finds, in the reply's member period list, the period that matches the combo chosen in the award
 * categories, and shows it with combo data loaded from StaticResources. The matching period's ext
 * values fill the periods of seven combo items before the view shows the data, or a tip if the
 * loaded return code is not 200. If no period matches, only the loading dialog is hidden.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipItemsBean;
import com.alvodex.stu.model.VipMemberAwardCategorys;
import com.alvodex.stu.model.VipMemberPeriodBean;
import com.alvodex.stu.model.VipMemberPeriodBeans;

import app.util.StaticResources;

import java.util.ArrayList;
import java.util.List;

public class MemberPeriodCallback extends GsonCallback<VipMemberPeriodBeans> {
    public final VipMemberPresenter presenter;
    public final VipMemberAwardCategorys categorys;

    public MemberPeriodCallback(VipMemberPresenter presenter, VipMemberAwardCategorys categorys) {
        this.presenter=presenter;
        this.categorys=categorys;
    }

    @Override
    public void success(VipMemberPeriodBeans result) {
        presenter.view.hideLoadingDialog();
        // A null reply, data or period list leaves the view with only its loading dialog hidden.
        if (result != null && result.getData() != null && result.getData().getMemberPeriod() != null) {
            List<VipMemberPeriodBean> mMemberPeriodBeans = result.getData().getMemberPeriod();
            // 每周 2 节课时为 1，否则为 5
            int courseType;
            // Only the first duration of the first product combo of member combo index 1 is
            // checked, so categorys must hold at least two member combos.
            if (categorys.getMemberCombos().get(1).getProductCombos().get(0).getComboDurations().get(0).getPerWeekCourseCount() == 2) {
                courseType = 1;
            } else {
                courseType = 5;
            }
            // Each period's key is its group, course type and frequency id joined the same way.
            // Example: code A, category code B and two courses a week give A_B_1; three a week
            // gives A_B_5.
            String optCombo = categorys.getCode() + "_" + categorys.getMemberCombos().get(1).getProductCombos().get(0).getComboCategoryCode() + "_" + courseType;
            for (VipMemberPeriodBean vipMemberPeriodBean : mMemberPeriodBeans) {
                if (StringUtils.equals(optCombo, vipMemberPeriodBean.getGroup() + "_" + vipMemberPeriodBean.getCourse_type() + "_" + vipMemberPeriodBean.getFrequencyId())) {

                    VipBuyData vipBuyData = StaticResources.loadInternationalCombos();//赋值VipBuyData
                    ArrayList<VipMemberPeriodBean> datas = vipBuyData.getData().getOpt().getMemberPeriod();//赋值VipMemberPeriodBean
                    // The loaded opt period list is emptied so it holds only the matched period.
                    datas.clear();
                    datas.add(vipMemberPeriodBean);
                    // ext needs at least seven entries: 0 and 1 go to group0, 2 to 4 go to group1,
                    // 5 goes to group2, and 6 goes to group3.
                    vipBuyData.getData().getItems().getGroup0().get(0).setPeriod(vipMemberPeriodBean.getExt().get(0));
                    vipBuyData.getData().getItems().getGroup0().get(1).setPeriod(vipMemberPeriodBean.getExt().get(1));
                    vipBuyData.getData().getItems().getGroup1().get(0).setPeriod(vipMemberPeriodBean.getExt().get(2));
                    vipBuyData.getData().getItems().getGroup1().get(1).setPeriod(vipMemberPeriodBean.getExt().get(3));
                    vipBuyData.getData().getItems().getGroup1().get(2).setPeriod(vipMemberPeriodBean.getExt().get(4));
                    vipBuyData.getData().getItems().getGroup2().get(0).setPeriod(vipMemberPeriodBean.getExt().get(5));
                    vipBuyData.getData().getItems().getGroup3().get(0).setPeriod(vipMemberPeriodBean.getExt().get(6));

                    if (vipBuyData.getReturnCode() == 200) {//返回成功的情况
                        presenter.view.hideLoadingDialog();
                        presenter.view.showVipPeriod(vipBuyData,vipMemberPeriodBean);
                        // Both branches break, so only the first matching period is ever used.
                        break;
                    } else {
                        presenter.view.onTip("数据错误");
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void failure(RetrofitError e) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(e);
    }

}
