/*
 * Binds an inflated splash layout by looking up, in a fixed order, the button, logo, progress bar
 * and text views under the root. bind creates the object only when every lookup finds a view;
 * otherwise it throws with the name of the first missing id. rootSplash and getRoot both refer to
 * the same root view.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView, exposed publicly with the root's own type.
   */
  @NonNull
  public final ConstraintLayout rootSplash;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVersion;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
      @NonNull ImageView ivLogo, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootSplash, @NonNull TextView tvAppName, @NonNull TextView tvError,
      @NonNull TextView tvStatus, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.rootSplash = rootSplash;
    this.tvAppName = tvAppName;
    this.tvError = tvError;
    this.tvStatus = tvStatus;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done below, and attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to that lookup's id, and the constructor is skipped.
    missingId: {
      id = R.id.g0;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.r3;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.h5;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, because findChildViewById searches only
      // below the root. This line throws a ClassCastException if the root is not a
      // ConstraintLayout. Since id is not updated here, a later failure still reports its own id.
      ConstraintLayout rootSplash = (ConstraintLayout) rootView;

      id = R.id.W7;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.G8;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.aa;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.oa;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, btnRetry, ivLogo, progressBar,
          rootSplash, tvAppName, tvError, tvStatus, tvVersion);
    }
    // For example, if the view under R.id.G8 is missing, id is still R.id.G8 here, and its full
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
