// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves.
// A working replacement: a layout around the list; pulling down at the top of the list refreshes,
// pulling up at its end loads more, each through the listener the app set.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    // 拖动超过这个距离松手才触发刷新/加载
    private final float mTriggerDistance;
    private float mDownY;
    private int mDragDirection; // 1 下拉刷新, -1 上拉加载, 0 无

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Ends at once, with no closing animation, unlike the library, which animates its header
        // closed.
        mRefreshing = false;
        resetContent();
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        mLoading = false;
        resetContent();
        return this;
    }

    /**
     * 自动刷新：马上进入刷新状态，随后（主线程）回调 onRefresh
     */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mLoading = true;
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void resetContent() {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    private boolean canRefresh() {
        View content = getContent();
        return !mRefreshing && !mLoading && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canLoadmore() {
        View content = getContent();
        return mEnableLoadmore && !mRefreshing && !mLoading && mLoadmoreListener != null
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canRefresh()) {
                    mDragDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && canLoadmore()) {
                    mDragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    if (dy > mTouchSlop && canRefresh()) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && canLoadmore()) {
                        mDragDirection = -1;
                    }
                }
                View content = getContent();
                if (content != null && mDragDirection != 0) {
                    // Only the first child moves, by half the drag, and no header or footer is
                    // drawn in the gap, unlike the library, which shows them while pulling.
                    content.setTranslationY(mDragDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
                int direction = mDragDirection;
                mDragDirection = 0;
                // The content snaps back on release even when a refresh or load starts, whereas
                // the library keeps the header or footer open until finishRefresh or
                // finishLoadmore.
                resetContent();
                if (direction > 0 && dy >= mTriggerDistance) {
                    startRefresh();
                } else if (direction < 0 && -dy >= mTriggerDistance) {
                    startLoadmore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                resetContent();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
