// Stand-in for AndroidVideoCache's HttpProxyCacheServer, which the registry does not serve: a
// loopback proxy that fetches the original URL once, keeps it in a disk cache under
// cacheDir/video-cache (oldest files dropped past maxCacheSize) and serves it from there.
package proxycache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

import app.config.HttpClientProvider;
import okhttp3.Request;
import okhttp3.Response;

public final class ProxyCacheServer {
    private final File cacheDir;
    private final long maxCacheSize;
    private final ServerSocket socket;

    private ProxyCacheServer(Context context, long maxCacheSize) throws IOException {
        this.cacheDir = new File(context.getCacheDir(), "video-cache");
        this.maxCacheSize = maxCacheSize;
        cacheDir.mkdirs();
        socket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "proxy-cache");
        t.setDaemon(true);
        t.start();
    }

    public static final class Builder {
        private final Context context;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder maxCacheSize(long bytes) {
            this.maxCacheSize = bytes;
            return this;
        }

        public ProxyCacheServer build() {
            try {
                return new ProxyCacheServer(context, maxCacheSize);
            } catch (IOException e) {
                throw new IllegalStateException("cannot open the proxy socket", e);
            }
        }
    }

    public String getProxyUrl(String url) {
        try {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                new Thread(() -> serve(client), "proxy-cache-client").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client; InputStream in = c.getInputStream(); OutputStream out = c.getOutputStream()) {
            String requestLine = readLine(in);
            while (!readLine(in).isEmpty()) { /* headers are not needed */ }
            String[] parts = requestLine.split(" ");
            String origin = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File file = new File(cacheDir, md5(origin));
            if (!file.exists() && !fetch(origin, file)) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes("UTF-8"));
                return;
            }
            file.setLastModified(System.currentTimeMillis());
            out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            Files.copy(file.toPath(), out);
        } catch (Exception ignored) {
        }
    }

    private boolean fetch(String origin, File file) throws IOException {
        Request request = new Request.Builder().url(origin).build();
        try (Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) return false;
            File tmp = new File(file.getPath() + ".tmp");
            try (InputStream body = response.body().byteStream(); OutputStream os = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = body.read(buf)) > 0; ) os.write(buf, 0, n);
            }
            boolean ok = tmp.renameTo(file);
            trim();
            return ok;
        }
    }

    /** Drops the least recently served files until the cache fits. */
    private synchronized void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (File f : files) {
            if (total <= maxCacheSize) break;
            total -= f.length();
            f.delete();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int ch; (ch = in.read()) != -1 && ch != '\n'; ) if (ch != '\r') b.append((char) ch);
        return b.toString();
    }

    private static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) b.append(String.format("%02x", x));
        return b.toString();
    }
}
