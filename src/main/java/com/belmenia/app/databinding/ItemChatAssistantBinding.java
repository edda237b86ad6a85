/*
 * Wraps the views of layout t0, a LinearLayout root holding a LinearLayout bubble and three
 * TextViews, behind final typed fields. Both inflate overloads build the tree and pass it to bind.
 * bind looks up the four children by id and either returns a binding or throws, naming the first
 * id it could not find. Instances come only from inflate or bind, because the constructor is
 * private and stores the references once.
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

public final class ItemChatAssistantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bubble;

    @NonNull
    public final TextView tvAvatar;

    @NonNull
    public final TextView tvExtra;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public static ItemChatAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params, so the layout_
        // attributes on its top element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // left to the next step, so a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.t0, parent, false);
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

    private ItemChatAssistantBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubble,
            @NonNull TextView tvAvatar, @NonNull TextView tvExtra, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.tvAvatar = tvAvatar;
        this.tvExtra = tvExtra;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static ItemChatAssistantBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to the shared throw below. id is set just
        // before each lookup, so it always holds the id that came back null.
        missingId: {
            id = R.id.q0;
            LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble != null) {
                id = R.id.X7;
                TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
                if (tvAvatar != null) {
                    id = R.id.H8;
                    TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
                    if (tvExtra != null) {
                        id = R.id.b9;
                        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                        if (tvMessage != null) {
                            // The root itself is cast to LinearLayout, so bind throws
                            // ClassCastException if given a root of any other class.
                            return new ItemChatAssistantBinding((LinearLayout) rootView, bubble, tvAvatar, tvExtra,
                                    tvMessage);
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if q0 and X7 resolve but H8 does not, id is still R.id.H8 here and the
        // message names that entry; b9 is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
