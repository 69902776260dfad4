/*
 * Downloads an APK from a URL carried in the launching intent, shows percentage progress, then
 * opens the system installer and closes. show puts the URL and cancel flag into the intent, and
 * initArgs reads them back. initData starts the download. OkHttp runs its callbacks on a
 * background thread, so each UI change is posted with runOnUiThread. The single Call is kept so
 * the cancel button and the back key can stop the transfer.
 */
package com.welmenix.yiyiyishu.versionUpdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.base.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载安装包并显示进度，下载完成后打开安装
 */
public class DownLoadActivity extends Activity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Extra keys shared by show and initArgs.
     */
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_CANCELABLE = "KEY_CANCELABLE";

    private String mUrl;
    //能否取消下载（强制更新时不能）
    private boolean mCancelable;
    private Call mCall;

    public static void show(Context context, String url, boolean cancelable) {
        Intent intent = new Intent(context, DownLoadActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_CANCELABLE, cancelable);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        mUrl = bundle.getString(KEY_URL);
        // A missing extra reads as false, so the download cannot be cancelled unless show passed
        // true.
        mCancelable = bundle.getBoolean(KEY_CANCELABLE);
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvCancel.setVisibility(mCancelable ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        download();
    }

    private void download() {
        // The file name is fixed inside the app's own downloads folder, so each download
        // overwrites the previous file.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "download.apk");
        Request request = new Request.Builder().url(mUrl).build();
        mCall = new OkHttpClient().newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call also ends in onFailure. Returning here means no failure toast
                // appears after the user has chosen to leave.
                if (call.isCanceled()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Application.showToast("下载失败");
                        finish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx replies go through onFailure, so they show the same toast and close the
                // screen.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // contentLength is -1 when the server sends no length. In that case no progress is
                // shown, but the file still downloads.
                long total = response.body().contentLength();
                long current = 0;
                InputStream is = response.body().byteStream();
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        current += len;
                        if (total > 0) {
                            // The math is done in long before the cast, so current * 100 cannot
                            // overflow int on large files. For example, 1,500,000 of 3,000,000
                            // bytes gives 50.
                            final int percent = (int) (current * 100 / total);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.setProgress(percent);
                                    tvContent.setText(percent + "%");
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    // A read or write error, including one caused by cancelling mid-transfer, goes
                    // through onFailure, which stays quiet for cancelled calls. The finally block
                    // still closes both streams before the return.
                    onFailure(call, e);
                    return;
                } finally {
                    fos.close();
                    is.close();
                }
                // Reached only after the whole body has been written and both streams are closed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        install(file);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 打开安装界面
     */
    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.tv_cancel)
    void onViewClick() {
        mCall.cancel();
        finish();
    }

    @Override
    public void onBackPressed() {
        // When cancelling is not allowed the back key is ignored, so this screen cannot be left
        // that way.
        if (mCancelable) {
            mCall.cancel();
            super.onBackPressed();
        }
    }
}
