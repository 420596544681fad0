/*
 * Empty common superclass for the app's fragments; it adds nothing to the support Fragment yet.
 */
package com.example.administrator.headpointclient.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
