package com.alvodex.stu.model;

public class StudentIdentityInfo {
    private String memberType;
    private String memberTypeV2;
    private boolean flagUserIsPaid;
    private boolean flagUserIsPaid_advanced;
    private boolean flagUserHasBasic_WORD;
    private boolean flagUserHasBasic_KNOWLEDGE;
    private boolean flagShowAddressButton_WORD;
    private boolean flagShowAddressButton_XXQ;
    private boolean flagJhxxqAuth;
    private boolean flagPaperTextbookAuth;
    private boolean flagPaperV1Auth;
    private boolean flagSystematicMember;
    private boolean userHasPurchase_speaking;
    private int amountClassSvValid;
    private int amountClassSv10Valid;
    private int amountClassSvFinished;
    private int amountExamOral;
    private int amountOpenCn;
    private int amountExpressionGuidance;
    private String expireDescClassSv5;
    private String expireDescClassSv10;
    private String expireDescOpenCn;
    private long expireTimeMember;
    private long expireTimeSystematicMember;
    private long expireTimeExamOral;

    public String getMemberType() {
        return memberType;
    }

    public String getMemberTypeV2() {
        return memberTypeV2;
    }

    public boolean getFlagUserIsPaid() {
        return flagUserIsPaid;
    }

    public boolean getFlagUserIsPaid_advanced() {
        return flagUserIsPaid_advanced;
    }

    public boolean getFlagUserHasBasic_WORD() {
        return flagUserHasBasic_WORD;
    }

    public boolean getFlagUserHasBasic_KNOWLEDGE() {
        return flagUserHasBasic_KNOWLEDGE;
    }

    public boolean getFlagShowAddressButton_WORD() {
        return flagShowAddressButton_WORD;
    }

    public boolean getFlagShowAddressButton_XXQ() {
        return flagShowAddressButton_XXQ;
    }

    public boolean getFlagJhxxqAuth() {
        return flagJhxxqAuth;
    }

    public boolean getFlagPaperTextbookAuth() {
        return flagPaperTextbookAuth;
    }

    public boolean getFlagPaperV1Auth() {
        return flagPaperV1Auth;
    }

    public boolean getFlagSystematicMember() {
        return flagSystematicMember;
    }

    public boolean getUserHasPurchase_speaking() {
        return userHasPurchase_speaking;
    }

    public int getAmountClassSvValid() {
        return amountClassSvValid;
    }

    public int getAmountClassSv10Valid() {
        return amountClassSv10Valid;
    }

    public int getAmountClassSvFinished() {
        return amountClassSvFinished;
    }

    public int getAmountExamOral() {
        return amountExamOral;
    }

    public int getAmountOpenCn() {
        return amountOpenCn;
    }

    public int getAmountExpressionGuidance() {
        return amountExpressionGuidance;
    }

    public String getExpireDescClassSv5() {
        return expireDescClassSv5;
    }

    public String getExpireDescClassSv10() {
        return expireDescClassSv10;
    }

    public String getExpireDescOpenCn() {
        return expireDescOpenCn;
    }

    public long getExpireTimeMember() {
        return expireTimeMember;
    }

    public long getExpireTimeSystematicMember() {
        return expireTimeSystematicMember;
    }

    public long getExpireTimeExamOral() {
        return expireTimeExamOral;
    }
}
