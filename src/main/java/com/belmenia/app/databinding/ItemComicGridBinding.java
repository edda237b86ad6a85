/*
 * Wraps layout v0, whose root is a CardView holding a cover ImageView and a title TextView.
 * inflate creates the tree and hands it to bind. bind finds w1 and y1 beneath the root and returns
 * a binding with final references, or throws naming the id it failed on.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ItemComicGridBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView comicCover;

    @NonNull
    public final TextView comicTitle;

    @NonNull
    public static ItemComicGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComicGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params during inflation. A true attachToParent
        // requires a non-null parent, because the root is added to it afterwards.
        View root = inflater.inflate(R.layout.v0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // The root is typed as CardView, so callers can use card-specific methods without a cast.
        return rootView;
    }

    private ItemComicGridBinding(@NonNull CardView rootView, @NonNull ImageView comicCover,
            @NonNull TextView comicTitle) {
        this.rootView = rootView;
        this.comicCover = comicCover;
        this.comicTitle = comicTitle;
    }

    @NonNull
    public static ItemComicGridBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a failure it holds the missing view's id. If
        // w1 is absent, the message names w1 and y1 is never searched for.
        missingId: {
            id = R.id.w1;
            ImageView comicCover = ViewBindings.findChildViewById(rootView, id);
            if (comicCover != null) {
                id = R.id.y1;
                TextView comicTitle = ViewBindings.findChildViewById(rootView, id);
                if (comicTitle != null) {
                    // The root is cast to CardView, so bind fails with ClassCastException when the
                    // layout's root is of another type.
                    return new ItemComicGridBinding((CardView) rootView, comicCover, comicTitle);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
