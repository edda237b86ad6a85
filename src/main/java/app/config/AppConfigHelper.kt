/*
 * Gives typed access to the settings held by the AppConfigManager singleton, falling back to fixed
 * defaults when a value is missing. Most getters walk a nullable chain, either config, then color
 * or apiUrl, then a field, or the manager's advertisement block, and use the default when any link
 * is null. The *Color variants turn hex strings into color ints with Color.parseColor and use the
 * R.color.f resource if parsing throws. Four player settings are cached in static fields, loaded
 * lazily from the "player_prefs" SharedPreferences file and written through on set. Listener
 * registration and refresh are passed straight to the manager.
 */
package app.config

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.belmenia.app.R
import com.belmenia.app.data.model.AppConfigData
import com.belmenia.app.data.model.JiliItem
import app.device.AppConfigManager
import listener.ConfigListener

/**
 * 应用配置辅助类
 * 提供便捷的配置访问方法
 */
object AppConfigHelper {
    
    // 播放器设置缓存
    @JvmField
    var normalPlaybackSpeed: Float? = null
    @JvmField
    var longPressSpeed: Float? = null
    @JvmField
    var skipIntroSeconds: Int? = null
    @JvmField
    var skipOutroSeconds: Int? = null
    
    /**
     * Every accessor resolves the manager through this call, so no reference is kept here and each
     * read sees the manager's current state.
     */
    fun getConfigRepository(context: Context): AppConfigManager {
        return AppConfigManager.getInstance(context)
    }
    
    /**
     * 获取当前应用配置
     */
    fun getAppConfig(context: Context): AppConfigData? {
        // A null result is what makes every color and apiUrl getter below return its hard-coded
        // default.
        return getConfigRepository(context).getConfig()
    }
    
    /**
     * 获取底部标签列表
     */
    fun getBottomLabels(context: Context): List<String> {
        // The default list is used only when config, color or bottomLabel is null. An empty list
        // from config is returned as it is.
        return getAppConfig(context)?.color?.bottomLabel ?: listOf("首页", "榜单", "我的")
    }
    
    fun getAdVersion(context: Context): Int {
        // Returns whatever the manager's getCacheSeconds gives, with no default applied here.
        return getConfigRepository(context).getCacheSeconds()
    }
    
    /**
     * 获取黑色字体颜色
     */
    fun getTextBlack(context: Context): String {
        // The default is an eight-digit ARGB string, so getting no config still yields a value
        // that Color.parseColor can parse.
        return getAppConfig(context)?.color?.textBlack ?: "#FF121212"
    }
    
    /**
     * 获取灰色字体颜色
     */
    fun getTextGray(context: Context): String {
        return getAppConfig(context)?.color?.textGray ?: "#FF666666"
    }
    
    /**
     * 获取模块标题颜色
     */
    fun getTextModule(context: Context): String {
        return getAppConfig(context)?.color?.textModule ?: "#FF121212"
    }
    
    /**
     * 获取子模块颜色
     */
    fun getTextSubModule(context: Context): String {
        return getAppConfig(context)?.color?.textSubModule ?: "#FF666666"
    }
    
    /**
     * 获取首页头部颜色数组
     */
    fun getHomeHeadColors(context: Context): List<String> {
        // The default always has three entries. A configured list is passed through at whatever
        // length it has.
        return getAppConfig(context)?.color?.homeHeadColor ?: listOf("#ffffff", "#ffffff", "#ffffff")
    }
    
    /**
     * 获取黑色着色颜色
     */
    fun getTintBlack(context: Context): String {
        return getAppConfig(context)?.color?.tintBlack ?: "#FF121212"
    }
    
    /**
     * 获取白色背景颜色
     */
    fun getBgWhite(context: Context): String {
        return getAppConfig(context)?.color?.bgWhite ?: "#FFEDEDED"
    }
    
    /**
     * 获取模块背景颜色
     */
    fun getModuleBg(context: Context): String {
        return getAppConfig(context)?.color?.moduleBg ?: "#FFffffff"
    }
    
    /**
     * 获取按钮背景颜色
     */
    fun getButtonBg(context: Context): String {
        return getAppConfig(context)?.color?.buttonBg ?: "#FFffffff"
    }
    
    /**
     * 获取登录注册背景颜色
     */
    fun getLoginRegisterBg(context: Context): String {
        // Reads the config field spelled longinRegisterBg.
        return getAppConfig(context)?.color?.longinRegisterBg ?: "#FFEDEDED"
    }
    
