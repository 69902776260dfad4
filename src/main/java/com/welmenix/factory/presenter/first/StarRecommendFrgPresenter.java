/*
 * Feeds the star-recommendation fragment with three independent remote loads: a goods list built
 * from a caller's parameter map, a combined banner and video payload, and a banner list for a
 * location. Each method subscribes an ObserverImpl bound to the view and checks the wrapped
 * response with isSuccess. It then routes the data to the matching success callback, or the server
 * message to showError. None of them calls showLoading first.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BannerAndVideoModel;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class StarRecommendFrgPresenter extends BasePresenter<StarRecommendFrgContract.View> implements StarRecommendFrgContract.Presenter {

    /**
     * Initialised after super(view) returns; all three subscribers report through this field.
     */
    private StarRecommendFrgContract.View view = getView();

    public StarRecommendFrgPresenter(StarRecommendFrgContract.View view) {
        super(view);
    }

    @Override
    public void getStarRecommendList(Map<String, Object> map) {
        // The map is passed through as it is, so paging or filter keys must be set by the caller.
        // This call and getBanner use io_main() without the view, while getBannerAndVideo passes
        // it.
        Network.remote().getGoodsList(map).compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<CommodityModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<CommodityModel> commodityModelBaseRspModel) {
                        super.onNext(commodityModelBaseRspModel);
                        if(isSuccess(commodityModelBaseRspModel)){
                            view.getStarRecommendListSuccess(commodityModelBaseRspModel.getData());
                        }else{
                            view.showError(commodityModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getBannerAndVideo() {
        Network.remote().getBannerAndVideo().compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<BannerAndVideoModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<BannerAndVideoModel> bannerAndVideoModelBaseRspModel) {
                        super.onNext(bannerAndVideoModelBaseRspModel);
                        // Only an accepted response reaches getBannerAndVideoSuccess; any other
                        // shows its message instead.
                        if(isSuccess(bannerAndVideoModelBaseRspModel)){
                            view.getBannerAndVideoSuccess(bannerAndVideoModelBaseRspModel.getData());
                        }else{
                            view.showError(bannerAndVideoModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getBanner(String location) {
        Network.remote().getBanner(location).compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<List<BannerModel>>>(view) {
                    @Override
                    public void onNext(BaseRspModel<List<BannerModel>> listBaseRspModel) {
                        super.onNext(listBaseRspModel);
                        if(isSuccess(listBaseRspModel)){
                            // The banner list reaches the view unchecked, so an accepted response
                            // with null data passes null to getBannerSuccess.
                            view.getBannerSuccess(listBaseRspModel.getData());
                        }else{
                            view.showError(listBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
