/*
 * A ScrollView subclass that adds no behaviour; its one constructor is the form used when
 * inflating from XML.
 */
package com.example.administrator.headpointclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyHuaDongBianSeSrcoll extends ScrollView {

    public MyHuaDongBianSeSrcoll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
