/*
 * Binds the contacts screen after the parent binding runs. It looks up the required contact list
 * view into the activity's field and routes taps on two buttons to the activity's click method
 * through debounced listeners, keeping each button so its listener can be removed later. unbind
 * undoes this in a fixed order: it clears the target first, so a second call throws, then the
 * field, then both listeners, and finally the parent's bindings.
 */
package com.draletix.tech.app.activity.home.device.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chezi008.libcontacts.widget.ContactView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class ContactsListActivity_ViewBinding extends TitleActivity_ViewBinding {
  private ContactsListActivity target;

  private View view7f090047;

  private View view7f090048;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity layout are
   * found.
   */
  public ContactsListActivity_ViewBinding(ContactsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactsListActivity_ViewBinding(final ContactsListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.contactView = Utils.findRequiredViewAsType(source, R.id.contactView, "field 'contactView'", ContactView.class);
    view = Utils.findRequiredView(source, R.id.all_close_btn, "method 'click'");
    view7f090047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_open_btn, "method 'click'");
    view7f090048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactView = null;

    view7f090047.setOnClickListener(null);
    view7f090047 = null;
    view7f090048.setOnClickListener(null);
    view7f090048 = null;

    super.unbind();
  }
}
