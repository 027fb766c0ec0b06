// Stand-in for the npWidget library (not served): told which period the user picked in NpDateTypeSelectView.
package npwidget.nopointer.combinationControl.date.dateType;

import npwidget.nopointer.combinationControl.date.NpDateType;

public interface NpDateTypeSelectCallback {
    void onSelect(NpDateType npDateType);
}
