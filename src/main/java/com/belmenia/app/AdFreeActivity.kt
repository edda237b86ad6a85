/*
 * Keeps the reward-ad button screen. Nearly all of its behaviour is declared `external` and is
 * bound to native code in the companion's init block. The two Kotlin helpers share the
 * "ad_button_prefs" SharedPreferences, using the keys "button_<i>_completed" and
 * "last_reset_date". `resetDailyButtonStates` clears the completion flags when the stored date
 * differs from today. `markNextButtonCompleted` applies the same reset and then marks the
 * lowest-index button that is not yet completed. Both helpers take the button count from
 * `AppConfigHelper.getRewardButtons` and fall back to 3 when that call throws or returns nothing.
 */
package com.belmenia.app

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.view.WindowInsetsCompat
import app.config.AppConfigHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import miaomiaohuan0.DtcLoader
import miaomiaohuan0.hidden.Hidden0

class AdFreeActivity : AppCompatActivity() {
    private lateinit var adCards: Array<CardView>
    private lateinit var adButtons: Array<TextView>
    private lateinit var adButtonPrefs: SharedPreferences

    private var adButtonCount = 5
    
    // 最近一次获得奖励的时间戳
    private var lastRewardedTimestamp: Long = 0
    
    // 各广告按钮的完成状态
    private lateinit var adButtonStates: BooleanArray
    
    private var pendingRewardTag = ""

    override external fun onCreate(savedInstanceState: Bundle?)


    override external fun onResume()

    external fun initViews()

    external fun A()

    external fun B()

    external fun G()

    external fun H(index: Int)

    private external fun J(index: Int)

    external fun L()

    external fun M()

    external fun O(index: Int)

    external fun P()

    override external fun onDestroy()


    companion object {
        // 注册本地方法并执行本地静态初始化
        init {
            // Companion init runs during the outer class's initialization, so the natives are
            // bound before `onCreate` or any other external method can be invoked.
            DtcLoader.registerNativesForClass(0, AdFreeActivity::class.java)
            Hidden0.special_clinit_0_00(AdFreeActivity::class.java)
        }

        @JvmStatic
        external fun C(context: Context)

        @JvmStatic
        external fun D(activity: AdFreeActivity, view: View)

        @JvmStatic
        external fun E(view: View)

        @JvmStatic
        external fun F(activity: AdFreeActivity, index: Int, view: View)

        @JvmStatic
        external fun I(context: Context)

        @JvmStatic
        external fun K(activity: AdFreeActivity, index: Int)

        @JvmStatic
        external fun N(view: View, insets: WindowInsetsCompat): WindowInsetsCompat

        @JvmStatic
        external fun o(activity: AdFreeActivity, view: View)

        @JvmStatic
        external fun p(view: View, insets: WindowInsetsCompat): WindowInsetsCompat

        @JvmStatic
        external fun q(view: View)

        @JvmStatic
        external fun r(activity: AdFreeActivity, index: Int, view: View)

        @JvmStatic
        external fun s(activity: AdFreeActivity, index: Int)

        @JvmStatic
        external fun t(activity: AdFreeActivity)

        @JvmStatic
        external fun u(activity: AdFreeActivity): SharedPreferences

        @JvmStatic
        external fun v(activity: AdFreeActivity): BooleanArray

        @JvmStatic
        external fun w(activity: AdFreeActivity): Long

        @JvmStatic
        external fun x(activity: AdFreeActivity, index: Int)

        @JvmStatic
        external fun y(activity: AdFreeActivity, value: Int)

        @JvmStatic
        external fun z(activity: AdFreeActivity, timestamp: Long)

        /**
         * 日期变化时清除所有按钮的完成标记
         */
        fun resetDailyButtonStates(context: Context) {
            // The outer catch swallows every exception. A failing preferences read or date format
            // therefore leaves the stored flags as they were, and the method returns silently.
            try {
                val prefs = context.getSharedPreferences("ad_button_prefs", Context.MODE_PRIVATE)
                // Formatting to yyyy-MM-dd lets a plain string comparison detect a change of
                // calendar day in the device's time zone, so the reset happens at most once per
                // day.
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                // On first use the stored date is empty, never equals today, and so every flag in
                // range is cleared.
                val lastResetDate = prefs.getString("last_reset_date", "") ?: ""
                var buttonCount = 0
                try {
                    // A config failure is swallowed here, so `buttonCount` stays 0 and the
                    // fallback below takes over.
                    buttonCount = AppConfigHelper.getRewardButtons(context).size
                } catch (_: Exception) {
                }
                // An empty list or a failed lookup both give 0, which becomes 3. Flags 0, 1 and 2
                // are then the ones reset.
                if (buttonCount <= 0) {
                    buttonCount = 3
                }
                if (lastResetDate != today) {
                    val editor = prefs.edit()
                    // Only indices below `buttonCount` are cleared. If the configured count
                    // shrinks from 5 to 3, button_3 and button_4 keep their old values.
                    for (i in 0 until buttonCount) {
                        editor.putBoolean("button_${i}_completed", false)
                    }
                    editor.putString("last_reset_date", today)
                    editor.apply()
                }
            } catch (_: Exception) {
            }
        }

        /**
         * 先按日期重置，再把第一个未完成的按钮标记为完成
         */
        fun markNextButtonCompleted(context: Context) {
            try {
                val prefs = context.getSharedPreferences("ad_button_prefs", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                val lastResetDate = prefs.getString("last_reset_date", "") ?: ""
                var buttonCount = 0
                try {
                    buttonCount = AppConfigHelper.getRewardButtons(context).size
                } catch (_: Exception) {
                }
                if (buttonCount <= 0) {
                    buttonCount = 3
                }
                // The reset is applied before the scan. `apply` updates the in-memory preferences
                // at once, so the `getBoolean` calls below already see the cleared flags.
                if (lastResetDate != today) {
                    for (i in 0 until buttonCount) {
                        editor.putBoolean("button_${i}_completed", false)
                    }
                    editor.putString("last_reset_date", today)
                    editor.apply()
                }
                // The scan stops at the first false flag. With flags true, false, false only
                // button_1 becomes true. When every flag is already true, nothing is written.
                for (i in 0 until buttonCount) {
                    if (!prefs.getBoolean("button_${i}_completed", false)) {
                        prefs.edit().putBoolean("button_${i}_completed", true).apply()
                        return
                    }
                }
            } catch (_: Exception) {
            }
        }
    }
}
