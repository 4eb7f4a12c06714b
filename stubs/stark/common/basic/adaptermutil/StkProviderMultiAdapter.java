/*
 * Stand-in for the stark common library's multi-provider adapter (not served by any registry): rows
 * come from the item provider of type 1; a null entry is an empty slot, drawn by StkEmptyProvider
 * across the whole row of a grid.
 */
package stark.common.basic.adaptermutil;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public StkProviderMultiAdapter() {
        this(1);
    }

    /**
     * @param spanCount the columns an empty slot spans in a grid
     */
    public StkProviderMultiAdapter(final int spanCount) {
        setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return viewType == StkEmptyProvider.TYPE ? spanCount : 1;
            }
        });
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return data.get(position) == null ? StkEmptyProvider.TYPE : 1;
    }
}
