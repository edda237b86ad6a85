/*
 * Binds the ranking screen's LinearLayout root to its header FrameLayout, a TabLayout and a
 * ViewPager2, exposed as final fields for the screen to set up. inflate builds R.layout.g0 and
 * passes it to bind. bind looks up the three ids in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belmenia.app.R;

public final class FragmentRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout header;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Nothing in this class connects tabLayout to viewPager; any linking of tabs to pages has to
     * be done by the caller.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private FragmentRankingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout header,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.header = header;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added manually, so the inflated LinearLayout, not
        // parent, is what bind receives.
        View root = inflater.inflate(R.layout.g0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.E2;
            FrameLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.c7;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.Ra;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new FragmentRankingBinding((LinearLayout) rootView, header, tabLayout, viewPager);
        }
        // The id left by the break names the missing view, for example R.id.c7 when header was
        // found but tabLayout was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
