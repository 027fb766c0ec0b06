// Stand-in for the npWidget library (not served): where a widget draws its value text (HIDE: not at all).
package npwidget.nopointer.base;

public enum NpPosition {
    TOP, HIDE
}
