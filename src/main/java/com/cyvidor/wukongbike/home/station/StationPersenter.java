/*
 * Drives the station list, payment and pusher-info screens. Request methods call StationModel or
 * UserInfoModel, and replies come back as event-bus events handled on the main thread. Each
 * constructor sets only one of the three view callbacks, so a presenter serves only the screen it
 * was built for, and registEventBus must be called before any request. List requests record a type
 * and a load mode in shared fields, which modelResp reads to filter sites and to decide whether to
 * replace or append rows. A reply is therefore read against whichever list request was made last.
 */
package com.cyvidor.wukongbike.home.station;

import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.cyvidor.wukongbike.bean.AliPayResp;
import com.cyvidor.wukongbike.bean.SamplePutStationResp;
import com.cyvidor.wukongbike.bean.StationInfo;
import com.cyvidor.wukongbike.bean.SubmitInfoResp;
import com.cyvidor.wukongbike.bean.UserAuthInfoResp;
import com.cyvidor.wukongbike.bean.WechatSDKPayResp;
import com.cyvidor.wukongbike.model.StationModel;
import com.cyvidor.wukongbike.model.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationPersenter implements StationContract.Presenter {
	private StationContract.View view;
	private StationContract.PayView payView;
	private StationContract.UserInfoSubmitView submitView;
	private StationModel model;
	private UserInfoModel userInfoModel;
	/**
	 * Set by every list request and read by modelResp: type selects which sitype is kept, and
	 * loadType decides whether rows replace or extend the list.
	 */
	private int type;
	private int loadType;
	public interface LoadType{
		int Reflush = 0x01;
		int LoadMore = 0x02;
	}
	public StationPersenter(StationContract.View view){
		this.view = view;
		model = new StationModel();
	}
	/**
	 * Only this constructor creates userInfoModel, which getUserAuthInfo needs.
	 */
	public StationPersenter(StationContract.PayView payView){
		this.payView = payView;
		model = new StationModel();
		userInfoModel = new UserInfoModel();
	}
	public StationPersenter(StationContract.UserInfoSubmitView submitView){
		this.submitView = submitView;
		model = new StationModel();
	}

	@Override
	public void registEventBus() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void loadMoreCszs(int lastIndex,int adCode) {
		Log.e("----","---"+adCode);
		type = StationMapContract.TYPE_STATION;
		// Paging continues from lastIndex, and the reply is appended through loadMoreDatas.
		loadType = LoadType.LoadMore;
		model.getStations(adCode,lastIndex,1);
	}

	@Override
	public void reloadAdCszs(int adCode) {
		type = StationMapContract.TYPE_STATION;
		loadType = LoadType.Reflush;
		model.getStations(adCode,1,1);
	}

	@Override
	public void reloadCszs(int adCode) {
		type = StationMapContract.TYPE_STATION;
		loadType = LoadType.Reflush;
		model.getStations(adCode, 0, 3);
	}
	@Override
	public void reloadDatas(int code) {
		// District requests keep only sitype 0 entries when the reply arrives, which is the
		// reverse of the pairing used for station requests.
		type = StationMapContract.TYPE_DISTRICT;
		loadType = LoadType.Reflush;
		model.getAdCodeStations(code,0);
	}

	@Override
	public void loadDatas(int count,int code) {
		type = StationMapContract.TYPE_DISTRICT;
		loadType = LoadType.LoadMore;
		model.getAdCodeStations(code,count);
	}

	@Override
	public void reloadLocationDatas(int code) {
		type = StationMapContract.TYPE_DISTRICT;
		loadType = LoadType.Reflush;
		model.getLocationStations(code,0);
	}

	@Override
	public void loadLocationDatas(int count, int code) {
		type = StationMapContract.TYPE_DISTRICT;
		loadType = LoadType.LoadMore;
		model.getLocationStations(code, count);
	}

	@Override
	public void unregistEventBus() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void requestAlipay(int siteId, int bikeCount, String userNumber) {
		model.pushSitePay4Alipay(siteId, bikeCount, userNumber);
	}

	@Override
	public void requestWechatpay(int siteId, int bikeCount, String userNumber) {
		model.pushSitePay4Wechatpay(siteId, bikeCount, userNumber);
	}

	@Override
	public void getUserAuthInfo(String userNumber) {
		userInfoModel.getUserAuthInfo(userNumber);
	}

	@Override
	public void putUserInfo(String userNumber, int pushMoney, String userAddress) {
		model.pusherInfo(userNumber,pushMoney,userAddress);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void modelResp(SamplePutStationResp resp){
		// A successful response whose code is not 200 still hands the view an empty list and
		// closes the spinner for the active mode.
		if(resp.success){
			if(resp.code == 200) {
				List<SamplePutStationResp> samplePutStationResps = resp.data;
				List<StationInfo> stationInfos = new ArrayList<StationInfo>();
				// Example: with type TYPE_STATION, entries with sitype 1 become StationInfo rows
				// and sitype 0 entries are skipped; TYPE_DISTRICT keeps the opposite.
				for(int i = 0;i < samplePutStationResps.size();i++){
					SamplePutStationResp rs = samplePutStationResps.get(i);
					if(type == StationMapContract.TYPE_STATION && rs.sitype == 1){
						stationInfos.add(preaseResp2StationInfo(rs));
					}else if(type == StationMapContract.TYPE_DISTRICT && rs.sitype == 0){
						stationInfos.add(preaseResp2StationInfo(rs));
					}
				}
				// Reflush replaces the view's rows and LoadMore appends them; if neither mode has
				// been set, the parsed rows are dropped.
				if(loadType == LoadType.Reflush) {
					view.reflushDatas(stationInfos);
					view.closeRefresh();
				}
				else if(loadType == LoadType.LoadMore){
					Log.e("通知，更新","---view");
					view.loadMoreDatas(stationInfos);
					view.closeLoadMore();
				}
			}else {
				if(loadType == LoadType.Reflush){
					view.reflushDatas(new ArrayList<StationInfo>());
					view.closeRefresh();
				}
				else if(loadType == LoadType.LoadMore){
					view.loadMoreDatas(new ArrayList<StationInfo>());
					view.closeLoadMore();
				}
			}
		}else{
			// On failure, code 201 only closes load-more and shows no message; any other code
			// shows resp.msg.
			if(resp.code == 201)
				view.closeLoadMore();
			else
				view.showToast(resp.msg);
		}
	}

	/**
	 * Copies reply fields into a StationInfo: the name becomes the address, and total, lowest and
	 * surplus become the push, start and residue counts.
	 */
	private StationInfo preaseResp2StationInfo(SamplePutStationResp resp){
		StationInfo stationInfo = new StationInfo();
		stationInfo.setStationAddress(resp.getName());
		stationInfo.setStationId(resp.getSiteid());
		stationInfo.setPushCount(resp.getTotal());
		stationInfo.setStartCount(resp.getLowest());
		stationInfo.setResidueCount(resp.getSurplus());
		stationInfo.setBikeMoney(resp.getPrice());
		stationInfo.setOpenDate(resp.getOpentime());
		stationInfo.setRate(resp.getRate());
		return stationInfo;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void wechatPayResp(WechatSDKPayResp sdkPayResp){
		PayReq payReq = new PayReq();
		// A null event is ignored. A failed or non-200 response shows its message on the payment view
		// instead of starting payment.
		if(sdkPayResp == null)
			return;
		if(!sdkPayResp.success || sdkPayResp.code != 200){
			payView.showToast(sdkPayResp.msg);
			return;
		}
		// Every PayReq field is taken from the reply's data, and the filled request is handed to
		// callWechatPay.
		payReq.appId = sdkPayResp.data.appid;
		payReq.partnerId = sdkPayResp.data.partnerid;
		payReq.prepayId = sdkPayResp.data.prepayid;
		payReq.nonceStr = sdkPayResp.data.noncestr;
		payReq.timeStamp = sdkPayResp.data.timestamp;
		payReq.sign = sdkPayResp.data.sign;
		payReq.packageValue = sdkPayResp.data.packageValue;
		payView.callWechatPay(payReq);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void alipayResp(AliPayResp aliPayResp){
		// A failure shows its message instead of starting payment.
		if(!aliPayResp.success || aliPayResp.code != 200){
			payView.showToast(aliPayResp.msg);
			return;
		}
		payView.callAliPay(aliPayResp.data);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void userAuthResp(UserAuthInfoResp userAuthInfoResp){
		if(!userAuthInfoResp.success || userAuthInfoResp.code != 200){
			payView.showToast(userAuthInfoResp.msg);
			return;
		}
		// The auth record's name, ID number and phone number are passed to callBankPay.
		UserAuthInfoResp resp = userAuthInfoResp.data;
		payView.callBankPay(resp.getName(), resp.getIdnum(), resp.getTel());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void submitResp(SubmitInfoResp submitInfoResp){
		// A 200 success moves on through toInfoSubmitOk; anything else shows the message.
		if(submitInfoResp.success && submitInfoResp.code == 200){
			submitView.toInfoSubmitOk();
		}else{
			submitView.showToast(submitInfoResp.msg);
		}
	}

}
