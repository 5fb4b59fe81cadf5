/*
 * Wraps one MemberInfo reference, which is null until setInfo assigns it.
 */
package app.event;

import com.alvodex.stu.model.MemberInfo;

public class MemberInfoHolder {
    public MemberInfo info;

    public MemberInfo getInfo() {
        return info;
    }

    public void setInfo(final MemberInfo info) {
        this.info = info;
    }
}
