// Stand-in for the npWidget library (not served): how a line chart lays out its points: Equal spreads them over
// the view's width, Slide spaces them labelSpaceWidth apart and lets the user drag the chart sideways.
package npwidget.nopointer.chart;

public enum NpShowDataType {
    Equal, Slide
}
