/*
 * Wraps layout A0, a LinearLayout root with a single TextView at id D8. inflate builds the tree
 * and passes it to bind. bind returns a binding if D8 is found, and throws otherwise.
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

public final class ItemEpisodeClarityDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEpisodeName;

    @NonNull
    public static ItemEpisodeClarityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpisodeClarityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. A true attachToParent needs a non-null parent
        // for the addView call.
        View root = inflater.inflate(R.layout.A0, parent, false);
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

    private ItemEpisodeClarityDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEpisodeName) {
        this.rootView = rootView;
        this.tvEpisodeName = tvEpisodeName;
    }

    @NonNull
    public static ItemEpisodeClarityDialogBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, any failure reports D8.
        missingId: {
            id = R.id.D8;
            TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvEpisodeName != null) {
                // A root that is not a LinearLayout fails this cast with ClassCastException.
                return new ItemEpisodeClarityDialogBinding((LinearLayout) rootView, tvEpisodeName);
            }
            break missingId;
        }
        // The message uses the resource name rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
