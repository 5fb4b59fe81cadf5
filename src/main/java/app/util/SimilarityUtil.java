/*
 * Scores a user's sentence against a reference sentence. Both are stripped of punctuation and
 * whitespace and lowercased, and a character diff gives a 0 to 1 ratio. The ratio drives the
 * credit and coin amounts and a "no result", "great" or "perfect" grade.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

import com.alvodex.stu.model.Similarity;

import difflib.Delta;
import difflib.DiffUtils;
import difflib.Patch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SimilarityUtil {

  public static Similarity computeSimilarity(String origin, String userInput) {
    Similarity similarity = new Similarity();
    if (StringUtils.isEmpty(origin) || StringUtils.isEmpty(userInput)) {
      similarity.setCoins(0);
      similarity.setCredit(0);
      similarity.setResult("no result");
      similarity.setEqual(0);
      return similarity;
    }

    int len = origin.toCharArray().length;
    // Length is measured before stripping, so punctuation and spaces count toward the 90-character
    // limit.
    boolean singleSentence = len <= 90;

    //匹配时不想考虑标点符号
    origin = origin.replaceAll("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……\\s*（）——+|{}【】‘；：”“’。，、？|-]", "").toLowerCase();
    userInput = userInput.replaceAll("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……\\s*（）——+|{}【】‘；：”“’。，、？|-]", "").toLowerCase();

    Logger.logInfo("   original  " + origin);
    Logger.logInfo("   revised  " + userInput);

    float isSimilar = similarityRatio(origin, userInput);

    // The origin is already free of spaces, so this is its stripped length times the ratio.
    double reward = origin.replaceAll(" ", "").toCharArray().length * isSimilar;

    double coins;
    //有一点错的
    if ((double)isSimilar > 0.38) {
      reward *= 0.6;
    } else {
      reward = 0;
    }

    //处理会员状态
    if (FeatureGate.isBlocked()) {
      if (KindergartenMemberHelper.hasMemberType()) {
        Logger.logInfo(" ---- " + "会员");
        reward *= 2;
      }
    } else {
      if (StudentIdentityChecker.instance.isPaidMember(null)) {
        Logger.logInfo(" ---- " + "会员");
        reward *= 2;
      }
    }
    coins = reward / 2;
    //结果
    String result = "perfect";
    if (singleSentence) {
      if (!((double)isSimilar >= 0.7)) {
        result = "no result";
      } else if ((double)isSimilar >= 0.7 && isSimilar < 1) {
        result = "great";
      } else {
        result = "perfect";
      }
    } else {
      //多句
      if (!((double)isSimilar >= 0.75) || isSimilar > 1) {
        result = "no result";
      } else if ((double)isSimilar >= 0.75 && (double)isSimilar < 0.9) {
        result = "great";
      } else if ((double)isSimilar >= 0.9 && isSimilar <= 1) {
        result = "perfect";
      }
    }

    Logger.logInfo("  credit  " + reward + " coins " + coins);

    BigDecimal rewardBig = new BigDecimal(reward);
    BigDecimal coinsBig = new BigDecimal(coins);

    // Half-up rounding to whole numbers: 5.4 becomes 5 and 2.7 becomes 3.
    long rewardFi = rewardBig.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    long coinsFi = coinsBig.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();

    Logger.logInfo("  creditActual  " + rewardFi + " coinsActual " + coinsFi);

    similarity.setCredit(rewardFi);
    similarity.setCoins(coinsFi);
    similarity.setEqual(isSimilar);
    similarity.setResult(result);

    return similarity;

  }

  public static float similarityRatio(String a, String b) {

    // Each character of a that falls in a deleted or changed block is subtracted. Insertions do
    // not lower the count, but a longer b raises the denominator. "abc" against "abcd" gives 3/4.
    List<Character> aChar = toCharList(a.toCharArray());
    List<Character> bChar = toCharList(b.toCharArray());

    //把原句和用户句子都拆成字符然后进行比较（diff）；
    //  比较原句和用户输入句子的每一个字符，如果是删除则标记为删除；如果添加则表明添加；主要是这两个操作；
    // 删除/插入都代表不一样，且标示为不一样（diff）
    Patch diff = DiffUtils.diff(aChar, bChar);
    float remaining = aChar.size();
    float size = bChar.size();
    for (Delta delta : (List<Delta>) diff.getDeltas()) {
      float deleteL = delta.getOriginal().getLines().size();
      float insertL = delta.getRevised().getLines().size();
      remaining = remaining - deleteL;
    }

    // When both strings are empty this is 0/0, NaN in float. Every threshold test in
    // computeSimilarity then fails, which yields zero reward and "no result".
    return remaining / NumberUtils.max(new int[]{bChar.size(), aChar.size()});
  }

  /**
   * 将char[]转换为List<Character>
   *
   * @param cs char数组
   * @return 字符列表
   */
  public static List<Character> toCharList(char[] cs) {
    List<Character> result = new ArrayList<Character>();
    for (char c : cs) {
      result.add(c);
    }
    return result;
  }

  /**
   * Removes the same character class used in computeSimilarity, including whitespace, but keeps
   * the case.
   */
  public static String stripPunctuation(String content) {
    return content.replaceAll("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……\\s*（）——+|{}【】‘；：”“’。，、？|-]", "");
  }
}
