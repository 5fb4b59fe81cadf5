/*
 * Carries one ClassInfo reference as a serializable event. toString labels it SyncClassInfoEvent
 * and appends the ClassInfo's own toString.
 */
package app.event;

import com.alvodex.stu.model.ClassInfo;

import java.io.Serializable;

public class ClassInfoSyncEvent implements Serializable{
    public ClassInfo classInfo ;

    public ClassInfoSyncEvent(final ClassInfo bean) {
        classInfo = bean ;
    }

    @Override
    public String toString() {
        return "SyncClassInfoEvent{" +
                "classInfo=" + classInfo +
                '}';
    }
}
