/*
 * Holds two groups of plain values: type, label, name, url with int rank and score, and a picked
 * time made of page index, selected date, timeslot id, begin and end dates and a week-and-time
 * string. Setters of the second group are named differently from the fields they write, so each
 * setter must be paired with its getter by field.
 */
package app.event;

public class ShareRecord {
    public String type;
    public String label;
    public String name;
    public String url;
    public int rank;
    public int score;

    public void setRank(int i) {
        rank = i;
    }

    public void setScore(int i) {
        score = i;
    }

    public void setType(String s) {
        type = s;
    }

    public String getType() {
        return type;
    }

    public int getScore() {
        return score;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getRank() {
        return rank;
    }

    public void setLabel(String s) {
        label = s;
    }

    public void setName(String s) {
        name = s;
    }

    public void setUrl(String s) {
        url = s;
    }
    /**
     * A picked course time: page index, day, timeslot, begin/end date and its "day time" label.
     */
    public int pageIndex;
    public String selectedDate;
    public int timeSlotId;
    public String beginDate;
    public String endDate;
    public String weekAndTime;

    /**
     * Writes pageIndex, which getPageIndex reads back; there is no field named time.
     */
    public void setTime(int i) {
        pageIndex = i;
    }
    public int getPageIndex() {
        return pageIndex;
    }
    /**
     * Writes selectedDate, read back through getSelectedDate.
     */
    public void setDay(String s) {
        selectedDate = s;
    }
    public String getSelectedDate() {
        return selectedDate;
    }
    /**
     * Writes timeSlotId; note the differing capitalization from getTimeSlotId.
     */
    public void setTimeslotId(int i) {
        timeSlotId = i;
    }
    public int getTimeSlotId() {
        return timeSlotId;
    }
    public void setBeginDate(String s) {
        beginDate = s;
    }
    public String getBeginDate() {
        return beginDate;
    }
    public void setEndDate(String s) {
        endDate = s;
    }
    public String getEndDate() {
        return endDate;
    }
    /**
     * Writes weekAndTime, so getWeekAndTime returns this value; there is no getTitle.
     */
    public void setTitle(String s) {
        weekAndTime = s;
    }
    public String getWeekAndTime() {
        return weekAndTime;
    }
}
