/*
 * Serializable pairing of a VipMemberComboDetails and a VipCourseTypeBean, both null until set and
 * each set independently. Serializing either non-null value needs its class to be serializable
 * too, or Java serialization throws NotSerializableException.
 */
package app.event;

import com.alvodex.stu.model.VipCourseTypeBean;
import com.alvodex.stu.model.VipMemberComboDetails;

import java.io.Serializable;

public class VipPurchaseInfo implements Serializable {
    public VipMemberComboDetails vipComboDetails;
    public VipCourseTypeBean vipCourseTypeBean;
    public VipMemberComboDetails getVipComboDetails() {
        return vipComboDetails;
    }

    public VipCourseTypeBean getVipCourseTypeBean() {
        return vipCourseTypeBean;
    }

    public void setVipComboDetails(VipMemberComboDetails vipComboDetails) {
        this.vipComboDetails = vipComboDetails;
    }

    public void setVipCourseTypeBean(VipCourseTypeBean vipCourseTypeBean) {
        this.vipCourseTypeBean = vipCourseTypeBean;
    }
}
