/*
 * Holds a review form as a tree of serializable objects: a paper id at the root, then a list of
 * categories, and under each category a list of topics with their answer options. Every level has
 * public fields plus matching getters and setters, so both routes read and write the same state,
 * and no value is checked on the way in. No constructor is declared, so each object starts with
 * null references, 0 numbers and null lists until a caller fills it. Each nested type also
 * implements Serializable, because Java serialization of the root walks the whole graph and fails
 * with NotSerializableException on any member that does not.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and previously serialized instances then fail to deserialize
 * with InvalidClassException; the same holds for every nested class here.
 */
public class ReviewTags implements Serializable {

    public String coursePaperId;
    /**
     * The list is kept by reference: setCategoryList stores the caller's own list and
     * getCategoryList hands back that same object, so edits made through either side show up in
     * the other. The field is null until set, so code that iterates it must check for null first.
     * Serialization also needs the list's runtime class to be serializable, since the List
     * interface itself is not.
     */
    public List<ReviewTags.CategoryListBean> categoryList;

    public List<ReviewTags.CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ReviewTags.CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public String getCoursePaperId() {
        return coursePaperId;
    }

    public void setCoursePaperId(String coursePaperId) {
        this.coursePaperId = coursePaperId;
    }


    /**
     * One category of the form: the int categroyNum, a header record and the list of topics. The
     * three members are set independently, so a category may have a header but a null or empty
     * topic list.
     */
    public static class CategoryListBean implements Serializable {

        /**
         * Spelled categroyNum, and the getter and setter use that spelling too, while both header
         * types use categoryNum. Nothing in this class keeps this number equal to
         * courseMonitorCategory.categoryNum.
         */
        public int categroyNum;
        /**
         * Header for this category; null until set, so callers reading its name or type must check
         * it first.
         */
        public ReviewTags.CategoryListBean.CourseMonitorCategoryBean courseMonitorCategory;
        /**
         * Topics in this category, stored by reference like categoryList; order is whatever the
         * list holds.
         */
        public List<ReviewTags.CategoryListBean.TopicOptionsListBean> topicOptionsList;

        public int getCategroyNum() {
            return categroyNum;
        }

        public void setCategroyNum(int categroyNum) {
            this.categroyNum = categroyNum;
        }

        public ReviewTags.CategoryListBean.CourseMonitorCategoryBean getCourseMonitorCategory() {
            return courseMonitorCategory;
        }

        public void setCourseMonitorCategory(ReviewTags.CategoryListBean.CourseMonitorCategoryBean courseMonitorCategory) {
            this.courseMonitorCategory = courseMonitorCategory;
        }

        public List<ReviewTags.CategoryListBean.TopicOptionsListBean> getTopicOptionsList() {
            return topicOptionsList;
        }

        public void setTopicOptionsList(List<ReviewTags.CategoryListBean.TopicOptionsListBean> topicOptionsList) {
            this.topicOptionsList = topicOptionsList;
        }


        /**
         * topicOptionsList
         */

        public static class TopicOptionsListBean implements Serializable {

            /**
             * One topic: a header record, the options offered for it and an int topicNum. A
             * topicNum is also carried by the header and by each option, and no code here checks
             * that these copies agree.
             */
            public ReviewTags.CategoryListBean.TopicOptionsListBean.CourseMonitorTopicBean courseMonitorTopic;
            /**
             * Options for the topic in list order. Each option also has its own orderNo, but
             * nothing here sorts the list by it, so callers that need that order must sort it
             * themselves.
             */
            public List<ReviewTags.CategoryListBean.TopicOptionsListBean.ListOptionsBean> listOptions;

            public ReviewTags.CategoryListBean.TopicOptionsListBean.CourseMonitorTopicBean getCourseMonitorTopic() {
                return courseMonitorTopic;
            }

            public void setCourseMonitorTopic(ReviewTags.CategoryListBean.TopicOptionsListBean.CourseMonitorTopicBean courseMonitorTopic) {
                this.courseMonitorTopic = courseMonitorTopic;
            }

            public List<ReviewTags.CategoryListBean.TopicOptionsListBean.ListOptionsBean> getListOptions() {
                return listOptions;
            }

            public void setListOptions(List<ReviewTags.CategoryListBean.TopicOptionsListBean.ListOptionsBean> listOptions) {
                this.listOptions = listOptions;
            }


            /**
             * This topicNum sits directly on the topic record, apart from the header's and the
             * options' copies; it stays 0 until set, so a 0 cannot be told apart from a missing
             * value.
             */
            public int topicNum;

