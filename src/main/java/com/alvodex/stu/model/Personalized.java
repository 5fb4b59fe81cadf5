/*
 * Holds a list of ClassTypes entries and a gift-usable flag string. The list field is reached
 * through getArrayList and setArrayList, not through accessors named after classTypes. ClassTypes
 * is an inner class that carries one entry's descriptions, type codes, unit, view type and integer
 * price. Several of its getters turn null into an empty string, so callers can compare or display
 * those values without null checks.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Personalized implements Serializable{

    /**
     * Reflective mappers see the field name classTypes, while bean accessors expose it under the
     * name arrayList.
     */
    public ArrayList<ClassTypes> classTypes;
    public String giftUsableFlag;

    public ArrayList<ClassTypes> getArrayList() {
        return classTypes;
    }

    public String getGiftUsableFlag() {
        return giftUsableFlag;
    }

    public void setArrayList(ArrayList<ClassTypes> arrayList) {
        this.classTypes = arrayList;
    }

    public void setGiftUsableFlag(String giftUsableFlag) {
        this.giftUsableFlag = giftUsableFlag;
    }

    /**
     * Includes classTypes but not giftUsableFlag. The list prints through ArrayList.toString,
     * which uses each entry's default Object.toString, since ClassTypes does not override it.
     */
    @Override
    public String toString() {
        return "Personalized{" +
                ", classTypes=" + classTypes +
                '}';
    }

    /**
     * Non-static, so each instance holds a reference to an enclosing Personalized and must be
     * created through one; serializing an entry also serializes that enclosing object.
     */
    public class ClassTypes implements Serializable{
        public String classDescription;
        public String classType;
        public String giftDescription;
        /**
         * An int, so 0 when never set.
         */
        public int price;
        public String tutorType;
        public String typeCode;
        public String unit;
        public String unused;
        public String viewType;

        public String getClassDescription() {
            return classDescription;
        }

        /**
         * classType, tutorType, typeCode, unit and unused come back as "" when null, while
         * classDescription, giftDescription and viewType are returned as is and can be null.
         */
        public String getClassType() {
            return classType == null ? "" : classType;
        }

        public String getGiftDescription() {
            return giftDescription;
        }

        public int getPrice() {
            return price;
        }

        public String getTutorType() {
            return tutorType == null ? "" : tutorType;
        }

        public String getTypeCode() {
            return typeCode == null ? "" : typeCode;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public String getUnused() {
            return unused == null ? "" : unused;
        }

        public String getViewType() {
            return viewType;
        }

        public void setClassDescription(String classDescription) {
            this.classDescription = classDescription;
        }

        public void setClassType(String classType) {
            this.classType = classType;
        }

        public void setGiftDescription(String giftDescription) {
            this.giftDescription = giftDescription;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setTutorType(String tutorType) {
            this.tutorType = tutorType;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnused(String unused) {
            this.unused = unused;
        }

        public void setViewType(String viewType) {
            this.viewType = viewType;
        }
    }
}
