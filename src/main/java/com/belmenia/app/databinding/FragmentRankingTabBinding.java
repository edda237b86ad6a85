/*
 * Holds one ranking tab page's FrameLayout root together with loadingOverlay, recyclerView and
 * tvEmpty. bind looks these up by R.id.P3, R.id.z5 and R.id.A8, in that order, and builds the
 * binding only if all three are present; otherwise it throws an exception naming the missing one.
 * Which of the three views is visible at any time is not decided in this class.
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

public final class FragmentRankingTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout loadingOverlay;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Reachable only from bind, so each argument has already passed a null check.
     */
    private FragmentRankingTabBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout loadingOverlay, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.loadingOverlay = loadingOverlay;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankingTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankingTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a null parent, as in the one-argument inflate, the layout's root attributes have no
        // parent to produce layout params from.
        View root = inflater.inflate(R.layout.h0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankingTabBinding bind(@NonNull View rootView) {
        // Holds the most recently tried id, which is the failing one whenever the block is left by
        // break.
        int id;
        missingId: {
            id = R.id.P3;
            LinearLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            id = R.id.z5;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.A8;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Casts to FrameLayout, so bind also requires the passed view to be of that type.
            return new FragmentRankingTabBinding((FrameLayout) rootView, loadingOverlay,
                    recyclerView, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
