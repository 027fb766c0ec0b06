// Stand-in for the uicontact library (not served): a scrolling list of contacts (name and number)
// with a check box each; gives back the checked ones.
package com.chezi008.libcontacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.chezi008.libcontacts.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

public class ContactView extends ScrollView {
    private final LinearLayout list;
    private final List<ContactBean> contacts = new ArrayList<>();
    private final List<CheckBox> boxes = new ArrayList<>();

    public ContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    /** Shows the contacts; with chooseable false they are listed without check boxes. */
    public void setData(List<ContactBean> data, boolean chooseable) {
        list.removeAllViews();
        contacts.clear();
        boxes.clear();
        if (data == null) {
            return;
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (ContactBean bean : data) {
            CheckBox box = new CheckBox(getContext());
            box.setText(bean.getName() + "\n" + bean.getPhone());
            box.setPadding(pad, pad, pad, pad);
            box.setEnabled(chooseable);
            if (!chooseable) {
                box.setButtonDrawable(null);
            }
            list.addView(box);
            contacts.add(bean);
            boxes.add(box);
        }
    }

    public List<ContactBean> getChoostContacts() {
        List<ContactBean> chosen = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                chosen.add(contacts.get(i));
            }
        }
        return chosen;
    }

    public void allChoose() {
        for (CheckBox box : boxes) {
            box.setChecked(true);
        }
    }

    public void allUnChoose() {
        for (CheckBox box : boxes) {
            box.setChecked(false);
        }
    }
}
