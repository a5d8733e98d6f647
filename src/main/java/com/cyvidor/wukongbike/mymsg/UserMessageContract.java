package com.cyvidor.wukongbike.mymsg;

import com.cyvidor.wukongbike.bean.UserMessageResp;
import com.cyvidor.wukongbike.common.BaseListPresenter;
import com.cyvidor.wukongbike.common.BaseListView;

public interface UserMessageContract {
    interface Presenter extends BaseListPresenter {
    }

    /**
     * The view shows UserMessageResp.Msg rows and receives its presenter through setPresenter.
     */
    interface View extends BaseListView<UserMessageResp.Msg, Presenter> {
        /**
         * A failed reply, or one without a list, for the request of this method.
         */
        void loadFail(int method);
    }
}
