/*
 * Wraps one OralAllTestRecordBean in a serializable holder. The bean is passed in at construction
 * and can be replaced through the setter.
 */
package app.event;

import com.alvodex.stu.model.OralAllTestRecordBean;

import java.io.Serializable;

/**
 * 传递口语测评信息
 */
public class OralTestHolder implements Serializable {
    public OralAllTestRecordBean oralAllTestRecordBean;

    /**
     * The reference is stored as given, so later changes to the bean show through this holder.
     */
    public OralTestHolder(final OralAllTestRecordBean oralAllTestRecordBean) {
        this.oralAllTestRecordBean = oralAllTestRecordBean;
    }

    public OralAllTestRecordBean getOralAllTestRecordBean() {
        return oralAllTestRecordBean;
    }

    public void setOralAllTestRecordBean(final OralAllTestRecordBean oralAllTestRecordBean) {
        this.oralAllTestRecordBean = oralAllTestRecordBean;
    }
}
