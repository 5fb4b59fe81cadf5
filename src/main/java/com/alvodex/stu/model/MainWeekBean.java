/*
 * Models one week-oriented screen's data as a tree of serializable beans: the root carries a guide
 * flag, guide video strings, one ScheduleBean and a list of WeekPlanBean entries. Each
 * WeekPlanBean holds an optional GoalBean and a list of PlanBean groups, each group holds
 * CoursesBean items, and each course may carry one CourseVerifyInfoBean. No class here computes or
 * validates anything; every value is exposed both as a public field and through a getter/setter
 * pair that reads or writes that same field. Because every nested class implements Serializable,
 * the whole tree can go through Java serialization as long as the list instances placed in it are
 * serializable too.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree; with no explicit serialVersionUID the runtime derives one from the class
 * shape, so adding, removing or retyping a field makes earlier serialized copies fail to
 * deserialize, and the same holds for each nested class.
 */
public class MainWeekBean implements Serializable{

    /**
     * Primitive, so it reads false until something sets it; there is no way to tell "unset" from
     * an explicit false.
     */
    public boolean show_guide_section;

    /**
     * Stays null until assigned, so callers must null-check before reading start, end, text or
     * finished.
     */
    public ScheduleBean schedule;

    /**
     * Order of this list is whatever the producer supplied; nothing here sorts it by part, section
     * or week_name.
     */
    public List<WeekPlanBean> week_plan;

    /**
     * May be null or empty; nothing here checks the strings' format or length.
     */
    public List<String> guide_video;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this bean.
     */
    public List<String> getGuide_video() {
        return guide_video;
    }

    public ScheduleBean getSchedule() {
        return schedule;
    }

    public List<WeekPlanBean> getWeek_plan() {
        return week_plan;
    }

    /**
     * Boolean getters use the "is" prefix, so bean-style tools see the property as
     * show_guide_section on both the getter and setter side.
     */
    public boolean isShow_guide_section() {
        return show_guide_section;
    }

    /**
     * Stores the caller's list reference directly; later edits the caller makes to that list show
     * up in this bean.
     */
    public void setGuide_video(List<String> guide_video) {
        this.guide_video = guide_video;
    }

    public void setSchedule(ScheduleBean schedule) {
        this.schedule = schedule;
    }

    public void setShow_guide_section(boolean show_guide_section) {
        this.show_guide_section = show_guide_section;
    }

    public void setWeek_plan(List<WeekPlanBean> week_plan) {
        this.week_plan = week_plan;
    }

    /**
     * Date-like start and end are kept as plain strings; no parsing, ordering check or time-zone
     * handling happens here, so a start later than end is stored as given.
     */
    public static class ScheduleBean implements Serializable{
        public String text;

        public String end;

        public String start;

        /**
         * An int here, while CoursesBean.finished is a boolean; the two fields share a name but
         * not a type, so code moving values between them must convert explicitly.
         */
        public int finished;

        public String getEnd() {
            return end;
        }

        public int getFinished() {
            return finished;
        }

        public String getStart() {
            return start;
        }

