/*
 * Downloads one APK over HTTPS to a local file and, when the byte count checks out, launches the
 * system package installer on it. The constructor starts a background thread at once. That thread
 * streams the response into the file and posts bare message codes (start, progress, finished,
 * failed) to a WeakHandler. onMessage turns each code into a DownloadListener call by reading the
 * shared counters. Because work begins in the constructor, setListener belongs right after it;
 * messages handled before then reach no listener.
 */
package com.welvino.smarthome.version;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.v4.content.FileProvider;

import com.welvino.smarthome.util.WeakHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/*
 *  The downloader of Target Apk, runs the download on its own thread
 *  and reports the state back through a WeakHandler.
 */
/*WeakHandler 弱引用*/
public class ApkDownloader implements WeakHandler.Callback {
    // 重要变量
    private int progress;
    /**
     * Content length from the server. It is -1 when the length is unknown, which turns off
     * percentage progress and the final size check.
     */
    private int totalBytes;// 总字节数
    private int downloadedBytes;
    private Context context;
    /**
     * Messages carry only a code. onMessage reads progress and the byte counters when it handles
     * each message, so several progress messages can report the same newer values.
     */
    WeakHandler handler = new WeakHandler(this);
    private DownloadListener listener;


    // 关键常量
    private static final int DOWNLOAD_RECEIVED_BUFFER_SIZE = 1024 * 900;
    private static final int MSG_START = 0;
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_FINISHED = 2;
    private static final int MSG_FAILED = 3;
    private String filePath;
    private String url;

    public ApkDownloader(Context context, String url, String localPath) {
        // 保存url
        this.url = url;
        //文件下载存路径
        this.filePath = localPath;
        this.context = context;
        DownloadThread downloadThread = new DownloadThread();
        downloadThread.start();

    }


    public class DownloadThread extends Thread {
        @Override
        public void run() {
            download();
        }
    }

    /*
     * 实际的下载方法，结束后手动关闭流资源
     *
     */
    private boolean download() {

        URL downloadUrl;
        HttpsURLConnection urlConnection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        // Reset first so the reported values belong to this run only.
        totalBytes = 0;
        downloadedBytes = 0;
        progress = 0;
        try {
            // FileOutputStream truncates an existing file and is opened before connecting, so a
            // failed connection still leaves an empty file at filePath.
            fileOutputStream = new FileOutputStream(filePath);//io流
            downloadUrl = new URL(url);//通过url拿到链接
            // A plain http URL gives a connection that is not an HttpsURLConnection; the
            // ClassCastException is caught below and reported as a failure.
            urlConnection = (HttpsURLConnection) downloadUrl.openConnection();
            //读取inputStream之前获取整个文件的大小
            this.totalBytes = urlConnection.getContentLength();

            inputStream = urlConnection.getInputStream();
            // The buffer holds 1024 * 900 = 921,600 bytes. A read may return fewer bytes, and only
            // length bytes are written.
            byte[] receivedBuffer = new byte[DOWNLOAD_RECEIVED_BUFFER_SIZE];
            int length;
            handler.sendEmptyMessage(MSG_START);//发送开始的消息
            while ((length = inputStream.read(receivedBuffer)) != -1) {
                fileOutputStream.write(receivedBuffer, 0, length);
                downloadedBytes += length;
                // Percent, rounded down. With totalBytes 2,000,000 after one full buffer: 921600 /
                // 2000000 * 100 = 46.08, giving 46. A total of -1 or 0 keeps progress at 0.
                progress = this.totalBytes > 0 ? (int) ((float) downloadedBytes / this.totalBytes * 100) : 0;
                handler.sendEmptyMessage(MSG_PROGRESS);
            }
            // With an unknown length (-1), any completed stream counts as finished. With a known
            // length only an exact match does, so a short body is reported as failed.
            if (totalBytes < 0 || downloadedBytes == totalBytes) {
                handler.sendEmptyMessage(MSG_FINISHED);
            } else {
                handler.sendEmptyMessage(MSG_FAILED);
            }

        } catch (IOException | ClassCastException e) {
            handler.sendEmptyMessage(MSG_FAILED);
            e.printStackTrace();
        } finally {
            // Cleanup runs on every path. Close errors are only printed and do not change the
            // message already sent.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Turns each code into a listener call. Finished and failed also reset all three counters to
     * 0, and finished then starts the installer.
     */
    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case MSG_START:
                if (listener != null) {
                    listener.onStart(this.totalBytes);
                }
                break;
            case MSG_PROGRESS:
                if (listener != null) {
                    listener.onProgress(this.progress, this.downloadedBytes);
                }
                break;
            case MSG_FINISHED:
                if (listener != null) {
                    listener.onFinished();
                }
                this.downloadedBytes = 0;
                this.progress = 0;
                this.totalBytes = 0;
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    Intent intent_24 = new Intent(); // 执行动作
                    intent_24.setAction(Intent.ACTION_INSTALL_PACKAGE);//安装包
                    Uri apkUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.welvino.smarthome.fileprovider", new File(filePath));
                    // setFlags replaces any earlier flags, so this Intent carries only the read
                    // grant.
                    intent_24.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 访问的类型，赋予一个临时只读权限
                    intent_24.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    context.startActivity(intent_24);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");//安装执行
                    context.startActivity(intent);
                }
                break;
            case MSG_FAILED:
                if (listener != null) {
                    listener.onFailed();
                }
                this.downloadedBytes = 0;
                this.progress = 0;
                this.totalBytes = 0;
                break;
        }

    }

    /*
     * 设置监听
     *
     */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /*下载状态的监听接口*/
    public interface DownloadListener {
        /**
         * totalBytes is -1 when the server sends no length.
         */
        public void onStart(int totalBytes);//开始下载

        /**
         * progress is a percentage from 0 to 100, and stays 0 when the length is unknown; the
         * second value is the byte count so far.
         */
        public void onProgress(int progress, int Dwonloaded); // 下载进度

        public void onFinished();//下载结束

        public void onFailed();//下载失败
    }

}
