// Stand-in for Android-PickerView (not served): an option picker with one wheel, or two linked
// wheels where the second lists the options belonging to the first one's pick.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private List<T> options1;
    private List<List<T>> options2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items;
        options2 = options2Items;
        wheelsLayout.removeAllViews();
        String[] labels = mPickerOptions.labels;
        wheel1 = addWheel(labels.length > 0 ? labels[0] : null);
        fill(wheel1, texts(options1), mPickerOptions.option1);
        wheel2 = null;
        if (options2 != null) {
            wheel2 = addWheel(labels.length > 1 ? labels[1] : null);
            fillSecond(mPickerOptions.option2);
            wheel1.setOnValueChangedListener((p, o, n) -> fillSecond(wheel2.getValue()));
        }
    }

    private void fillSecond(int index) {
        int first = wheel1.getValue();
        List<T> items = first < options2.size() ? options2.get(first) : null;
        fill(wheel2, texts(items), index);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            // Shows toString only; the library's wheel shows getPickerViewText() for items that
            // implement its IPickerViewData.
            values[i] = String.valueOf(items.get(i));
        }
        return values;
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.optionsSelectListener != null && wheel1 != null) {
            // The third index is always 0 because no third wheel exists here, unlike the library,
            // which supports three linked levels.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2 != null ? wheel2.getValue() : 0, 0, submit);
        }
    }
}
