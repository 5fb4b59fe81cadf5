/*
 * Five void methods with no parent. submitOrder takes an int and then four strings, and
 * pickMemberBean uses the nested ComboDurationsEntity type of VipMemberAwardCategorys.
 */
package app.presenter;

import com.alvodex.stu.model.VipMemberAwardCategorys;

public interface VipAwardView {
    public void queryMembership(String status,String desc);
    /**
     * The four trailing strings share one type, so their order is the only thing that
     * distinguishes them.
     */
    public void submitOrder(int remind,String tip1,String tip2,String contend,String vipCombo);
    public void verifyOrder(long time,String startTime);
    public void showAwardCategories(VipMemberAwardCategorys categorys);
    /**
     * Takes both the outer categories object and one nested duration entity; an entity from a
     * different categories object still compiles.
     */
    public void pickMemberBean(VipMemberAwardCategorys categorys, String licenseType, VipMemberAwardCategorys.MemberCombosEntity.ProductCombosEntity.ComboDurationsEntity entity);

}
