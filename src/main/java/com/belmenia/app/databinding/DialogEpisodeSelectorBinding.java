/*
 * Holds typed references to the views of the episode selector dialog: a close icon, an episode
 * list, a title text and an order toggle text. Both inflate overloads end in bind, which finds
 * each child by id once and throws if any is absent. A built instance therefore has all four
 * references set, and callers use getRoot() and the public fields instead of repeated lookups.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogEpisodeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOrderToggle;

  private DialogEpisodeSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvEpisodes, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvOrderToggle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvEpisodes = rvEpisodes;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOrderToggle = tvOrderToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEpisodeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEpisodeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built from it. Attaching is done by
    // hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_episode_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEpisodeSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // id always holds the last id tried, so after a break it names the child that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_episodes;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_toggle;
      TextView tvOrderToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToggle == null) {
        break missingId;
      }

      return new DialogEpisodeSelectorBinding((LinearLayout) rootView, ivClose, rvEpisodes,
          tvDialogTitle, tvOrderToggle);
    }
    // Example: if iv_close, rv_episodes and tv_dialog_title are found but tv_order_toggle is not,
    // id is R.id.tv_order_toggle here, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
