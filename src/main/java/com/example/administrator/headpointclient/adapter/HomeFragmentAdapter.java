/*
 * Pager adapter over a fixed list of fragments, with one page per list entry. It also inflates
 * custom views for a two-tab header. The left tab takes titles[0] and the right tab titles[1], and
 * the isSelect flag sets each view's selected state for the layout's styling.
 */
package com.example.administrator.headpointclient.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.headpointclient.R;

import java.util.List;

public class HomeFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;
    private Context context;

    public HomeFragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public View getLeftTabiew(boolean isSelect) {
        // With a null parent, layout params on the item's root are not applied until the view is
        // added to a tab container.
        View leftView = LayoutInflater.from(context).inflate(R.layout.item_tab_left, null);
        leftView.setSelected(isSelect);
        TextView textView = leftView.findViewById(R.id.tab_tv);
        // titles needs at least one entry here and at least two for the right tab.
        textView.setText(titles[0]);
        return leftView;
    }

    public View getRightTabView(boolean isSelect) {
        View rightView = LayoutInflater.from(context).inflate(R.layout.item_tab_right, null);
        rightView.setSelected(isSelect);
        TextView textView = rightView.findViewById(R.id.tab_tv);
        textView.setText(titles[1]);
        return rightView;
    }
}
