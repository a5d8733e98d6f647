/*
 * Pairs a view that shows recharge and consume details with a presenter that adds nothing to
 * BasePresenter.
 */
package com.cyvidor.wukongbike.wallet;

import com.cyvidor.wukongbike.common.BasePresenter;
import com.cyvidor.wukongbike.common.BaseView;

public interface DetailContract {
    interface View extends BaseView<DetailContract.Presenter>{
        void showRechargeDetail();
        void showConsumeDetail();
    }

    interface Presenter extends BasePresenter {

    }
}
