package app.device

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.config.AppConfigHelper
import com.belmenia.app.utils.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest

class ImageCacheManager private constructor(private val context: Context) {
    
    private val prefs: SharedPreferences = context.getSharedPreferences("image_cache_prefs", Context.MODE_PRIVATE)
    private val cacheDir: File = File(context.cacheDir, "image_cache")
    
    // Coroutine scope for background operations
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    // Semaphore to limit concurrent network requests (max 18)
    private val semaphore = Semaphore(18)
    
    // Channel for request queue
    private val requestChannel = Channel<ImageLoadRequest>(Channel.UNLIMITED)
    
    companion object {
        private const val TAG = "ImageCacheManager"
        
        @Volatile
        private var INSTANCE: ImageCacheManager? = null
        
        fun getInstance(context: Context): ImageCacheManager {
            return INSTANCE ?: synchronized(this) {
                // Only the application context is kept, so the singleton does not hold on to an
                // Activity; the double check under the lock builds one instance even when several
                // threads call at once.
                INSTANCE ?: ImageCacheManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
    
    data class ImageLoadRequest(
        val url: String,
        val imageView: ImageView,
        val placeholder: Int?,
        val errorImage: Int?
    )
    
    init {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        startRequestLoop()
    }
    
    /**
     * Check whether the cached file is missing or expired
     */
    fun isCacheExpired(url: String): Boolean {
        return try {
            val cachedPath = prefs.getString(url, null)
            if (cachedPath == null) {
                return true
            }
            
            val file = File(cachedPath)
            val fileExists = file.exists()
            // With a missing file lastModified is -1, but the result is already true through
            // !fileExists.
            val lastModified = if (fileExists) file.lastModified() else -1L
            val now = System.currentTimeMillis()
            val adVersion = AppConfigHelper.getAdVersion(context)
            // AppConfigHelper.getAdVersion is read as a count of seconds, so a value of 3600 keeps
            // a file fresh for 3,600,000 ms; a value of zero or less makes every existing file
            // count as expired.
            val cacheDuration = adVersion * 1000L
            
            // Expired if the file is missing or older than the cache duration
            !fileExists || (now - lastModified) > cacheDuration
        } catch (e: Exception) {
            // Any failure counts as expired, which sends the URL to the network queue instead of
            // risking a bad cache read.
            true // If error, consider cache expired
        }
    }
    
    /**
     * Load cached bitmap from cache
     */
    fun loadCachedBitmap(url: String): Bitmap? {
        return try {
            val cachedPath = prefs.getString(url, null) ?: return null
            val file = File(cachedPath)
            
            if (file.exists()) {
                BitmapFactory.decodeFile(cachedPath)
            } else {
                // Remove from SharedPreferences if file doesn't exist
                prefs.edit().remove(url).apply()
                null
            }
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Start the request processing loop
     */
    private fun startRequestLoop() {
        scope.launch {
            // This loop runs for the life of the singleton; the unlimited channel means trySend in
            // load never fails for capacity, so requests are not dropped while the permits are all
            // taken.
            for (request in requestChannel) {
                // Process request with semaphore to limit concurrent operations
                scope.launch {
                    // The permit is taken inside each child coroutine, so the loop keeps draining
                    // the channel while at most 18 loads run at once and the rest wait here.
                    semaphore.acquire()
                    try {
                        loadImage(request)
                    } finally {
                        semaphore.release()
                    }
                }
            }
        }
    }
    
    /**
     * Load image from network, cache it and show it
     */
    private suspend fun loadImage(request: ImageLoadRequest) {
        val url = request.url
        
        try {
            // Download failure, an undecodable body or an exception all end in the error image,
            // and only when the view still carries this URL.
            val bytes = fetchBinary(url)
            if (bytes != null) {
                // Save new file to local file, update SharedPreferences
                writeToCache(url, bytes)
                
                // Set to ImageView
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                if (bitmap != null) {
                    withContext(Dispatchers.Main) {
                        // The tag is compared on the main thread just before display, so a view
                        // recycled for another URL while the download ran keeps its newer image.
                        if (request.imageView.tag == url) {
                            request.imageView.setImageBitmap(bitmap)
                            Log.d(TAG, "Image loaded from network and cached: $url")
                        } else {
                            Log.d(TAG, "ImageView tag changed, skipping network load for: $url")
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        if (request.imageView.tag == url) {
                            request.errorImage?.let { request.imageView.setImageResource(it) }
                        }
                    }
                }
            } else {
                // Show error image
                withContext(Dispatchers.Main) {
                    if (request.imageView.tag == url) {
                        request.errorImage?.let { request.imageView.setImageResource(it) }
                    }
                }
            }
        } catch (e: Exception) {
            // Show error image on exception
            withContext(Dispatchers.Main) {
                if (request.imageView.tag == url) {
                    request.errorImage?.let { request.imageView.setImageResource(it) }
                }
            }
        }
    }
    
    /**
     * Check if cached file exists
     */
    private fun hasCachedFile(url: String): Boolean {
        val path = prefs.getString(url, null)
        return path != null && File(path).exists()
    }

    /**
     * Get cache file path for URL
     */
    private fun getCacheFilePath(url: String): String {
        val md5 = MessageDigest.getInstance("MD5")
        // The MD5 hex of the URL gives a fixed 32-character file name, so any URL maps to a valid
        // name and the same URL always overwrites the same file.
        val hash = md5.digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(cacheDir, "$hash.cache").absolutePath
    }
    
    /**
     * Download the image bytes on the IO dispatcher
     */
    private suspend fun fetchBinary(url: String): ByteArray? = withContext(Dispatchers.IO) {
        try {
            val response = NetworkUtils.getBinary(url)
            if (response.isSuccess && response.hasData()) {
                response.data
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Write bytes to cache file and update SharedPreferences
     */
    private suspend fun writeToCache(url: String, bytes: ByteArray) = withContext(Dispatchers.IO) {
        try {
            val cachePath = getCacheFilePath(url)
            val file = File(cachePath)
            // The file is written before its path is stored in preferences, so a stored path never
            // points at a file that was never written.
            FileOutputStream(file).use { out ->
                out.write(bytes)
                out.flush()
            }
            
            // Update SharedPreferences with new cache path
            prefs.edit().putString(url, cachePath).apply()
            
            cachePath
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Main load method with cache-first logic
     */
    fun load(url: String, imageView: ImageView, placeholder: Int? = null, error: Int? = null) {
        // Set ImageView tag to track which URL this ImageView should display
        imageView.tag = url
        
        // Set placeholder immediately
        placeholder?.let { imageView.setImageResource(it) }
        
        // Launch coroutine to handle the loading logic
        scope.launch {
            AppConfigHelper.getAdVersion(context)
            
            // 检查缓存是否存在且未过期
            if (!hasCachedFile(url) || isCacheExpired(url)) {
                // 没有缓存文件，加入队列由队列慢慢请求处理
                val request = ImageLoadRequest(url, imageView, placeholder, error)
                requestChannel.trySend(request)
                return@launch
            }
            
            // 成功取到缓存后直接调用 ImageView.setImageBitmap() 设置
            val cachedBitmap = loadCachedBitmap(url)
            if (cachedBitmap != null) {
                withContext(Dispatchers.Main) {
                    if (imageView.tag == url) {
                        imageView.setImageBitmap(cachedBitmap)
                        Log.d(TAG, "Image loaded from cache: $url")
                    } else {
                        Log.d(TAG, "ImageView tag changed, skipping cache load for: $url")
                    }
                }
                return@launch
            } else {
                // 缓存损坏，清除并重新下载
                prefs.edit().remove(url).apply()
            }

            val request = ImageLoadRequest(url, imageView, placeholder, error)
            requestChannel.trySend(request)
        }
    }
    
    fun loadImage(url: String, view: ImageView, placeholder: Int) = load(url, view, placeholder)

    /** The owner is not needed: a view whose tag has moved on is simply not updated. */
    fun loadImage(imageUrl: String, imageView: ImageView, lifecycleOwner: LifecycleOwner?) = load(imageUrl, imageView)

    /**
     * Get all cached image URLs
     */
    fun getCachedUrls(): List<String> {
        return try {
            // Every key in this preference file is a URL, so listing the keys whose file still
            // exists gives the cached URLs; an error yields an empty list.
            prefs.all.keys.mapNotNull { key ->
                val path = prefs.getString(key, null)
                if (path != null && File(path).exists()) {
                    key
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
