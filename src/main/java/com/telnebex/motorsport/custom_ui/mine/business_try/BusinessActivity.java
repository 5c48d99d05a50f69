/*
 * Runs a business-trial application form: the user types names and a phone number, picks province,
 * city and district from a three-level picker, requests an SMS code and submits, while the
 * presenter performs the requests and answers through sendSuccess or submitSuccess. On start, a
 * message to mHandler launches one background thread that parses region.json into parallel name
 * and id lists indexed by province, city and district. The picker reads those lists only after
 * that thread has ended and stores the chosen ids for the submit. A successful code request starts
 * a 60-second countdown that locks the code button.
 */
package com.telnebex.motorsport.custom_ui.mine.business_try;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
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
import com.luck.picture.lib.tools.ToastUtils;
import com.telnebex.base.mvp.BaseMvpActivity;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.JsonAddressBean;
import com.telnebex.motorsport.custom_presenter.mine.BussinessCollection;
import com.telnebex.motorsport.util.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BusinessActivity extends BaseMvpActivity<BussinessCollection.View, BussinessCollection.Presenter>
        implements BussinessCollection.View {
    EditText etName;
    EditText etManager;
    TextView tvAddress;
    EditText etPhone;
    SuperTextView tvGetCode;
    EditText etCode;
    SuperTextView tvSubmit;

    /**
     * 全部数据
     */
    private List<JsonAddressBean> options1Items = new ArrayList<>();
    /**
     * 二级数据
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * 三级数据
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * 二级数据ID
     */
    private ArrayList<ArrayList<String>> cityIdList = new ArrayList<>();

    /**
     * 三级数据ID
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaIdList = new ArrayList<>();


    /**
     * Created on the first successful code request and reused afterwards; cancelled in onDestroy.
     */
    private CountDownTimer timer;
    private OptionsPickerView citySelector;
    /**
     * Stays null until the first MSG_LOAD_DATA is handled; showSelectAddress calls isAlive on it,
     * so parsing must have been started before the address field is tapped.
     */
    private Thread thread;

    private final int MSG_LOAD_DATA = 1;
    private final int MSG_LOAD_SUCCESS = 2;
    private final int MSG_LOAD_FAILED = 3;

    /**
     * Ids chosen in the picker and sent on submit; they stay empty strings until a region is
     * picked, and a level with no entries yields an empty string.
     */
    String province_id = "";
    String city_id = "";
    String area_id = "";

    @Override
    protected void initData() {
        // Parsing is started through the handler rather than directly, and the handler creates the
        // thread only once.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    protected void initView() {
        bindViewById();

    }


    @Override
    protected void initListener() {
        tvAddress.setOnClickListener(v -> {
            showSelectAddress();
        });

        tvGetCode.setOnClickListener(v -> {
            String tel = etPhone.getText().toString();
            // An invalid number stops here, so no code request is sent and the countdown never
            // starts.
            if (!isPhoneNumber(tel)) {
                Toast.makeText(BusinessActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            presenter.sendCode(tel);

        });
        tvSubmit.setOnClickListener(v -> {
            String name = etName.getText().toString();
            String manager = etManager.getText().toString();
            String tel = etPhone.getText().toString();
            String code = etCode.getText().toString();
            // The fields are sent as typed, without local checks; the outcome comes back through
            // submitSuccess.
            presenter.brandProbation(name, province_id, city_id, area_id, manager, tel, code);
        });
    }

    private void bindViewById() {
        etName = (EditText) findViewById(R.id.etName);
        etManager = (EditText) findViewById(R.id.etManager);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvGetCode = (SuperTextView) findViewById(R.id.tvGetCode);
        tvSubmit = (SuperTextView) findViewById(R.id.tvSubmit);
    }


    private void showSelectAddress() {
        // The region lists are read only once the parsing thread has ended, so they are whole and
        // aligned.
        if (thread.isAlive()) {
            Toast.makeText(this, "地区数据加载中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }
        // The picker is built once and reused. setPicker runs on every show.
        if (citySelector == null) {
            // The callback receives the selected index at each level and looks up names and ids at
            // the same indices in the parallel lists.
            citySelector = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String tx = "";
                String province = options1Items.size() > 0
                        ? options1Items.get(options1).getPickerViewText() : "";
                province_id = options1Items.size() > 0
                        ? options1Items.get(options1).getId() : "";
                // Each lookup is guarded by size checks so a missing level yields an empty string
                // instead of an index error; for example, a province whose children were null has
                // empty city and district lists, so city, city_id, district and area_id all become
                // empty.
                String city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2) : "";
                city_id = cityIdList.size() > 0
                        && cityIdList.get(options1).size() > 0
                        ? cityIdList.get(options1).get(option2) : "";
                String district = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0
                        ? options3Items.get(options1).get(option2).get(options3) : "";

                area_id = cityIdList.size() > 0
                        && areaIdList.get(options1).size() > 0
                        && areaIdList.get(options1).get(option2).size() > 0
                        ? areaIdList.get(options1).get(option2).get(options3)
                        : "";

                // Names are joined without separators, so province A, city B and district C show
                // as ABC.
                tx = province + city + district;
                tvAddress.setText(tx);
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("地区选择")//标题
                    .setSubCalSize(15)//确定和取消文字大小
                    .setTitleSize(18)//标题文字大小
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))//确定按钮文字颜色
                    .setCancelColor(ContextCompat.getColor(context, R.color.font_black))//取消按钮文字颜色
                    .setContentTextSize(16)//滚轮文字大小
                    .setLineSpacingMultiplier(3.2f)
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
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
     * 此方法在子线程中，避免UI线程卡顿
     */
    private void initJsonData() {
        GetJsonDataUtil dataUtil = new GetJsonDataUtil();
        String json = dataUtil.getJson(this, "region.json");
        ArrayList<JsonAddressBean> jsonBean = parseData(json);
        // The top-level list is replaced, while the city and district lists are appended to, one
        // entry per province in the same order.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> options2Items_location = new ArrayList<>();
            ArrayList<String> options2Items_locationId = new ArrayList<>();

            ArrayList<ArrayList<String>> options3Items_location = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_locationId = new ArrayList<>();
            // A province with no children still gets empty lists added below, so index i in every
            // list refers to the same province.
            if (jsonBean.get(i).getChildren() != null) {
                for (int j = 0; j < jsonBean.get(i).getChildren().size(); j++) {
                    String cityName = jsonBean.get(i).getChildren().get(j).getNameX();
                    String cityId = jsonBean.get(i).getChildren().get(j).getIdX();
                    options2Items_location.add(cityName);
                    options2Items_locationId.add(cityId);

                    ArrayList<String> options3s_location = new ArrayList<>();
                    ArrayList<String> options3s_locationId = new ArrayList<>();
                    if (jsonBean.get(i).getChildren().get(j).getChildren() != null) {
                        for (int k = 0; k < jsonBean.get(i).getChildren().get(j).getChildren().size(); k++) {
                            String countryName = jsonBean.get(i).getChildren().get(j).getChildren().get(k).getNameX();
                            String countryId = jsonBean.get(i).getChildren().get(j).getChildren().get(k).getIdX();


                            options3s_location.add(countryName);
                            options3s_locationId.add(countryId);
                        }
                    }
                    // Added for every city, even one with no districts, so
                    // options3Items.get(i).get(j) exists for each city j.
                    options3Items_location.add(options3s_location);
                    options3Items_locationId.add(options3s_locationId);
                }
            }
            options2Items.add(options2Items_location);
            cityIdList.add(options2Items_locationId);
            options3Items.add(options3Items_location);
            areaIdList.add(options3Items_locationId);
        }
        // Sent once every list is filled; the picker itself waits on the thread ending, not on
        // this message.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Parses a JSON array of province objects, converting each element with Gson into a
     * JsonAddressBean.
     */
    public ArrayList<JsonAddressBean> parseData(String result) {
        ArrayList<JsonAddressBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonAddressBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonAddressBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            // On any parse error it posts MSG_LOAD_FAILED and returns the beans converted so far,
            // possibly none, so the picker then offers a short or empty list.
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only MSG_LOAD_DATA has a case here; other message codes pass through the switch
            // without effect.
            switch (msg.what) {

                case MSG_LOAD_DATA: {
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, and cancelling the timer stops ticks from
        // touching the views after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public BussinessCollection.Presenter initPresenter() {
        return new BussinessCollection.Presenter();
    }

    @Override
    public void sendSuccess(int code, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        // The message is shown for any result, but the countdown starts only on code 200.
        if (code == 200) {
            if (timer == null) {
                // 60,000 ms counted in 1,000 ms steps; a tick with 59,400 ms left shows 59s,
                // because the integer division truncates.
                timer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Ticks arriving while the activity is finishing leave the button
                        // untouched.
                        if (!BusinessActivity.this.isFinishing()) {
                            int second = (int) (millisUntilFinished / 1000);
                            tvGetCode.setText(second + "s");
                            tvGetCode.setEnabled(false);
                        }

                    }

                    @Override
                    public void onFinish() {
                        // Restores the label and re-enables the button so another code can be
                        // requested.
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setEnabled(true);
                    }
                };
            }
            // Later successes restart the same timer from 60 seconds; the button stays disabled
            // while it runs.
            timer.start();
        }
    }

    @Override
    public void submitSuccess(int code, String msg) {
        ToastUtils.s(context, msg);
        // Only code 200 closes the screen; otherwise the user stays on the form with the message
        // shown.
        if (code == 200) {
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business;
    }


}
