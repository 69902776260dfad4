/*
 * Retrofit interface that declares the app's HTTP endpoints. Each method's annotations tell
 * Retrofit the verb, the relative path, and how each argument becomes a path segment, query
 * parameter, form field or serialized body. Every method returns an RxJava Observable of
 * BaseRspModel, sometimes typed with a payload model, so callers subscribe with an observer such
 * as ObserverImpl and read the return code and data from that envelope. The request is made when
 * the Observable is subscribed. Paths are resolved against the base URL of the Retrofit instance
 * that creates this interface.
 */
package com.welmenix.factory.net;

import com.welmenix.factory.model.AddressInfoModel;
import com.welmenix.factory.model.AddressModel;
import com.welmenix.factory.model.AdvertisementModel;
import com.welmenix.factory.model.ArticalCategoriesModel;
import com.welmenix.factory.model.ArticalListModel;
import com.welmenix.factory.model.AuctionAllModuleModel;
import com.welmenix.factory.model.AuctionCommodityDetailsModel;
import com.welmenix.factory.model.AuctionDetailsModel;
import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.model.AuctionSpecialModel;
import com.welmenix.factory.model.BannerAndVideoModel;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.BidModel;
import com.welmenix.factory.model.CalculateDepositRspModel;
import com.welmenix.factory.model.ChargeOrderRspModel;
import com.welmenix.factory.model.CheckIntegralRspModel;
import com.welmenix.factory.model.CollectAuctionRequestModel;
import com.welmenix.factory.model.CollectionModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.ConfirmAuctionModel;
import com.welmenix.factory.model.ConfirmCustomOrderModel;
import com.welmenix.factory.model.ConfirmOrderModel;
import com.welmenix.factory.model.ConfirmOrderRspModel;
import com.welmenix.factory.model.CustomCalculateRspModel;
import com.welmenix.factory.model.CustomDetailsModel;
import com.welmenix.factory.model.CustomGoodsInfoModel;
import com.welmenix.factory.model.CustomOrderCalculateModel;
import com.welmenix.factory.model.DeleteShoppingCartsGoodsModel;
import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.factory.model.GoodsDetailsModel;
import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.HomeInfoModel;
import com.welmenix.factory.model.LimitSalesDetailsModel;
import com.welmenix.factory.model.LimitSalesOrderCalculateModel;
import com.welmenix.factory.model.LimitSalesRspModel;
import com.welmenix.factory.model.MessageCountModel;
import com.welmenix.factory.model.OrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.factory.model.PurchaseHistoryModel;
import com.welmenix.factory.model.RecommendSpecialDetailsListModel;
import com.welmenix.factory.model.RemindModel;
import com.welmenix.factory.model.SearchClassificationModel;
import com.welmenix.factory.model.ShopCartListModel;
import com.welmenix.factory.model.ShoppingCartCountsModel;
import com.welmenix.factory.model.ShoppingCartModel;
import com.welmenix.factory.model.UnCollectionModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.model.VersionInfoModel;
import com.welmenix.factory.model.WalletModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * desc:定义服务接口
 */
public interface RemoteService {


    @FormUrlEncoded
    @POST("api/member/check_sms")
    Observable<BaseRspModel> checkSms(@Field("Phone") String phone,
                                      @Field("Sms") String sms,
                                      @Field("Type") int type);




    /**
     * Two register overloads share one endpoint. This one fixes the four form keys, and Retrofit
     * leaves a null argument out of the body rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("api/v1/member/signup")
    Observable<BaseRspModel<UserInfoModel>> register(@Field("Phone") String phone,
                                      @Field("Password") String password,
                                      @Field("SmsCode") String smsCode,
                                      @Field("InvitationCode") String invitationCode);

    /**
     * Map overload for callers that need keys beyond the fixed four. Every entry becomes a form
     * field holding the value's string form, and Retrofit rejects a null key or value in the map.
     */
    @FormUrlEncoded
    @POST("api/v1/member/signup")
    Observable<BaseRspModel<UserInfoModel>> register(@FieldMap Map<String,Object> map);


    /*
    //  address
    */

