/*
 * Shows a bottom-sheet dialog where the user picks a goods' specification options and a quantity,
 * then sends the choice to the cart. show stores the goods and fetches its specification groups.
 * The reply fills one option list per group (one or two groups), sets the labels and only then
 * opens the dialog. Tapping an option makes it the single choice of its group. Once every group
 * has a choice, the dialog fetches stock and price for the sku built from the goods id and the
 * chosen option ids. That reply sets the price, the stock cap for the quantity buttons, the sku
 * and whether confirm is enabled; confirm then posts an AddShopCarEvent.
 */
package com.example.administrator.headpointclient.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.activity.LoginActivity;
import com.example.administrator.headpointclient.adapter.DialogSkuOneRecyclerAdapter;
import com.example.administrator.headpointclient.bean.GoodsRepertoryBean;
import com.example.administrator.headpointclient.bean.GoodsSkuBean;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.helper.GlideHelper;
import com.example.administrator.headpointclient.helper.LoginHelper;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.ResponseEntity;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.ShopApi;
import com.example.administrator.headpointclient.recyclerview.ItemDecoration;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * The sku dialog of the shop pages and the goods detail screen (moved out of ItemOutShopFragment):
 * specifications, stock and price per sku, quantity; confirm posts AddShopCarEvent.
 */
public class GoodsSkuDialog {
    /**
     * Used to build the API client, read colours, run the requests and start the login screen.
     */
    private Activity activity;
    private RecyclerView oneRecycle, twoRecycle;
    private TextView twoTv, oneTv, numTv, nameTv, priceTv;
    private ImageView iconIv;
    private Button confirmBtn;
    private DialogSkuOneRecyclerAdapter oneAdapter, twoAdapter;
    /**
     * Empty list both adapters start on, until the first specification reply gives each adapter
     * its own group.
     */
    private List<GoodsSkuBean.SpecificationBean.ChildBean> skuBean = new ArrayList<>();
    private DialogPlus dialogPlus;
    /**
     * Latest specification reply. The dialog is opened only after this is set, so every click
     * handler and selection check reads a filled bean.
     */
    private GoodsSkuBean bean;
    private int goodsId;//商品id
    private String goods_pic, price;
    private String goods_name;//商品名
    /**
     * Ids of the last tapped options; they are read only to build the sku string sent with the
     * stock request.
     */
    private int classifyOneId;//商品规格一id
    private int classifyTwoId;//商品规格二id
    /**
     * The minus and add buttons keep this between 1 and the stock of the last reply.
     */
    private int goodsNum = 1;//商品数量
    /**
     * The sku as returned by the stock reply; confirm sends this value, not the locally built
     * string.
     */
    private String sku;//商品sku
    /**
     * Stock from the last stock reply; the add button never raises the quantity past it.
     */
    private int storeNum;//商品库存数量

    /**
     * The views and the dialog are built once here and reused by every later show.
     */
    public GoodsSkuDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    /** Opens the dialog for one goods once its specifications have arrived. */
    public void show(int goodsId, String goods_pic, String price, String goods_name) {
        this.goodsId = goodsId;
        this.goods_pic = goods_pic;
        this.price = price;
        this.goods_name = goods_name;
        // Resets the counter right away; the specification reply resets it again just before the
        // dialog opens.
        goodsNum = 1;
        numTv.setText(String.valueOf(goodsNum));
        goods_sku();
    }

    /**
     * 获取商品规格goods_sku
     */
    private void goods_sku() {
        // A new ShopApi client is built for each request.
        ShopApi api = new Novate.NetworkApiBuilder(activity)
                .build()
                .getRetrofit()
                .create(ShopApi.class);
        Observable<ResponseEntity<GoodsSkuBean>> observable = api.goods_sku(goodsId);
        // A waiting dialog covers the fetch; nothing of the sku dialog is visible until the reply
        // arrives.
        RxHttp.with(activity)
                .setObservable(observable)
                .setShowWaitingDialog(true, "获取规格中...")
                .subscriber(
                        new ApiSubscriber<GoodsSkuBean>(new SubscriberOnNextListener<GoodsSkuBean>() {
                            @Override
                            public void onNext(GoodsSkuBean o) {
                                // On a null reply the dialog does not open at all.
                                if (o != null) {
                                    bean = o;
                                    // Group 0 is read without a size check, so every goods is
                                    // expected to have at least one specification group.
                                    oneAdapter.setNewData(o.getSpecification().get(0).get_child());
                                    oneAdapter.notifyDataSetChanged();
                                    // The second group is only filled when the goods has exactly
                                    // two specification groups; else it is emptied, as the last
                                    // goods' options would index a group this one lacks.
                                    twoAdapter.setNewData(bean.getSpecification().size() == 2 ? o.getSpecification().get(1).get_child() : null);
                                    // Must run after bean is set, because it reads the group names
                                    // from it.
                                    initDialogViewData();
                                    goodsNum = 1;
                                    numTv.setText(String.valueOf(goodsNum));
                                    // The only place the dialog is shown.
                                    dialogPlus.show();
                                }
                            }
                        })
                );
    }