            public int getTopicNum() {
                return topicNum;
            }

            public void setTopicNum(int topicNum) {
                this.topicNum = topicNum;
            }
            /**
             * listOptions
             */

            public static class ListOptionsBean implements Serializable {

                /**
                 * One answer option for a topic. Its scoring values use different types:
                 * optionScore is an int and optionWeight a double, while the topic header's
                 * topicWeight is a String. Any arithmetic that mixes them needs a parse or
                 * conversion first.
                 */
                public String id;
                /**
                 * A String here, while the topic header holds ArrayList<Integer>
                 * mutualExclusionNos. Matching one against the other needs a conversion: with "2"
                 * stored here, mutualExclusionNos.contains("2") is always false, because a String
                 * never equals an Integer, so parse it to 2 first.
                 */
                public String mutualExclusionNo;
                /**
                 * optionContent and optionEnContent are separate fields; neither falls back to the
                 * other when it is null.
                 */
                public String optionContent;
                public String optionEnContent;
                /**
                 * The int fields below default to 0 and the double to 0.0 when never set, so zero
                 * cannot be told apart from a missing value.
                 */
                public int optionNum;
                public int optionScore;
                public double optionWeight;
                public int orderNo;
                public int topicNum;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMutualExclusionNo() {
                    return mutualExclusionNo;
                }

                public void setMutualExclusionNo(String mutualExclusionNo) {
                    this.mutualExclusionNo = mutualExclusionNo;
                }

                public String getOptionContent() {
                    return optionContent;
                }

                public void setOptionContent(String optionContent) {
                    this.optionContent = optionContent;
                }

                public String getOptionEnContent() {
                    return optionEnContent;
                }

                public void setOptionEnContent(String optionEnContent) {
                    this.optionEnContent = optionEnContent;
                }

                public int getOptionNum() {
                    return optionNum;
                }

                public void setOptionNum(int optionNum) {
                    this.optionNum = optionNum;
                }

                public int getOptionScore() {
                    return optionScore;
                }

                public void setOptionScore(int optionScore) {
                    this.optionScore = optionScore;
                }

                public double getOptionWeight() {
                    return optionWeight;
                }

                public void setOptionWeight(double optionWeight) {
                    this.optionWeight = optionWeight;
                }

                public int getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(int orderNo) {
                    this.orderNo = orderNo;
                }

                public int getTopicNum() {
                    return topicNum;
                }

                public void setTopicNum(int topicNum) {
                    this.topicNum = topicNum;
                }
            }

            /**
             * courseMonitorTopic
             */
            public static class CourseMonitorTopicBean implements Serializable {

                /**
                 * Header for one topic. categoryNum, categoryType and topicNum repeat values that
                 * also live on the category header and the option records; this class only stores
                 * them and keeps no link between the copies.
                 */
                public int categoryNum;
                public String categoryType;
                public String enTitle;
                /**
                 * Typed as the nested IdBeanX, not as the category header's IdBean. The two have
                 * the same fields but are unrelated types, so a value of one can only become the
                 * other by copying it field by field.
                 */
                public IdBeanX id;
                public int orderNo;
                public int sumScore;
                public String title;
                public int topicNum;
                /**
                 * A String, not a number: a value such as "0.5" must go through Double.parseDouble
                 * before use, and that call throws NullPointerException on null and
                 * NumberFormatException on non-numeric text.
                 */
                public String topicWeight;
                /**
                 * Declared as the concrete ArrayList, unlike the List fields elsewhere, so the
                 * setter accepts only an ArrayList and the getter returns the stored list itself.
                 * Its elements are boxed Integers, so a null element throws NullPointerException
                 * when unboxed to int.
                 */
                public ArrayList<Integer> mutualExclusionNos;

                public int getCategoryNum() {
                    return categoryNum;
                }

                public void setCategoryNum(int categoryNum) {
                    this.categoryNum = categoryNum;
                }

                public String getCategoryType() {
                    return categoryType;
                }

                public void setCategoryType(String categoryType) {
                    this.categoryType = categoryType;
                }

                public String getEnTitle() {
                    return enTitle;
                }

                public void setEnTitle(String enTitle) {
                    this.enTitle = enTitle;
                }

                public IdBeanX getId() {
                    return id;
                }

                public void setId(IdBeanX id) {
                    this.id = id;
                }

                public int getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(int orderNo) {
                    this.orderNo = orderNo;
                }

                public int getSumScore() {
                    return sumScore;
                }

