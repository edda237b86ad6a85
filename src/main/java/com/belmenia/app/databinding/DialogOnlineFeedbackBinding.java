/*
 * Binds the online feedback dialog: a close image button, a confirm button, a description text
 * field, six checkboxes, a GridLayout, a FrameLayout and a title. Both inflate overloads hand the
 * inflated root to bind. bind resolves all twelve children by id in a fixed order and throws with
 * the resource name of the first one it cannot find. The root is a LinearLayout, while
 * rootOnlineFeedback is a separate FrameLayout found inside it, so those two fields refer to
 * different views.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogOnlineFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the incoming view to LinearLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etDescription;

  /**
   * The six opt fields are independent AppCompatCheckBox instances. This class keeps no combined
   * selection, so reading which options are checked means querying each box in turn.
   */
  @NonNull
  public final AppCompatCheckBox optAsync;

  @NonNull
  public final AppCompatCheckBox optDanmaku;

  @NonNull
  public final AppCompatCheckBox optPolitics;

  @NonNull
  public final AppCompatCheckBox optSourceError;

  @NonNull
  public final AppCompatCheckBox optStutter;

  @NonNull
  public final AppCompatCheckBox optSubtitle;

  /**
   * Found by its own id. This class does not link it to the opt checkboxes; any parent–child
   * relation between them comes from the layout.
   */
  @NonNull
  public final GridLayout optionsGrid;

  /**
   * Despite its name, this is a child found by id under the root, not the LinearLayout that
   * getRoot() returns.
   */
  @NonNull
  public final FrameLayout rootOnlineFeedback;

  @NonNull
  public final TextView tvTitle;

  private DialogOnlineFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull Button btnConfirm, @NonNull EditText etDescription,
      @NonNull AppCompatCheckBox optAsync, @NonNull AppCompatCheckBox optDanmaku,
      @NonNull AppCompatCheckBox optPolitics, @NonNull AppCompatCheckBox optSourceError,
      @NonNull AppCompatCheckBox optStutter, @NonNull AppCompatCheckBox optSubtitle,
      @NonNull GridLayout optionsGrid, @NonNull FrameLayout rootOnlineFeedback,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.etDescription = etDescription;
    this.optAsync = optAsync;
    this.optDanmaku = optDanmaku;
    this.optPolitics = optPolitics;
    this.optSourceError = optSourceError;
    this.optStutter = optStutter;
    this.optSubtitle = optSubtitle;
    this.optionsGrid = optionsGrid;
    this.rootOnlineFeedback = rootOnlineFeedback;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching happens below, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_online_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // id always holds the last id tried, so after any break it names the child that was not found.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.opt_async;
      AppCompatCheckBox optAsync = ViewBindings.findChildViewById(rootView, id);
      if (optAsync == null) {
        break missingId;
      }

      id = R.id.opt_danmaku;
      AppCompatCheckBox optDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (optDanmaku == null) {
        break missingId;
      }

      id = R.id.opt_politics;
      AppCompatCheckBox optPolitics = ViewBindings.findChildViewById(rootView, id);
      if (optPolitics == null) {
        break missingId;
      }

      id = R.id.opt_source_error;
      AppCompatCheckBox optSourceError = ViewBindings.findChildViewById(rootView, id);
      if (optSourceError == null) {
        break missingId;
      }

      id = R.id.opt_stutter;
      AppCompatCheckBox optStutter = ViewBindings.findChildViewById(rootView, id);
      if (optStutter == null) {
        break missingId;
      }

      id = R.id.opt_subtitle;
      AppCompatCheckBox optSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (optSubtitle == null) {
        break missingId;
      }

      // Lookups run in field order, so a layout missing both options_grid and tv_title reports
      // options_grid, because the block exits before tv_title is tried.
      id = R.id.options_grid;
      GridLayout optionsGrid = ViewBindings.findChildViewById(rootView, id);
      if (optionsGrid == null) {
        break missingId;
      }

      id = R.id.root_online_feedback;
      FrameLayout rootOnlineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rootOnlineFeedback == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twelve children are found. A root of
      // another type gets past the lookups and then fails here.
      return new DialogOnlineFeedbackBinding((LinearLayout) rootView, btnClose, btnConfirm,
          etDescription, optAsync, optDanmaku, optPolitics, optSourceError, optStutter, optSubtitle,
          optionsGrid, rootOnlineFeedback, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
