package com.dralaria.firingmanager.pandian;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsAndShowsTheMobileNetworkToast() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.waitFor("the network toast", () -> ShadowToast.showedToast("移动网络已连接"));
    }

    @Test
    public void showsTheErrorToastWithoutNetwork() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.onCreate();
        Screens.waitFor("the error toast", () -> ShadowToast.showedToast("网络检测异常，请检查网络设置"));
    }
}
