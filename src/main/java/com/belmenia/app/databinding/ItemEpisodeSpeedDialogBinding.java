/*
 * Binds layout R.layout.E0, a LinearLayout root, and one required TextView under R.id.D8, the same
 * id that ItemEpisodeMovieDialogBinding looks up. inflate builds the tree and hands it to bind,
 * which either returns a fully populated instance or throws.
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

public final class ItemEpisodeSpeedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEpisodeName;

  private ItemEpisodeSpeedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEpisodeName) {
    this.rootView = rootView;
    this.tvEpisodeName = tvEpisodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach gives a detached root with no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.E0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeSpeedDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the code after this block is reached only when the R.id.D8 child is
    // absent. That child is then reported by the full resource name that getResourceName gives for
    // the id.
    missingId: {
      id = R.id.D8;
      TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      return new ItemEpisodeSpeedDialogBinding((LinearLayout) rootView, tvEpisodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
