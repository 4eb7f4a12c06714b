/*
 * Shows a list of colour strings as swatches. Color.parseColor parses each item and its result
 * becomes the background of one row. An empty-state provider is registered before the swatch
 * provider.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kwkj.hyte.fmys.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class BgAdapter extends StkProviderMultiAdapter<String> {
    public BgAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<String>(31));
        addItemProvider(new BgItemProvider());
    }

    /**
     * 背景颜色数据项提供者
     */
    public class BgItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            // Items must be strings that Color.parseColor accepts, such as "#FF0000". Any other
            // string throws IllegalArgumentException while the row binds.
            helper.setBackgroundColor(R.id.llColorBg, Color.parseColor(item));
        }
    }
}
