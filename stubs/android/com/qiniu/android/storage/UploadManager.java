package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * Stand-in for Qiniu's UploadManager: Qiniu's cloud cannot be reached here, so put refuses an empty
 * token (401 "invalid token") and otherwise copies the file under its key into a local folder
 * (System property "qiniu.dir", else "qiniu" in java.io.tmpdir) on a background thread; the handler is
 * answered on the main thread, with {"key", "hash"} (SHA-1 of the content, hex) when it worked.
 */
public class UploadManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
    }

    public void put(final String filePath, final String key, final String token, final UpCompletionHandler handler, UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                if (token == null || token.isEmpty()) {
                    info = new ResponseInfo(401, "invalid token");
                } else {
                    try {
                        String dir = System.getProperty("qiniu.dir");
                        File target = new File(dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "qiniu"), key);
                        target.getParentFile().mkdirs();
                        response = new JSONObject().put("key", key).put("hash", copy(new File(filePath), target));
                        info = new ResponseInfo(200, null);
                    } catch (Exception e) {
                        info = new ResponseInfo(-3, String.valueOf(e.getMessage()));
                    }
                }
                final ResponseInfo result = info;
                final JSONObject body = response;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, result, body);
                    }
                });
            }
        }).start();
    }

    /** Copies the file and returns the SHA-1 of its content. */
    private static String copy(File from, File to) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
