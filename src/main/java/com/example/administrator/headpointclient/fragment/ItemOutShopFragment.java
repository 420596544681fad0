/*
 * Shows a paged two-column grid of shop goods for the category chosen through selectType, loading
 * ten items per page from the shop API. selectType resets page to 0 and loads the first page,
 * while the adapter's load-more callback increments page and asks for the next one; both share the
 * page, type and beans fields that the adapter displays. Each non-empty result goes through
 * handleLoadMore, which replaces the list on page 0, appends on later pages, and ends load-more
 * once a short page arrives. Tapping an item opens the goods detail screen, and tapping a child
 * view inside an item opens a SKU dialog for that item. onCreateView must run before selectType or
 * load-more, because the adapter and dialog are created there.
 */
package com.example.administrator.headpointclient.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.activity.GoodsDetailActivity;
import com.example.administrator.headpointclient.adapter.ItemOutShopAdapter;
import com.example.administrator.headpointclient.base.BaseFragment;
import com.example.administrator.headpointclient.bean.ItemOutShopRecycleBean;
import com.example.administrator.headpointclient.listener.OnShopOutFragmentListener;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.ResponseEntity;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnErrorListener;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.ShopApi;
import com.example.administrator.headpointclient.recyclerview.ScrollGridLayoutManager;
import com.example.administrator.headpointclient.recyclerview.SpaceItemDecoration;
import com.example.administrator.headpointclient.view.CustomLoadMoreView;
import com.example.administrator.headpointclient.view.GoodsSkuDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@SuppressLint("ValidFragment")
public class ItemOutShopFragment extends BaseFragment implements OnShopOutFragmentListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private ItemOutShopAdapter mAdapter;
    private List<ItemOutShopRecycleBean> beans = new ArrayList<>();
    /**
     * page is the zero-based page index sent to the API; type keeps the last selected category so
     * that load-more requests the same one.
     */
    private int page = 0, type;

    private GoodsSkuDialog skuDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_out_fragment_recycle, null);
        ButterKnife.bind(this, view);

        // The adapter is built over beans, and later setNewData calls pass the same list back in.
        mAdapter = new ItemOutShopAdapter(beans);
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(getActivity(), 2);
        manager.setScrollEnable(true);
        //设置布局管理器
        recycler.setLayoutManager(manager);
        // The spacing of 5dp uses a span count of 2, which matches the grid's column count above.
        recycler.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5), 2));
        recycler.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        //上拉加载更多
        mAdapter.setOnLoadMoreListener(this, recycler);
        mAdapter.setEmptyView(R.layout.empty_view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // The click position is used as an index into beans, so the detail screen gets
                // that item's id and picture.
                intent.putExtra("gid", beans.get(position).getId());
                intent.putExtra("pic", beans.get(position).getGoods_pic());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                skuDialog.show(beans.get(position).getId(), beans.get(position).getGoods_pic(),
                        beans.get(position).getPrice(), beans.get(position).getGoods_name());
            }
        });
        // The dialog is created after the listeners are registered, but child clicks can only
        // arrive once the view is shown, so it exists by then.
        skuDialog = new GoodsSkuDialog(getActivity());

        return view;
    }

    @Override
    public void selectType(int type, int position) {
        // Resetting page makes the response replace the current list instead of appending to it.
        page = 0;
        this.type = type;
        goods_list(type);
    }

    /**
     * 商品列表
     */
    private void goods_list(int type) {
        ShopApi shopApi = new Novate.NetworkApiBuilder(getActivity())
                .build()
                .getRetrofit()
                .create(ShopApi.class);
        // Arguments are the category, the page index, a page size of 10 and a fixed 0; the page
        // size must stay in step with the 10 checked in handleLoadMore.
        Observable<ResponseEntity<List<ItemOutShopRecycleBean>>> observable = shopApi.goods_list(type, page, 10, 0);
        RxHttp.with(getContext())
                .setObservable(observable)
                .setShowWaitingDialog(false, "请稍后...")
                .setBindActivityLife(false)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<List<ItemOutShopRecycleBean>>() {
                    @Override
                    public void onNext(List<ItemOutShopRecycleBean> itemOutShopRecycleBeans) {
                        if (itemOutShopRecycleBeans != null && itemOutShopRecycleBeans.size() > 0) {
                            handleLoadMore(itemOutShopRecycleBeans);
                        } else {
                            // An empty first page clears the list so the empty view appears, while
                            // an empty later page only tells the adapter that no more data exists.
                            if (page == 0) {
                                beans.clear();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(Object data) {
                        // On error no data changes, and the current list is just redrawn.
                        mAdapter.notifyDataSetChanged();
                    }
                }));

    }

    /**
     * 上拉加载处理
     */
    private void handleLoadMore(List<ItemOutShopRecycleBean> tmp_list) {
        if (page == 0) {
            beans.clear();
        }
        beans.addAll(tmp_list);
        mAdapter.setNewData(beans);
        // A full page of 10 calls loadMoreComplete, so scrolling can request the next page; a page
        // of 7 means the end was reached and stops further requests.
        if (tmp_list.size() < 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // This advances to the next page for the same category before fetching it.
        page += 1;
        goods_list(type);
    }
}
