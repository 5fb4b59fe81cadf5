/*
 * Models one nested payload of class schedules as a tree of Serializable holders. The top object
 * carries a system time, several ClassSchedule slots, enable flags, visible flags and int counters
 * for some slots, advertisement fields and picture strings. Each ClassSchedule wraps a progress
 * string, an expiry string and a list of ClassScheduleItem entries. Each item carries times,
 * identifiers, code strings, display flags and nested teacher, course and share records, and a
 * course lists KnowledgeSystemsEntity rows. Getters and setters read or write their own field with
 * no checks, copies or defaults, so nulls and empty lists pass straight through; only four nested
 * classes add anything else (a toString), and no call order is required.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the whole reachable graph, so every nested object and list element
 * stored here must itself be Serializable, or writing fails with NotSerializableException. No
 * serialVersionUID is declared, so the runtime computes one from the class shape; adding, removing
 * or retyping a field makes bytes written before the change unreadable.
 */
public class FamousClassBean implements Serializable {

    /**
     * Until assigned, numeric fields here read 0, booleans false and references null. The getters
     * return those defaults unchanged, so 0 or false cannot be told apart from a value that was
     * set.
     */
    public long systemTime;//系统时间
    /**
     * Each ClassSchedule slot is a separate object and is null when nothing filled it, so check
     * the slot for null before calling getList() on it.
     */
    public ClassSchedule classSchedule_TODAY;//今天课程
    /**
     * The slots share no state: setting one never touches another.
     */
    public ClassSchedule classSchedule_010N;//首页预告课程
    public ClassSchedule classSchedule_0101;//弹窗课程要执行什么操作?
    public ClassSchedule classSchedule_COP;//助教老师首页展示课程列表
    /**
     * The US group spans this schedule, two flags and an int counter; nothing in this class
     * derives one from another.
     */
    public ClassSchedule classSchedule_US;//美国九期课程
    /**
     * Enable and visible are independent booleans that this class never reconciles, so any mix,
     * such as enabled but not visible, can be stored.
     */
    public boolean flagEnable_US;//是否显示美国九期课程
    public boolean flagVisible_US;//是否显示美国九期课程
    /**
     * This int is distinct from the String statusAmount_US inside ClassSchedule, whose sample
     * value is "23/23"; neither is computed from the other here.
     */
    public int statusAmount_US;//美国九期课程进度
    /**
     * Mirrors the US group field for field, including an int counter kept apart from the
     * schedule's own String progress.
     */
    public ClassSchedule classSchedule_CN;//中国九期课程
    public boolean flagEnable_CN;//是否显示中国九期课程
    public boolean flagVisible_CN;//是否显示中国九期课程
    public int statusAmount_CN;//中国九期课程进度
    /**
     * Has no enable flag, visible flag or counter of its own, unlike the US, CN, master and
     * promotion slots.
     */
    public ClassSchedule classSchedule_SMALL;//小班课
    /**
     * Carries enable and visible flags but no int counter, unlike the US and CN groups.
     */
    public ClassSchedule classSchedule_Master;//名师课程
    public boolean flagEnable_Master;//是否显示名师课程
    public boolean flagVisible_Master;//是否显示名师课程
    /**
     * Same shape as the master group: a schedule plus two flags, with no counter.
     */
    public ClassSchedule classSchedule_Promotion;//上分课程.
    public boolean flagEnable_Promotion;//是否显示上分课程.
    public boolean flagVisible_Promotion;//是否显示上分课程.
    /**
     * The topic string below is stored beside this schedule, not inside it, so setting one leaves
     * the other as it was.
     */
    public ClassSchedule classSchedule_FUTURE;//今天排课表
    public String scheduleFuture_topic;//今天排课表
    public boolean flagNeedSchedule;//是否需要展示课程表
    /**
     * These top-level flags sit apart from the per-item finishedXBK and finishXXQ in
     * ClassScheduleItem; this class never copies one level into the other.
     */
    public boolean flagClassFinished_XXQ;//课后测试是否过期
    public boolean flagClassFinished_XBK;//小笔记是否过期
    /**
     * The URL, release string and show flag are set independently; no accessor checks one against
     * another.
     */
    public String advertisementCocUrl;//助教老师广告挂件url
    public String advertisementCocRelease;//助教老师广告挂件版本
    public boolean advertisementCocFlag;//是否显示助教老师广告挂件
    /**
     * There is one phone picture per group (default, US, CN, master and promotion), each a plain
     * String with its own getter and setter.
     */
    public String picture_default_phone;//首页广告图
    public String picture_US_phone;//美国九期图
    public String picture_CN_phone;//中国九期图
    public String picture_Master_phone;//名师课程图片.
    public String picture_Promotion_phone;//上分课程图片.
    /**
     * Unlike the phone pictures, this field has no getter or setter and is reached only through
     * the public field.
     */
    public String picture_default_pad;//首页广告图

