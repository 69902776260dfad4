/*
 * Drives the personal-center screen: it shows cached account figures, order-count badges, the
 * sign-in state and two shortcut tiles, and sends taps to other screens. initWidget registers with
 * EventBus, asks the presenter for user info and home icons, and builds five order tabs. The
 * company or personal user-info request is chosen by whether the cached user has a non-empty
 * company name. initData copies the model cached in UserInfoManager into the views on every resume
 * and whenever the presenter reports fresh user info. A portrait change runs picker, activity
 * result, multipart upload, binding of the uploaded id, then a thumbnail reload.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.mine.MineFragmentContract;
import com.welmenix.factory.presenter.mine.MineFragmentPresenter;
import com.welmenix.flycotablayout_lib.CommonTabLayout;
import com.welmenix.flycotablayout_lib.listener.CustomTabEntity;
import com.welmenix.flycotablayout_lib.listener.OnTabSelectListener;
import com.welmenix.flycotablayout_lib.utils.UnreadMsgUtils;
import com.welmenix.flycotablayout_lib.widget.MsgView;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.ui.account.third.ThirdHelper;
import com.welmenix.yiyiyishu.ui.h5.MyWalletH5NomalActivity;
import com.welmenix.yiyiyishu.ui.main.TabEntity;
import com.welmenix.yiyiyishu.ui.mine.pop.ModifyPhotoPop;
import com.welmenix.yiyiyishu.util.DialogUtil;
import com.welmenix.yiyiyishu.util.UiTool;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.welmenix.yiyiyishu.versionUpdate.DownLoadActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter comes from initPresenter and reports back through the Contract.View callbacks
 * below. mPresenter is already dereferenced in initWidget, so the base class must create it before
 * initWidget runs.
 */
public class MineFragment extends PresenterFragment<MineFragmentContract.Presenter> implements MineFragmentContract.View {

