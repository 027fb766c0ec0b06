// Stand-in for the npWidget library (not served): which column/point a chart selects when handed new data
// (NONE: none until touched; SELECT_LAST: the last; SELECT_LAST_NOT_NULL: the last with a value; SELECT_MAX: the highest).
package npwidget.nopointer.chart;

public enum NpSelectMode {
    NONE, SELECT_LAST, SELECT_LAST_NOT_NULL, SELECT_MAX
}
