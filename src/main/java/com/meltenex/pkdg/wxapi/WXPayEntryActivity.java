package com.meltenex.pkdg.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.baby_charge.BabyChargeInfoActivity;
import com.meltenex.pkdg.ui.baby_charge.BabyChargeRecordActivity;
import com.meltenex.pkdg.ui.baby_charge.MonitorPayActivity;
import com.meltenex.pkdg.ui.baby_charge.MonitoryPayRecordActivity;
import com.meltenex.pkdg.util.custom.manage_app.AppAppActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meltenex.pkdg.widget.smartshow.SmartToast;

/**
 * Receives WeChat Pay results. It is registered with the app's activity manager on creation.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private static final String TAG = "WXPayEntryActivity";
	private static final String WX_APP_ID = "YOUR_WX_APP_ID";

	private TextView commonTitle;
	private TextView commonBack;
	
    private IWXAPI api;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wchat_pay_result);
        AppAppActivityUtils.getManager().addActivity(this);

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();

		commonBack = findViewById(R.id.common_back);
		commonTitle = findViewById(R.id.common_title);
		commonTitle.setText("微信");
		commonBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Keeps getIntent in line with the latest delivery when this instance is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		Log.d(TAG, "onPayFinish, getType = " + resp.getType());
		Logger.d("微信支付后回调--->"+resp.errCode);
		
		// Only pay responses are handled; other types leave this activity open.
		if (resp.getType() ==ConstantsAPI.COMMAND_PAY_BY_WX) {

			finishActAndStartAct(resp.errCode);

		}
	}

	/**
	 * 结束页面
	 * @param error_code 微信支付返回码
	 */
	private void finishActAndStartAct(int error_code) {

		// The pay type stored in default preferences decides which payment screen to close and
		// which record page to open.
		String wchat_pay_type= SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "wchat_pay_type","");
		// 0 is success, -1 failure and -2 cancel. Any other code shows nothing and leaves this
		// activity open.
		if(error_code == 0){//支付成功
			SmartToast.success("支付成功");
			// On success with an unrecognised pay type, only the toast appears and this activity
			// stays open.
			if("baby_charge".equals(wchat_pay_type)){//宝宝收费

				// The payment screen is closed before the record page starts, so going back skips
				// it.
				AppAppActivityUtils.getManager().finishActivity(BabyChargeInfoActivity.class);//关闭宝宝收费页面

				Intent intent=new Intent(WXPayEntryActivity.this,BabyChargeRecordActivity.class);
				startActivity(intent);
				finish();
			}else if("monitor_pay".equals(wchat_pay_type)){//monitor_pay

				AppAppActivityUtils.getManager().finishActivity(MonitorPayActivity.class);//关闭monitor_pay页面

				Intent intent=new Intent(WXPayEntryActivity.this,MonitoryPayRecordActivity.class);
				startActivity(intent);
				finish();
			}
		}else if(-1 == error_code){//支付失败
			SmartToast.fail("支付失败");
			finish();
		}else if(-2 == error_code){//支付取消
			SmartToast.warning("支付取消");
			finish();
		}



	}


}
