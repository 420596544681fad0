/*
 * Callback interface with one method taking two ints, type and position.
 */
package com.example.administrator.headpointclient.listener;

public interface OnShopOutFragmentListener {
    void selectType(int type, int position);
}