    /**
     * 初始化商品详情弹出筐布局数据
     */
    private void initDialogViewData() {
        //加载商品图片，名字，price
        GlideHelper.setImg(goods_pic, iconIv);
        priceTv.setText(price);
        nameTv.setText(goods_name);
        oneTv.setText(bean.getSpecification().get(0).getName());
        // With one group the second label is left blank, matching the emptied second list.
        twoTv.setText(bean.getSpecification().size() == 2 ? bean.getSpecification().get(1).getName() : "");
    }

    private void initDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_goods_sku, null);
        iconIv = view.findViewById(R.id.icon_iv);
        nameTv = view.findViewById(R.id.name_tv);
        priceTv = view.findViewById(R.id.price_tv);
        oneTv = view.findViewById(R.id.one_classify_tv);
        oneRecycle = view.findViewById(R.id.one_classify_recycler);
        twoTv = view.findViewById(R.id.two_classify_tv);
        twoRecycle = view.findViewById(R.id.two_classify_recycler);
        numTv = view.findViewById(R.id.num_tv);
        confirmBtn = view.findViewById(R.id.confirm_btn);
        // The button text is chosen once, when the dialog is built; afterwards only a stock reply
        // changes it, to 确认 or 没有库存.
        if (!TextUtils.isEmpty(LoginHelper.getToken())) {
            confirmBtn.setText("确认");
        } else {
            confirmBtn.setText("立即登录");
        }
        oneAdapter = new DialogSkuOneRecyclerAdapter(skuBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        oneRecycle.setLayoutManager(linearLayoutManager);
        // A horizontal list, so the 15dp gap goes to the right of each option.
        oneRecycle.addItemDecoration(new ItemDecoration(SizeUtils.dp2px(15)));
        oneRecycle.setAdapter(oneAdapter);

        oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: clears every flag in group 0, then checks the tapped one. The
                // flags live on the same child objects the adapter was given, so the redraw shows
                // the new choice.
                for (int i = 0; i < bean.getSpecification().get(0).get_child().size(); i++) {
                    bean.getSpecification().get(0).get_child().get(i).setCheck(false);
                }
                bean.getSpecification().get(0).get_child().get(position).setCheck(true);
                oneAdapter.notifyDataSetChanged();
                // Stores the id, then asks for stock; the request only goes out once the other
                // group has a choice as well.
                classifyOneId = bean.getSpecification().get(0).get_child().get(position).getId();
                goods_repertory();
            }
        });

        twoAdapter = new DialogSkuOneRecyclerAdapter(skuBean);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        twoRecycle.setLayoutManager(linearLayoutManager1);
        twoRecycle.addItemDecoration(new ItemDecoration(SizeUtils.dp2px(15)));
        twoRecycle.setAdapter(twoAdapter);

        twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice handling for group 1; this list only has items when the goods
                // has two groups.
                for (int i = 0; i < bean.getSpecification().get(1).get_child().size(); i++) {
                    bean.getSpecification().get(1).get_child().get(i).setCheck(false);
                }
                bean.getSpecification().get(1).get_child().get(position).setCheck(true);
                twoAdapter.notifyDataSetChanged();
                classifyTwoId = bean.getSpecification().get(1).get_child().get(position).getId();
                goods_repertory();
            }
        });

        dialogPlus = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.BOTTOM)
                .setMargin(0, 0, 0, 0)
                .setContentBackgroundResource(R.drawable.shape_goods_sku_dialog)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Dispatches by the id of the clicked view inside the dialog content.
                        switch (view.getId()) {
                            case R.id.delete_iv:
                                dialog.dismiss();
                                break;
                            case R.id.minus_iv:
                                // Lowering needs a choice in every group and stops at 1; for
                                // example, at quantity 1 it only shows a toast.
                                if (checkOneRecycler() != -1 && checkTwoRecycler() != -1) {
                                    if (goodsNum > 1) {
                                        goodsNum--;
                                        numTv.setText(String.valueOf(goodsNum));
                                    } else {
                                        ToastUtils.showLong("不能再减啦~");
                                    }
                                } else {
                                    ToastUtils.showLong("请选择规格");
                                }
                                break;
                            case R.id.add_iv:
                                // Raising needs a choice in every group and stops at the stock.
                                // With storeNum 5 and quantity 5 it shows the no-stock toast and
                                // stays at 5; with storeNum 0 it stays at 1.
                                if (checkTwoRecycler() == -1 || checkOneRecycler() == -1) {
                                    ToastUtils.showLong("请选择规格！");
                                } else {
                                    if (goodsNum < storeNum) {
                                        goodsNum++;
                                        numTv.setText(String.valueOf(goodsNum));
                                    } else {
                                        ToastUtils.showLong("抱歉，当前商品没有库存啦。");
                                    }
                                }
                                break;
                            case R.id.confirm_btn:
                                // The token is checked again at click time, not taken from the
                                // button text. When logged out, the login screen opens and the
                                // dialog stays open.
                                if (!TextUtils.isEmpty(LoginHelper.getToken())) {
                                    if (checkOneRecycler() == -1 || checkTwoRecycler() == -1) {
                                        ToastUtils.showLong("请选择规格！");
                                    } else {
                                        //添加到购物车
                                        EventBus.getDefault().post(new EventClass.AddShopCarEvent(String.valueOf(goodsId), sku, String.valueOf(goodsNum)));
                                        dialog.dismiss();
                                    }
                                } else {
                                    activity.startActivity(new Intent(activity, LoginActivity.class));
                                }
                                break;
                        }
                    }
                }).create();
    }

    /**
     * 获取商品当前数量，价格
     */
    private void goods_repertory() {
        // With two groups both need a choice. With one group, checkTwoRecycler returns 0, so only
        // the first choice is needed.
        if (checkOneRecycler() != -1 && checkTwoRecycler() != -1) {
            ShopApi shopApi = new Novate.NetworkApiBuilder(activity)
                    .build()
                    .getRetrofit()
                    .create(ShopApi.class);
            String skuStr;
            // For example, goods 12 with options 3 and 7 gives "12#3#7"; with one group and option
            // 3 it gives "12#3".
            if (bean.getSpecification().size() == 2) {
                skuStr = goodsId + "#" + classifyOneId + "#" + classifyTwoId;
            } else {
                skuStr = goodsId + "#" + classifyOneId;
            }
            Observable<ResponseEntity<GoodsRepertoryBean>> observable = shopApi.goods_repertory(goodsId, skuStr);
            RxHttp.with(activity)
                    .setObservable(observable)
                    .setShowWaitingDialog(true, "请稍后...")
                    .subscriber(
                            new ApiSubscriber<GoodsRepertoryBean>(new SubscriberOnNextListener<GoodsRepertoryBean>() {
                                @Override
                                public void onNext(GoodsRepertoryBean o) {
                                    if (o != null) {
                                        // The sku price replaces the list price passed to show,
                                        // both on screen and in the field.
                                        price = o.getPrice();
                                        priceTv.setText(price);
                                        storeNum = o.getNum();
                                        sku = o.getSku();
                                        // Compares stock with the current quantity, which is not
                                        // clamped here. For example, stock 2 with quantity 3
                                        // disables confirm and shows 没有库存; stock 3 with quantity 3
                                        // enables it.
                                        if (o.getNum() < goodsNum) {
                                            confirmBtn.setBackgroundColor(activity.getResources().getColor(R.color.bg));
                                            confirmBtn.setEnabled(false);
                                            confirmBtn.setText("没有库存");
                                        } else {
                                            confirmBtn.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
                                            confirmBtn.setEnabled(true);
                                            confirmBtn.setText("确认");
                                        }
                                    }
                                }
                            })
                    );
        }
    }

    /**
     * 判断一个是否被选中
     */
    private int checkOneRecycler() {
        // Returns the id of the first checked option in group 0, or -1 when none is checked;
        // callers treat -1 as no choice yet.
        int sku = -1;
        for (int i = 0; i < bean.getSpecification().get(0).get_child().size(); i++) {
            if (bean.getSpecification().get(0).get_child().get(i).isCheck()) {
                sku = bean.getSpecification().get(0).get_child().get(i).getId();
                break;
            }
        }
        return sku;
    }

    /**
     * 判断二个是否被选中
     */
    private int checkTwoRecycler() {
        int sku = -1;
        // Scans group 1 the same way, but only when there are exactly two groups.
        if (bean.getSpecification().size() == 2) {
            for (int i = 0; i < bean.getSpecification().get(1).get_child().size(); i++) {
                if (bean.getSpecification().get(1).get_child().get(i).isCheck()) {
                    sku = bean.getSpecification().get(1).get_child().get(i).getId();
                    break;
                }
            }
        } else {
            // 0 stands for no second group to choose from, so it passes every != -1 guard.
            sku = 0;
        }
        return sku;
    }

}