    /**
     * 获取榜单背景颜色
     */
    fun getRankBg(context: Context): String {
        // Unlike the other color getters, this one has no parsed *Color variant.
        return getAppConfig(context)?.color?.rankbg ?: ""
    }
    
    /**
     * 获取求片背景颜色
     */
    fun getRequestVideoBg(context: Context): String {
        return getAppConfig(context)?.color?.requestVideoBg ?: "#FFEDEDED"
    }
    
    /**
     * 获取意见反馈背景颜色
     */
    fun getFeedBackBg(context: Context): String {
        return getAppConfig(context)?.color?.feedBackBg ?: "#FFEDEDED"
    }
    
    /**
     * 获取搜索背景颜色
     */
    fun getSearchBg(context: Context): String {
        return getAppConfig(context)?.color?.searchBg ?: "#FFEDEDED"
    }
    
    /**
     * 获取弹窗背景颜色
     */
    fun getDialogBg(context: Context): String {
        return getAppConfig(context)?.color?.dialogBg ?: "#FFFFFFFF"
    }
    
    /**
     * 获取视频背景颜色
     */
    fun getVideoBg(context: Context): String {
        // The default is in six-digit RGB form, which Color.parseColor treats as fully opaque.
        return getAppConfig(context)?.color?.videoBg ?: "#fefefe"
    }
    
    /**
     * 获取播放页提示文字
     */
    fun getBofangyeTip(context: Context): String {
        // Reads apiUrl.bofangyeguanggaotishi and uses an empty string when it is absent.
        return getAppConfig(context)?.apiUrl?.bofangyeguanggaotishi ?: ""
    }
    
    fun getCurrentChannel(context: Context): String {
        // Returns the manager's getTishi value unchanged.
        return getConfigRepository(context).getTishi()
    }
    
    /**
     * 获取公告
     */
    fun getNotice(context: Context): String {
        return getAppConfig(context)?.apiUrl?.notice ?: ""
    }
    
    /**
     * 获取开屏公告
     */
    fun getOpenNotice(context: Context): String {
        return getAppConfig(context)?.apiUrl?.openNotice ?: ""
    }
    
    /**
     * 获取开屏公告次数
     */
    fun getOpenNoticeCount(context: Context): Int {
        // Returns 0 when config, apiUrl or openNoticeCiShu is null.
        return getAppConfig(context)?.apiUrl?.openNoticeCiShu ?: 0
    }
    
    /**
     * 获取备用域名
     */
    fun getBackupDomain(context: Context): String {
        return getAppConfig(context)?.apiUrl?.backupDomain ?: ""
    }
    
    /**
     * 获取文本网址
     */
    fun getTextUrl(context: Context): String {
        return getAppConfig(context)?.apiUrl?.textUrl ?: ""
    }
    
    /**
     * 获取APK网址
     */
    fun getApkUrl(context: Context): String {
        return getAppConfig(context)?.apiUrl?.apkUrl ?: ""
    }

    /**
     * 获取APP官网地址
     */
    fun getAppWebsite(context: Context): String {
        return getAppConfig(context)?.apiUrl?.appGuangwang ?: ""
    }

    /**
     * 获取封面图链接
     */
    fun getCoverImageUrl(context: Context): String {
        return getAppConfig(context)?.apiUrl?.coverImageUrl ?: ""
    }

    /**
     * 获取其他网址
     */
    fun getOtherUrlValue(context: Context): String {
        return getAppConfig(context)?.apiUrl?.otherUrl ?: ""
    }

    /**
     * 获取其他网址
     */
    fun getOtherUrl(context: Context): String {
        // Reads the same otherUrl field as getOtherUrlValue, so the two always return the same
        // string.
        return getAppConfig(context)?.apiUrl?.otherUrl ?: ""
    }

    /**
     * 获取接口地址（用户、收藏、推广、反馈消息），即其他网址
     */
    fun getApiBaseUrl(context: Context): String = getOtherUrlValue(context)

    /**
     * Like getApiBaseUrl, this delegates to getOtherUrlValue, so all three return the same value.
     */
    fun getBaseUrl(context: Context): String = getOtherUrlValue(context)

    /**
     * 获取意见反馈链接
     */
    fun getFeedbackUrl(context: Context): String {
        return getAppConfig(context)?.apiUrl?.feedbackURL ?: ""
    }

    /**
     * 获取下载线程数，未配置时为 1
     */
    fun getDownloadThreads(context: Context): Int {
        // When the value is not configured (absent or 0), downloads use a single thread.
        return getAppConfig(context)?.apiUrl?.xiazaixiancheng?.takeIf { it > 0 } ?: 1
    }
    
