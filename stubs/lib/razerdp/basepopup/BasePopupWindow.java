// Stand-in for razerdp BasePopup 1.x (razerdp.basepopup.BasePopupWindow), which no registry serves.
// A working replacement over android.widget.PopupWindow: a full-screen popup holding the view from
// onCreatePopupView(); a click on getClickToDismissView() dismisses it, the anima view keeps its clicks;
// the show animation plays on the anima view. dismiss() closes at once (no exit animation).
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final View mPopupView;
    private final View mAnimaView;
    private final Animation mShowAnimation;

    public BasePopupWindow(Context context) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setDismissWhenTouchOutside(true);

        View dismissView = getClickToDismissView();
        if (dismissView != null && !(dismissView instanceof AdapterView)) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (mAnimaView != null && !(mAnimaView instanceof AdapterView)) {
            // 内容区域的点击不传到外层的关闭视图
            mAnimaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        mShowAnimation = initShowAnimation();
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    /**
     * Nothing in this stub calls this, so an exit animation returned by a subclass never plays;
     * razerdp BasePopup plays it first and closes the popup when it ends.
     */
    protected Animation initExitAnimation() {
        return null;
    }

    public View createPopupById(int resId) {
        if (resId == 0) {
            return null;
        }
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    public View findViewById(int id) {
        if (mPopupView != null && id != 0) {
            return mPopupView.findViewById(id);
        }
        return null;
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    public Context getContext() {
        return mContext;
    }

    public void setDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        mPopupWindow.setFocusable(dismissWhenTouchOutside);
        mPopupWindow.setOutsideTouchable(dismissWhenTouchOutside);
    }

    /**
     * 在界面中央显示
     */
    public void showPopupWindow() {
        Activity activity = getActivity(mContext);
        if (activity == null) {
            return;
        }
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        startShowAnimation();
    }

    /**
     * 在 anchorView 下方显示
     */
    public void showPopupWindow(View anchorView) {
        mPopupWindow.showAsDropDown(anchorView);
        startShowAnimation();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    protected Animation getTranslateVerticalAnimation(float fromYDelta, float toYDelta, int durationMillis) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, fromYDelta,
                Animation.RELATIVE_TO_PARENT, toYDelta);
        animation.setDuration(durationMillis);
        return animation;
    }

    private void startShowAnimation() {
        if (mAnimaView != null && mShowAnimation != null) {
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mShowAnimation);
        }
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
