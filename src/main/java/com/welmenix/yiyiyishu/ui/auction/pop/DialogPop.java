/*
 * Bottom popup for entering a bid: its layout holds a price field, plus and minus icons, and
 * cancel and confirm buttons. The constructor inflates that layout through onCreatePopupView and
 * wires the four buttons to onClick, which hands each click to the listener. The popup itself
 * changes no price and never closes on a button press, so the listener handles all four buttons,
 * using getPrice and setPrice on the field.
 */
package com.welmenix.yiyiyishu.ui.auction.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import razerdp.basepopup.BasePopupWindow;

public class DialogPop extends BasePopupWindow implements View.OnClickListener {

    private CustomEditText etPrice;
    private Context mContext;
    private OnClickListener mListener;
    private View popupView;

    /**
     * init reads popupView, which only onCreatePopupView assigns, so the base constructor must
     * have called it by this point; the field has no initializer, which would otherwise reset it
     * after super returns.
     */
    public DialogPop(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        ImageView imgPlus = popupView.findViewById(R.id.img_plus);
        ImageView imgMinus = popupView.findViewById(R.id.img_minus);
        etPrice = popupView.findViewById(R.id.tv_price);
        CustomTextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        CustomTextView tvConfirm = popupView.findViewById(R.id.tv_confirm);

        imgPlus.setOnClickListener(this);
        imgMinus.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    public void setPrice(double price) {
        etPrice.setText(String.valueOf(price));
    }

    /**
     * Parses the field text as a double; text that fails to parse, such as an empty field or
     * "abc", yields 0, while "12.5" yields 12.5.
     */
    public double getPrice() {
        String bidStr = etPrice.getText().toString();
        double bid;
        try {
            bid = Double.valueOf(bidStr);
        } catch (Exception e) {
            e.printStackTrace();
            bid = 0;
        }
        return bid;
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
        popupView = createPopupById(R.layout.layout_popup_dialog);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View view) {
        mListener.onViewClick(view);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        void onViewClick(View view);
    }
}
