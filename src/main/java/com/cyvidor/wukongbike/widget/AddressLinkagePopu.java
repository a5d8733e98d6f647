/*
 * Shows a bottom popup where the user picks a province, a city and optionally a district from
 * three linked NumberPickers, then reports the choice with a numeric address code. The constructor
 * parses assets/address.json into a province list and maps keyed by name, builds the pickers from
 * those, and then sets the popup's window properties. Changing the province refills the cities and
 * resets the districts to those of the first city. Changing the city refills the districts.
 * currentCitys and currentDistricts mirror what the pickers show, and confirm reads them by picker
 * index.
 */
package com.cyvidor.wukongbike.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvidor.wukongbike.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址选着器
 */

public class AddressLinkagePopu  extends PopupWindow implements NumberPicker.OnValueChangeListener, View.OnClickListener {

    private Context context;
    private View contentView;
    private LayoutInflater mLinflater;
    /**
     * Index 0 is the province picker, 1 the city picker and 2 the district picker; onClick reads
     * picker values by these indexes.
     */
    private NumberPicker[] numberPickers = new NumberPicker[3]; //省市区的选择
    private List<String>  province      = new ArrayList<>();             //省
    /**
     * Names are the keys, so a city name repeated under another province overwrites the earlier
     * entry. The same holds for the district list and the city code map; a district's code is
     * kept under its city's name followed by its own.
     */
    private Map<String,List<String>> cityOfProvince = new HashMap<>();   //省对应的市
    private Map<String,List<String>> districtOfCity = new HashMap<>();   //市对应的区
    private Map<String,Integer> addCodeOfDistrict   = new HashMap<>(); //区对应的地址码
    /**
     * Supplies the address code when no district is chosen.
     */
    private Map<String,Integer> addCodeOfCity       = new HashMap<>(); //市对应的地址码
    private TextView cancelBtn,confirmBtn;

    /**
     * Saved when the popup is shown so that dismiss restores the alpha of the same window.
     */
    private Activity showActivity;
    private PopupSelector mPopupSelector;

    private String        currentProvinceName;// 当前省的名称
    /**
     * A city picker value is an index into this list.
     */
    private List<String>  currentCitys;       // 当前省所辖的市
    /**
     * A district picker value is an index into this list.
     */
    private List<String>  currentDistricts;   // 当前市所辖的区


    /**
     * TYPE_TOW hides the district picker so only a province and a city are chosen; TYPE_NONE shows
     * all three.
     */
    public static final int TYPE_TOW = 0xFE;
    public static final int TYPE_NONE = 0xFF;

    public AddressLinkagePopu(Context context,int mType) {
        super(context);
        this.context   = context;
        this.mLinflater = LayoutInflater.from(context);
        // Parsing runs first because initView fills the pickers from the parsed lists, and
        // prefromSet then needs the contentView that initView inflated.
        initData();
        initView(mType);
        prefromSet();
    }


    /**
     * With no selector set, cancel and confirm only dismiss the popup.
     */
    public void setPopupSelector(PopupSelector  popupSelector){
        this.mPopupSelector = popupSelector;
    }

    public interface PopupSelector{
        /**
         * p, c and d are the chosen names. d is empty when no district applies, and addcode is
         * then the city's code instead of the district's.
         */
        void onSelectorOut(String p, String c, String d, int addcode);
        void onSelectorCancel();
    }

    public AddressLinkagePopu(Context context) {
        this(context,TYPE_NONE);
    }

    /**
     * 初始化控件，绑定事件。
     * @param mType
     */
    private void initView(int mType) {
        // Inflated without a parent; setContentView in prefromSet later hands it to the popup.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_addresslinkage, null);

        cancelBtn  = (TextView) contentView.findViewById(R.id.btn_cancel);
        confirmBtn = (TextView) contentView.findViewById(R.id.btn_confirm);
        cancelBtn .setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        numberPickers[0] = (NumberPicker) contentView.findViewById(R.id.province);
        numberPickers[1] = (NumberPicker) contentView.findViewById(R.id.city);
        numberPickers[2] = (NumberPicker) contentView.findViewById(R.id.district);

        // Any other mType leaves the district picker with the visibility set in the layout.
        if (TYPE_NONE == mType){
            numberPickers[2].setVisibility(View.VISIBLE);
        }else if (TYPE_TOW == mType){
            numberPickers[2].setVisibility(View.GONE);
        }

        //设置NumberPickers,防止虚拟键盘覆盖view.
        numberPickers[0].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPickers[1].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPickers[2].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // 填充省的数据。
        setNumberPickerData(numberPickers[0],province);
        //初始化市与区的数据。
        initCityNumberPicker();

        // All three pickers share one listener, and onValueChange tells them apart by view id.
        numberPickers[0].setOnValueChangedListener(this);
        numberPickers[1].setOnValueChangedListener(this);
        numberPickers[2].setOnValueChangedListener(this);
    }

