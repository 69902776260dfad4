/*
 * Popup that shows a web page in a WebView and turns certain page navigations into app actions.
 * The constructor stores the home model and then calls init, which reads popupView, so
 * onCreatePopupView must already have set that field. init sets up the WebView, maps three fixed
 * URLs to closing the popup or opening app screens, and loads any other URL in place. It also
 * drives a progress bar from load progress, then loads the page for the model's id.
 */
package com.welmenix.yiyiyishu.ui.account.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.factory.model.HomeInfoModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.main.MainActivity;
import com.welmenix.yiyiyishu.ui.shop.CommodityClassificationActivity;
import com.welmenix.yiyiyishu.util.UiTool;

import razerdp.basepopup.BasePopupWindow;

public class HomePop extends BasePopupWindow {
    private HomeInfoModel homeInfoModel;
    private View popupView;

    public HomePop(Context context, HomeInfoModel homeInfoModel) {
        super(context);
        this.homeInfoModel = homeInfoModel;
        init();
    }

    private void init() {
        WebView webView = popupView.findViewById(R.id.webView);
        ProgressBar progress = popupView.findViewById(R.id.progress);
        UiTool.initWebSetting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each URL is compared in full. One closes the popup. One opens the classification
                // screen with the model's customization URL as the category id and its title as
                // the name, and leaves the popup open. One opens the main screen on its auction
                // tab with the auction URL, then closes. Any other URL loads in this same WebView,
                // and returning true keeps the WebView from handling the load itself.
                switch (url) {
                    case "https://app.example/web/my?hide":
                        dismiss();
                        break;
                    case "https://app.example/web/my?auction":
                        GoodsCategoryModel.GoodsCategorysBean goodsCategorysBean = new GoodsCategoryModel.GoodsCategorysBean();
                        goodsCategorysBean.setId(homeInfoModel.getCustomizationUrl());
                        goodsCategorysBean.setName(homeInfoModel.getTitle());
                        CommodityClassificationActivity.show(getContext(), goodsCategorysBean, 2);
                        break;
                    case "https://app.example/web/my?made":
                        MainActivity.show(getContext(), MainActivity.AUCTIN, homeInfoModel.getAuctionUrl());
                        dismiss();
                        break;
                    default:
                        view.loadUrl(url);
                        break;
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides at 100 and is shown again, with the new value, for any lower
                // progress, so a later page load brings it back.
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
        webView.loadUrl("https://app.example/web/" + "pop.html?Id=" + homeInfoModel.getId());
    }

    @Override
    public View onCreatePopupView() {
        popupView = createPopupById(R.layout.layout_popup_home);
        return popupView;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        // The show animation runs from 1 to 0 over 500, and the exit animation runs the same
        // values in reverse.
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }
}