        public String getText() {
            return text;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setFinished(int finished) {
            this.finished = finished;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * One element of week_plan; its plan list and goal are independent references that may each be
     * null.
     */
    public static class WeekPlanBean implements Serializable{
        /**
         * An int at week level but a String on CoursesBean.grading; comparing the two needs an
         * explicit parse, which throws NumberFormatException on non-numeric text.
         */
        public int grading;

        public int part;

        /**
         * Same name and int type as CoursesBean.section; nothing here checks that a week's courses
         * carry the same section number as the week.
         */
        public int section;

        public String week_name;

        /**
         * Null until set; getPlan returns this same reference, so callers must guard against null
         * before iterating.
         */
        public List<PlanBean> plan;

        /**
         * Week-level free and locked are separate from the course-level flags of the same names;
         * setting one never changes the other.
         */
        public boolean free;

        public GoalBean goal;

        /**
         * Kept as text rather than a number, so any arithmetic on it first needs parsing by the
         * caller.
         */
        public String progress;

        /**
         * current_section and section_plan are independent flags; nothing stops both, or neither,
         * from being true.
         */
        public boolean current_section;

        public boolean section_plan;

        public GoalBean getGoal() {
            return goal;
        }

        public int getGrading() {
            return grading;
        }

        public int getPart() {
            return part;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        public String getProgress() {
            return progress;
        }

        public int getSection() {
            return section;
        }

        public String getWeek_name() {
            return week_name;
        }

        public boolean isCurrent_section() {
            return current_section;
        }

        public boolean isFree() {
            return free;
        }

        public boolean isSection_plan() {
            return section_plan;
        }

        public void setCurrent_section(boolean current_section) {
            this.current_section = current_section;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public void setGoal(GoalBean goal) {
            this.goal = goal;
        }

        public void setGrading(int grading) {
            this.grading = grading;
        }

        public void setPart(int part) {
            this.part = part;
        }

        public void setPlan(List<PlanBean> plan) {
            this.plan = plan;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setSection(int section) {
            this.section = section;
        }

        public void setSection_plan(boolean section_plan) {
            this.section_plan = section_plan;
        }

        public void setWeek_name(String week_name) {
            this.week_name = week_name;
        }

        /**
         * Declared after the accessors, which does not change behaviour; like the other booleans
         * it defaults to false.
         */
        public boolean locked;

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        /**
         * A labelled group inside a week plan; its courses list and the today flag are stored as
         * given, with nothing checking that at most one group in a week is marked today.
         */
        public static class PlanBean implements Serializable{
            /**
             * A String here, while CoursesBean has both a String course_finished and a boolean
             * finished; the three values are stored separately and nothing derives one from
             * another.
             */
            public String course_finished;

            public String label;

            public boolean today;

            public String course_type;

            /**
             * Null until set, and returned by reference from getCourses, so changes through the
             * result alter this group.
             */
            public List<CoursesBean> courses;

            public String getCourse_finished() {
                return course_finished;
            }

            public String getCourse_type() {
                return course_type;
            }

            public List<CoursesBean> getCourses() {
                return courses;
            }

            public String getLabel() {
                return label;
            }

            public boolean isToday() {
                return today;
            }

            public void setCourse_finished(String course_finished) {
                this.course_finished = course_finished;
            }

            public void setCourse_type(String course_type) {
                this.course_type = course_type;
            }

            public void setCourses(List<CoursesBean> courses) {
                this.courses = courses;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setToday(boolean today) {
                this.today = today;
            }

            /**
             * The deepest list element of the tree; most of its values are strings even where the
             * name suggests a number, so callers must parse them themselves.
             */
            public static class CoursesBean implements Serializable{

                public String knowledge;

                public String getKnowledge() {
                    return knowledge;
                }

                public void setKnowledge(String knowledge) {
                    this.knowledge = knowledge;
                }

                /**
                 * Unset booleans read false, unset ints read 0 and unset strings or references
                 * read null.
                 */
                public boolean real_exercise_redo;
                public int gem;
                /**
                 * Null when no verify object was attached, so read its gem or deal fields only
                 * after a null check.
                 */
                public CourseVerifyInfoBean course_verify_info;
                public String id;
                public int level;
                public String cover;
                public String course_finished;
                public String completion_grade;
                public String expression;
                public String plan_id;
                public String clazz_type;
                public String pdf;
                public String name;
                public String vocabulary;
                public String ability;
                public String topic;
                /**
                 * free and locked here describe this course alone; they are not combined with the
                 * week-level flags anywhere in this code.
                 */
                public boolean free;
                /**
                 * String, unlike the int grading on WeekPlanBean; a value such as "3" must be
                 * parsed before comparing it with a week's grading of 3.
                 */
                public String grading;
                public String sentence;
                public String grammar;
                public int section;
                /**
                 * Read only through isFinished; course_finished is a separate String and is not
                 * consulted by that getter.
                 */
                public boolean finished;
                public String type;
                public String type_name;
                public boolean locked;

                public String getAbility() {
                    return ability;
                }

                public String getClazz_type() {
                    return clazz_type;
                }

                public String getCompletion_grade() {
                    return completion_grade;
                }

                public String getCourse_finished() {
                    return course_finished;
                }

                public CourseVerifyInfoBean getCourse_verify_info() {
                    return course_verify_info;
                }

                public String getCover() {
                    return cover;
                }

                public String getExpression() {
                    return expression;
                }

                public int getGem() {
                    return gem;
                }

                public String getGrading() {
                    return grading;
                }

                public String getGrammar() {
                    return grammar;
                }

                public String getId() {
                    return id;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public String getPdf() {
                    return pdf;
                }

                public String getPlan_id() {
                    return plan_id;
                }

                public int getSection() {
                    return section;
                }

                public String getSentence() {
                    return sentence;
                }

                public String getTopic() {
                    return topic;
                }

                public String getType() {
                    return type;
                }

                public String getType_name() {
                    return type_name;
                }

                public String getVocabulary() {
                    return vocabulary;
                }

                /**
                 * Returns the boolean field alone; a course whose course_finished string is set
                 * can still report false here.
                 */
                public boolean isFinished() {
                    return finished;
                }

                public boolean isFree() {
                    return free;
                }

                public boolean isLocked() {
                    return locked;
                }

                public boolean isReal_exercise_redo() {
                    return real_exercise_redo;
                }

                public void setAbility(String ability) {
                    this.ability = ability;
                }

                public void setClazz_type(String clazz_type) {
                    this.clazz_type = clazz_type;
                }

                public void setCompletion_grade(String completion_grade) {
                    this.completion_grade = completion_grade;
                }

                public void setCourse_finished(String course_finished) {
                    this.course_finished = course_finished;
                }

                public void setCourse_verify_info(CourseVerifyInfoBean course_verify_info) {
                    this.course_verify_info = course_verify_info;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setExpression(String expression) {
                    this.expression = expression;
                }

                public void setFinished(boolean finished) {
                    this.finished = finished;
                }

                public void setFree(boolean free) {
                    this.free = free;
                }

                public void setGem(int gem) {
                    this.gem = gem;
                }

                public void setGrading(String grading) {
                    this.grading = grading;
                }

                public void setGrammar(String grammar) {
                    this.grammar = grammar;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setLocked(boolean locked) {
                    this.locked = locked;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPdf(String pdf) {
                    this.pdf = pdf;
                }

                public void setPlan_id(String plan_id) {
                    this.plan_id = plan_id;
                }

                public void setReal_exercise_redo(boolean real_exercise_redo) {
                    this.real_exercise_redo = real_exercise_redo;
                }

                public void setSection(int section) {
                    this.section = section;
                }

                public void setSentence(String sentence) {
                    this.sentence = sentence;
                }

                public void setTopic(String topic) {
                    this.topic = topic;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }

                public void setVocabulary(String vocabulary) {
                    this.vocabulary = vocabulary;
                }

                /**
                 * Accessors appear before the field declarations; Java resolves fields regardless
                 * of order, so the layout has no effect on behaviour.
                 */
                public static class CourseVerifyInfoBean implements Serializable{
                    public int getGem() {
                        return gem;
                    }

                    public String getSupervise_figure_url() {
                        return supervise_figure_url;
                    }

                    public String getSupervise_username() {
                        return supervise_username;
                    }

                    public String getSupervise_voice() {
                        return supervise_voice;
                    }

                    public int getSupervise_voice_duration() {
                        return supervise_voice_duration;
                    }

                    public void setGem(int gem) {
                        this.gem = gem;
                    }

                    public void setSupervise_figure_url(String supervise_figure_url) {
                        this.supervise_figure_url = supervise_figure_url;
                    }

                    public void setSupervise_username(String supervise_username) {
                        this.supervise_username = supervise_username;
                    }

                    public void setSupervise_voice(String supervise_voice) {
                        this.supervise_voice = supervise_voice;
                    }

                    public void setSupervise_voice_duration(int supervise_voice_duration) {
                        this.supervise_voice_duration = supervise_voice_duration;
                    }

                    public String supervise_figure_url;
                    public String supervise_voice;
                    /**
                     * Separate from CoursesBean.gem; both are ints, and nothing here keeps them
                     * equal.
                     */
                    public int gem;
                    public String supervise_username;
                    /**
                     * Plain int, so an unset duration reads 0 rather than null.
                     */
                    public int supervise_voice_duration;

                    public boolean isDeal() {
                        return deal;
                    }

                    public void setDeal(boolean deal) {
                        this.deal = deal;
                    }

                    /**
                     * Defaults to false until setDeal is called.
                     */
                    public boolean deal;
                }
            }
        }

        /**
         * Targets for one week: four string lists that may each be null, plus one int.
         */
        public static class GoalBean implements Serializable{
            public List<String> completion_grades;
            /**
             * An int here, whereas PlanBean.courses is a list of CoursesBean; nothing ties this
             * number to the size of any list in the tree.
             */
            public int courses;
            public List<String> knowledge;
            public List<String> phrases;
            public List<String> words;

            public List<String> getCompletion_grades() {
                return completion_grades;
            }

            public int getCourses() {
                return courses;
            }

            public List<String> getKnowledge() {
                return knowledge;
            }

            public List<String> getPhrases() {
                return phrases;
            }

            public List<String> getWords() {
                return words;
            }

            public void setCompletion_grades(List<String> completion_grades) {
                this.completion_grades = completion_grades;
            }

            public void setCourses(int courses) {
                this.courses = courses;
            }

            public void setKnowledge(List<String> knowledge) {
                this.knowledge = knowledge;
            }

            public void setPhrases(List<String> phrases) {
                this.phrases = phrases;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }
    }
}
