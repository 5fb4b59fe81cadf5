/*
 * Score arithmetic for learning activities: random rewards banded by course level, oral, word and
 * smart-answer scores, composition rescaling and small rounding helpers. The methods are static
 * and mostly independent. getSmartAnswerScore chains levelToWeight and getRandomScoreByLevel over
 * an observed course level, and getFactScore runs adjustCompositionScore before weighting. Random
 * factors come from RandomUtil, so the same input can give different results.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.CloudVoiceGrammar;
import com.alvodex.stu.model.CloudVoiceWeightKey;
import com.alvodex.stu.model.WeightStruct;
import com.alvodex.stu.model.YZSLines;

import app.log.CrashReporter;
import app.model.UserProfile;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class ScoreCalculator {

    /**
     * Falls back to 0 when no current student is available.
     */
    public static Long getCurrentScore(){
        UserProfile student = StudentInfoHelper.getCurrentStudent();
        if (student != null){
            return student.getScore();
        }
        return 0L;
    }


    /**
     * desc 按课程等级 获取 随机积分
     * {  (0-0.5) (0.5 -1 ) (1-1.5) (1.5-2) (2-2.5) (2.5-3) (3 - 3.5) (3.5-4) (4-4.5) (4.5以上)
     * }
     *{ 4-9  10-15   16-20  25-35   40-55 55-65 70-75 80-85  88-92   100-105  }
     *
     ****/
    public static int getRandomScoreByLevel(float courseLevel) {
        Logger.logInfo(courseLevel);
        // Bands are open on the left and closed on the right: 1.2 falls in (1, 1.5] and calls
        // randomIntOffset(16, 20), while 0.5 itself belongs to the first band. Zero, negative
        // levels or NaN match no branch and return 0.
        int comebackNumber = 0;
        if (0 < courseLevel && courseLevel <= 0.5) {
            comebackNumber = RandomUtil.randomIntOffset(4, 9);
        } else if (0.5 < courseLevel && courseLevel <= 1) {
            comebackNumber = RandomUtil.randomIntOffset(10, 15);
        } else if (1 < courseLevel && courseLevel <= 1.5) {
            comebackNumber = RandomUtil.randomIntOffset(16, 20);
        } else if (1.5 < courseLevel && courseLevel <= 2) {
            comebackNumber = RandomUtil.randomIntOffset(25, 35);
        } else if (2 < courseLevel && courseLevel <= 2.5) {
            comebackNumber = RandomUtil.randomIntOffset(40, 55);
        } else if (2.5 < courseLevel && courseLevel <= 3) {
            comebackNumber = RandomUtil.randomIntOffset(55, 65);
        } else if (3 < courseLevel && courseLevel <= 3.5) {
            comebackNumber = RandomUtil.randomIntOffset(70, 75);
        } else if (3.5 < courseLevel && courseLevel <= 4) {
            comebackNumber = RandomUtil.randomIntOffset(80, 85);
        } else if (4 < courseLevel && courseLevel <= 4.5) {
            comebackNumber = RandomUtil.randomIntOffset(88, 92);
        } else if (courseLevel > 4.5) {
            comebackNumber = RandomUtil.randomIntOffset(100, 105);
        }
        return comebackNumber;
    }




    /**
     * 保留两位小数  四舍五入
     */
    public static double roundToTwoDecimals(double num){
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below the
        // half, rounds to 2.67.
        BigDecimal bd = new BigDecimal(num);
        bd = bd.setScale(2,BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    public static long calcOralScore(Double overAllScore, int length, String typeCode) {
        // Compares the unboxed value, so a null score throws NullPointerException. A zero score
        // returns before any base or random factor is used.
        if (overAllScore == 0) {
            return 0;
        } else {
            int base;
            switch (typeCode) {
                case "ORAL_DIALOGUE":
                    base = 25;
                    break;
                case "ORAL_COMPOSITION":
                    base = 300;
                    break;
                case "ORAL_QUESTION":
                case "LISTENING_GAP_FILLING":
                case "LISTENING_MULTIPLE_CHOICE":
                    base = 100;
                    break;
                default:
                    base = 0;
                    break;
            }
            // Computed in double. For example, ORAL_DIALOGUE with score 80 and length 4 gives 25 ×
            // 80 / 4 = 500, and a factor of 1.05 gives 525. A null typeCode throws at the switch,
            // and unknown codes score 0. Length 0 gives an infinite quotient that rounds to a long
            // bound, or NaN (base 0) that rounds to 0.
            return Math.round(base * overAllScore / length *
                    RandomUtil.randomDoubleBetween(1.01, 1.09));
        }
    }

    /**
     * 智能问答积分：按课程等级取随机积分，再乘以电平级别对应的权重
     */
    public static Observable<Integer> getSmartAnswerScore(float weight) {
        // The observed course level only selects the multiplier through levelToWeight; the banded
        // random score comes from the weight argument. For example, a draw of 18 with level "2"
        // gives round(18 × 2) = 36.
        return StudentInfoHelper.observeCourseLevel()
                .map(ScoreCalculator::levelToWeight)
                .map(w -> Math.round(getRandomScoreByLevel(weight) * w))
                .doOnError(throwable -> {
                    // doOnError only observes: the error is reported here and still reaches the
                    // subscriber.
                    CrashReporter.reportException(throwable);
                    Observable.just(1);
                    EventTracker.reportDebug("获取智能问答积分出错" + throwable);
                });
    }

    /**
     * Each space-separated word is worth 4 points per unit of wordsPerSecond, and runs of spaces
     * count as one separator. For example, "the big cat" at 0.5 gives 3 × 4 × 0.5 = 6. Only spaces
     * yield an empty array and 0, and the cast drops any fraction.
     */
    public static long calcWordScore(double wordsPerSecond, String wordForms) {
        if(StringUtils.isEmpty(wordForms)){
            return 0;
        }else{
            String[] wordsArray = StringUtils.split(wordForms, " ");
            if (wordsArray == null){
                return 0;
            }

            int length = wordsArray.length;
            if(length == 0){
                return 0;
            }
            return (long) (length*4d * wordsPerSecond);
        }
    }

    /**
     * 指定电平级别对于的权重
     */
    public static float levelToWeight(String grade) {
        // Grades "1" to "8" map to rising multipliers from 1.5 to 4. Null, empty, "A" to "C" and
        // any other grade give 1.
        if (StringUtils.isEmpty(grade)) return 1;
        switch (grade) {
            case "1":
                return 1.5f;
            case "2":
                return 2f;
            case "3":
                return  2.4f;
            case "4":
                return  2.6f;
            case "5":
                return  2.8f;
            case "6":
                return  3f;
            case "7":
                return 3.5f;
            case "8":
                return 4f;
            case "A":
            case "B":
            case "C":
            default:
                return  1;
        }
    }

    /**
     * 四舍五入转int
     */
    public static int roundToInt(double num){
        // intValue keeps only the low 32 bits, so a rounded value beyond the int range wraps.
        BigDecimal decimal = new BigDecimal(num);
        decimal = decimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        return decimal.intValue();
    }


    public static float roundToFourDecimals(double  score) {
        // Locale.CHINA uses '.' as the decimal point, so the text parses back with Float.valueOf.
        // The pattern has no grouping and rounds half-even, so 1.23456 becomes 1.2346.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.CHINA);
        decimalFormat.applyPattern("0.0000");   //格式化到小数点
        float factor = Float.valueOf(decimalFormat.format( score));
        Logger.logInfo(factor);
        return factor;
    }

    /**
     *  score * percent / 100  保留一位小数
     */
    public static float percentOf(double score, float percent) {
        double percentValue = percent;
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.CHINA);
        decimalFormat.applyPattern("0.0");   //格式化到小数点
        // For example, score 85 and percent 20 give 17.0.
        return Float.valueOf(decimalFormat.format(score * percentValue / 100));
    }

    public static double getFactScore(YZSLines yzsLines, int position, String typeCode) {
        if(yzsLines == null){
            return 0;
        }
        double keysScore = yzsLines.getKeysScore();
        yzsLines.getSentScore();

        double currentScore = adjustCompositionScore(yzsLines.getScore(),typeCode);

        // Position 0 returns the adjusted score as is. Other positions scale it by 0.2 plus the
        // keyword score as a fraction and cap it at 100: score 80 with keys 50 gives 80 × 0.7 =
        // 56.
        if (position != 0) {
            Logger.logInfo("getFactScore=====one");
            double factScore = currentScore * (0.2 + keysScore / 100d);
            return Math.min(factScore, 100);
        } else {

            Logger.logInfo("getFactScore======two");
            return currentScore;
        }

    }

    /**
     * 如果是作文，需要重新调整分数
     * 原分数在  40 -100 之间时，按正弦曲线重新映射到 40-100
     */
    public static double adjustCompositionScore(double score, String typeCode) {
        Logger.logInfo("如果是作文，需要重新调整分数" + typeCode);
        if(StringUtils.equals(typeCode ,"ORAL_COMPOSITION")){
            // Only scores strictly between 40 and 100 are remapped. The quarter-sine keeps both
            // ends fixed and lifts the middle, so 70 becomes 40 + 60 × sin(π/4) ≈ 82.4.
            if(score > 40 && score < 100){
                double desc = score - 40;
                score = 40 + 60 * Math.sin(desc * Math.PI / 120);
            }
        }
        return score;
    }

    public static double hundredDividedBy(int three) {
        // Integer division happens before widening, so 3 yields 33.0, and 0 throws
        // ArithmeticException.
        return 100/three;
    }

    /**
     * Returns the size of the grammar's first non-empty weight list. An empty type code,
     * ORAL_INTONATION, unparsable JSON or missing parts give 0, and any exception is reported
     * before returning 0.
     */
    public static int countGrammarWeights(String grammar, String typeCode) {

        if(StringUtils.isEmpty(typeCode)){
            return 0;
        }
        if (StringUtils.equals(typeCode,"ORAL_INTONATION")) {
            return 0;
        }
        try{
            CloudVoiceGrammar cloudVoiceGrammar = GsonU.convert(grammar, CloudVoiceGrammar.class);
            if (cloudVoiceGrammar == null) {
                return 0;
            }
            CloudVoiceWeightKey grammarWeight = cloudVoiceGrammar.getGrammarWeight();
            if (grammarWeight == null) {
                return 0;
            }

            List<List<WeightStruct>> listWeight =  grammarWeight.getWeight_struct();
            if (ListU.isEmpty(listWeight)) {

                return 0;
            }
            // Later lists are ignored: [[], [a, b], [c]] yields 2.
            for (List<WeightStruct> weightStructList :listWeight ) {
                if (ListU.notEmpty(weightStructList)) {

                    return weightStructList.size();
                }
            }
        }catch (Exception e){
            CrashReporter.reportException(e);
        }

        return 0;

    }
}
