/*
 * Plays a sound and vibrates as scan feedback: the constructor loads two clips, promptOk gives the
 * beep with a 100 ms buzz, and prompError gives the error clip with a 500 ms buzz.
 */
package com.dralaria.firingmanager.pandian.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.dralaria.firingmanager.pandian.R;

/**
 * 成功失败提示
 */
public class PromptManager {
    private Vibrator mVibrator;
    private SoundPool soundpool = null;
    private int soundid;
    private int errorid;
    Context mContext;

    public PromptManager(Context context) {
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // At most one stream plays at a time, so a new prompt replaces one still playing; loading
        // is asynchronous, so a prompt right after construction may be silent.
        soundpool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100);
        soundid = soundpool.load(context, R.raw.beep, 1);
        errorid = soundpool.load(context, R.raw.error, 1);

    }

    public void promptOk() {
        soundpool.play(soundid, 1, 1, 0, 0, 1);
        mVibrator.vibrate(100);
    }

    public void prompError() {
        soundpool.play(errorid, 1, 1, 0, 0, 1);
        mVibrator.vibrate(500);
    }

}
