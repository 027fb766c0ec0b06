/*
 * Connects a CustomPhotoFragment to the views of its inflated layout. The constructor looks each
 * id up in source and stores the found view in a fragment field. For the clickable views it also
 * installs a debouncing listener that forwards to the fragment's single click method, and it keeps
 * that view in this object's own field. unbind must follow the constructor once: it nulls every
 * fragment field the constructor set, then detaches the stored listeners, and it throws if called
 * again. Because every listener calls the same click method, that method must tell the sources
 * apart by the View it receives.
 */
package com.draletix.tech.app.activity.home.dialLibrary;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.draletix.tech.app.R;
import com.draletix.tech.app.views.Drag2View;
import com.draletix.tech.app.views.DragView;

public class CustomPhotoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bound views. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private CustomPhotoFragment target;

  /**
   * Kept only so unbind can detach this view's click listener; each private View field down to
   * btnSaveCustomView follows the same pattern for one clickable view.
   */
  private View stepCustomTvView;

  private View caloriesCustomTvView;

  private View heartCustomTvView;

  private View dateCustomTvView;

  private View whiteTimeColorIvView;

  private View grayTimeColorIvView;

  private View blackTimeColorIvView;

  private View greenTimeColorIvView;

  private View blueTimeColorIvView;

  private View pinkTimeColorIvView;

  private View redTimeColorIvView;

  private View colorfulTimeColorIvView;

  private View whiteDataColorIvView;

  private View grayDataColorIvView;

  private View blackDataColorIvView;

  private View greenDataColorIvView;

  private View blueDataColorIvView;

  private View pinkDataColorIvView;

  private View redDataColorIvView;

  private View colorfulDataColorIvView;

  private View ivTakePhotoView;

  private View ivNumberDialSelectView;

  private View ivNumberDialSelect2View;

  private View ivPointerDialSelectView;

  private View btnSaveCustomView;

  /**
   * Lookups run in order and stop at the first failure. findRequiredView and castView throw with
   * the given description when an id is absent or has the wrong class, so a mismatched layout
   * leaves the fragment partly bound. target is final because every anonymous listener below
   * captures it.
   */
  public CustomPhotoFragment_ViewBinding(final CustomPhotoFragment target, View source) {
    this.target = target;

    // Looks the view up and casts it in one call; it is not clickable, so no listener is set and
    // no binding field is kept for it.
    target.customPhotoIv = Utils.findRequiredViewAsType(source, R.id.custom_photo_iv, "field 'customPhotoIv'", ImageView.class);
    // Reused for each clickable view, holding the raw lookup result so it can be cast for the
    // fragment field and also stored for unbind.
    View view;
    // The description string is used only in the error message when the lookup or the cast fails.
    view = Utils.findRequiredView(source, R.id.step_custom_tv, "field 'step_custom_tv' and method 'click'");
    // Throws if the view found under this id is not a TextView, so changing the widget type in the
    // layout breaks binding here.
    target.step_custom_tv = Utils.castView(view, R.id.step_custom_tv, "field 'step_custom_tv'", TextView.class);
    stepCustomTvView = view;
    // Passes the tapped view itself to click, so the fragment can tell this label from the other
    // sources by id or identity. The debouncing base class suppresses clicks arriving in quick
    // succession, so a double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calories_custom_tv, "field 'calories_custom_tv' and method 'click'");
    target.calories_custom_tv = Utils.castView(view, R.id.calories_custom_tv, "field 'calories_custom_tv'", TextView.class);
    caloriesCustomTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.heart_custom_tv, "field 'heart_custom_tv' and method 'click'");
    target.heart_custom_tv = Utils.castView(view, R.id.heart_custom_tv, "field 'heart_custom_tv'", TextView.class);
    heartCustomTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The fragment field is spelled dateCustom_tv, unlike its three siblings; the id and both
    // description strings use matching names, so a rename must change the field and the strings
    // together.
    view = Utils.findRequiredView(source, R.id.date_custom_tv, "field 'dateCustom_tv' and method 'click'");
    target.dateCustom_tv = Utils.castView(view, R.id.date_custom_tv, "field 'dateCustom_tv'", TextView.class);
    dateCustomTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Assigned with no cast, so whiteTimeColorIv must be declared as View or a supertype of it. Of
    // the sixteen color swatches, only blackTimeColorIv, whiteDataColorIv and grayDataColorIv are
    // cast to ImageView; the rest are stored as plain views with no type check.
    view = Utils.findRequiredView(source, R.id.white_time_color_iv, "field 'whiteTimeColorIv' and method 'click'");
    target.whiteTimeColorIv = view;
    whiteTimeColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gray_time_color_iv, "field 'grayTimeColorIv' and method 'click'");
    target.grayTimeColorIv = view;
    grayTimeColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Cast to ImageView, unlike its neighbours in this time-color row, so this id must resolve to
    // an ImageView or binding fails at this point.
    view = Utils.findRequiredView(source, R.id.black_time_color_iv, "field 'blackTimeColorIv' and method 'click'");
    target.blackTimeColorIv = Utils.castView(view, R.id.black_time_color_iv, "field 'blackTimeColorIv'", ImageView.class);
    blackTimeColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.green_time_color_iv, "field 'greenTimeColorIv' and method 'click'");
    target.greenTimeColorIv = view;
    greenTimeColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_time_color_iv, "field 'blueTimeColorIv' and method 'click'");
    target.blueTimeColorIv = view;
    blueTimeColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pink_time_color_iv, "field 'pinkTimeColorIv' and method 'click'");
    target.pinkTimeColorIv = view;
    pinkTimeColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_time_color_iv, "field 'redTimeColorIv' and method 'click'");
    target.redTimeColorIv = view;
    redTimeColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Last swatch of the time-color row; the data-color row below binds the same eight colors with
    // identical click forwarding, so only the view passed to click separates the two rows.
    view = Utils.findRequiredView(source, R.id.colorful_time_color_iv, "field 'colorfulTimeColorIv' and method 'click'");
    target.colorfulTimeColorIv = view;
    colorfulTimeColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Cast to ImageView like the gray data swatch after it, while the remaining data swatches are
    // stored uncast.
    view = Utils.findRequiredView(source, R.id.white_data_color_iv, "field 'whiteDataColorIv' and method 'click'");
    target.whiteDataColorIv = Utils.castView(view, R.id.white_data_color_iv, "field 'whiteDataColorIv'", ImageView.class);
    whiteDataColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gray_data_color_iv, "field 'grayDataColorIv' and method 'click'");
    target.grayDataColorIv = Utils.castView(view, R.id.gray_data_color_iv, "field 'grayDataColorIv'", ImageView.class);
    grayDataColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_data_color_iv, "field 'blackDataColorIv' and method 'click'");
    target.blackDataColorIv = view;
    blackDataColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.green_data_color_iv, "field 'greenDataColorIv' and method 'click'");
    target.greenDataColorIv = view;
    greenDataColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_data_color_iv, "field 'blueDataColorIv' and method 'click'");
    target.blueDataColorIv = view;
    blueDataColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pink_data_color_iv, "field 'pinkDataColorIv' and method 'click'");
    target.pinkDataColorIv = view;
    pinkDataColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_data_color_iv, "field 'redDataColorIv' and method 'click'");
    target.redDataColorIv = view;
    redDataColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.colorful_data_color_iv, "field 'colorfulDataColorIv' and method 'click'");
    target.colorfulDataColorIv = view;
    colorfulDataColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Last clickable view before a run of views that are bound without listeners.
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'click'");
    target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    ivTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These views get no listener and no binding field; unbind only nulls their fragment fields.
    target.colorSeekbar = Utils.findRequiredViewAsType(source, R.id.colorSeekBar, "field 'colorSeekbar'", ColorSeekBar.class);
    target.tvTimeColor = Utils.findRequiredViewAsType(source, R.id.tv_time_color, "field 'tvTimeColor'", TextView.class);
    target.llTimecolor = Utils.findRequiredViewAsType(source, R.id.ll_time_color, "field 'llTimecolor'", LinearLayout.class);
    target.llWeekDay = Utils.findRequiredViewAsType(source, R.id.ll_week_day, "field 'llWeekDay'", LinearLayout.class);
    target.llWeekDay2 = Utils.findRequiredViewAsType(source, R.id.ll_week_day2, "field 'llWeekDay2'", LinearLayout.class);
    target.llDateCustom = Utils.findRequiredViewAsType(source, R.id.ll_date_custom, "field 'llDateCustom'", LinearLayout.class);
    target.customDateTv = Utils.findRequiredViewAsType(source, R.id.custom_date_tv, "field 'customDateTv'", TextView.class);
    // The three selector images that follow are each wired to the same click method, like every
    // other clickable view here.
    view = Utils.findRequiredView(source, R.id.iv_number_dial_select, "field 'ivNumberDialSelect' and method 'click'");
    target.ivNumberDialSelect = Utils.castView(view, R.id.iv_number_dial_select, "field 'ivNumberDialSelect'", ImageView.class);
    ivNumberDialSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_number_dial_select2, "field 'ivNumberDialSelect2' and method 'click'");
    target.ivNumberDialSelect2 = Utils.castView(view, R.id.iv_number_dial_select2, "field 'ivNumberDialSelect2'", ImageView.class);
    ivNumberDialSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pointer_dial_select, "field 'ivPointerDialSelect' and method 'click'");
    target.ivPointerDialSelect = Utils.castView(view, R.id.iv_pointer_dial_select, "field 'ivPointerDialSelect'", ImageView.class);
    ivPointerDialSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two number views are bound as different classes, DragView and Drag2View, so a layout
    // that swaps them fails the checked cast.
    target.timeCustomNumberDv = Utils.findRequiredViewAsType(source, R.id.time_custom_number_dv, "field 'timeCustomNumberDv'", DragView.class);
    target.timeCustomNumberDv2 = Utils.findRequiredViewAsType(source, R.id.time2_custom_number_dv, "field 'timeCustomNumberDv2'", Drag2View.class);
    target.timePointCustomIv = Utils.findRequiredViewAsType(source, R.id.time_point_custom_iv, "field 'timePointCustomIv'", ImageView.class);
    target.stepCustomDv = Utils.findRequiredViewAsType(source, R.id.step_custom_dv, "field 'stepCustomDv'", DragView.class);
    target.caloriesCustomDv = Utils.findRequiredViewAsType(source, R.id.calories_custom_dv, "field 'caloriesCustomDv'", DragView.class);
    target.heartRateCustomDv = Utils.findRequiredViewAsType(source, R.id.heart_rate_custom_dv, "field 'heartRateCustomDv'", DragView.class);
    target.ivTimeCustom = Utils.findRequiredViewAsType(source, R.id.iv_time_custom, "field 'ivTimeCustom'", ImageView.class);
    target.ivTimeCustom2 = Utils.findRequiredViewAsType(source, R.id.iv_time_custom2, "field 'ivTimeCustom2'", ImageView.class);
    target.tvDayCustom = Utils.findRequiredViewAsType(source, R.id.tv_day_custom, "field 'tvDayCustom'", TextView.class);
    target.tvWeekCustom = Utils.findRequiredViewAsType(source, R.id.tv_week_custom, "field 'tvWeekCustom'", TextView.class);
    target.tvDayCustom2 = Utils.findRequiredViewAsType(source, R.id.tv_day_custom2, "field 'tvDayCustom2'", TextView.class);
    target.tvWeekCustom2 = Utils.findRequiredViewAsType(source, R.id.tv_week_custom2, "field 'tvWeekCustom2'", TextView.class);
    target.tvStepRate = Utils.findRequiredViewAsType(source, R.id.tv_step_rate, "field 'tvStepRate'", TextView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    // The save button is the final clickable binding; its cast to Button fails if the layout uses
    // another widget under this id.
    view = Utils.findRequiredView(source, R.id.btn_save_custom, "field 'btnSaveCustom' and method 'click'");
    target.btnSaveCustom = Utils.castView(view, R.id.btn_save_custom, "field 'btnSaveCustom'", Button.class);
    btnSaveCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound after the save button, so if any earlier lookup throws, this field is left unset.
    target.tvCaloriesRate = Utils.findRequiredViewAsType(source, R.id.tv_calories_rate, "field 'tvCaloriesRate'", TextView.class);
  }

  /**
   * Undoes the constructor in two passes: first every fragment field it set, then the listener of
   * each stored clickable view.
   */
  @Override
  public void unbind() {
    CustomPhotoFragment target = this.target;
    // The local copy lets this null check guard a second call; without it, the stored views,
    // already null after the first call, would throw a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so if a later step throws, a repeated call reports that
    // bindings are already cleared instead of running partway again.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy while the
    // fragment object itself stays alive.
    target.customPhotoIv = null;
    target.step_custom_tv = null;
    target.calories_custom_tv = null;
    target.heart_custom_tv = null;
    target.dateCustom_tv = null;
    target.whiteTimeColorIv = null;
    target.grayTimeColorIv = null;
    target.blackTimeColorIv = null;
    target.greenTimeColorIv = null;
    target.blueTimeColorIv = null;
    target.pinkTimeColorIv = null;
    target.redTimeColorIv = null;
    target.colorfulTimeColorIv = null;
    target.whiteDataColorIv = null;
    target.grayDataColorIv = null;
    target.blackDataColorIv = null;
    target.greenDataColorIv = null;
    target.blueDataColorIv = null;
    target.pinkDataColorIv = null;
    target.redDataColorIv = null;
    target.colorfulDataColorIv = null;
    target.ivTakePhoto = null;
    target.colorSeekbar = null;
    target.tvTimeColor = null;
    target.llTimecolor = null;
    target.llWeekDay = null;
    target.llWeekDay2 = null;
    target.llDateCustom = null;
    target.customDateTv = null;
    target.ivNumberDialSelect = null;
    target.ivNumberDialSelect2 = null;
    target.ivPointerDialSelect = null;
    target.timeCustomNumberDv = null;
    target.timeCustomNumberDv2 = null;
    target.timePointCustomIv = null;
    target.stepCustomDv = null;
    target.caloriesCustomDv = null;
    target.heartRateCustomDv = null;
    target.ivTimeCustom = null;
    target.ivTimeCustom2 = null;
    target.tvDayCustom = null;
    target.tvWeekCustom = null;
    target.tvDayCustom2 = null;
    target.tvWeekCustom2 = null;
    target.tvStepRate = null;
    target.tvHeartRate = null;
    target.btnSaveCustom = null;
    target.tvCaloriesRate = null;

    // Each anonymous listener holds the fragment through its captured target, so a view still
    // carrying one would keep the fragment reachable. Only the clickable views kept in this
    // object's fields are touched here.
    stepCustomTvView.setOnClickListener(null);
    stepCustomTvView = null;
    caloriesCustomTvView.setOnClickListener(null);
    caloriesCustomTvView = null;
    heartCustomTvView.setOnClickListener(null);
    heartCustomTvView = null;
    dateCustomTvView.setOnClickListener(null);
    dateCustomTvView = null;
    whiteTimeColorIvView.setOnClickListener(null);
    whiteTimeColorIvView = null;
    grayTimeColorIvView.setOnClickListener(null);
    grayTimeColorIvView = null;
    blackTimeColorIvView.setOnClickListener(null);
    blackTimeColorIvView = null;
    greenTimeColorIvView.setOnClickListener(null);
    greenTimeColorIvView = null;
    blueTimeColorIvView.setOnClickListener(null);
    blueTimeColorIvView = null;
    pinkTimeColorIvView.setOnClickListener(null);
    pinkTimeColorIvView = null;
    redTimeColorIvView.setOnClickListener(null);
    redTimeColorIvView = null;
    colorfulTimeColorIvView.setOnClickListener(null);
    colorfulTimeColorIvView = null;
    whiteDataColorIvView.setOnClickListener(null);
    whiteDataColorIvView = null;
    grayDataColorIvView.setOnClickListener(null);
    grayDataColorIvView = null;
    blackDataColorIvView.setOnClickListener(null);
    blackDataColorIvView = null;
    greenDataColorIvView.setOnClickListener(null);
    greenDataColorIvView = null;
    blueDataColorIvView.setOnClickListener(null);
    blueDataColorIvView = null;
    pinkDataColorIvView.setOnClickListener(null);
    pinkDataColorIvView = null;
    redDataColorIvView.setOnClickListener(null);
    redDataColorIvView = null;
    colorfulDataColorIvView.setOnClickListener(null);
    colorfulDataColorIvView = null;
    ivTakePhotoView.setOnClickListener(null);
    ivTakePhotoView = null;
    ivNumberDialSelectView.setOnClickListener(null);
    ivNumberDialSelectView = null;
    ivNumberDialSelect2View.setOnClickListener(null);
    ivNumberDialSelect2View = null;
    ivPointerDialSelectView.setOnClickListener(null);
    ivPointerDialSelectView = null;
    // Last of the stored listener views; the order of these pairs has no effect on the result.
    btnSaveCustomView.setOnClickListener(null);
    btnSaveCustomView = null;
  }
}
