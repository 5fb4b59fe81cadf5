package com.alvodex.stu.model;

import java.util.List;

public class VipMemberPeriodBeans {
    private Data data;
    private int returnCode;

    public Data getData() {
        return data;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public static class Data {
        private List<VipMemberPeriodBean> memberPeriod;

        public List<VipMemberPeriodBean> getMemberPeriod() {
            return memberPeriod;
        }
    }
}
