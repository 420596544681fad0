/*
 * Hosts the take-and-send errand form: it inflates the layout, binds its views and hands the rest
 * of the form to an ErrandFormHelper built on that view. onViewClicked handles two clicks itself,
 * the goods description pick and submit, and passes every other click to the helper. The helper is
 * released when the view is destroyed.
 */
package com.example.administrator.headpointclient.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseFragment;
import com.example.administrator.headpointclient.helper.ErrandFormHelper;
import com.example.administrator.headpointclient.utils.record.AudioRecordButton;

/*取送件*/
// Views are bound by the checked-in NewTakeToSendFragment_ViewBinding, so no @BindView/@OnClick here.
public class NewTakeToSendFragment extends BaseFragment {

    AudioRecordButton talkBtn;
    ImageView voiceIv;
    TextView playTv;
    ImageView cleanVoiceIv;
    RelativeLayout playRe;
    RelativeLayout commodityAddClassifyRe;
    TextView startAddressTv;
    RelativeLayout startAddressRl;
    TextView endAddressTv;
    RelativeLayout endAddressRl;
    TextView timeTv;
    RelativeLayout timeRl;
    RelativeLayout descriptionRl;
    TextView descriptionTv;
    TextView tipTv;
    RelativeLayout tipRl;
    TextView totalPriceTv;
    Button submitOrderBtn;
    ImageView micImg;
    LinearLayout micLin;
    ImageView bgIv;
    /**
     * Built in onCreateView and released in onDestroyView, so it belongs to the current view.
     */
    private ErrandFormHelper form;
    /**
     * The chosen goods kind; it stays empty until both dialogs are answered, and submit sends it
     * as it stands.
     */
    private String description = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_take_to_send, null);
        ButterKnife.bind(this, view);
        form = new ErrandFormHelper(getActivity(), view, 2);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.description_rl:
                // the kind of goods, then its weight
                final String[] kinds = {"文件", "食品", "鲜花", "数码", "其他"};
                // The outer pick's index is kept final as kind for the inner dialog's callback.
                form.choose(kinds, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int kind) {
                        // kgs and the labels below are parallel arrays: index kg picks from both,
                        // so they must keep the same length and order.
                        final String[] kgs = {"1", "2", "5", "10", "20"};
                        form.choose(new String[]{"1kg", "2kg", "5kg", "10kg", "20kg"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int kg) {
                                // Set only after the weight pick, so leaving the second dialog
                                // keeps the earlier description. E.g. kind 1 and kg 2 give
                                // description 食品, text 食品,5kg and weight 5.
                                description = kinds[kind];
                                descriptionTv.setText(description + "," + kgs[kg] + "kg");
                                form.setWeight(kgs[kg]);
                            }
                        });
                    }
                });
                break;
            case R.id.submit_order_btn:
                // Sends the description and two empty strings; with no pick made, description is
                // still empty.
                form.submit(description, "", "");
                break;
            default:
                // Every other clicked id is handled by the helper.
                form.onClick(view);
        }
    }

    @Override
    public void onDestroyView() {
        // The helper is released before the fragment's own teardown, while its views are still in
        // place.
        form.release();
        super.onDestroyView();
    }
}
