package com.example.administrator.headpointclient.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The goods detail screen's cart bar: the same job as ShopCarView.
 */
public class GoodsDetailShopCarView extends ShopCarView {

    public GoodsDetailShopCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
