/*
 * Form for creating or editing one address, chosen by the "status" extra: 0 means new, and 1 means
 * edit with the AddressBean in "data". A province, city and area table is read from region.json on
 * a background thread, flattened into parallel name and id lists, and swapped into the fields on
 * the main thread. The picker reads those lists each time it opens, and a pick fills the three
 * region ids. Submit sends the ids and the typed fields to presenter.addressOperate, with code 1
 * for add and 2 for update. A code-200 reply sets RESULT_OK and closes the screen.
 */
package com.telnebex.motorsport.custom_ui.mine.address;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.loper7.layout.TitleBar;
import com.telnebex.base.mvp.BaseMvpActivity;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.JsonAddressBean;
import com.telnebex.motorsport.bean.mine.AddressBean;
import com.telnebex.motorsport.custom_presenter.mine.AddressListCollection;
import com.telnebex.motorsport.util.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 新增，修改地址
 */
public class EditAddressActivity extends BaseMvpActivity<AddressListCollection.View, AddressListCollection.Presenter> implements AddressListCollection.View, View.OnFocusChangeListener {

    private OptionsPickerView citySelector;
    private TextView tvAddress;
    private SuperTextView tvBtn;
    int status = 0;
    private Thread thread;
    private TitleBar titleBar;
    private EditText etName;
    private EditText etPhone;
    private EditText etAddress;
    /**
     * These five lists run in parallel. Index i of options1Items is a province;
     * options2Items.get(i) and cityIdList.get(i) hold its city names and ids;
     * options3Items.get(i).get(c) and areaIdList.get(i).get(c) hold the areas of city c. They
     * start empty and are replaced whole once loading ends.
     */
    private List<JsonAddressBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private ArrayList<ArrayList<String>> cityIdList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaIdList = new ArrayList<>();

    private final int MSG_LOAD_DATA = 0x0001;
    private final int MSG_LOAD_SUCCESS = 0x0002;
    private final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Region ids sent on submit. For a new address they stay empty until a region is picked; when
     * editing, initView preloads them from data.
     */
    String province_id = "";
    String city_id = "";
    String area_id = "";

    private AddressBean data = null;

