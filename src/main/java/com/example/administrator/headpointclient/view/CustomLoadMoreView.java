/*
 * Gives the list adapter's load-more footer this app's layout, plus the ids of its loading and end
 * views inside it.
 */
package com.example.administrator.headpointclient.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.example.administrator.headpointclient.R;

public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