    /**
     * 获取推广模块描述
     */
    fun getPromoDescription(context: Context): String {
        // The advertisement block comes from the manager's getAdvertisement, not from
        // getAppConfig, so it can be present even when the config is not, and the reverse.
        return getConfigRepository(context).getAdvertisement()?.tuiguangmiaoshu ?: ""
    }
    
    /**
     * 获取推广免天数
     */
    fun getPromoPlacement(context: Context): Int {
        // Returns 0 when there is no advertisement block or tuiguangmiantian is null.
        return getConfigRepository(context).getAdvertisement()?.tuiguangmiantian ?: 0
    }
    
    /**
     * 获取开屏广告配置值
     */
    fun getSplashCount(context: Context): Int {
        return getConfigRepository(context).getAdvertisement()?.splash ?: 0
    }
    
    /**
     * 获取插屏广告配置值
     */
    fun getInterstitialCount(context: Context): Int {
        return getConfigRepository(context).getAdvertisement()?.interstitial ?: 0
    }
    
    /**
     * 获取原生广告配置值
     */
    fun getNativeAdCount(context: Context): Int {
        return getConfigRepository(context).getAdvertisement()?.native ?: 0
    }
    
    /**
     * 获取激励视频广告配置值
     */
    fun getRewardVideo(context: Context): Int {
        return getConfigRepository(context).getAdvertisement()?.rewardVideo ?: 0
    }

    fun getRewardVideoCount(context: Context): Int {
        // Reads rewardVideoCount, a field separate from the rewardVideo value returned by
        // getRewardVideo.
        return getConfigRepository(context).getAdvertisement()?.rewardVideoCount ?: 0
    }
    
    /**
     * 获取激励列表
     */
    fun getJiliItems(context: Context): List<JiliItem> {
        val ad = getConfigRepository(context).getAdvertisement()
        val jili = ad?.jili
        // Callers never get null here. A missing advertisement block, a null list or an empty list
        // all produce emptyList(), and a non-empty list is returned as the same instance.
        return if (jili != null && jili.isNotEmpty()) jili else emptyList()
    }

    /**
     * 激励按钮：每个激励项一个
     */
    fun getRewardButtons(context: Context): List<JiliItem> = getJiliItems(context)

    /**
     * 获取激励下载次数
     */
    fun getJiliDownloadLimit(context: Context): Int {
        // Returns 0 when jilixiazaici or the advertisement block is missing.
        return getConfigRepository(context).getAdvertisement()?.jilixiazaici ?: 0
    }

    /**
     * 获取激励最小间隔
     */
    fun getJiliMinGap(context: Context): Int {
        return getConfigRepository(context).getAdvertisement()?.jilizuixiaojiange ?: 0
    }

    /**
     * 获取下载最小间隔
     */
    fun getDownloadMinGap(context: Context): Int {
        return getConfigRepository(context).getAdvertisement()?.xiazaizuixiaojiange ?: 0
    }

    /**
     * 获取播放页广告展示时间段
     */
    fun getPlayViewEveryTimePeriods(context: Context): String {
        // Returns an empty string when no time-period string is configured. The string is passed
        // through without parsing.
        return getConfigRepository(context).getAdvertisement()?.playViewEveryTimePeriods ?: ""
    }
    
    /**
     * 获取播放器设置 - 普通倍速（优先使用缓存）
     */
    fun getNormalPlaybackSpeed(context: Context): Float {
        // 优先使用缓存
        normalPlaybackSpeed?.let { return it }
        // 未缓存则从 SharedPreferences 读取
        val sharedPrefs = context.applicationContext.getSharedPreferences("player_prefs", Context.MODE_PRIVATE)
        // The default is 1.0f when the key was never saved, and that default is cached just like a
        // stored value.
        val speed = sharedPrefs.getFloat("normal_playback_speed", 1.0f)
        // After the first read, later calls skip SharedPreferences. Changes written to the file by
        // other code stay hidden until this field is set back to null.
        normalPlaybackSpeed = speed
        return speed
    }

    /**
     * 保存播放器设置 - 普通倍速（同时更新缓存）
     */
    fun setNormalPlaybackSpeed(context: Context, speed: Float) {
        // The cache is set before the write, so the getter returns the new speed at once. commit()
        // writes synchronously on the calling thread and its boolean result is ignored.
        normalPlaybackSpeed = speed
        context.applicationContext.getSharedPreferences("player_prefs", Context.MODE_PRIVATE).edit()
            .putFloat("normal_playback_speed", speed).commit()
    }
    
