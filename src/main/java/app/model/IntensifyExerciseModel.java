package app.model;

import java.util.List;

public class IntensifyExerciseModel {
    private List<ItemData> stage;
    private List<ItemData> textbook;
    private List<ItemData> other;
    private List<?> paperV1List;

    public List<ItemData> getStage() {
        return stage;
    }

    public List<ItemData> getTextbook() {
        return textbook;
    }

    public List<ItemData> getOther() {
        return other;
    }

    public List<?> getPaperV1List() {
        return paperV1List;
    }

    public static class ItemData implements java.io.Serializable {
        private boolean stage;
        private String id;
        private String paperId;
        private String name;
        private List nationalKnowledge;
        private String cover;
        private List internationalKnowledge;
        private String completion_grade;
        private int paperCorrectRate;

        public boolean isStage() {
            return stage;
        }

        public void setStage(boolean stage) {
            this.stage = stage;
        }

        public String getId() {
            return id;
        }

        public String getPaperId() {
            return paperId;
        }

        public String getName() {
            return name;
        }

        public List getNationalKnowledge() {
            return nationalKnowledge;
        }

        public String getCover() {
            return cover;
        }

        public List getInternationalKnowledge() {
            return internationalKnowledge;
        }

        public String getCompletion_grade() {
            return completion_grade;
        }

        public int getPaperCorrectRate() {
            return paperCorrectRate;
        }
    }
}
