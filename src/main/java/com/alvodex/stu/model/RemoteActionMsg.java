/*
 * Models a remote control message: a type, an optional subtype, a command, a target control id, an
 * index and a free-form parameter, plus extras such as an answer, keyword list, page index and
 * achievements. Whichever constructor runs, userId is filled from the current student id and
 * workOrderId from preferences, because field initializers run before any constructor body. The
 * shorter constructors all delegate to the six-argument one. Equality compares six string fields
 * plus a parsed view of actionInfo, and hashCode uses the same six strings, so equal messages
 * always hash alike.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;

import app.util.Logger;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class RemoteActionMsg implements Serializable {
    public String actionParam;
    public String subType;
    public String controlId;
    public int index;
    public Object parameter;
    public String attachmentType;
    public String type;
    public String command;
    public Object actionInfo;
    public boolean isLeaveEarly;
    public int pageIndex;
    public List<String> keywordList;
    public String candidateIndex;
    /**
     * Runs for every constructor, so userId is the student id at creation time as text, for
     * example student 42 gives "42"; setUserId can overwrite it later.
     */
    public String userId = String.valueOf(StudentApplication.getStudentId());
    /**
     * Read from preferences under the student id followed by work_order_id, for example
     * 42work_order_id; the value present at construction is captured once and not refreshed.
     */
    public long workOrderId = PreferenceU.getInstance(CommApplication.getAppContext()).getLong(StudentApplication.getStudentId() + "work_order_id");
    public String answer;
    public String keyLock;


    public List<Achievements> getAchievementList() {
        return achievementList;
    }

    public void setAchievementList(List<Achievements> achievementList) {
        this.achievementList = achievementList;
    }

    /**
     * Takes no part in equals or hashCode, though toString prints it.
     */
    public List<Achievements> achievementList;


    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getCandidateIndex() {
        return candidateIndex;
    }

    public void setCandidateIndex(String selectedAnswer) {
        this.candidateIndex = selectedAnswer;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordLists) {
        this.keywordList = keywordLists;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isLeaveEarly() {
        return isLeaveEarly;
    }

    public void setLeaveEarly(boolean leaveEarly) {
        isLeaveEarly = leaveEarly;
    }

    public Object getActionInfo() {
        return actionInfo;
    }

    public void setActionInfo(Object actionInfo) {
        this.actionInfo = actionInfo;
    }

    public RemoteActionMsg(String type, String command, Object parameter) {
        // Leaves subType and controlId null and index 0.
        this(type, null, command, null, 0, parameter);
    }

    public RemoteActionMsg(String type, String command, String controlId, int index) {
        // Passes int 0 as the parameter, which autoboxes to Integer 0, so parameter is not null
        // after this constructor.
        this(type, null, command, controlId, index, 0);
    }

    public RemoteActionMsg(String type, String command, String controlId, int index, Object parameter) {
        this(type, null, command, controlId, index, parameter);
    }

    /**
     * Every other constructor ends here; fields it does not set keep their initializer or default
     * values.
     */
    public RemoteActionMsg(String type, String subType, String command, String controlId, int index, Object parameter) {
        this.subType = subType;
        this.controlId = controlId;
        this.index = index;
        this.parameter = parameter;
        this.type = type;
        this.command = command;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getControlId() {
        return controlId;
    }

    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Object getParameter() {
        return parameter;
    }

    public void setParameter(Object parameter) {
        this.parameter = parameter;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String resType) {
        this.attachmentType = resType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getActionParam() {
        return actionParam;
    }

    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    public String getKeyLock() {
        return keyLock;
    }

    public void setKeyLock(String keyLock) {
        this.keyLock = keyLock;
    }

    public RemoteActionMsg() {

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals a RemoteActionMsg.
        if (obj == null || RemoteActionMsg.class != obj.getClass()){
            return false;
        }
        RemoteActionMsg other = (RemoteActionMsg) obj;
        // Each field check is logged on its own line, so a mismatch can be traced field by field
        // in the log.
        boolean isSameSubType = Objects.equals(this.subType, other.subType);
        Logger.logInfo("消息  subType" + isSameSubType);
        boolean isSameControlId = Objects.equals(this.controlId, other.controlId);
        Logger.logInfo("消息  controlId" + isSameControlId);
        boolean isSameType = Objects.equals(this.type, other.type);
        Logger.logInfo("消息  type" + isSameType);
        boolean isSameActionParam = Objects.equals(this.actionParam, other.actionParam);
        Logger.logInfo("消息  actionParam" + isSameActionParam);
        boolean isSameKeyLock = Objects.equals(this.keyLock, other.keyLock);
        Logger.logInfo("消息  keyLock" + isSameKeyLock);
        boolean isSameCommand = Objects.equals(this.command, other.command);
        Logger.logInfo("消息  command" + isSameCommand);
        // Starts true, so actionInfo only counts when both sides have one; if either is null the
        // messages can still be equal, for example two messages with the same type and command
        // where only one carries actionInfo.
        boolean isSameActionInfo = true;
        if (this.actionInfo != null && other.actionInfo != null) {
            // Each actionInfo is turned into a string and run through GsonU.convert into
            // LearnOmnipotentIm, and only action, text, audio and the interpreter check below are
            // compared.
            LearnOmnipotentIm thisIm = GsonU.convert(actionInfo.toString(), LearnOmnipotentIm.class);
            LearnOmnipotentIm otherIm = GsonU.convert(other.actionInfo.toString(), LearnOmnipotentIm.class);
            boolean isOrder = true;
            // Interpreter name, title and avatar are compared only when both sides have an
            // interpreter; otherwise isOrder stays true.
            if (thisIm.getInterpreter() != null && otherIm.getInterpreter() != null) {
                LearnOmnipotentImInterpreter thisOrder = GsonU.convert(thisIm.getInterpreter().toString(), LearnOmnipotentImInterpreter.class);
                LearnOmnipotentImInterpreter otherOrder = GsonU.convert(otherIm.getInterpreter().toString(), LearnOmnipotentImInterpreter.class);
                isOrder = Objects.equals(thisOrder.getName(), otherOrder.getName()) && Objects.equals(thisOrder.getTitle(), otherOrder.getTitle()) && Objects.equals(thisOrder.getAvatar(), otherOrder.getAvatar());
                Logger.logInfo("消息  isOrder 有值" + isOrder);
            }
            Logger.logInfo("消息  isOrder" + isOrder);
            isSameActionInfo = Objects.equals(thisIm.getAction(), otherIm.getAction()) && Objects.equals(thisIm.getText(), otherIm.getText())
                    && Objects.equals(thisIm.getAudio(), otherIm.getAudio()) && isOrder;
            Logger.logInfo("消息  isIm 值" + isSameActionInfo);
        }
        Logger.logInfo("消息  actionInfo" + isSameActionInfo);
        // index, parameter, attachmentType, isLeaveEarly, pageIndex, keywordList, candidateIndex,
        // userId, workOrderId, answer and achievementList play no part in this result.
        return isSameSubType  && isSameType && isSameControlId && isSameActionParam && isSameKeyLock && isSameCommand && isSameActionInfo;
    }

    @Override
    public int hashCode() {
        // Leaves out actionInfo, which equals may still use, but equal messages always share these
        // six fields, so their hashes match.
        return Objects.hash(subType, controlId, type, actionParam, keyLock, command);
    }

    @Override
    public String toString() {
        // Prints every field except actionInfo.
        return "RemoteActionMsg{" +
                "actionParam='" + actionParam + '\'' +
                ", subType='" + subType + '\'' +
                ", controlId='" + controlId + '\'' +
                ", index=" + index +
                ", parameter=" + parameter +
                ", attachmentType='" + attachmentType + '\'' +
                ", type='" + type + '\'' +
                ", command='" + command + '\'' +
                ", isLeaveEarly=" + isLeaveEarly +
                ", pageIndex=" + pageIndex +
                ", keywordList=" + keywordList +
                ", candidateIndex='" + candidateIndex + '\'' +
                ", workOrderId=" + workOrderId +
                ", userId='" + userId + '\'' +
                ", answer='" + answer + '\'' +
                ", keyLock='" + keyLock + '\'' +
                ", achievementList=" + achievementList +
                '}';
    }
}