    /**
     * 获取播放器设置 - 长按倍速（优先使用缓存）
     */
    fun getLongPressSpeed(context: Context): Float {
        // 优先使用缓存
        longPressSpeed?.let { return it }
        // 未缓存则从 SharedPreferences 读取
        val sharedPrefs = context.applicationContext.getSharedPreferences("player_prefs", Context.MODE_PRIVATE)
        // The default long-press speed is 2.0f when nothing has been saved.
        val speed = sharedPrefs.getFloat("long_press_speed", 2.0f)
        longPressSpeed = speed
        return speed
    }

    /**
     * 保存播放器设置 - 长按倍速（同时更新缓存）
     */
    fun setLongPressSpeed(context: Context, speed: Float) {
        // Same write-through order as setNormalPlaybackSpeed: cache first, then a blocking commit.
        longPressSpeed = speed
        context.applicationContext.getSharedPreferences("player_prefs", Context.MODE_PRIVATE).edit()
            .putFloat("long_press_speed", speed).commit()
    }
    
    /**
     * 获取播放器设置 - 跳过片头（优先使用缓存）
     */
    fun getSkipIntroSeconds(context: Context): Int {
        // 优先使用缓存
        skipIntroSeconds?.let { return it }
        // 未缓存则从 SharedPreferences 读取
        val sharedPrefs = context.applicationContext.getSharedPreferences("player_prefs", Context.MODE_PRIVATE)
        // Returns 0 seconds when no value has been saved, and caches that 0.
        val seconds = sharedPrefs.getInt("skip_intro_seconds", 0)
        skipIntroSeconds = seconds
        return seconds
    }

    /**
     * 保存播放器设置 - 跳过片头（同时更新缓存）
     */
    fun setSkipIntroSeconds(context: Context, seconds: Int) {
        // Saves under skip_intro_seconds, the key getSkipIntroSeconds reads, so the stored value
        // survives once the cache is cleared.
        skipIntroSeconds = seconds
        context.applicationContext.getSharedPreferences("player_prefs", Context.MODE_PRIVATE).edit()
            .putInt("skip_intro_seconds", seconds).commit()
    }
    
    /**
     * 获取播放器设置 - 跳过片尾（优先使用缓存）
     */
    fun getSkipOutroSeconds(context: Context): Int {
        // 优先使用缓存
        skipOutroSeconds?.let { return it }
        // 未缓存则从 SharedPreferences 读取
        val sharedPrefs = context.applicationContext.getSharedPreferences("player_prefs", Context.MODE_PRIVATE)
        // Same lazy load as the intro value, using key skip_outro_seconds with a default of 0.
        val seconds = sharedPrefs.getInt("skip_outro_seconds", 0)
        skipOutroSeconds = seconds
        return seconds
    }

    /**
     * 保存播放器设置 - 跳过片尾（同时更新缓存）
     */
    fun setSkipOutroSeconds(context: Context, seconds: Int) {
        // The cache and the stored value are both updated, cache first.
        skipOutroSeconds = seconds
        context.applicationContext.getSharedPreferences("player_prefs", Context.MODE_PRIVATE).edit()
            .putInt("skip_outro_seconds", seconds).commit()
    }
    
    fun getHotList(context: Context): List<String> {
        // Returns the manager's getLayout list unchanged.
        return getConfigRepository(context).getLayout()
    }
    
    fun getAdTitle(context: Context): List<String> {
        // Returns the manager's getRanks list unchanged.
        return getConfigRepository(context).getRanks()
    }
    
    fun getRefreshInterval(context: Context): Int {
        // Returns the manager's getQianggeng value unchanged.
        return getConfigRepository(context).getQianggeng()
    }
    
    fun getBannerItems(context: Context): List<Any> {
        // Returns the manager's getQudao list, typed List<Any>.
        return getConfigRepository(context).getQudao()
    }
    
    /**
     * 获取去广告渠道
     */
    fun getAdFreeChannel(context: Context): String {
        // Returns an empty string when adFreeChannel is not configured.
        return getAppConfig(context)?.apiUrl?.adFreeChannel ?: ""
    }
    
    /**
     * 获取去广告版本
     */
    fun getAdFreeVersion(context: Context): String {
        return getAppConfig(context)?.apiUrl?.adFreeVersion ?: ""
    }

