package com.example.administrator.headpointclient.fragment;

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

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_take_to_send, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
