package com.alvodex.stu.model;

import java.util.List;

public class VipMemberPeriodBeans {
    private InternationalReportData.Data data;
    private String returnCode;

    public InternationalReportData.Data getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class Data {
        private List<VipMemberPeriodBean> memberPeriod;

        public List<VipMemberPeriodBean> getMemberPeriod() {
            return memberPeriod;
        }
    }
}
