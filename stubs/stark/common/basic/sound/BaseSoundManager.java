/* Stand-in for the stark common library's BaseSoundManager (not served by any registry), over SoundPool. */
package stark.common.basic.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

public class BaseSoundManager {
    protected SoundPool mSoundPool;
    private boolean mCanPlay = true;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected void initSoundPool() {
        if (mSoundPool == null) {
            mSoundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME).build()).build();
        }
    }

    /**
     * Plays a loaded sound after delayMs, only while sound is on.
     */
    protected void playSound(final int soundId, long delayMs) {
        if (!mCanPlay) return;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSoundPool != null) mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
            }
        }, delayMs);
    }

    public boolean isCanPlay() {
        return mCanPlay;
    }

    public void setCanPlay(boolean canPlay) {
        mCanPlay = canPlay;
    }

    public void release() {
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }
}
