/*
 * Binds a layout whose LinearLayout root contains two nested LinearLayout sections and five text
 * views, exposing them as final fields set once in the private constructor. The inflate overloads
 * only create and optionally attach the view tree; bind performs every lookup and also works on a
 * view inflated elsewhere. A missing child stops binding with a NullPointerException carrying that
 * child's resource name.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogDownloadAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView futitle;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutReward;

  @NonNull
  public final TextView tvRewardText;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  private DialogDownloadAdBinding(@NonNull LinearLayout rootView, @NonNull TextView futitle,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutReward,
      @NonNull TextView tvRewardText, @NonNull TextView tvSkip, @NonNull TextView tvTitle,
      @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.futitle = futitle;
    this.layoutInfo = layoutInfo;
    this.layoutReward = layoutReward;
    this.tvRewardText = tvRewardText;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the inflated root; when attaching is requested
    // the next line does it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.J, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadAdBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in field order; each assigns id first, so the first null leaves its id for the
    // error message.
    missingId: {
      id = R.id.B2;
      TextView futitle = ViewBindings.findChildViewById(rootView, id);
      if (futitle == null) {
        break missingId;
      }

      id = R.id.H3;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.I3;
      LinearLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.G9;
      TextView tvRewardText = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardText == null) {
        break missingId;
      }

      id = R.id.Q9;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Same id constant as tvTitle in the cast and download-confirm bindings; the lookup is
      // scoped to rootView, so only this layout's view matches.
      id = R.id.la;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.qa;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogDownloadAdBinding((LinearLayout) rootView, futitle, layoutInfo, layoutReward,
          tvRewardText, tvSkip, tvTitle, tvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
