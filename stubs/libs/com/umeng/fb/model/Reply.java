// Stand-in for Umeng feedback Reply: one message of a feedback conversation.
package com.umeng.fb.model;

public class Reply {
    public String content;
    public String type;
    public String status;
    public long created_at;
}
