/*
 * Gives typed access to six views under an inflated LinearLayout root: two LinearLayout rows, a
 * SeekBar, two Switch toggles and a TextView. Both inflate overloads feed the new tree to bind,
 * which requires every listed id to be present below the root before the private constructor
 * stores the references; the first absent id ends in a NullPointerException naming it.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogReaderSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPageMode;

  @NonNull
  public final LinearLayout btnScrollMode;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final Switch switchDisableZoom;

  @NonNull
  public final Switch switchVolumePage;

  @NonNull
  public final TextView tvBrightnessPercent;

  /**
   * Called only from bind after all six lookups succeed; it stores the references without further
   * checks.
   */
  private DialogReaderSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPageMode, @NonNull LinearLayout btnScrollMode,
      @NonNull SeekBar seekbarBrightness, @NonNull Switch switchDisableZoom,
      @NonNull Switch switchVolumePage, @NonNull TextView tvBrightnessPercent) {
    this.rootView = rootView;
    this.btnPageMode = btnPageMode;
    this.btnScrollMode = btnScrollMode;
    this.seekbarBrightness = seekbarBrightness;
    this.switchDisableZoom = switchDisableZoom;
    this.switchVolumePage = switchVolumePage;
    this.tvBrightnessPercent = tvBrightnessPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added to parent by hand, so the returned binding's
   * root is always the layout itself; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static DialogReaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.R, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReaderSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so on a break it holds the id that was not found, which
    // the lines after this block report.
    missingId: {
      id = R.id.c0;
      LinearLayout btnPageMode = ViewBindings.findChildViewById(rootView, id);
      if (btnPageMode == null) {
        break missingId;
      }

      id = R.id.h0;
      LinearLayout btnScrollMode = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollMode == null) {
        break missingId;
      }

      id = R.id.y6;
      SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      // The inferred cast is to android.widget.Switch, so a view with this id of a switch class
      // that does not extend it, such as SwitchCompat, throws ClassCastException here.
      id = R.id.Z6;
      Switch switchDisableZoom = ViewBindings.findChildViewById(rootView, id);
      if (switchDisableZoom == null) {
        break missingId;
      }

      id = R.id.b7;
      Switch switchVolumePage = ViewBindings.findChildViewById(rootView, id);
      if (switchVolumePage == null) {
        break missingId;
      }

      id = R.id.b8;
      TextView tvBrightnessPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessPercent == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other ViewGroup type throws
      // ClassCastException even though every child was found.
      return new DialogReaderSettingsBinding((LinearLayout) rootView, btnPageMode, btnScrollMode,
          seekbarBrightness, switchDisableZoom, switchVolumePage, tvBrightnessPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
