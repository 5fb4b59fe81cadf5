/*
 * Holds a set of remote settings decoded by Gson, each stored as a String. Fields ending in _URL
 * have keys with hyphens and need @SerializedName, while the switch and PAY fields use keys that
 * match their field names. Every getter runs StringUtils.isEmpty on its field and substitutes a
 * fallback when the field is null or "". URL getters return "" so callers never get null, and
 * switch and PAY getters return "YES" so an absent entry reads as on. Setters store the raw value,
 * so the fallback is applied only when the value is read.
 */
package app.model;

import org.apache.commons.lang3.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeatureConfig implements Serializable {
    /**
     * These four AWARD fields have no annotation, so Gson reads them from keys spelled exactly as
     * the field names under its default naming.
     */
    public String AWARD600101_URL;
    public String AWARD700101_URL;
    public String AWARD900101_URL;
    public String AWARD900201_URL;
    /**
     * A hyphen cannot appear in a Java identifier, so each of these fields is bound to its
     * hyphenated JSON key here. Renaming the field is harmless, but changing the string breaks the
     * mapping.
     */
    @SerializedName("AWARD-C1000-16-F_URL")
    public String AWARDC100016F_URL;
    @SerializedName("AWARD-C1000-32-F_URL")
    public String AWARDC100032F_URL;
    @SerializedName("AWARD-C100-16-F_URL")
    public String AWARDC10016F_URL;
    @SerializedName("AWARD-C100-4-C_URL")
    public String AWARDC1004C_URL;
    @SerializedName("AWARD-C100-8-F_URL")
    public String AWARDC1008F_URL;
    @SerializedName("AWARD-C200-16-F_URL")
    public String AWARDC20016F_URL;
    @SerializedName("AWARD-C200-4-C_URL")
    public String AWARDC2004C_URL;
    @SerializedName("AWARD-C200-4-F_URL")
    public String AWARDC2004F_URL;
    @SerializedName("AWARD-C200-8-C_URL")
    public String AWARDC2008C_URL;
    @SerializedName("AWARD-C200-8-F_URL")
    public String AWARDC2008F_URL;
    @SerializedName("AWARD-C300-16-F_URL")
    public String AWARDC30016F_URL;
    @SerializedName("AWARD-C300-32-F_URL")
    public String AWARDC30032F_URL;
    @SerializedName("AWARD-C300-4-F_URL")
    public String AWARDC3004F_URL;
    @SerializedName("AWARD-C300-8-C_URL")
    public String AWARDC3008C_URL;
    @SerializedName("AWARD-C300-8-F_URL")
    public String AWARDC3008F_URL;
    /**
     * Pairs that differ only in the final C or F letter are separate keys and fields, and each is
     * read and written on its own.
     */
    @SerializedName("AWARD-C400-16-C_URL")
    public String AWARDC40016C_URL;
    @SerializedName("AWARD-C400-16-F_URL")
    public String AWARDC40016F_URL;
    @SerializedName("AWARD-C400-8-C_URL")
    public String AWARDC4008C_URL;
    @SerializedName("AWARD-C400-8-F_URL")
    public String AWARDC4008F_URL;
    @SerializedName("AWARD-C500-32-F_URL")
    public String AWARDC50032F_URL;
    @SerializedName("AWARD-C500-8-F_URL")
    public String AWARDC5008F_URL;
    @SerializedName("AWARD-C50-4-F_URL")
    public String AWARDC504F_URL;
    /**
     * The key holds an S before the 4 and the field keeps it, so this field differs from the C50-4
     * field above by that letter only.
     */
    @SerializedName("AWARD-C50-S4-F_URL")
    public String AWARDC50S4F_URL;
    @SerializedName("AWARD-C600-16-C_URL")
    public String AWARDC60016C_URL;
    @SerializedName("AWARD-C600-16-F_URL")
    public String AWARDC60016F_URL;
    @SerializedName("AWARD-C600-32-F_URL")
    public String AWARDC60032F_URL;
    @SerializedName("AWARD-C800-16-C_URL")
    public String AWARDC80016C_URL;
    @SerializedName("AWARD-C800-16-F_URL")
    public String AWARDC80016F_URL;
    @SerializedName("AWARD-C800-32-F_URL")
    public String AWARDC80032F_URL;

    /**
     * Switch fields without annotation. Their keys equal the field names, capital first letter
     * included, and their getters default to "YES".
     */
    public String AlvodexActivityWeb;
    public String AlvodexSchoolWeb;
    public String BuyChineseOnlineCourse;
    public String BuyForeignComment;
    public String BuyForeignOnlineCourse;
    public String BuySmallLesson;
    public String DailyTask;
    public String DailyVideo;
    public String FinishChineseOnlineCourse;
    public String FinishForeignOnlineCourse;
    public String FinishPublicLesson;
    public String FinishSmallLesson;

    /**
     * Same hyphen-to-field mapping as the AWARD entries; the digits in each key are copied into
     * the field name unchanged.
     */
    @SerializedName("MEM-C-10000-M12_URL")
    public String MEMC10000M12_URL;
    @SerializedName("MEM-C-20000-M12_URL")
    public String MEMC20000M12_URL;
    @SerializedName("MEM-C-30000-M12_URL")
    public String MEMC30000M12_URL;
    @SerializedName("MEM-C-3980-M01_URL")
    public String MEMC3980M01_URL;
    @SerializedName("MEM-C-4480-M01_URL")
    public String MEMC4480M01_URL;
    @SerializedName("MEM-C-4880-M01_URL")
    public String MEMC4880M01_URL;

    /**
     * PAY fields are named exactly as their keys, underscore kept. Unlike the other fields with
     * underscores, their getters fall back to "YES" rather than "".
     */
    public String PAY000001_100;
    public String PAY000001_1000;
    public String PAY000001_200;
    public String PAY000001_300;
    public String PAY000001_600;
    public String PAY000001_800;

    /**
     * isEmpty is true for null and for "" but false for whitespace, so a value of " " is returned
     * as it is. Example: null gives "", and "x" gives "x".
     */
    public String getAWARD600101_URL() {
        return StringUtils.isEmpty(AWARD600101_URL) ? "" : AWARD600101_URL;
    }

    public String getAWARD700101_URL() {
        return StringUtils.isEmpty(AWARD700101_URL) ? "" : AWARD700101_URL;
    }

    public String getAWARD900101_URL() {
        return StringUtils.isEmpty(AWARD900101_URL) ? "" : AWARD900101_URL;
    }

    public String getAWARD900201_URL() {
        return StringUtils.isEmpty(AWARD900201_URL) ? "" : AWARD900201_URL;
    }

    /**
     * Reads the field bound to the hyphenated key. When that key is missing from the JSON, Gson
     * leaves the field null and this returns "".
     */
    public String getAWARDC100016F_URL() {
        return StringUtils.isEmpty(AWARDC100016F_URL) ? "" : AWARDC100016F_URL;
    }

    public String getAWARDC100032F_URL() {
        return StringUtils.isEmpty(AWARDC100032F_URL) ? "" : AWARDC100032F_URL;
    }

    public String getAWARDC10016F_URL() {
        return StringUtils.isEmpty(AWARDC10016F_URL) ? "" : AWARDC10016F_URL;
    }

    /**
     * Same fallback as every URL getter: the result is never null, so a caller can call length or
     * equals on it without a null check.
     */
    public String getAWARDC1004C_URL() {
        return StringUtils.isEmpty(AWARDC1004C_URL) ? "" : AWARDC1004C_URL;
    }

    public String getAWARDC1008F_URL() {
        return StringUtils.isEmpty(AWARDC1008F_URL) ? "" : AWARDC1008F_URL;
    }

    public String getAWARDC20016F_URL() {
        return StringUtils.isEmpty(AWARDC20016F_URL) ? "" : AWARDC20016F_URL;
    }

    /**
     * Reads the field for AWARD-C200-4-C_URL, which is distinct from the C200-4-F field read by
     * the next getter.
     */
    public String getAWARDC2004C_URL() {
        return StringUtils.isEmpty(AWARDC2004C_URL) ? "" : AWARDC2004C_URL;
    }

    public String getAWARDC2004F_URL() {
        return StringUtils.isEmpty(AWARDC2004F_URL) ? "" : AWARDC2004F_URL;
    }

    public String getAWARDC2008C_URL() {
        return StringUtils.isEmpty(AWARDC2008C_URL) ? "" : AWARDC2008C_URL;
    }

    public String getAWARDC2008F_URL() {
        return StringUtils.isEmpty(AWARDC2008F_URL) ? "" : AWARDC2008F_URL;
    }

    public String getAWARDC30016F_URL() {
        return StringUtils.isEmpty(AWARDC30016F_URL) ? "" : AWARDC30016F_URL;
    }

    public String getAWARDC30032F_URL() {
        return StringUtils.isEmpty(AWARDC30032F_URL) ? "" : AWARDC30032F_URL;
    }

    public String getAWARDC3004F_URL() {
        return StringUtils.isEmpty(AWARDC3004F_URL) ? "" : AWARDC3004F_URL;
    }

    public String getAWARDC3008C_URL() {
        return StringUtils.isEmpty(AWARDC3008C_URL) ? "" : AWARDC3008C_URL;
    }

    /**
     * Each getter reads only its own field and the fields share no state, so one missing key
     * affects no other getter.
     */
    public String getAWARDC3008F_URL() {
        return StringUtils.isEmpty(AWARDC3008F_URL) ? "" : AWARDC3008F_URL;
    }

    public String getAWARDC40016C_URL() {
        return StringUtils.isEmpty(AWARDC40016C_URL) ? "" : AWARDC40016C_URL;
    }

    public String getAWARDC40016F_URL() {
        return StringUtils.isEmpty(AWARDC40016F_URL) ? "" : AWARDC40016F_URL;
    }

    public String getAWARDC4008C_URL() {
        return StringUtils.isEmpty(AWARDC4008C_URL) ? "" : AWARDC4008C_URL;
    }

    public String getAWARDC4008F_URL() {
        return StringUtils.isEmpty(AWARDC4008F_URL) ? "" : AWARDC4008F_URL;
    }

    public String getAWARDC50032F_URL() {
        return StringUtils.isEmpty(AWARDC50032F_URL) ? "" : AWARDC50032F_URL;
    }

    public String getAWARDC5008F_URL() {
        return StringUtils.isEmpty(AWARDC5008F_URL) ? "" : AWARDC5008F_URL;
    }

    public String getAWARDC504F_URL() {
        return StringUtils.isEmpty(AWARDC504F_URL) ? "" : AWARDC504F_URL;
    }

    /**
     * Returns the field for the key with S4, not the one read by getAWARDC504F_URL.
     */
    public String getAWARDC50S4F_URL() {
        return StringUtils.isEmpty(AWARDC50S4F_URL) ? "" : AWARDC50S4F_URL;
    }

    public String getAWARDC60016C_URL() {
        return StringUtils.isEmpty(AWARDC60016C_URL) ? "" : AWARDC60016C_URL;
    }

    public String getAWARDC60016F_URL() {
        return StringUtils.isEmpty(AWARDC60016F_URL) ? "" : AWARDC60016F_URL;
    }

    public String getAWARDC60032F_URL() {
        return StringUtils.isEmpty(AWARDC60032F_URL) ? "" : AWARDC60032F_URL;
    }

    public String getAWARDC80016C_URL() {
        return StringUtils.isEmpty(AWARDC80016C_URL) ? "" : AWARDC80016C_URL;
    }

    public String getAWARDC80016F_URL() {
        return StringUtils.isEmpty(AWARDC80016F_URL) ? "" : AWARDC80016F_URL;
    }

    /**
     * A caller that needs to know whether a link was configured must test for "", since null never
     * comes back from these getters.
     */
    public String getAWARDC80032F_URL() {
        return StringUtils.isEmpty(AWARDC80032F_URL) ? "" : AWARDC80032F_URL;
    }

    /**
     * Switch getters return "YES" when the field is null or "", so a switch is on unless the
     * config sends some other non-empty text such as "NO".
     */
    public String getAlvodexActivityWeb() {
        return StringUtils.isEmpty(AlvodexActivityWeb) ? "YES" : AlvodexActivityWeb;
    }

    public String getAlvodexSchoolWeb() {
        return StringUtils.isEmpty(AlvodexSchoolWeb) ? "YES" : AlvodexSchoolWeb;
    }

    /**
     * Returns "YES" unless BuyChineseOnlineCourse holds a non-empty value, which is then passed
     * back unchanged.
     */
    public String getBuyChineseOnlineCourse() {
        return StringUtils.isEmpty(BuyChineseOnlineCourse) ? "YES" : BuyChineseOnlineCourse;
    }

    public String getBuyForeignComment() {
        return StringUtils.isEmpty(BuyForeignComment) ? "YES" : BuyForeignComment;
    }

    public String getBuyForeignOnlineCourse() {
        return StringUtils.isEmpty(BuyForeignOnlineCourse) ? "YES" : BuyForeignOnlineCourse;
    }

    public String getBuySmallLesson() {
        return StringUtils.isEmpty(BuySmallLesson) ? "YES" : BuySmallLesson;
    }

    /**
     * Example: DailyTask null gives "YES", "" gives "YES", and "NO" gives "NO". Any other text is
     * returned untouched, with no case change or trimming.
     */
    public String getDailyTask() {
        return StringUtils.isEmpty(DailyTask) ? "YES" : DailyTask;
    }

    public String getDailyVideo() {
        return StringUtils.isEmpty(DailyVideo) ? "YES" : DailyVideo;
    }

    /**
     * Like the other switch getters, this never returns null or "", because both are replaced with
     * "YES".
     */
    public String getFinishChineseOnlineCourse() {
        return StringUtils.isEmpty(FinishChineseOnlineCourse) ? "YES" : FinishChineseOnlineCourse;
    }

    public String getFinishForeignOnlineCourse() {
        return StringUtils.isEmpty(FinishForeignOnlineCourse) ? "YES" : FinishForeignOnlineCourse;
    }

    public String getFinishPublicLesson() {
        return StringUtils.isEmpty(FinishPublicLesson) ? "YES" : FinishPublicLesson;
    }

    /**
     * The value is not parsed or checked against YES or NO here, so a stored "maybe" comes back as
     * "maybe".
     */
    public String getFinishSmallLesson() {
        return StringUtils.isEmpty(FinishSmallLesson) ? "YES" : FinishSmallLesson;
    }

    /**
     * MEM URL getters use the "" fallback, the same as the AWARD ones.
     */
    public String getMEMC10000M12_URL() {
        return StringUtils.isEmpty(MEMC10000M12_URL) ? "" : MEMC10000M12_URL;
    }

    public String getMEMC20000M12_URL() {
        return StringUtils.isEmpty(MEMC20000M12_URL) ? "" : MEMC20000M12_URL;
    }

    /**
     * The result is the configured link or "", never null.
     */
    public String getMEMC30000M12_URL() {
        return StringUtils.isEmpty(MEMC30000M12_URL) ? "" : MEMC30000M12_URL;
    }

    public String getMEMC3980M01_URL() {
        return StringUtils.isEmpty(MEMC3980M01_URL) ? "" : MEMC3980M01_URL;
    }

    public String getMEMC4480M01_URL() {
        return StringUtils.isEmpty(MEMC4480M01_URL) ? "" : MEMC4480M01_URL;
    }

    /**
     * Example: a JSON object without the MEM-C-4880-M01_URL key leaves the field null, and this
     * returns "".
     */
    public String getMEMC4880M01_URL() {
        return StringUtils.isEmpty(MEMC4880M01_URL) ? "" : MEMC4880M01_URL;
    }

    /**
     * PAY getters default to "YES" like the switches, so a caller cannot tell an empty PAY value
     * apart from an explicit "YES".
     */
    public String getPAY000001_100() {
        return StringUtils.isEmpty(PAY000001_100) ? "YES" : PAY000001_100;
    }

    public String getPAY000001_1000() {
        return StringUtils.isEmpty(PAY000001_1000) ? "YES" : PAY000001_1000;
    }

    public String getPAY000001_200() {
        return StringUtils.isEmpty(PAY000001_200) ? "YES" : PAY000001_200;
    }

    public String getPAY000001_300() {
        return StringUtils.isEmpty(PAY000001_300) ? "YES" : PAY000001_300;
    }

    public String getPAY000001_600() {
        return StringUtils.isEmpty(PAY000001_600) ? "YES" : PAY000001_600;
    }

    /**
     * Example: PAY000001_800 set to "" reads back as "YES".
     */
    public String getPAY000001_800() {
        return StringUtils.isEmpty(PAY000001_800) ? "YES" : PAY000001_800;
    }

    /**
     * Setters store the value unchanged, null and "" included; the matching getter replaces those
     * two on the next read.
     */
    public void setAWARD600101_URL(String AWARD600101_URL) {
        this.AWARD600101_URL = AWARD600101_URL;
    }

    public void setAWARD700101_URL(String AWARD700101_URL) {
        this.AWARD700101_URL = AWARD700101_URL;
    }

    public void setAWARD900101_URL(String AWARD900101_URL) {
        this.AWARD900101_URL = AWARD900101_URL;
    }

    public void setAWARD900201_URL(String AWARD900201_URL) {
        this.AWARD900201_URL = AWARD900201_URL;
    }

    /**
     * Sets the field bound to AWARD-C1000-16-F_URL; the setter name follows the field, not the
     * JSON key.
     */
    public void setAWARDC100016F_URL(String AWARDC100016F_URL) {
        this.AWARDC100016F_URL = AWARDC100016F_URL;
    }

    public void setAWARDC100032F_URL(String AWARDC100032F_URL) {
        this.AWARDC100032F_URL = AWARDC100032F_URL;
    }

    public void setAWARDC10016F_URL(String AWARDC10016F_URL) {
        this.AWARDC10016F_URL = AWARDC10016F_URL;
    }

    public void setAWARDC1004C_URL(String AWARDC1004C_URL) {
        this.AWARDC1004C_URL = AWARDC1004C_URL;
    }

    public void setAWARDC1008F_URL(String AWARDC1008F_URL) {
        this.AWARDC1008F_URL = AWARDC1008F_URL;
    }

    public void setAWARDC20016F_URL(String AWARDC20016F_URL) {
        this.AWARDC20016F_URL = AWARDC20016F_URL;
    }

    public void setAWARDC2004C_URL(String AWARDC2004C_URL) {
        this.AWARDC2004C_URL = AWARDC2004C_URL;
    }

    public void setAWARDC2004F_URL(String AWARDC2004F_URL) {
        this.AWARDC2004F_URL = AWARDC2004F_URL;
    }

    public void setAWARDC2008C_URL(String AWARDC2008C_URL) {
        this.AWARDC2008C_URL = AWARDC2008C_URL;
    }

    public void setAWARDC2008F_URL(String AWARDC2008F_URL) {
        this.AWARDC2008F_URL = AWARDC2008F_URL;
    }

    public void setAWARDC30016F_URL(String AWARDC30016F_URL) {
        this.AWARDC30016F_URL = AWARDC30016F_URL;
    }

    public void setAWARDC30032F_URL(String AWARDC30032F_URL) {
        this.AWARDC30032F_URL = AWARDC30032F_URL;
    }

    /**
     * Any string is accepted, including one that is not a URL, and no check happens here or in the
     * getter.
     */
    public void setAWARDC3004F_URL(String AWARDC3004F_URL) {
        this.AWARDC3004F_URL = AWARDC3004F_URL;
    }

    public void setAWARDC3008C_URL(String AWARDC3008C_URL) {
        this.AWARDC3008C_URL = AWARDC3008C_URL;
    }

    public void setAWARDC3008F_URL(String AWARDC3008F_URL) {
        this.AWARDC3008F_URL = AWARDC3008F_URL;
    }

    public void setAWARDC40016C_URL(String AWARDC40016C_URL) {
        this.AWARDC40016C_URL = AWARDC40016C_URL;
    }

    public void setAWARDC40016F_URL(String AWARDC40016F_URL) {
        this.AWARDC40016F_URL = AWARDC40016F_URL;
    }

    public void setAWARDC4008C_URL(String AWARDC4008C_URL) {
        this.AWARDC4008C_URL = AWARDC4008C_URL;
    }

    public void setAWARDC4008F_URL(String AWARDC4008F_URL) {
        this.AWARDC4008F_URL = AWARDC4008F_URL;
    }

    public void setAWARDC50032F_URL(String AWARDC50032F_URL) {
        this.AWARDC50032F_URL = AWARDC50032F_URL;
    }

    public void setAWARDC5008F_URL(String AWARDC5008F_URL) {
        this.AWARDC5008F_URL = AWARDC5008F_URL;
    }

    public void setAWARDC504F_URL(String AWARDC504F_URL) {
        this.AWARDC504F_URL = AWARDC504F_URL;
    }

    public void setAWARDC50S4F_URL(String AWARDC50S4F_URL) {
        this.AWARDC50S4F_URL = AWARDC50S4F_URL;
    }

    public void setAWARDC60016C_URL(String AWARDC60016C_URL) {
        this.AWARDC60016C_URL = AWARDC60016C_URL;
    }

    public void setAWARDC60016F_URL(String AWARDC60016F_URL) {
        this.AWARDC60016F_URL = AWARDC60016F_URL;
    }

    public void setAWARDC60032F_URL(String AWARDC60032F_URL) {
        this.AWARDC60032F_URL = AWARDC60032F_URL;
    }

    public void setAWARDC80016C_URL(String AWARDC80016C_URL) {
        this.AWARDC80016C_URL = AWARDC80016C_URL;
    }

    public void setAWARDC80016F_URL(String AWARDC80016F_URL) {
        this.AWARDC80016F_URL = AWARDC80016F_URL;
    }

    public void setAWARDC80032F_URL(String AWARDC80032F_URL) {
        this.AWARDC80032F_URL = AWARDC80032F_URL;
    }

    /**
     * The parameter starts lower-case, so the plain name on the left already refers to the field
     * and needs no this qualifier.
     */
    public void setAlvodexActivityWeb(String alvodexActivityWeb) {
        AlvodexActivityWeb = alvodexActivityWeb;
    }

    public void setAlvodexSchoolWeb(String alvodexSchoolWeb) {
        AlvodexSchoolWeb = alvodexSchoolWeb;
    }

    public void setBuyChineseOnlineCourse(String buyChineseOnlineCourse) {
        BuyChineseOnlineCourse = buyChineseOnlineCourse;
    }

    public void setBuyForeignComment(String buyForeignComment) {
        BuyForeignComment = buyForeignComment;
    }

    /**
     * Parameter and field differ only in the case of the first letter, so renaming either one can
     * turn this line into a self-assignment.
     */
    public void setBuyForeignOnlineCourse(String buyForeignOnlineCourse) {
        BuyForeignOnlineCourse = buyForeignOnlineCourse;
    }

    public void setBuySmallLesson(String buySmallLesson) {
        BuySmallLesson = buySmallLesson;
    }

    /**
     * Setting DailyTask to "" or null cannot switch it off, because getDailyTask still returns
     * "YES". Only a non-empty value other than YES changes what callers read.
     */
    public void setDailyTask(String dailyTask) {
        DailyTask = dailyTask;
    }

    public void setDailyVideo(String dailyVideo) {
        DailyVideo = dailyVideo;
    }

    public void setFinishChineseOnlineCourse(String finishChineseOnlineCourse) {
        FinishChineseOnlineCourse = finishChineseOnlineCourse;
    }

    public void setFinishForeignOnlineCourse(String finishForeignOnlineCourse) {
        FinishForeignOnlineCourse = finishForeignOnlineCourse;
    }

    public void setFinishPublicLesson(String finishPublicLesson) {
        FinishPublicLesson = finishPublicLesson;
    }

    public void setFinishSmallLesson(String finishSmallLesson) {
        FinishSmallLesson = finishSmallLesson;
    }

    /**
     * this is needed here because the parameter shares the field's exact name and would otherwise
     * be assigned to itself.
     */
    public void setMEMC10000M12_URL(String MEMC10000M12_URL) {
        this.MEMC10000M12_URL = MEMC10000M12_URL;
    }

    public void setMEMC20000M12_URL(String MEMC20000M12_URL) {
        this.MEMC20000M12_URL = MEMC20000M12_URL;
    }

    public void setMEMC30000M12_URL(String MEMC30000M12_URL) {
        this.MEMC30000M12_URL = MEMC30000M12_URL;
    }

    public void setMEMC3980M01_URL(String MEMC3980M01_URL) {
        this.MEMC3980M01_URL = MEMC3980M01_URL;
    }

    /**
     * Writes the field Gson maps to MEM-C-4480-M01_URL, so a non-empty value set here is what
     * getMEMC4480M01_URL returns.
     */
    public void setMEMC4480M01_URL(String MEMC4480M01_URL) {
        this.MEMC4480M01_URL = MEMC4480M01_URL;
    }

    public void setMEMC4880M01_URL(String MEMC4880M01_URL) {
        this.MEMC4880M01_URL = MEMC4880M01_URL;
    }

    /**
     * Storing null resets the PAY entry to its default, since getPAY000001_100 then returns "YES".
     */
    public void setPAY000001_100(String PAY000001_100) {
        this.PAY000001_100 = PAY000001_100;
    }

    public void setPAY000001_1000(String PAY000001_1000) {
        this.PAY000001_1000 = PAY000001_1000;
    }

    public void setPAY000001_200(String PAY000001_200) {
        this.PAY000001_200 = PAY000001_200;
    }

    public void setPAY000001_300(String PAY000001_300) {
        this.PAY000001_300 = PAY000001_300;
    }

    public void setPAY000001_600(String PAY000001_600) {
        this.PAY000001_600 = PAY000001_600;
    }

    /**
     * Example: setting "NO" makes getPAY000001_800 return "NO", while setting " " returns " "
     * because isEmpty does not trim.
     */
    public void setPAY000001_800(String PAY000001_800) {
        this.PAY000001_800 = PAY000001_800;
    }
}
