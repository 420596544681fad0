/*
 * Lists Baidu map search results, PoiInfo objects, in the item_poi_recycle layout, with one row
 * for each place showing its name and address.
 */
package com.example.administrator.headpointclient.adapter;

import android.support.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;

import java.util.List;

public class PoiRecycleAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    public PoiRecycleAdapter(@Nullable List<PoiInfo> data) {
        super(R.layout.item_poi_recycle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        // PoiInfo exposes address and name as public fields, so they are read directly, not
        // through getters.
        helper.setText(R.id.poi_address,item.address)
                .setText(R.id.poi_name,item.name);
    }
}
