/*
 * Plays three short sound effects (click, error and pass) through the SoundPool kept by
 * BaseSoundManager, from one shared instance. Each sound is loaded on its first play and its id
 * cached; release drops the singleton, so the next getInstance starts over with no sounds loaded.
 */
package flc.ast.manager;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;

import kwkj.hyte.fmys.R;

import stark.common.basic.sound.BaseSoundManager;

@Keep
public class GtSoundManager extends BaseSoundManager {
    private static GtSoundManager sInstance;
    /**
     * Zero means the sound has not been loaded yet; each play method loads its sound when it sees
     * this value.
     */
    private int mClickSoundId = 0;
    private int mErrorSoundId = 0;
    private int mPassSoundId = 0;

    private GtSoundManager() {
    }

    public synchronized static GtSoundManager getInstance() {
        if (sInstance == null) {
            sInstance = new GtSoundManager();
        }
        return sInstance;
    }

    public void playClick() {
        initSoundPool();
        long delayMs = 0;
        if (mClickSoundId == 0) {
            mClickSoundId = mSoundPool.load(Utils.getApp(), R.raw.click, 1);
            // A newly loaded sound is played after 500 ms so loading can finish first; later plays
            // start at once.
            delayMs = 500;
        }
        playSound(mClickSoundId, delayMs);
    }

    public void playError() {
        initSoundPool();
        long delayMs = 0;
        if (mErrorSoundId == 0) {
            mErrorSoundId = mSoundPool.load(Utils.getApp(), R.raw.out, 1);
            delayMs = 500;
        }
        playSound(mErrorSoundId, delayMs);
    }

    public void playPass() {
        initSoundPool();
        long delayMs = 0;
        if (mPassSoundId == 0) {
            mPassSoundId = mSoundPool.load(Utils.getApp(), R.raw.pass, 1);
            delayMs = 500;
        }
        playSound(mPassSoundId, delayMs);
    }

    @Override
    public void release() {
        super.release();
        sInstance = null;
    }
}
