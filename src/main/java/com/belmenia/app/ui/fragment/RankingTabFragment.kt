/*
 * Shows the ranked list for one category in a RecyclerView, loaded as JSON once the app config is
 * ready. onViewCreated builds the adapter, then either fetches at once or registers a one-shot
 * config listener and asks for a config refresh. fetchData tries the main text URL, falls back to
 * a backup domain, parses a JSON array into MangaItem rows, drops ids on a time-limited hidden
 * list kept in shared preferences, and hands the rows to the adapter. onDestroyView releases the
 * listener and binding, and onResume redraws the list when day mode changes.
 */
package com.belmenia.app.ui.fragment

import app.bookshelf.RankingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonParser
import com.belmenia.app.VideoPlayerDetailActivity
import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.model.AppConfigData
import com.belmenia.app.databinding.FragmentRankingTabBinding
import com.belmenia.app.utils.NetworkUtils
import app.config.AppConfigHelper
import java.net.URLEncoder

class RankingTabFragment : Fragment() {

    private var _binding: FragmentRankingTabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var categoryName: String = ""
    /**
     * Null means no mode has been seen yet, so the first onResume always forces a redraw.
     */
    private var lastDayModeState: Boolean? = null
    /**
     * Holds the pending listener so it can be removed after it fires or when the view is
     * destroyed.
     */
    private var configListener: ((AppConfigData) -> Unit)? = null

    lateinit var adapter: RankingAdapter

