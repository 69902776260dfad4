/*
 * Bottom share sheet offering four share targets and a cancel button. The constructor inflates the
 * layout via onCreatePopupView, then registers this popup as the click handler for all five
 * buttons. onClick closes the sheet on cancel and passes any other click to the optional listener,
 * which tells the targets apart by view id.
 */
package com.welmenix.yiyiyishu.ui.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import razerdp.basepopup.BasePopupWindow;

public class SharePop extends BasePopupWindow implements View.OnClickListener {


    private OnClickListener mListener;
    private View popupView;

    /**
     * init reads popupView, which is set only inside onCreatePopupView, so it relies on the base
     * constructor having already called that method.
     */
    public SharePop(Context context) {
        super(context);
        init();
    }

    private void init() {
        CustomTextView tvShareWechat = popupView.findViewById(R.id.tv_share_wechart);
        CustomTextView tvShareCircleFriend = popupView.findViewById(R.id.tv_share_circle_friend);
        CustomTextView tvShareQQ = popupView.findViewById(R.id.tv_share_qq);
        CustomTextView tvShareSina = popupView.findViewById(R.id.tv_share_sina);
        CustomTextView tvCancel = popupView.findViewById(R.id.tv_cancel);

        tvShareWechat.setOnClickListener(this);
        tvShareCircleFriend.setOnClickListener(this);
        tvShareQQ.setOnClickListener(this);
        tvShareSina.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        popupView = createPopupById(R.layout.layout_pop_share);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View view) {
        // Cancel is handled here and never reaches the listener; the four share buttons are passed
        // on only when a listener has been set, otherwise the click does nothing.
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                if(mListener != null){
                    mListener.onViewClick(view);
                }
               break;
        }

    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        void onViewClick(View view);
    }
}
