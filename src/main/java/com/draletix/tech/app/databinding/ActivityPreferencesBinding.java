/*
 * Binds the controls of the activity_preferences layout into one object of final fields, so
 * callers read each control directly instead of searching the tree. inflate creates the tree from
 * the resource and forwards its root. bind can also be called on an already inflated tree. It
 * looks up each control by id in a fixed order, uses the root itself as relativeLayoutPreferences,
 * and passes everything to the private constructor. The first id that cannot be found stops bind
 * with an exception naming that id.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityPreferencesBinding implements ViewBinding {
  /**
   * The layout root as given to bind. relativeLayoutPreferences points at the same object, so
   * either field reaches the whole screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonPreferencesCancel;

  @NonNull
  public final Button buttonPreferencesSave;

  @NonNull
  public final CheckBox checkBoxPreferencesAutoReconnect;

  @NonNull
  public final CheckBox checkBoxPreferencesAutostartIfCardDetected;

  @NonNull
  public final CheckBox checkBoxPreferencesCopyUID;

  @NonNull
  public final CheckBox checkBoxPreferencesSaveLastUsedKeyFiles;

  @NonNull
  public final CheckBox checkBoxPreferencesUseCustomSectorCount;

  @NonNull
  public final CheckBox checkBoxPreferencesUseInternalStorage;

  @NonNull
  public final CheckBox checkBoxPreferencesUseRetryAuthentication;

  @NonNull
  public final EditText editTextPreferencesCustomSectorCount;

  @NonNull
  public final EditText editTextPreferencesRetryAuthenticationCount;

  @NonNull
  public final ImageButton imageButtonPreferencesCustomSectorCount;

  @NonNull
  public final ImageButton imageButtonPreferencesRetryAuthentication;

  @NonNull
  public final ImageButton imageButtonPreferencesUseInternalStorageInfo;

  /**
   * Resolved by id like the other controls, so the layout must declare this id on a LinearLayout
   * or a subclass of it.
   */
  @NonNull
  public final LinearLayout linearLayoutPreferences;

  @NonNull
  public final RadioButton radioButtonDecBE;

  @NonNull
  public final RadioButton radioButtonDecLE;

  @NonNull
  public final RadioButton radioButtonHex;

  /**
   * The radio buttons are stored and looked up on their own, not through this group, so each needs
   * its own id in the layout for bind to succeed.
   */
  @NonNull
  public final RadioGroup radioGroupUIDFormat;

  /**
   * Not looked up by id: bind assigns the cast root view here, so this is the same instance as
   * rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayoutPreferences;

  @NonNull
  public final RelativeLayout relativeLayoutPreferencesAutoReconnect;

  @NonNull
  public final RelativeLayout relativeLayoutPreferencesAutostartIfCardDetected;

  @NonNull
  public final RelativeLayout relativeLayoutPreferencesCopyUID;

  @NonNull
  public final RelativeLayout relativeLayoutPreferencesCustomSectorCount;

  @NonNull
  public final RelativeLayout relativeLayoutPreferencesRetryAuthentication;

  @NonNull
  public final RelativeLayout relativeLayoutPreferencesSaveLastUsedKeyFiles;

  @NonNull
  public final RelativeLayout relativeLayoutPreferencesUseInternalStorage;

  @NonNull
  public final ScrollView scrollViewPreferences;

  /**
   * Declared as a plain View, so whatever view class the layout uses under this id passes the
   * lookup with no further type check.
   */
  @NonNull
  public final View separatorPreferences;

  /**
   * Called only from bind, after all lookups have returned non-null views. Many parameters share a
   * type, for example seven CheckBoxes back to back, so arguments in the wrong order would compile
   * and silently bind the wrong control.
   */
  private ActivityPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonPreferencesCancel, @NonNull Button buttonPreferencesSave,
      @NonNull CheckBox checkBoxPreferencesAutoReconnect,
      @NonNull CheckBox checkBoxPreferencesAutostartIfCardDetected,
      @NonNull CheckBox checkBoxPreferencesCopyUID,
      @NonNull CheckBox checkBoxPreferencesSaveLastUsedKeyFiles,
      @NonNull CheckBox checkBoxPreferencesUseCustomSectorCount,
      @NonNull CheckBox checkBoxPreferencesUseInternalStorage,
      @NonNull CheckBox checkBoxPreferencesUseRetryAuthentication,
      @NonNull EditText editTextPreferencesCustomSectorCount,
      @NonNull EditText editTextPreferencesRetryAuthenticationCount,
      @NonNull ImageButton imageButtonPreferencesCustomSectorCount,
      @NonNull ImageButton imageButtonPreferencesRetryAuthentication,
      @NonNull ImageButton imageButtonPreferencesUseInternalStorageInfo,
      @NonNull LinearLayout linearLayoutPreferences, @NonNull RadioButton radioButtonDecBE,
      @NonNull RadioButton radioButtonDecLE, @NonNull RadioButton radioButtonHex,
      @NonNull RadioGroup radioGroupUIDFormat, @NonNull RelativeLayout relativeLayoutPreferences,
      @NonNull RelativeLayout relativeLayoutPreferencesAutoReconnect,
      @NonNull RelativeLayout relativeLayoutPreferencesAutostartIfCardDetected,
      @NonNull RelativeLayout relativeLayoutPreferencesCopyUID,
      @NonNull RelativeLayout relativeLayoutPreferencesCustomSectorCount,
      @NonNull RelativeLayout relativeLayoutPreferencesRetryAuthentication,
      @NonNull RelativeLayout relativeLayoutPreferencesSaveLastUsedKeyFiles,
      @NonNull RelativeLayout relativeLayoutPreferencesUseInternalStorage,
      @NonNull ScrollView scrollViewPreferences, @NonNull View separatorPreferences) {
    this.rootView = rootView;
    this.buttonPreferencesCancel = buttonPreferencesCancel;
    this.buttonPreferencesSave = buttonPreferencesSave;
    this.checkBoxPreferencesAutoReconnect = checkBoxPreferencesAutoReconnect;
    this.checkBoxPreferencesAutostartIfCardDetected = checkBoxPreferencesAutostartIfCardDetected;
    this.checkBoxPreferencesCopyUID = checkBoxPreferencesCopyUID;
    this.checkBoxPreferencesSaveLastUsedKeyFiles = checkBoxPreferencesSaveLastUsedKeyFiles;
    this.checkBoxPreferencesUseCustomSectorCount = checkBoxPreferencesUseCustomSectorCount;
    this.checkBoxPreferencesUseInternalStorage = checkBoxPreferencesUseInternalStorage;
    this.checkBoxPreferencesUseRetryAuthentication = checkBoxPreferencesUseRetryAuthentication;
    this.editTextPreferencesCustomSectorCount = editTextPreferencesCustomSectorCount;
    this.editTextPreferencesRetryAuthenticationCount = editTextPreferencesRetryAuthenticationCount;
    this.imageButtonPreferencesCustomSectorCount = imageButtonPreferencesCustomSectorCount;
    this.imageButtonPreferencesRetryAuthentication = imageButtonPreferencesRetryAuthentication;
    this.imageButtonPreferencesUseInternalStorageInfo = imageButtonPreferencesUseInternalStorageInfo;
    this.linearLayoutPreferences = linearLayoutPreferences;
    this.radioButtonDecBE = radioButtonDecBE;
    this.radioButtonDecLE = radioButtonDecLE;
    this.radioButtonHex = radioButtonHex;
    this.radioGroupUIDFormat = radioGroupUIDFormat;
    this.relativeLayoutPreferences = relativeLayoutPreferences;
    this.relativeLayoutPreferencesAutoReconnect = relativeLayoutPreferencesAutoReconnect;
    this.relativeLayoutPreferencesAutostartIfCardDetected = relativeLayoutPreferencesAutostartIfCardDetected;
    this.relativeLayoutPreferencesCopyUID = relativeLayoutPreferencesCopyUID;
    this.relativeLayoutPreferencesCustomSectorCount = relativeLayoutPreferencesCustomSectorCount;
    this.relativeLayoutPreferencesRetryAuthentication = relativeLayoutPreferencesRetryAuthentication;
    this.relativeLayoutPreferencesSaveLastUsedKeyFiles = relativeLayoutPreferencesSaveLastUsedKeyFiles;
    this.relativeLayoutPreferencesUseInternalStorage = relativeLayoutPreferencesUseInternalStorage;
    this.scrollViewPreferences = scrollViewPreferences;
    this.separatorPreferences = separatorPreferences;
  }

  /**
   * Narrows the View return of ViewBinding.getRoot to RelativeLayout, matching the cast done in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is created detached and without container layout params; the
   * caller must add it somewhere.
   */
  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater would return the
    // parent and bind needs the layout's own root. The parent is still passed so that layout
    // params are generated for that container.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from activity_preferences, not only one produced by inflate. On
   * success, every field holds a view found in that tree.
   */
  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives the break and names the failing
    // lookup below.
    int id;
    // Each step sets id, searches for it, and leaves the block on null. Falling through to the
    // return means every lookup succeeded.
    missingId: {
      // Order matters for error reporting: when several ids are missing, the exception names the
      // first one reached in this sequence.
      id = R.id.buttonPreferencesCancel;
      Button buttonPreferencesCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreferencesCancel == null) {
        break missingId;
      }

      id = R.id.buttonPreferencesSave;
      Button buttonPreferencesSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreferencesSave == null) {
        break missingId;
      }

      // The checkboxes are typed CheckBox. A view found under one of these ids but of an unrelated
      // class throws ClassCastException at the assignment, not the missing-view exception.
      id = R.id.checkBoxPreferencesAutoReconnect;
      CheckBox checkBoxPreferencesAutoReconnect = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPreferencesAutoReconnect == null) {
        break missingId;
      }

      id = R.id.checkBoxPreferencesAutostartIfCardDetected;
      CheckBox checkBoxPreferencesAutostartIfCardDetected = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPreferencesAutostartIfCardDetected == null) {
        break missingId;
      }

      id = R.id.checkBoxPreferencesCopyUID;
      CheckBox checkBoxPreferencesCopyUID = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPreferencesCopyUID == null) {
        break missingId;
      }

      id = R.id.checkBoxPreferencesSaveLastUsedKeyFiles;
      CheckBox checkBoxPreferencesSaveLastUsedKeyFiles = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPreferencesSaveLastUsedKeyFiles == null) {
        break missingId;
      }

      id = R.id.checkBoxPreferencesUseCustomSectorCount;
      CheckBox checkBoxPreferencesUseCustomSectorCount = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPreferencesUseCustomSectorCount == null) {
        break missingId;
      }

      id = R.id.checkBoxPreferencesUseInternalStorage;
      CheckBox checkBoxPreferencesUseInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPreferencesUseInternalStorage == null) {
        break missingId;
      }

      id = R.id.checkBoxPreferencesUseRetryAuthentication;
      CheckBox checkBoxPreferencesUseRetryAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPreferencesUseRetryAuthentication == null) {
        break missingId;
      }

      // Only the presence and type of the two text fields are checked; their contents are neither
      // read nor changed here.
      id = R.id.editTextPreferencesCustomSectorCount;
      EditText editTextPreferencesCustomSectorCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextPreferencesCustomSectorCount == null) {
        break missingId;
      }

      id = R.id.editTextPreferencesRetryAuthenticationCount;
      EditText editTextPreferencesRetryAuthenticationCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextPreferencesRetryAuthenticationCount == null) {
        break missingId;
      }

      id = R.id.imageButtonPreferencesCustomSectorCount;
      ImageButton imageButtonPreferencesCustomSectorCount = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPreferencesCustomSectorCount == null) {
        break missingId;
      }

      id = R.id.imageButtonPreferencesRetryAuthentication;
      ImageButton imageButtonPreferencesRetryAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPreferencesRetryAuthentication == null) {
        break missingId;
      }

      id = R.id.imageButtonPreferencesUseInternalStorageInfo;
      ImageButton imageButtonPreferencesUseInternalStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPreferencesUseInternalStorageInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutPreferences;
      LinearLayout linearLayoutPreferences = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPreferences == null) {
        break missingId;
      }

      // The three format buttons are resolved before their group. A layout missing both a button
      // and radioGroupUIDFormat therefore reports the button.
      id = R.id.radioButtonDecBE;
      RadioButton radioButtonDecBE = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDecBE == null) {
        break missingId;
      }

      id = R.id.radioButtonDecLE;
      RadioButton radioButtonDecLE = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDecLE == null) {
        break missingId;
      }

      id = R.id.radioButtonHex;
      RadioButton radioButtonHex = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHex == null) {
        break missingId;
      }

      id = R.id.radioGroupUIDFormat;
      RadioGroup radioGroupUIDFormat = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupUIDFormat == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup. If the root is not a RelativeLayout, this
      // cast throws ClassCastException midway through binding, after the lookups above have
      // already run.
      RelativeLayout relativeLayoutPreferences = (RelativeLayout) rootView;

      // These RelativeLayouts are looked up separately from the similarly named checkboxes, so a
      // layout that keeps a checkbox but drops its row still fails here.
      id = R.id.relativeLayoutPreferencesAutoReconnect;
      RelativeLayout relativeLayoutPreferencesAutoReconnect = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPreferencesAutoReconnect == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPreferencesAutostartIfCardDetected;
      RelativeLayout relativeLayoutPreferencesAutostartIfCardDetected = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPreferencesAutostartIfCardDetected == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPreferencesCopyUID;
      RelativeLayout relativeLayoutPreferencesCopyUID = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPreferencesCopyUID == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPreferencesCustomSectorCount;
      RelativeLayout relativeLayoutPreferencesCustomSectorCount = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPreferencesCustomSectorCount == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPreferencesRetryAuthentication;
      RelativeLayout relativeLayoutPreferencesRetryAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPreferencesRetryAuthentication == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPreferencesSaveLastUsedKeyFiles;
      RelativeLayout relativeLayoutPreferencesSaveLastUsedKeyFiles = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPreferencesSaveLastUsedKeyFiles == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPreferencesUseInternalStorage;
      RelativeLayout relativeLayoutPreferencesUseInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPreferencesUseInternalStorage == null) {
        break missingId;
      }

      // Looked up like any child, since the root is the RelativeLayout cast above and not this
      // scroll view.
      id = R.id.scrollViewPreferences;
      ScrollView scrollViewPreferences = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPreferences == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, bind cannot take the missing-id path, and the root cast
      // below repeats one that has already passed.
      id = R.id.separatorPreferences;
      View separatorPreferences = ViewBindings.findChildViewById(rootView, id);
      if (separatorPreferences == null) {
        break missingId;
      }

      return new ActivityPreferencesBinding((RelativeLayout) rootView, buttonPreferencesCancel,
          buttonPreferencesSave, checkBoxPreferencesAutoReconnect,
          checkBoxPreferencesAutostartIfCardDetected, checkBoxPreferencesCopyUID,
          checkBoxPreferencesSaveLastUsedKeyFiles, checkBoxPreferencesUseCustomSectorCount,
          checkBoxPreferencesUseInternalStorage, checkBoxPreferencesUseRetryAuthentication,
          editTextPreferencesCustomSectorCount, editTextPreferencesRetryAuthenticationCount,
          imageButtonPreferencesCustomSectorCount, imageButtonPreferencesRetryAuthentication,
          imageButtonPreferencesUseInternalStorageInfo, linearLayoutPreferences, radioButtonDecBE,
          radioButtonDecLE, radioButtonHex, radioGroupUIDFormat, relativeLayoutPreferences,
          relativeLayoutPreferencesAutoReconnect, relativeLayoutPreferencesAutostartIfCardDetected,
          relativeLayoutPreferencesCopyUID, relativeLayoutPreferencesCustomSectorCount,
          relativeLayoutPreferencesRetryAuthentication, relativeLayoutPreferencesSaveLastUsedKeyFiles,
          relativeLayoutPreferencesUseInternalStorage, scrollViewPreferences, separatorPreferences);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName gives the
    // package:type/entry name, so a missing separatorPreferences produces a message ending in
    // id/separatorPreferences rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
