/*
 * Wraps layout y0, a FrameLayout root holding an AudioBarView, a downloaded-state ImageView and
 * two TextViews. inflate builds the tree and forwards it to bind. bind resolves h, g3, Y7 and C8
 * in that order beneath the root. It returns a binding only when all four are found; otherwise it
 * throws, naming the first id that came back null.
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

public final class ItemEpisodeArtBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * findChildViewById returns a generic type that is checked when assigned to this AudioBarView.
     * A view with id h of another class therefore fails with ClassCastException in bind.
     */
    @NonNull
    public final AudioBarView audioBarView;

    @NonNull
    public final ImageView ivDownloaded;

    @NonNull
    public final TextView tvBeizhu;

    @NonNull
    public final TextView tvEpisode;

    @NonNull
    public static ItemEpisodeArtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpisodeArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends its layout params to the root. When attachToParent is true, the parent
        // must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.y0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemEpisodeArtBinding(@NonNull FrameLayout rootView, @NonNull AudioBarView audioBarView,
            @NonNull ImageView ivDownloaded, @NonNull TextView tvBeizhu, @NonNull TextView tvEpisode) {
        this.rootView = rootView;
        this.audioBarView = audioBarView;
        this.ivDownloaded = ivDownloaded;
        this.tvBeizhu = tvBeizhu;
        this.tvEpisode = tvEpisode;
    }

    @NonNull
    public static ItemEpisodeArtBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the four lookups. For example, with h and g3 present and Y7
        // missing, the break leaves R.id.Y7 in id and C8 is never tried.
        missingId: {
            id = R.id.h;
            AudioBarView audioBarView = ViewBindings.findChildViewById(rootView, id);
            if (audioBarView != null) {
                id = R.id.g3;
                ImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
                if (ivDownloaded != null) {
                    id = R.id.Y7;
                    TextView tvBeizhu = ViewBindings.findChildViewById(rootView, id);
                    if (tvBeizhu != null) {
                        id = R.id.C8;
                        TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
                        if (tvEpisode != null) {
                            // bind also requires the root view itself to be a FrameLayout; the
                            // cast throws ClassCastException otherwise.
                            return new ItemEpisodeArtBinding((FrameLayout) rootView, audioBarView, ivDownloaded,
                                    tvBeizhu, tvEpisode);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break. The message carries the resource name for the id held at
        // that point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
