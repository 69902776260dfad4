/*
 * Shows the signed-in user's promotion page in a WebView and turns one kind of link into a native
 * share sheet. initData sets up the WebView and loads the page with the user's token added as a
 * query value. It also installs a client that catches links with the share prefix and calls
 * doShare instead of following them. doShare builds a UMWeb from a fixed prefix plus the user's
 * invitation code. It then shows a SharePop whose buttons each send that same link to one
 * platform, notify the presenter through share() and dismiss the popup.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.persistence.Constance;
import com.welmenix.factory.presenter.mine.MyExtensionActContract;
import com.welmenix.factory.presenter.mine.MyExtensionActPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.common.MyUMShareListener;
import com.welmenix.yiyiyishu.ui.common.SharePop;
import com.welmenix.yiyiyishu.util.UiTool;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MyExtensionActivity extends PresenterActivity<MyExtensionActContract.Presenter> implements MyExtensionActContract.View {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * One listener instance is reused as the result callback for every share action started from
     * this screen.
     */
    private UMShareListener mUmShareListener=new MyUMShareListener();
    /**
     * Rebuilt on each doShare call; the popup's click handler reads this field rather than a
     * local, so it shares whatever link the latest doShare call set.
     */
    private UMWeb mShareWeb;

    /**
     * Starts the screen with no extras; what it shows comes from the session held by
     * UserInfoManager.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, MyExtensionActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5_normal;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("星禾");
    }

    @Override
    protected void initData() {
        super.initData();
        // Web settings are applied before any client is set or URL loaded, so the first page
        // already uses them.
        UiTool.initWebSetting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                // This is a prefix match, so any value after the id parameter still triggers the
                // share; such links are never loaded in the WebView.
                if(request.startsWith("https://app.example/h5/share?id")){
                    //分享
                    doShare();
                }else{
                    // Other links load in this same WebView rather than an outside browser, and
                    // returning true tells the WebView the app has handled the link.
                    view.loadUrl(request);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides, and any lower value shows it again if hidden, so a later
                // page load brings it back; for example, 100 followed by 10 on the next link makes
                // the bar visible at 10.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    if (progress.getVisibility() == View.GONE){
                        progress.setVisibility(View.VISIBLE);
                    }
                    progress.setProgress(newProgress);
                }
            }
        });
        // The token is read from UserInfoManager at the moment the page loads, so the page sees
        // whichever session is current then.
        webView.loadUrl("https://app.example/h5/promotion.html?token=" + UserInfoManager.getInstance().getToken());
    }

    private void doShare() {
        // The share link is the explanation URL constant with the user's invitation code appended,
        // so each user shares a link that carries their own code.
        String shareUrl=Constance.H5_EXPLAN+UserInfoManager.getInstance().getUserInfo().getInvitationCode();
        mShareWeb = new UMWeb(shareUrl);
        mShareWeb.setTitle("星禾画廊");//标题
        mShareWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher_icon));  //缩略图
        mShareWeb.setDescription("星禾画廊");//描述
        SharePop sharePop = new SharePop(this);
        sharePop.setOnClickListener(new SharePop.OnClickListener() {
            @Override
            public void onViewClick(View view) {
                // Each of the four share buttons runs the same three steps with only the platform
                // changed; any other view id does nothing and leaves the popup open.
                switch (view.getId()) {
                    case R.id.tv_share_wechart:
                        new ShareAction(MyExtensionActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                .withMedia(mShareWeb)
                                .setCallback(mUmShareListener)//回调监听器
                                .share();
                        // Called unconditionally right after starting the share, independent of
                        // the result later reported to mUmShareListener.
                        mPresenter.share();
                        sharePop.dismiss();
                        break;
                    case R.id.tv_share_circle_friend:
                        new ShareAction(MyExtensionActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                .withMedia(mShareWeb)
                                .setCallback(mUmShareListener)//回调监听器
                                .share();
                        mPresenter.share();
                        sharePop.dismiss();
                        break;
                    case R.id.tv_share_qq:
                        new ShareAction(MyExtensionActivity.this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                                .withMedia(mShareWeb)
                                .setCallback(mUmShareListener)//回调监听器
                                .share();
                        mPresenter.share();
                        sharePop.dismiss();
                        break;
                    case R.id.tv_share_sina:
                        new ShareAction(MyExtensionActivity.this).setPlatform(SHARE_MEDIA.SINA)//传入平台
                                .withMedia(mShareWeb)
                                .setCallback(mUmShareListener)//回调监听器
                                .share();
                        mPresenter.share();
                        sharePop.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        sharePop.showPopupWindow();
    }

    @Override
    protected MyExtensionActContract.Presenter initPresenter() {
        // The presenter gets this activity as its view.
        return new MyExtensionActPresenter(this);
    }

}
