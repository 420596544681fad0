/*
 * A shopping-cart bar that shows the cart's total price and item count and opens or closes a
 * bottom sheet holding the cart contents. Its child views are looked up on the first layout pass,
 * so updateData can run only after layout and after a behavior has been set. Tapping the bar
 * toggles the sheet and tapping the go button opens order submission; both need a login token and
 * otherwise show a login dialog. The three-argument setBehavior also makes a backdrop view fade
 * with the sheet's slide and vanish once it closes.
 */
package com.example.administrator.headpointclient.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.activity.LoginActivity;
import com.example.administrator.headpointclient.activity.OutShopSubmitOrderActivity;
import com.example.administrator.headpointclient.bean.ShopCartBean;
import com.example.administrator.headpointclient.helper.LoginHelper;
import com.example.administrator.headpointclient.listener.OnCommonDialogRightClick;
import com.example.administrator.headpointclient.utils.Utils;

public class ShopCarView extends FrameLayout {
    private Context mContext;
    private RelativeLayout shopCarRe;
    private TextView numTv;
    private TextView priceTv;
    private TextView goTv;
    private ShopCartBean shopCartBean;
    private BottomSheetBehavior behavior;

    /**
     * Stores the behavior only: the backdrop view is not wired to the sheet, and the context used
     * by the click handlers is left as it was.
     */
    public void  setBehavior(BottomSheetBehavior behavior,View blickView){
        this.behavior=behavior;
    }

    public void  setBehavior(BottomSheetBehavior behavior,View blickView,Context context){
        this.behavior=behavior;
        mContext=context;
        // The callback is replaced on each call, so the last backdrop view passed in is the one
        // that fades.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only a fully closed sheet hides the backdrop; any slide shows it again.
                if (newState==BottomSheetBehavior.STATE_HIDDEN||newState==BottomSheetBehavior.STATE_COLLAPSED){
                    blickView.setVisibility(GONE);
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                blickView.setVisibility(VISIBLE);
                // The backdrop's opacity follows the slide offset, e.g. a sheet halfway from
                // collapsed to expanded reports about 0.5 and gives a half-opaque backdrop.
                ViewCompat.setAlpha(blickView,slideOffset);

            }
        });
        // Touching the dimmed background collapses the sheet
        blickView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // Returning true consumes the touch, so views beneath the backdrop do not receive
                // it while the sheet is open.
                return true;
            }
        });
    }


    public ShopCarView(@NonNull Context context) {
        super(context);
    }

    public ShopCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopCarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShopCarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The null check limits the view lookups and click wiring to the first layout pass; later
        // layouts reuse the found views.
        if (shopCarRe==null){
            shopCarRe=findViewById(R.id.shop_car_re);
            shopCarRe.setOnClickListener(onClickListener);
            numTv=findViewById(R.id.shop_car_num_tv);
            priceTv=findViewById(R.id.price_tv);
            goTv=findViewById(R.id.go_tv);
            goTv.setOnClickListener(onClickListener);
        }
    }

    public void updateData(ShopCartBean shopCartBean){
        this.shopCartBean=shopCartBean;
        // An empty cart collapses the sheet so no empty list stays open.
        if (shopCartBean.getCart().size()<=0){
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        double[] sum=sum(shopCartBean);
        // Example: one line with price "12.5", packing price "1" and quantity 2 gives sum = {25,
        // 2, 2}, so the label shows 27 and the badge shows 2.
        double price=sum[0]+sum[1];
        int num=(int) sum[2];
        // A zero total shows a plain "0" instead of going through the price formatter.
        priceTv.setText(price==0?"0":Utils.priceFormat(price));
        numTv.setText(String.valueOf(num));
        if (num==0){
            numTv.setVisibility(GONE);
        }else {
            numTv.setVisibility(VISIBLE);
        }

    }

    /** The cart's goods price, packing price and quantity. */
    public static double[] sum(ShopCartBean shopCartBean){
        double price=0;
        double packingPrice=0;
        int num=0;
        for (int i = 0; i < shopCartBean.getCart().size(); i++) {
            double singlePrice=Double.parseDouble(shopCartBean.getCart().get(i).getPrice());
            price+= shopCartBean.getCart().get(i).getNum()*singlePrice;
            double singlePackingPrice=Double.parseDouble(shopCartBean.getCart().get(i).getPacking_price());
            packingPrice+= shopCartBean.getCart().get(i).getNum()*singlePackingPrice;
            num+= shopCartBean.getCart().get(i).getNum();
        }
        return new double[]{price,packingPrice,num};
    }

    /**
     * One listener serves both the bar and the go button and branches on the clicked view's id.
     */
    private OnClickListener onClickListener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.shop_car_re:
                    // Both buttons require a login token and act only once updateData has run.
                    if (!TextUtils.isEmpty(LoginHelper.getToken())){
                        // Taps do nothing while the cart is empty or no data has arrived yet.
                        if (shopCartBean!=null&&shopCartBean.getCart().size()>0){
                            // Any state other than expanded, including collapsed or dragging,
                            // makes the tap expand the sheet.
                            if (behavior.getState()==BottomSheetBehavior.STATE_EXPANDED){
                                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            }else {
                                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                        }
                    }else {
                        // The context is cast to Activity for the dialog, so the context given to
                        // setBehavior must be an Activity; the right-hand button opens the login
                        // screen.
                        Utils.showCommonDialog((Activity) mContext, "提示", "您还没有登录!", "再看看", "去登录", new OnCommonDialogRightClick() {
                            @Override
                            public void onClick() {
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            }
                        });
                    }
                    break;
                case R.id.go_tv:
                    if (!TextUtils.isEmpty(LoginHelper.getToken())){
                        if (shopCartBean!=null&&shopCartBean.getCart().size()>0){
                            Intent intent=new Intent(mContext, OutShopSubmitOrderActivity.class);
                            // The whole cart bean travels to the order screen as an extra under
                            // the key "shopbean".
                            intent.putExtra("shopbean",shopCartBean);
                            mContext.startActivity(intent);
                        }
                    }else {
                        Utils.showCommonDialog((Activity) mContext, "提示", "您还没有登录!", "再看看", "去登录", new OnCommonDialogRightClick() {
                            @Override
                            public void onClick() {
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            }
                        });
                    }


                    break;
            }

        }
    };

    public int[] carLoc;

}
