// Stand-in for the npWidget library (not served): the period a history screen shows.
package npwidget.nopointer.combinationControl.date;

public enum NpDateType {
    DAY, WEEK, MONTH, YEAR
}
