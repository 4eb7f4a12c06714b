/*
 * Puts the cast fragment into flHomeContainer and routes two text controls to other screens.
 * Clicks arrive through BaseAc.onClick and are told apart by view id. Any other id does nothing.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.ScreenFragment;

import kwkj.hyte.fmys.R;

/**
 * The launcher: the cast home page, with controls that open the guess-the-actor list and the local
 * videos.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeThey.setOnClickListener(this);
        mDataBinding.tvHomeVideo.setOnClickListener(this);
        // replace swaps out whatever fragment the container already holds, so the container ends
        // up with only the new ScreenFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContainer, new ScreenFragment()).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvHomeThey) {
            startActivity(TheyActivity.class);
        } else if (v.getId() == R.id.tvHomeVideo) {
            startActivity(SelectVideoActivity.class);
        }
    }
}
