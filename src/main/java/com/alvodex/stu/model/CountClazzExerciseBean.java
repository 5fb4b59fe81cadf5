/*
 * Holds a class exercise result for a lesson: an int total and score, and a list of per-question
 * answers. Each answer carries its chosen option, question id and type, a score and a knowledge
 * string. Equality for an answer depends on the question id alone, so hashed collections treat two
 * answers to one question as the same entry.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CountClazzExerciseBean implements Serializable {

    public String lesson;
    public int total;
    public int score;
    public List<ClazzExerciseAnswersBean> real_exercise_answers;

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<ClazzExerciseAnswersBean> getReal_exercise_answers() {
        return real_exercise_answers;
    }

    public void setReal_exercise_answers(List<ClazzExerciseAnswersBean> real_exercise_answers) {
        this.real_exercise_answers = real_exercise_answers;
    }

    public static class ClazzExerciseAnswersBean implements Serializable {

        public String option;
        public String question_id;
        public String question_type;
        public int score;
        public String knowledge;

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(String question_type) {
            this.question_type = question_type;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(String knowledge) {
            this.knowledge = knowledge;
        }

        /**
         * The hash uses only question_id, which keeps it consistent with equals, and a null id
         * hashes to 0. Changing question_id after the answer goes into a HashSet, or becomes a
         * HashMap key, leaves it filed under the old hash.
         */
        @Override
        public int hashCode() {
            return Objects.hashCode(question_id);
        }

        // answers are considered equal when they belong to the same question
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // Compares exact classes rather than using instanceof, so a subclass instance never
            // equals a ClazzExerciseAnswersBean.
            if (obj == null || ClazzExerciseAnswersBean.class != obj.getClass()) return false;
            ClazzExerciseAnswersBean other = (ClazzExerciseAnswersBean) obj;
            // Objects.equals treats two null ids as equal, so two answers that both lack a
            // question id match. Two answers with id q1 but options A and B also match, and a
            // HashSet keeps only the first one added.
            return Objects.equals(question_id, other.question_id);
        }
    }

}
