/*
 * Groups priced product entries into four lists held in the fields M, LM, ALM and VIPM. Each entry
 * is a MemberBean with a product code, duration text, price and unit, a usable-balance cap and a
 * choose flag. The lists are public and null until set. The getters return the stored list itself,
 * so changes made through a returned list show in this object.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SeniorMember implements Serializable{

    public ArrayList<MemberBean> M;
    public ArrayList<MemberBean> LM;
    public ArrayList<MemberBean> ALM;
    public ArrayList<MemberBean> VIPM;

    public ArrayList<MemberBean> getALM() {
        return ALM;
    }

    public ArrayList<MemberBean> getLM() {
        return LM;
    }

    public ArrayList<MemberBean> getM() {
        return M;
    }

    public ArrayList<MemberBean> getVIPM() {
        return VIPM;
    }

    public void setALM(ArrayList<MemberBean> ALM) {
        this.ALM = ALM;
    }

    public void setLM(ArrayList<MemberBean> LM) {
        this.LM = LM;
    }

    public void setM(ArrayList<MemberBean> M) {
        this.M = M;
    }

    public void setVIPM(ArrayList<MemberBean> VIPM) {
        this.VIPM = VIPM;
    }

    @Override
    public String toString() {
        // Each list prints through ArrayList's toString, which calls MemberBean.toString for every
        // entry.
        return "SeniorMember{" +
                "M=" + M +
                ", LM=" + LM +
                ", ALM=" + ALM +
                ", VIPM=" + VIPM +
                '}';
    }

    /**
     * A non-static inner class, so each MemberBean holds a reference to an enclosing SeniorMember.
     * Code outside this class needs an outer instance to create one, and Java serialization writes
     * that outer object along with it.
     */
    public class MemberBean implements Serializable {

        public String productCode;
        public String durationDesc;
        /**
         * Price is kept as a double, with its unit held as text in priceUnit.
         */
        public double priceAmount;
        public String priceUnit;
        public int maxUsableBalance;
        /**
         * Primitive flag that starts false; toString leaves it out.
         */
        public boolean choose;

        public String getDurationDesc() {
            return durationDesc;
        }

        public int getMaxUsableBalance() {
            return maxUsableBalance;
        }

        public double getPriceAmount() {
            return priceAmount;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public String getProductCode() {
            return productCode;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public void setDurationDesc(String durationDesc) {
            this.durationDesc = durationDesc;
        }

        public void setMaxUsableBalance(int maxUsableBalance) {
            this.maxUsableBalance = maxUsableBalance;
        }

        public void setPriceAmount(double priceAmount) {
            this.priceAmount = priceAmount;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        @Override
        public String toString() {
            return "MemberBean{" +
                    "productCode='" + productCode + '\'' +
                    ", durationDesc='" + durationDesc + '\'' +
                    ", priceAmount=" + priceAmount +
                    ", priceUnit='" + priceUnit + '\'' +
                    ", maxUsableBalance=" + maxUsableBalance +

                    '}';
        }
    }
}
