/*
 * Robolectric tests of DefaultCarmeActivity's take, retake and keep flow, and of a camera that
 * cannot open. open starts the activity with tpys 50. surface acts as the platform by calling
 * every registered SurfaceHolder callback, since Robolectric never creates the preview surface
 * itself. The first test checks that the kept photo is written as a JPEG data URL under
 * firingManager/upload/small and returned with result code 1. The second installs BusyCamera so
 * that Camera.open throws.
 */
package com.dralaria.firingmanager.pandian.activity;

import static com.dralaria.firingmanager.pandian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DefaultCarmeActivityTest {

    private static DefaultCarmeActivity open() {
        // tpys 50 is the scale the kept picture is checked against: half the preview photo's width
        // and height.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultCarmeActivity.class).putExtra("tpys", "50");
        return Robolectric.buildActivity(DefaultCarmeActivity.class, intent).setup().get();
    }

    /** Plays the surface as the platform does: created and sized when shown, destroyed when hidden. */
    private static void surface(DefaultCarmeActivity activity, boolean shown) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            if (shown) {
                callback.surfaceCreated(holder);
                // Sized 320 by 240 right after creation, as a shown surface would be.
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 320, 240);
            } else {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    @Test
    public void takesRetakesAndKeepsThePhotoScaledByTpys() throws Exception {
        DefaultCarmeActivity activity = open();
        surface(activity, true);
        activity.findViewById(R.id.takeCarme).performClick();
        // After a shot, the keep and retake bar shows and the shutter button hides.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_lin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.takeCarme).getVisibility());
        // The surface is destroyed first, as when the preview is hidden, before cancle brings the
        // camera back.
        surface(activity, false);
        activity.findViewById(R.id.cancle).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.preview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.takeCarme).getVisibility());
        surface(activity, true);
        activity.findViewById(R.id.takeCarme).performClick();
        // Advances the main looper 100 ms so the shadow camera's picture callback can fill the
        // preview.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Bitmap photo = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.preview)).getDrawable()).getBitmap();
        activity.findViewById(R.id.sure_back).performClick();
        // Polls rather than asserting at once, giving the save time to finish before the result is
        // read.
        waitFor("the picture kept", activity::isFinishing);
        // Result code 1 and the filename extra are what the calling screen receives.
        assertEquals(1, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("filename");
        assertTrue(path.startsWith(Environment.getExternalStorageDirectory().getPath() + "/firingManager/upload/small/"));
        String saved = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.startsWith("data:image/jpeg;base64,"));
        // Strips the data URL prefix and decodes the rest back to JPEG bytes, so the saved picture
        // can be measured.
        byte[] jpeg = Base64.decode(saved.substring("data:image/jpeg;base64,".length()), Base64.DEFAULT);
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // For example, a 320 by 240 photo must come back as 160 by 120; integer division rounds
        // odd sizes down.
        assertEquals(photo.getWidth() / 2, picture.getWidth());
        assertEquals(photo.getHeight() / 2, picture.getHeight());
    }

    /** A camera that another app holds. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aCameraThatFailsToOpenIsReportedAndTheButtonsDoNotCrash() {
        DefaultCarmeActivity activity = open();
        surface(activity, true);
        // The failure shows as a toast as soon as the surface is created.
        assertEquals("相机打开失败", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.takeCarme).performClick();
        // Tapping the shutter without a camera must neither crash nor close the screen.
        assertFalse(activity.isFinishing());
    }
}
