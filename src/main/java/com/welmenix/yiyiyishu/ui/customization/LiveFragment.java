/*
 * Shows a live web page in a Tencent X5 WebView, with a progress bar driven by page load events.
 * Every link is intercepted. Product links open the native goods details, the top-video page opens
 * LiveActivity, and any other URL loads in the same view. It also implements the presenter view,
 * opening details for the configured goods id.
 */
package com.welmenix.yiyiyishu.ui.customization;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.CustomGoodsInfoModel;
import com.welmenix.factory.presenter.custom.CustomizationFrgContract;
import com.welmenix.factory.presenter.custom.CustomizationFrgPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;
import com.welmenix.yiyiyishu.util.UiTool;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class LiveFragment extends PresenterFragment<CustomizationFrgContract.Presenter>
        implements CustomizationFrgContract.View {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Takes no arguments; the page loaded is fixed in initData.
     */
    public static LiveFragment newInstance(){
        return new LiveFragment();
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initData() {
        super.initData();
        // Web settings are applied before the clients are attached and the page loads.
        UiTool.initX5WebSetting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The goods id is what follows "=". For example, ".../my?id=123" splits into two
                // parts, giving id "123". An extra "=" gives more parts, and an empty id leaves
                // one part, since split drops trailing empty strings; both cases show the toast.
                if(url.startsWith("https://live.example/web/my?id=")){
                    String[] strarray = url.split("=");//分割网址，得到商品id
                    if(strarray.length!=2){
                        Application.showToast("参数有误");
                    }else{
                        String goodsId=strarray[1];
                        CommodityModel.GoodsBean goodsBean=new  CommodityModel.GoodsBean();
                        goodsBean.setId(goodsId);
                        CommodityDetailsActivity.show(getContext(),goodsBean);
                    }
                } else if(url.startsWith("https://live.example/web/top_video.html")){
                    // Opens LiveActivity instead of loading this page inside the fragment.
                    LiveActivity.show(getContext());
                } else{
                    // Any other URL stays inside this WebView.
                    view.loadUrl(url);
                }
                // Returning true means the WebView never handles a link by itself; each branch
                // above has already acted.
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Shown when a page starts, hidden when it finishes; its value is set in
                // onProgressChanged.
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                progress.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                progress.setProgress(i);
            }
        });

        // Initial live page, loaded once the clients are in place.
        webView.loadUrl("https://live.example/web/video.html?liveType=2");
    }

    @Override
    public void getCustomGoodsInfoSuccess(CustomGoodsInfoModel customGoodsInfoModel) {
        CommodityModel.GoodsBean goodsBean=new  CommodityModel.GoodsBean();
        // Opens details only when the reply and its homeConfig exist.
        if(customGoodsInfoModel!=null&& customGoodsInfoModel.getHomeConfig()!=null){
            goodsBean.setId(customGoodsInfoModel.getHomeConfig().getGoodsId());
            CommodityDetailsActivity.show(getContext(),goodsBean);
        }
    }

    @Override
    protected CustomizationFrgContract.Presenter initPresenter() {
        // The presenter's reply arrives in getCustomGoodsInfoSuccess.
        return new CustomizationFrgPresenter(this);
    }
}
