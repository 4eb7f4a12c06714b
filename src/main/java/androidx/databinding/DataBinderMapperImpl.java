/*
 * Maps a layout resource id to the binding class that wraps an already inflated view of that
 * layout. It also maps a root view tag back to a layout id. DataBindingUtil asks getDataBinder
 * when an activity sets its content view, and getLayoutId serves lookups that start from a view's
 * tag. Only single-root layouts are handled: the view-array overload and the BR name lookup return
 * null.
 */
package androidx.databinding;

import android.view.View;

import flc.ast.databinding.*;

import kwkj.hyte.fmys.R;

/**
 * What the data binding compiler would generate: layout id to binding, and the tag of the one
 * layout bound from its view alone (BRVAH's BaseDataBindingHolder) to its id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id with no case here yields null, so any new layout bound through DataBindingUtil
        // needs its own case or its binding comes back null.
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBinding(component, view);
            case R.layout.fragment_screen:
                return new FragmentScreenBinding(component, view);
            case R.layout.activity_search:
                return new ActivitySearchBinding(component, view);
            case R.layout.activity_resource:
                return new ActivityResourceBinding(component, view);
            case R.layout.activity_screen_pic:
                return new ActivityScreenPicBinding(component, view);
            case R.layout.activity_paint:
                return new ActivityPaintBinding(component, view);
            case R.layout.activity_select_video:
                return new ActivitySelectVideoBinding(component, view);
            case R.layout.activity_see_video:
                return new ActivitySeeVideoBinding(component, view);
            case R.layout.activity_they:
                return new ActivityTheyBinding(component, view);
            case R.layout.item_rv_answer_style:
                return new ItemRvAnswerStyleBinding(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any tag other than this one string returns 0, meaning no binding layout is known for
        // that view.
        return "layout/item_rv_answer_style_0".equals(tag) ? R.layout.item_rv_answer_style : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