    @Override
    public AddressListCollection.Presenter initPresenter() {
        return new AddressListCollection.Presenter();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus) {
            hideInputMethodManager(v);
        }
    }

    /**
     * onAdd and onUpdata behave the same way: the message always shows, and only code 200 reports
     * RESULT_OK, the result AddressManagerActivity's onActivityResult checks for.
     */
    @Override
    public void onAdd(int code, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        if(code == 200) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onUpdata(int code, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        if(code == 200) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void getList(List<AddressBean> list) {
    }

    @Override
    public void onDelete(int code, String msg, int position) {

    }

    @Override
    public void setDefault(int code, String msg, int position) {

    }

    @Override
    protected void initData() {
        // Any status other than 1 leaves data null, so the form starts empty. The load message is
        // only queued here; the worker thread starts when the handler processes it.
        status = getIntent().getIntExtra("status", 0);
        if(status == 1) {
            data = (AddressBean) getIntent().getSerializableExtra("data");
        }
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    protected void initView() {
        tvAddress = findViewById(R.id.tvAddress);
        tvBtn = findViewById(R.id.tvBtn);
        titleBar = findViewById(R.id.titleBar);
        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        tvAddress = findViewById(R.id.tvAddress);
        etAddress = findViewById(R.id.etAddress);
        // The title and button text follow status, while the prefill below depends only on data
        // being non-null.
        if(status == 0) {
            titleBar.setTitleText("添加新地址");
            tvBtn.setText("新增");
        }else {
            titleBar.setTitleText("修改地址");
            tvBtn.setText("修改");
        }

        if(data != null) {
            etName.setText(data.getConsignee());
            etPhone.setText(data.getMobile());
            tvAddress.setText(data.getProvince() + data.getCity() + data.getArea());
            etAddress.setText(data.getAddress());
            province_id = data.getProvince_id();
            city_id = data.getCity_id();
            area_id = data.getArea_id();
        }
    }

    @Override
    protected void initListener() {
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectAddress();
            }
        });
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status == 0) {
                    presenter.addressOperate(1, province_id, city_id, area_id, etAddress.getText().toString(), etName.getText().toString(), etPhone.getText().toString(), "");
                }else {
                    // Update sends the a_id of the row being edited; this branch reads data, which
                    // is set only when status was 1.
                    presenter.addressOperate(2, province_id, city_id, area_id, etAddress.getText().toString(), etName.getText().toString(), etPhone.getText().toString(), data.getA_id());
                }
            }
        });
        etName.setOnFocusChangeListener(this);
        etAddress.setOnFocusChangeListener(this);
        etPhone.setOnFocusChangeListener(this);
    }

    private void showSelectAddress() {
        // The picker is built once and then reused. setPicker runs on every open, so a picker
        // first opened before loading finished still gets the full lists on a later open.
        if (citySelector == null) {
            citySelector = new OptionsPickerBuilder(EditAddressActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String province = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                    // An empty options1Items, as happens before loading ends, gives an empty
                    // province and province id instead of indexing out of range; the city and area
                    // levels guard their own lists the same way.
                    province_id = options1Items.size() > 0 ? options1Items.get(options1).getId(): "";
                    String city = options2Items.size() > 0
                            && options2Items.get(options1).size() > 0 ?
                            options2Items.get(options1).get(options2) : "";
                    city_id = cityIdList.size() > 0
                            && cityIdList.get(options1).size() > 0
                            ? cityIdList.get(options1).get(options2) : "";

                    // A city with no areas has an empty inner list, so area and area_id become
                    // empty strings and the label ends at the city name.
                    String area = options2Items.size() > 0
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0
                            ? options3Items.get(options1).get(options2).get(options3) : "";
                    area_id =  cityIdList.size() > 0
                            && areaIdList.get(options1).size() > 0
                            && areaIdList.get(options1).get(options2).size() > 0
                            ? areaIdList.get(options1).get(options2).get(options3) : "";


                    // Names are joined without a separator, matching the text initView shows when
                    // editing.
                    String addressSelect = province + city + area;
                    tvAddress.setText(addressSelect);
                }
            }).setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("地区选择")
                    .setSubCalSize(15)
                    .setTitleSize(18)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(ContextCompat.getColor(context,R.color.colorAccent))
                    .setCancelColor(ContextCompat.getColor(context,R.color.font_black))
                    .setContentTextSize(16)
                    .setLineSpacingMultiplier(3.2f)
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                    .setCyclic(false, false, false)//循环与否
                    .setOutSideCancelable(true)//点击外部dismiss default true
                    .isDialog(false)//是否显示为对话框样式
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .build();
        }
        citySelector.setPicker(options1Items, options2Items, options3Items);
        citySelector.show();
    }

    /**
     * Runs on the worker thread started by MSG_LOAD_DATA and touches no view. It parses
     * region.json into provinces, then walks provinces, cities and areas to build the name and id
     * lists locally.
     */
    private void initJsonData() {//解析数据

        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "region.json");

        final ArrayList<JsonAddressBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        final ArrayList<ArrayList<String>> newOptions2Items = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> newOptions3Items = new ArrayList<>();
        final ArrayList<ArrayList<String>> newCityIdList = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> newAreaIdList = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> idList = new ArrayList<>();

            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            ArrayList<ArrayList<String>> idList2 = new ArrayList<>();

            // A province without children still adds empty city and area lists, which keeps every
            // index aligned with options1Items. Example: a province at index 5 with no cities
            // leaves options2Items.get(5) empty, so picking it yields an empty city and area.
            if(jsonBean.get(i).getChildren() != null) {
                for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                    String cityName = jsonBean.get(i).getChildren().get(c).getNameX();
                    String cityId = jsonBean.get(i).getChildren().get(c).getIdX();

                    CityList.add(cityName);//添加城市
                    idList.add(cityId);

                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    ArrayList<String> idList3 = new ArrayList<>();

                    if(jsonBean.get(i).getChildren().get(c).getChildren() != null) {
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                        for (int i1 = 0; i1 < jsonBean.get(i).getChildren().get(c).getChildren().size(); i1++) {

                            String j = jsonBean.get(i).getChildren().get(c).getChildren().get(i1).getNameX();
                            String id = jsonBean.get(i).getChildren().get(c).getChildren().get(i1).getIdX();

                            City_AreaList.add(j);//添加该城市所有地区数据
                            idList3.add(id);
                        }
                    }
                    // Each city adds one area list and one id list, even an empty one, so
                    // options3Items.get(i) has as many entries as options2Items.get(i).
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                    idList2.add(idList3);
                }
            }

            /**
             * 添加城市数据
             */
            newOptions2Items.add(CityList);

            newCityIdList.add(idList);

            /**
             * 添加地区数据
             */
            newOptions3Items.add(Province_AreaList);

            newAreaIdList.add(idList2);
        }
        // The finished lists are handed over on the main thread, so readers never see them half built.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = newOptions2Items;
                options3Items = newOptions3Items;
                cityIdList = newCityIdList;
                areaIdList = newAreaIdList;
            }
        });
        // This message goes to the same handler after the post above, so the lists are already
        // assigned by the time it is handled; the handler takes no action on it.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Turns the JSON array text into one JsonAddressBean per element using Gson. Any exception,
     * including text that is not a JSON array, is caught: MSG_LOAD_FAILED is sent and the entries
     * parsed so far are returned, possibly none. initJsonData then carries on with that list.
     */
    public ArrayList<JsonAddressBean> parseData(String result) {//Gson 解析
        ArrayList<JsonAddressBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonAddressBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonAddressBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * The handler is created while the activity is constructed on the main thread, so its posts
     * run there. MSG_LOAD_DATA starts the loading thread at most once, because thread stays set
     * after the first start; the other two messages are received but do nothing.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA://开始子线程
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS://子线程完成
                    break;
                case MSG_LOAD_FAILED:///子线程失败
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the messages and runnables already queued on this handler; the loading thread
        // itself is not interrupted.
        mHandler.removeCallbacksAndMessages(null);
    }
}
