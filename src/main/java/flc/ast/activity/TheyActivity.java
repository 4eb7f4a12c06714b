/*
 * Steps through a fixed list of actor entries from TvPlayDataProvider one at a time, showing the
 * name and picture of the entry at index currentLevel. Previous and next move the index within the
 * list bounds. The prompt button shows the entry's answer in a PromptDialog once the stat callback
 * reports OK. The music button flips the sound setting held by GtSoundManager, and every button
 * press plays the click sound first.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.guesstv1.lib.model.TvGuessActorTvBean;
import com.stark.guesstv1.lib.model.TvPlayDataProvider;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTheyBinding;
import flc.ast.dialog.PromptDialog;
import flc.ast.manager.GtSoundManager;

import java.util.List;

import kwkj.hyte.fmys.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;

public class TheyActivity extends BaseAc<ActivityTheyBinding> {

    private List<TvGuessActorTvBean> mTvGuessActorTvBeanList;
    /**
     * Index into mTvGuessActorTvBeanList; the previous and next buttons keep it between 0 and size
     * - 1.
     */
    private int currentLevel;
    /**
     * Local copy of the GtSoundManager flag, read at start so the music icon shows the saved
     * state.
     */
    private boolean mCanPlay;

    @Override
    public int onCreate() {
        return R.layout.activity_they;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);
        currentLevel = 0;
        mCanPlay = GtSoundManager.getInstance().isCanPlay();
        mDataBinding.ivTheyMusic.setSelected(mCanPlay);
        mDataBinding.ivTheyBack.setOnClickListener(this);
        mDataBinding.ivTheyPrompt.setOnClickListener(this);
        mDataBinding.ivTheyLast.setOnClickListener(this);
        mDataBinding.ivTheyNext.setOnClickListener(this);
        mDataBinding.ivTheyMusic.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mTvGuessActorTvBeanList = TvPlayDataProvider.getDataForGuessActorTvs();
        getControlData();
    }

    /**
     * Redraws the name and image from the entry at currentLevel; it is called after every index
     * change.
     */
    private void getControlData() {
        TvGuessActorTvBean guessActorTvBean = mTvGuessActorTvBeanList.get(currentLevel);
        mDataBinding.tvTheyName.setText(guessActorTvBean.actorName);
        Glide.with(mContext).load(guessActorTvBean.path).into(mDataBinding.ivTheyImage);
    }

    @Override
    public void onClick(View v) {
        GtSoundManager.getInstance().playClick();
        switch (v.getId()) {
            case R.id.ivTheyBack:
                finish();
                break;
            case R.id.ivTheyLast:
                if (currentLevel == 0) {
                    ToastUtils.showShort(R.string.no_before_hint);
                    return;
                }
                currentLevel--;
                getControlData();
                break;
            case R.id.ivTheyNext:
                // At the last index, for example 9 in a list of 10, the button only shows a toast.
                if (currentLevel == mTvGuessActorTvBeanList.size() - 1) {
                    ToastUtils.showShort(R.string.no_next_hint);
                    return;
                }
                currentLevel++;
                getControlData();
                break;
            case R.id.ivTheyPrompt:
                // The dialog is built only inside onStatOKCb, so the answer appears only after
                // statEvent4 reports success, and it reads currentLevel at that moment.
                EventStatProxy.getInstance().statEvent4(this, new IEventStat.IStatEventCallback() {
                    @Override
                    public void onStatOKCb() {
                        PromptDialog promptDialog = new PromptDialog(mContext);
                        promptDialog.setAnswer(mTvGuessActorTvBeanList.get(currentLevel).answer);
                        promptDialog.show();
                    }
                });
                break;
            case R.id.ivTheyMusic:
                // Flips the local flag and writes it back to GtSoundManager, so any code that
                // reads that manager sees the same setting.
                mCanPlay = !mCanPlay;
                GtSoundManager.getInstance().setCanPlay(mCanPlay);
                mDataBinding.ivTheyMusic.setSelected(mCanPlay);
                break;
        }
    }
}