    companion object {
        private const val ARG_CATEGORY = "arg_category"

        fun newInstance(category: String): RankingTabFragment {
            val fragment = RankingTabFragment()
            val args = Bundle()
            args.putString(ARG_CATEGORY, category)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves an empty string, which is still encoded into the request URL.
        categoryName = arguments?.getString(ARG_CATEGORY) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRankingTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        maybeFetchDataWhenConfigReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener here stops a late config update from calling fetchData after
        // _binding is null, which would throw.
        configListener?.let {
            AppConfigHelper.removeConfigListener(requireContext(), it)
            configListener = null
        }
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val ctx = context ?: return
        val current = com.belmenia.app.utils.ThemeHelper.getInstance(ctx).isDayMode
        // A full rebind lets each row render under the current day or night mode.
        if (lastDayModeState == null || lastDayModeState != current) {
            adapter.notifyDataSetChanged()
        }
        lastDayModeState = current
    }

    private fun setupRecyclerView() {
        adapter = RankingAdapter(emptyList()) { item ->
            VideoPlayerDetailActivity.start2(requireContext(), item)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RankingTabFragment.adapter
        }
    }

    private fun maybeFetchDataWhenConfigReady() {
        val ctx = requireContext()
        val textLink = AppConfigHelper.getOtherUrlValue(ctx)
        // An empty value means the fetch waits for a config update instead of running now. The
        // listener removes itself before fetching, so each registration triggers at most one
        // fetch.
        if (textLink.isEmpty()) {
            val listener: (AppConfigData) -> Unit = { _ ->
                configListener?.let {
                    AppConfigHelper.removeConfigListener(requireContext(), it)
                    configListener = null
                }
                fetchData()
            }
            configListener = listener
            AppConfigHelper.addConfigListener(requireContext(), listener)
            // The listener is registered before the refresh starts, so a config that arrives
            // quickly is not missed.
            AppConfigHelper.refreshConfig(ctx)
        } else {
            fetchData()
        }
    }

    private fun fetchData() {
        val encodedName = URLEncoder.encode(categoryName, "UTF-8")
        val textUrl = AppConfigHelper.getTextUrl(requireContext())
        val packageName = requireContext().packageName
        // URLEncoder turns spaces into '+', so category "A B" becomes ".../cache/rank/A+B.json".
        val url = "$textUrl/cache/rank/$encodedName.json"


        binding.loadingOverlay.visibility = View.VISIBLE

        // The coroutine is tied to the view lifecycle, so it is cancelled in onDestroyView. It
        // starts only once the view reaches STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            try {
                // 主接口请求
                var resp = NetworkUtils.getText(url)

                // The main response only counts when it has code 200 and a non-empty body. The
                // backup request uses a different path and runs only when a backup domain is set
                // and differs from textUrl.
                val isMainOk = resp.isSuccess && resp.code == 200 && resp.body.isNotEmpty()
                if (!isMainOk) {
                    // 备用域名请求
                    val backupDomain = AppConfigHelper.getBackupDomain(requireContext())
                    if (!backupDomain.isNullOrBlank() && backupDomain != textUrl) {
                        val backupUrl = "${backupDomain}/vc/api/rank/$encodedName.json"
                        resp = NetworkUtils.getText(backupUrl)
                    }
                }

                // A main response with code 200 but an empty body still reaches this branch when
                // no backup was tried, and ends as an empty list.
                if (resp.isSuccess && resp.code == 200) {
                    val list = ArrayList<MangaItem>()
                    try {
                        val obj = JsonParser.parseString(resp.body)
                        // A top-level value that is not an array gives an empty list. A malformed
                        // element stops the loop through the silent catch below, but keeps the
                        // rows already added.
                        if (obj.isJsonArray) {
                            for (each in obj.asJsonArray) {
                                val jo = each.asJsonObject
                                fun get(key: String): String? = jo.get(key)?.takeIf { !it.isJsonNull }?.asString
                                fun getInt(key: String): Int? = jo.get(key)?.takeIf { !it.isJsonNull }?.asInt

                                // Entries without a numeric videoId are skipped.
                                val videoId = getInt("videoId") ?: continue

                                list.add(MangaItem(
                                    manhuaid = videoId,
                                    manhuaming = get("videoName") ?: "",
                                    newchapter = get("newchapter"),
                                    fengmiantu = get("fengmiantu"),
                                    description = get("blurb").also { get("type") },
                                    zuozhe = get("newchapter"),
                                    fenlei = get("typeName") ?: "",
                                    actor = get("actor"),
                                    classz = get("class"),
                                    region = get("region"),
                                    year = get("year"),
                                    score = run {
                                        // A blank score, "0", or any value starting with "0."
                                        // becomes "8.5". For example, "0.0" gives "8.5分", while "
                                        // 9.1 " is trimmed to "9.1分".
                                        val raw = get("score")
                                        val norm = raw?.let { rawScore ->
                                            if (rawScore.isBlank()) null
                                            else rawScore.trim().let { if (it == "0" || it.startsWith("0.")) null else it }
                                        }
                                        (norm ?: "8.5") + "分"
                                    },
                                    total = getInt("total") ?: 1,
                                    serial = get("serialDesc"),
                                    isend = getInt("isend") ?: 0
                                ))
                            }
                        }
                    } catch (e: Exception) { }

                    // 隐藏列表过滤
                    val prefs = requireContext().getSharedPreferences("app_prefs", android.content.Context.MODE_PRIVATE)
                    val deadlineTs = prefs.getLong("yincangvid_deadline_ts", 0L)
                    val now = System.currentTimeMillis()
                    // The hidden filter applies only while the stored deadline is still in the
                    // future; a deadline of 0 turns it off.
                    if (deadlineTs > 0L && now < deadlineTs) {
                        val hiddenStr = prefs.getString("yincangvidlist", "") ?: ""
                        // The hidden ids are comma-separated and non-numeric pieces are dropped,
                        // so "12, 7,x" gives the set {12, 7}.
                        val hiddenSet = hiddenStr.split(',')
                            .mapNotNull { it.trim().toIntOrNull() }
                            .toSet()
                        if (hiddenSet.isNotEmpty()) {
                            val filtered = list.filterNot { hiddenSet.contains(it.manhuaid) }
                            list.clear(); list.addAll(filtered)
                        }
                    }

                    // The new rows replace the adapter's whole list, so a reload never mixes old
                    // and new rows.
                    adapter.replaceItems(list)
                    binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    adapter.replaceItems(emptyList())
                    binding.tvEmpty.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that leaving the screen is not shown as a failed
                // load.
                if (e is kotlinx.coroutines.CancellationException) throw e
                adapter.replaceItems(emptyList())
                binding.tvEmpty.visibility = View.VISIBLE
            }
            // Reached after success, an HTTP failure or a caught error, but not on cancellation,
            // when the view is already gone.
            binding.loadingOverlay.visibility = View.GONE
        }
    }
}
