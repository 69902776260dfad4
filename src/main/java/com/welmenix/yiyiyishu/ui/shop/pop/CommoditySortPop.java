/*
 * Shows a drop-down list of four fixed sort labels and passes the tapped label to an
 * ItemClickListener. The base popup builds the content view during construction, so the
 * constructor can then find the RecyclerView, attach an adapter of MyViewHolder rows and relay
 * clicks. Each row compares its label with the current choice passed in as item and highlights the
 * match.
 */
package com.welmenix.yiyiyishu.ui.shop.pop;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.UiTool;

import razerdp.basepopup.BasePopupWindow;

public class CommoditySortPop extends BasePopupWindow {

    /**
     * Stays null until setOnTtemClickListener is called, so clicks before then are not reported.
     */
    private ItemClickListener mListener;

    private RecyclerAdapter<String> mAdapter;
    private Context mContext;
    private View popupView;
    private RecyclerView recyclerView;
    /**
     * The current sort choice, which each row compares against on every bind.
     */
    private String mItem;

    public void setOnTtemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public CommoditySortPop(Context context, String item) {
        super(context);
        this.mContext = context;
        this.mItem = item;
        setDismissWhenTouchOutside(true);
        // popupView is assigned in onCreatePopupView(), called from the super constructor
        recyclerView = (RecyclerView) popupView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Every row uses the same layout, and its id is the view type passed to
        // onCreateViewHolder.
        mAdapter = new RecyclerAdapter<String>() {
            @Override
            protected int getItemViewType(int position, String s) {
                return R.layout.layout_item_string;
            }

            @Override
            protected ViewHolder<String> onCreateViewHolder(View root, int viewType) {
                return new MyViewHolder(root);
            }

        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.add(new String[]{"综合", "最新上架", "价格从高到低", "价格从低到高"});
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<String>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, String string) {
                // The base behaviour runs first, and the label is forwarded only when a listener
                // is set.
                super.onItemClick(holder, string);
                if (mListener != null) {
                    mListener.onItemClick(string);
                }
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350 dp (converted by UiTool.dip2px) above its rest position and moves down over
        // 450 ms. A tension of 1 lets it pass the end point slightly before settling.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -UiTool.dip2px(getContext(), 350), 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1f));
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Reverses the show movement over the same 450 ms, using a negative tension instead of the
        // show's 1.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -UiTool.dip2px(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        popupView = createPopupById(R.layout.layout_pop_commodity_sort);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // The show and exit animations run on this child view.
        return findViewById(R.id.popup_anima);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<String> {

        @BindView(R.id.tv_content)
        TextView content;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(String s) {
            // Both the drawable and the colour are reset on every bind, so a recycled row does not
            // keep the highlight from an earlier row.
            content.setText(s);
            if (s.equals(mItem)) {
                content.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.img_string_selected, 0);
                content.setTextColor(Color.parseColor("#c63535"));
            } else {
                content.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                content.setTextColor(Color.parseColor("#333333"));
            }
            // Two values of mItem are not list labels. For those, this switch overrides the
            // styling above. For example, if mItem is "价格最高", no row matched above, and here only
            // "价格从高到低" turns red with the marker.
            switch (mItem) {
                case "价格最高":
                    if (s.equals("价格从高到低")) {
                        content.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.img_string_selected, 0);
                        content.setTextColor(Color.parseColor("#c63535"));
                    } else {
                        content.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        content.setTextColor(Color.parseColor("#333333"));
                    }
                    break;
                case "价格最低":
                    if (s.equals("价格从低到高")) {
                        content.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.img_string_selected, 0);
                        content.setTextColor(Color.parseColor("#c63535"));
                    } else {
                        content.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        content.setTextColor(Color.parseColor("#333333"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives the tapped row's label exactly as it was added to the adapter.
     */
    public interface ItemClickListener {
        public void onItemClick(String string);
    }
}
