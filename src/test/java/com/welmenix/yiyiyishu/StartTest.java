package com.welmenix.yiyiyishu;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.welmenix.flycotablayout_lib.CommonTabLayout;
import com.welmenix.yiyiyishu.ui.account.LoginActivity;
import com.welmenix.yiyiyishu.ui.main.GuideActivity;
import com.welmenix.yiyiyishu.ui.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start, as Android starts it: the launcher activity of the manifest, the welcome animation, the first-run
 * guide, then MainActivity and each of its five tabs. Each screen it reaches is printed (README: the start command).
 */
public class StartTest extends AppTest {

    @Test
    public void launcherLeadsThroughGuideToMainActivityWithFiveTabs() {
        // This is the launcher intent from the manifest, as the home screen would send it.
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Waits out the welcome animation so that the guide has been opened before next() looks
        // for it.
        settle(1500); //欢迎动画

        Activity guide = next();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Moves to the last guide page, where the enter button is tapped.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        click(guide, R.id.btn_enter);

        Activity main = next();
        assertTrue(main instanceof MainActivity);
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        assertEquals(5, tabs.getChildCount());
        // Tab 0 is already current, and tab 4 opens the login screen instead of switching, so only
        // tabs 1 to 3 are checked here.
        for (int i = 1; i < 4; i++) {
            tabs.getChildAt(i).performClick();
            settle(500);
            assertEquals(i, tabs.getCurrentTab());
            System.out.println("[screen] MainActivity, tab " + i + ":" + texts(main));
        }
        //“我的”需要登录
        tabs.getChildAt(4).performClick();
        assertTrue(next() instanceof LoginActivity);
    }
}
