/*
 * Lists devices found through the Lelink browse API by name, with a status icon marking the
 * connected device. The caller keeps connectedName up to date and rebinds. Rows are matched to it
 * by name only.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import kwkj.hyte.fmys.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SearchAdapter extends StkProviderMultiAdapter<LelinkServiceInfo> {
    /**
     * While this is null, no row matches, so no row gets the connected icon.
     */
    public String connectedName;

    public SearchAdapter() {
        addItemProvider(new StkEmptyProvider<LelinkServiceInfo>(82));
        addItemProvider(new SearchItemProvider());
    }

    /**
     * 搜索数据项提供者
     */
    public class SearchItemProvider extends BaseItemProvider<LelinkServiceInfo> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_search;
        }

        @Override
        public void convert(BaseViewHolder helper, LelinkServiceInfo item) {
            helper.setText(R.id.tvCastScreenName, item.getName());
            // Matching is by name, so two devices with the same name both get the connected icon.
            if (item.getName().equals(connectedName)) {
                helper.setImageResource(R.id.ivCastScreenStatus, R.drawable.aadklj);
            } else {
                helper.setImageResource(R.id.ivCastScreenStatus, R.drawable.aalianjie);
            }
        }
    }
}
