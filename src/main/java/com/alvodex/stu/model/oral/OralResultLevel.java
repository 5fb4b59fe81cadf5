package com.alvodex.stu.model.oral;

public class OralResultLevel {
    private boolean mcYOrN;
    private boolean fbYOrN;
    private boolean readYOrN;
    private boolean dialogYOrN;
    private boolean compositionYOrN;
    private String resultLevel;

    public void setMcYOrN(boolean mcYOrN) {
        this.mcYOrN = mcYOrN;
    }

    public void setFbYOrN(boolean fbYOrN) {
        this.fbYOrN = fbYOrN;
    }

    public void setReadYOrN(boolean readYOrN) {
        this.readYOrN = readYOrN;
    }

    public void setDialogYOrN(boolean dialogYOrN) {
        this.dialogYOrN = dialogYOrN;
    }

    public void setCompositionYOrN(boolean compositionYOrN) {
        this.compositionYOrN = compositionYOrN;
    }

    public String getResultLevel() {
        return resultLevel;
    }
}
