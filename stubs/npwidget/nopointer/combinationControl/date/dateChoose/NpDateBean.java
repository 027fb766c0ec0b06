// Stand-in for the npWidget library (not served): a chosen period: its type, first and last moment, and its title
// (simpleTitle: yyyy-MM-dd for a day, yyyy-MM-dd~yyyy-MM-dd for a week, yyyy-MM for a month, yyyy for a year).
package npwidget.nopointer.combinationControl.date.dateChoose;

import java.util.Date;

import npwidget.nopointer.combinationControl.date.NpDateType;

public class NpDateBean {
    private final NpDateType dateType;
    private final Date startDate, endDate;
    private final String simpleTitle;

    public NpDateBean(NpDateType dateType, Date startDate, Date endDate, String simpleTitle) {
        this.dateType = dateType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.simpleTitle = simpleTitle;
    }

    public NpDateType getDateType() {
        return dateType;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getSimpleTitle() {
        return simpleTitle;
    }

    @Override
    public String toString() {
        return dateType + " " + simpleTitle + " [" + startDate + " - " + endDate + "]";
    }
}
