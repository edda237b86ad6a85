/*
 * Binds a row layout with a FrameLayout root and three required children: an AudioBarView, an
 * ImageView and a TextView. bind checks them one by one and returns an instance only when all
 * three are found, so the public fields can be used without null checks. The inflate overloads
 * build the tree from R.layout.F0 and defer to bind.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.AudioBarView;
import com.belmenia.app.R;

public final class ItemEpisodesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AudioBarView audioBarView;

  @NonNull
  public final ImageView ivDownloaded;

  @NonNull
  public final TextView tvEpisode;

  private ItemEpisodesBinding(@NonNull FrameLayout rootView, @NonNull AudioBarView audioBarView,
      @NonNull ImageView ivDownloaded, @NonNull TextView tvEpisode) {
    this.rootView = rootView;
    this.audioBarView = audioBarView;
    this.ivDownloaded = ivDownloaded;
    this.tvEpisode = tvEpisode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.F0, parent, false);
    // Since the inflater call above never attaches, parent.addView runs only when attachToParent
    // is true, and parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order h, g3, C8, and the first null ends the block. For example, if both
    // g3 and C8 are absent, id still holds R.id.g3 at the break, so only that one is named in the
    // exception.
    missingId: {
      id = R.id.h;
      AudioBarView audioBarView = ViewBindings.findChildViewById(rootView, id);
      if (audioBarView == null) {
        break missingId;
      }

      id = R.id.g3;
      ImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.C8;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      return new ItemEpisodesBinding((FrameLayout) rootView, audioBarView, ivDownloaded,
          tvEpisode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
