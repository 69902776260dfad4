/*
 * First-run guide that pages through the images in mImageIds and shows an enter button only on the
 * last page. The pager adapter makes one center-cropped ImageView per page, and the page listener
 * compares the selected position with the array's last index. Tapping enter saves false under
 * WelcomeActivity.KEY_ISFIRST through SPUtil, opens the main screen's first tab, and closes the
 * guide.
 */
package com.welmenix.yiyiyishu.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.util.SPUtil;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;

/**
 * 首次安装的引导页，看完后进入首页
 */
public class GuideActivity extends Activity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_enter)
    Button btnEnter;

    /**
     * The page count and the last-page test both come from this array, so adding an image needs no
     * other change.
     */
    private int[] mImageIds = {R.mipmap.img_guide_one, R.mipmap.img_guide_two, R.mipmap.img_guide_three};

    public static void show(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
        super.initData();
        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // With three images, position 2 shows the button and positions 0 and 1 hide it.
            @Override
            public void onPageSelected(int position) {
                //最后一页显示进入按钮
                btnEnter.setVisibility(position == mImageIds.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.btn_enter)
    void onViewClick() {
        //记录引导页已看过
        SPUtil.put(this, WelcomeActivity.KEY_ISFIRST, false);
        MainActivity.show(this, MainActivity.FIRST);
        finish();
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView, so identity comparison matches a view to
            // its page.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuideActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(mImageIds[position]);
            // The view must be added to the container and also returned, because destroyItem
            // removes exactly that object and isViewFromObject compares against it.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
