/*
 * Starts a receiver browse when the screen opens and feeds each result list into SearchAdapter.
 * Tapping a row asks the SDK to connect and marks that receiver's name as connected so its row
 * redraws. initView must run before initData, because initData uses the manager field set there.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkSdk;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.stark.cast.screen.CastScreenManager;

import flc.ast.BaseAc;
import flc.ast.adapter.SearchAdapter;
import flc.ast.databinding.ActivitySearchBinding;

import java.util.List;

import kwkj.hyte.fmys.R;

/**
 * Lists the receivers the cast SDK finds and connects to the tapped one. The SDK's callbacks, not
 * this screen, keep the connection state.
 */
public class SearchActivity extends BaseAc<ActivitySearchBinding> {

    private SearchAdapter mSearchAdapter;
    private CastScreenManager mCastScreenManager;

    @Override
    public int onCreate() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // The manager is one shared instance, so this screen sees the same connection as the rest
        // of the app.
        mCastScreenManager = CastScreenManager.getInstance();
        mDataBinding.ivSearchBack.setOnClickListener(this);
        mDataBinding.rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchAdapter = new SearchAdapter();
        mDataBinding.rvSearchList.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The adapter learns the already connected receiver's name before any browse result
        // arrives, so that row is marked once the list fills. connectedDevice is read only when
        // isConnected() is true.
        if (mCastScreenManager.isConnected()) {
            mSearchAdapter.connectedName = mCastScreenManager.connectedDevice.getName();
        }
        mCastScreenManager.lelinkSdk.startBrowse(new LelinkSdk.BrowseListener() {
            @Override
            public void onBrowse(List<LelinkServiceInfo> receivers) {
                // Each callback replaces the whole list rather than appending to it, so a receiver
                // missing from a later result drops off.
                mSearchAdapter.setList(receivers);
            }
        });
    }

    /**
     * Overrides onClick itself rather than onClickCallback: back finishes the screen, and every
     * other view goes through to the base hooks.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSearchBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        LelinkServiceInfo receiver = mSearchAdapter.getItem(position);
        mCastScreenManager.lelinkSdk.connect(receiver);
        // The name is set as soon as connect is requested, without waiting for the SDK to confirm.
        // notifyDataSetChanged redraws every row because the previously connected row changes too.
        mSearchAdapter.connectedName = receiver.getName();
        mSearchAdapter.notifyDataSetChanged();
    }
}