    /**
     * Accessors and public fields share storage, so a value written through either path is what
     * the other returns.
     */
    public String getAdvertisementCocRelease() {
        return advertisementCocRelease;
    }

    public void setAdvertisementCocRelease(String advertisementCocRelease) {
        this.advertisementCocRelease = advertisementCocRelease;
    }

    public String getAdvertisementCocUrl() {
        return advertisementCocUrl;
    }

    public void setAdvertisementCocUrl(String advertisementCocUrl) {
        this.advertisementCocUrl = advertisementCocUrl;
    }

    /**
     * Boolean getters use the is prefix, so JavaBeans introspection reports this as property
     * flagNeedSchedule; renaming the method changes the property name such tools see.
     */
    public boolean isFlagNeedSchedule() {
        return flagNeedSchedule;
    }

    public void setFlagNeedSchedule(boolean flagNeedSchedule) {
        this.flagNeedSchedule = flagNeedSchedule;
    }

    public boolean isFlagClassFinished_XXQ() {
        return flagClassFinished_XXQ;
    }

    public void setFlagClassFinished_XXQ(boolean flagClassFinished_XXQ) {
        this.flagClassFinished_XXQ = flagClassFinished_XXQ;
    }

    public boolean isFlagClassFinished_XBK() {
        return flagClassFinished_XBK;
    }

    public void setFlagClassFinished_XBK(boolean flagClassFinished_XBK) {
        this.flagClassFinished_XBK = flagClassFinished_XBK;
    }

    public String getScheduleFuture_topic() {
        return scheduleFuture_topic;
    }

    public void setScheduleFuture_topic(String scheduleFuture_topic) {
        this.scheduleFuture_topic = scheduleFuture_topic;
    }

    /**
     * Returns the stored reference, not a copy, so changes a caller makes to the returned schedule
     * or its list show up in this bean.
     */
    public ClassSchedule getClassSchedule_FUTURE() {
        return classSchedule_FUTURE;
    }

    /**
     * Stores the given reference as is; null is accepted and empties the slot.
     */
    public void setClassSchedule_FUTURE(ClassSchedule classSchedule_FUTURE) {
        this.classSchedule_FUTURE = classSchedule_FUTURE;
    }

    public boolean isFlagVisible_US() {
        return flagVisible_US;
    }

    public void setFlagVisible_US(boolean flagVisible_US) {
        this.flagVisible_US = flagVisible_US;
    }

    public boolean isFlagVisible_CN() {
        return flagVisible_CN;
    }

    public void setFlagVisible_CN(boolean flagVisible_CN) {
        this.flagVisible_CN = flagVisible_CN;
    }

    public ClassSchedule getClassSchedule_Master() {
        return classSchedule_Master;
    }

    public void setClassSchedule_Master(ClassSchedule classSchedule_Master) {
        this.classSchedule_Master = classSchedule_Master;
    }

    public boolean isFlagEnable_Master() {
        return flagEnable_Master;
    }

    public void setFlagEnable_Master(boolean flagEnable_Master) {
        this.flagEnable_Master = flagEnable_Master;
    }

    public boolean isFlagVisible_Master() {
        return flagVisible_Master;
    }

    public void setFlagVisible_Master(boolean flagVisible_Master) {
        this.flagVisible_Master = flagVisible_Master;
    }

    public ClassSchedule getClassSchedule_Promotion() {
        return classSchedule_Promotion;
    }

    public void setClassSchedule_Promotion(ClassSchedule classSchedule_Promotion) {
        this.classSchedule_Promotion = classSchedule_Promotion;
    }

    public boolean isFlagEnable_Promotion() {
        return flagEnable_Promotion;
    }

    public void setFlagEnable_Promotion(boolean flagEnable_Promotion) {
        this.flagEnable_Promotion = flagEnable_Promotion;
    }

