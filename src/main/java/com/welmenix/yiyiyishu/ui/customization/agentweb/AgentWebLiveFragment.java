/*
 * Shows a web page in an AgentWeb view placed inside llAgentWeb, with the URL and an entry flag
 * passed in through newInstance's arguments and read back in initData. The flag decides, on each
 * link the page navigates to, whether the link opens in a new CommWebActivity or loads in the same
 * view. The fragment also serves as the customization presenter's view: when goods info arrives,
 * it opens the commodity details screen for the goods id in that info's home config.
 */
package com.welmenix.yiyiyishu.ui.customization.agentweb;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.CustomGoodsInfoModel;
import com.welmenix.factory.presenter.custom.CustomizationFrgContract;
import com.welmenix.factory.presenter.custom.CustomizationFrgPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;
import com.just.agentweb.AgentWeb;

public class AgentWebLiveFragment extends PresenterFragment<CustomizationFrgContract.Presenter> implements CustomizationFrgContract.View {

    @BindView(R.id.ll_agent_web)
    LinearLayout llAgentWeb;

    // 定义 URL 的 key
    private static final String KEY_URL = "KEY_URL";
    // 是否在新页面打开链接的key
    private static final String KEY_ENTRY = "KEY_ENTRY";
    /**
     * Read by both URL-override callbacks on every link, so it must be set before the page starts
     * loading.
     */
    private boolean mEntry;
    private AgentWeb mAgentWeb;

    /**
     * 获取实例
     *
     * @param url   链接
     * @param entry 是否在新页面打开点击的链接
     */
    public static AgentWebLiveFragment newInstance(String url, boolean entry) {
        AgentWebLiveFragment fragment = new AgentWebLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putBoolean(KEY_ENTRY, entry);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_agent_web_live;
    }

    @Override
    protected void initData() {
        super.initData();
        // Arguments exist only when the fragment was made through newInstance; any other
        // construction leaves getArguments null here.
        String url = getArguments().getString(KEY_URL);
        mEntry = getArguments().getBoolean(KEY_ENTRY, false);
        // llAgentWeb must already be bound; the web view fills it, since -1 is MATCH_PARENT for
        // both width and height.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llAgentWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // An empty URL never opens a new screen, even with the flag set; it falls
                        // through to loading in place.
                        if (!TextUtils.isEmpty(url) && mEntry) {
                            CommWebActivity.show(getActivity(), url);
                        } else {
                            // CommWebActivity creates its fragment with the flag false, so links
                            // inside that second page take this branch instead of stacking more
                            // activities.
                            view.loadUrl(url);
                        }
                        // Returning true tells the WebView the app has handled the URL, so it does
                        // not also load it itself.
                        return true;
                    }

                    // Newer platforms call this overload instead of the string one; it pulls the
                    // URL out of the request and applies the same rule.
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        if (!TextUtils.isEmpty(url) && mEntry) {
                            CommWebActivity.show(getActivity(), url);
                        } else {
                            view.loadUrl(url);
                        }
                        return true;
                    }

                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void getCustomGoodsInfoSuccess(CustomGoodsInfoModel customGoodsInfoModel) {
        // The bean carries only the goods id, which is all the details screen gets.
        CommodityModel.GoodsBean goodsBean = new CommodityModel.GoodsBean();
        // If the model or its home config is null, nothing opens.
        if (customGoodsInfoModel != null) {
            if (customGoodsInfoModel.getHomeConfig() != null) {
                goodsBean.setId(customGoodsInfoModel.getHomeConfig().getGoodsId());
                CommodityDetailsActivity.show(getContext(), goodsBean);
            }
        }
    }


    @Override
    protected CustomizationFrgContract.Presenter initPresenter() {
        // The presenter gets this fragment as its view, so its results come back through
        // getCustomGoodsInfoSuccess.
        return new CustomizationFrgPresenter(this);
    }


    @Override
    public void onPause() {
        super.onPause();

    }

}
