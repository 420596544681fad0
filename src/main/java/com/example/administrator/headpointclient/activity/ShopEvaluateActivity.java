/*
 * Lets a user review an order with a star rating, optional text, an anonymous flag and up to nine
 * photos. Photos come back in onActivityResult from either the picker grid or the preview screen
 * and are kept in picList, which also backs the grid adapter. Submitting with at least one star
 * shows a wait dialog. Without photos the review is posted at once. Otherwise a Qiniu upload token
 * is fetched, each photo is uploaded, and the review is posted from the upload callback judged to
 * be the last, with the uploaded keys joined by commas. Every failure path closes the wait dialog.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.headpointclient.App;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.QntokenBean;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.ResponseEntity;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnErrorListener;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.MyApi;
import com.example.administrator.headpointclient.net.api.OrderApi;
import com.example.administrator.headpointclient.utils.ImagePickerAdapter;
import com.example.administrator.headpointclient.utils.Utils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONObject;

import rx.Observable;

public class ShopEvaluateActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.edit_ed)
    EditText editEd;
    @BindView(R.id.add_img_iv)
    ImageView addImgIv;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    private CustomToolbarHelper helper;
    /**
     * Stays -1 when the launching intent has no orderId extra, and that value is then sent as the
     * review id.
     */
    private int orderId = -1;
    private String goodsName;
    private String shopName;
    /**
     * Comma-separated upload keys sent as the pic field; stays empty when no photos are attached.
     */
    private String picStr = "";
    /**
     * Counts successful upload callbacks, not photo positions; the callback that sees it equal to
     * picList.size() - 1 acts as the last one.
     */
    private int upImgIndex = 0;
    private ImagePickerAdapter mAdapter;
    private List<ImageItem> picList = new ArrayList<>();
    /**
     * Photo limit; the picker's selection limit is this minus the photos already chosen.
     */
    private int maxCount = 9;
    /**
     * Collects keys as uploads finish; a new buffer is made for each upload round, so keys from an
     * earlier try are dropped.
     */
    private StringBuffer buffer;

    @Override
    protected void initVariables() {
        if (getIntent() != null) {
            // getIntExtra falls back to the current value, -1, when the extra is missing.
            orderId = getIntent().getIntExtra("orderId", orderId);
            shopName = getIntent().getStringExtra("shopName");
            goodsName = getIntent().getStringExtra("goodsName");
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_shop_evaluate);
        ButterKnife.bind(this);
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle(shopName);
        goodsNameTv.setText(goodsName);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new ImagePickerAdapter(ShopEvaluateActivity.this, picList, maxCount);
        // Four thumbnails per row; setHasFixedSize tells RecyclerView that adapter changes do not
        // alter its own size.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position -1 opens the picker grid to add photos; any other position opens the
                // preview at that photo, where photos can be removed.
                switch (position) {
                    case -1:

                        // Limits a new pick to the remaining slots, e.g. with 3 photos already
                        // chosen the picker allows 6 more.
                        ImagePicker.getInstance().setSelectLimit(maxCount - picList.size());
                        Intent intent1 = new Intent(ShopEvaluateActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, 1);
                        break;
                    default:
                        //打开预览
                        Intent intentPreview = new Intent(ShopEvaluateActivity.this, ImagePreviewDelActivity.class);
                        // Passes the adapter's current list, so the preview's result under request
                        // 1003 can replace picList as a whole.
                        intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) mAdapter.getImages());
                        intentPreview.putExtra("selected_image_position", position);
                        intentPreview.putExtra("extra_from_items", true);
                        startActivityForResult(intentPreview, 1003);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The cast truncates, so a rating below one full star counts as none and blocks
                // submission.
                if (((int) ratingbar.getRating()) == 0) {
                    ToastUtils.showLong("您还没有评星！");
                } else {
                    Utils.showWaitDialog(ShopEvaluateActivity.this, "请稍后...");
                    // The dialog opened above is closed by whichever later step finishes or fails.
                    if (!picList.isEmpty()) {  // 如果有图片需要先上传,再提交评价
                        getQiniuToken();
                    } else {
                        order_coupon_comment_add();
                    }
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1004 for request 1 appends the newly picked photos to those already chosen.
        if (resultCode == 1004) {
            if (data != null && requestCode == 1) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    picList.addAll(images);
                    mAdapter.setImages(picList);
                }
            }
        } else if (resultCode == 1005) {
            // Result 1005 for the preview request replaces the whole list with the photos the
            // preview returns after deletions.
            if (data != null && requestCode == 1003) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // Clearing and refilling keeps picList the same list object the adapter was
                    // built with.
                    picList.clear();
                    picList.addAll(images);
                    mAdapter.setImages(picList);
                }
            }
        }
    }

    /**
     * 获取七牛token
     */
    private void getQiniuToken() {
        MyApi api = new Novate.NetworkApiBuilder(ShopEvaluateActivity.this)
                .build()
                .getRetrofit()
                .create(MyApi.class);
        Observable<ResponseEntity<QntokenBean>> observable = api.qi_niu_token();
        // The wait dialog is already showing from the click handler, so this request's own dialog
        // is turned off.
        RxHttp.with(ShopEvaluateActivity.this)
                .setObservable(observable)
                .setBindActivityLife(false)
                .setShowWaitingDialog(false)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<QntokenBean>() {
                    @Override
                    public void onNext(QntokenBean o) {
                        if (o != null) {
                            // A non-null response starts the uploads with its token; a null one
                            // ends the flow with only the dialog closed.
                            initImg(o.getUptoken());
                        } else {
                            Utils.dissDiaLog();
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(Object data) {
                        Utils.dissDiaLog();
                    }
                }));
    }


    /**
     * 上传图片
     */
    private void initImg(String token) {
        // Resets the per-round state so a retry after a failed round starts with no keys and a
        // zero counter.
        buffer = new StringBuffer();
        upImgIndex = 0;
        if (TextUtils.isEmpty(token) || picList.isEmpty()) {
            ToastUtils.showLong("图片上传失败,请重试");
            Utils.dissDiaLog();
        } else {
            // Every upload starts in this loop and their callbacks may arrive in any order, so
            // keys in picStr follow completion order, not picList order.
            for (ImageItem img : picList) {
                try {
                    // The object key is an MD5 of the current time in seconds joined with the
                    // local path, plus ".jpg"; the path keeps apart the keys of photos uploaded in
                    // the same second.
                    App.initQiniu().put(img.path, Utils.md5(String.valueOf(System.currentTimeMillis() / 1000) + img.path) + ".jpg", token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                // 上传成功
                                if (upImgIndex == (picList.size() - 1)) {  // 最后一张图片
                                    buffer.append(key);
                                    picStr = buffer.toString();
                                    Log.e("tyx", "上传所有图片成功");
                                    order_coupon_comment_add();
                                } else {
                                    buffer.append(key + ",");
                                }
                                upImgIndex++;
                            } else {
                                // A failed upload does not raise the counter, so no callback in
                                // this round reaches the last-photo branch.
                                ToastUtils.showLong("图片上传失败,请重试");
                                Utils.dissDiaLog();
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                        }
                    }, null);
                } catch (Exception e) {
                    // An exception while starting one upload is reported, but the loop goes on
                    // with the remaining photos.
                    ToastUtils.showLong("图片上传失败,请重试");
                    Utils.dissDiaLog();
                }
            }
        }
    }


    /**
     * 完成评价
     */
    private void order_coupon_comment_add() {
        OrderApi api = new Novate.NetworkApiBuilder(ShopEvaluateActivity.this)
                .build()
                .getRetrofit()
                .create(OrderApi.class);
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(orderId));
        // Truncated like the check above, e.g. 4.5 stars is sent as "4".
        map.put("evaluate", String.valueOf((int) ratingbar.getRating()));  // 评星分数
        map.put("anonymous", checkbox.isChecked() ? "1" : "0");  // 是否匿名0=否,1=是
        // The trimmed text is sent, or an empty string when the field is blank or only whitespace.
        map.put("content", TextUtils.isEmpty(editEd.getText().toString().trim()) ? "" : editEd.getText().toString().trim());// 评价内容,无则空
        map.put("pic", picStr);  // 最多9张,多个用,分割
        Observable<ResponseEntity<Object>> observable = api.order_coupon_comment_add(map);
        RxHttp.with(ShopEvaluateActivity.this)
                .setObservable(observable)
                .setShowWaitingDialog(false)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        // On success the dialog closes and the screen finishes; on error only the
                        // dialog closes and the screen stays open.
                        Utils.dissDiaLog();
                        ToastUtils.showLong("已评价");
                        ShopEvaluateActivity.this.finish();
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(Object data) {
                        Utils.dissDiaLog();
                    }
                }));
    }

}