    @FormUrlEncoded
    @POST("api/member/address")
    Observable<BaseRspModel> addAddress(@Field("Address") String address,
                                        @Field("Contacts") String contacts,
                                        @Field("Phone") String phone,
                                        @Field("Province") String province,
                                        @Field("City") String city,
                                        @Field("District") String district,
                                        @Field("Street") String street,
                                        @Field("IsDefault") boolean isDefault,
                                        @Field("Postcode") String postcode,
                                        @Field("RegionName") String regionName);

    /**
     * Takes the same fields as adding an address, plus AddressId in the form body, so the target
     * is identified by a field rather than the path. The boolean IsDefault is sent as true or
     * false.
     */
    @FormUrlEncoded
    @PATCH("api/member/address/")
    Observable<BaseRspModel> editAddress(@Field("AddressId") String addressId,
                                        @Field("Address") String address,
                                        @Field("Contacts") String contacts,
                                        @Field("Phone") String phone,
                                        @Field("Province") String province,
                                        @Field("City") String city,
                                        @Field("District") String district,
                                        @Field("Street") String street,
                                        @Field("IsDefault") boolean isDefault,
                                         @Field("Postcode") String postcode,
                                         @Field("RegionName") String regionName);



    @GET("api/member/address")
    Observable<BaseRspModel<List<AddressModel>>> getAddressList();

    /**
     * The id is substituted into the path and URL-encoded, so an id containing a slash becomes %2F
     * instead of adding a segment. This endpoint sits under web/ rather than api/.
     */
    @PATCH("web/member/address/{addressId}/default")
    Observable<BaseRspModel> setDefaultAddress(@Path("addressId") String addressId);

    /**
     * Plain DELETE with no body; the address is selected only by the {Id} path segment.
     */
    @DELETE("api/member/address/{Id}")
    Observable<BaseRspModel> deleteAddress(@Path("Id") String id);

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * part of the base URL, unlike the relative paths around it. It returns the child entries of
     * the given district id.
     */
    @GET("/api/settings/district/{Id}/child")
    Observable<BaseRspModel<List<AddressInfoModel>>> getAddressInfo(@Path("Id") String id);



    /*
    //  auth
    */

    //登录
    @FormUrlEncoded
    @POST("api/v1/member/signin")
    Observable<BaseRspModel<UserInfoModel>> passwordLogin(@Field("Phone")String phone,
                                                          @Field("Password")String password,
                                                          @Field("MobileDevice")String MobileDevice);


        /**
         * SMS counterpart of password login on its own endpoint; unlike passwordLogin it sends no
         * MobileDevice field.
         */
        @FormUrlEncoded
        @POST("api/v1/member/signin_sms")
       Observable<BaseRspModel<UserInfoModel>> smsCodeLogin(@Field("Phone")String phone,
                                                                  @Field("SmsCode")String SmsCode);


    /**
     * PATCH carrying a form body; the SMS code travels with the new password in the same request.
     */
    @FormUrlEncoded
    @PATCH("api/v1/member/find_password")
    Observable<BaseRspModel> findPassword(@Field("Phone")String phone,
                                               @Field("Password")String password,
                                               @Field("SmsCode")String smsCode);



    /*
    //  mine
    */

    @GET("api/v1/member/info")
    Observable<BaseRspModel<UserInfoModel>> getUserInfo();

    /**
     * Neither share nor sign takes arguments; each is a bare request to its path with the given
     * verb.
     */
    @PATCH("api/member/share")
    Observable<BaseRspModel> share();

    @PUT("api/member/sign")
    Observable<BaseRspModel> sign();

    /**
     * A RequestBody parameter goes to OkHttp as is, without the converter. The caller therefore
     * builds the content, for example a multipart body, and its media type sets the Content-Type.
     * The response lists AvatarBean entries.
     */
    @POST("api/file")
    Observable<BaseRspModel<List<UserInfoModel.AvatarBean>>>  uploadFile(@Body RequestBody file);

    /**
     * Sends the same Phone and Type keys that checkSms sends, so both calls must use the same
     * numeric Type for one phone.
     */
    @FormUrlEncoded
    @POST("api/member/send_sms")
    Observable<BaseRspModel> getSmsCode(@Field("Phone")String phone,
                                                      @Field("Type")int type);

    /**
     * Sends the current and new password as form fields; no SMS code is involved, unlike
     * findPassword.
     */
    @FormUrlEncoded
    @PATCH("api/v1/member/reset_password")
    Observable<BaseRspModel> modifyPassword(@Field("Password")String password,
                                            @Field("NewPassword")String newPassword);

