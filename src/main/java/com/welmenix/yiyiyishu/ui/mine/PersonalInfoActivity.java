/*
 * Shows and edits the signed-in user's profile. On start it fills the views from the cached user
 * info in UserInfoManager, then asks the presenter for fresh data, choosing the company request or
 * the personal one by whether a company name is set. Edits go out through the presenter: sex and
 * birthday as one-key maps, name changes in ModifyPersonalDataActivity, and a new portrait as an
 * upload followed by a bind call. Sex and birthday edits, and the refresh message on EventBus,
 * re-fetch the data, and the fetched answer redraws the views in getUseInfoSuccess.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.mine.PersonalInfoContract;
import com.welmenix.factory.presenter.mine.PersonalInfoPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.ui.mine.pop.ModifyPhotoPop;
import com.welmenix.yiyiyishu.util.widget.CustomRadioButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends PresenterActivity<PersonalInfoContract.Presenter> implements PersonalInfoContract.View {
    /**
     * A MessageEvent whose message equals this exact text makes doEvent re-fetch the profile; any
     * other text is ignored.
     */
    public static final String PERSONAL_INFO_REFRESH = "PERSONAL_INFO_REFRESH";
    @BindView(R.id.img_portrait)
    ImageView imgPortrait;
    @BindView(R.id.tv_real_name)
    TextView mRealName;
    @BindView(R.id.tv_nickname)
    TextView mNickName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_referee)
    TextView tvReferee;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_g_name)
    TextView tvGName;
    @BindView(R.id.tv_g_code)
    TextView tvGCode;
    @BindView(R.id.tv_g_lxr)
    TextView tvGLxr;
    @BindView(R.id.tv_g_address)
    TextView tvGAddress;
    @BindView(R.id.linear_g)
    LinearLayout linearG;
    @BindView(R.id.rb_male)
    CustomRadioButton rbMale;
    @BindView(R.id.rb_female)
    CustomRadioButton rbFemale;

    /**
     * Holds the date the birthday dialog opens with. onViewClick sets it to today, and onDateSet
     * overwrites it with the picked date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Dialog id passed to showDialog and matched in onCreateDialog to build the birthday picker.
     */
    final int DATE_DIALOG = 7;

    /**
     * Starts this screen from any Context; the Intent carries no extras, because all data comes
     * from UserInfoManager and the presenter.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, PersonalInfoActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Draws the cached info first so the screen is not blank, registers for refresh messages,
        // and only then starts the network fetch.
        updataInfo();
        EventBus.getDefault().register(this);
        refresh();
    }

    /**
     * Picks the layout by company name. With a non-empty name, the linearG block is shown and
     * filled from the company fields. Otherwise it is hidden, and only tvGName gets the nickname.
     * It is called again after each fetch, so the toolbar title follows the current info.
     */
    public void updataInfo() {
        if (UserInfoManager.getInstance().getUserInfo().getCompanyName() != null && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getCompanyName())) {
            initToolbar("企业信息");
            linearG.setVisibility(View.VISIBLE);
            tvGName.setText(UserInfoManager.getInstance().getUserInfo().getUserName());
            tvGCode.setText(UserInfoManager.getInstance().getUserInfo().getCompanyCode());
            tvGLxr.setText(UserInfoManager.getInstance().getUserInfo().getContactPerson());
            // The address label is getPCDS() followed directly by getAddress(), with no separator
            // between them.
            tvGAddress.setText(UserInfoManager.getInstance().getUserInfo().getPCDS() + UserInfoManager.getInstance().getUserInfo().getAddress());
        } else {
            initToolbar("个人信息");
            linearG.setVisibility(View.GONE);
            tvGName.setText(UserInfoManager.getInstance().getUserInfo().getNickName());
        }
    }

    /**
     * Uses the same company-name test as updataInfo, so the request matches the layout that is
     * shown. Its result arrives in getUseInfoSuccess.
     */
    private void refresh() {
        if (UserInfoManager.getInstance().getUserInfo() != null && UserInfoManager.getInstance().getUserInfo().getCompanyName() != null && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getCompanyName())) {
            mPresenter.getCompanyUserInfo();
        } else {
            mPresenter.getUseInfo();
        }
    }

    /**
     * Runs on the main thread, so refresh and the view updates that follow it happen on the UI
     * thread even when the event is posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(PERSONAL_INFO_REFRESH)) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initWidget, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.linear_portrait, R.id.linear_real_name, R.id.linear_nickname, R.id.linear_birthday, R.id.rb_male, R.id.rb_female})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_portrait:
                ModifyPhotoPop modifyPhotoPop = new ModifyPhotoPop(PersonalInfoActivity.this);
                modifyPhotoPop.setOnTtemClickListener(new ModifyPhotoPop.ItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_take_photo:
                                // Both the camera path and the gallery path use CHOOSE_REQUEST, so
                                // their results meet in the same onActivityResult case, with
                                // cropping turned on in both.
                                PictureSelector.create(PersonalInfoActivity.this)
                                        .openCamera(PictureMimeType.ofImage())             //相册媒体类型 PictureMimeType.ofAll()、ofImage()、ofVideo()、ofAudio()
                                        .enableCrop(true)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .isGif(false)
                                        .freeStyleCropEnabled(true)                        // 是否可拖动裁剪框(固定)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);    //结果回调onActivityResult code
                                // The popup is dismissed right after the picker is launched; the
                                // chosen image comes back later through onActivityResult.
                                modifyPhotoPop.dismiss();
                                break;
                            case R.id.tv_from_gallery:
                                PictureSelector.create(PersonalInfoActivity.this)
                                        .openGallery(PictureMimeType.ofImage())                //相册媒体类型 PictureMimeType.ofAll()、ofImage()、ofVideo()、ofAudio()
                                        .selectionMode(PictureConfig.SINGLE)   //PictureConfig.SINGLE 单选  PictureConfig.MULTIPLE 多选
                                        .maxSelectNum(4)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .previewImage(true)
                                        .isCamera(true)
                                        .isZoomAnim(true)
                                        .enableCrop(true)
                                        .compress(true)
                                        .minimumCompressSize(200)    //小于xxxkb压缩不压缩
                                        .isGif(false)
                                        .freeStyleCropEnabled(true)                        // 是否可拖动裁剪框(固定)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);    //结果回调onActivityResult code
                                modifyPhotoPop.dismiss();
                                break;
                        }
                    }
                });
                modifyPhotoPop.showPopupWindow();

                break;
            case R.id.linear_real_name:
                ModifyPersonalDataActivity.show(this, "修改真实姓名");
                break;
            case R.id.linear_nickname:
                ModifyPersonalDataActivity.show(this, "修改昵称");
                break;
            case R.id.linear_birthday:
                // Seeds the picker with today's date. Calendar.MONTH is zero-based, just like
                // DatePickerDialog expects.
                Calendar ca = Calendar.getInstance();
                mYear = ca.get(Calendar.YEAR);
                mMonth = ca.get(Calendar.MONTH);
                mDay = ca.get(Calendar.DAY_OF_MONTH);
                // Activity.showDialog calls onCreateDialog only the first time for a given id and
                // reuses that dialog afterwards.
                showDialog(DATE_DIALOG);
                break;
            case R.id.rb_male:
            case R.id.rb_female:
                Map<String, String> map = new HashMap<>();
                // The click has already updated the RadioGroup, so the checked id here is the new
                // choice: male sends "1", female sends "2".
                int checkedRadioButtonId = rgSex.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.rb_male) {
                    map.put("Sex", "1");
                } else if (checkedRadioButtonId == R.id.rb_female) {
                    map.put("Sex", "2");
                }
                mPresenter.modifyUserInfo(map);
                break;
        }
    }

    //生日选择
    private DatePickerDialog.OnDateSetListener mDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // monthOfYear is zero-based, so 1 is added, and there is no zero padding. For example,
            // 1990, 0, 5 gives "1990-1-5", which is shown at once and also sent as the Birthday
            // field.
            String birthday = (String.valueOf(mYear) + "-" + (mMonth + 1) + "-" + mDay).trim();
            tvBirthday.setText(birthday);

            Map<String, String> map = new HashMap<>();
            map.put("Birthday", birthday);
            mPresenter.modifyUserInfo(map);
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG:
                // Opens on the date held in mYear, mMonth and mDay, and reports the picked date to
                // mDateListener.
                return new DatePickerDialog(this, mDateListener, mYear, mMonth, mDay);
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result returns here without uploading anything.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String portraitPath = null;
                for (LocalMedia localMedia : selectList) {
                    Log.i("图片-----》getPath", localMedia.getPath());
                    Log.i("图片-----》getCutPath", String.valueOf(localMedia.getCutPath()));
                    // The cropped file is used when a crop was made, and the original path
                    // otherwise. In SINGLE mode the list holds one item, so there is one upload.
                    if (localMedia.isCut()) {
                        portraitPath = localMedia.getCutPath();
                        modifyPortrait(portraitPath);
                    } else {
                        portraitPath = localMedia.getPath();
                        modifyPortrait(portraitPath);
                    }
                }
                break;
        }
    }

    private void modifyPortrait(String filePath) {
        // Sends the image as a single multipart part named "photo" with the file's own name. The
        // answer comes back in uploadFileSuccess.
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        requestBody.addFormDataPart("photo", file.getName(), body);
        mPresenter.uploadFile(requestBody.build());
    }

    @Override
    public void getUseInfoSuccess(UserInfoModel userInfoModel) {
        // Re-applies the layout from the now updated cache, then fills the name, avatar, referrer
        // and sex views from the model or from UserInfoManager.
        updataInfo();
        mNickName.setText(UserInfoManager.getInstance().getNickName());
        mRealName.setText(UserInfoManager.getInstance().getUserInfo().getActualName());
        if (userInfoModel.getAvatar() != null) {
            GlideApp.with(this).load(userInfoModel.getAvatar().getRelativePath()).placeholder(R.mipmap.img_portrait_empty).centerCrop()
                    .into(imgPortrait);
        }
        // An empty or null referrer name shows the fixed placeholder text instead.
        tvReferee.setText(TextUtils.isEmpty(userInfoModel.getReferrerName()) ? "无" : userInfoModel.getReferrerName());
        // Sex 1 checks male and 2 checks female; any other value leaves the buttons as they are.
        // setChecked does not fire the click handler, so this does not send a new edit.
        if (userInfoModel.getSex() == 1) {
            rbMale.setChecked(true);
        } else if (userInfoModel.getSex() == 2) {
            rbFemale.setChecked(true);
        }

        String birthday = userInfoModel.getBirthday();
        // Only strings longer than ten characters are cut to the date part. For example,
        // "1990-01-05T00:00:00" shows "1990-01-05". Shorter values leave the current text
        // unchanged.
        if (birthday != null && birthday.length() > 10) {
            tvBirthday.setText(birthday.substring(0, 10));
        }
    }

    @Override
    public void uploadFileSuccess(List<UserInfoModel.AvatarBean> avatarBeans) {
        if (avatarBeans != null && avatarBeans.size() > 0) {
            // This is step two of a portrait change: the id of the first uploaded file is bound as
            // the avatar, and the result arrives in modifyPortraitSuccess.
            mPresenter.modifyPortrait(avatarBeans.get(0).getId());
        }
    }

    @Override
    public void modifyPortraitSuccess(UserInfoModel.AvatarBean avatarBean) {
        if (avatarBean != null) {
            // Loads the new avatar straight into the view, with the empty-portrait placeholder
            // shown while it loads, and does not re-fetch the profile.
            GlideApp.with(this).load(avatarBean.getRelativePath()).placeholder(R.mipmap.img_portrait_empty).centerCrop()
                    .into(imgPortrait);
        }
    }

    @Override
    public void modifyUserInfoSuccess() {
        // After a sex or birthday change is saved, the profile is fetched again, so the views show
        // what the server now holds.
        refresh();
    }

    @Override
    protected PersonalInfoContract.Presenter initPresenter() {
        return new PersonalInfoPresenter(this);
    }

}
