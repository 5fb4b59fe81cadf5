/*
 * Records, per group id, whether that group has a new paper. Both values are serializable and
 * start as null and false.
 */
package app.event;

import java.io.Serializable;

/**
 * 每个分组的试卷状态.
 */
public class GroupPaperState implements Serializable {
    public String groupid;
    public boolean isPaperHasNew ;

    public String getGroupid() {
        return groupid;
    }

    public boolean isPaperHasNew() {
        return isPaperHasNew;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setPaperHasNew(boolean paperHasNew) {
        isPaperHasNew = paperHasNew;
    }
}
