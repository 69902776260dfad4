/*
 * Lists shipping addresses and lets each row edit its address, delete it, or make it the default.
 * Each holder creates its own AddressHolderPresenter and acts as that presenter's view, so delete
 * and set-default requests return to deleteAddressSuccess, setDefaultAddressSuccess or showError
 * on the same holder. Successes post a refresh MessageEvent on EventBus rather than changing the
 * adapter data, so rows change only once ReceiveAddressActivity reloads the list.
 */
package com.welmenix.yiyiyishu.ui.mine.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.AddressModel;
import com.welmenix.factory.presenter.mine.holder.AddressHolderContract;
import com.welmenix.factory.presenter.mine.holder.AddressHolderPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.mine.AddAddressActivity;
import com.welmenix.yiyiyishu.ui.mine.ReceiveAddressActivity;
import com.welmenix.yiyiyishu.util.DialogUtil;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址列表：点击条目选择地址（由ReceiveAddressActivity处理），编辑、删除、设为默认
 */
public class AddressAdapter extends RecyclerAdapter<AddressModel> {

    /**
     * Used to launch the address editor and to show the delete confirmation dialog.
     */
    private Context mContext;

    public AddressAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected int getItemViewType(int position, AddressModel addressModel) {
        return R.layout.layout_item_address;
    }

    @Override
    protected ViewHolder<AddressModel> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<AddressModel> implements AddressHolderContract.View {
        @BindView(R.id.tv_name)
        CustomTextView tvName;
        @BindView(R.id.tv_phone)
        CustomTextView tvPhone;
        @BindView(R.id.tv_address)
        CustomTextView tvAddress;
        @BindView(R.id.cb_is_default)
        CustomCheckbox cbIsDefault;

        private AddressHolderContract.Presenter mPresenter;

        MyViewHolder(View itemView) {
            super(itemView);
            // One presenter per holder; because holders are recycled, mData at the time of the
            // click is what identifies the address being acted on.
            mPresenter = new AddressHolderPresenter(this);
        }

        @Override
        protected void onBind(AddressModel addressModel) {
            tvName.setText(addressModel.getContacts());
            tvPhone.setText(addressModel.getPhone());
            if (addressModel.getRegionName() != null) {
                // The region name is prepended directly with no separator, e.g. region "AB" and
                // address "C" show as "ABC".
                tvAddress.setText(addressModel.getRegionName().concat(addressModel.getAddress()));
            } else {
                tvAddress.setText(addressModel.getAddress());
            }
            // The checkbox is reset from the server flag on every bind, so any local toggle
            // disappears on the next refresh.
            cbIsDefault.setChecked(addressModel.isIsDefault());
        }

        @OnClick({R.id.cb_is_default, R.id.tv_edit, R.id.tv_delete})
        void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.cb_is_default://设为默认
                    // Tapping the checkbox toggles it. Re-checking an address that is already
                    // default prevents unchecking it; for any other address the request is sent,
                    // and showError restores the box if the request fails.
                    if (mData.isIsDefault()) {
                        cbIsDefault.setChecked(true);
                    } else {
                        mPresenter.setDefaultAddress(mData.getId());
                    }
                    break;
                case R.id.tv_edit://编辑
                    AddAddressActivity.show(mContext, mData);
                    break;
                case R.id.tv_delete://删除
                    // Deletion happens only after the positive button is pressed; the negative
                    // button just closes the dialog.
                    DialogUtil.createAlertDialog(mContext, "", "确定删除该地址？", "确定", "取消", false, new DialogUtil.DialogButtonClickListener() {
                        @Override
                        public void onPositiveButtonClick(DialogInterface dialogInterface) {
                            mPresenter.deleteAddress(mData.getId());
                        }

                        @Override
                        public void onNegativeButtonClick(DialogInterface dialogInterface) {

                        }
                    }).show();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void deleteAddressSuccess() {
            Application.showToast("删除成功");
            // The row is not removed locally; the list updates when ReceiveAddressActivity handles
            // this event and reloads.
            EventBus.getDefault().post(new MessageEvent(ReceiveAddressActivity.RECEIVE_ADDRESS_ACTIVITY_REFRESH));
        }

        @Override
        public void setDefaultAddressSuccess() {
            EventBus.getDefault().post(new MessageEvent(ReceiveAddressActivity.RECEIVE_ADDRESS_ACTIVITY_REFRESH));
        }

        /**
         * The connection, network and loading callbacks are required by the view contract but do
         * nothing in a list row.
         */
        @Override
        public void onConnectionConflict() {

        }

        @Override
        public void showNetUnavailable() {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void setPresenter(AddressHolderContract.Presenter presenter) {
            // Replaces the presenter created in the constructor if the presenter registers itself.
            mPresenter = presenter;
        }

        @Override
        public void showError(String msg) {
            // Restores the checkbox to the address's actual default flag, undoing the optimistic
            // toggle after a failed request.
            cbIsDefault.setChecked(mData.isIsDefault());
            Application.showToast(msg);
        }
    }
}