    public boolean isFlagVisible_Promotion() {
        return flagVisible_Promotion;
    }

    public void setFlagVisible_Promotion(boolean flagVisible_Promotion) {
        this.flagVisible_Promotion = flagVisible_Promotion;
    }

    public boolean isAdvertisementCocFlag() {
        return advertisementCocFlag;
    }

    public void setAdvertisementCocFlag(boolean advertisementCocFlag) {
        this.advertisementCocFlag = advertisementCocFlag;
    }

    /**
     * Returns the raw long exactly as set, with no conversion and no clock lookup.
     */
    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public ClassSchedule getClassSchedule_0101() {
        return classSchedule_0101;
    }

    public void setClassSchedule_0101(ClassSchedule classSchedule_0101) {
        this.classSchedule_0101 = classSchedule_0101;
    }

    public ClassSchedule getClassSchedule_TODAY() {
        return classSchedule_TODAY;
    }

    public void setClassSchedule_TODAY(ClassSchedule classSchedule_TODAY) {
        this.classSchedule_TODAY = classSchedule_TODAY;
    }

    public ClassSchedule getClassSchedule_COP() {
        return classSchedule_COP;
    }

    public void setClassSchedule_COP(ClassSchedule classSchedule_COP) {
        this.classSchedule_COP = classSchedule_COP;
    }

    public ClassSchedule getClassSchedule_US() {
        return classSchedule_US;
    }

    public void setClassSchedule_US(ClassSchedule classSchedule_US) {
        this.classSchedule_US = classSchedule_US;
    }

    public boolean isFlagEnable_US() {
        return flagEnable_US;
    }

    public void setFlagEnable_US(boolean flagEnable_US) {
        this.flagEnable_US = flagEnable_US;
    }

    /**
     * Returns the top-level int counter, not the String progress held inside
     * getClassSchedule_US().
     */
    public int getStatusAmount_US() {
        return statusAmount_US;
    }

    public void setStatusAmount_US(int statusAmount_US) {
        this.statusAmount_US = statusAmount_US;
    }

    public ClassSchedule getClassSchedule_CN() {
        return classSchedule_CN;
    }

    public void setClassSchedule_CN(ClassSchedule classSchedule_CN) {
        this.classSchedule_CN = classSchedule_CN;
    }

    public boolean isFlagEnable_CN() {
        return flagEnable_CN;
    }

    public void setFlagEnable_CN(boolean flagEnable_CN) {
        this.flagEnable_CN = flagEnable_CN;
    }

    public int getStatusAmount_CN() {
        return statusAmount_CN;
    }

    public void setStatusAmount_CN(int statusAmount_CN) {
        this.statusAmount_CN = statusAmount_CN;
    }

    public ClassSchedule getClassSchedule_SMALL() {
        return classSchedule_SMALL;
    }

    public void setClassSchedule_SMALL(ClassSchedule classSchedule_SMALL) {
        this.classSchedule_SMALL = classSchedule_SMALL;
    }

    public ClassSchedule getClassSchedule_010N() {
        return classSchedule_010N;
    }

    public void setClassSchedule_010N(ClassSchedule classSchedule_010N) {
        this.classSchedule_010N = classSchedule_010N;
    }

    public String getPicture_default_phone() {
        return picture_default_phone;
    }

    public void setPicture_default_phone(String picture_default_phone) {
        this.picture_default_phone = picture_default_phone;
    }

    public String getPicture_US_phone() {
        return picture_US_phone;
    }

    public void setPicture_US_phone(String picture_US_phone) {
        this.picture_US_phone = picture_US_phone;
    }

    public String getPicture_CN_phone() {
        return picture_CN_phone;
    }

    public void setPicture_CN_phone(String picture_CN_phone) {
        this.picture_CN_phone = picture_CN_phone;
    }

    public String getPicture_Master_phone() {
        return picture_Master_phone;
    }

    public void setPicture_Master_phone(String picture_Master_phone) {
        this.picture_Master_phone = picture_Master_phone;
    }

    public String getPicture_Promotion_phone() {
        return picture_Promotion_phone;
    }

    public void setPicture_Promotion_phone(String picture_Promotion_phone) {
        this.picture_Promotion_phone = picture_Promotion_phone;
    }

