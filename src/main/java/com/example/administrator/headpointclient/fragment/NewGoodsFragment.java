package com.example.administrator.headpointclient.fragment;

import android.os.Bundle;

import com.example.administrator.headpointclient.base.BaseFragment;

/*首页推荐商品列表: type 1 外送推荐, 2 到店推荐*/
public class NewGoodsFragment extends BaseFragment {

    public static NewGoodsFragment newInstance(int type) {
        NewGoodsFragment fragment = new NewGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
