/*
 * Lists the user's saved addresses and lets the caller pick one as a result. The list loads
 * through presenter.userAddress into getList. Delete and set-default taps go to
 * presenter.addressOperate along with the row position, and the presenter answers through onDelete
 * or setDefault, which patch the adapter data in place. Tapping a row, or checking the pickup
 * option, finishes with RESULT_OK and the chosen address in the extras. Adding and editing open
 * EditAddressActivity, and a successful result from it reloads the list.
 */
package com.telnebex.motorsport.custom_ui.mine.address;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.telnebex.base.mvp.BaseMvpActivity;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.AddressBean;
import com.telnebex.motorsport.custom_presenter.mine.AddressListCollection;
import com.telnebex.motorsport.custom_ui.mine.address.adapter.AddressManagerAdapter;

import java.io.Serializable;
import java.util.List;

public class AddressManagerActivity extends BaseMvpActivity<AddressListCollection.View, AddressListCollection.Presenter> implements AddressListCollection.View {

    public static int ADDRESS_CODE = 200;
    private AddressManagerAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout llToRoom;
    private ImageView ivCheck;
    private SuperTextView tvAdd;
    private boolean isToRoom;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        llToRoom = findViewById(R.id.llToRoom);
        ivCheck = findViewById(R.id.ivCheck);
        tvAdd   = findViewById(R.id.tvAdd);
        recyclerView = findViewById(com.telnebex.base.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressManagerAdapter(R.layout.item_address_manager);
        recyclerView.setAdapter(adapter);
        // The first load starts only after the adapter is attached, so getList has an adapter to
        // fill.
        presenter.userAddress();
    }

    @Override
    protected void initListener() {
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditAddressActivity.class);
                // Status 0 tells EditAddressActivity to create a new address; status 1 together
                // with the row in "data" means edit.
                intent.putExtra("status", 0);
                startAct(intent);
            }
        });
        llToRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is flipped before the flag, so it shows the new state. Once the flag
                // turns true, the screen returns the fixed pickup label with pei_type 1 instead of
                // a saved address, and closes.
                if(isToRoom) {
                    ivCheck.setImageResource(R.drawable.ic_un_check);
                }else {
                    ivCheck.setImageResource(R.drawable.ic_has_check);
                }
                isToRoom = !isToRoom;
                if(isToRoom) {
                    Intent intent = new Intent();
                    intent.putExtra("address", "到店自提");
                    intent.putExtra("pei_type", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<AddressBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.tvDelete:///删除地址
                        // The row position travels with the request so onDelete can remove the
                        // same row when the reply carries code 200.
                        presenter.addressOperate(3, data.get(position).getA_id(), position);
                        break;
                    case R.id.llCheck:///设置为为默认地址
                        // Only a non-default row sends code 4; tapping the current default sends
                        // nothing.
                        if(data.get(position).getIs_default() == 0) {
                            presenter.addressOperate(4, data.get(position).getA_id(), position);
                        }
                        break;
                    case R.id.tvUpdate:///修改地址
                        Intent intent = new Intent(context, EditAddressActivity.class);
                        intent.putExtra("data", (Serializable) data.get(position));
                        intent.putExtra("status", 1);
                        startAct(intent);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AddressBean> data = adapter.getData();
                Intent intent = new Intent();
                intent.putExtra("address_id", data.get(position).getA_id());
                intent.putExtra("consignee", data.get(position).getConsignee());
                // The returned address joins province, city, area and street with no separator,
                // the same order EditAddressActivity uses for its region text.
                intent.putExtra("address", data.get(position).getProvince() + data.get(position).getCity() + data.get(position).getArea() + data.get(position).getAddress());
                intent.putExtra("mobile", data.get(position).getMobile());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditAddressActivity sets RESULT_OK only after a code-200 add or update, so backing out
        // of the form leaves the list as it is.
        if(requestCode == REQUEST && resultCode == RESULT_OK) {
            presenter.userAddress();
        }
    }

    @Override
    public AddressListCollection.Presenter initPresenter() {
        return new AddressListCollection.Presenter();
    }

    @Override
    public void getList(List<AddressBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void setDefault(int code, String msg, int position) {
        // On code 200, exactly one row ends with is_default 1: the tapped position. Every other
        // row gets 0. Example: with three rows and row 0 as the default, tapping row 2 gives flags
        // 0, 0, 1. The message is shown whatever the code.
        if(code == 200) {
            List<AddressBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if(i == position) {
                    data.get(i).setIs_default(1);
                }else {
                    data.get(i).setIs_default(0);
                }
            }
            adapter.setNewData(data);
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDelete(int code, String msg, int position) {
        if(code == 200) {
            // The position comes from the click, so this relies on the list not changing between
            // the request and its reply.
            adapter.remove(position);
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdd(int code, String msg) {

    }

    @Override
    public void onUpdata(int code, String msg) {

    }
}
