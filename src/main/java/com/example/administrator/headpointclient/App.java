/*
 * Sets up process-wide services once when the application starts. onCreate first stores the
 * application context in a static field, then configures the shared image picker, creates the
 * location service and vibrator, initializes the map SDK, registers with WeChat and configures the
 * share SDK. Other code reads the static context through getInstance and the WeChat handle through
 * mWxApi. initQiniu is static and stands apart from startup: each call builds a fresh upload
 * configuration and manager, and nothing is cached. attachBaseContext installs MultiDex before
 * onCreate runs.
 */
package com.example.administrator.headpointclient;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.example.administrator.headpointclient.service.LocationService;
import com.example.administrator.headpointclient.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class App extends Application {
    /**
     * Created in initLocation during onCreate, so it is null until the application has been
     * created.
     */
    public LocationService locationService;
    public Vibrator mVibrator;
    /**
     * Holds this Application once onCreate starts; code that reads it before then gets null.
     */
    public static Context applicationContext;
    public static IWXAPI mWxApi;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initializer runs, so the static context is already available while
        // they execute.
        applicationContext = this;
        // 初始化工具类
        Utils.init(this);
        //图片选择器
        initImagePicker();

        //百度地图
        initLocation();

        //向微信注册
        registToWX();

        //友盟分享
        u_share();
    }

    public static Context getInstance() {
        return applicationContext;
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // dp2px converts to pixels for the current screen density; for example, at density 3 the
        // 280dp box becomes 840 px on each side.
        imagePicker.setFocusWidth(SizeUtils.dp2px(280));   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(SizeUtils.dp2px(280));  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }
    private void initLocation(){
        locationService = new LocationService(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
        // The location service and vibrator are public fields, so other code reaches them through
        // the App instance rather than through a static field.
        SDKInitializer.initialize(getApplicationContext());
    }
    /**
     * 初始化七牛云参数
     */
    public static UploadManager initQiniu(){
        // The connection timeout of 10 seconds and the response timeout of 60 seconds apply to
        // every upload made through the returned manager.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)           // 连接超时（秒）
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时（秒）
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        return new UploadManager(config);
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load while the initializers run.
        MultiDex.install(base);
    }

    /**
     * 注册微信
     */
    private void registToWX(){
            // The same app id is used for creating the handle and for registering it. The final
            // true asks the SDK to check the app signature.
            mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 友盟分享
     */
    private void u_share(){
        // The app key and channel are registered first, and the per-platform share keys are set
        // after that. Logging is enabled last.
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","umeng",1,"");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY","YOUR_WEIBO_APP_SECRET", "http://sj.qq.com/");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        UMConfigure.setLogEnabled(true);
    }

}
