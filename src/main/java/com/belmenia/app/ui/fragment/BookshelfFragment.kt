/*
 * Hosts the bookshelf screen: a tab row and pager of BookshelfTabFragment pages, a search entry, a
 * history entry and an edit mode for removing favorites in bulk. setupUI assigns the manager
 * singletons and wires the views, so it must run before anything reads those lateinit fields. A
 * local copy of all items is kept in allBookshelfItems and refreshed from BookshelfManager on view
 * creation, on resume and after a server restore; every change is pushed to the pages through
 * refreshData. Edit mode is the flag isEditMode, mirrored in the bottom bar, the toggle label and
 * the pages, and is left through the done button, the toggle or the back key. onResume also
 * recolors the bars and tabs for day or night mode.
 */
package com.belmenia.app.ui.fragment

import app.bookshelf.BookshelfPagerAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.FavoriteApi
import app.api.GsonHolder
import app.device.ChapterCache
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belmenia.app.R
import com.belmenia.app.data.manager.BookshelfManager
import com.belmenia.app.data.manager.HistoryManager
import com.belmenia.app.data.model.BookshelfItem
import com.belmenia.app.databinding.FragmentBookshelfBinding
import com.belmenia.app.ui.activity.HistoryActivity
import com.belmenia.app.ui.activity.SearchActivity
import com.belmenia.app.utils.ThemeHelper
import app.config.AppConfigHelper
import kotlinx.coroutines.launch

class BookshelfFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; binding throws outside
     * that window, so coroutine code that can outlive the view checks _binding or uses context
     * instead.
     */
    private var _binding: FragmentBookshelfBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in setupUI; reading any of these lateinit fields before setupUI runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookshelfManager: BookshelfManager
    private lateinit var historyManager: HistoryManager
    private lateinit var chapterApiService: GsonHolder
    private lateinit var chapterCacheManager: ChapterCache
    private lateinit var bookshelfPagerAdapter: BookshelfPagerAdapter

    // 编辑模式状态
    private var isEditMode = false

    // 标签和tabs相关
    private var selectedTabIndex: Int = 0
    /**
     * This same list instance is passed to the pager adapter and read by the tab mediator, so it
     * is cleared and refilled in place rather than replaced.
     */
    private val bookshelfTabs = mutableListOf<String>()
    /**
     * In-memory copy of every bookshelf item, refilled by loadBookshelfData and pruned by mangaId
     * after each successful removal.
     */
    private var allBookshelfItems = mutableListOf<BookshelfItem>()

    private val mangaCategoryCache = mutableMapOf<Int, String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        _binding = FragmentBookshelfBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Must run before the server restore below, since it assigns bookshelfManager.
        setupUI()

        // 登录后异步从服务器恢复收藏
        ThemeHelper.getInstance(requireContext()).getUserId()?.let { userId ->
            lifecycleScope.launch {
                try {
                    // Only runs for a logged-in user. A null result leaves local data untouched,
                    // and the list is reloaded only when replaceAll reports true.
                    val list = bookshelfManager.fetchBookshelfItemsFromServer(userId)
                    list?.let { data ->
                        if (bookshelfManager.replaceAll(data)) {
                            loadBookshelfData()
                        }
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }

        // 注册返回键回调
        binding.backButton.setOnClickListener {
            // Routes the on-screen back button through the dispatcher so it hits the callback
            // below and leaves edit mode first, like the system back key.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Registered against viewLifecycleOwner so it is removed with the view. In edit mode the
        // press is consumed to exit edit mode; otherwise the callback disables itself before
        // re-dispatching, so the forwarded press goes to the next handler instead of back into
        // this one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isEditMode) {
                exitEditMode()
            } else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupUI() {
        // Manager singletons are obtained before the setup helpers below, which read them.
        bookshelfManager = BookshelfManager.getInstance(requireContext())
        historyManager = HistoryManager.getInstance(requireContext())
        chapterApiService = GsonHolder()
        chapterCacheManager = ChapterCache.getInstance(requireContext())

        setupSearchFunction()
        setupMenuIcon()
        setupTabs()
        loadBookshelfData()
        setupEditModeControls()

        // 管理按钮点击
        binding.manageToggleText.setOnClickListener {
            // The same text view toggles edit mode; its label is switched between the two states
            // by enterEditMode and exitEditMode.
            if (isEditMode) exitEditMode() else enterEditMode()
        }
    }

    private fun setupSearchFunction() {
        binding.searchView.setOnClickListener {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            startActivity(intent)
        }
    }

    private fun setupMenuIcon() {
        binding.menuIconLayout.setOnClickListener {
            val intent = Intent(requireContext(), HistoryActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Builds the tab labels from the configured hot list, always forcing the first label to the
     * all tab. For example a hot list of a, b, c yields 全部, b, c; a null or empty list yields the
     * single tab 全部. Any exception here is swallowed, leaving the pager without an adapter.
     */
    private fun setupTabs() {
        try {
            val context = requireContext()
            // 从配置读取标签列表
            val hotList = AppConfigHelper.getHotList(context)

            bookshelfTabs.clear()

            if (hotList.isNullOrEmpty()) {
                bookshelfTabs.add("全部")
            } else {
                bookshelfTabs.addAll(hotList)
                if (bookshelfTabs.isNotEmpty()) {
                    bookshelfTabs[0] = "全部" // 第一个总是"全部"
                }
            }

            // Clears old tabs before the mediator is attached, so repeated calls do not stack
            // duplicate tabs.
            binding.bookshelfTabLayout.removeAllTabs()

            bookshelfPagerAdapter = BookshelfPagerAdapter(
                fragment = this,
                categories = bookshelfTabs
            )

            binding.bookshelfViewPager.apply {
                adapter = bookshelfPagerAdapter
                isUserInputEnabled = true
                // Keeps one page on each side of the current one alive, so neighbours are usually
                // already among the child fragments that refreshes and exitEditMode iterate.
                offscreenPageLimit = 1
            }

            // The mediator creates one tab per adapter position and labels it from bookshelfTabs
            // at the same index, so the label list and the adapter's categories must stay the same
            // length.
            val tabLayoutMediator = TabLayoutMediator(
                binding.bookshelfTabLayout,
                binding.bookshelfViewPager
            ) { tab, position ->
                tab.text = bookshelfTabs[position]
            }
            tabLayoutMediator.attach()

            binding.bookshelfTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedTabIndex = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                // Finds the page by the pager's fragment tag f plus position; a page not created
                // yet returns null and nothing scrolls.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    // 再次点击当前标签时回到列表顶部
                    val fragment = childFragmentManager.findFragmentByTag("f${tab.position}")
                    (fragment as? BookshelfTabFragment)?.view?.findViewById<RecyclerView>(R.id.tab_recycler_view)?.scrollToPosition(0)
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * 长按条目：进入编辑模式（自动选中当前项）
     */
    internal fun onTabItemLongClick(bookshelfItem: BookshelfItem) {
        // A long press opens edit mode with the pressed item preselected, or only toggles that
        // item if edit mode is already on.
        enterEditMode(bookshelfItem.mangaId)
    }

    /**
     * 进入编辑模式
     */
    private fun enterEditMode(initialSelectId: String? = null) {
        // The early return keeps a second entry from re-showing the bar or re-notifying the page,
        // which would reset its selection state.
        if (isEditMode) {
            // 已在编辑模式，只切换选中
            if (initialSelectId != null) getCurrentTabFragment()?.toggleSelection(initialSelectId)
            return
        }
        isEditMode = true
        binding.editBottomBar.visibility = View.VISIBLE
        // 通知当前pager页面进入编辑模式
        getCurrentTabFragment()?.setEditMode(true)
        if (initialSelectId != null) {
            getCurrentTabFragment()?.toggleSelection(initialSelectId)
        }
        binding.manageToggleText.text = "退出"
    }

    /**
     * 退出编辑模式
     */
    private fun exitEditMode() {
        // Unchecking the select-all box fires its change listener only if it was checked, which
        // then calls setSelectAll(false) on the current page before all pages leave edit mode.
        isEditMode = false
        binding.editBottomBar.visibility = View.GONE
        binding.selectAllCheckbox.isChecked = false
        // 通知ViewPager中所有Fragment退出编辑模式
        childFragmentManager.fragments.forEach { fragment ->
            (fragment as? BookshelfTabFragment)?.setEditMode(false)
        }
        binding.manageToggleText.text = "管理"
    }

    /**
     * 获取当前Tab对应的Fragment
     */
    private fun getCurrentTabFragment(): BookshelfTabFragment? {
        // Returns null when the current page has not been created or is not a
        // BookshelfTabFragment, so callers use safe calls.
        val position = binding.bookshelfViewPager.currentItem
        val tag = "f$position"
        return childFragmentManager.findFragmentByTag(tag) as? BookshelfTabFragment
    }

    /**
     * 通知所有Fragment刷新数据
     */
    private fun notifyAllTabFragmentsRefresh() {
        // Walks every attached child fragment, so off-screen pages that are still alive refresh
        // too, not only the visible one.
        childFragmentManager.fragments.forEach { fragment ->
            (fragment as? BookshelfTabFragment)?.refreshData()
        }
    }

    private fun loadBookshelfData() {
        // Runs in the fragment's lifecycleScope; it is called from setupUI, onResume and the
        // server restore, so on first display it can run more than once.
        lifecycleScope.launch {
            try {
                val allItems = bookshelfManager.getAllBookshelfItems()
                allBookshelfItems.clear()
                allBookshelfItems.addAll(allItems)
                notifyAllTabFragmentsRefresh()
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "加载失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 取消收藏（单个）
     */
    private fun removeFromBookshelf(item: BookshelfItem) {
        // Removes locally only; unlike removeSelectedFavorites it makes no server call.
        lifecycleScope.launch {
            try {
                val success = bookshelfManager.removeFromBookshelf(item.mangaId)
                if (success) {
                    allBookshelfItems.removeAll { it.mangaId == item.mangaId }
                    notifyAllTabFragmentsRefresh()
                    Toast.makeText(requireContext(), "已从收藏移除", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), "移除失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "移除失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 取消收藏（编辑模式批量）— 同时同步本地 + 服务器
     */
    private fun removeSelectedFavorites() {
        // Selection is read from the visible page only; selections on other pages are not
        // included.
        val fragment = getCurrentTabFragment()
        val selectedIds = fragment?.getSelectedIds() ?: emptyList()

        if (selectedIds.isEmpty()) {
            Toast.makeText(requireContext(), "请先选择要取消收藏的影视", Toast.LENGTH_SHORT).show()
            return
        }

        // Nothing is removed until the user confirms; cancelling leaves edit mode and the
        // selection as they were.
        android.app.AlertDialog.Builder(requireContext())
            .setTitle("取消收藏")
            .setMessage("确定取消收藏选中的${selectedIds.size}部影视吗？")
            .setPositiveButton("确定") { _, _ ->
                lifecycleScope.launch {
                    // The user id is read at confirm time, so a logout between opening and
                    // confirming skips the server calls.
                    val userId = ThemeHelper.getInstance(requireContext()).getUserId()
                    var successCount = 0

                    // Ids are processed one by one; a failure or exception on one id is swallowed
                    // and the loop continues. successCount counts local removals only, so with 3
                    // selected and 1 failing the toast reports 2.
                    for (mangaId in selectedIds) {
                        try {
                            val success = bookshelfManager.removeFromBookshelf(mangaId)
                            if (success) {
                                allBookshelfItems.removeAll { it.mangaId == mangaId }
                                successCount++

                                // 同步取消服务器端收藏
                                if (!userId.isNullOrEmpty()) {
                                    // Server removal needs a numeric id: "123" is sent as 123,
                                    // while a non-numeric id is still removed locally but never
                                    // sent to the server.
                                    val intId = mangaId.toIntOrNull()
                                    if (intId != null) {
                                        FavoriteApi.removeFavorite(
                                            requireContext(),
                                            userId,
                                            intId
                                        )
                                    }
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }

                    notifyAllTabFragmentsRefresh()
                    // The coroutine lives on the fragment's scope, not the view's, so the view may
                    // be gone by now; exitEditMode touches binding, so only the flag is reset in
                    // that case, and the toast is skipped if the fragment is detached.
                    if (_binding != null) exitEditMode() else isEditMode = false
                    context?.let {
                        Toast.makeText(it, "已取消收藏${successCount}部影视", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun setupEditModeControls() {
        // 全选/取消全选
        binding.selectAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
            getCurrentTabFragment()?.setSelectAll(isChecked)
        }

        // 取消收藏按钮 — 同步取消服务器收藏
        binding.cancelFavoriteAction.setOnClickListener {
            removeSelectedFavorites()
        }

        // 退出编辑模式按钮
        binding.editDoneAction.setOnClickListener {
            exitEditMode()
        }
    }

    /**
     * Reloads items each time the screen returns, so changes made in search or history screens
     * appear. Theme work sits in a try block; a malformed configured color makes parseColor throw
     * and skips the remaining color steps silently.
     */
    override fun onResume() {
        super.onResume()
        loadBookshelfData()
        
        // 应用全局主题
        try {
            val themeHelper = com.belmenia.app.utils.ThemeHelper.getInstance(requireContext())
            val isDayMode = themeHelper.isDayMode()
            
            val view = view
            val topBar = _binding?.rootBookshelf
            val searchBar = _binding?.searchContainer
            val contentArea = _binding?.topWhiteContainer
            val menuIcon = _binding?.menuIcon
            val titleText = _binding?.titleText
            val managementText = _binding?.manageToggleText
            val tabLayout = _binding?.bookshelfTabLayout
            val editBottomBar = _binding?.editBottomBar
            
            if (isDayMode) {
                // 日间模式
                val bgColor = AppConfigHelper.getModuleBgColor(requireContext())
                topBar?.setBackgroundColor(bgColor)
                searchBar?.setBackgroundColor(bgColor)
                contentArea?.setBackgroundColor(bgColor)
                editBottomBar?.setBackgroundColor(bgColor)
                
                if (menuIcon != null) {
                    val iconTintColor = android.graphics.Color.parseColor(
                        AppConfigHelper.getTintBlack(requireContext())
                    )
                    menuIcon.imageTintList = android.content.res.ColorStateList.valueOf(iconTintColor)
                }
                
                val textBlack = android.graphics.Color.parseColor(
                    AppConfigHelper.getTextBlack(requireContext())
                )
                titleText?.setTextColor(textBlack)
                managementText?.setTextColor(textBlack)
                
                val moduleBgColor = AppConfigHelper.getModuleBgHexColor(requireContext())
                tabLayout?.setBackgroundColor(moduleBgColor)
                tabLayout?.setTabRippleColor(android.content.res.ColorStateList.valueOf(moduleBgColor))
                
                val selectedColor = android.graphics.Color.parseColor(
                    AppConfigHelper.getTextBlack(requireContext())
                )
                val unselectedColor = android.graphics.Color.parseColor(
                    AppConfigHelper.getTextGray(requireContext())
                )
                tabLayout?.setTabTextColors(unselectedColor, selectedColor)
                tabLayout?.setSelectedTabIndicatorColor(selectedColor)
                
                requireActivity().window.let { window ->
                    window.statusBarColor = bgColor
                    window.navigationBarColor = bgColor
                    // Below API 30 the light-bar flags are ORed into systemUiVisibility so dark
                    // icons show on the light bars; from API 30 the insets controller sets the
                    // same appearance using both bits as the mask.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        var flags = window.decorView.systemUiVisibility
                        flags = flags or (android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                        window.decorView.systemUiVisibility = flags
                    } else {
                        window.insetsController?.setSystemBarsAppearance(
                            android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                                   android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                            android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                                   android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                        )
                    }
                }
            } else {
                // 暗夜模式
                val darkBg = android.graphics.Color.parseColor("#121212")
                topBar?.setBackgroundColor(darkBg)
                searchBar?.setBackgroundColor(darkBg)
                contentArea?.setBackgroundColor(darkBg)
                editBottomBar?.setBackgroundColor(android.graphics.Color.parseColor("#ffffff"))
                
                menuIcon?.imageTintList = android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#d9d9d9"))
                
                val white = android.graphics.Color.parseColor("#ffffff")
                titleText?.setTextColor(white)
                managementText?.setTextColor(white)
                
                tabLayout?.setBackgroundColor(android.graphics.Color.parseColor("#000000"))
                tabLayout?.setTabRippleColor(android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#ff121212")))
                
                val selectedColor = android.graphics.Color.parseColor("#ffffff")
                val unselectedColor = requireContext().getColor(R.color.m)
                tabLayout?.setTabTextColors(unselectedColor, selectedColor)
                tabLayout?.setSelectedTabIndicatorColor(selectedColor)
                
                requireActivity().window.let { window ->
                    window.statusBarColor = darkBg
                    window.navigationBarColor = darkBg
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Passing 0 with both bits as the mask clears only the light status and
                        // navigation bar appearance, giving light icons on the dark bars.
                        window.insetsController?.setSystemBarsAppearance(
                            0, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                        )
                    } else {
                        var flags = window.decorView.systemUiVisibility
                        // ANDing with the inverted mask clears just the two light-bar flags and
                        // keeps any other visibility flags already set.
                        flags = flags and (android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
                        window.decorView.systemUiVisibility = flags
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view can be collected; code still running afterwards
        // must check _binding rather than use binding.
        _binding = null
    }
}
