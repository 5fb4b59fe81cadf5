package app.presenter;

/**
 * This is not an EventTracker. It has a single callback.
 */
public interface VipMemberThirdPresenter {
    public void showVipMember(long id,String issuer);
}
