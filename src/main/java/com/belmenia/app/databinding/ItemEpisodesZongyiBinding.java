/*
 * Binds a FrameLayout root from R.layout.G0 to an AudioBarView, an ImageView and two TextViews,
 * all required. Three of the four ids (h, g3, C8) match those ItemEpisodesBinding looks up, with
 * Y7 checked before C8. bind is the single path to the private constructor, so every field of a
 * returned instance is non-null.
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

public final class ItemEpisodesZongyiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AudioBarView audioBarView;

  @NonNull
  public final ImageView ivDownloaded;

  @NonNull
  public final TextView tvBeizhu;

  @NonNull
  public final TextView tvEpisode;

  private ItemEpisodesZongyiBinding(@NonNull FrameLayout rootView,
      @NonNull AudioBarView audioBarView, @NonNull ImageView ivDownloaded,
      @NonNull TextView tvBeizhu, @NonNull TextView tvEpisode) {
    this.rootView = rootView;
    this.audioBarView = audioBarView;
    this.ivDownloaded = ivDownloaded;
    this.tvBeizhu = tvBeizhu;
    this.tvEpisode = tvEpisode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodesZongyiBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodesZongyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.G0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodesZongyiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four checks run in sequence, so the code after the block reports exactly one id: the
    // first missing one in the order h, g3, Y7, C8. A tree lacking only C8 passes three checks and
    // fails on the last, with id equal to R.id.C8.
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

      id = R.id.Y7;
      TextView tvBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (tvBeizhu == null) {
        break missingId;
      }

      id = R.id.C8;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      return new ItemEpisodesZongyiBinding((FrameLayout) rootView, audioBarView, ivDownloaded,
          tvBeizhu, tvEpisode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
