/*
 * Binds the video-request screen: a ConstraintLayout root with a title bar, back and history
 * controls, a logo card, a name EditText, a type selector made of a row, a selected-type text and
 * an arrow, and a submit Button. inflate creates the tree and delegates to bind. bind checks ten
 * children in a fixed order and throws on the first missing one. The root is cast once and used
 * for both the private root and rootRequestVideo.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ActivityRequestVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final EditText etVideoName;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final ImageView ivTypeArrow;

  /**
   * layoutTypeSelect, tvSelectedType and ivTypeArrow are bound separately, so the caller can
   * handle clicks on the row and update its text or arrow independently.
   */
  @NonNull
  public final LinearLayout layoutTypeSelect;

  /**
   * The same object as rootView, because bind passes one cast reference to both constructor
   * parameters.
   */
  @NonNull
  public final ConstraintLayout rootRequestVideo;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvSelectedType;

  private ActivityRequestVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnSubmit, @NonNull CardView cvLogo,
      @NonNull EditText etVideoName, @NonNull TextView historyButton,
      @NonNull ImageView ivTypeArrow, @NonNull LinearLayout layoutTypeSelect,
      @NonNull ConstraintLayout rootRequestVideo, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleText, @NonNull TextView tvSelectedType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.cvLogo = cvLogo;
    this.etVideoName = etVideoName;
    this.historyButton = historyButton;
    this.ivTypeArrow = ivTypeArrow;
    this.layoutTypeSelect = layoutTypeSelect;
    this.rootRequestVideo = rootRequestVideo;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.tvSelectedType = tvSelectedType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the ConstraintLayout root.
    // Attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor, and the id current at that point is
    // reported in the exception.
    missingId: {
      // These ids also appear in other screens' bindings; each lookup is limited to the views
      // under this rootView, so the screens do not clash.
      id = R.id.M;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.l0;
      // The Button type forces a cast of the lookup result, so a non-Button view with this id
      // throws ClassCastException.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.H1;
      CardView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.j2;
      EditText etVideoName = ViewBindings.findChildViewById(rootView, id);
      if (etVideoName == null) {
        break missingId;
      }

      id = R.id.G2;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.E3;
      ImageView ivTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeArrow == null) {
        break missingId;
      }

      id = R.id.J3;
      LinearLayout layoutTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeSelect == null) {
        break missingId;
      }

      // The cast is done in the middle of the lookups, so a root that is not a ConstraintLayout
      // fails here before titleBar is searched.
      ConstraintLayout rootRequestVideo = (ConstraintLayout) rootView;

      // titleBar and titleText are required separately, so a layout must keep both ids even though
      // the text probably sits inside the bar.
      id = R.id.q7;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.r7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.N9;
      TextView tvSelectedType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedType == null) {
        break missingId;
      }

      // rootRequestVideo is passed as both the root and the public field, so getRoot and
      // rootRequestVideo return the same view.
      return new ActivityRequestVideoBinding(rootRequestVideo, btnBack, btnSubmit, cvLogo,
          etVideoName, historyButton, ivTypeArrow, layoutTypeSelect, rootRequestVideo, titleBar,
          titleText, tvSelectedType);
    }
    // The failing id is resolved to its resource name so the NullPointerException identifies which
    // child the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
