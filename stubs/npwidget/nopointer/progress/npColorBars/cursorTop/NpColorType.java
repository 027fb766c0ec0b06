// Stand-in for the npWidget library (not served): how NpColorBarProgressView reads its parts: TYPE_GRADIENT as
// equal gradient parts over minValue..maxValue, TYPE_DATA as coloured lengths (colour, length) laid end to end.
package npwidget.nopointer.progress.npColorBars.cursorTop;

public enum NpColorType {
    TYPE_GRADIENT, TYPE_DATA
}
