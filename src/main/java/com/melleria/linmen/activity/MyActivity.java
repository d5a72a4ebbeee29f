/*
 * Runs the profile screen: it shows the user's nickname, phone, location, sex, birthday, job,
 * hobbies and avatar, and lets them be changed. Each resume calls loadUserInfo, which posts the
 * signed base parameters to userInfoUrl with a UserInfoCallback, and refreshUserInfo copies
 * userBean into the text views. A change is sent as a single key and value by updateUserField, or
 * handed to EditUserInfoActivity through openEditUserInfo. A bottom popup offers either the sex
 * choices or the avatar source, the avatar flow gets its results through AvatarPicker, and
 * location comes from a Baidu LocationClient that is built on first use and stopped in onDestroy.
 */
package com.melleria.linmen.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.UserBean;
import com.melleria.linmen.util.AvatarPicker;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.DensityUtil;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.melleria.linmen.view.ConfirmDialog;
import com.melleria.linmen.view.RoundImageView;
import com.yizhonggroup.linmencn.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyActivity extends BaseActivity {

    private RelativeLayout userHeadLayout;
    private RelativeLayout nickLayout;
    private RelativeLayout phoneLayout;
    private RelativeLayout locationLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout birthLayout;
    private RelativeLayout jobLayout;
    private RelativeLayout hobbyLayout;
    private RoundImageView userHeadImg;
    private TextView myNick;
    TextView myLocation;
    private TextView mySex;
    private TextView myBirthday;
    private TextView myPhone;
    private TextView myJob;
    private TextView myHobby;
    /**
     * Bound to the avatar view in onCreate and fed every activity result, so it can handle the
     * results of the camera and gallery requests it starts.
     */
    AvatarPicker portraitHelper;
    View bottomView;
    /**
     * Read by refreshUserInfo and openEditUserInfo; while it is null refreshUserInfo leaves the
     * views alone and the editor receives a null bean.
     */
    UserBean userBean;
    LocationClient locationClient;
    /**
     * Created with the activity but registered only when startLocation builds the client.
     */
    MyLocationListener locationListener = new MyLocationListener(this);
    boolean locateEnabled = true;
    boolean editEnabled = true;
    PopupWindow sexPopup;
    /**
     * Same order as the popup rows in sex mode: secret, man, woman.
     */
    String[] sexOptions;
    /**
     * refreshUserInfo sets -1 when no sex is stored, 0 for "男", and 1 for any other non-empty
     * value.
     */
    private int sexIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        setTitleText(R.string.my_file);

        userHeadLayout = (RelativeLayout) findViewById(R.id.user_head_img_lay);
        nickLayout = (RelativeLayout) findViewById(R.id.nick_lay);
        phoneLayout = (RelativeLayout) findViewById(R.id.phone_layout);
        locationLayout = (RelativeLayout) findViewById(R.id.location_lay);
        sexLayout = (RelativeLayout) findViewById(R.id.sex_lay);
        birthLayout = (RelativeLayout) findViewById(R.id.birth_lay);
        jobLayout = (RelativeLayout) findViewById(R.id.job_lay);
        hobbyLayout = (RelativeLayout) findViewById(R.id.hobby_lay);

        userHeadImg = (RoundImageView) findViewById(R.id.user_head_img);
        myNick = (TextView) findViewById(R.id.my_nick);
        myLocation = (TextView) findViewById(R.id.my_location);
        mySex = (TextView) findViewById(R.id.my_sex);
        myBirthday = (TextView) findViewById(R.id.my_birthday);
        myPhone = (TextView) findViewById(R.id.my_phone);
        bottomView = findViewById(R.id.bottom_view);
        myJob = (TextView) findViewById(R.id.my_job);
        myHobby = (TextView) findViewById(R.id.my_hobby);
        // Read from string resources, so the texts follow the device language.
        sexOptions = new String[]{getResources().getString(R.string.secret),
                                  getResources().getString(R.string.man),
                                  getResources().getString(R.string.woman)};
        userHeadLayout.setOnClickListener(new HeadClickListener(this));
        nickLayout.setOnClickListener(new NickClickListener(this));
        locationLayout.setOnClickListener(new LocationClickListener(this));
        sexLayout.setOnClickListener(new SexClickListener(this));
        birthLayout.setOnClickListener(new BirthClickListener(this));
        jobLayout.setOnClickListener(new JobClickListener(this));
        hobbyLayout.setOnClickListener(new HobbyClickListener(this));
        portraitHelper = new AvatarPicker(this);
        portraitHelper.setAvatarView(userHeadImg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        portraitHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes changes saved in EditUserInfoActivity show up when the
        // user comes back.
        loadUserInfo();
    }

    /**
     * 弹出底部选择框：性别选择或头像来源（拍照/相册）
     */
    void showSelectPopup(View view, boolean isSexSelect) {
        View popView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popview_sex_select, null);
        TextView zeroSelect = (TextView) popView.findViewById(R.id.zero_select);
        View zeroSepLine = popView.findViewById(R.id.zero_sep_line);
        TextView firstSelect = (TextView) popView.findViewById(R.id.first_select);
        TextView secondSelect = (TextView) popView.findViewById(R.id.second_select);
        TextView cancelSelect = (TextView) popView.findViewById(R.id.cancle_select);
        if (isSexSelect) {
            zeroSelect.setVisibility(View.VISIBLE);
            zeroSepLine.setVisibility(View.VISIBLE);
            zeroSelect.setText(R.string.secret);
            firstSelect.setText(R.string.man);
            secondSelect.setText(R.string.woman);
        } else {
            zeroSelect.setVisibility(View.GONE);
            zeroSepLine.setVisibility(View.GONE);
            firstSelect.setText(R.string.take_photo);
            secondSelect.setText(R.string.gallery);
        }
        // Attached in both modes; in avatar mode the row is GONE and cannot be tapped.
        zeroSelect.setOnClickListener(new ZeroSelectClickListener(this));
        firstSelect.setOnClickListener(new FirstSelectClickListener(this, isSexSelect));
        secondSelect.setOnClickListener(new SecondSelectClickListener(this, isSexSelect));
        cancelSelect.setOnClickListener(new CancelSelectClickListener(this));
        // The sex popup is 200 dp tall against 150 dp for the avatar one because it holds one
        // extra row.
        int height = isSexSelect ? DensityUtil.dp2px(this, 200.0F) : DensityUtil.dp2px(this, 150.0F);
        // Kept in a field so code outside this method can reach and dismiss the popup.
        sexPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Focus, outside touch and a background drawable together let a tap outside or the back
        // key close the popup; older Android versions close on outside touch only when a
        // background is set.
        sexPopup.setFocusable(true);
        sexPopup.setOutsideTouchable(true);
        ColorDrawable drawable = new ColorDrawable(0xb0000000);
        sexPopup.setBackgroundDrawable(drawable);
        sexPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the activity to half opacity while the popup is up; dismissal is reported to
        // PopupDismissListener.
        CommonUtils.setWindowAlpha(this, 0.5F);
        sexPopup.showAsDropDown(view);
        sexPopup.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Only drops the reference; it does not stop the client. Because startLocation builds a client
     * only when this field is null, clearing it lets the next call start a fresh one.
     */
    void clearLocationClient() {
        locationClient = null;
    }

    /**
     * The dialog is new, so isShowing is false and it is always shown; the confirm listener gets
     * the dialog so it can work with it after the choice.
     */
    public final void showDeleteAreaDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.delete_location_str));
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.confirmButton.setOnClickListener(new DeleteLocationConfirmListener(this, dialog));
    }

    /**
     * Opens on today's date. Calendar.MONTH is zero-based (January is 0), which is also what
     * DatePickerDialog expects, so no adjustment is needed.
     */
    public final void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(this, new DateSetListener(this), year, month, day);
        datePicker.setTitle(R.string.set_both);
        datePicker.show();
    }

    final void refreshUserInfo() {
        if (userBean != null) {
            myNick.setText(userBean.getNick());
            String area = userBean.getArea();
            if (TextUtils.isEmpty(area)) {
                // An empty area shows this prompt text in place of a location.
                area = "获取位置";
            }
            myLocation.setText(area);
            String birth = userBean.getBirth();
            if (!TextUtils.isEmpty(birth)) {
                // new Date(String) parses with the Date.parse rules and throws
                // IllegalArgumentException on text it cannot read; a parsed value is shown as
                // year-month-day, e.g. 1990-05-01.
                String formatted = DateFormat.format("yyyy-MM-dd", new Date(birth)).toString();
                myBirthday.setText(formatted);
            } else {
                myBirthday.setText(R.string.not_set);
            }
            myPhone.setText(userBean.getMobile());
            String sex = userBean.getSex();
            ImageLoaderUtil.displayImage(userHeadImg, R.drawable.yonghutouxiang, userBean.getPortrait());
            if (TextUtils.isEmpty(sex)) {
                sexIndex = -1;
                mySex.setText(R.string.dont_know);
            } else {
                if ("男".equals(sex)) {
                    sexIndex = 0;//男
                } else {
                    sexIndex = 1;
                }
                mySex.setText(sex);
            }
            myJob.setText(userBean.getOccupation());
            myHobby.setText(userBean.getHobbies());
        }
    }

    /**
     * Shows the loading indicator on every call, but builds and starts a client only once. The
     * options ask for GPS, bd09ll coordinates, a repeat request every 1000 ms, and the address,
     * location description and nearby POI list.
     */
    public final void startLocation() {
        showLoading();
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);//打开gps
            option.setCoorType("bd09ll");//设置坐标类型
            option.setScanSpan(1000);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            locationClient.setLocOption(option);
            locationClient.start();
        }
    }

    /**
     * editType tells the editor which field to edit. userBean goes along so the current values are
     * available; putExtra needs it to be Serializable or Parcelable.
     */
    final void openEditUserInfo(int editType) {
        Intent intent = new Intent(MyActivity.this, EditUserInfoActivity.class);
        intent.putExtra("data", editType);
        intent.putExtra("bean", userBean);
        startActivity(intent);
    }

    /**
     * Both overrides only forward to the base class and mark the method final.
     */
    @Override
    public final void showLoadingWithTip(String msg) {
        super.showLoadingWithTip(msg);
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
    }

    @Override
    protected void onDestroy() {
        // The client is null if location was never started or was cleared, so stop runs only on a
        // live one.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Sends only the signed base parameters; the response goes to UserInfoCallback.
     */
    public final void loadUserInfo() {
        RequestParams params = new RequestParams();
        List<NameValuePair> commonParams = CommonUtils.getBaseParams();
        List<NameValuePair> signedParams = CommonUtils.signParams(commonParams);
        params.addBodyParameter(signedParams);
        new HttpUtil();
        HttpUtil.send(HttpMethod.POST,
                      ServerUrls.userInfoUrl,
                      params,
                      new UserInfoCallback(this));
    }

    public final void updateUserField(String key, String value) {
        RequestParams params = new RequestParams();
        List<NameValuePair> commonParams = CommonUtils.getBaseParams();
        // The pair is added before signParams runs, so it is part of the list handed to signing.
        commonParams.add(new BasicNameValuePair(key, value));
        List<NameValuePair> signedParams = CommonUtils.signParams(commonParams);
        params.addBodyParameter(signedParams);
        new HttpUtil();
        HttpUtil.send(HttpMethod.POST,
                      ServerUrls.userEditUrl,
                      params,
                      new UpdateUserCallback(this));
    }
}
