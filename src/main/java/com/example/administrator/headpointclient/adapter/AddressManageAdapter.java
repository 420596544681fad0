/*
 * Fills each address row with receiver, phone, address and a default-address checkbox. The address
 * and door number are joined with no separator. The checkbox, delete area and edit area are
 * registered as child clicks, so the screen holding the adapter handles them through the adapter's
 * child-click callback.
 */
package com.example.administrator.headpointclient.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.bean.AddressBean;

import java.util.List;

/*地址管理ADAPTER*/
public class AddressManageAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressManageAdapter(@Nullable List<AddressBean> data) {
        super(R.layout.item_address_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.name_tv, item.getReceiver())
                .setText(R.id.phone_num_tv, item.getMobile())
                .setText(R.id.address_tv, item.getAddress() + item.getDoor_number())
                .addOnClickListener(R.id.default_check)
                .addOnClickListener(R.id.delete_lin)
                .addOnClickListener(R.id.edit_lin);
        CheckBox checkBox = helper.getView(R.id.default_check);
        checkBox.setChecked(item.getDefault_state() == 1);
        // The current default is shown checked and disabled, so it cannot be unchecked; the user
        // changes the default only by checking another address.
        checkBox.setEnabled(item.getDefault_state() == 1 ? false : true);
    }
}
