/*
 * One void method taking a long id and an issuer string.
 */
package app.presenter;

public interface VipMemberThirdPresenter {
    public void redeem(long id,String issuer);
}
