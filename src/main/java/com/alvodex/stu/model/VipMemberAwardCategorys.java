/*
 * Holds a four-level tree of plain data. A top-level category carries a list of
 * MemberCombosEntity, and each of those carries a list of ProductCombosEntity. Each product combo
 * carries lists of ComboDetailsEntity and ComboDurationsEntity, and each detail holds one
 * ProductSkuEntity. Every level is a static nested class whose public fields are mirrored by
 * getters and setters that read or write the field directly, with no validation, copying or
 * derived values. Every level implements Serializable, so serializing the top object walks the
 * whole tree. No call order is required, and fields never set keep Java defaults: null, 0 or
 * false.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field at its default.
 * No serialVersionUID is declared either, so the JVM derives one from the class shape. Adding,
 * removing or changing members changes that value, and bytes serialized from the old shape then
 * fail to load with InvalidClassException.
 */
public class VipMemberAwardCategorys implements Serializable {

    /**
     * code, name, description and the other text fields are free-form Strings with no null or
     * emptiness check, so readers must handle null for any field the data never set.
     */
    public String code;
    public String costUnit;
    /**
     * defaultCost is an int, so an unset value reads as 0 and cannot be told apart from a real
     * cost of 0. costUnit above is a separate String, and nothing ties the two together or checks
     * that a cost comes with a unit.
     */
    public int defaultCost;
    public String description;
    /**
     * id defaults to 0 when never set. MemberCombosEntity.memberCategoryId has the same int type,
     * but no code here makes a combo's memberCategoryId equal this id.
     */
    public int id;
    public String name;
    public String periodDescription;
    public String topDesc;
    /**
     * Null until set. The list object given to the setter is stored as is, so that list must
     * itself be serializable, as ArrayList is, for this object to serialize.
     */
    public List<MemberCombosEntity> memberCombos;

