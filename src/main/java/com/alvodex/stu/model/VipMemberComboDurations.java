/*
 * Holds one duration entry: weeks, a description, a weekly count, an id, a category code String
 * and an isChecked flag, each with a pass-through accessor.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class VipMemberComboDurations implements Serializable{

        /**
         * durationDescription is not computed from durationWeeks, so the text and the number can
         * disagree. The int fields read 0 when unset.
         */
        public int durationWeeks;
        public String durationDescription;
        public int perWeekCourseCount;
        public int id;
        /**
         * productComboCategoryCode is a plain String; nothing here checks it against any category.
         */
        public String productComboCategoryCode;


        /**
         * Mutable selection flag defaulting to false. setChecked writes the field and isChecked
         * reads it, so bean-property readers see a property named checked.
         */
        public boolean isChecked;

        public int getDurationWeeks() {
            return durationWeeks;
        }

        public String getDurationDescription() {
            return durationDescription;
        }

        public int getPerWeekCourseCount() {
            return perWeekCourseCount;
        }

        public int getId() {
            return id;
        }

        public String getProductComboCategoryCode() {
            return productComboCategoryCode;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setDurationWeeks(int durationWeeks) {
            this.durationWeeks = durationWeeks;
        }

        public void setDurationDescription(String durationDescription) {
            this.durationDescription = durationDescription;
        }

        public void setPerWeekCourseCount(int perWeekCourseCount) {
            this.perWeekCourseCount = perWeekCourseCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProductComboCategoryCode(String productComboCategoryCode) {
            this.productComboCategoryCode = productComboCategoryCode;
        }
}