                public void setSumScore(int sumScore) {
                    this.sumScore = sumScore;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getTopicNum() {
                    return topicNum;
                }

                public void setTopicNum(int topicNum) {
                    this.topicNum = topicNum;
                }

                public String getTopicWeight() {
                    return topicWeight;
                }

                public void setTopicWeight(String topicWeight) {
                    this.topicWeight = topicWeight;
                }

                public ArrayList<Integer> getMutualExclusionNos() {
                    return mutualExclusionNos;
                }

                public void setMutualExclusionNos(ArrayList<Integer> mutualExclusionNos) {
                    this.mutualExclusionNos = mutualExclusionNos;
                }


                /**
                 * id
                 */
                public static class IdBeanX implements Serializable {

                    /**
                     * Seven numeric fields. counter, machineIdentifier, processIdentifier,
                     * timeSecond and timestamp are int and cannot hold anything above 2147483647;
                     * date and time are long.
                     */
                    public int counter;
                    public long date;
                    public int machineIdentifier;
                    public int processIdentifier;
                    public long time;
                    public int timeSecond;
                    public int timestamp;

                    public int getCounter() {
                        return counter;
                    }

                    public void setCounter(int counter) {
                        this.counter = counter;
                    }

                    public long getDate() {
                        return date;
                    }

                    public void setDate(long date) {
                        this.date = date;
                    }

                    public int getMachineIdentifier() {
                        return machineIdentifier;
                    }

                    public void setMachineIdentifier(int machineIdentifier) {
                        this.machineIdentifier = machineIdentifier;
                    }

                    public int getProcessIdentifier() {
                        return processIdentifier;
                    }

                    public void setProcessIdentifier(int processIdentifier) {
                        this.processIdentifier = processIdentifier;
                    }

                    public long getTime() {
                        return time;
                    }

                    public void setTime(long time) {
                        this.time = time;
                    }

                    public int getTimeSecond() {
                        return timeSecond;
                    }

                    public void setTimeSecond(int timeSecond) {
                        this.timeSecond = timeSecond;
                    }

                    public int getTimestamp() {
                        return timestamp;
                    }

                    public void setTimestamp(int timestamp) {
                        this.timestamp = timestamp;
                    }
                }
            }
        }


        /**
         * Header record for a category: two name strings, categoryNum, a categoryType String, an
         * IdBean and an orderNo. orderNo is only stored; ordering categoryList by it is left to
         * callers.
         */
        public static class CourseMonitorCategoryBean implements Serializable {

            public String categoryEnName;
            public String categoryName;
            public int categoryNum;
            public String categoryType;
            public IdBean id;
            public int orderNo;

            public String getCategoryEnName() {
                return categoryEnName;
            }

            public void setCategoryEnName(String categoryEnName) {
                this.categoryEnName = categoryEnName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public int getCategoryNum() {
                return categoryNum;
            }

            public void setCategoryNum(int categoryNum) {
                this.categoryNum = categoryNum;
            }

            public String getCategoryType() {
                return categoryType;
            }

            public void setCategoryType(String categoryType) {
                this.categoryType = categoryType;
            }

            public IdBean getId() {
                return id;
            }

            public void setId(IdBean id) {
                this.id = id;
            }

            public int getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            /**
             * id
             */
            public static class IdBean implements Serializable {

                /**
                 * Same seven fields and types as IdBeanX, kept as a separate class, so a change to
                 * one of the two is not reflected in the other.
                 */
                public int counter;
                public long date;
                public int machineIdentifier;
                public int processIdentifier;
                public long time;
                public int timeSecond;
                public int timestamp;

                public int getCounter() {
                    return counter;
                }

                public void setCounter(int counter) {
                    this.counter = counter;
                }

                public long getDate() {
                    return date;
                }

                public void setDate(long date) {
                    this.date = date;
                }

                public int getMachineIdentifier() {
                    return machineIdentifier;
                }

                public void setMachineIdentifier(int machineIdentifier) {
                    this.machineIdentifier = machineIdentifier;
                }

                public int getProcessIdentifier() {
                    return processIdentifier;
                }

                public void setProcessIdentifier(int processIdentifier) {
                    this.processIdentifier = processIdentifier;
                }

                public long getTime() {
                    return time;
                }

                public void setTime(long time) {
                    this.time = time;
                }

                public int getTimeSecond() {
                    return timeSecond;
                }

                public void setTimeSecond(int timeSecond) {
                    this.timeSecond = timeSecond;
                }

                public int getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(int timestamp) {
                    this.timestamp = timestamp;
                }
            }
        }
    }
}