    /**
     * 将颜色值字符串转换为 @ColorInt
     */
    fun getBgWhiteColor(context: Context): Int {
        return try {
            // Color.parseColor throws on text it cannot read. For example, a configured bgWhite of
            // "EDEDED" without '#' throws and falls back to R.color.f, while no config at all
            // parses the default "#FFEDEDED" to 0xFFEDEDED.
            Color.parseColor(getBgWhite(context))
        } catch (_: Exception) {
            // Any exception, not just a parse failure, lands on this resource color.
            ContextCompat.getColor(context, R.color.f)
        }
    }

    fun getButtonBgColor(context: Context): Int {
        // Same parse-or-resource pattern, applied to the button background string.
        return try {
            Color.parseColor(getButtonBg(context))
        } catch (_: Exception) {
            ContextCompat.getColor(context, R.color.f)
        }
    }

    fun getVideoBgColor(context: Context): Int {
        // With no config, this parses the default "#fefefe" as an opaque color.
        return try {
            Color.parseColor(getVideoBg(context))
        } catch (_: Exception) {
            ContextCompat.getColor(context, R.color.f)
        }
    }

    fun getRequestVideoBgColor(context: Context): Int {
        // Same parse-or-resource pattern, applied to the request-video background string.
        return try {
            Color.parseColor(getRequestVideoBg(context))
        } catch (_: Exception) {
            ContextCompat.getColor(context, R.color.f)
        }
    }

    fun getFeedBackBgColor(context: Context): Int {
        // Same parse-or-resource pattern, applied to the feedback background string.
        return try {
            Color.parseColor(getFeedBackBg(context))
        } catch (_: Exception) {
            ContextCompat.getColor(context, R.color.f)
        }
    }

    fun getSearchBgColor(context: Context): Int {
        // Same parse-or-resource pattern, applied to the search background string.
        return try {
            Color.parseColor(getSearchBg(context))
        } catch (_: Exception) {
            ContextCompat.getColor(context, R.color.f)
        }
    }

    fun getDialogBgColor(context: Context): Int {
        // With no config, this parses the default "#FFFFFFFF", which is opaque white.
        return try {
            Color.parseColor(getDialogBg(context))
        } catch (_: Exception) {
            ContextCompat.getColor(context, R.color.f)
        }
    }

    fun getMineBg(context: Context): String {
        // Returns "#FFEDEDED" when config, color or mineBg is null.
        return getAppConfig(context)?.color?.mineBg ?: "#FFEDEDED"
    }

    fun getMineBgColor(context: Context): Int {
        return try {
            // Same parse-or-resource pattern, applied to the mine-page background string.
            Color.parseColor(getMineBg(context))
        } catch (_: Exception) {
            ContextCompat.getColor(context, R.color.f)
        }
    }

    fun getModuleBgColor(context: Context): Int {
        return try {
            // Same parse-or-resource pattern, applied to the module background string.
            Color.parseColor(getModuleBg(context))
        } catch (_: Exception) {
            ContextCompat.getColor(context, R.color.f)
        }
    }

    fun getModuleBgHex(context: Context): String {
        // Returns exactly what getModuleBg returns.
        return getModuleBg(context)
    }

    fun getModuleBgHexColor(context: Context): Int {
        // Parses the same string as getModuleBgColor, so both give the same color int.
        return try {
            Color.parseColor(getModuleBgHex(context))
        } catch (_: Exception) {
            ContextCompat.getColor(context, R.color.f)
        }
    }

    fun getLoginRegisterBgColor(context: Context): Int {
        // Same parse-or-resource pattern, applied to the login/register background string.
        return try {
            Color.parseColor(getLoginRegisterBg(context))
        } catch (_: Exception) {
            ContextCompat.getColor(context, R.color.f)
        }
    }

    /**
     * 获取默认主题索引
     */
    fun getDefaultTheme(context: Context): Int {
        // Returns index 0 when morenzhuti is not configured.
        return getAppConfig(context)?.color?.morenzhuti ?: 0
    }

    /**
     * 添加配置更新监听器
     */
    fun addConfigListener(context: Context, listener: ConfigListener) {
        // Registration is stored by the manager. This object keeps no listener list of its own.
        getConfigRepository(context).addListener(listener)
    }

    /**
     * 移除配置更新监听器
     */
    fun removeConfigListener(context: Context, listener: ConfigListener) {
        // Removal is also handled by the manager, so it works only if the manager matches the
        // listener to the one added.
        getConfigRepository(context).removeListener(listener)
    }

    fun refreshConfig(context: Context) {
        // Asks the manager to reload its config. The player-setting caches here are not touched.
        getConfigRepository(context).refresh()
    }
}
