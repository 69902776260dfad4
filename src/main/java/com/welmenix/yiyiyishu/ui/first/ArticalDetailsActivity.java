/*
 * Shows one article as a web page and lets the user share it. A caller starts the screen through
 * show(), which packs the article bean into the intent, and initArgs reads it back. initWidget
 * sets the toolbar and reveals the share icon. initData builds the page address from the article
 * id, loads it into the WebView and prepares the share object from that same address. Tapping the
 * share icon opens a popup, and each platform button in it sends that prepared share object and
 * then closes the popup.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.ArticalListModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.ui.common.MyUMShareListener;
import com.welmenix.yiyiyishu.ui.common.SharePop;
import com.welmenix.yiyiyishu.util.UiTool;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ArticalDetailsActivity extends Activity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Intent extra key that show() writes and initArgs reads; both sides must use this same key
     * for the article to arrive.
     */
    public static final String KEY_ARTICLE_LISTBEAN = "KEY_ARTICLE_LISTBEAN";
    private ArticalListModel.ArticleListBean articleListBean;
    /**
     * Built in initData from the same address the WebView loads, so a shared link points at the
     * page being read; every share button reuses this one object.
     */
    private UMWeb mShareWeb;
    /**
     * A single listener instance receives the result callbacks of every share action started from
     * this screen.
     */
    private UMShareListener mUmShareListener=new MyUMShareListener();

    /**
     * Entry point for other screens. The bean travels as a Serializable extra, which is why
     * initArgs casts getSerializable back to ArticleListBean.
     */
    public static void show(Context context, ArticalListModel.ArticleListBean articleListBean) {
        Intent intent = new Intent(context, ArticalDetailsActivity.class);
        intent.putExtra(KEY_ARTICLE_LISTBEAN, articleListBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5_normal;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Stores the article before initData uses its id to build the address; the base
        // implementation's result is returned unchanged.
        articleListBean = (ArticalListModel.ArticleListBean) bundle.getSerializable(KEY_ARTICLE_LISTBEAN);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("文章详情");
        // The toolbar's right-hand image becomes the share button, because the @OnClick on share()
        // is bound to the same img_right id.
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.mipmap.img_share_artical);
    }

    @OnClick(R.id.img_right)
    public void share() {
        SharePop sharePop = new SharePop(this);
        sharePop.setOnClickListener(new SharePop.OnClickListener() {
            @Override
            public void onViewClick(View view) {
                // The cases differ only in the platform constant, and each one sends mShareWeb
                // with mUmShareListener and then dismisses the popup. Any other view id leaves the
                // popup open.
                switch (view.getId()) {
                    case R.id.tv_share_wechart:
                        new ShareAction(ArticalDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(mShareWeb)
                                .setCallback(mUmShareListener)
                                .share();
                        sharePop.dismiss();
                        break;
                    case R.id.tv_share_circle_friend:
                        new ShareAction(ArticalDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(mShareWeb)
                                .setCallback(mUmShareListener)
                                .share();
                        sharePop.dismiss();
                        break;
                    case R.id.tv_share_qq:
                        new ShareAction(ArticalDetailsActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(mShareWeb)
                                .setCallback(mUmShareListener)
                                .share();
                        sharePop.dismiss();
                        break;
                    case R.id.tv_share_sina:
                        new ShareAction(ArticalDetailsActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(mShareWeb)
                                .setCallback(mUmShareListener)
                                .share();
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
    protected void initData() {
        super.initData();
        UiTool.initWebSetting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {//监视进度变化
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the load has finished and the bar is hidden. A lower value makes the bar
                // visible again if an earlier load hid it: going from 100 to 10 after following a
                // link shows the bar at 10.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    if (progress.getVisibility() == View.GONE) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    progress.setProgress(newProgress);
                }
            }
        });
        //加载链接
        String url = "https://web.example/culture/text_info.html?text=" + articleListBean.getId();
        // The address is a fixed page path with the article id appended as the text query value,
        // so initArgs must have set the bean before this runs.
        webView.loadUrl(url);
        //分享
        mShareWeb = new UMWeb(url);
        // The share card uses a fixed title, the same fixed description and the launcher icon as
        // thumbnail; only the link changes per article.
        mShareWeb.setTitle("清风画苑");//标题
        mShareWeb.setThumb(new UMImage(ArticalDetailsActivity.this, R.mipmap.ic_launcher_icon));  //缩略图
        mShareWeb.setDescription("清风画苑");//描述

    }


}
