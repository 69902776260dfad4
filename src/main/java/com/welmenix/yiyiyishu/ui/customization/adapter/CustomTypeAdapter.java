/*
 * Binds each product attribute as one row: the attribute name and a flow of value labels. Picking
 * a value clears the other values of that attribute. onBind rebuilds the labels from the bean list
 * on every bind, so the checked and can-check flags on the value beans hold the only selection
 * state. A click either hands a MessageEvent with the attribute id and chosen value to the
 * registered TvClickListener, or, with no listener, redraws the whole list itself.
 */
package com.welmenix.yiyiyishu.ui.customization.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.CustomDetailsModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.welmenix.yiyiyishu.util.widget.FlowLayout;

/**
 * 定制弹窗：商品规格（属性名 + 可选属性值）
 */
public class CustomTypeAdapter extends RecyclerAdapter<CustomDetailsModel.AttributesBean> {

    /**
     * Used only to inflate the value labels inside onBind.
     */
    private Context mContext;
    /**
     * Optional; when set, clicks are forwarded to it and the adapter does not refresh itself.
     */
    private TvClickListener mTvClickListener;

    public CustomTypeAdapter(Context context) {
        mContext = context;
    }

    public void setOnTvClickListener(TvClickListener listener) {
        this.mTvClickListener = listener;
    }

    @Override
    protected int getItemViewType(int position, CustomDetailsModel.AttributesBean attributesBean) {
        // Every row uses the same layout, so the layout id also serves as the view type.
        return R.layout.layout_item_custom_type;
    }

    @Override
    protected ViewHolder<CustomDetailsModel.AttributesBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<CustomDetailsModel.AttributesBean> {

        @BindView(R.id.tv_name)
        CustomTextView tvName;
        @BindView(R.id.flowlayout_attribute)
        FlowLayout flowlayoutAttribute;

        MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(CustomDetailsModel.AttributesBean attributesBean) {
            tvName.setText(attributesBean.getAttributeName());
            // Holders are recycled, so labels left from a previously bound attribute must be
            // removed before new ones are added.
            flowlayoutAttribute.removeAllViews();
            // A null value list leaves the row showing only the attribute name.
            if (attributesBean.getAttributeValues() == null) {
                return;
            }
            for (CustomDetailsModel.AttributesBean.AttributeValuesBean valuesBean : attributesBean.getAttributeValues()) {
                // Inflated against the flow layout without attaching it, so the label gets that
                // parent's layout params; it is added explicitly at the end of the loop.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layoutl_textview_search_label, flowlayoutAttribute, false);
                tv.setText(valuesBean.getAttrValue());
                if (valuesBean.isChecked()) {
                    tv.setBackgroundResource(R.drawable.search_label_selected);
                } else {
                    tv.setBackgroundResource(R.drawable.search_label);
                }
                // 没有库存的组合不可选
                tv.setEnabled(valuesBean.isCanChecked());
                tv.setTextColor(valuesBean.isCanChecked() ? Color.parseColor("#333333") : Color.parseColor("#cccccc"));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked again here even though disabled labels do not normally receive
                        // clicks.
                        if (!valuesBean.isCanChecked()) {
                            return;
                        }
                        // 同一属性只能选一个值，再点一次取消
                        boolean checked = !valuesBean.isChecked();
                        for (CustomDetailsModel.AttributesBean.AttributeValuesBean bean : attributesBean.getAttributeValues()) {
                            bean.setChecked(false);
                        }
                        valuesBean.setChecked(checked);
                        if (mTvClickListener != null) {
                            // This branch does not call notifyDataSetChanged, so the new
                            // backgrounds only appear once the listener triggers a refresh.
                            mTvClickListener.onTvClick(new MessageEvent(attributesBean.getAttributeId(), valuesBean));
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                });
                flowlayoutAttribute.addView(tv);
            }
        }
    }

    /**
     * Receives the attribute id together with the clicked value bean after the flags have already
     * been updated.
     */
    public interface TvClickListener {
        void onTvClick(MessageEvent messageEvent);
    }
}
