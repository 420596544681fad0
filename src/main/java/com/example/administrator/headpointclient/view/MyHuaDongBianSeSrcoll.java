package com.example.administrator.headpointclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll change to its listener.
 */
public class MyHuaDongBianSeSrcoll extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public interface ScrollViewListener {
        void onScrollChanged(MyHuaDongBianSeSrcoll scrollView, int x, int y, int oldx, int oldy);
    }

    public MyHuaDongBianSeSrcoll(Context context) {
        super(context);
    }

    public MyHuaDongBianSeSrcoll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHuaDongBianSeSrcoll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
