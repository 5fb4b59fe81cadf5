/*
 * Holds one category: a code, a name, three text fields and a list of VipMemberCombos. All are
 * public fields with pass-through accessors and stay null until set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Shares the field names of the top level of VipMemberAwardCategorys, minus costUnit, defaultCost
 * and id. The two classes are unrelated types, so neither can be passed where the other is
 * expected.
 */
public class VipMemberCategorys implements Serializable{

        public String code;
        public String name;
        public String description;
        public String periodDescription;
        public String topDesc;
        /**
         * The getter returns this list itself, not a copy, and the setter stores the caller's
         * reference.
         */
        public List<VipMemberCombos> memberCombos;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public List<VipMemberCombos> getMemberCombos() {
            return memberCombos;
        }

        public String getName() {
            return name;
        }

        public String getPeriodDescription() {
            return periodDescription;
        }

        public String getTopDesc() {
            return topDesc;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMemberCombos(List<VipMemberCombos> memberCombos) {
            this.memberCombos = memberCombos;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPeriodDescription(String periodDescription) {
            this.periodDescription = periodDescription;
        }

        public void setTopDesc(String topDesc) {
            this.topDesc = topDesc;
        }
}
