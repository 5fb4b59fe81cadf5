/*
 * The outermost holder, pairing a VipItemsGroupBean of grouped items with a VipOptBean. Each is
 * reached through plain accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 课节，vip，年级最Bottom的实体Bean
 */

public class VipDataBean implements Serializable {

    public VipItemsGroupBean items;
    public VipOptBean opt;

    public VipItemsGroupBean getItems() {
        return items;
    }

    public void setItems(VipItemsGroupBean items) {
        this.items = items;
    }

    public VipOptBean getOpt() {
        return opt;
    }

    public void setOpt(VipOptBean opt) {
        this.opt = opt;
    }
}
