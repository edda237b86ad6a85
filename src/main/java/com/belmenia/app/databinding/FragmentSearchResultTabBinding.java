/*
 * Binds a search-result tab page: a FrameLayout root holding tabEmptyLayout, tabEmptyTitle,
 * tabLoadingLayout and tabRecyclerView. inflate builds R.layout.i0 and delegates to bind. bind
 * resolves the four ids in order, stops at the first that has no view, and reports it by resource
 * name in a NullPointerException.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class FragmentSearchResultTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout tabEmptyLayout;

    @NonNull
    public final TextView tabEmptyTitle;

    @NonNull
    public final LinearLayout tabLoadingLayout;

    @NonNull
    public final RecyclerView tabRecyclerView;

    /**
     * Only stores references; all validation happens in bind before this is called.
     */
    private FragmentSearchResultTabBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout tabEmptyLayout, @NonNull TextView tabEmptyTitle,
            @NonNull LinearLayout tabLoadingLayout, @NonNull RecyclerView tabRecyclerView) {
        this.rootView = rootView;
        this.tabEmptyLayout = tabEmptyLayout;
        this.tabEmptyTitle = tabEmptyTitle;
        this.tabLoadingLayout = tabLoadingLayout;
        this.tabRecyclerView = tabRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Because no parent is supplied, root layout params in R.layout.i0 have no parent to be
     * resolved against, and the caller must add the root to a container itself.
     */
    @NonNull
    public static FragmentSearchResultTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchResultTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.i0, parent, false);
        // Attaching requires a non-null parent, which receives the root through addView after
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchResultTabBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first miss. If tabEmptyLayout and
        // tabEmptyTitle are found but R.id.i7 is not, id stays R.id.i7 and tabRecyclerView is
        // never searched for.
        missingId: {
            id = R.id.e7;
            LinearLayout tabEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabEmptyLayout == null) {
                break missingId;
            }

            id = R.id.g7;
            TextView tabEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabEmptyTitle == null) {
                break missingId;
            }

            id = R.id.i7;
            LinearLayout tabLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLoadingLayout == null) {
                break missingId;
            }

            id = R.id.j7;
            RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tabRecyclerView == null) {
                break missingId;
            }

            return new FragmentSearchResultTabBinding((FrameLayout) rootView, tabEmptyLayout,
                    tabEmptyTitle, tabLoadingLayout, tabRecyclerView);
        }
        // getResourceName gives the full name for the id, which the message appends after the
        // fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
