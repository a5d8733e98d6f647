package com.cyvidor.wukongbike.home;

import com.cyvidor.wukongbike.bean.LocationBean;
import com.cyvidor.wukongbike.common.BasePresenter;
import com.cyvidor.wukongbike.common.BaseView;
import com.cyvidor.wukongbike.util.CheckoutListenner;
import com.cyvidor.wukongbike.util.annotation.Checkoutor;
import com.cyvidor.wukongbike.util.annotation.LoginCheckout;

import java.util.List;

public interface HomeContract {
  /**
   * restartRiding receives type TYPE_JX for style 1 and TYPE_ZN for style 2 from HomePresenter.
   * restartPay receives the unpaid money parsed as a float.
   */
  interface View extends BaseView<Presenter> {


    @Override
    void showToast(String msg);

    @LoginCheckout(checkout = true)
    void toActivity(@Checkoutor CheckoutListenner l, Class aclass);

    /**
     * HomePresenter calls this on the main thread with the list posted through EventBus.
     */
    void showSomeBikesLocation(List<LocationBean> datas);

    /**
     * 显示附近自行车数量
     * @param num
     */
    void setRoundBicksNum(int num);

    /**
     * 重新开始骑车
     */
    void restartRiding(String stime,int type);

    /**
     * 重新支付
     */
    void restartPay(float callpay);

    /**
     * 获取提示信息
     */
    @LoginCheckout(checkout = true)
    void setTip(@Checkoutor CheckoutListenner l);
 }

  /**
   * The presenter registers on EventBus when constructed. Call unregist when the view goes away.
   */
  interface Presenter extends BasePresenter {
      //查询用户信息
      void getUserInfo(String usernum);
      //根据用户位置查询周围单车位置信息
      void getBikeLocation(LocationBean locationBean);
      //用户编号，设备编号
      void startUseBike(String numbers,String bikenum);
      //解锁返回
      void unlockBikeCode(String code);
      //查询未结束骑行
      void getUnendRoute(String userCode);
      //注销eventbus
      void unregist();
  }
}
