/*
 * Shows order pages in a WebView and connects them to native payment and image upload. The show
 * helpers build an order-page address from the user token, order type and tab index, initArgs
 * reads it from the intent, and initData loads it. Payment links are intercepted: the order id is
 * cut out of the link and sent to the presenter, and getOrderInformationSuccess opens the native
 * pay screen. When a page asks for a file, the chrome client stores the WebView's callback and
 * offers camera or gallery. The dialog's cancel handler or onActivityResult must then answer that
 * callback and clear it.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.welmenix.factory.base.FactoryApplication;
import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.ConfirmOrderRspModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.mine.MyOrderActContract;
import com.welmenix.factory.presenter.mine.MyOrderActPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.shop.PayMethodActivity;
import com.welmenix.yiyiyishu.util.CommonUtil;
import com.welmenix.yiyiyishu.util.UiTool;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MyOrderActivity extends PresenterActivity<MyOrderActContract.Presenter> implements MyOrderActContract.View{

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.webView)
    WebView webView;


    //拍照URI
    private Uri cameraUri;
    //从图库选取图片URI
    private Uri imageUri;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    public static final int REQ_CAMERA = 1;//requestCode
    public static final int REQ_CHOOSE = 2;//requestCode
    private String imagePaths;//图片路径
    //适配5.0
    private ValueCallback<Uri[]> mFilePathCallback;
    //适配5.0以下
    private ValueCallback<Uri> mUploadMessage;
    private String filePath;
    /**
     * Set again after every dialog choice to a file inside a temp directory on external storage.
     */
    private String compressPath = "";
    public static final String KEY_URL="KEY_URL";
    private String url;
    /**
     * Turns the numeric order type into text and opens tab index 0.
     */
    public static void show(Context context, int ordertype) {
        show(context, String.valueOf(ordertype), 0);
    }

    /**
     * Every other show overload ends here; any address passed is loaded as the screen's page.
     */
    public static void show(Context context, String url) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    //type：1-商城订单，2-定制订单；index：选中的订单状态标签（0-全部，1-待付款，2-待发货，3-待收货，4-待评价，5-售后）
    public static void show(Context context, String type, int index) {
        // Adds the current token, type and index as query parameters; for example, type "1" and
        // index 2 end the address with &type=1&index=2.
        show(context, "https://shop.example/app/order.html?token=" + UserInfoManager.getInstance().getToken()
                + "&type=" + type + "&index=" + index);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5_normal;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Reads the address that show(Context, String) put into the intent; initData loads it.
        url=bundle.getString(KEY_URL);
        return super.initArgs(bundle);
    }



    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("我的订单");
    }

    @Override
    protected void initToolbar(String title) {
        super.initToolbar(title);
        // The toolbar arrow goes through onBackPressed, so it steps back through web history
        // before it closes the screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back moves through the WebView's own history first; the activity finishes only when
        // there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Settings are applied before the clients are set and the page loads, so the first page
        // already uses them.
        UiTool.initWebSetting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("url", "shouldOverrideUrlLoading: "+url);
                // 支付链接交给原生支付页处理
                if (url.startsWith("https://shop.example/app/myPay?id=")) {
                    String[] split = url.split("=");
                    // A link with more than one equals sign gives more than two parts, and a link
                    // with nothing after the equals sign gives only one part, because split drops
                    // trailing empty strings. Both cases only show a toast.
                    if (split.length!=2){
                        Application.showToast("参数有误");
                    }else {
                        String orderId = split[1];
                        mPresenter.getOrderInformation(orderId);
                    }
                }else {
                    // Other links load in this same WebView, and returning true marks the
                    // navigation as handled.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides. Any lower value shows the bar again if it was hidden and
                // then updates its progress.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (progress.getVisibility() == View.GONE) {
                        progress.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    progress.setProgress(newProgress);//设置进度值
                }
            }

            // For Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A new callback is stored and the dialog opened only when none is pending;
                // otherwise nothing more happens here.
                if (mFilePathCallback == null) {
                    mFilePathCallback = filePathCallback;
                    selectImage();
                }
                return true;
            }

            //For Android  >= 4.1
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // This path opens the system image picker directly, with no camera option; its
                // result comes back through onActivityResult under REQ_CHOOSE.
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Image Chooser"), MyOrderActivity.REQ_CHOOSE);
            }
        });
        // Loaded only after both clients are set, so the first navigation and progress updates
        // already reach them.
        webView.loadUrl(url);
    }

    @Override
    public void getOrderInformationSuccess(ConfirmOrderRspModel confirmOrderRspModel) {
        // Clears the shared pay flag before the pay screen opens; finishing removes the order page
        // from the back stack.
        FactoryApplication.isPayAuctonSuccess=false;
        PayMethodActivity.show(this, confirmOrderRspModel);
        finish();
    }

    @Override
    protected MyOrderActContract.Presenter initPresenter() {
        return new MyOrderActPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted each time this screen is destroyed, so the mine screen can refresh after any
        // visit to the orders.
        EventBus.getDefault().post(new MessageEvent("REFRESH_MINE_FRAGMENT"));
    }

    private void selectImage() {
        // Without mounted external storage only a toast is shown and no dialog opens.
        if (!checkSDcard())
            return;
        String[] selectPicTypeStr = {"拍照", "从相册中选择"};
        new AlertDialog.Builder(this)
                .setItems(selectPicTypeStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped item: 0 is the camera, 1 is the
                        // gallery.
                        switch (which) {
                            // 相机拍摄
                            case 0:
                                openCarcme();
                                break;
                            // 手机相册
                            case 1:
                                openGallery();
                                break;
                        }
                        // Runs after either choice: creates the temp directory and points
                        // compressPath at a file inside it.
                        compressPath = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp/temp";
                        new File(compressPath).mkdirs();
                        compressPath += File.separator + "compress.jpg";
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Cancelling must still answer the WebView. The callback is then cleared,
                        // so onShowFileChooser's null check lets a later request open the dialog
                        // again.
                        if (mFilePathCallback != null) {
                            Uri[] uris = new Uri[1];
                            uris[0] = Uri.parse("");
                            mFilePathCallback.onReceiveValue(uris);
                            mFilePathCallback = null;
                        } else {
                            mUploadMessage.onReceiveValue(Uri.parse(""));
                            mUploadMessage = null;
                        }
                    }
                })
                .show();
    }

    /**
     * 检查是否存在SDCard
     */
    public final boolean checkSDcard() {
        // Only the MEDIA_MOUNTED state counts as available; any other storage state returns false.
        boolean flag = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!flag) {
            Toast.makeText(this, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    /**
     * 打开摄像机
     */
    private void openCarcme() {
        // 拍照存储路径

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // A millisecond timestamp in the name gives each photo its own file; for example, a time
        // of 12345 gives 12345.jpg in the temp directory.
        imagePaths = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp/temp/"
                + System.currentTimeMillis() + ".jpg";
        File vFile = new File(imagePaths);
        // If the file is missing, its parent directories are created. If a file with that name
        // exists, it is deleted so the camera writes a new one.
        if (!vFile.exists()) {
            File vDirPath = vFile.getParentFile();
            vDirPath.mkdirs();

        } else {
            if (vFile.exists()) {
                vFile.delete();
            }
        }

        // The camera saves the full image to this file URI, and the same URI is handed to the page
        // after a successful capture.
        cameraUri = Uri.fromFile(vFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQ_CAMERA);
    }


    /**
     * 打开摄像机之后，将照片添加到相册
     */
    private void afterOpenCamera() {
        // imagePaths is set in openCarcme, so this applies only to the photo from the latest
        // camera launch.
        File f = new File(imagePaths);
        addImageGallery(f);
    }

    /***
     * 添加图片到系统相册中
     */
    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        // Registers the photo in the media store by its absolute path with JPEG type, so it shows
        // in the system gallery.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values);
    }


    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_CHOOSE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are handled only while a page file request is pending.
        if (mUploadMessage != null || mFilePathCallback != null) {
            Uri uri = null;
            // On a successful capture, the photo is added to the gallery and the camera URI is
            // kept for the reply at the end of this method.
            if (requestCode == REQ_CAMERA && resultCode == RESULT_OK) {
                afterOpenCamera();
                uri = cameraUri;
            } else if (requestCode == REQ_CHOOSE && resultCode == RESULT_OK) {
                if (mUploadMessage == null && mFilePathCallback == null) {
                    return;
                }
                Uri tempUri = null;
                if (intent != null && intent.getData() != null) {
                    // CommonUtil resolves the picked content URI to a file path, which is wrapped
                    // as a file URI for the single-URI callback.
                    String url = CommonUtil.getPath(MyOrderActivity.this, intent.getData());
                    File temp = new File(url);
                    tempUri = Uri.fromFile(temp);

                }
                if (mUploadMessage != null) {
                    if (intent != null) {
                        mUploadMessage.onReceiveValue(tempUri);
                    } else {
                        mUploadMessage.onReceiveValue(imageUri);
                    }
                    mUploadMessage = null;
                } else if (mFilePathCallback != null) {
                    Uri[] uris = null;
                    if (intent == null) {
                        uris = new Uri[]{imageUri};
                    } else {
                        String dataString = intent.getDataString();
                        ClipData clipData = intent.getClipData();
                        // Multiple picks arrive as ClipData, but a non-empty data string then
                        // replaces them; for example, three clip items plus a data string give one
                        // URI.
                        if (clipData != null) {
                            int size = clipData.getItemCount();
                            uris = new Uri[size];
                            for (int i = 0; i < size; i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                uris[i] = item.getUri();
                            }
                        }
                        if (!TextUtils.isEmpty(dataString)) {
                            uris = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    // A non-empty array is delivered and the callback cleared. The early return
                    // keeps the code below from answering a second time.
                    if (uris != null && 0 < uris.length) {
                        Uri uri1 = uris[0];
                        mFilePathCallback.onReceiveValue(uri1 == null ? null : uris);
                        mFilePathCallback = null;
                        return;
                    }
                }
            }
            // Reached after camera results, failed or cancelled picks, and other request codes.
            // The array callback gets the camera URI or an empty parsed URI; the single-URI
            // callback gets uri, which can be null.
            if (mFilePathCallback != null) {
                Uri[] uris = new Uri[1];
                if (uri != null) {
                    uris[0] = uri;

                } else {
                    uris[0] = Uri.parse("");
                }
                mFilePathCallback.onReceiveValue(uris);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(uri);
            }
            // Both callbacks are cleared, so the next file request from the page can open the
            // dialog again.
            mFilePathCallback = null;
            mUploadMessage = null;
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