    /**
     * Declared static, so it can be created without an enclosing FamousClassBean and holds no
     * hidden reference to one. A non-static inner class would pull the outer object into every
     * serialized schedule.
     */
    public static class ClassSchedule implements Serializable {
        /**
         * statusAmount_US : 23/23 //进度
         * statusExpiry_US :
         * list : []
         */

        public String statusAmount_US;//进度
        /**
         * Expiry is kept as a String, empty in the sample; it is never parsed or compared here.
         */
        public String statusExpiry_US;
        /**
         * Null until set, which differs from an empty list such as the [] in the sample; readers
         * must handle both cases before iterating.
         */
        public List<ClassScheduleItem> list;

        public String getStatusAmount_US() {
            return statusAmount_US;
        }

        public void setStatusAmount_US(String statusAmount_US) {
            this.statusAmount_US = statusAmount_US;
        }

        public String getStatusExpiry_US() {
            return statusExpiry_US;
        }

        public void setStatusExpiry_US(String statusExpiry_US) {
            this.statusExpiry_US = statusExpiry_US;
        }

        /**
         * Hands out the live list, so adding or removing items through it changes this schedule.
         */
        public List<ClassScheduleItem> getList() {
            return list;
        }

        /**
         * Keeps the caller's list rather than copying it, so later changes the caller makes to
         * that list show up here.
         */
        public void setList(List<ClassScheduleItem> list) {
            this.list = list;
        }


        /**
         * Static for the same reason as ClassSchedule: items can be built on their own and carry
         * no outer reference when serialized.
         */
        public static class ClassScheduleItem implements Serializable {

            /**
             * startTime : 1501142400000
             * endTime : 1501232399000
             * deadTime : 0
             * classId : f3af129e0b2644b0988d62572c962c16
             * classGroupId : e69aedc4b8d84e53abf49af2c959d403
             * classRoomId : 0
             * classType : F99
             * classTypeDescriptionV1 : 美国九期
             * classStatus : S03
             * descriptionGrade : 23/23
             * msgPro : 课后测试成绩公布
             * coverurl :
             * flagMixStream : true
             * isShowPro : false
             * isShowCourseBlank : false
             * isShowForeshow : false
             * finishedXBK : false
             * finishXXQ : false
             * shareInfo : {"shareUrl":"www.baidu.com","shareTitle":"上海","shareContent":"上海","shareScore":0.8}
             */

            public long startTime;
            /**
             * Together with startTime, these are raw longs with no check relating them to one
             * another; the sample sets deadTime to 0.
             */
            public long endTime;
            public long deadTime;
            /**
             * Identifier strings are held as given, with no format check.
             */
            public String classId;
            public String classGroupId;
            /**
             * A primitive int, so an absent value reads 0, the same as the sample's explicit 0;
             * the Integer classRoomId in FamousClassCheckBean can be null instead.
             */
            public int classRoomId;
            /**
             * Type and status are held as raw code strings, such as F99 and S03 in the sample;
             * this class never compares them against a set of known codes.
             */
            public String classType;
            public String classTypeDescriptionV1;
            public String classStatus;
            /**
             * Uses the same "23/23" text form as ClassSchedule's progress string in the samples;
             * it is stored as text and never split into numbers here.
             */
            public String descriptionGrade;
            public String msgPro;
            public String coverurl;
            public boolean flagMixStream;
            /**
             * The field name starts with "is", so its accessors are isShowPro() and setShowPro();
             * see the getter for how bean tools name the property.
             */
            public boolean isShowPro;
            public boolean isShowCourseBlank;
            public boolean isShowForeshow;
            /**
             * Per-item counterparts of the top-level flagClassFinished_XBK and
             * flagClassFinished_XXQ; the two levels are set independently.
             */
            public boolean finishedXBK;
            public boolean finishXXQ;
            /**
             * These three nested records are serialized along with the item, so each of their
             * types must be Serializable for the item to be written.
             */
            public TeacherInfoEntity teacherInfo;
            public CourseInfoEntity courseInfo;
            public ShareInfoEntity shareInfo;

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public long getDeadTime() {
                return deadTime;
            }

