/*
 * Lists the user's delivery addresses and, when opened from the order-confirmation flow, hands the
 * tapped address back to the caller as a result. The two-argument show puts a boolean extra into
 * the intent; initArgs reads it, and item clicks only finish with a result when it is true. The
 * activity registers with the default EventBus in initWidget and unregisters in onDestroy. While
 * registered, a MessageEvent carrying the refresh text reloads the list through the presenter, and
 * getReceiveAddressSuccess fills the list or shows the empty view.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.AddressModel;
import com.welmenix.factory.presenter.mine.ReceiverAddressContract;
import com.welmenix.factory.presenter.mine.ReceiverAddressPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.mine.adapter.AddressAdapter;
import com.welmenix.yiyiyishu.util.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveAddressActivity extends PresenterActivity<ReceiverAddressContract.Presenter>
        implements ReceiverAddressContract.View {
    /**
     * Extra key in the result intent under which the chosen AddressModel is returned.
     */
    public static final String KEY_ADDRESS_MODEL = "KEY_ADDRESS_MODEL";
    public static final String KEY_IS_CONFIRM_ORDER_ACTIVITY = "KEY_IS_CONFIRM_ORDER_ACTIVITY";//是否来自ConfirmOrderActivity
    /**
     * Message text that makes doEvent reload the list; other messages are ignored.
     */
    public static final String RECEIVE_ADDRESS_ACTIVITY_REFRESH = "RECEIVE_ADDRESS_ACTIVITY_REFRESH";
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    private AddressAdapter mAdapter;
    /**
     * Stays false when the activity is started through the one-argument show, and then item clicks
     * do nothing.
     */
    private boolean isFormConfirmOrderActivity = false;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ReceiveAddressActivity.class));
    }

    //来自ConfirmOrderActivity
    public static void show(Activity context, boolean isFormConfirmOrderActivity) {
        Intent intent = new Intent(context, ReceiveAddressActivity.class);
        intent.putExtra(KEY_IS_CONFIRM_ORDER_ACTIVITY, isFormConfirmOrderActivity);
        // Request code 1; the click handler also answers with result code 1.
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // When the bundle is null the flag keeps its default of false.
            isFormConfirmOrderActivity = (Boolean) bundle.get(KEY_IS_CONFIRM_ORDER_ACTIVITY);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Paired with the unregister in onDestroy; the default EventBus refuses to register the
        // same subscriber twice, so the pair must stay matched.
        EventBus.getDefault().register(this);
        initToolbar("收货地址");
        mEmptyView.bind(recyclerView);
        mEmptyView.setEmptyImg(R.mipmap.img_content_empty);
        mEmptyView.setEmptyText(R.string.content_empty);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here, before the first getReceiveAddress call whose callback
        // fills it.
        recyclerView.setAdapter(mAdapter = new AddressAdapter(this));
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AddressModel>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AddressModel addressModel) {
                super.onItemClick(holder, addressModel);
                if (isFormConfirmOrderActivity) {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_ADDRESS_MODEL, addressModel);
                    // The caller gets result code 1 and reads the address from KEY_ADDRESS_MODEL,
                    // and this screen closes at once.
                    setResult(1, intent);
                    finish();
                }
            }
        });
        mPresenter.getReceiveAddress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the presenter call starts from
        // the main thread.
        if (messageEvent.getMessage().equals(RECEIVE_ADDRESS_ACTIVITY_REFRESH)) {
            mPresenter.getReceiveAddress();
        }
    }

    @OnClick(R.id.tv_add_new)
    void onClick() {
        AddAddressActivity.show(this);
    }

    @Override
    public void getReceiveAddressSuccess(List<AddressModel> addressModels) {
        // A non-empty list replaces the rows, so triggerOkOrEmpty always receives true here; a
        // null or empty list goes to triggerEmpty and leaves the adapter's previous rows
        // unchanged.
        if (addressModels != null && addressModels.size() > 0) {
            mAdapter.replace(addressModels);
            mPlaceHolderView.triggerOkOrEmpty(addressModels.size() > 0);
        } else {
            mPlaceHolderView.triggerEmpty();
        }
    }

    @Override
    public void setDefaultAddressSuccess() {
    }

    @Override
    protected ReceiverAddressContract.Presenter initPresenter() {
        return new ReceiverAddressPresenter(this);
    }
}