    /**
     * One request carries four form fields: the old Phone, plus the new number and its two
     * verification values.
     */
    @FormUrlEncoded
    @PATCH("api/member/phone")
    Observable<BaseRspModel> modifyPhone(@Field("Phone")String phone,
                                         @Field("NewPhone")String newPhone,
                                         @Field("NewSmsCode")String newSmsCode,
                                         @Field("NewSmsVerifyCode")String newSmsVerifyCode);



    @FormUrlEncoded
    @POST("api/member/verificationpaypassword")
    Observable<BaseRspModel>  checkPassword(@Field("Password") String password);

    /**
     * String-valued form map: only the entries the caller puts are sent, so a caller can send a
     * subset of profile keys. A null value in the map is rejected by Retrofit.
     */
    @FormUrlEncoded
    @PATCH("api/v1/member/update")
    Observable<BaseRspModel> modifyUserInfo(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @PATCH("api/member/find_paypassword")
    Observable<BaseRspModel> setPaymentPassword(@Field("Password") String password);

    /**
     * Every map entry becomes a query parameter; for example, {page=1, limit=10} gives
     * api/article?page=1&limit=10, in the map's iteration order.
     */
    @GET("api/article")
    Observable<BaseRspModel<ArticalListModel>> getArticalList(@QueryMap Map<String,Object> map);

    @GET("api/articleCategories")
    Observable<BaseRspModel<ArticalCategoriesModel>> getArticalCategories();

    @HTTP(method = "DELETE", path = "api/auction/collect", hasBody = true)
    Observable<BaseRspModel> unCollectAuction(@Body CollectAuctionRequestModel body);


    /**
     * Sends only an id, not image data. Image content goes through uploadFile, whose response
     * items share the AvatarBean type returned here.
     */
    @FormUrlEncoded
    @PATCH("api/v1/member/avatar")
    Observable<BaseRspModel<UserInfoModel.AvatarBean>> modifyPortrait(@Field("AvatarId")String avatarId);
    /*
    //   goods
    */
    @GET("api/mall/goods_category")
    Observable<BaseRspModel<GoodsCategoryModel>> getGoodsCategory(@QueryMap Map<String,Object> map);

    /**
     * This listing sends its map as a POST form body, whereas getGoodsList sends its map as a
     * query string.
     */
    @FormUrlEncoded
    @POST("api/mall/goods")
    Observable<BaseRspModel<CommodityModel>> getClassificationGoods(@FieldMap Map<String,Object> map);

    @GET("api/mall/goods/recommend")
    Observable<BaseRspModel<CommodityModel>> getGoodsList(@QueryMap Map<String,Object> map);

    @GET("api/mall/goods/info")
    Observable<BaseRspModel<GoodsDetailsModel>> getGoodsDetails(@Query("goodsid")String goodsId);

    /**
     * The body model is serialized by the converter. limitSalesOrderCalculation posts a different
     * model to this same path, so the path alone does not tell the two requests apart.
     */
    @POST("api/mall/ordercalculation")
    Observable<BaseRspModel<OrderCalculateRspModel>> orderCalculation(@Body OrderCalculateModel body);

    //购物车
    @FormUrlEncoded
    @POST("api/mall/cart/")
    Observable<BaseRspModel<ShoppingCartModel>> addShoppingCart(@Field("GoodsId") String goodsId,
                                                                @Field("Quantity") int quantity);

    /**
     * Changes a cart row by CartId, whereas adding uses GoodsId. Both paths end in a slash, which
     * Retrofit keeps as written.
     */
    @FormUrlEncoded
    @PATCH("api/mall/cart/")
    Observable<BaseRspModel> editQuantity(@Field("CartId") String cartId,
                                                 @Field("Quantity") int quantity);

    @GET("api/mall/cartcount")
    Observable<BaseRspModel<ShoppingCartCountsModel>> getShoppingCartCount();

    @GET("api/mall/cartlist")
    Observable<BaseRspModel<ShopCartListModel>> getShoppingCartList();

    @HTTP(method = "DELETE", path = "api/mall/cart", hasBody = true)
    Observable<BaseRspModel> deleteShoppingCartGoods(@Body DeleteShoppingCartsGoodsModel body);

    @DELETE("api/mall/cart/clear")
    Observable<BaseRspModel> clearInvalidGoods();
    //订单
    @POST("api/order")
    Observable<BaseRspModel<ConfirmOrderRspModel>> confirmOrder(@Body ConfirmOrderModel body);

    //定制产品

    @GET("api/livemanage/homeconfig")
    Observable<BaseRspModel<CustomGoodsInfoModel>> getCustomInfo();


    /**
     * Custom orders have their own calculation and submit paths. Submission returns the same
     * ConfirmOrderRspModel type as confirmOrder and confirmAuctionOrder.
     */
    @POST("api/customization/ordercalculation")
    Observable<BaseRspModel<CustomCalculateRspModel>> customOrderCalculation(@Body CustomOrderCalculateModel  body);

    @POST("api/customization/submit")
    Observable<BaseRspModel<ConfirmOrderRspModel>> confirmCustomOrder(@Body ConfirmCustomOrderModel  body);


    /**
     * The query key is a lowercase id, so passing "5" requests
     * api/customization/goodsdetails?id=5.
     */
    @GET("api/customization/goodsdetails")
    Observable<BaseRspModel<CustomDetailsModel>> getCustomDetail(@Query("id") String id);

    @FormUrlEncoded
    @POST("api/mall/collect")
    Observable<BaseRspModel> collection(@Field("SourceId") String sourceId,
                                         @Field("ModuleKey") String moduleKey);

    @HTTP(method = "DELETE", path = "api/mall/collect", hasBody = true)
    Observable<BaseRspModel> unCollection(@Body UnCollectionModel body);

    /*
         //首页
         */


    @GET("api/carousel/{Key}")
    Observable<BaseRspModel<List<BannerModel>>> getBanner(@Path("Key") String key);


    /**
     * Banners and adverts are looked up by a key placed in the path, so one method serves every
     * key.
     */
    @GET("api/advert/{Key}")
    Observable<BaseRspModel<List<AdvertisementModel>>> getAdvertisement(@Path("Key") String key);




    @GET("api/othersettings/homeicon")
    Observable<BaseRspModel<HomeBeanModel>> getHomeicon();

    @GET("api/othersettings/homeiconinfo/{id}")
    Observable<BaseRspModel<HomeInfoModel>> getHomeiconInfo(@Path("id") String id);


    //竞拍

    @POST("api/auction/collect")
    Observable<BaseRspModel> collectAuction(@Body CollectAuctionRequestModel body);


    /**
     * Retrofit sends each path's casing exactly as written, so api/Auction/... here and
     * api/auction/... elsewhere are different strings.
     */
    @GET("api/Auction/Index")
    Observable<BaseRspModel<AuctionAllModuleModel>> getAuctionAll();

    @GET("api/Auction/List/{Id}")
    Observable<BaseRspModel<AuctionCommodityDetailsModel>> getAuctionCommodityDetails(@Path("Id")String id);

    /**
     * Combines a path id with a query map; for example, id 7 and {pageNo=1} give
     * api/Auction/Specials/7?pageNo=1.
     */
    @GET("api/Auction/Specials/{Id}")
    Observable<BaseRspModel<RecommendSpecialDetailsListModel>> getRecommendSpeciaDetailslList(@Path("Id")String id,
                                                                                              @QueryMap Map<String,Object> map);

    /**
     * my_list, List and listforhot all return AuctionListModel, so the same model parses all three
     * lists.
     */
    @GET("api/auction/my_list")
    Observable<BaseRspModel<AuctionListModel>> getMyAuctionList(@QueryMap Map<String,Object> map);


    @GET("api/auction/List")
    Observable<BaseRspModel<AuctionListModel>> getAuctionList(@QueryMap Map<String,Object> map);

   //往期专场
    @GET("api/auction/specials_past")
    Observable<BaseRspModel<AuctionSpecialModel>> getPastSpecials(@QueryMap Map<String,Object> map);


    /**
     * moduleKey 模块标识
     */
    @GET("api/tags")
    Observable<BaseRspModel<List<String>>> getTagList(@Query("SourceType")String sourceType,
                                                                   @Query("ModuleKey")String moduleKey);



    @POST("api/auction/remind")
    Observable<BaseRspModel> remind(@Body RemindModel body);

    @GET("api/auction/listforhot")
    Observable<BaseRspModel<AuctionListModel>> getHotAuction(@QueryMap Map<String,Object> map);

    /**
     * Current and past specials share AuctionSpecialModel; this path uses a capital A, while
     * specials_past is lowercase.
     */
    @GET("api/Auction/Specials")
    Observable<BaseRspModel<AuctionSpecialModel>> getAuctionSpecial(@QueryMap Map<String,Object> map);

    @GET("api/auction/ordersinfo")
    Observable<BaseRspModel<AuctionDetailsModel>> getAuctionDetails(@QueryMap Map<String,Object> map);


    /**
     * Bids go under the web/ prefix instead of api/, with the BidModel serialized into the body.
     */
    @POST("web/auction/offer")
    Observable<BaseRspModel> bid(@Body BidModel body);


    @GET("api/mall/collect")
    Observable<BaseRspModel<CollectionModel>> getCollection(@QueryMap Map<String,Object> map);


    /**
     * Paging is explicit: pageNo=1 and limit=20 give api/wallet?pageNo=1&limit=20. Being
     * primitives, both values are always sent.
     */
    @GET("api/wallet")
    Observable<BaseRspModel<WalletModel>> wallet(@Query("pageNo") int pageNo,@Query("limit") int limit);



    /**
     * Money is a double written in Java's string form, so 50 is sent as Money=50.0. The pay
     * password goes in the same form body.
     */
    @FormUrlEncoded
    @POST("api/wallet/apply")
    Observable<BaseRspModel> withdraw(@Field("Account")String account,
                                                  @Field("RealName")String realName,
                                                  @Field("Money") double money,
                                                  @Field("PayPassword") String payPassword);



    /**
     * Same double formatting applies: an amount of 100 becomes Amount=100.0.
     */
    @FormUrlEncoded
    @POST("api/rechargeorder")
    Observable<BaseRspModel<ChargeOrderRspModel>> chargeOrder(@Field("Amount") double amount);

    /**
     * The payload type is String, so the data field comes back as text for the caller to pass on.
     */
    @FormUrlEncoded
    @POST("api/payment/signInfo")
    Observable<BaseRspModel<String>> getSignInfo(@FieldMap Map<String,Object> map);

    @GET("api/mall/purchasehistory")
    Observable<BaseRspModel<PurchaseHistoryModel>> getPurchaseHistory(@QueryMap Map<String,Object> map);

    /**
     * PATCH with a non-form body: the ConfirmAuctionModel is serialized by the converter, and the
     * response type matches confirmOrder.
     */
    @PATCH("api/auction/order/confirm")
    Observable<BaseRspModel<ConfirmOrderRspModel>> confirmAuctionOrder(@Body ConfirmAuctionModel body);

    /**
     * Both payment calls take the order id in the path and send a POST with no parameters, for
     * which Retrofit sends an empty body.
     */
    @POST("api/payment/balancepay/{OrderId}")
    Observable<BaseRspModel> balancePay(@Path("OrderId") String orderId);

    @POST("api/payment/unionpaypay/{OrderId}")
    Observable<BaseRspModel> underlinePy(@Path("OrderId")String orderId);

    @GET("api/message/countformessage")
    Observable<BaseRspModel<MessageCountModel>> getMessageCount(@QueryMap Map<String,Object> map);


    /**
     * The integral value is a String here, so the caller formats the number, which is sent as
     * ?integral=<text>.
     */
    @GET("api/wallet/checkintegral")
    Observable<BaseRspModel<CheckIntegralRspModel>>  checkInterral(@Query("integral")String integral);


    /**
     * This path has no api/ prefix, and it sends the order id as a form field, unlike underlinePy,
     * which puts it in the path.
     */
    @FormUrlEncoded
    @POST("payment/UnionPay")
    Observable<BaseRspModel>  UnionPay(@Field("OrderId") String orderId);

    @FormUrlEncoded
    @POST("api/auction/signup")
    Observable<BaseRspModel<CalculateDepositRspModel>> payDeposit(@Field("AuctionId")String auctionId);

    @GET("api/othersettings/starremind")
    Observable<BaseRspModel<BannerAndVideoModel>> getBannerAndVideo();

    /**
     * SoftKey fills the path, so each key fetches the release info for its own entry.
     */
    @GET("api/softRelease/{SoftKey}")
    Observable<BaseRspModel<VersionInfoModel>> getVersionInfo(@Path("SoftKey") String SoftKey);

    @GET("api/limitbuy/getlimitgoods")
    Observable<BaseRspModel<LimitSalesRspModel>> getLimitSales(@QueryMap Map<String,Object> map);


    @GET("api/limitBuy/limitgoods/{Id}")
    Observable<BaseRspModel<LimitSalesDetailsModel>> getLimitSalesDetails(@Path("Id") String Id);

    /**
     * Same path as orderCalculation but with a different body model, so only the body content
     * differs between the two calculations.
     */
    @POST("api/mall/ordercalculation")
    Observable<BaseRspModel<OrderCalculateRspModel>> limitSalesOrderCalculation(@Body LimitSalesOrderCalculateModel body);

    /**
     * Company accounts use their own v1/company paths for SMS, registration, info and login,
     * parallel to the member endpoints.
     */
    @FormUrlEncoded
    @POST("api/v1/company/member/sms_signup")
    Observable<BaseRspModel> getCompanySmsCode(@Field("Phone")String phone,
                                        @Field("Type")int type);

    /**
     * Ten form fields; PCDS is sent as given alongside the separate Province, City and District
     * values, and any null argument is dropped from the form.
     */
    @FormUrlEncoded
    @POST("api/v1/company/member/signup")
    Observable<BaseRspModel<UserInfoModel>> companySignup(@Field("Phone")String phone,
                                                         @Field("CompanyCode")String companyCode,
                                                         @Field("CompanyName")String companyName,
                                                         @Field("ContactPerson")String contactPerson,
                                                         @Field("ContactPhone")String contactPhone,
                                                         @Field("Province")String province,
                                                         @Field("City")String city,
                                                         @Field("District")String district,
                                                         @Field("PCDS")String pcds,
                                                         @Field("Address")String address);

    /**
     * pre_signup takes account credentials and a UserName, while companySignup posts the company
     * details; both return UserInfoModel.
     */
    @FormUrlEncoded
    @POST("api/v1/company/member/pre_signup")
    Observable<BaseRspModel<UserInfoModel>> companyRegister(@Field("Phone")String phone,
                                                        @Field("Password")String password,
                                                        @Field("SmsCode")String smsCode,
                                                        @Field("UserName")String UserName);


    @GET("api/v1/company/member/info")
    Observable<BaseRspModel<UserInfoModel>> getCompanyUserInfo();
    /**
     * Same three form keys as passwordLogin, sent to the company signin path.
     */
    @FormUrlEncoded
    @POST("api/v1/company/member/signin")
    Observable<BaseRspModel<UserInfoModel>> companyPasswordLogin(@Field("Phone")String phone,
                                                          @Field("Password")String password,
                                                          @Field("MobileDevice")String MobileDevice);


    /**
     * OAuthType travels as its decimal string with OAuthId and the device value.
     */
    @FormUrlEncoded
    @POST("api/loginwithoauth")
    Observable<BaseRspModel<UserInfoModel>> thirdLogin(@Field("OAuthType")int oAuthType,
                                                       @Field("OAuthId")String OAuthId,
                                                       @Field("MobileDevice")String MobileDevice);


    /**
     * Sends the same OAuthType as thirdLogin, but carries the id under the key OpenId together
     * with a phone and SMS code.
     */
    @FormUrlEncoded
    @POST("api/v1/loginwithoAuthBind")
    Observable<BaseRspModel<UserInfoModel>>  bindPhone(@Field("Phone")String phone,
                                                       @Field("SmsCode")String smsCode,
                                                       @Field("OpenId")String openId,
                                                       @Field("OAuthType")int oAuthType);

    @GET("api/mall/malltype")
    Observable<BaseRspModel<SearchClassificationModel>>  getSearchClassification();

    //从其他系统登录
    @FormUrlEncoded
    @POST("api/v1/loginwithfarmuserId")
    Observable<BaseRspModel<UserInfoModel>> loginFromOther(@FieldMap Map<String,Object> map);

    /**
     * POST without parameters, so Retrofit sends an empty body.
     */
    @POST("api/member/signout")
    Observable<BaseRspModel> logout();

    /**
     * Reads an existing order by ?id= and returns the same ConfirmOrderRspModel as the
     * order-creating calls.
     */
    @GET("api/order/info")
    Observable<BaseRspModel<ConfirmOrderRspModel>> getOrderInformation(@Query("id") String id);
 }
