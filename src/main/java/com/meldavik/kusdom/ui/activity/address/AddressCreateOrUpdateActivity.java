/*
 * Edits a delivery address, creating a new one when the intent carries no "_obj" address and
 * changing the passed one otherwise. handleIntent stores the original address, initializeViews
 * fills the form from it, and the country and region rows ask the controller callbacks for lists
 * that come back through onLoadCountry and onLoadLocation as pickers. Picks and the default switch
 * update the name, id and code fields, which doCreateOrChange validates together with the typed
 * text before sending them to change or create. Results arrive in updateFinish, updateFailed or
 * onResponseError, each of which cancels the loading indicator.
 */
package com.meldavik.kusdom.ui.activity.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.AddressController;
import com.meldavik.kusdom.model.bean.KusdomAddress;
import com.meldavik.kusdom.model.bean.KusdomCountry;
import com.meldavik.kusdom.model.bean.KusdomLocation;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.StringUtil;
import com.meldavik.kusdom.util.SystemUtil;
import com.meldavik.kusdom.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建送货地址或者修改送货地址Activity
 */
@ContentView(R.layout.activity_address_update)
public class AddressCreateOrUpdateActivity extends BaseActivity<AddressController.KusdomAddressUiCallbacks>
        implements AddressController.UpdateKusdomAddressUi {

    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.et_contact_phone)
    EditText mEtContactPhone;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_city)
    EditText mEtCity;
    @BindView(R.id.et_post_code)
    EditText mEtPostCode;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.stv_country)
    SuperTextView mStvCountry;
    @BindView(R.id.stv_region)
    SuperTextView mStvRegion;
    @BindView(R.id.stv_def_address)
    SuperTextView mStvDefAddress;

    private KusdomAddress mOriginalAddress; // 原始送货地址
    /**
     * Copied from the original address in modify mode only and stays null when creating, so
     * create() receives a null address id.
     */
    private String mAddressId;

    /**
     * Set while a country request is outstanding so repeated taps on the country row send only
     * one; cleared when countries, locations or an error arrive.
     */
    private boolean isRequest = false;

    /**
     * Country and zone values start as empty strings, which the TextUtils.isEmpty checks in
     * onClick and doCreateOrChange treat as not chosen.
     */
    private String mCountryName = "";
    private String mCountryId = "";
    private String mZoneName = "";
    private String mZoneId = "";
    private String mZoneCode = "";

    @Override
    protected BaseController getController() {
        // Supplies the callbacks behind getCallbacks() for the country, location, create and
        // change requests.
        return AppApplication.getContext().getMainController().getAddressController();
    }

    @Override
    protected void handleIntent(Intent intent, Display display) {
        //取出传过来的原始送货地址，为空时表示创建
        mOriginalAddress = intent.getParcelableExtra("_obj");
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        // Relies on mOriginalAddress, read in handleIntent, to choose between create and modify
        // mode.
        initViewForModifyDeliveryAddress();
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        // Clearing the flag lets the country row be tapped again after a failed request.
        isRequest = false;
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    public void updateFinish() {
        cancelLoading();
        // The message follows the mode: the modify text when an original address was passed, the
        // create text otherwise.
        new AlertDialog.Builder(this)
                .setMessage(mOriginalAddress != null ? R.string.dialog_msg_for_delivery_address_with_mofify_address_success : R.string.dialog_msg_for_delivery_address_with_create_address_success)
                .setPositiveButton(R.string.dialog_btn_for_delivery_address_with_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The screen is closed through the display only when one is available;
                        // otherwise the dialog just dismisses.
                        Display display = getDisplay_2();
                        if (display != null)
                            display.finishActivity();
                    }
                }).show();
    }

    @Override
    public void updateFailed(String msg) {
        cancelLoading();
        mSVProgressHUD.showErrorWithStatus(msg);
    }

    @Override
    public void onLoadCountry(final List<KusdomCountry> countries) {
        cancelLoading();
        isRequest = false;

        // Picking a country stores its name and id, clears the zone values, then loads that
        // country's regions right away.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mStvCountry.setRightString(countries.get(options1).getName());
                // options1 indexes countries directly because getCountriesNames lists names in the
                // same order, e.g. picking the third name gives options1 2 and countries.get(2).
                mCountryName = countries.get(options1).getName();
                mCountryId = countries.get(options1).getCountry_id();
                mStvRegion.setRightString("");
                mZoneName = "";
                mZoneId = "";
                mZoneCode = "";
                showLoading(R.string.label_being_loading);
                getCallbacks().location(mCountryId);
            }
        }).build();
        pvOptions.setPicker(getCountriesNames(countries));
        pvOptions.show();
    }

    @Override
    public void onLoadLocation(final List<KusdomLocation> locations) {
        cancelLoading();
        isRequest = false;
        // With no regions, no picker is shown. The region label, the original address's zone
        // text, mZoneName, mZoneId and mZoneCode are emptied.
        if (locations.size() < 1) {
            mStvRegion.setRightString("");
            mZoneName = "";
            mZoneId = "";
            mZoneCode = "";
            if (mOriginalAddress != null) {
                mOriginalAddress.setZone("");
                mOriginalAddress.setZone_code("");
                mOriginalAddress.setZone_id("");
            }
        } else {
            // options1 indexes locations in the order getLocationsNames built the labels, and the
            // name, code and id are taken from the same entry so they always match each other.
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    mStvRegion.setRightString(locations.get(options1).getName());
                    mZoneName = locations.get(options1).getName();
                    mZoneCode = locations.get(options1).getCode();
                    mZoneId = locations.get(options1).getZone_id();
                }
            }).build();

            pvOptions.setPicker(getLocationsNames(locations));
            pvOptions.show();
        }
    }

    /**
     * 根据传进Activity的原始送货地址，来初始化界面上的信息。
     * 当原始送货地址为空时，则为创建送货地址
     */
    private void initViewForModifyDeliveryAddress() {
        // In create mode only the title and the default-address switch are set, and all other
        // fields keep their empty defaults.
        if (isCreatDeliveryAddress()) {
            mTitlebar.setTitleText(getString(R.string.activity_title_for_create_delivery_address));
            initViewForDefaultDeliveryAddress(getCurDeliveryAddress());
        } else {
            mTitlebar.setTitleText(getString(R.string.activity_title_for_modify_delivery_address));
            // Modify mode copies every stored field into the form and into the country and zone
            // values that doCreateOrChange sends back.
            initViewForContact(getCurDeliveryAddress());
            initViewForContactPhone(getCurDeliveryAddress());
            initViewForDeliveryAddress(getCurDeliveryAddress());
            initViewForCity(getCurDeliveryAddress());
            initViewForPostCode(getCurDeliveryAddress());
            initViewForCountryRegion(getCurDeliveryAddress());
            initViewForRegion(getCurDeliveryAddress());
            initViewForDefaultDeliveryAddress(getCurDeliveryAddress());
        }
    }

    /**
     * 初始化标题栏
     */
    private void initViewForToolBar() {
        mTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                finish();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                doCreateOrChange();
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    /**
     * 初始化界面上的联系人
     *
     * @param curDeliveryAddress 当前送货地址
     */
    private void initViewForContact(KusdomAddress curDeliveryAddress) {
        mEtContact.setText(curDeliveryAddress.getFirstname());
    }

    /**
     * 初始化界面上的联系电话
     *
     * @param curDeliveryAddress 当前送货地址
     */
    private void initViewForContactPhone(KusdomAddress curDeliveryAddress) {
        mEtContactPhone.setText(curDeliveryAddress.getPhone());
    }

    /**
     * 初始化界面上的送货地址
     *
     * @param curDeliveryAddress 当前送货地址
     */
    private void initViewForDeliveryAddress(KusdomAddress curDeliveryAddress) {
        mEtAddress.setText(curDeliveryAddress.getAddress_1());
        // Only modify mode reaches this line, so mAddressId is set here or not at all.
        mAddressId = getCurDeliveryAddress().getAddress_id();
    }

    /**
     * 初始化界面上的城市
     *
     * @param curDeliveryAddress 当前送货地址
     */
    private void initViewForCity(KusdomAddress curDeliveryAddress) {
        mEtCity.setText(curDeliveryAddress.getCity());
    }

    /**
     * 初始化界面上的邮编
     *
     * @param curDeliveryAddress 当前送货地址
     */
    private void initViewForPostCode(KusdomAddress curDeliveryAddress) {
        mEtPostCode.setText(curDeliveryAddress.getPostcode());
    }

    /**
     * 初始化界面上的国家
     *
     * @param curDeliveryAddress 当前送货地址
     */
    private void initViewForCountryRegion(KusdomAddress curDeliveryAddress) {
        mStvCountry.setRightString(curDeliveryAddress.getCountry());
        mCountryName = curDeliveryAddress.getCountry();
        mCountryId = curDeliveryAddress.getCountry_id();
    }

    private void initViewForRegion(KusdomAddress curDeliveryAddress) {
        mStvRegion.setRightString(curDeliveryAddress.getZone());
        mZoneName = getCurDeliveryAddress().getZone();
        mZoneId = getCurDeliveryAddress().getZone_id();
        mZoneCode = getCurDeliveryAddress().getZone_code();
    }

    private boolean is_default = false;

    /**
     * 初始化界面上的默认送货地址
     *
     * @param curDeliveryAddress 当前送货地址
     */
    private void initViewForDefaultDeliveryAddress(KusdomAddress curDeliveryAddress) {
        // Because ?: binds looser than &&, this reads as (!create && value equals "1"), and the &&
        // stops before getIs_default() in create mode, where the address is null; e.g. a stored
        // "1" in modify mode gives true and "0" gives false.
        is_default = !isCreatDeliveryAddress() && curDeliveryAddress.getIs_default().equals("1") ? true : false;
        mStvDefAddress.setSwitchIsChecked(is_default);
        if (isCreatDeliveryAddress()) {
            // Create mode forces the switch off, matching is_default, which is already false
            // there.
            mStvDefAddress.setSwitchIsChecked(false);
        }

        mStvDefAddress.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle copies the switch state into is_default, which doCreateOrChange
                // turns into "1" or "0".
                is_default = isChecked;
                if (is_default) {
                    mStvDefAddress.setSwitchIsChecked(is_default);
                } else {
                    mStvDefAddress.setSwitchIsChecked(is_default);
                }
            }
        });
    }

    /**
     * 获取当前的送货地址
     *
     * @return 当前的送货地址
     */
    private KusdomAddress getCurDeliveryAddress() {
        return mOriginalAddress;
    }

    /**
     * 判断当前进入的Activity，是否为创建送货地址
     *
     * @return true：是 false：否
     */
    private boolean isCreatDeliveryAddress() {
        // A null original address means create mode.
        return getCurDeliveryAddress() == null;
    }

    /**
     * 判断当前进入的Activity，是否为修改送货地址
     *
     * @return true：是 false：否
     */
    private boolean isModifyDeliveryAddress() {
        return getCurDeliveryAddress() != null;
    }

    /**
     * Keeps list order so a picker index maps back to the same country; an empty list gives a
     * picker with no options.
     */
    public List<String> getCountriesNames(List<KusdomCountry> countries) {
        List<String> countriesNames = new ArrayList<>();
        for (KusdomCountry country : countries) {
            countriesNames.add(country.getName());
        }
        return countriesNames;
    }

    /**
     * Same order rule as for countries, so onLoadLocation can index locations with the picked
     * position.
     */
    public List<String> getLocationsNames(List<KusdomLocation> locations) {
        List<String> locationsNames = new ArrayList<>();
        for (KusdomLocation location : locations) {
            locationsNames.add(location.getName());
        }
        return locationsNames;
    }

    @OnClick({R.id.stv_country, R.id.stv_region, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_country:
                // The isRequest guard drops taps while a country request is pending.
                if (!isRequest) {
                    isRequest = true;
                    // The keyboard is hidden only when the window's soft input mode asks for a
                    // visible keyboard, so the picker isn't covered.
                    if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                        //隐藏软键盘
                        SystemUtil.hideKeyBoard(this);
                    }
                    getCallbacks().country();
                }
                break;
            case R.id.stv_region:
                // Regions depend on a country, so without a country id the user is told to pick
                // one and no request is sent.
                if (TextUtils.isEmpty(mCountryId)) {
                    mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_for_delivery_address_with_select_country));
                    return;
                }
                if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                    //隐藏软键盘
                    SystemUtil.hideKeyBoard(this);
                }
                // Unlike the country row, this request doesn't set isRequest, so each tap sends
                // one.
                getCallbacks().location(mCountryId);
                break;
            case R.id.ly_kusdom_is_def:
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        switch (options1) {
                            // Options come from getDefOptions, so index 0 sets the default to yes
                            // and index 1 to no, updating both the label and the switch.
                            case 0:
                                is_default = true;
                                mStvDefAddress.setRightString(getString(R.string.label_kusdom_address_yes));
                                mStvDefAddress.setSwitchIsChecked(is_default);
                                break;
                            case 1:
                                is_default = false;
                                mStvDefAddress.setRightString(getString(R.string.label_kusdom_address_no));
                                mStvDefAddress.setSwitchIsChecked(is_default);
                                break;
                        }
                    }
                }).build();
                pvOptions.setPicker(getDefOptions());
                pvOptions.show();
                break;
            case R.id.btn_save:
                doCreateOrChange();
                break;
        }
    }

    /**
     * Order matters: the default-address picker treats index 0 as yes and index 1 as no.
     */
    public List<String> getDefOptions() {
        List<String> options = new ArrayList<>();
        options.add(getString(R.string.label_kusdom_address_yes));
        options.add(getString(R.string.label_kusdom_address_no));
        return options;
    }

    private void doCreateOrChange() {
        // Checks run in a fixed order and stop at the first failure, showing a single message:
        // contact, phone, address line, city, postcode, country, then zone.
        String contact = mEtContact.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_empty_edit_kusdom_address_firstname));
            return;
        }

        String phone = mEtContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_empty_edit_kusdom_address_phone));
            return;
        }

        String address1 = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address1)) {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_empty_edit_kusdom_address_address1));
            return;
        }

        String city = mEtCity.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_empty_edit_kusdom_address_city));
            return;
        }

        String post = mEtPostCode.getText().toString().trim();
        if (StringUtil.isEmpty(post)) {
            // An empty postcode is rejected, with an alert dialog instead of the HUD, only for
            // country ids 96, 206 and 125; any other country, or none chosen yet, may leave it
            // empty.
            if ("96".equals(mCountryId) || "206".equals(mCountryId) || "125".equals(mCountryId)) {
                showAlertDialog(getString(R.string.toast_error_empty_edit_kusdom_address_postcode));
                return;
            }
        }

        // The country id comes from the country picker or from the original address; without it
        // nothing is sent.
        if (TextUtils.isEmpty(mCountryId)) {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_empty_edit_kusdom_address_country));
            return;
        }

        // Country id 244 may be saved without a zone, while every other country needs a picked
        // zone id; e.g. 244 with an empty zone passes, 96 with an empty zone stops here.
        if (!mCountryId.equals("244")) {
            if (TextUtils.isEmpty(mZoneId)) {
                mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_empty_edit_kusdom_address_zone));
                return;
            }
        }

        //请求
        KusdomAddress kusdomAddress = new KusdomAddress();
        // The request object is built fresh from the form: lastname, company and address_2 are
        // always sent empty, and is_default becomes "1" or "0".
        kusdomAddress.setAddress_id(mAddressId);
        kusdomAddress.setFirstname(contact);
        kusdomAddress.setLastname("");
        kusdomAddress.setPhone(phone);
        kusdomAddress.setCompany("");
        kusdomAddress.setAddress_1(address1);
        kusdomAddress.setAddress_2("");
        kusdomAddress.setCity(city);
        kusdomAddress.setPostcode(post);
        kusdomAddress.setCountry(mCountryName);
        kusdomAddress.setCountry_id(mCountryId);
        kusdomAddress.setZone(mZoneName);
        kusdomAddress.setZone_code(mZoneCode);
        kusdomAddress.setZone_id(mZoneId);
        kusdomAddress.setIs_default(is_default ? "1" : "0");

        // The indicator stays up until updateFinish, updateFailed or onResponseError cancels it.
        showLoading(R.string.label_being_something);
        // The original address decides the call: present means change, null means create.
        if (mOriginalAddress != null) {
            getCallbacks().change(kusdomAddress);
        } else {
            getCallbacks().create(kusdomAddress);
        }
    }
}
