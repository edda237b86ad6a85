/*
 * Wraps a layout whose LinearLayout root contains a retry button, two nested LinearLayout
 * containers, a progress bar and three text views, exposing each as a final public field. The
 * inflate overloads create the view tree and hand it to bind, which does all the id resolution.
 * bind checks the seven children one at a time, and the object exists only when every one was
 * found, so callers can use the fields without null checks.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogCastBottomSheetBinding implements ViewBinding {
  /**
   * Top of the bound tree; kept private and handed out by getRoot, typed as LinearLayout rather
   * than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final LinearLayout deviceListContainer;

  @NonNull
  public final ProgressBar progressSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchStatus;

  @NonNull
  public final TextView tvTitle;

  private DialogCastBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout centerContainer, @NonNull LinearLayout deviceListContainer,
      @NonNull ProgressBar progressSearch, @NonNull TextView tvCancel,
      @NonNull TextView tvSearchStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.centerContainer = centerContainer;
    this.deviceListContainer = deviceListContainer;
    this.progressSearch = progressSearch;
    this.tvCancel = tvCancel;
    this.tvSearchStatus = tvSearchStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCastBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCastBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the inflated root itself; attaching, when asked
    // for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.F, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCastBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit: for example, if btnRetry and
    // centerContainer are found but deviceListContainer is not, the break leaves id at R.id.S1 and
    // the message below names that resource.
    missingId: {
      id = R.id.g0;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.G0;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.S1;
      LinearLayout deviceListContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceListContainer == null) {
        break missingId;
      }

      id = R.id.i5;
      ProgressBar progressSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressSearch == null) {
        break missingId;
      }

      id = R.id.d8;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.L9;
      TextView tvSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStatus == null) {
        break missingId;
      }

      id = R.id.la;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCastBottomSheetBinding((LinearLayout) rootView, btnRetry, centerContainer,
          deviceListContainer, progressSearch, tvCancel, tvSearchStatus, tvTitle);
    }
    // getResourceName turns the int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
