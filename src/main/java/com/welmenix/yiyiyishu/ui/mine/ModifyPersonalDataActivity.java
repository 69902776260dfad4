/*
 * Edits one personal field, nickname or real name, chosen by the title passed in the launch
 * intent. show stores the title under KEY_TITLE and initArgs reads it back. initWidget and the
 * confirm handler both branch on it, so it must be non-null and should match one of the two
 * constants. On confirm, the trimmed input goes to the presenter as a one-entry map. When the
 * presenter reports success, a refresh event is posted and the screen closes.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.presenter.mine.ModifyPersonalDataContract;
import com.welmenix.factory.presenter.mine.ModifyPersonalDataPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.ObserverImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改个人信息
 */
public class ModifyPersonalDataActivity extends PresenterActivity<ModifyPersonalDataContract.Presenter> implements ModifyPersonalDataContract.View {

  @BindView(R.id.tv_modify_content)
  TextView mModifyContent;//进行修改的内容的描述
  @BindView(R.id.edt_value)
  EditText mValue;//输入框
  @BindView(R.id.btn_confirm)
  Button confirm;//确认按钮

  private String title;//标题

  public static final String KEY_TITLE = "KEY_TITLE";
  public static final String NICKNAME = "修改昵称";
  public static final String REAL_NAME = "修改真实姓名";

  /**
   * The title passed here is also the toolbar text, and it must equal NICKNAME or REAL_NAME for
   * the input to be sent under a key.
   */
  public static void show(Activity context, String title) {
    Intent intent = new Intent(context, ModifyPersonalDataActivity.class);
    intent.putExtra(KEY_TITLE, title);
    context.startActivity(intent);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_modify_personal_data_activity;
  }

  @Override
  protected boolean initArgs(Bundle bundle) {
    title = bundle.getString(KEY_TITLE);
    return super.initArgs(bundle);
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    initToolbar(title);
    //根据传进来的标题，显示内容
    if (title.equals(REAL_NAME)) {
      mModifyContent.setText("真实姓名");
      mValue.setHint("请输入真实姓名");
    }
  }

  @Override
  protected void initData() {
    super.initData();
    //点击确定按钮
    click(confirm)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new ObserverImpl<Object>() {
          @Override
          public void onNext(Object o) {
            super.onNext(o);
            //获取输入的内容
            String value = mValue.getText().toString().trim();
            Map<String, String> map = new HashMap<>();
            //根据标题，对应相应的key,组成map
            if (title.equals(NICKNAME)) {
              map.put("NickName", value);
            } else if (title.equals(REAL_NAME)) {
              map.put("ActualName", value);
            }
            mPresenter.modifyUserInfo(map);
          }
        });
  }

  @Override
  public void modifyUserInfoSuccess() {
    // The refresh is announced on the default EventBus before finish, so it goes out even though
    // this screen is closing.
    EventBus.getDefault().post(new MessageEvent("PERSONAL_INFO_REFRESH"));
    finish();
  }

  @Override
  protected ModifyPersonalDataContract.Presenter initPresenter() {
    return new ModifyPersonalDataPresenter(this);
  }
}