    public String getCode() {
        return code;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public int getDefaultCost() {
        return defaultCost;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's state.
     */
    public List<MemberCombosEntity> getMemberCombos() {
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

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public void setDefaultCost(int defaultCost) {
        this.defaultCost = defaultCost;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to it show up
     * here. Passing null clears the combos.
     */
    public void setMemberCombos(List<MemberCombosEntity> memberCombos) {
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

    /**
     * Static nested class, so it holds no reference to an enclosing VipMemberAwardCategorys and
     * can be created on its own as new VipMemberAwardCategorys.MemberCombosEntity(). It must
     * implement Serializable itself, because the outer class doing so does not cover nested types.
     */
    public static class MemberCombosEntity implements Serializable {

        public String code;
        public String description;
        public String name;
        /**
         * orders is a plain int, and nothing here sorts by it, so any ordering of combos by this
         * value must be applied by the caller to the memberCombos list.
         */
        public int orders;
        /**
         * period holds a count, and its unit sits in periodUnit as a separate String. Both fall to
         * their defaults (0 and null) when unset, and nothing checks that a period comes with a
         * unit.
         */
        public int period;
        public String periodUnit;
        /**
         * memberCategoryId is stored as given and is not filled in from the parent category's id
         * by any code here.
         */
        public int memberCategoryId;
        public int id;
        /**
         * Second level of the tree. It is null until set, and the getter below hands back this
         * same list rather than a copy.
         */
        public List<ProductCombosEntity> productCombos;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getMemberCategoryId() {
            return memberCategoryId;
        }

        public String getName() {
            return name;
        }

        public int getOrders() {
            return orders;
        }

        public int getPeriod() {
            return period;
        }

        public String getPeriodUnit() {
            return periodUnit;
        }

        public List<ProductCombosEntity> getProductCombos() {
            return productCombos;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemberCategoryId(int memberCategoryId) {
            this.memberCategoryId = memberCategoryId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setPeriodUnit(String periodUnit) {
            this.periodUnit = periodUnit;
        }

        public void setProductCombos(List<ProductCombosEntity> productCombos) {
            this.productCombos = productCombos;
        }

        /**
         * Doubly nested static class, referenced from outside as
         * VipMemberAwardCategorys.MemberCombosEntity.ProductCombosEntity. It is the widest level,
         * carrying prices, flags and two child lists.
         */
        public static class ProductCombosEntity implements Serializable {

            /**
             * classSize is an int defaulting to 0; nothing here bounds it or relates it to any
             * other field.
             */
            public int classSize;
            /**
             * comboCategoryCode, comboCode, comboCategoryName and memberComboCode are independent
             * Strings. Nothing checks that comboCode matches the comboCode stored on child details
             * or durations.
             */
            public String comboCategoryCode;
            public String comboCode;
            public String comboDesc;
            public String comboType;
            public String comboUnit;
            public String courseInstruction;
            /**
             * createTime is kept as a String, so no date parsing or format check happens here.
             * Comparing times needs parsing by the reader.
             */
            public String createTime;
            /**
             * flagEnable and selected are Strings, not booleans, so any text is accepted, null
             * included. Readers must compare the text themselves rather than test a flag.
             */
            public String flagEnable;
            /**
             * maxBalance has no range check; zero and negative values are stored as given.
             */
            public int maxBalance;
            public String tutorType;
            /**
             * The three fee fields and totalAmount are independent ints, and no method computes
             * one from the others. Setting originalFee to 100 and couponFee to 20 leaves payFee at
             * whatever was last set, or 0 if never set. Summing these across many combos in an int
             * overflows past 2,147,483,647.
             */
            public int originalFee;
            public int couponFee;
            public int payFee;
            public String comboCategoryName;
            public int id;
            public String selected;
            public int totalAmount;
            public String semesterTag;
            /**
             * Both booleans default to false when unset. Their getters use the isX form, so
             * bean-property readers see properties named memberSemesterOrder and
             * memberCourseOrder.
             */
            public boolean memberSemesterOrder;
            public boolean memberCourseOrder;
            public String memberComboCode;
            /**
             * Third-level children. Each detail carries its own comboCode and a single
             * ProductSkuEntity.
             */
            public List<ComboDetailsEntity> comboDetails;
            /**
             * Null until set and separate from comboDetails; nothing keeps the two lists the same
             * length or order.
             */
            public List<ComboDurationsEntity> comboDurations;

            public int getClassSize() {
                return classSize;
            }

            public String getComboCategoryCode() {
                return comboCategoryCode;
            }

            public String getComboCode() {
                return comboCode;
            }

            public String getComboDesc() {
                return comboDesc;
            }

            public String getComboType() {
                return comboType;
            }

            public String getComboUnit() {
                return comboUnit;
            }

            public String getCourseInstruction() {
                return courseInstruction;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFlagEnable() {
                return flagEnable;
            }

            public int getMaxBalance() {
                return maxBalance;
            }

            public String getTutorType() {
                return tutorType;
            }

            public int getOriginalFee() {
                return originalFee;
            }

            public int getCouponFee() {
                return couponFee;
            }

            public int getPayFee() {
                return payFee;
            }

            public String getComboCategoryName() {
                return comboCategoryName;
            }

            public int getId() {
                return id;
            }

            public String getSelected() {
                return selected;
            }

            public int getTotalAmount() {
                return totalAmount;
            }

            public String getSemesterTag() {
                return semesterTag;
            }

            public boolean isMemberSemesterOrder() {
                return memberSemesterOrder;
            }

            public boolean isMemberCourseOrder() {
                return memberCourseOrder;
            }

            public String getMemberComboCode() {
                return memberComboCode;
            }

            public void setClassSize(int classSize) {
                this.classSize = classSize;
            }

            public void setComboCategoryCode(String comboCategoryCode) {
                this.comboCategoryCode = comboCategoryCode;
            }

            public void setComboCode(String comboCode) {
                this.comboCode = comboCode;
            }

            public void setComboDesc(String comboDesc) {
                this.comboDesc = comboDesc;
            }

            public void setComboType(String comboType) {
                this.comboType = comboType;
            }

            public void setComboUnit(String comboUnit) {
                this.comboUnit = comboUnit;
            }

            public void setCourseInstruction(String courseInstruction) {
                this.courseInstruction = courseInstruction;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFlagEnable(String flagEnable) {
                this.flagEnable = flagEnable;
            }

            public void setMaxBalance(int maxBalance) {
                this.maxBalance = maxBalance;
            }

            public void setTutorType(String tutorType) {
                this.tutorType = tutorType;
            }

            public void setOriginalFee(int originalFee) {
                this.originalFee = originalFee;
            }

            public void setCouponFee(int couponFee) {
                this.couponFee = couponFee;
            }

            public void setPayFee(int payFee) {
                this.payFee = payFee;
            }

            public void setComboCategoryName(String comboCategoryName) {
                this.comboCategoryName = comboCategoryName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            public void setTotalAmount(int totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setSemesterTag(String semesterTag) {
                this.semesterTag = semesterTag;
            }

            public void setMemberSemesterOrder(boolean memberSemesterOrder) {
                this.memberSemesterOrder = memberSemesterOrder;
            }

            public void setMemberCourseOrder(boolean memberCourseOrder) {
                this.memberCourseOrder = memberCourseOrder;
            }

            public void setMemberComboCode(String memberComboCode) {
                this.memberComboCode = memberComboCode;
            }

            /**
             * The accessors for the two child lists come after the scalar accessors but behave the
             * same way: they return and store the list reference itself.
             */
            public List<ComboDetailsEntity> getComboDetails() {
                return comboDetails;
            }

            public void setComboDetails(List<ComboDetailsEntity> comboDetails) {
                this.comboDetails = comboDetails;
            }

            public List<ComboDurationsEntity> getComboDurations() {
                return comboDurations;
            }

            public void setComboDurations(List<ComboDurationsEntity> comboDurations) {
                this.comboDurations = comboDurations;
            }

            /**
             * One entry of comboDetails. skuId and productSku are set separately, and nothing
             * keeps skuId equal to productSku.id.
             */
            public static class ComboDetailsEntity implements Serializable {

                public String tutorType;
                public String productCode;
                public String comboCode;
                /**
                 * skuAmount is an int quantity defaulting to 0; no check rejects zero or negative
                 * amounts.
                 */
                public int skuAmount;
                public int skuId;
                /**
                 * A single nested object rather than a list. It is null until set, so reading
                 * productSku.skuPrice without checking it first throws NullPointerException.
                 */
                public ProductSkuEntity productSku;
                public int id;
                public String createTime;

                public String getTutorType() {
                    return tutorType;
                }

                public String getProductCode() {
                    return productCode;
                }

                public String getComboCode() {
                    return comboCode;
                }

                public int getSkuAmount() {
                    return skuAmount;
                }

                public int getSkuId() {
                    return skuId;
                }

                public ProductSkuEntity getProductSku() {
                    return productSku;
                }

                public int getId() {
                    return id;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setTutorType(String tutorType) {
                    this.tutorType = tutorType;
                }

                public void setProductCode(String productCode) {
                    this.productCode = productCode;
                }

                public void setComboCode(String comboCode) {
                    this.comboCode = comboCode;
                }

                public void setSkuAmount(int skuAmount) {
                    this.skuAmount = skuAmount;
                }

                public void setSkuId(int skuId) {
                    this.skuId = skuId;
                }

                public void setProductSku(ProductSkuEntity productSku) {
                    this.productSku = productSku;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                /**
                 * Deepest level of the tree. productCode here and ComboDetailsEntity.productCode
                 * are separate Strings that nothing keeps in sync.
                 */
                public static class ProductSkuEntity implements Serializable {

                    public String productCode;
                    public int productId;
                    /**
                     * optionOne and optionTwo are free-form Strings with no fixed set of values
                     * enforced here.
                     */
                    public String optionOne;
                    public String optionTwo;
                    /**
                     * refundPrice and skuPrice are ints with no relation enforced, so a
                     * refundPrice above skuPrice is stored as given.
                     */
                    public int refundPrice;
                    public int skuPrice;
                    public int id;
                    /**
                     * Both timestamps are Strings. Setting one leaves the other untouched, so
                     * updateTime is not refreshed when other fields change.
                     */
                    public String createTime;
                    public String updateTime;

                    public String getProductCode() {
                        return productCode;
                    }

                    public int getProductId() {
                        return productId;
                    }

                    public String getOptionOne() {
                        return optionOne;
                    }

                    public String getOptionTwo() {
                        return optionTwo;
                    }

                    public int getRefundPrice() {
                        return refundPrice;
                    }

                    public int getSkuPrice() {
                        return skuPrice;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setProductCode(String productCode) {
                        this.productCode = productCode;
                    }

                    public void setProductId(int productId) {
                        this.productId = productId;
                    }

                    public void setOptionOne(String optionOne) {
                        this.optionOne = optionOne;
                    }

                    public void setOptionTwo(String optionTwo) {
                        this.optionTwo = optionTwo;
                    }

                    public void setRefundPrice(int refundPrice) {
                        this.refundPrice = refundPrice;
                    }

                    public void setSkuPrice(int skuPrice) {
                        this.skuPrice = skuPrice;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }
                }
            }

            /**
             * One entry of comboDurations. durationWeeks and perWeekCourseCount each have a
             * matching description String that is not generated from the number, so the text can
             * disagree with it.
             */
            public static class ComboDurationsEntity implements Serializable {

                /**
                 * Nothing multiplies these numbers. For 12 weeks at 3 courses per week, a total of
                 * 36 exists only if a caller computes it, and unset fields read 0.
                 */
                public int durationWeeks;
                public String durationDescription;
                public int perWeekCourseCount;
                public String perWeekCourseCountDescription;
                /**
                 * comboCode may hold the same text as the parent ProductCombosEntity's comboCode,
                 * but no code here fills it from the parent.
                 */
                public String comboCode;
                public int id;

                public int getDurationWeeks() {
                    return durationWeeks;
                }

                public String getDurationDescription() {
                    return durationDescription;
                }

                public int getPerWeekCourseCount() {
                    return perWeekCourseCount;
                }

                public String getPerWeekCourseCountDescription() {
                    return perWeekCourseCountDescription;
                }

                public String getComboCode() {
                    return comboCode;
                }

                public int getId() {
                    return id;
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

                public void setPerWeekCourseCountDescription(String perWeekCourseCountDescription) {
                    this.perWeekCourseCountDescription = perWeekCourseCountDescription;
                }

                public void setComboCode(String comboCode) {
                    this.comboCode = comboCode;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
