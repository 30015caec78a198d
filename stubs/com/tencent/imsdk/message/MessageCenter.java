// Stand-in for the Tencent IM SDK (imsdk-plus; not served, needs a vendor server): in memory.
// downloadMessageElement does the real work: it fetches the URL into the save path on a worker thread.
package com.tencent.imsdk.message;

import com.tencent.imsdk.common.IMCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class MessageCenter {
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_HTTP_REQ_FAILED = 6010;
    private static final int ERR_IO_OPERATION_FAILED = 6022;

    private static final MessageCenter sInstance = new MessageCenter();

    private MessageCenter() {
    }

    public static MessageCenter getInstance() {
        return sInstance;
    }

    public void downloadMessageElement(DownloadParam param, IMCallback<DownloadProgressInfo> progressCallback,
                                       IMCallback<?> callback) {
        if (param == null || param.getDownloadUrl() == null || param.getDownloadUrl().isEmpty()
                || param.getFileSavePath() == null || param.getFileSavePath().isEmpty()) {
            callback.fail(ERR_INVALID_PARAMETERS, "download url or save path is empty");
            return;
        }
        Thread thread = new Thread(() -> download(param, progressCallback, callback), "imsdk-download");
        thread.setDaemon(true);
        thread.start();
    }

    private void download(DownloadParam param, IMCallback<DownloadProgressInfo> progressCallback, IMCallback<?> callback) {
        File target = new File(param.getFileSavePath());
        File part = new File(target.getPath() + ".part");
        try {
            URLConnection connection = new URL(param.getDownloadUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code / 100 != 2) {
                    callback.fail(ERR_HTTP_REQ_FAILED, "http " + code);
                    return;
                }
            }
            long total = connection.getContentLengthLong();
            File parent = target.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (progressCallback != null) {
                        progressCallback.success(new DownloadProgressInfo(current, total < 0 ? current : total));
                    }
                }
            }
            if (!part.renameTo(target)) {
                target.delete();
                if (!part.renameTo(target)) {
                    throw new IOException("cannot move to " + target);
                }
            }
            callback.success(null);
        } catch (IOException e) {
            part.delete();
            callback.fail(ERR_IO_OPERATION_FAILED, String.valueOf(e.getMessage()));
        }
    }
}
