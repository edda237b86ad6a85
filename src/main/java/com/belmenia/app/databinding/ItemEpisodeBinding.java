/*
 * Wraps layout x0, a FrameLayout root holding an AudioBarView, a downloaded-state ImageView and an
 * episode TextView. These have the same ids h, g3 and C8 as the episode-art item, but without its
 * Y7 TextView. inflate builds the tree and forwards it to bind. bind resolves the three ids in
 * order and either returns the binding or throws, naming the first that is absent.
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

public final class ItemEpisodeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AudioBarView audioBarView;

    @NonNull
    public final ImageView ivDownloaded;

    @NonNull
    public final TextView tvEpisode;

    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes the root's layout params without receiving it. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.x0, parent, false);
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

    private ItemEpisodeBinding(@NonNull FrameLayout rootView, @NonNull AudioBarView audioBarView,
            @NonNull ImageView ivDownloaded, @NonNull TextView tvEpisode) {
        this.rootView = rootView;
        this.audioBarView = audioBarView;
        this.ivDownloaded = ivDownloaded;
        this.tvEpisode = tvEpisode;
    }

    @NonNull
    public static ItemEpisodeBinding bind(@NonNull View rootView) {
        int id;
        // Order is h, g3, C8. For example, a tree holding h and C8 but not g3 stops at g3, and
        // that is the id reported.
        missingId: {
            id = R.id.h;
            AudioBarView audioBarView = ViewBindings.findChildViewById(rootView, id);
            if (audioBarView != null) {
                id = R.id.g3;
                ImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
                if (ivDownloaded != null) {
                    id = R.id.C8;
                    TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
                    if (tvEpisode != null) {
                        // This cast requires the root itself to be a FrameLayout, and the generic
                        // lookups require h to be an AudioBarView. A mismatch in either throws
                        // ClassCastException.
                        return new ItemEpisodeBinding((FrameLayout) rootView, audioBarView, ivDownloaded, tvEpisode);
                    }
                }
            }
            break missingId;
        }
        // Only the break above reaches this line. id then holds the first lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
