/*
 * Hosts the bottom-tab shell: it builds one tab per configured label and swaps the container's
 * content when a tab is selected. Tab index picks the fragment kind, and each fragment is created
 * once under a "tab<n>" tag, so later selections only hide the others and show it. On a fresh
 * launch it shows the first tab and opens the splash-ad screen above itself.
 */
package com.belmenia.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.config.AppConfigHelper
import com.belmenia.app.ui.fragment.GiftsFragment
import com.belmenia.app.ui.fragment.HomeFragment
import com.belmenia.app.ui.fragment.ProfileFragment
import com.belmenia.app.ui.fragment.RankingFragment
import com.belmenia.app.ui.fragment.ShareFragment
import com.google.android.material.tabs.TabLayout

/** The main screen: bottom tabs (home, ranking, gifts, share, profile) labelled by the config. */
class MainActivity : AppCompatActivity() {

    /**
     * Constructor references in tab order; a tab's position selects which one builds its fragment.
     */
    private val tabFragments = listOf(::HomeFragment, ::RankingFragment, ::GiftsFragment, ::ShareFragment, ::ProfileFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabs = findViewById<TabLayout>(R.id.bottom_tabs)
        // Labels beyond five are dropped so every tab index has a fragment; fewer labels leave the
        // later fragments unreachable.
        AppConfigHelper.getBottomLabels(this).take(tabFragments.size).forEach { tabs.addTab(tabs.newTab().setText(it)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // After a recreate the fragment manager restores the added fragments, so neither the first
        // tab nor the splash screen is repeated.
        if (savedInstanceState == null) {
            showTab(0)
            // The splash-ad screen goes over the main screen at launch and closes itself.
            startActivity(Intent(this, ResplashActivity::class.java))
        }
    }

    /** Each tab's fragment is made once, then shown and hidden. */
    private fun showTab(position: Int) {
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        fm.fragments.forEach { tx.hide(it) }
        val tag = "tab$position"
        val existing: Fragment? = fm.findFragmentByTag(tag)
        if (existing != null) tx.show(existing) else tx.add(R.id.main_container, tabFragments[position](), tag)
        tx.commitNow()
    }
}
