/*
 * Form for creating or editing a delivery address. The intent's type picks the mode: 1 prefills
 * the fields from intent extras and later submits an edit for the given id, and 2 submits a new
 * address. The chosen province and city and the picked map location arrive as EventBus events,
 * which are received between registration in initVariables and unregistration in onDestroy. On
 * confirm, check() and a mobile-number regex must both pass. The form is then sent as a string map
 * through RxHttp with a waiting dialog, and the activity finishes when onNext is called.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.ResponseEntity;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.MyApi;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * 功能模块： 添加/编辑 收货地址
 */
public class AddressAddEditActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.man_rb)
    RadioButton manRb;
    @BindView(R.id.women_rb)
    RadioButton womenRb;
    @BindView(R.id.sex_rg)
    RadioGroup sexRg;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_re)
    RelativeLayout addressRe;
    @BindView(R.id.door_num_ed)
    EditText doorNumEd;
    @BindView(R.id.default_check)
    CheckBox defaultCheck;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.provinces_re)
    RelativeLayout provinceRe;
    @BindView(R.id.provinces_tv)
    TextView provinceTv;


    private CustomToolbarHelper helper;
    /**
     * When the intent has no type extra this stays 0, and in that case the confirm button sends no
     * request.
     */
    private int type = 0;//1代表修改，2代表添加
    /**
     * Latitude and longitude are kept as strings, taken from the intent or from a SelectAddress
     * event, and are sent as lat and lng.
     */
    private String latitude;
    private String longitude;
    private String myAddress;
    private String door_number;
    private String receiver;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String provinceId;
    private String cityId;
    private String districtId;
    private String sexStr = "先生";
    /**
     * -1 means no address id was supplied; an edit is submitted only when the intent provided some
     * other id.
     */
    private int id = -1;
    /**
     * Set to true once a ProvincesEvent arrives. In add mode the map picker stays locked until
     * then, because the map is opened with the chosen city.
     */
    private boolean isSelectCity = false;


    @Override
    protected void initVariables() {
        if (getIntent() != null) {
            // The type is read first because it decides whether the remaining extras are read at
            // all.
            type = getIntent().getIntExtra("type", 0);
        }
        // District is not among the edit extras, so district and districtId stay null in edit mode
        // unless a ProvincesEvent arrives; neither value is sent to the server.
        if (type == 1) {
            id = getIntent().getIntExtra("id", id);
            receiver = getIntent().getStringExtra("receiver");
            mobile = getIntent().getStringExtra("mobile");
            myAddress = getIntent().getStringExtra("address");
            door_number = getIntent().getStringExtra("door_number");
            latitude = getIntent().getStringExtra("lat");
            longitude = getIntent().getStringExtra("lng");
            province = getIntent().getStringExtra("province_name");
            city = getIntent().getStringExtra("city_name");
            provinceId = getIntent().getStringExtra("province");
            cityId = getIntent().getStringExtra("city");
            Log.e("tyx", latitude+"------"+longitude);
        }
        // Paired with the unregister call in onDestroy, so the two subscriber methods below
        // receive events while the activity is alive.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_address_add_edit);
        ButterKnife.bind(this);
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle(type == 1 ? "编辑" : "增加");
        helper.showToolBarTitle(type == 2 ? "增加" : "编辑");
        manRb.setChecked(true);
        // Keeps sexStr and the text colors of both buttons in step with the checked button: the
        // chosen one uses main_color and the other uses sixsix.
        sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.man_rb) {
                    manRb.setTextColor(getResources().getColor(R.color.main_color));
                    womenRb.setTextColor(getResources().getColor(R.color.sixsix));
                    sexStr = "先生";
                } else if (checkedId == R.id.women_rb) {
                    womenRb.setTextColor(getResources().getColor(R.color.main_color));
                    manRb.setTextColor(getResources().getColor(R.color.sixsix));
                    sexStr = "女士";
                }
            }
        });
        // Prefilling runs after the listener is attached, so checking the saved gender in
        // initEditData also updates sexStr and the button colors.
        if (type == 1)
            initEditData();
    }

    /*
    初始化编辑数据
     */
    private void initEditData() {
        nameEd.setText(receiver);
        phoneEd.setText(mobile);
        addressTv.setText(myAddress);
        doorNumEd.setText(door_number);
        // In a RadioGroup, checking one button unchecks the other, so only the button that matches
        // the saved gender text stays selected.
        manRb.setChecked(getIntent().getStringExtra("gender").equals("先生"));
        womenRb.setChecked(getIntent().getStringExtra("gender").equals("女士"));
        // A default_state extra of 1 checks the box; a missing extra or any other value leaves it
        // unchecked.
        defaultCheck.setChecked(getIntent().getIntExtra("default_state", 0) == 1);
        // Only province and city are shown here, while a ProvincesEvent also appends the district.
        provinceTv.setText(province + city);
    }

    @Override
    protected void loadData() {

    }

    @Subscribe
    public void OnMainThreadEvent(EventClass.SelectAddress event) {
        // Replaces both the address text and the coordinates; these map-picked values are what
        // address_add and address_edit send.
        myAddress = event.address;
        latitude = event.latitude;
        longitude = event.longitude;
        addressTv.setText(myAddress);

        Log.e("tyx", latitude+"---"+longitude );
    }

    @Subscribe
    public void onMainThreadEvent(EventClass.ProvincesEvent event) {
        provinceId = event.getProvinceId();
        cityId = event.getCityId();
        districtId = event.getDistrictId();
        province = event.getProvince();
        city = event.getCity();
        district = event.getDistrict();
        // The names are joined with no separator; for example, 广东省, 深圳市 and 南山区 display as
        // 广东省深圳市南山区.
        provinceTv.setText(province + city + district);
        isSelectCity = true;

    }


    @OnClick({R.id.address_re, R.id.default_check, R.id.confirm_btn, R.id.provinces_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_re:
                // In edit mode the city is already known from the intent, so the map opens without
                // choosing a region first; the current coordinates, address and city are passed
                // along.
                if (isSelectCity || type == 1) {
                    Intent intent = new Intent(this, MapActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("lng", longitude);
                    intent.putExtra("address", myAddress);
                    intent.putExtra("city", city);
                    startActivity(intent);
                } else ToastUtils.showLong("请先选择省市区");

                break;
            case R.id.confirm_btn:
                if (check()) {
                    // The phone number is validated only here, with an exact mobile-number match,
                    // and not in check().
                    if (RegexUtils.isMobileExact(phoneEd.getText().toString())){
                        if (type == 2) address_add();
                        else if (type == 1 && id != -1) address_edit();
                    }else ToastUtils.showLong("请选择正确的手机号码");

                } else ToastUtils.showLong("请完善信息！");
                break;
            case R.id.provinces_re:
                // No result is awaited here; the chosen region comes back through the
                // ProvincesEvent subscriber.
                startActivity(new Intent(this, ProvincesActivity.class));
                break;
        }
    }

    /**
     * Requires a non-blank name and door number, an address picked on the map, and province and
     * city ids; phone and district are not checked.
     */
    private boolean check() {
        if (!TextUtils.isEmpty(nameEd.getText().toString().trim())
                && !TextUtils.isEmpty(myAddress)
                && !TextUtils.isEmpty(doorNumEd.getText().toString().trim())
                && !TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(cityId)
                )
            return true;
        else return false;
    }

    private void address_add() {
        // A new Retrofit-backed MyApi is built on every submit.
        MyApi myApi = new Novate.NetworkApiBuilder(this)
                .build().getRetrofit().create(MyApi.class);
        Map<String, String> map = new HashMap<>();
        map.put("receiver", nameEd.getText().toString().trim());
        map.put("mobile", phoneEd.getText().toString().trim());
        map.put("address", myAddress);
        map.put("door_number", doorNumEd.getText().toString().trim());
        map.put("lat", String.valueOf(latitude));
        map.put("lng", String.valueOf(longitude));
        map.put("gender", sexStr);
        // The checkbox state is sent as the string 1 or 0.
        map.put("default_state", (defaultCheck.isChecked() ? "1" : "0"));
        map.put("province", provinceId);
        map.put("province_name", province);
        map.put("city", cityId);
        map.put("city_name", city);
        // Creating the observable sends nothing; the request starts when RxHttp subscribes to it
        // below.
        Observable<ResponseEntity<Object>> observable = myApi.address_add(map);
        RxHttp.with(this)
                .setObservable(observable)
                .setShowWaitingDialog(true, "请稍后...")
                .subscriber(new ApiSubscriber<Object>(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        // Only onNext is supplied, and it closes the form; nothing in this class
                        // reacts to a failed request.
                        AddressAddEditActivity.this.finish();
                    }
                }));

    }

    private void address_edit() {
        MyApi myApi = new Novate.NetworkApiBuilder(this)
                .build().getRetrofit().create(MyApi.class);
        Map<String, String> map = new HashMap<>();
        // Carries the same fields as address_add plus the id read in initVariables; confirm
        // reaches this method only when that id is not -1.
        map.put("id", String.valueOf(id));
        map.put("receiver", nameEd.getText().toString().trim());
        map.put("mobile", phoneEd.getText().toString().trim());
        map.put("address", myAddress);
        map.put("door_number", doorNumEd.getText().toString().trim());
        map.put("lat", String.valueOf(latitude));
        map.put("lng", String.valueOf(longitude));
        map.put("gender", sexStr);
        map.put("default_state", (defaultCheck.isChecked() ? "1" : "0"));
        map.put("province", provinceId);
        map.put("province_name", province);
        map.put("city", cityId);
        map.put("city_name", city);
        Observable<ResponseEntity<Object>> observable = myApi.address_edit(map);
        RxHttp.with(this)
                .setObservable(observable)
                .setShowWaitingDialog(true, "修改中...")
                .subscriber(new ApiSubscriber<Object>(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        AddressAddEditActivity.this.finish();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initVariables. Without it, EventBus would keep a
        // reference to the destroyed activity and keep calling its subscribers.
        EventBus.getDefault().unregister(this);
    }
}
