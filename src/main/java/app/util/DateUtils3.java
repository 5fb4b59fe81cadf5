/*
 * Date helpers: collects the day numbers of list entries in a given year and month, and tests
 * whether a date lies before now.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 找出列表中属于指定年月的日期
 */
public class DateUtils3 {
    public static ArrayList<Integer> collectDaysOfMonth(String year, String month, List<String> list){
        ArrayList<Integer> colloctedDays = new ArrayList<>();
        for (int i = 0; i < list.size() ; i ++){
            // Matches by fixed character positions, so entries must look like yyyy-MM-dd and a
            // month of "5" never equals "05". A day part "07" is parsed to 7, and a day that is
            // not numeric throws NumberFormatException.
            if (StringUtils.equals(StringUtils.substring(list.get(i), 0, 4), year)
                    && StringUtils.equals(StringUtils.substring(list.get(i), 5, 7), month)){
                colloctedDays.add(Integer.parseInt(StringUtils.substring(list.get(i), 8, 10)));
            }
        }
        return colloctedDays;
    }

    public  static Boolean isBeforeNow(Date queryDate) throws ParseException {
        return queryDate.before(new Date());
    }

}
