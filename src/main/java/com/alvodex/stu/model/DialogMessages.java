/*
 * Holds a dialog's title, message and button labels, with singleButton decided by which
 * constructor builds it.
 */
package com.alvodex.stu.model;

public class DialogMessages {
    public String title; //标题
    public String message; //内容
    public String okButton; //确定按钮
    public String cancelButton; //取消按钮
    public boolean singleButton;//只有确认按钮（若为true则取消按钮不显示）

    /**
     * Leaves all text null and singleButton false.
     */
    public DialogMessages(){

    }

    /**
     * With three arguments there is no cancel label, so singleButton becomes true; the
     * four-argument form sets it to false.
     */
    public DialogMessages(String title,String message,String okButton){
        this.title=title;
        this.message=message;
        this.okButton=okButton;
        this.singleButton = true;
    }

    public DialogMessages(String title,String message,String okButton,String cancelButton){
        this.title=title;
        this.message=message;
        this.okButton=okButton;
        this.cancelButton=cancelButton;
        this.singleButton = false;
    }
}
