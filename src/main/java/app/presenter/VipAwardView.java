package app.presenter;

import com.alvodex.stu.model.VipMemberAwardCategorys;

public interface VipAwardView {
    public void showAwardStatus(String status,String desc);
    /**
     * tip1, tip2, contend and vipCombo are all strings, so only their order keeps them apart.
     */
    public void showAwardDetail(int remind,String tip1,String tip2,String contend,String vipCombo);
    public void showAwardTime(long time,String startTime);
    public void showAwardCategories(VipMemberAwardCategorys categorys);
    /**
     * The type of entity is nested three levels inside VipMemberAwardCategorys.
     */
    public void showAwardCombo(VipMemberAwardCategorys categorys, String licenseType, VipMemberAwardCategorys.MemberCombosEntity.ProductCombosEntity.ComboDurationsEntity entity);

}
