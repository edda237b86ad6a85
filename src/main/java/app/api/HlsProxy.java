/*
 * Runs a loopback HTTP server that fetches HLS playlists and segments from an upstream source with
 * OkHttp and rewrites every segment and key URI in a playlist so that it points back at the
 * server's own /fetch endpoint. A player is given a /playlist URL from toPlaylistUrl or
 * proxyUrlFor. servePlaylist downloads the source playlist, rewrites it and records the index of
 * each segment, then hands the media playlist to startPrefetch, which queues about 300 seconds of
 * segments into an MD5-named file cache. Each /fetch request served by serveSegment can move
 * startIndex forward and trigger prefetchWindow to top the cache up. seekTo and clearAll swap in a
 * fresh cancel token and cancel calls in flight. State is kept in volatile fields of one instance
 * shared through getInstance, and generated URLs carry a usable port only after startServer has
 * bound a socket.
 */
package app.api;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.config.HttpClientProvider;

/**
 * HlsProxy
 * - خادم محلي يعيد كتابة المانيفست لتمر المقاطع والمفاتيح عبر /fetch
 * - يطبق رؤوس تقليد متصفح (User-Agent, Accept, Accept-Language, Cookie, Authorization, Connection)
 * - يخزن المقاطع مؤقتاً ويجلب مسبقاً نحو 300 ثانية بدءاً من موضع التشغيل
 */
public class HlsProxy {
    /**
     * Created lazily by getInstance; volatile, so a thread that reads a non-null value sees a
     * fully constructed object.
     */
    public static volatile HlsProxy instance;

    public ServerSocket serverSocket;
    public volatile File cacheDir = null;
    /**
     * seekTo and clearAll set the current token to true and then install a new one. Download tasks
     * capture the token that was current when they were queued, so only work started under the old
     * token stops.
     */
    public volatile AtomicBoolean cancelToken = new AtomicBoolean(false);
    /**
     * Six workers shared by segment downloads, prefetch planning, playlist re-parsing after a seek
     * and cache directory deletion.
     */
    public final ExecutorService downloadPool = Executors.newFixedThreadPool(6);
    /**
     * Calls that downloadToFile has in flight; seekTo and clearAll cancel a copy of this set and
     * then empty it.
     */
    public final Set<Call> activeCalls = Collections.newSetFromMap(new ConcurrentHashMap<Call, Boolean>());
    /**
     * Resolved segment URLs that downloadSegment or prefetchWindow have recorded as cached;
     * clearAll empties the set.
     */
    public final Set<String> cachedSegments = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Number of segments queued in the current prefetch round. prefetchWindow adds to it, while
     * startPrefetch replaces it.
     */
    public volatile int segmentCount = 0;
    /**
     * Counts finished attempts: cache hits, downloads and non-cancelled failures all increment it,
     * so together with segmentCount it measures progress rather than success.
     */
    public final AtomicInteger completedCount = new AtomicInteger(0);
    /**
     * Parallel to segmentDurations: index i of both describes the same media segment.
     * prefetchWindow does nothing when the two lengths differ.
     */
    public volatile List<String> segmentUrls = new ArrayList<>();
    public volatile double[] segmentDurations = new double[0];
    /**
     * Index of the first segment in the prefetch window. servePlaylist and serveSegment only ever
     * raise it, while seekTo may set it to a lower value.
     */
    public volatile int startIndex = 0;
    /**
     * Resolved (not proxied) segment URL mapped to its position in the last media playlist served;
     * serveSegment uses it to track playback.
     */
    public final ConcurrentHashMap<String,Integer> segmentIndexes = new ConcurrentHashMap<>();
    /**
     * Read once by the next media playlist that servePlaylist handles, converted into a start
     * index there, and then reset to 0.
     */
    public volatile long pendingSeekMs = 0;
    /**
     * Body and URL of the last media playlist served; seekTo re-parses them instead of downloading
     * the playlist again.
     */
    public volatile String playlistText = null;
    public volatile String playlistUrl = null;

    /**
     * Receives up to 40 original segment URLs (the first 20 and the last 20 collected) once per
     * clearAll cycle.
     */
    public interface PrefetchListener { void onSegmentsReady(List<String> localUrls); }
    public volatile PrefetchListener prefetchListener = null;
    /**
     * Guarded by its own monitor. It collects every URL that toProxyUrl rewrites until
     * prefetchSent becomes true, and clearAll resets both.
     */
    public final List<String> pendingUrls = new ArrayList<>();
    public volatile boolean prefetchSent = false;

    public volatile String clientIp = null;
    public volatile String sourceUrl = null;
    public volatile String originUrl = null;
    public volatile String originBase = null; // base of the current source url
    /**
     * Stays -1 until startServer binds a socket.
     */
    public int port = -1;
    public volatile boolean started = false;

    /**
     * listenerPool runs the single accept loop; requestPool runs one task per connection plus the
     * background segment map refresh.
     */
    public ExecutorService listenerPool = Executors.newSingleThreadExecutor();
    public ExecutorService requestPool = Executors.newCachedThreadPool();

