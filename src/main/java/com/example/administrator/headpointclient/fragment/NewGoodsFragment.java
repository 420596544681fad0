/*
 * Shows a two-column grid of goods fetched ten per page, either for a home recommendation tab or
 * for search results, as the type argument selects. newInstance stores type; onCreateView wires
 * the adapter, load-more and item clicks, and for tabs registers with EventBus and loads page 0 at
 * once. goods() is the single fetch path: refreshes, searches and load-more requests set page and
 * call it, and its callback either replaces or extends the shared beans list. Search mode loads
 * nothing until search() is called.
 */
package com.example.administrator.headpointclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.activity.GoodsDetailActivity;
import com.example.administrator.headpointclient.adapter.GoodsAdapter;
import com.example.administrator.headpointclient.base.BaseFragment;
import com.example.administrator.headpointclient.bean.GoodsBean;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.ResponseEntity;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.HomeApi;
import com.example.administrator.headpointclient.net.api.ShopApi;
import com.example.administrator.headpointclient.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/*首页推荐商品列表: type 1 外送推荐, 2 到店推荐; type 0 is SearchActivity's result list (goods_search)*/
public class NewGoodsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private GoodsAdapter mAdapter;
    /**
     * The list the adapter shows; item clicks index into it, so it must stay in step with the
     * adapter's data.
     */
    private List<GoodsBean> beans = new ArrayList<>();
    /**
     * page is the zero-based page being requested; goods() sends it with a page size of 10.
     */
    private int page = 0, type;
    /**
     * Used only when type is 0; null until search() runs.
     */
    private String keyword;

    /**
     * Create instances through this factory: onCreateView reads type from the arguments and would
     * throw if none were set.
     */
    public static NewGoodsFragment newInstance(int type) {
        NewGoodsFragment fragment = new NewGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_out_fragment_recycle, null);
        ButterKnife.bind(this, view);
        type = getArguments().getInt("type");
        mAdapter = new GoodsAdapter(beans);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling near the end calls onLoadMoreRequested, which advances page.
        mAdapter.setOnLoadMoreListener(this, recycler);
        mAdapter.setEmptyView(R.layout.empty_view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // position indexes beans directly; the detail screen gets the goods id and its
                // picture.
                intent.putExtra("gid", beans.get(position).getId());
                intent.putExtra("pic", beans.get(position).getGoods_pic());
                startActivity(intent);
            }
        });
        // Tabs listen for home refreshes and load at once; search mode does neither.
        if (type != 0) {
            EventBus.getDefault().register(this);
            goods();
        }
        return view;
    }

    /** The home refresh names the selected tab: 0 is type 1, 1 is type 2. */
    @Subscribe
    public void onMainThreadEvent(EventClass.HomeRefreshEvent event) {
        // Type 0 never registers, so only tab instances reach this check.
        if (event.type == type - 1) {
            page = 0;
            goods();
        }
    }

    /**
     * Starts a new search from page 0; old results are cleared when the first page arrives, not
     * here.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        page = 0;
        goods();
    }

    private void goods() {
        Novate novate = new Novate.NetworkApiBuilder(getActivity()).build();
        // Type 0 searches by keyword; any other type asks for that tab's goods. Both send page and
        // a size of 10.
        Observable<ResponseEntity<List<GoodsBean>>> observable = type == 0
                ? novate.getRetrofit().create(ShopApi.class).goods_search(keyword, page, 10)
                : novate.getRetrofit().create(HomeApi.class).home_goods(type, page, 10);
        RxHttp.with(getActivity())
                .setObservable(observable)
                .setShowWaitingDialog(false)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<List<GoodsBean>>() {
                    @Override
                    public void onNext(List<GoodsBean> list) {
                        // Page 0 means a refresh or new search, so old rows go; later pages are
                        // appended.
                        if (page == 0) {
                            beans.clear();
                        }
                        beans.addAll(list);
                        mAdapter.setNewData(beans);
                        // a page shorter than 10 is the last one
                        if (list.size() < 10) {
                            // E.g. 7 rows ends loading; exactly 10 rows keeps it open, and the
                            // next page may then come back empty and end it.
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                }));
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before the request, so onNext appends because page is no longer 0.
        page += 1;
        goods();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the condition that registered this fragment in onCreateView.
        if (type != 0) {
            EventBus.getDefault().unregister(this);
        }
    }
}
