package com.example.administrator.headpointclient.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.headpointclient.App;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.activity.AddressManageActivity;
import com.example.administrator.headpointclient.activity.RunlegOrderDetailActivity;
import com.example.administrator.headpointclient.bean.QntokenBean;
import com.example.administrator.headpointclient.bean.RunlegPriceBean;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.MyApi;
import com.example.administrator.headpointclient.net.api.OrderApi;
import com.example.administrator.headpointclient.utils.Utils;
import com.example.administrator.headpointclient.utils.record.AudioRecordButton;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * What the three errand forms share (found in their layouts by id): the voice note, the start and end
 * addresses from AddressManageActivity, time and tip dialogs, the price and the submit.
 * type: 1 帮我买 (start address typed or nearby), 2 取送件.
 */
public class ErrandFormHelper {
    private final Activity activity;
    private final int type;
    private final TextView startTv, endTv, timeTv, tipTv, totalTv, shippingTv, playTv;
    private final View micLin, playRe;
    private EventClass.SelectStartAddress start;
    private EventClass.SelectEndAddress end;
    private int picking;
    private long time;
    private int tip;
    private String weight = "0", freight, voicePath;
    private MediaPlayer player;

    public ErrandFormHelper(Activity activity, View root, int type) {
        this.activity = activity;
        this.type = type;
        startTv = root.findViewById(R.id.start_address_tv);
        endTv = root.findViewById(R.id.end_address_tv);
        TextView t = root.findViewById(R.id.time_tv);
        timeTv = t != null ? t : (TextView) root.findViewById(R.id.delivery_time_tv);
        tipTv = root.findViewById(R.id.tip_tv);
        totalTv = root.findViewById(R.id.total_price_tv);
        shippingTv = root.findViewById(R.id.shipping_tv);
        playTv = root.findViewById(R.id.play_tv);
        micLin = root.findViewById(R.id.mic_lin);
        playRe = root.findViewById(R.id.play_re);
        AudioRecordButton talk = root.findViewById(R.id.talk_btn);
        talk.setOnRecordStateListener(new AudioRecordButton.OnRecordStateListener() {
            @Override
            public void onStart() {
                micLin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                micLin.setVisibility(View.GONE);
            }
        });
        talk.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                clean();
                voicePath = filePath;
                playTv.setText((int) seconds + "\"");
                playRe.setVisibility(View.VISIBLE);
            }
        });
        EventBus.getDefault().register(this);
    }

    /** The clicks the forms share. */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_re:
                if (player != null) player.release();
                player = new MediaPlayer();
                try {
                    player.setDataSource(voicePath);
                    player.prepare();
                    player.start();
                } catch (Exception e) {
                    ToastUtils.showLong("播放失败");
                }
                break;
            case R.id.clean_voice_iv:
                clean();
                break;
            case R.id.start_address_rl:
                pick(2);
                break;
            case R.id.end_address_rl:
            case R.id.end_address_re:
                pick(3);
                break;
            case R.id.time_rl:
            case R.id.delivery_time_re:
                final String[] times = {"立即送出", "30分钟后", "1小时后", "2小时后"};
                final int[] minutes = {0, 30, 60, 120};
                choose(times, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        time = which == 0 ? 0 : System.currentTimeMillis() / 1000 + minutes[which] * 60;
                        timeTv.setText(times[which]);
                    }
                });
                break;
            case R.id.tip_rl:
            case R.id.tip_re:
                final String[] tips = {"不加小费", "2元", "5元", "10元", "20元"};
                final int[] values = {0, 2, 5, 10, 20};
                choose(tips, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tip = values[which];
                        tipTv.setText(tips[which]);
                        showTotal();
                    }
                });
                break;
        }
    }

    public void choose(String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setItems(items, listener).show();
    }

    public void setWeight(String weight) {
        this.weight = weight;
        price();
    }

    private void clean() {
        if (voicePath != null) new File(voicePath).delete();
        voicePath = null;
        playRe.setVisibility(View.GONE);
    }

    /** 2 = choose the start address, 3 = the end address. */
    private void pick(int which) {
        picking = which;
        activity.startActivity(new Intent(activity, AddressManageActivity.class).putExtra("type", which));
    }

    @Subscribe
    public void onStartAddress(EventClass.SelectStartAddress event) {
        if (picking != 2) return;
        picking = 0;
        start = event;
        startTv.setText(event.startAddress);
        price();
    }

    @Subscribe
    public void onEndAddress(EventClass.SelectEndAddress event) {
        if (picking != 3) return;
        picking = 0;
        end = event;
        endTv.setText(event.endAddress);
        price();
    }

    private Map<String, String> fields() {
        Map<String, String> map = new HashMap<>();
        if (start != null) {
            map.put("start_address", start.startAddress);
            map.put("start_receiver", start.startName);
            map.put("start_gender", start.startGender);
            map.put("start_mobile", start.startMobile);
            map.put("start_lat", start.startLat);
            map.put("start_lng", start.startLng);
        }
        map.put("end_address", end.endAddress);
        map.put("end_receiver", end.endName);
        map.put("end_gender", end.endGender);
        map.put("end_mobile", end.endMobile);
        map.put("end_lat", end.endLat);
        map.put("end_lng", end.endlng);
        map.put("weight", weight);
        map.put("type", String.valueOf(type));
        return map;
    }

    private void price() {
        if (end == null || type == 2 && start == null) return;
        RxHttp.with(activity).setObservable(api(OrderApi.class).runleg_price(fields())).setShowWaitingDialog(false)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<RunlegPriceBean>() {
                    @Override
                    public void onNext(RunlegPriceBean o) {
                        freight = o.getFreight();
                        showTotal();
                    }
                }));
    }

    private void showTotal() {
        if (freight == null) return;
        if (shippingTv != null) shippingTv.setText("￥" + freight);
        totalTv.setText("￥" + Utils.priceFormat(Double.parseDouble(freight) + tip));
    }

    /** Refuses missing fields, uploads the voice note if any, adds the order and opens its detail. */
    public void submit(String description, String value, String buyAddress) {
        if (type == 2 && start == null) {
            ToastUtils.showLong("请选择取件地址");
        } else if (end == null) {
            ToastUtils.showLong("请选择收货地址");
        } else if (TextUtils.isEmpty(description) && voicePath == null) {
            ToastUtils.showLong("请填写物品信息");
        } else {
            final Map<String, String> map = fields();
            if (type == 1) map.put("start_address", TextUtils.isEmpty(buyAddress) ? "就近购买" : buyAddress);
            map.put("description", description);
            map.put("value", value);
            map.put("tip_price", String.valueOf(tip));
            map.put("freight", freight == null ? "" : freight);
            map.put("time", String.valueOf(time));
            if (voicePath == null) {
                add(map, "");
                return;
            }
            RxHttp.with(activity).setObservable(api(MyApi.class).qi_niu_token()).setShowWaitingDialog(false)
                    .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<QntokenBean>() {
                        @Override
                        public void onNext(QntokenBean o) {
                            App.initQiniu().put(voicePath, Utils.md5(System.currentTimeMillis() / 1000 + voicePath) + ".amr",
                                    o.getUptoken(), new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            if (info.isOK()) add(map, key);
                                            else ToastUtils.showLong("语音上传失败,请重试");
                                        }
                                    }, null);
                        }
                    }));
        }
    }

    private void add(Map<String, String> map, String voice) {
        map.put("voice", voice);
        RxHttp.with(activity).setObservable(api(OrderApi.class).runleg_order_add(map))
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> o) {
                        activity.startActivity(new Intent(activity, RunlegOrderDetailActivity.class).putExtra("orderId", o.get("id")));
                        activity.finish();
                    }
                }));
    }

    private <T> T api(Class<T> c) {
        return new Novate.NetworkApiBuilder(activity).build().getRetrofit().create(c);
    }

    /** Called when the form goes away. */
    public void release() {
        EventBus.getDefault().unregister(this);
        if (player != null) player.release();
    }
}