    /**
     * 填充数据。
     */
    private void initData() {
        try {
            // Expected shape: an object with an "address" array. Each province has "text" and
            // "children", each city has "text", "value" and optional "children", and each district
            // has "text" and "value".
            InputStream is = context.getAssets().open("address.json");
            JSONArray addressArray = getAddressJson(is).getJSONArray("address");
            // A JSONException while parsing any province stops this loop, so the provinces after
            // it are not loaded.
            preaseJsonProvince(addressArray);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析省级数据。
     * @param jsonArray
     * @throws JSONException
     */
    private void preaseJsonProvince(JSONArray jsonArray) throws JSONException{
        for (int i = 0; i <jsonArray.length()  ; i++) {
            JSONObject provinceData = jsonArray.getJSONObject(i);
            String proviceName = provinceData.getString("text");
            province.add(proviceName);
            preaseJsonCityOfProvince(proviceName,provinceData);
        }
    }

    /**
     * 解析市级数据，填充省与市的数据。
     * @param proviceName
     * @param provinceData
     * @throws JSONException
     */
    private void preaseJsonCityOfProvince(String proviceName, JSONObject provinceData) throws JSONException{
        JSONArray jsonArray = provinceData.getJSONArray("children");
        List<String> cityList = new ArrayList<>();
        for (int i = 0; i <jsonArray.length()  ; i++) {
            JSONObject cityData = jsonArray.getJSONObject(i);
            String cityName = cityData.getString("text");
            // getInt throws when "value" is missing or not numeric, which ends loading at this
            // province.
            Integer addCode = cityData.getInt("value");
            cityList.add(cityName);
            addCodeOfCity.put(cityName,addCode);
            // 没有区级数据时放入空列表
            try {
                // A city without "children" makes getJSONArray throw. The catch then gives that
                // city an empty district list, which the picker shows as "---".
                preaseJsonDistrictOfProvince(cityName,cityData);
            }catch (JSONException e){
                districtOfCity.put(cityName,new ArrayList<String>());
            }
        }
        // Stored only after all of the province's cities have parsed.
        cityOfProvince.put(proviceName,cityList);
    }

    /**
     * 解析市下的县级数据，并填充县级与市级的数据。
     * @param cityName
     * @param cityData
     * @throws JSONException
     */
    private void preaseJsonDistrictOfProvince(String cityName,JSONObject cityData) throws JSONException{
        JSONArray districts = cityData.getJSONArray("children");
        List<String> districtsList = new ArrayList<>();
        for (int i = 0; i <districts.length() ; i++) {
            JSONObject districtData = districts.getJSONObject(i);
            String districtName = districtData.getString("text");
            Integer addCode     = districtData.getInt("value");
            districtsList.add(districtName);
            // Example: city "A" with district "B" is stored under "AB", the same key the confirm
            // button rebuilds.
            addCodeOfDistrict.put(cityName + districtName,addCode);
        }
        districtOfCity.put(cityName,districtsList);
    }

    private JSONObject getAddressJson(InputStream inputStream) {
        JSONObject jsonObject = null;
        try {
            // Decoding uses the platform default charset, which is UTF-8 on Android.
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder jsonString = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, which JSON parsing does not need.
                jsonString.append(line);
            }
            br.close();
            jsonObject = new JSONObject(jsonString.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null when reading or parsing failed.
        return jsonObject;
    }

    /**
     * 设置popwindow的属性
     */
    private void prefromSet() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 点击外部可关闭弹窗
        setOutsideTouchable(true);
        // Focusable lets the popup take key events such as Back, which dismisses it.
        setFocusable(true);
    }


    public void show(final Activity activity, int layout){
        View v = activity.getLayoutInflater().inflate(layout,null);
        // The inflated view only serves as the parent argument; the popup is placed at the bottom
        // edge with no offset.
        showAtLocation(v,Gravity.BOTTOM,0,0);
        // Dims the host window to half opacity while the popup is open.
        setBackgroundAlpha(activity,0.5f);
    }


    private void setBackgroundAlpha(Activity activity, float mAlpha) {
        this.showActivity = activity;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = mAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismissal, whether by cancel, confirm or an outside touch, so the window
        // always returns to full opacity.
        setBackgroundAlpha(showActivity,1.0f);
    }

    /**
     * 设置numberpicker的值
     * @param numberPicker
     * @param datas
     */
    private void setNumberPickerData(NumberPicker numberPicker,List<String> datas){
        String[] dataArray = new String[datas.size()];
        datas.toArray(dataArray);

        // Displayed values are cleared before the range changes. Going from 3 entries to 10,
        // setMaxValue(9) would otherwise run while only 3 labels are set.
        numberPicker.setDisplayedValues(null);
        int dataLength = dataArray.length;
        if (dataLength > 0) {
            //当数据的长度大于0时正常显示。
            numberPicker.setMaxValue(dataLength - 1);
            numberPicker.setMinValue(0);
            numberPicker.setDisplayedValues(dataArray);
        } else {
            //当数据长度为0时，显示---
            numberPicker.setMaxValue(0);
            numberPicker.setMinValue(0);
            numberPicker.setDisplayedValues(new String[]{"---"});
        }
        // Every refill returns the picker to its first entry.
        numberPicker.setValue(0);
        numberPicker.setWrapSelectorWheel(false);
    }

    /**
     * 初始化市的数据，根据第一个省确定城市的数据。
     */
    private void initCityNumberPicker(){
        // Starts from the first province and its first city, the same state that a province change
        // produces.
        currentProvinceName = province.get(0);
        currentCitys = cityOfProvince.get(currentProvinceName);
        setNumberPickerData(numberPickers[1],currentCitys);
        initDistrictNumberPicker();
    }

    /**
     *  初始化县级的数据，根据上级的数据，确定。
     */
    private void initDistrictNumberPicker(){
        String cityName = currentCitys.get(0);
        currentDistricts = districtOfCity.get(cityName);
        setNumberPickerData(numberPickers[2],currentDistricts);
    }


    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker.getId() ==  R.id.province){
            // newVal can index the province list directly because the picker's range was built
            // from that list.
            currentProvinceName = province.get(newVal);
            currentCitys = cityOfProvince.get(currentProvinceName);
            setNumberPickerData(numberPickers[1],currentCitys);
            // Loads the first city's districts, matching the city picker that was just reset to 0.
            initDistrictNumberPicker();
        } else if (picker.getId() == R.id.city){
            String currentCityName = currentCitys.get(newVal);
            currentDistricts = districtOfCity.get(currentCityName);
            setNumberPickerData(numberPickers[2],currentDistricts);
        } else if (picker.getId() == R.id.district){

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                if (mPopupSelector != null){
                    mPopupSelector.onSelectorCancel();
                }
                dismiss();
                break;
            case R.id.btn_confirm:
                if (mPopupSelector != null){
                    // The city picker's value indexes currentCitys.
                    String cityName     = currentCitys.get(numberPickers[1].getValue());
                    String districtsName;
                    int addCode;
                    // A hidden district picker (TYPE_TOW) and a city with no district (the "---"
                    // placeholder) give an empty district name and the city's code.
                    if (numberPickers[2].getVisibility() == View.GONE || currentDistricts.isEmpty()){
                        districtsName = "";
                        addCode       = addCodeOfCity.get(cityName);
                    } else {
                        districtsName = currentDistricts.get(numberPickers[2].getValue());
                        addCode       = addCodeOfDistrict.get(cityName + districtsName);
                    }
                    mPopupSelector.onSelectorOut(currentProvinceName,cityName,districtsName,addCode);
                }
                // Dismisses whether or not a selector is set.
                dismiss();
                break;
        }
    }
}
