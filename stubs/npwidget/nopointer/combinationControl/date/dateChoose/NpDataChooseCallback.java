// Stand-in for the npWidget library (not served): told the period the user moved to in NpDateChooseView.
package npwidget.nopointer.combinationControl.date.dateChoose;

public interface NpDataChooseCallback {
    void onSelectDate(NpDateBean npDateBean);
}
