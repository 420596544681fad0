/*
 * Callback interface with one no-argument method, onClick, returning nothing.
 */
package com.example.administrator.headpointclient.listener;

public interface OnCommonDialogRightClick {
    void onClick();
}
