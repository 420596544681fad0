/*
 * Buy-errand form wired like HelpBuyActivity, with ErrandFormHelper over the decor view handling
 * the shared controls and the submission. The radio group shows the buy-address row only while
 * right_rg is checked. On submit, the typed address is sent only in that case.
 */
package com.example.administrator.headpointclient.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;
import com.example.administrator.headpointclient.helper.ErrandFormHelper;
import com.example.administrator.headpointclient.utils.record.AudioRecordButton;

/*帮我买*/
// Views are bound by the checked-in NewErrandBuySubmitActivity_ViewBinding, so no @BindView/@OnClick here.
public class NewErrandBuySubmitActivity extends BaseActivity {

    Toolbar toolbar;
    AudioRecordButton talkBtn;
    ImageView voiceIv;
    TextView playTv;
    ImageView cleanVoiceIv;
    RelativeLayout playRe;
    RelativeLayout commodityAddClassifyRe;
    EditText editEd;
    RecyclerView recycle;
    EditText valuePriceEd;
    RadioButton leftRg;
    RadioButton rightRg;
    RadioGroup rg;
    EditText startAddressTv;
    RelativeLayout startAddressRl;
    TextView endAddressTv;
    RelativeLayout endAddressRl;
    TextView timeTv;
    RelativeLayout timeRl;
    TextView tipTv;
    RelativeLayout tipRl;
    TextView totalPriceTv;
    Button submitOrderBtn;
    ImageView micImg;
    LinearLayout micLin;
    private ErrandFormHelper form;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_new_errand_buy_submit);
        ButterKnife.bind(this);
        CustomToolbarHelper helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("帮我买");
        form = new ErrandFormHelper(this, getWindow().getDecorView(), 1);
        // 指定地址购买 shows the typed buy address
        startAddressRl.setVisibility(View.GONE);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                startAddressRl.setVisibility(checkedId == R.id.right_rg ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.submit_order_btn) {
            form.submit(editEd.getText().toString().trim(), valuePriceEd.getText().toString().trim(),
                    rightRg.isChecked() ? startAddressTv.getText().toString().trim() : "");
        } else {
            // Every other click goes to the form helper.
            form.onClick(view);
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is released before the activity's own teardown.
        form.release();
        super.onDestroy();
    }
}
