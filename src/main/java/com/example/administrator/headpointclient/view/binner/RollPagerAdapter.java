/*
 * Feeds banner pages to a ViewPager, one per list entry: instantiateItem builds a full-size,
 * center-cropped ImageView, loads the picture through GlideHelper, adds it to the container and
 * returns it as the page key, and destroyItem removes that same view. Because the key is the view
 * itself, isViewFromObject only needs an identity check. Click handling is attached per page when
 * it is built, so each listener captures its own bean.
 */
package com.example.administrator.headpointclient.view.binner;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.headpointclient.activity.GoodsDetailActivity;
import com.example.administrator.headpointclient.bean.HomeBean;
import com.example.administrator.headpointclient.helper.GlideHelper;

import java.util.List;

/**
 * One picture per banner page. A tap on a picture with a goods id (gid not 0) opens that goods.
 * The view and fragment arguments are not needed; context must be an Activity.
 */
public class RollPagerAdapter extends PagerAdapter {
    private List<HomeBean.PicPlayBean> beans;
    private Context context;

    public RollPagerAdapter(RollPagerView rollPagerView, List<HomeBean.PicPlayBean> beans, Fragment fragment, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing, so the pager simply stays empty.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final HomeBean.PicPlayBean bean = beans.get(position);
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideHelper.setImg(bean.getPic(), iv);
        if (bean.getGid() != 0) {
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    // The goods id and picture URL travel as the extras "gid" and "pic".
                    intent.putExtra("gid", bean.getGid());
                    intent.putExtra("pic", bean.getPic());
                    context.startActivity(intent);
                }
            });
        }
        // Sizes are passed directly, so each page fills the pager whatever its parent's defaults
        // are.
        container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
