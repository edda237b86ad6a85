/*
 * Wraps layout C0, a FrameLayout root holding a download-mark ImageView and two TextViews. The
 * ImageView uses id f3, not the g3 of the other episode items, while the TextViews share Y7 and
 * C8. inflate builds the tree and forwards it to bind. bind resolves f3, Y7 and C8 in order and
 * returns a binding only when all three exist.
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

import com.belmenia.app.R;

public final class ItemEpisodeDownloadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDownloadMark;

    @NonNull
    public final TextView tvBeizhu;

    @NonNull
    public final TextView tvEpisode;

    @NonNull
    public static ItemEpisodeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpisodeDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only decides the root's layout params. A true attachToParent requires a
        // non-null parent for the addView below.
        View root = inflater.inflate(R.layout.C0, parent, false);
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

    private ItemEpisodeDownloadBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDownloadMark,
            @NonNull TextView tvBeizhu, @NonNull TextView tvEpisode) {
        this.rootView = rootView;
        this.ivDownloadMark = ivDownloadMark;
        this.tvBeizhu = tvBeizhu;
        this.tvEpisode = tvEpisode;
    }

    @NonNull
    public static ItemEpisodeDownloadBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. For example, with f3 and Y7 found and C8 missing, the
        // break leaves R.id.C8 for the error.
        missingId: {
            id = R.id.f3;
            ImageView ivDownloadMark = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadMark != null) {
                id = R.id.Y7;
                TextView tvBeizhu = ViewBindings.findChildViewById(rootView, id);
                if (tvBeizhu != null) {
                    id = R.id.C8;
                    TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
                    if (tvEpisode != null) {
                        // The root view must itself be a FrameLayout; otherwise this cast throws
                        // ClassCastException.
                        return new ItemEpisodeDownloadBinding((FrameLayout) rootView, ivDownloadMark, tvBeizhu,
                                tvEpisode);
                    }
                }
            }
            break missingId;
        }
        // The resource name of the first missing id goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
