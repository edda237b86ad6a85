/*
 * Wraps layout w0, a CardView root holding a cover ImageView and two TextViews for progress and
 * title. It uses the same ids w1 and y1 as the grid item for cover and title, plus x1 for
 * progress. inflate builds the tree and passes it to bind. bind resolves all three ids in order
 * and returns a binding, or throws naming the first one missing.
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

public final class ItemComicRecentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView comicCover;

    @NonNull
    public final TextView comicProgress;

    @NonNull
    public final TextView comicTitle;

    @NonNull
    public static ItemComicRecentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComicRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout params fit it. The addView below runs
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.w0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    private ItemComicRecentBinding(@NonNull CardView rootView, @NonNull ImageView comicCover,
            @NonNull TextView comicProgress, @NonNull TextView comicTitle) {
        this.rootView = rootView;
        this.comicCover = comicCover;
        this.comicProgress = comicProgress;
        this.comicTitle = comicTitle;
    }

    @NonNull
    public static ItemComicRecentBinding bind(@NonNull View rootView) {
        int id;
        // Order is w1, x1, then y1. For example, a layout with cover and title but no x1 stops at
        // the second lookup, so the error names x1 even though y1 exists.
        missingId: {
            id = R.id.w1;
            ImageView comicCover = ViewBindings.findChildViewById(rootView, id);
            if (comicCover != null) {
                id = R.id.x1;
                TextView comicProgress = ViewBindings.findChildViewById(rootView, id);
                if (comicProgress != null) {
                    id = R.id.y1;
                    TextView comicTitle = ViewBindings.findChildViewById(rootView, id);
                    if (comicTitle != null) {
                        // The cast requires the root view itself to be a CardView. Any other class
                        // throws ClassCastException here instead of the missing-view exception.
                        return new ItemComicRecentBinding((CardView) rootView, comicCover, comicProgress, comicTitle);
                    }
                }
            }
            break missingId;
        }
        // Only reached by the break above. The resource name, not the raw integer, goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
