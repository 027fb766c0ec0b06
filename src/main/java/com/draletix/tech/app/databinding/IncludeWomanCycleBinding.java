/*
 * Inflates or wraps the include_woman_cycle layout and holds typed, non-null references to a
 * CardView root and seventeen of its child views. Both inflate overloads end in bind. bind is the
 * only caller of the private constructor, so any instance a caller holds has already passed every
 * id lookup. Callers either inflate a new tree or call bind on a tree inflated elsewhere, then
 * reach the views through the public final fields.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.progress.npColorBars.cursorTop.NpColorBarProgressView;

public final class IncludeWomanCycleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to CardView, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView currentWomanValueTv;

  @NonNull
  public final ImageView ivHeartLogo;

  @NonNull
  public final TextView lastWomanDateTv;

  @NonNull
  public final LinearLayout llWomanDay;

  @NonNull
  public final TextView noWomanDataTv;

  @NonNull
  public final LinearLayout refRight;

  @NonNull
  public final NpColorBarProgressView womanColorBarProgressView;

  @NonNull
  public final TextView womanCycleStateTv;

  @NonNull
  public final TextView womanStatusTv;

  @NonNull
  public final RelativeLayout womanTableViewView;

  @NonNull
  public final TextView womenDate12Tv;

  @NonNull
  public final TextView womenDate1Tv;

  @NonNull
  public final LinearLayout womenDate2Layout;

  @NonNull
  public final TextView womenDate2Tv;

  @NonNull
  public final TextView womenDate3Tv;

  @NonNull
  public final TextView womenDate4Tv;

  @NonNull
  public final LinearLayout womenDateLayout;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged and checks
   * nothing itself, because bind has already rejected every null lookup.
   */
  private IncludeWomanCycleBinding(@NonNull CardView rootView,
      @NonNull TextView currentWomanValueTv, @NonNull ImageView ivHeartLogo,
      @NonNull TextView lastWomanDateTv, @NonNull LinearLayout llWomanDay,
      @NonNull TextView noWomanDataTv, @NonNull LinearLayout refRight,
      @NonNull NpColorBarProgressView womanColorBarProgressView,
      @NonNull TextView womanCycleStateTv, @NonNull TextView womanStatusTv,
      @NonNull RelativeLayout womanTableViewView, @NonNull TextView womenDate12Tv,
      @NonNull TextView womenDate1Tv, @NonNull LinearLayout womenDate2Layout,
      @NonNull TextView womenDate2Tv, @NonNull TextView womenDate3Tv, @NonNull TextView womenDate4Tv,
      @NonNull LinearLayout womenDateLayout) {
    this.rootView = rootView;
    this.currentWomanValueTv = currentWomanValueTv;
    this.ivHeartLogo = ivHeartLogo;
    this.lastWomanDateTv = lastWomanDateTv;
    this.llWomanDay = llWomanDay;
    this.noWomanDataTv = noWomanDataTv;
    this.refRight = refRight;
    this.womanColorBarProgressView = womanColorBarProgressView;
    this.womanCycleStateTv = womanCycleStateTv;
    this.womanStatusTv = womanStatusTv;
    this.womanTableViewView = womanTableViewView;
    this.womenDate12Tv = womenDate12Tv;
    this.womenDate1Tv = womenDate1Tv;
    this.womenDate2Layout = womenDate2Layout;
    this.womenDate2Tv = womenDate2Tv;
    this.womenDate3Tv = womenDate3Tv;
    this.womenDate4Tv = womenDate4Tv;
    this.womenDateLayout = womenDateLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching: the root's layout_ attributes are then not
   * turned into LayoutParams, so whoever adds the view to a container has to supply them.
   */
  @NonNull
  public static IncludeWomanCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWomanCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent here only shapes the root's
    // LayoutParams, and the call returns the layout root itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.include_woman_cycle, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation. With attachToParent true, parent must be non-null or
      // this line throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child below rootView by id, in field order, and builds the binding only if all
   * seventeen are found. Each result goes into a typed local, so a view that exists but has
   * another class throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public static IncludeWomanCycleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a forward jump: each break skips the return and leaves id holding the
    // lookup that failed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.current_woman_value_tv;
      TextView currentWomanValueTv = ViewBindings.findChildViewById(rootView, id);
      if (currentWomanValueTv == null) {
        break missingId;
      }

      id = R.id.iv_heart_logo;
      ImageView ivHeartLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartLogo == null) {
        break missingId;
      }

      id = R.id.last_woman_date_tv;
      TextView lastWomanDateTv = ViewBindings.findChildViewById(rootView, id);
      if (lastWomanDateTv == null) {
        break missingId;
      }

      id = R.id.ll_woman_day;
      LinearLayout llWomanDay = ViewBindings.findChildViewById(rootView, id);
      if (llWomanDay == null) {
        break missingId;
      }

      id = R.id.no_woman_data_tv;
      TextView noWomanDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noWomanDataTv == null) {
        break missingId;
      }

      id = R.id.ref_right;
      LinearLayout refRight = ViewBindings.findChildViewById(rootView, id);
      if (refRight == null) {
        break missingId;
      }

      id = R.id.womanColorBarProgressView;
      NpColorBarProgressView womanColorBarProgressView = ViewBindings.findChildViewById(rootView, id);
      if (womanColorBarProgressView == null) {
        break missingId;
      }

      id = R.id.woman_cycle_state_tv;
      TextView womanCycleStateTv = ViewBindings.findChildViewById(rootView, id);
      if (womanCycleStateTv == null) {
        break missingId;
      }

      id = R.id.woman_status_tv;
      TextView womanStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (womanStatusTv == null) {
        break missingId;
      }

      id = R.id.woman_tableView_view;
      RelativeLayout womanTableViewView = ViewBindings.findChildViewById(rootView, id);
      if (womanTableViewView == null) {
        break missingId;
      }

      id = R.id.women_date_12_tv;
      TextView womenDate12Tv = ViewBindings.findChildViewById(rootView, id);
      if (womenDate12Tv == null) {
        break missingId;
      }

      id = R.id.women_date_1_tv;
      TextView womenDate1Tv = ViewBindings.findChildViewById(rootView, id);
      if (womenDate1Tv == null) {
        break missingId;
      }

      id = R.id.women_date2_layout;
      LinearLayout womenDate2Layout = ViewBindings.findChildViewById(rootView, id);
      if (womenDate2Layout == null) {
        break missingId;
      }

      id = R.id.women_date_2_tv;
      TextView womenDate2Tv = ViewBindings.findChildViewById(rootView, id);
      if (womenDate2Tv == null) {
        break missingId;
      }

      id = R.id.women_date_3_tv;
      TextView womenDate3Tv = ViewBindings.findChildViewById(rootView, id);
      if (womenDate3Tv == null) {
        break missingId;
      }

      id = R.id.women_date_4_tv;
      TextView womenDate4Tv = ViewBindings.findChildViewById(rootView, id);
      if (womenDate4Tv == null) {
        break missingId;
      }

      id = R.id.women_date_layout;
      LinearLayout womenDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (womenDateLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order.
      return new IncludeWomanCycleBinding((CardView) rootView, currentWomanValueTv, ivHeartLogo,
          lastWomanDateTv, llWomanDay, noWomanDataTv, refRight, womanColorBarProgressView,
          womanCycleStateTv, womanStatusTv, womanTableViewView, womenDate12Tv, womenDate1Tv,
          womenDate2Layout, womenDate2Tv, womenDate3Tv, womenDate4Tv, womenDateLayout);
    }
    // Turns the failing numeric id into its full resource name. For example, if iv_heart_logo is
    // absent, the second lookup breaks and the name is com.draletix.tech.app:id/iv_heart_logo.
    String missingId = rootView.getResources().getResourceName(id);
    // A dropped or renamed id therefore surfaces at bind time, as a NullPointerException carrying
    // that name, rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