            public void setDeadTime(long deadTime) {
                this.deadTime = deadTime;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getClassGroupId() {
                return classGroupId;
            }

            public void setClassGroupId(String classGroupId) {
                this.classGroupId = classGroupId;
            }

            public int getClassRoomId() {
                return classRoomId;
            }

            public void setClassRoomId(int classRoomId) {
                this.classRoomId = classRoomId;
            }

            public String getClassType() {
                return classType;
            }

            public void setClassType(String classType) {
                this.classType = classType;
            }

            public String getClassTypeDescriptionV1() {
                return classTypeDescriptionV1;
            }

            public void setClassTypeDescriptionV1(String classTypeDescriptionV1) {
                this.classTypeDescriptionV1 = classTypeDescriptionV1;
            }

            public String getClassStatus() {
                return classStatus;
            }

            public void setClassStatus(String classStatus) {
                this.classStatus = classStatus;
            }

            public String getDescriptionGrade() {
                return descriptionGrade;
            }

            public void setDescriptionGrade(String descriptionGrade) {
                this.descriptionGrade = descriptionGrade;
            }

            public String getMsgPro() {
                return msgPro;
            }

            public void setMsgPro(String msgPro) {
                this.msgPro = msgPro;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public boolean isFlagMixStream() {
                return flagMixStream;
            }

            public void setFlagMixStream(boolean flagMixStream) {
                this.flagMixStream = flagMixStream;
            }

            /**
             * The getter and the field share the name isShowPro, which Java allows because methods
             * and fields live in separate namespaces. JavaBeans introspection pairs this getter
             * with setShowPro and names the property showPro, not isShowPro.
             */
            public boolean isShowPro() {
                return isShowPro;
            }

            /**
             * The parameter name showPro differs from the field name, so the bare assignment
             * targets the field without needing "this".
             */
            public void setShowPro(boolean showPro) {
                isShowPro = showPro;
            }

            public boolean isShowCourseBlank() {
                return isShowCourseBlank;
            }

            public void setShowCourseBlank(boolean showCourseBlank) {
                isShowCourseBlank = showCourseBlank;
            }

            public boolean isShowForeshow() {
                return isShowForeshow;
            }

            public void setShowForeshow(boolean showForeshow) {
                isShowForeshow = showForeshow;
            }

            public boolean isFinishedXBK() {
                return finishedXBK;
            }

            public void setFinishedXBK(boolean finishedXBK) {
                this.finishedXBK = finishedXBK;
            }

            public boolean isFinishXXQ() {
                return finishXXQ;
            }

            public void setFinishXXQ(boolean finishXXQ) {
                this.finishXXQ = finishXXQ;
            }

            /**
             * Returns the nested record by reference; it is null if never set.
             */
            public TeacherInfoEntity getTeacherInfo() {
                return teacherInfo;
            }

            public void setTeacherInfo(TeacherInfoEntity teacherInfo) {
                this.teacherInfo = teacherInfo;
            }

            public CourseInfoEntity getCourseInfo() {
                return courseInfo;
            }

            public void setCourseInfo(CourseInfoEntity courseInfo) {
                this.courseInfo = courseInfo;
            }

            public ShareInfoEntity getShareInfo() {
                return shareInfo;
            }

            public void setShareInfo(ShareInfoEntity shareInfo) {
                this.shareInfo = shareInfo;
            }

            /**
             * Prints only ten fields; flags, code strings, descriptions and the cover URL are left
             * out. Nested records print through their own toString, and a null one prints as null,
             * for example teacherInfo=null.
             */
            @Override
            public String toString() {
                return "ClassScheduleItem{" +
                        "classId='" + classId + '\'' +
                        ", classType='" + classType + '\'' +
                        ", classGroupId='" + classGroupId + '\'' +
                        ", classRoomId=" + classRoomId +
                        ", startTime=" + startTime +
                        ", endTime=" + endTime +
                        ", deadTime=" + deadTime +
                        ", teacherInfo=" + teacherInfo +
                        ", courseInfo=" + courseInfo +
                        ", shareInfo=" + shareInfo +
                        '}';
            }

            /**
             * Static nested like its parents; holds course metadata and the lists that toString
             * below expands.
             */
            public static class CourseInfoEntity implements Serializable {
                /**
                 * courseId : 70af4c8359ef4b6e92b62afe5f8a8ec8
                 * courseName : Nature's Tools
                 * englishName : Nature's Tools
                 * type : 8-9
                 * typeV2 : 800
                 * difficulty : easy
                 * price : 1
                 * publicDate : 123455
                 * lastModified : 123444
                 * flagCore : true
                 * flagNotes : false
                 * knowledgeSystems : [{"knowledgeSystemOne":"CDC_07","knowledgeSystemTwo":"IPC_070202","knowledgeSystemThree":""},{"knowledgeSystemOne":"CDC_07","knowledgeSystemTwo":"IPC_070201","knowledgeSystemThree":""},{"knowledgeSystemOne":"CDC_07","knowledgeSystemTwo":"IPC_070104","knowledgeSystemThree":""},{"knowledgeSystemOne":"CDC_07","knowledgeSystemTwo":"IPC_070101","knowledgeSystemThree":""}]
                 * abilitySystems : ["critical thinking","communication skills","collaborative learning skills","cross-cultural skills"]
                 * sentenceLabels : ["present perfect","present continuous"]
                 * nationalKnowledge : []
                 * internationalKnowledge : []
                 * labelType : []
                 */

                public String courseId;
                public String courseName;
                public String englishName;
                public String type;
                public String typeV2;
                public String difficulty;
                /**
                 * Present as a field though absent from the sample above; it reads null until set.
                 */
                public String cover;
                /**
                 * Price is an int and the two dates are longs, all stored raw with no unit
                 * attached.
                 */
                public int price;
                public long publicDate;
                public long lastModified;
                public boolean flagCore;
                public boolean flagNotes;
                /**
                 * Holds structured records, unlike the five plain String lists that follow; any of
                 * the six lists may be null until set.
                 */
                public List<KnowledgeSystemsEntity> knowledgeSystems;
                public List<String> abilitySystems;
                public List<String> sentenceLabels;
                public List<String> nationalKnowledge;
                public List<String> internationalKnowledge;
                public List<String> labelType;

                public String getCourseId() {
                    return courseId;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public String getCourseName() {
                    return courseName;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                public String getEnglishName() {
                    return englishName;
                }

                public void setEnglishName(String englishName) {
                    this.englishName = englishName;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getTypeV2() {
                    return typeV2;
                }

                public void setTypeV2(String typeV2) {
                    this.typeV2 = typeV2;
                }

                public String getDifficulty() {
                    return difficulty;
                }

                public void setDifficulty(String difficulty) {
                    this.difficulty = difficulty;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public long getPublicDate() {
                    return publicDate;
                }

                public void setPublicDate(long publicDate) {
                    this.publicDate = publicDate;
                }

                public long getLastModified() {
                    return lastModified;
                }

                public void setLastModified(long lastModified) {
                    this.lastModified = lastModified;
                }

                public boolean isFlagCore() {
                    return flagCore;
                }

                public void setFlagCore(boolean flagCore) {
                    this.flagCore = flagCore;
                }

                public boolean isFlagNotes() {
                    return flagNotes;
                }

                public void setFlagNotes(boolean flagNotes) {
                    this.flagNotes = flagNotes;
                }

                /**
                 * Returns the live list, so callers that edit it edit this course.
                 */
                public List<KnowledgeSystemsEntity> getKnowledgeSystems() {
                    return knowledgeSystems;
                }

                public void setKnowledgeSystems(List<KnowledgeSystemsEntity> knowledgeSystems) {
                    this.knowledgeSystems = knowledgeSystems;
                }

                public List<String> getAbilitySystems() {
                    return abilitySystems;
                }

                public void setAbilitySystems(List<String> abilitySystems) {
                    this.abilitySystems = abilitySystems;
                }

                public List<String> getSentenceLabels() {
                    return sentenceLabels;
                }

                public void setSentenceLabels(List<String> sentenceLabels) {
                    this.sentenceLabels = sentenceLabels;
                }

                public List<String> getNationalKnowledge() {
                    return nationalKnowledge;
                }

                public void setNationalKnowledge(List<String> nationalKnowledge) {
                    this.nationalKnowledge = nationalKnowledge;
                }

                public List<String> getInternationalKnowledge() {
                    return internationalKnowledge;
                }

                public void setInternationalKnowledge(List<String> internationalKnowledge) {
                    this.internationalKnowledge = internationalKnowledge;
                }

                public List<String> getLabelType() {
                    return labelType;
                }

                public void setLabelType(List<String> labelType) {
                    this.labelType = labelType;
                }

                /**
                 * With standard lists, each list field prints as [a, b], calling
                 * KnowledgeSystemsEntity.toString for each element. The first sample entry gives
                 * knowledgeSystems=[KnowledgeSystemsEntity{knowledgeSystemOne='CDC_07',
                 * knowledgeSystemTwo='IPC_070202', knowledgeSystemThree=''}, ...].
                 */
                @Override
                public String toString() {
                    return "CourseInfoEntity{" +
                            "courseId='" + courseId + '\'' +
                            ", courseName='" + courseName + '\'' +
                            ", englishName='" + englishName + '\'' +
                            ", type='" + type + '\'' +
                            ", typeV2='" + typeV2 + '\'' +
                            ", difficulty='" + difficulty + '\'' +
                            ", cover='" + cover + '\'' +
                            ", price=" + price +
                            ", publicDate=" + publicDate +
                            ", lastModified=" + lastModified +
                            ", flagCore=" + flagCore +
                            ", flagNotes=" + flagNotes +
                            ", knowledgeSystems=" + knowledgeSystems +
                            ", abilitySystems=" + abilitySystems +
                            ", sentenceLabels=" + sentenceLabels +
                            ", nationalKnowledge=" + nationalKnowledge +
                            ", internationalKnowledge=" + internationalKnowledge +
                            ", labelType=" + labelType +
                            '}';
                }

                /**
                 * One row of three string levels; the sample leaves the third level empty.
                 */
                public static class KnowledgeSystemsEntity implements Serializable {
                    /**
                     * knowledgeSystemOne : CDC_07
                     * knowledgeSystemTwo : IPC_070202
                     * knowledgeSystemThree :
                     */

                    public String knowledgeSystemOne;
                    public String knowledgeSystemTwo;
                    public String knowledgeSystemThree;

                    public String getKnowledgeSystemOne() {
                        return knowledgeSystemOne;
                    }

                    public void setKnowledgeSystemOne(String knowledgeSystemOne) {
                        this.knowledgeSystemOne = knowledgeSystemOne;
                    }

                    public String getKnowledgeSystemTwo() {
                        return knowledgeSystemTwo;
                    }

                    public void setKnowledgeSystemTwo(String knowledgeSystemTwo) {
                        this.knowledgeSystemTwo = knowledgeSystemTwo;
                    }

                    public String getKnowledgeSystemThree() {
                        return knowledgeSystemThree;
                    }

                    public void setKnowledgeSystemThree(String knowledgeSystemThree) {
                        this.knowledgeSystemThree = knowledgeSystemThree;
                    }

                    /**
                     * Strings are wrapped in single quotes, so an empty level prints as '' while a
                     * null one prints as 'null', which looks the same as the literal text null.
                     */
                    @Override
                    public String toString() {
                        return "KnowledgeSystemsEntity{" +
                                "knowledgeSystemOne='" + knowledgeSystemOne + '\'' +
                                ", knowledgeSystemTwo='" + knowledgeSystemTwo + '\'' +
                                ", knowledgeSystemThree='" + knowledgeSystemThree + '\'' +
                                '}';
                    }
                }
            }

            /**
             * Static nested record kept with the item; all four fields are stored raw.
             */
            public static class ShareInfoEntity implements Serializable {
                /**
                 * shareUrl : www.baidu.com
                 * shareTitle : 上海
                 * shareContent : 上海
                 * shareScore : 0.8
                 */

                public String shareUrl;
                public String shareTitle;
                public String shareContent;
                public long shareScore;

                public String getShareUrl() {
                    return shareUrl;
                }

                public void setShareUrl(String shareUrl) {
                    this.shareUrl = shareUrl;
                }

                public String getShareTitle() {
                    return shareTitle;
                }

                public void setShareTitle(String shareTitle) {
                    this.shareTitle = shareTitle;
                }

                public String getShareContent() {
                    return shareContent;
                }

                public void setShareContent(String shareContent) {
                    this.shareContent = shareContent;
                }

                public long getShareScore() {
                    return shareScore;
                }

                public void setShareScore(long shareScore) {
                    this.shareScore = shareScore;
                }

                /**
                 * Unlike the quoted strings, shareScore prints unquoted as a number.
                 */
                @Override
                public String toString() {
                    return "ShareInfoEntity{" +
                            "shareUrl='" + shareUrl + '\'' +
                            ", shareTitle='" + shareTitle + '\'' +
                            ", shareContent='" + shareContent + '\'' +
                            ", shareScore=" + shareScore +
                            '}';
                }
            }
        }


    }


}
