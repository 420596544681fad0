/*
 * The "buy for me" errand form. ErrandFormHelper, built over the whole decor view, handles the
 * shared controls, delivery details and submission. Description and requirements are edited in
 * input dialogs. On submit, the description is joined with the requirement and remark and handed
 * to form.submit with the value price and buy address. The helper is released in onDestroy.
 */
package com.example.administrator.headpointclient.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;
import com.example.administrator.headpointclient.helper.ErrandFormHelper;

/*帮我买*/
// Views are bound by the checked-in HelpBuyActivity_ViewBinding, so no @BindView/@OnClick here.
public class HelpBuyActivity extends BaseActivity {

    Toolbar toolbar;
    Button talkBtn;
    RelativeLayout deliveryTimeRe;
    RelativeLayout bugAdaressRe;
    RelativeLayout tipRe;
    TextView deliveryTv;
    TextView tipTv;
    RelativeLayout shopDescideRe;
    TextView shopDescrideTv;
    RelativeLayout endAddressRe;
    RelativeLayout claimGoodsRe;
    TextView claimGoodsTv;
    TextView endAddressTv;
    RelativeLayout expectPriceRe;
    RelativeLayout playRe;
    TextView playTv;
    ImageView cleanVoiceIv;
    ImageView micImg;
    LinearLayout micLin;
    TextView redPageTv;
    RelativeLayout redPageRe;
    TextView shippingTv;
    Button submitBtn;
    TextView totalPriceTv;
    EditText valuePriceEd;
    EditText bugAddressEd;
    EditText remarkEd;
    ImageView voiceIv;
    private ErrandFormHelper form;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_help_buy);
        ButterKnife.bind(this);
        CustomToolbarHelper helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("帮我买");
        // Clicks not handled in onViewClicked go to this helper.
        form = new ErrandFormHelper(this, getWindow().getDecorView(), 1);
    }

    @Override
    protected void loadData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_descride_re:
                input("商品描述", shopDescrideTv);
                break;
            case R.id.claim_goods_re:
                input("商品要求", claimGoodsTv);
                break;
            case R.id.red_page_re:
                ToastUtils.showLong("暂无可用红包");
                break;
            case R.id.submit_order_btn:
                // the requirements and the remark go with the description
                String description = shopDescrideTv.getText().toString();
                // Each part is appended after a Chinese comma only when the description and that
                // part are both non-empty. For example, "牛奶" with requirement "两盒" and an empty
                // remark gives "牛奶，两盒". With an empty description nothing is appended.
                for (TextView tv : new TextView[]{claimGoodsTv, remarkEd}) {
                    if (description.length() > 0 && tv.length() > 0) description += "，" + tv.getText().toString().trim();
                }
                form.submit(description, valuePriceEd.getText().toString().trim(), bugAddressEd.getText().toString().trim());
                break;
            default:
                // Ids not listed above are passed to the form helper.
                form.onClick(view);
        }
    }

    private void input(String title, final TextView tv) {
        final EditText ed = new EditText(this);
        // The dialog starts with the current text so it can be edited. OK writes back the trimmed
        // text and Cancel leaves the view unchanged.
        ed.setText(tv.getText());
        new AlertDialog.Builder(this).setTitle(title).setView(ed).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv.setText(ed.getText().toString().trim());
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // The helper is released before the activity's own teardown.
        form.release();
        super.onDestroy();
    }
}
