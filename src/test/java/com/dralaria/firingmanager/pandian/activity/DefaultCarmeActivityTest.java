package com.dralaria.firingmanager.pandian.activity;

import static com.dralaria.firingmanager.pandian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dralaria.firingmanager.pandian.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class DefaultCarmeActivityTest {

    @Test
    public void takesRetakesAndKeepsAPictureScaledByTpys() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultCarmeActivity.class).putExtra("tpys", "50");
        DefaultCarmeActivity activity = Robolectric.buildActivity(DefaultCarmeActivity.class, intent).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 320, 240);
        }
        activity.findViewById(R.id.takeCarme).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_lin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.takeCarme).getVisibility());
        activity.findViewById(R.id.cancle).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.preview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.takeCarme).getVisibility());
        activity.findViewById(R.id.takeCarme).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View preview = activity.findViewById(R.id.preview);
        activity.findViewById(R.id.sure_back).performClick();
        waitFor("the picture kept", activity::isFinishing);
        assertEquals(1, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("filename");
        assertTrue(path.startsWith(Environment.getExternalStorageDirectory().getPath() + "/firingManager/upload/small/"));
        String saved = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.startsWith("data:image/jpeg;base64,"));
        byte[] jpeg = Base64.decode(saved.substring("data:image/jpeg;base64,".length()), Base64.DEFAULT);
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(preview.getWidth() / 2, picture.getWidth());
        assertEquals(preview.getHeight() / 2, picture.getHeight());
    }
}
