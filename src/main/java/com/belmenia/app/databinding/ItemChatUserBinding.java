/*
 * Wraps layout u0, a LinearLayout root holding a LinearLayout bubble and one message TextView, in
 * final fields that the private constructor sets once. inflate builds the tree and forwards it to
 * bind. bind resolves q0 and then b9, and returns the binding only when both are present.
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

public final class ItemChatUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bubble;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params here. When attachToParent is true it
        // must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.u0, parent, false);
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

    private ItemChatUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubble,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static ItemChatUserBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order q0, b9. The first null breaks out of the chain and leaves its
        // id in id for the error message.
        missingId: {
            id = R.id.q0;
            LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble != null) {
                id = R.id.b9;
                TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                if (tvMessage != null) {
                    // This throws ClassCastException if the view given to bind is not itself a
                    // LinearLayout.
                    return new ItemChatUserBinding((LinearLayout) rootView, bubble, tvMessage);
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, a
        // found q0 and a missing b9 report b9.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
