/*
 * Shows one advertisement image for the advert key passed in its arguments and opens the detail
 * page of the item that advert points to. newInstance stores the key in a Bundle, initArgs reads
 * it back, and initData asks the recommend presenter for the adverts of that key.
 * getAdvertisementSuccess keeps the first advert and loads its image. The click handler uses that
 * stored advert to choose the detail screen by mall type. Of the contract's callbacks, only the
 * advertisement one does any work here.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.AdvertisementModel;
import com.welmenix.factory.model.ArticalListModel;
import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.LimitSalesRspModel;
import com.welmenix.factory.presenter.first.RecommendFragmentContract;
import com.welmenix.factory.presenter.first.RecommendFragmentPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.ui.auction.AuctionCommodityDetailsActivity;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;

import java.util.List;

/**
 * 首页 鉴定中心("09")/艺术庄园("07")/艺术金融("08"):
 * 展示该key对应的广告位图片,点击进入广告对应的商品.
 */

public class ArtManorFragment extends PresenterFragment<RecommendFragmentContract.Presenter>
        implements RecommendFragmentContract.View {

    /**
     * Bundle key shared by newInstance and initArgs.
     */
    public static final String KEY_ADVERT_TYPE = "KEY_ADVERT_TYPE";
    @BindView(R.id.img_advertisement)
    ImageView imgAdvertisement;
    private String type;//广告位的key
    /**
     * The first advert from the last non-empty result; null until one arrives, so taps before
     * loading are ignored.
     */
    private AdvertisementModel advertisementModel;

    /**
     * Use this factory so that initArgs finds the advert key in the arguments.
     */
    public static ArtManorFragment newInstance(String type) {
        ArtManorFragment artManorFragment = new ArtManorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ADVERT_TYPE, type);
        artManorFragment.setArguments(bundle);
        return artManorFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_art_manor;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // Read before the base call so the key is already set by the time initData requests the
        // adverts.
        this.type = bundle.getString(KEY_ADVERT_TYPE);
        super.initArgs(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getAdvertisement(type);
    }

    @OnClick(R.id.img_advertisement)
    public void onClick(View view) {
        if (advertisementModel == null) {
            return;
        }
        // Mall type 3 opens the auction detail page, 4 opens the limited sale detail page, and any
        // other value opens the ordinary commodity detail page. Each page receives a fresh bean
        // carrying only the source id.
        switch (advertisementModel.getMallType()) {
            case 3:
                AuctionListModel.ListBean listBean = new AuctionListModel.ListBean();
                listBean.setId(advertisementModel.getSourceId());
                AuctionCommodityDetailsActivity.show(getContext(), listBean);
                break;
            case 4:
                LimitSalesRspModel.GoodsBean limmitGoodsBean = new LimitSalesRspModel.GoodsBean();
                limmitGoodsBean.setId(advertisementModel.getSourceId());
                LimitSalesDetailsActivity.show(getContext(), limmitGoodsBean);
                break;
            default:
                CommodityModel.GoodsBean goodsBean = new CommodityModel.GoodsBean();
                goodsBean.setId(advertisementModel.getSourceId());
                CommodityDetailsActivity.show(getContext(), goodsBean);
                break;
        }
    }

    @Override
    public void getAdvertisementSuccess(List<AdvertisementModel> advertisementModels) {
        // Starts empty so Glide is still called when there is no advert or path, which resets the
        // view to the placeholder.
        String imgPath = "";
        if (advertisementModels != null && advertisementModels.size() > 0) {
            // Only the first advert is shown, even if the key returns several.
            advertisementModel = advertisementModels.get(0);
            AdvertisementModel.AdvertImageBean advertImage = advertisementModel.getAdvertImage();
            if (advertImage != null) {
                imgPath = advertImage.getRelativePath() == null ? "" : advertImage.getRelativePath();
            }
        }
        GlideApp.with(imgAdvertisement.getContext()).load(imgPath).fitCenter()
                .placeholder(R.mipmap.img_banner_empty).into(imgAdvertisement);
    }

    /**
     * The remaining contract callbacks belong to the recommend page and have nothing to do here.
     */
    @Override
    public void getLimitSalesSuccess(LimitSalesRspModel limitSalesRspModels) {
    }

    @Override
    public void getHotAuctionSuccess(AuctionListModel model) {
    }

    @Override
    public void getHotCustomGoodsListSuccess(CommodityModel models) {
    }

    @Override
    public void getArticalListSuccess(ArticalListModel model) {
    }

    @Override
    protected RecommendFragmentContract.Presenter initPresenter() {
        // Reuses the recommend presenter, which is why the unused callbacks above must exist.
        return new RecommendFragmentPresenter(this);
    }
}
