/*
 * Wraps layout B0, a LinearLayout root with one TextView at id D8, the same structure and id as
 * the clarity dialog item. inflate builds the tree and passes it to bind. bind returns a binding
 * when D8 is found and throws otherwise.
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

public final class ItemEpisodeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEpisodeName;

    @NonNull
    public static ItemEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only. When attachToParent is true, the parent must
        // not be null, because addView runs on it.
        View root = inflater.inflate(R.layout.B0, parent, false);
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

    private ItemEpisodeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEpisodeName) {
        this.rootView = rootView;
        this.tvEpisodeName = tvEpisodeName;
    }

    @NonNull
    public static ItemEpisodeDialogBinding bind(@NonNull View rootView) {
        int id;
        // This is the only lookup, so a null here always leads to an error naming D8.
        missingId: {
            id = R.id.D8;
            TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvEpisodeName != null) {
                // bind throws ClassCastException if the view passed in is not itself a
                // LinearLayout.
                return new ItemEpisodeDialogBinding((LinearLayout) rootView, tvEpisodeName);
            }
            break missingId;
        }
        // Reached only when D8 was not found under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
