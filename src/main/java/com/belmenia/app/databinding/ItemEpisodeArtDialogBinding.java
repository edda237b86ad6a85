/*
 * Wraps layout z0, a LinearLayout root holding two TextViews with ids Y7 and C8. These are the
 * same ids the episode-art item uses for tvBeizhu and tvEpisode, without the audio bar or the
 * download icon. inflate builds the tree and hands it to bind, which returns a binding only when
 * both TextViews exist.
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

public final class ItemEpisodeArtDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBeizhu;

    @NonNull
    public final TextView tvEpisode;

    @NonNull
    public static ItemEpisodeArtDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpisodeArtDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation. attachToParent set to true
        // requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.z0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemEpisodeArtDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBeizhu,
            @NonNull TextView tvEpisode) {
        this.rootView = rootView;
        this.tvBeizhu = tvBeizhu;
        this.tvEpisode = tvEpisode;
    }

    @NonNull
    public static ItemEpisodeArtDialogBinding bind(@NonNull View rootView) {
        int id;
        // Y7 is looked up first. If it is missing, the error names Y7 and C8 is never searched
        // for.
        missingId: {
            id = R.id.Y7;
            TextView tvBeizhu = ViewBindings.findChildViewById(rootView, id);
            if (tvBeizhu != null) {
                id = R.id.C8;
                TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
                if (tvEpisode != null) {
                    // The root must itself be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new ItemEpisodeArtDialogBinding((LinearLayout) rootView, tvBeizhu, tvEpisode);
                }
            }
            break missingId;
        }
        // For example, when Y7 is found and C8 is not, id holds R.id.C8 here and the message
        // reports that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