    // Professional HTTP client
    public OkHttpClient httpClient = HttpClientProvider.getInstance().getClient();
    public OkHttpClient timedClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).callTimeout(10, TimeUnit.SECONDS).build();

    /**
     * Per-origin decision used by proxyUrlFor: true wraps the URL as a local playlist, false
     * returns it unchanged.
     */
    public final java.util.concurrent.ConcurrentHashMap<String, Boolean> playlistFlags = new java.util.concurrent.ConcurrentHashMap<>();


    // Headers of the last incoming local request (only applied if present)
    public volatile Map<String, String> requestHeaders = new java.util.concurrent.ConcurrentHashMap<>();
    // Map for segmentKey -> resolved full url (refreshed on source change and on lookup misses)
    public volatile Map<String,String> segmentUrlMap = new java.util.concurrent.ConcurrentHashMap<>();
    // Headers of the last outgoing playlist / segment request
    public volatile Map<String,String> playlistResponseHeaders = new java.util.concurrent.ConcurrentHashMap<>();
    public volatile Map<String,String> segmentResponseHeaders = new java.util.concurrent.ConcurrentHashMap<>();
    
    public volatile Map<String,String> spareMap = new java.util.concurrent.ConcurrentHashMap<>(); // reserved

    // versioning for proxy urls
    public volatile int version = 0;
    /**
     * Playlist URL most recently fetched by servePlaylist; reset clears it.
     */
    public volatile String lastPlaylistUrl = null;

    public HlsProxy() {
    }

    /**
     * Double-checked locking: the unsynchronized null test keeps the common path lock-free, and
     * the second test inside the lock stops two threads from each creating an instance.
     */
    public static HlsProxy getInstance() {
        if (instance == null) {
            synchronized (HlsProxy.class) {
                if (instance == null) instance = new HlsProxy();
            }
        }
        return instance;
    }

    /**
     * Until this runs, cacheDir is null. cacheFileFor then returns null, so serveCachedSegment
     * always misses and downloadToFile writes nothing. Any failure here is swallowed and cacheDir
     * keeps its previous value.
     */
    public void initCacheDir(Context context) {
        try {
            File cd = new File(context.getCacheDir(), "hls_seg_cache");
            if (!cd.exists()) cd.mkdirs();
            this.cacheDir = cd;
            cd.getAbsolutePath();
        } catch (Throwable ignored) {
        }
    }

    // --- setters and accessors ---
    public synchronized void changeSource(String newSourceUrl) {
        // Trims the new URL and turns a blank one into null, recomputes originBase and clears the
        // key-to-URL map. It also bumps version so URLs built afterwards differ in their v
        // parameter, then rebuilds the map off the calling thread. The 403 wait in servePlaylist
        // polls getSourceUrl for exactly this kind of change.
        try {
            this.sourceUrl = (newSourceUrl == null) ? null : newSourceUrl.trim();
            if (this.sourceUrl == null || this.sourceUrl.isEmpty()) this.sourceUrl = null;
            this.originBase = baseUrlOf(this.sourceUrl);
            segmentUrlMap.clear();
            this.version++;
            requestPool.execute(this::refreshSegmentMapQuietly);
        } catch (Throwable t) {
        }
    }

    /**
     * Synchronized to pair with changeSource; servePlaylist and serveSegment read the source
     * through this accessor.
     */
    public synchronized String getSourceUrl() {
        return sourceUrl;
    }

    public synchronized void setOriginUrl(String origin) {
        try {
            // An empty string is stored as null.
            originUrl = (origin == null || origin.isEmpty()) ? null : origin;
        } catch (Throwable ignored) {
        }
    }

    public synchronized void setClientIp(String ip) {
        try {
            String t = (ip == null) ? null : ip.trim();
            // A blank or whitespace-only IP becomes null, so addHeaders sends no forwarding
            // headers.
            clientIp = (t == null || t.isEmpty()) ? null : t;
        } catch (Throwable ignored) {
        }
    }

    public void setPrefetchListener(PrefetchListener listener) {
        this.prefetchListener = listener;
    }

    public int getVersion() {
        return this.version;
    }

    // --- server lifecycle ---
    public synchronized void startServer() {
        // Once a start has succeeded, later calls return at once; a failed start leaves started
        // false, so the next call tries again.
        if (started) return;
        try {
            try {
                // Binds only to the loopback address with a backlog of 50. If the fixed port
                // cannot be bound (for example because it is in use), port 0 lets the system
                // choose a free port.
                serverSocket = new ServerSocket(12789, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            }
            // Recorded so that toPlaylistUrl and toProxyUrl can format local URLs.
            port = serverSocket.getLocalPort();
            started = true;
            listenerPool.execute(this::acceptLoop);
        } catch (IOException e) {
            started = false;
        }
    }

    /**
     * Clears the source and origin state but leaves the cache, the prefetch bookkeeping and the
     * running server alone. version becomes the low 31 bits of the current time, which masking the
     * sign bit keeps non-negative.
     */
    public synchronized void reset() {
        try {
            lastPlaylistUrl = null;
            originUrl = null;
            sourceUrl = null;
            originBase = null;
            segmentUrlMap.clear();
            version = (int) (System.currentTimeMillis() & 0x7fffffff);
        } catch (Throwable ignored) {
        }
    }

    // --- helper: base url of source ---
    public static String baseUrlOf(String url) {
        // Returns the URL up to and including the last slash of its path, dropping the query and
        // the fragment. For example, the path /live/a/index.m3u8?t=1 gives the base path /live/a/.
        // A null or empty input gives null.
        if (url == null || url.isEmpty()) return null;
        try {
            URL u = new URL(url);
            String path = u.getPath();
            if (path == null) path = "";
            int idx = path.lastIndexOf('/');
            // A path with no slash, such as the empty path of a bare host, yields the root "/".
            String basePath = (idx >= 0) ? path.substring(0, idx + 1) : "/";
            // getPort returns -1 when the URL has no explicit port, so a default port is left out
            // of the result.
            return u.getProtocol() + "://" + u.getHost() + (u.getPort() > 0 ? ":" + u.getPort() : "") + basePath;
        } catch (Throwable t) {
            // Fallback for strings URL cannot parse: the string is cut after its last slash, but
            // only when that slash comes after the scheme separator; otherwise the result is null.
            int idx = url.indexOf("://");
            if (idx > 0) {
                int lastSlash = url.lastIndexOf('/');
                if (lastSlash > idx + 3) return url.substring(0, lastSlash + 1);
            }
        }
        return null;
    }

    // ------------------ SEGMENT KEY normalization ------------------
    public final String segmentKey(String urlOrFile) {
        // Reduces a URL to its last path element without the query. For example, a URL ending in
        // /seg/index0.ts?token=x gives "index0.ts". Null or empty input gives "", and segments
        // with the same file name in different folders get the same key.
        if (urlOrFile == null) return "";
        if (urlOrFile.isEmpty()) return "";
        try {
            URL u = new URL(urlOrFile);
            String path = u.getPath(); // /.../index0.ts
            String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
            int q = name.indexOf('?');
            if (q >= 0) name = name.substring(0, q);
            return name;
        } catch (Throwable ignored) {
        }
        // Used for strings that are not absolute URLs, such as a bare relative name; the same cuts
        // are applied to the raw text.
        int slash = urlOrFile.lastIndexOf('/');
        String name = (slash >= 0) ? urlOrFile.substring(slash + 1) : urlOrFile;
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        return name;
    }

    // ------------------ Refresh Segment Map ------------------
    public final void refreshSegmentMap() {
        // Downloads the current source playlist and maps each non-tag line containing ".ts" (in
        // any case) to its resolved URL, keyed by segmentKey. A later line with the same key
        // overwrites an earlier one. A failed or empty fetch leaves the existing map as it was.
        String src = getSourceUrl(); if (src == null || src.isEmpty()) return;
        String body = null;
        try { body = fetchText(httpClient, src); } catch (Throwable t) { }
        if (body == null || body.isEmpty()) return;
        String[] lines = body.split("\n");
        Map<String,String> map = new HashMap<>();
        for (String ln : lines) {
            String l = ln.trim(); if (l.isEmpty()) continue; if (l.startsWith("#")) continue; if (!l.toLowerCase(Locale.US).contains(".ts")) continue;
            String resolved = resolveUrl(src, l); String key = segmentKey(resolved); map.put(key, resolved);
        }
        // The new map is built privately and then copied in with clear followed by putAll, so a
        // concurrent reader may briefly see an empty map between the two calls.
        segmentUrlMap.clear(); segmentUrlMap.putAll(map); segmentUrlMap.size();
    }
    /**
     * Swallows every error so the background refresh queued by changeSource cannot break the
     * request pool.
     */
    public final void refreshSegmentMapQuietly() { try { refreshSegmentMap(); } catch (Throwable t) { } }

    // ------------------ Accept loop / handleRequests ------------------
    public final void acceptLoop() {
        // Keeps accepting until the thread is interrupted; accept failures are ignored and the
        // loop continues.
        while (!java.lang.Thread.interrupted()) {
            try {
                Socket socket = serverSocket.accept();
                // With a 30-second read timeout, an idle keep-alive connection ends in an
                // exception, and handleConnection then closes the socket.
                socket.setSoTimeout(30000);
                socket.setKeepAlive(true);
                // Each connection is handled on its own requestPool thread, so one slow upstream
                // fetch does not block other connections.
                requestPool.execute(() -> handleConnection(socket));
            } catch (IOException ignored) {
                java.lang.Thread.interrupted();
            }
        }
    }

    /**
     * The socket is closed in every case once the request loop ends or throws.
     */
    public final void handleConnection(Socket socket) {
        try {
            handleRequests(socket);
        } catch (Exception ignored) {
        } finally {
            try {
                socket.close();
            } catch (IOException ignored2) {
            }
        }
    }

    /**
     * Minimal HTTP/1.1 keep-alive loop: read a request line, read headers up to the blank line,
     * then dispatch on the path prefix. Request bodies are never read. Blank lines between
     * requests are skipped.
     */
    public final void handleRequests(Socket socket) {
        try (InputStream in = socket.getInputStream(); OutputStream out = socket.getOutputStream(); BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII))) {
            while (!socket.isClosed()) {
                String requestLine = reader.readLine();
                if (requestLine == null) break;
                if (requestLine.trim().isEmpty()) continue;
                
                // Headers go into the shared requestHeaders map, which addHeaders copies onto
                // upstream requests. The map is cleared per request, so a header the current
                // request did not send is not reused.
                requestHeaders.clear();
                String hl;
                while ((hl = reader.readLine()) != null) {
                    if (hl.length() <= 0) break;
                    // Lines with no colon, or with one at the start, are dropped. Keys keep the
                    // case the client sent, so addHeaders finds "User-Agent" only when it is
                    // spelled exactly that way.
                    int idx = hl.indexOf(':'); if (idx>0) { String k = hl.substring(0, idx).trim(); String v = hl.substring(idx+1).trim(); requestHeaders.put(k, v); }
                }
                // For "GET /fetch?u=... HTTP/1.1", parts[1] is the path together with its query
                // string.
                String[] parts = requestLine.split(" ");
                // After a 400 the connection stays open and the loop reads the next request.
                if (parts.length < 2) { writeError(out, 400, "Bad Request"); continue; }
                String path = parts[1];
                if (path.startsWith("/playlist")) { String src = queryParam(path, "u"); servePlaylist(out, src); }
                else if (path.startsWith("/fetch")) {
                    String target = queryParam(path, "u");
                    serveSegment(out, target);
                } else if (path.startsWith("/ping")) writeResponse(out, 200, "text/plain", "ok");
                else writeError(out, 404, "Not Found");
                // Flushed after each response so the client receives it before the next request
                // line is read.
                out.flush();
            }
        } catch (Exception ignored) {
        }
    }

    // ------------------ servePlaylist / rewrite / prefetch ------------------
    public final void servePlaylist(OutputStream out, String src) throws IOException {
        // Only the presence of u is required. The URL actually fetched is the current source URL
        // whenever one is set, so the u value is used only when no source has been set.
        if (src == null) { writeError(out, 400, "Missing origin url"); return; }
        this.originUrl = baseUrlOf(src);
        String master = getSourceUrl(); if (master == null || master.isEmpty()) master = src; this.originUrl = baseUrlOf(master);
        String currentUrl = master;
        lastPlaylistUrl = currentUrl;
        while (true) {
            // Each pass fetches currentUrl with the browser-style headers from addHeaders. The
            // loop repeats only when a 403 wait finds a newer source URL; every other path
            // returns.
            Request.Builder rb = new Request.Builder().url(currentUrl).get(); addHeaders(rb, currentUrl); Request r = rb.build();             playlistResponseHeaders.clear(); for (String h : r.headers().names()) playlistResponseHeaders.put(h, r.header(h)); playlistResponseHeaders.size();            
            try (Response resp = httpClient.newCall(r).execute()) {
                int code = resp.code();                
                if (resp.isSuccessful()) {
                    String body = resp.body() != null ? resp.body().string() : "";                    
                    // A master playlist listing variants is rewritten and returned with no index
                    // bookkeeping or prefetch. Its variant URIs become /fetch URLs, and
                    // serveSegment rewrites them again when they arrive as playlist text.
                    if (body.contains("#EXT-X-STREAM-INF")) { String rewritten = rewritePlaylist(body, currentUrl); try { writeResponse(out, 200, "application/vnd.apple.mpegurl", rewritten); } catch (IOException e) { e.getMessage(); } return; }                     

                    // The media playlist is written before the bookkeeping below, so the player is
                    // not kept waiting. A failed write is ignored, so indexing and prefetch still
                    // go ahead.
                    String rewritten = rewritePlaylist(body, currentUrl); try { writeResponse(out, 200, "application/vnd.apple.mpegurl", rewritten); } catch (IOException e) { e.getMessage(); }

                    // populate mapping & start prefetching
                    segmentIndexes.clear();

                    // اقرأ نية التقديم (pendingSeekMs) إن وُجدت ثم صفّرها
                    long seekMs = pendingSeekMs;
                    pendingSeekMs = 0;   // نعتمدها مرة واحدة فقط

                    // Converts milliseconds to seconds: for example, 95000 becomes 95.0. A value
                    // of 0 means no seek target.
                    double targetSec = seekMs > 0 ? (seekMs / 1000.0) : 0.0;

                    int idx = 0;
                    int localStart = 0;
                    double cumSecUpToIdx = 0.0;

                    // segDur holds the duration from the most recent EXTINF tag and is used by the
                    // next URI line.
                    String[] _ln = body.split("\n"); double segDur = 0.0;
                    int _len = _ln.length;

                    for (int __i = 0; __i < _len; __i++) {
                        String _l = _ln[__i].trim();
                        if (_l.isEmpty()) continue;

                        if (_l.startsWith("#EXTINF:")) {
                            // قراءة مدة المقطع من المانيفست
                            try {
                                // "#EXTINF:6.006,title" gives "6.006". A value that cannot be
                                // parsed gives 0, which counts that segment as having no length.
                                String d = _l.substring(8);
                                int c = d.indexOf(',');
                                if (c > 0) d = d.substring(0, c);
                                segDur = Double.parseDouble(d.trim());
                            } catch (Throwable ignored2) {
                                segDur = 0.0;
                            }
                            continue;
                        }

                        // Every other tag, including EXT-X-KEY, is ignored for indexing.
                        if (_l.startsWith("#")) continue;

                        String resolvedSeg = resolveUrl(currentUrl, _l);
                        String lower = resolvedSeg.toLowerCase(Locale.US);

                        if (lower.contains(".m3u8")) {
                            // لا نتعامل مع مانيفست داخل مانيفست هنا
                            continue;
                        }

                        // رقم المقطع الحالي داخل المانيفست
                        final int seg_idx = idx;

                        // إن كان هذا المقطع يقع في مجال ما بعد نقطة التقديم، خذه كبداية محلية
                        if (targetSec > 0.0 && cumSecUpToIdx <= targetSec && (cumSecUpToIdx + segDur) > targetSec) {
                            localStart = seg_idx; // بداية الـ prefetch من هنا
                        }

                        // Keyed by the resolved upstream URL, which is also what serveSegment
                        // receives after decoding the u parameter.
                        segmentIndexes.put(resolvedSeg, seg_idx);

                        // Worked example: with three 6 s segments and a target of 14 s, index 1
                        // covers 6 to 12 and index 2 covers 12 to 18, so localStart becomes 2.
                        cumSecUpToIdx += segDur;   // نراكم المدة بعد مقطع كامل
                        idx++;                     // نزيد العداد
                        segDur = 0.0;              // لا نعتمد نفس المدة لأكثر من مقطع
                    }

                    // إن تجاوز الإزاحة كل المقاطع، نبدأ من آخر مقطع معروف
                    if (targetSec > 0.0 && localStart == 0 && idx > 0 && cumSecUpToIdx <= targetSec) {
                        // With three 6 s segments and a target of 30 s, the total of 18 s is at
                        // most 30, so localStart becomes 2. A target inside the first segment
                        // leaves localStart at 0, which is also where this check applies.
                        localStart = Math.max(0, idx - 1);
                    }

                    // هنا نضع localStart لو أكبر من الأصل، بدلاً من الاعتماد على startIndex فقط
                    if (localStart > startIndex) {
                        // Here startIndex only grows, so a smaller seek target cannot pull it
                        // back; seekTo is the path that can lower it.
                        startIndex = localStart;
                    }

                    // Saved so that seekTo can recompute the window from the same playlist.
                    playlistText = body; playlistUrl = currentUrl;
                    // Prefetch runs on the download pool with the token that is current now, so a
                    // later seekTo or clearAll stops these downloads.
                    final String body_snapshot = body; final String current_snapshot = currentUrl; final AtomicBoolean cancelSnapshot = cancelToken; try{ downloadPool.execute(()-> prefetchFromPlaylist(body_snapshot, current_snapshot, cancelSnapshot)); }catch(Throwable ignored){}
                    return;
                }

                // on 403 wait up to 8 seconds for a newer source url, then retry with it
                if (code == 403) {
                    // On a 403, the source URL is polled every 500 ms for up to 8 seconds. If it
                    // changes, the outer loop retries with the new URL; otherwise the client gets
                    // a 502.
                    long waitStart = System.currentTimeMillis(); boolean updated = false; while (System.currentTimeMillis() - waitStart < 8000) { try{ java.lang.Thread.sleep(500); }catch(Exception ignored){}; String newer = getSourceUrl(); if (newer != null && !newer.equals(currentUrl)) { currentUrl = newer; updated = true; break;} }
                    if (!updated){ writeError(out, 502, "Upstream error: 403 (Wait Timeout)"); return; } else { continue; }
                }
                // Any other unsuccessful status becomes a 502 whose text includes the upstream
                // code.
                writeError(out, 502, "Upstream error: " + resp.code()); return;
            }
        }
    }

    /**
     * Each non-blank, non-tag line is resolved against baseUrl and replaced with a /fetch URL. In
     * EXT-X-KEY lines, only the quoted URI value is replaced. Other tags are copied as they are.
     * Every line is trimmed, which also removes the CR of CRLF input.
     */
    public final String rewritePlaylist(String content, String baseUrl) {
        String[] lines = content.split("\n"); StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            String t = line.trim();
            if (t.startsWith("#EXT-X-KEY")) {
                int uriIdx = t.indexOf("URI=");
                if (uriIdx >= 0) {
                    int firstQuote = t.indexOf('"', uriIdx);
                    int lastQuote = t.indexOf('"', firstQuote + 1);
                    // Only a quoted URI is rewritten; an unquoted one stays unchanged.
                    if (firstQuote > 0 && lastQuote > firstQuote) {
                        String keyUriRaw = t.substring(firstQuote + 1, lastQuote);
                        String resolved = resolveUrl(baseUrl, keyUriRaw);
                        String proxied = toProxyUrl(resolved);
                        t = t.substring(0, firstQuote + 1) + proxied + t.substring(lastQuote);
                    }
                }
                sb.append(t).append('\n'); continue;
            }
            if (t.isEmpty()) { sb.append('\n'); continue; }
            if (t.startsWith("#")) { sb.append(t).append('\n'); continue; }
            String resolved = resolveUrl(baseUrl, t); String rewritten = toProxyUrl(resolved); sb.append(rewritten).append('\n');
        }
        // The first time URLs have been collected, the listener gets the first 20 and the last 20
        // of them, without overlap because the tail starts at or after the head. For example, 50
        // URLs give indexes 0 to 19 and 30 to 49, and 30 URLs give 0 to 29. prefetchSent is set
        // even without a listener, so collection stops.
        if (!prefetchSent) {
            synchronized (pendingUrls) {
                if (!prefetchSent && !pendingUrls.isEmpty()) {
                    prefetchSent = true;
                    if (prefetchListener != null) {
                        List<String> all = new ArrayList<>(pendingUrls);
                        List<String> selected = new ArrayList<>();
                        int total = all.size();
                        int head = Math.min(20, total);
                        for (int i = 0; i < head; i++) selected.add(all.get(i));
                        int tailStart = Math.max(head, total - 20);
                        for (int i = tailStart; i < total; i++) selected.add(all.get(i));
                        prefetchListener.onSegmentsReady(selected);
                    }
                }
            }
        }
        return sb.toString();
    }

    // ------------------ prefetching ------------------
    public final void submitDownloads(final List<String> urls, final AtomicBoolean cancelToken) {
        // Queues one download task per URL; an error raised while submitting a task is ignored.
        for (final String raw : urls) {

            try {
                downloadPool.execute(() -> downloadSegment(cancelToken, raw));
            } catch (Throwable ignored) {
               
            }
        }
    }

    /**
     * Both entry points run the same parse-and-queue step; seekTo uses refetchPlaylist with its
     * own new token.
     */
    public final void prefetchFromPlaylist(final String content, final String playlistUrl, final AtomicBoolean cancelToken) {
        startPrefetch(content, playlistUrl, cancelToken);
    }

    public final void refetchPlaylist(final String oldPlaylistText, final String playlistUrl, final AtomicBoolean cancelToken) { startPrefetch(oldPlaylistText, playlistUrl, cancelToken); }

    /**
     * Increments completedCount once per finished attempt: a URL already in the set, an existing
     * non-empty file, a download, or a failure. It does not increment when the token is found
     * cancelled.
     */
    public final void downloadSegment(final AtomicBoolean cancelToken, String resolvedUrl) {
        if (cancelToken.get()) return;
        if( cachedSegments.contains(resolvedUrl) ) { completedCount.incrementAndGet(); return; }
        try {
            File outFile = cacheFileFor(resolvedUrl);
            if (outFile != null && outFile.exists() && outFile.length() > 0) {
                cachedSegments.add(resolvedUrl);
                completedCount.incrementAndGet();
                return;
            }
            // Checked again because the token may have been cancelled while the cache file was
            // being looked up.
            if (cancelToken.get()) {
                return;
            }
            downloadToFile(resolvedUrl, outFile, cancelToken);
            if (!cancelToken.get()) {
                cachedSegments.add(resolvedUrl);
                completedCount.incrementAndGet();
            }
        } catch (Throwable t) {
            if (!cancelToken.get()) {
                String m = t.getMessage();
                if (m != null) m.length();
                completedCount.incrementAndGet();
            }
        }
    }

    /**
     * Parses the media playlist into segment URLs and their EXTINF durations (0 when a tag is
     * missing) and publishes them. It then queues segments from startIndex, clamped to the list,
     * until their durations add up to 300 s. A playlist with no media segments changes nothing.
     */
    public final void startPrefetch(final String content, final String playlistUrl, final AtomicBoolean cancelToken) {
        List<String> segs = new ArrayList<>(); double lastExtinf = 0.0; List<Double> segDurations = new ArrayList<>();
        String[] lines = content.split("\n");
        for (String _ll : lines) {
            String l = _ll.trim();
            if (l.isEmpty()) continue;
            if (l.startsWith("#EXTINF:")) { try { String durStr = l.substring("#EXTINF:".length()); int commaIdx = durStr.indexOf(','); if( commaIdx > 0 ) durStr = durStr.substring(0, commaIdx); double ld = Double.parseDouble(durStr.trim()); lastExtinf = ld; }catch(Throwable ignored){ lastExtinf = 0.0; } 
            } else if (l.startsWith("#")) { 
            } else {
                String resolved = resolveUrl(playlistUrl, l);
                String lower = resolved.toLowerCase(Locale.US);
                if (lower.contains(".m3u8")){ continue; }
                // lastExtinf is reset so a duration applies to only one URI.
                segs.add(resolved); segDurations.add(lastExtinf); lastExtinf = 0.0;
            }
        }
        if (segs.isEmpty()){ return; }
        this.segmentUrls = new ArrayList<>(segs); double[] durs = new double[segDurations.size()]; for (int i=0;i<segDurations.size();i++) durs[i]=segDurations.get(i); this.segmentDurations = durs;
        // The limit is checked before a segment is added, so the last one may overshoot. With 7 s
        // segments starting at 0, 42 segments give 294 s, so a 43rd is added for a total of 301 s.
        int start = Math.max(0, Math.min(startIndex, segs.size()-1)); double neededSec = 300.0; double collected = 0.0; List<String> toDownload = new ArrayList<>(); for (int i=start;i<segs.size();i++){ if (collected >= neededSec) break; double d = durs[i]; String s = segs.get(i); collected += d; toDownload.add(s); }
        // segmentCount and completedCount restart for this round before the downloads are queued.
        segmentCount = toDownload.size(); completedCount.set(0); submitDownloads(toDownload, cancelToken);
    }

    // Downloads what is missing of the 300 s window from startIndex, plus enough segments after it to top the cache up to 300 s
    public final void prefetchWindow() {
        // Walks the 300 s window from startIndex. A segment counts as cached if it is in the set
        // or has a non-empty file. Nothing happens when nothing is missing. Otherwise it finds the
        // first index past 300 s and picks uncached segments from there until their durations
        // reach 300 minus the cached seconds. Example with 6 s segments: 40 of 50 cached (240 s)
        // leaves 60 s ahead, so about 10 more segments are picked.
        try{ List<String> segs = this.segmentUrls; double[] durs = this.segmentDurations; if (segs == null || segs.isEmpty() || durs == null || durs.length != segs.size()) return; AtomicBoolean token = cancelToken; if (token.get()) return; int start = Math.max(0, Math.min(startIndex, segs.size()-1)); double neededSec = 300.0; double collected = 0.0; List<String> missingWindow = new ArrayList<>(); double missingDur = 0.0; double cachedDur = 0.0; for (int i=start;i<segs.size();i++){ if (collected >= neededSec) break; double d = durs[i]; String s = segs.get(i); collected += d; boolean present = cachedSegments.contains(s); if (!present){ File f = cacheFileFor(s); if (f!=null && f.exists() && f.length() > 0) { cachedSegments.add(s); present = true; } } if (present) { cachedDur += d; } else { missingDur += d; missingWindow.add(s); } } if (missingDur <= 0.0 || missingDur > neededSec) return; double remainingToNearFive = neededSec - cachedDur; List<String> extra = new ArrayList<>(); int nxtIndex = start; double acc = 0.0; for (int i=start;i<segs.size();i++){ double d = durs[i]; acc += d; nxtIndex = i + 1; if (acc >= neededSec) break; if (i == segs.size()-1) nxtIndex = segs.size(); } double aheadSec = 0.0; for (int i=nxtIndex;i<segs.size();i++){ if (aheadSec >= remainingToNearFive) break; double d = durs[i]; aheadSec += d; String s = segs.get(i); if (!cachedSegments.contains(s)) extra.add(s); }
        // Missing window segments come first, then the ones further ahead. The count is added to
        // segmentCount without resetting completedCount, and the token captured earlier lets a
        // seek cancel these downloads.
        List<String> finalList = new ArrayList<>(); finalList.addAll(missingWindow); finalList.addAll(extra); if (!finalList.isEmpty()) { int add = finalList.size(); segmentCount = segmentCount + add; submitDownloads(finalList, token); }
        }catch(Throwable ignored){}
    }

    // ------------------ seek support ------------------
    public void seekTo(long positionMs) {
        // Works only after a media playlist has been served. It cancels the old token and
        // in-flight calls, then picks the start index with the same rule servePlaylist uses.
        // Unlike servePlaylist, it assigns startIndex directly, so it can move backward. It resets
        // completedCount and re-runs the prefetch from the saved playlist text under the new
        // token.
        try{ String currentPlaylistText = this.playlistText; String currentPlaylistUrl = this.playlistUrl; if (currentPlaylistText == null || currentPlaylistText.isEmpty() || currentPlaylistUrl==null) return; AtomicBoolean old = this.cancelToken; old.set(true); AtomicBoolean newToken = new AtomicBoolean(false); this.cancelToken = newToken; List<Call> callsCopy = new ArrayList<>(this.activeCalls); this.activeCalls.clear(); for (Call c : callsCopy) { try{ c.cancel(); }catch(Throwable ignored){} } double targetSec = positionMs / 1000.0; double cumSec = 0.0; int idx = 0; int localIdx = 0; String[] lines = currentPlaylistText.split("\n"); double lastExtinf = 0.0; for (String _ll : lines) { String l = _ll.trim(); if (l.isEmpty()) continue; if (l.startsWith("#EXTINF:")) { try{ String durStr = l.substring("#EXTINF:".length()); int c = durStr.indexOf(','); if (c > 0) durStr = durStr.substring(0, c); lastExtinf = Double.parseDouble(durStr.trim()); }catch(Throwable ignored2){ lastExtinf = 0.0; } } else if (l.startsWith("#")) { } else { String resolved = resolveUrl(currentPlaylistUrl, l); String lower = resolved.toLowerCase(Locale.US); if (lower.contains(".m3u8")){ continue; } if (targetSec > 0.0 && cumSec <= targetSec && (cumSec + lastExtinf) > targetSec) { localIdx = idx; } cumSec += lastExtinf; lastExtinf = 0.0; idx++; } } if (targetSec > 0.0 && localIdx==0 && idx>0 && cumSec <= targetSec){ localIdx = Math.max(0, idx-1); } this.startIndex = localIdx; this.completedCount.set(0); final String snapshotText = currentPlaylistText; final String snapshotUrl = currentPlaylistUrl; final AtomicBoolean snapToken = newToken; try{ downloadPool.execute(() -> refetchPlaylist(snapshotText, snapshotUrl, snapToken)); }catch(Throwable ignored){}
        }catch(Throwable t){}
    }

    // ------------------ fetchText: use provided client (will add headers) ------------------
    public final String fetchText(OkHttpClient client, String url) throws IOException {
        // Returns null for a non-2xx status or a missing body. Network and URL errors propagate to
        // the caller.
        Request.Builder rb = new Request.Builder().url(url).get(); addHeaders(rb, url); Request r = rb.build();
        try (Response resp = client.newCall(r).execute()) { if (!resp.isSuccessful()) return null; if (resp.body()==null) return null; return resp.body().string(); }
    }

    // ------------------ utilities ------------------
    public String toPlaylistUrl(String origin) {
        // Starts the server first so the port is real, then URL-encodes the origin. For example,
        // with port 12789 and version 3 this gives "/playlist?u=<encoded>&v=3" on 127.0.0.1.
        startServer(); String enc = origin; try{ enc = URLEncoder.encode(origin, "UTF-8"); }catch(UnsupportedEncodingException ignored){}
        return String.format(Locale.US, "http://127.0.0.1:%d/playlist?u=%s&v=%d", port, enc, version);
    }

    /**
     * Returns the first pair whose key matches, URL-decoded; if decoding fails, the raw value is
     * returned. Because an encoded URL carries its own '&' as %26, splitting on '&' keeps it
     * whole. For example, "/fetch?u=a%2Fb&v=2" with key "u" gives "a/b".
     */
    public final String queryParam(String path, String key) { int q = path.indexOf('?'); if (q < 0) return null; String query = path.substring(q + 1); String[] pairs = query.split("&"); for (String pair : pairs) { int eq = pair.indexOf('='); if (eq > 0) { String k = pair.substring(0, eq); String v = pair.substring(eq + 1); if (k.equals(key)) { try { return URLDecoder.decode(v, "UTF-8"); } catch (Exception e) { return v; } } } } return null;
    }

    public final void serveSegment(OutputStream out, String target) throws IOException {
        if (target == null) { writeError(out, 400, "Missing target url"); return; }
        // When a source is set and the target's base differs from the current originBase (as after
        // changeSource), the target is remapped. The file-name key is looked up first, with a
        // synchronous map refresh on a miss. If the key is still missing, the target's base is
        // swapped for originBase. For example, .../old/seg5.ts becomes .../new/seg5.ts.
        String src = getSourceUrl(); String origin = originBase; String targetBase = baseUrlOf(target); String segKey = segmentKey(target); String effectiveTarget = target;
        if (src != null && origin != null && targetBase != null && !origin.equals(targetBase)) {
            String mapped = segmentUrlMap.get(segKey); if (mapped == null) { try { refreshSegmentMap(); } catch (Throwable t) { t.getMessage(); } mapped = segmentUrlMap.get(segKey); } if (mapped != null) effectiveTarget = mapped; else { try { String lastPart = target.substring(targetBase.length()); effectiveTarget = origin + lastPart; } catch (Throwable t) { t.getMessage(); } }
        }

        // Update prefetch window if this segment belongs to current playlist
        try{ 
            // Looked up by the original target first, then by the remapped one. The window only
            // moves forward, and prefetchWindow runs off this thread.
            Integer idx = segmentIndexes.get(target); 
            if( idx == null && !effectiveTarget.equals(target) ) idx = segmentIndexes.get(effectiveTarget); 
            if( idx != null && idx > this.startIndex ) { 
                this.startIndex = idx; 
                downloadPool.execute(this::prefetchWindow);
            }
        }catch(Throwable ignored){}

        // Cache files are named from the exact URL, so the original and the remapped URL are each
        // tried before going upstream.
        boolean served = serveCachedSegment(target, out);
        if (served) return;
        if (!effectiveTarget.equals(target)) { served = serveCachedSegment(effectiveTarget, out); if (served) return; }
        Request.Builder rb = new Request.Builder().url(effectiveTarget).get(); addHeaders(rb, effectiveTarget); Request req = rb.build();
        segmentResponseHeaders.clear();for (String h : req.headers().names()) segmentResponseHeaders.put(h, req.header(h));segmentResponseHeaders.size();
        
        try (Response resp = httpClient.newCall(req).execute()) {
            int code = resp.code(); String contentType = resp.header("Content-Type", ""); contentType = (contentType == null) ? "" : contentType.toLowerCase(Locale.US);
            if (!resp.isSuccessful()) { writeError(out, 502, "Upstream error: " + resp.code()); return; }
            ResponseBody body = resp.body(); if (body == null) { writeError(out, 502, "Empty upstream body"); return; }
            // Up to 1024 bytes are probed first; bytes before the offset that findTsStart reports
            // are never forwarded.
            InputStream rawIn = body.byteStream(); byte[] probeBuf = readUpTo(rawIn, 1024); int tsOffset = findTsStart(probeBuf);
            // The content type is forced to MPEG-TS when a prefix was skipped or when upstream
            // sent none.
            if (tsOffset > 0) contentType = "video/MP2T"; if (contentType.isEmpty()) contentType = "video/MP2T";
            boolean isTextPlaylist = contentType.contains("mpegurl") || target.contains(".m3u8");
            // Playlist text is read in full and rewritten against effectiveTarget, so its relative
            // URIs resolve from where it was actually fetched.
            if (isTextPlaylist && tsOffset == 0) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream(); baos.write(probeBuf); byte[] buf = new byte[4096]; int r; while ((r = rawIn.read(buf)) > 0) baos.write(buf,0,r); String text = baos.toString("UTF-8"); String rewritten = rewritePlaylist(text, effectiveTarget); writeResponse(out, 200, contentType, rewritten); return;
            }
            long contentLength = body.contentLength();
            // An unknown length is buffered in full because the response header must carry
            // Content-Length. Past 50 MiB an IOException ends the connection.
            if (contentLength == -1) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream(); if (tsOffset < probeBuf.length) baos.write(probeBuf, tsOffset, probeBuf.length - tsOffset); byte[] buf = new byte[65536]; int r; try { while ((r = rawIn.read(buf)) > 0) { baos.write(buf,0,r); if (baos.size() > 50L * 1024L * 1024L) throw new IOException("Segment too large"); }} catch (IOException e) { e.getMessage(); throw e; } byte[] data = baos.toByteArray();
                writeHeaders(out, contentType, data.length); try { out.write(data); out.flush(); } catch (IOException e) { e.getMessage(); }
                return;
            }
            // The sent length is the upstream length minus the skipped prefix; for example, 188000
            // with offset 16 gives 187984. The remaining bytes are then streamed, and write errors
            // are swallowed.
            long offsetToSend = tsOffset; long lengthToSend = contentLength - offsetToSend; if (lengthToSend < 0) lengthToSend = 0L; writeHeaders(out, contentType, lengthToSend);
            try { if (offsetToSend < probeBuf.length) out.write(probeBuf, (int) offsetToSend, probeBuf.length - (int) offsetToSend); copyStream(rawIn, out); } catch (IOException e) { e.getMessage(); }
        }
    }

    /**
     * Reads until maxBytes or the end of the stream and may return fewer bytes. Each read is
     * limited so the total never exceeds maxBytes.
     */
    public final byte[] readUpTo(InputStream in, int maxBytes) throws IOException { ByteArrayOutputStream baos = new ByteArrayOutputStream(); byte[] buf = new byte[4096]; int total = 0; int r; while (total < maxBytes && (r = in.read(buf, 0, Math.min(buf.length, maxBytes-total))) > 0) { baos.write(buf,0,r); total += r; if (total >= maxBytes) break; } return baos.toByteArray(); }

    // --- SEGMENT CACHE helpers ---
    public final File cacheFileFor(String resolvedUrl) {
        // The file name is the 32-character lowercase hex MD5 of the URL plus ".ts". URLs that
        // differ even only in their query get different files. Returns null when there is no cache
        // directory or hashing fails.
        File cd = cacheDir; if (cd == null) return null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5"); byte[] digest = md.digest(resolvedUrl.getBytes(StandardCharsets.UTF_8)); StringBuilder sb = new StringBuilder(); for (byte b : digest) sb.append(String.format("%02x", b & 0xff)); String name = sb.toString() + ".ts"; return new File(cd, name);
        } catch (Throwable t) { return null; }
    }

    public final boolean serveCachedSegment(String resolvedUrl, OutputStream out) {
        try {
            // An empty file counts as absent, so the caller falls back to an upstream fetch.
            File f = cacheFileFor(resolvedUrl); if (f == null || !f.exists() || f.length() == 0) return false;
            // Cached files always go out as MPEG-TS with their exact size; any error reports false
            // so the caller can try upstream.
            long size = f.length(); String contentType = "video/MP2T"; writeHeaders(out, contentType, size);
            try (FileInputStream fis = new FileInputStream(f)) { byte[] buf = new byte[64 * 1024]; int r; while ((r = fis.read(buf)) > 0) out.write(buf, 0, r); out.flush(); } return true;
        } catch (Throwable t) { t.getMessage(); return false; }
    }

    /**
     * Registers the call so seekTo and clearAll can cancel it. A non-2xx status or a missing body
     * returns without writing anything. The skipped prefix is dropped just as in serveSegment, and
     * the bytes go to a .tmp file first.
     */
    public final void downloadToFile(String resolvedUrl, File outFile, final AtomicBoolean cancelToken) throws IOException {
        if (outFile == null) return;
        Request.Builder rb = new Request.Builder().url(resolvedUrl).get(); addHeaders(rb, resolvedUrl); Request req = rb.build(); Call call = httpClient.newCall(req);
        activeCalls.add(call);
        try {
            if (cancelToken.get()) { call.cancel(); return; }
            try (Response resp = call.execute()) { if (!resp.isSuccessful()) { resp.code(); return; } ResponseBody body = resp.body(); if (body == null) return; InputStream in = body.byteStream(); byte[] probe = readUpTo(in, 1024); int tsOffset = findTsStart(probe); File tmp = new File(outFile.getParent(), outFile.getName() + ".tmp"); try (FileOutputStream fos = new FileOutputStream(tmp)) { if (tsOffset < probe.length) fos.write(probe, tsOffset, probe.length - tsOffset); byte[] buf = new byte[65536]; int r; while (!cancelToken.get() && (r = in.read(buf)) > 0) fos.write(buf,0,r); fos.flush(); }
                // The temporary file is renamed into place only while the token is clear;
                // otherwise it is deleted, so a cancelled download leaves no cache file and a
                // later prefetch tries again.
                if (cancelToken.get() == false) tmp.renameTo(outFile); else tmp.delete(); }
        } finally { activeCalls.remove(call); }
    }

    // Skips a PNG header placed in front of TS data: returns the offset of the first TS sync byte (0x47), or 0 if there is no PNG header
    public final int findTsStart(byte[] probe) { int len = probe.length; if (len < 8) return 0; int[] pngSig = {0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A}; boolean isPng = true; for (int i=0;i<8;i++){ int b = probe[i] & 0xff; if (b != pngSig[i]) { isPng=false; break; } } if (!isPng) return 0; for (int i=8;i<probe.length;i++){ int b = probe[i] & 0xff; if (b == 0x47) return i; } return probe.length; }

    // ------------------ clearAll ------------------
    public void clearAll() {
        // Cancels the token and in-flight calls, empties all prefetch and index state, and re-arms
        // the listener by clearing pendingUrls and prefetchSent. Cache files are deleted
        // asynchronously on the download pool. The source URL, version and server are left
        // untouched.
        try{ this.cancelToken.set(true); this.cancelToken = new AtomicBoolean(false); List<Call> toCancel = new ArrayList<>(this.activeCalls); this.activeCalls.clear(); for (Call c : toCancel) { try{ c.cancel(); }catch(Throwable ignored){} } this.cachedSegments.clear(); this.segmentIndexes.clear(); this.segmentUrls = new ArrayList<>(); this.segmentDurations = new double[0]; this.segmentCount = 0; this.completedCount.set(0); this.startIndex = 0; this.pendingSeekMs = 0; this.playlistText = null; this.playlistUrl = null; synchronized (pendingUrls) { pendingUrls.clear(); prefetchSent = false; } final File dir = this.cacheDir; if (dir != null && dir.exists()){ try{ downloadPool.execute(()->{ try{ File[] files = dir.listFiles(); if (files!=null){ for (File f:files){ try{ f.delete(); }catch(Throwable ignored){} } } }catch(Throwable ignored){} }); }catch(Throwable ignored){} } toCancel.size();
        }catch(Throwable t){}
    }

    // ------------------ proxyUrlFor ------------------
    public String proxyUrlFor(String origin) {
        // Null or empty input is returned as it is. An origin flagged true gets a local playlist
        // URL. An unseen origin is recorded as false and returned unchanged, so only a true flag
        // already in playlistFlags leads to wrapping.
        if (origin == null || origin.isEmpty()) return origin;
        startServer();
        try {
            // If we've already determined this URL is playlist-like, use that flag immediately
            Boolean isPl = playlistFlags.get(origin);
            if (isPl != null) {
                return isPl ? toPlaylistUrl(origin) : origin;
            }
            playlistFlags.put(origin, false);return origin;
        } catch (Throwable t) { return origin; }
    }

    // ------------------ helpers & I/O ------------------
    public final void copyStream(InputStream in, OutputStream out) throws IOException { byte[] buf = new byte[65536]; int r; while ((r = in.read(buf)) > 0) out.write(buf,0,r); out.flush(); }

    /**
     * Always sends 200 with keep-alive and flushes at once, so the headers are out before the body
     * is streamed.
     */
    public final void writeHeaders(OutputStream out,String contentType,long contentLength) throws IOException { String header = "HTTP/1.1 200 OK\r\nContent-Type: "+contentType+"\r\nContent-Length: "+contentLength+"\r\nConnection: keep-alive\r\n\r\n"; out.write(header.getBytes(StandardCharsets.US_ASCII)); out.flush(); }

    /**
     * Content-Length counts the UTF-8 bytes of the body, not its characters. The reason phrase is
     * "OK" whatever the code.
     */
    public final void writeResponse(OutputStream out, int code, String contentType, String body) throws IOException { byte[] body_b = body.getBytes(StandardCharsets.UTF_8); String header = "HTTP/1.1 "+code+" OK\r\nContent-Type: "+contentType+"\r\nContent-Length: "+body_b.length+"\r\nConnection: keep-alive\r\n\r\n"; out.write(header.getBytes(StandardCharsets.US_ASCII)); out.write(body_b); out.flush(); }

    /**
     * The body repeats the code and the text, for example "404 Not Found".
     */
    public final void writeError(OutputStream out, int code, String text) throws IOException { writeResponse(out, code, "text/plain", code + " " + text); }

    /**
     * Standard relative resolution. For example, a base ending in /live/index.m3u8 with
     * "../k/key.bin" gives a URL ending in /k/key.bin. An absolute input is returned as it is, and
     * a malformed base returns the input unchanged.
     */
    public final String resolveUrl(String base, String relativeOrAbsolute) { try { URL baseUrl = new URL(base); return new URL(baseUrl, relativeOrAbsolute).toString(); } catch (Exception e) { return relativeOrAbsolute; } }

    /**
     * Builds the /fetch URL with the current port and version. Until prefetchSent is set, it also
     * records the original URL in pendingUrls, checking the flag again under the lock.
     */
    public final String toProxyUrl(String origin) { try { String enc = java.net.URLEncoder.encode(origin, "UTF-8"); String url = String.format(Locale.US, "http://127.0.0.1:%d/fetch?u=%s&v=%d", port, enc, version); if (prefetchSent) return url; synchronized (pendingUrls) { if (!prefetchSent) { pendingUrls.add(origin); } } return url; } catch (UnsupportedEncodingException e) { return String.format(Locale.US, "http://127.0.0.1:%d/fetch?u=%s&v=%d", port, origin, version); } }

    // ------------------ Header injector ------------------
    public final Request.Builder addHeaders(Request.Builder builder, String url) {
        // Order matters because header replaces any earlier value. Copied client headers come
        // first, then forwarding headers, a default User-Agent, Referer and Origin from the target
        // URL, and finally the Accept and Connection defaults. The intermediate builds only read
        // back what has been set so far.
        try {
            // Apply the headers of the incoming request, ONLY those that exist:
            if (requestHeaders != null && !requestHeaders.isEmpty()) {
                // Only apply if present (non-empty).
                String[] applyKeys = new String[]{"User-Agent","Accept","Accept-Language","Cookie","Authorization"};
                for (String k : applyKeys) {
                    String v = requestHeaders.get(k);
                    if (v != null && !v.isEmpty()) builder.header(k, v);
                }
            }
            

            // Forward client IP if present
            if (clientIp != null && !clientIp.isEmpty()) {
                builder.header("X-Forwarded-For", clientIp);
                builder.header("Client-IP", clientIp);
            }

            // Default User-Agent if none provided (Chrome)
            Request temp = builder.build();
            // A throwaway request is built just to read whether a User-Agent has already been set.
            String existingUA = temp.header("User-Agent");
            if (existingUA == null) {
                builder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0 Safari/537.36");
            }

            // Referer is the request url itself, Origin its scheme and host
            if (url != null) {
                try {
                    builder.header("Referer", url);
                    try {
                        URL u = new URL(url);
                        // Origin holds only the scheme and host, without any port.
                        String origin = u.getProtocol() + "://" + u.getHost();
                        builder.header("Origin", origin);
                    } catch (Throwable ignored) {
                    }
                } catch (Throwable ignored) {
                }
            }

            // ensure Accept header typical for fetches if none
            Request t2 = builder.build();
            if (t2.header("Accept") == null) builder.header("Accept", "*/*");

            // default Connection keep-alive if not set
            if (builder.build().header("Connection") == null) builder.header("Connection", "keep-alive");
        } catch (Throwable ignored) {
        }
        // Returns the same builder for chaining; if an error occurs, the headers applied up to
        // that point are kept.
        return builder;
    }
}
