/*
 * Popup offering take photo, pick from gallery, and cancel. onCreatePopupView inflates the layout
 * and keeps it in popupView, and init looks up the three labels there and routes their clicks to
 * onClick. Cancel dismisses the popup. The other two labels pass the clicked view to the listener,
 * which tells them apart by id. Show and exit use mirrored 500 ms vertical translations.
 */
package com.welmenix.yiyiyishu.ui.mine.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 修改头像：拍照或从相册选择
 */
public class ModifyPhotoPop extends BasePopupWindow implements View.OnClickListener {

    private ItemClickListener mListener;
    private View popupView;

    public ModifyPhotoPop(Context context) {
        super(context);
        init();
    }

    private void init() {
        CustomTextView tvTakePhoto = popupView.findViewById(R.id.tv_take_photo);
        CustomTextView tvFromGallery = popupView.findViewById(R.id.tv_from_gallery);
        CustomTextView tvCancel = popupView.findViewById(R.id.tv_cancel);

        tvTakePhoto.setOnClickListener(this);
        tvFromGallery.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    protected Animation initShowAnimation() {
        // Animates from 1 to 0 over 500 ms, the reverse of the exit animation's 0 to 1.
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    @Override
    public View getClickToDismissView() {
        // Returns the whole popup window view as the view used for dismissing.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        popupView = createPopupById(R.layout.layout_pop_modify_photo);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View view) {
        // Only cancel dismisses here; for the two photo options neither the listener call nor this
        // method closes the popup, so the listener has to dismiss it if needed.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                if (mListener != null) {
                    mListener.onItemClick(view);
                }
                break;
        }
    }

    /**
     * Without a listener, the photo options do nothing when tapped.
     */
    public void setOnTtemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view);
    }
}
