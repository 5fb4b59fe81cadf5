package com.alvodex.stu.model;

import java.io.Serializable;

public class AdvertisementInfo implements Serializable {
    private String activity_name;
    private String share_desc;
    private String share_imageName;
    private String activity_url;
    private boolean allowShare;
    private String activity_id;
    private boolean _show_once;
    private boolean activity_enable;

    public String getActivity_name() {
        return activity_name;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_imageName() {
        return share_imageName;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public boolean isAllowShare() {
        return allowShare;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public boolean is_show_once() {
        return _show_once;
    }

    public boolean isActivity_enable() {
        return activity_enable;
    }
}