    @BindView(R.id.img_portrait)
    ImageView mPortrait;
    @BindView(R.id.tv_nick_name)
    TextView nickName;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_invitationCode)
    CustomTextView tvInvitationCode;
    @BindView(R.id.tv_available_integral)
    CustomTextView tvAvailableIntegral;
    @BindView(R.id.tv_available_gold)
    CustomTextView tvAvailableGold;
    @BindView(R.id.tv_member_level)
    CustomTextView tvMemberLevel;
    @BindView(R.id.frame_member_level)
    FrameLayout frameMemberLevel;
    @BindView(R.id.img_sign)
    ImageView imgSign;
    @BindView(R.id.rtv_msg_tip)
    MsgView msgView;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.frame_auction_count)
    FrameLayout frameAuctionCount;
    @BindView(R.id.tv_auction_count)
    TextView tvAuctionCount;
    @BindView(R.id.tv_farm)
    CustomTextView tvFarm;
    @BindView(R.id.tv_agriculture)
    CustomTextView tvAgriculture;
    @BindView(R.id.img_farm)
    ImageView imgFarm;
    @BindView(R.id.img_agriculture)
    ImageView imgAgriculture;
    @BindView(R.id.tv_service_number)
    CustomTextView tvServiceNumber;

    /**
     * Both tiles stay null until getHomeiconSuccess runs; goToOther turns a null bean into a toast
     * instead of a crash.
     */
    private HomeBeanModel.ListBean agricultureBean;
    private HomeBeanModel.ListBean farmBean;
    /**
     * Holds the list from the most recent home-icon result; only the two beans picked out of it
     * are used afterwards.
     */
    private List<HomeBeanModel.ListBean> list;

    /**
     * The tab loop runs over mTitles.length and reads both icon arrays at the same index, so each
     * array must be at least as long. Index i is also the tab index that showMsg and hideMsg use
     * in initData.
     */
    private String[] mTitles = {"待付款", "待发货", "待收货", "待评价", "售后服务"};
    private int[] mIconUnselectedIds = {
            R.mipmap.img_pending_pay, R.mipmap.img_pending_send,
            R.mipmap.img_pending_receive, R.mipmap.img_pending_evaluate, R.mipmap.img_after_service};
    /**
     * Holds the same ids as the unselected array, so a tab's icon does not change when it is
     * selected.
     */
    private int[] mIconSelectedIds = {
            R.mipmap.img_pending_pay, R.mipmap.img_pending_send, R.mipmap.img_pending_receive,
            R.mipmap.img_pending_evaluate, R.mipmap.img_after_service};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * A MessageEvent whose message equals this string makes doEvent reload user info; any other
     * message is ignored.
     */
    public static final String REFRESH_MINE_FRAGMENT = "REFRESH_MINE_FRAGMENT";

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Pairs with the unregister in onDestroy; doEvent is delivered on the main thread while
        // registered.
        EventBus.getDefault().register(this);
        // A user counts as a company user only when cached info exists and the company name is
        // non-empty; a null user or an empty name such as "" takes the getUseInfo branch.
        if (UserInfoManager.getInstance().getUserInfo() != null && UserInfoManager.getInstance().getUserInfo().getCompanyName() != null
                && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getCompanyName())) {
            mPresenter.getCompanyUserInfo();
        } else {
            mPresenter.getUseInfo();
        }

        // The result arrives in getHomeiconSuccess and fills the farm and agriculture tiles.
        mPresenter.getHomeicon();

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectedIds[i], mIconUnselectedIds[i]));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions 0 to 4 become order indexes 1 to 5, e.g. the third tab opens index
                // 3; the plain order button passes 0 instead.
                MyOrderActivity.show(getContext(), "1", position + 1);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselect repeats the navigation, so tapping the tab that is already selected
                // still opens the order list.
                MyOrderActivity.show(getContext(), "1", position + 1);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        // Only an exact string match refreshes, and it uses the same company-or-personal choice as
        // initWidget.
        if (messageEvent.getMessage().equals(REFRESH_MINE_FRAGMENT)) {
            if (UserInfoManager.getInstance().getUserInfo() != null && UserInfoManager.getInstance().getUserInfo().getCompanyName() != null
                    && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getCompanyName())) {
                mPresenter.getCompanyUserInfo();
            } else {
                mPresenter.getUseInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads only the cached model, with no network call; fresh data is requested on
        // visibility changes and refresh events.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        // Every view update below is gated on a cached user; with none, the views keep whatever
        // they showed before.
        UserInfoModel userInfoModel = UserInfoManager.getInstance().getUserInfo();
        if (userInfoModel != null) {
            // The auction badge frame is shown only for a count above zero, while its text comes
            // from the separate string getter.
            frameAuctionCount.setVisibility(userInfoModel.getWaitingAuctionPayment() > 0 ? View.VISIBLE : View.GONE);
            tvAuctionCount.setText(userInfoModel.getWaitingAuctionPaymentStr());
            tvServiceNumber.setText(userInfoModel.getCustomerService());
            nickName.setText(UserInfoManager.getInstance().getNickName());
            // The string resource is a format pattern that receives the available cash, like the
            // integral and gold lines below.
            tvAccountBalance.setText(String.format(Application.getStringText(R.string.account_balance),
                    UserInfoManager.getInstance().getUserInfo().getAvailableCash()));
            tvInvitationCode.setText(userInfoModel.getInvitationCode());
            // A missing avatar yields an empty path, so no null avatar is dereferenced and the
            // placeholder is set for the load.
            String photoPath = UserInfoManager.getInstance().getUserInfo().getAvatar() == null ? "" :
                    UserInfoManager.getInstance().getUserInfo().getAvatar().getSmallThumbnail();
            GlideApp.with(this)
                    .load(photoPath)
                    .placeholder(R.mipmap.img_portrait_empty)
                    .centerCrop()
                    .into(mPortrait);
            tvAvailableIntegral.setText(String.format(Application.getStringText(R.string.available_integral),
                    UserInfoManager.getInstance().getUserInfo().getAvailableIntegral()));
            tvAvailableGold.setText(String.format(Application.getStringText(R.string.available_gold),
                    UserInfoManager.getInstance().getUserInfo().getAvailableGold()));
            String memberLevel = UserInfoManager.getInstance().getUserInfo().getMemberLevel();
            // An empty or null level hides the whole frame rather than showing a blank label.
            if (TextUtils.isEmpty(memberLevel)) {
                frameMemberLevel.setVisibility(View.GONE);
            } else {
                frameMemberLevel.setVisibility(View.VISIBLE);
                tvMemberLevel.setText(memberLevel);
            }

            // The sign icon follows the cached isSign flag each time this runs.
            if (UserInfoManager.getInstance().getUserInfo().isSign()) {
                imgSign.setImageResource(R.mipmap.img_signed);
            } else {
                imgSign.setImageResource(R.mipmap.img_sign);
            }


            // Each of the five tabs, indexes 0 to 4 in mTitles order, shows its count when above
            // zero and is hidden otherwise, so a badge left from older data is cleared when its
            // count drops to zero.
            if (userInfoModel.getWaitingPayment() > 0) {
                commonTabLayout.showMsg(0, userInfoModel.getWaitingPayment());
            } else {
                commonTabLayout.hideMsg(0);
            }
            if (userInfoModel.getWaitingShip() > 0) {
                commonTabLayout.showMsg(1, userInfoModel.getWaitingShip());
            } else {
                commonTabLayout.hideMsg(1);
            }
            if (userInfoModel.getWaitingReceipt() > 0) {
                commonTabLayout.showMsg(2, userInfoModel.getWaitingReceipt());
            } else {
                commonTabLayout.hideMsg(2);
            }
            if (userInfoModel.getWaitingEvaluation() > 0) {
                commonTabLayout.showMsg(3, userInfoModel.getWaitingEvaluation());
            } else {
                commonTabLayout.hideMsg(3);
            }
            if (userInfoModel.getWaitingRefund() > 0) {
                commonTabLayout.showMsg(4, userInfoModel.getWaitingRefund());
            } else {
                commonTabLayout.hideMsg(4);
            }
            // This badge sits outside the tab layout and is visible only for a count above zero.
            UnreadMsgUtils.show(msgView, userInfoModel.getWaitingCustomizationPayment());
            msgView.setVisibility(userInfoModel.getWaitingCustomizationPayment() > 0 ? View.VISIBLE : View.GONE);
            // Badge offsets are set after the counts on every initData pass; the last tab uses a
            // different horizontal offset from the other four.
            commonTabLayout.setMsgMargin(0, -15, 5);
            commonTabLayout.setMsgMargin(1, -15, 5);
            commonTabLayout.setMsgMargin(2, -15, 5);
            commonTabLayout.setMsgMargin(3, -15, 5);
            commonTabLayout.setMsgMargin(4, -20, 5);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a network refresh; hiding does nothing beyond the
        // superclass call.
        if (!hidden) {
            if (UserInfoManager.getInstance().getUserInfo() != null && UserInfoManager.getInstance().getUserInfo().getCompanyName() != null
                    && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getCompanyName())) {
                mPresenter.getCompanyUserInfo();
            } else {
                mPresenter.getUseInfo();
            }
        }
    }

    @OnClick({R.id.linear_personal_info, R.id.img_portrait, R.id.img_setting,
            R.id.linear_my_point, R.id.linear_my_gold, R.id.tv_my_order,
            R.id.tv_my_custom, R.id.linear_my_wallet, R.id.img_sign,
            R.id.tv_purchase_history, R.id.tv_my_collection, R.id.ll_service,
            R.id.ll_farm, R.id.ll_agriculture, R.id.img_member_rules,R.id.linear_my_auction,R.id.linear_my_extension})
    void onViewClick(View view) {
        // One handler serves every id listed in the annotation; any unmatched id falls through to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.linear_personal_info:
                PersonalInfoActivity.show(getContext());
                break;
            case R.id.img_portrait:
                // A new popup is built on each portrait tap; both of its options start the picker
                // with CHOOSE_REQUEST, so onActivityResult handles gallery and camera results
                // alike.
                final ModifyPhotoPop modifyPhotoPop = new ModifyPhotoPop(getContext());
                modifyPhotoPop.setOnTtemClickListener(new ModifyPhotoPop.ItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_from_gallery:
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofImage())
                                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                        .maxSelectNum(4)// 最大图片选择数量 int
                                        .minSelectNum(1)// 最小选择数量 int
                                        .imageSpanCount(4)// 每行显示个数 int
                                        .previewImage(true)// 是否可预览图片 true or false
                                        .isCamera(true)// 是否显示拍照按钮 true or false
                                        .isZoomAnim(true)// 图片列表点击 缩放效果
                                        .enableCrop(true)// 是否裁剪 true or false
                                        .isGif(false)// 是否显示gif图片 true or false
                                        .compress(true)// 是否压缩 true or false
                                        .minimumCompressSize(200)// 小于200kb的图片不压缩
                                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                // The popup is dismissed only after the picker is launched, and
                                // only for the two known items.
                                modifyPhotoPop.dismiss();
                                break;
                            case R.id.tv_take_photo:
                                PictureSelector.create(getActivity())
                                        .openCamera(PictureMimeType.ofImage())
                                        .enableCrop(true)// 是否裁剪 true or false
                                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                        .isGif(false)// 是否显示gif图片 true or false
                                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                modifyPhotoPop.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
                modifyPhotoPop.showPopupWindow();
                break;
            case R.id.img_setting:
                SettingActivity.show(getContext());
                break;
            case R.id.linear_my_point:
                MyIntegralActivity.show(getContext());
                break;
            case R.id.linear_my_gold:
                MyGoldActivity.show(getContext());
                break;
            case R.id.tv_my_order:
                // Index 0 here, whereas the tabs pass 1 to 5; the second argument also differs
                // from the custom-order entry below.
                MyOrderActivity.show(getContext(), "1", 0);
                break;
            case R.id.linear_my_wallet:
                // Company users get the web wallet page with the cached user's token in the query
                // string; everyone else, including when no user is cached, gets the native wallet
                // screen.
                if (UserInfoManager.getInstance().getUserInfo() != null && UserInfoManager.getInstance().getUserInfo().getCompanyName() != null
                        && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getCompanyName())) {
                    MyWalletH5NomalActivity.show(getContext(), "https://h5.example/web/" + "wallet.html?token="
                            + UserInfoManager.getInstance().getUserInfo().getToken(), "我的钱包");
                } else {
                    MyWalletActivity.show(getContext());
                }
                break;
            case R.id.tv_my_custom:
                MyOrderActivity.show(getContext(), "2", 0);
                break;
            case R.id.img_sign:
                // An already-signed user only sees a toast and no request is sent; a null user
                // falls through to the sign request.
                if (UserInfoManager.getInstance().getUserInfo() != null && UserInfoManager.getInstance().getUserInfo().isSign()) {
                    Application.showToast("今天已签过，明天再来吧");
                } else {
                    mPresenter.sign();
                }
                break;
            case R.id.tv_purchase_history:
                PurchaseHistoryActivity.show(getContext());
                break;
            case R.id.tv_my_collection:
                MyCollectionActivity.show(getContext());
                break;
            case R.id.ll_farm:
                // farmBean may still be null if home icons have not arrived; goToOther deals with
                // that.
                goToOther(farmBean);
                break;
            case R.id.ll_agriculture:
                goToOther(agricultureBean);
                break;
            case R.id.ll_service:
                // Dials whatever text initData last put in the service-number view, trimmed; it is
                // empty if no user was ever loaded.
                String number = tvServiceNumber.getText().toString().trim();
                UiTool.diallPhone(getContext(), number);
                break;
            case R.id.img_member_rules:
                MembershipRulesActivity.show(getContext());
                break;
            case R.id.linear_my_auction:
                MyAuctionActivity.show(getContext());
                break;
            case R.id.linear_my_extension:
                MyExtensionActivity.show(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Opens the app named by the bean's package field when it is installed, otherwise asks whether
     * to download it. A null bean and an empty package name both end with the same toast and no
     * further action.
     */
    private void goToOther(HomeBeanModel.ListBean bean) {
        if (bean == null) {
            Application.showToast("包名信息不完整");
            return;
        }
        // Declared final because the dialog's anonymous listener reads it later.
        final String downloadUrl = bean.getAndroidDownload();
        String packageName = bean.getAndroidUrl();
        if (TextUtils.isEmpty(packageName)) {
            Application.showToast("包名信息不完整");
            return;
        }
        boolean isInstall = ThirdHelper.isApkInstalled(getContext(), packageName);
        if (isInstall) {
            ThirdHelper.openThird(getContext(), packageName);
        } else {
            DialogUtil.createAlertDialog(getContext(), "下载应用",
                    "尚未安装此应用，去下载？", "确定", "取消", false, new DialogUtil.DialogButtonClickListener() {
                        @Override
                        public void onPositiveButtonClick(DialogInterface dialog) {
                            DownLoadActivity.show(getContext(), "https://" + downloadUrl, true);
                        }

                        @Override
                        public void onNegativeButtonClick(DialogInterface dialog) {

                        }
                    }).show();
        }
    }

    @Override
    protected MineFragmentContract.Presenter initPresenter() {
        return new MineFragmentPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent returns at once, before the result code is checked, so a picker closed
        // without data is ignored.
        if (data == null)
            return;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Every returned item starts its own upload, using the cropped file when the
                    // item was cut and the original path otherwise.
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》getPath", media.getPath());
                        Log.i("图片-----》getCutPath", String.valueOf(media.getCutPath()));
                        if (media.isCut()) {
                            String portraitPath = media.getCutPath();
                            modifyPortrait(portraitPath);
                        } else {
                            String portraitPath = media.getPath();
                            modifyPortrait(portraitPath);
                        }


                    }
                    break;
            }
        }
    }

    private void modifyPortrait(String filePath) {


        // Builds a body with one part named "photo", carrying the file under its own file name;
        // the presenter sends it, and uploadFileSuccess picks up the reply.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("photo", file.getName(), body);
        mPresenter.uploadFile(builder.build());


    }

    @Override
    public void uploadFileSuccess(List<UserInfoModel.AvatarBean> beans) {
        // Only the first returned avatar's id is bound to the profile; a null or empty list stops
        // the flow silently.
        if (beans != null && beans.size() > 0) {
            mPresenter.modifyPortrait(beans.get(0).getId());
        }
    }

    @Override
    public void modifyPortraitSuccess(UserInfoModel.AvatarBean avatarBean) {
        // A null avatar or a missing medium thumbnail both leave an empty path, so the load falls
        // back to the placeholder.
        String imgPath = "";
        if (avatarBean != null) {
            imgPath = avatarBean.getMediumThumbnail() == null ? "" : avatarBean.getMediumThumbnail();
        }
        GlideApp.with(getActivity())
                .load(imgPath)
                .placeholder(R.mipmap.img_portrait_empty)
                .centerCrop()
                .into(mPortrait);
    }

    @Override
    public void getUseInfoSuccess(UserInfoModel userInfoModel) {
        // The argument is not read; initData pulls from UserInfoManager, so this relies on the
        // presenter having stored the new info there before calling back.
        initData();
    }

    @Override
    public void signSuccess() {
        // Only the icon changes here; the cached model is not touched, so the icon after the next
        // initData follows the model's isSign flag.
        imgSign.setImageResource(R.mipmap.img_signed);
        Application.showToast("签到成功");
    }

    @Override
    public void getHomeiconSuccess(HomeBeanModel homeBeanModel) {
        // Entries with key 7 become the agriculture tile and key 8 the farm tile, and a later
        // entry with the same key replaces an earlier one. With a null or empty list the beans
        // keep their earlier values, and setOtherInfo still runs.
        list = homeBeanModel.getList();
        if (list != null && list.size() > 0) {
            for (HomeBeanModel.ListBean listBean : list) {
                if (listBean.getKey() == 7) {
                    agricultureBean = listBean;
                } else if (listBean.getKey() == 8) {
                    farmBean = listBean;
                }
            }
        }
        setOtherInfo();
    }

    /**
     * Each tile whose bean is set gets its title; its image is loaded only when the bean has a
     * main image. A null bean leaves that tile as the layout defines it.
     */
    private void setOtherInfo() {
        if (farmBean != null) {
            tvFarm.setText(farmBean.getTitle());
            if (farmBean.getMainImage() != null) {
                GlideApp.with(this).load(farmBean.getMainImage().getMediumThumbnail())
                        .placeholder(R.mipmap.img_other_empty)
                        .into(imgFarm);
            }
        }
        if (agricultureBean != null) {
            tvAgriculture.setText(agricultureBean.getTitle());
            if (agricultureBean.getMainImage() != null) {
                GlideApp.with(this).load(agricultureBean.getMainImage().getMediumThumbnail())
                        .placeholder(R.mipmap.img_other_empty)
                        .into(imgAgriculture);
            }
        }

    }
}
