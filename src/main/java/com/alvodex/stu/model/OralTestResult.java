package com.alvodex.stu.model;

public class OralTestResult {
    private float totalScore;
    private float scoreReadReal;
    private float scoreDialogReal;
    private float scoreCompositionReal;
    private float scoreFBReal;
    private float scoreMCReal;
    private float factScoreRead;
    private float factScoreDialog;
    private float factScoreComposition;
    private float factScoreFB;
    private float factScoreMC;

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public String getTotalScoreText() {
        return String.valueOf(totalScore);
    }

    public float getScoreReadReal() {
        return scoreReadReal;
    }

    public void setScoreReadReal(float scoreReadReal) {
        this.scoreReadReal = scoreReadReal;
    }

    public void addFactScoreRead(Double score) {
        factScoreRead += score;
    }

    public String getFactScoreReadText() {
        return String.valueOf(factScoreRead);
    }

    public float getScoreDialogReal() {
        return scoreDialogReal;
    }

    public void setScoreDialogReal(float scoreDialogReal) {
        this.scoreDialogReal = scoreDialogReal;
    }

    public void addFactScoreDialog(Double score) {
        factScoreDialog += score;
    }

    public String getFactScoreDialogText() {
        return String.valueOf(factScoreDialog);
    }

    public float getScoreCompositionReal() {
        return scoreCompositionReal;
    }

    public void setScoreCompositionReal(float scoreCompositionReal) {
        this.scoreCompositionReal = scoreCompositionReal;
    }

    public void addFactScoreComposition(Double score) {
        factScoreComposition += score;
    }

    public String getFactScoreCompositionText() {
        return String.valueOf(factScoreComposition);
    }

    public float getScoreFBReal() {
        return scoreFBReal;
    }

    public void setScoreFBReal(float scoreFBReal) {
        this.scoreFBReal = scoreFBReal;
    }

    public void addFactScoreFB(Double score) {
        factScoreFB += score;
    }

    public String getFactScoreFBText() {
        return String.valueOf(factScoreFB);
    }

    public float getScoreMCReal() {
        return scoreMCReal;
    }

    public void setScoreMCReal(float scoreMCReal) {
        this.scoreMCReal = scoreMCReal;
    }

    public void addFactScoreMC(Double score) {
        factScoreMC += score;
    }

    public String getFactScoreMCText() {
        return String.valueOf(factScoreMC);
    }
}
