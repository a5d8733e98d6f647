/*
 * Drives the unlock for UnlockWActivity. unlock asks RouteModel for the bike key, and the reply
 * comes back as a RequestEvent. On success, a 30-second TimeoutTask is posted. A PuterEvent
 * reporting the lock open starts the ride at once and cancels the task. Otherwise the task queries
 * HomeModel for the user's unfinished route, and eventLockStatus handles the
 * ApiBean<UnEndRouteResp> events. isStart records whether the ride has started; eventLockStatus
 * and TimeoutTask act only while it is false. regist must be called before unlock, and unregist
 * ends both event delivery and the pending task.
 */
package com.cyvidor.wukongbike.route;

import android.os.Handler;
import android.os.Looper;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.PuterEvent;
import com.cyvidor.wukongbike.bean.RequestEvent;
import com.cyvidor.wukongbike.bean.UnEndRouteResp;
import com.cyvidor.wukongbike.model.HomeModel;
import com.cyvidor.wukongbike.model.RouteModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnlockWPresenter implements UnlockWContract.Presenter {
    private UnlockWContract.View view;
    private HomeModel homeModel;
    private RouteModel routeModel;
    /**
     * Bound to the main looper, so TimeoutTask runs on the UI thread and may touch the view.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private TimeoutTask timeoutTask = new TimeoutTask();
    /**
     * Set once the ride starts, and reset on each successful key reply.
     */
    private boolean isStart;

    @Inject
    UnlockWPresenter(UnlockWContract.View view, HomeModel homeModel, RouteModel routeModel) {
        this.view = view;
        this.homeModel = homeModel;
        this.routeModel = routeModel;
        timeoutTask = new TimeoutTask();
    }

    @Override
    public void unlock(String userNumber, String bikeCode) {
        routeModel.getBikeKey(userNumber, bikeCode);
    }

    @Override
    public void regist() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregist() {
        EventBus.getDefault().unregister(this);
        // Also cancels a pending timeout, so it cannot call into a destroyed view.
        handler.removeCallbacks(timeoutTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUnbike(RequestEvent event) {
        switch (event.code) {
            // Code 255 carries the ApiBean<String> of RouteModel.getBikeKey and -1 is treated as
            // unlock failure. Any other code is ignored.
            case 255:
                ApiBean<String> bikeKeyResp = (ApiBean<String>) event.getObject();
                // A 200 reply means the key request succeeded. Any other code shows the server's
                // msg and closes the screen.
                if (bikeKeyResp.code == 200) {
                    isStart = false;
                    view.showToast("开始超时");
                    // Falls back to polling the lock status if no push arrives in time
                    handler.postDelayed(timeoutTask, 1000*30);
                } else {
                    view.showToast(bikeKeyResp.msg);
                    view.exit();
                }
                break;
            case -1:
                view.showToast("开锁异常！");
                view.exit();
                break;
        }
    }

    public void getLockStatus() {
        homeModel.getUnEndRoute(MyAppliction.userBean.getUserPhoneNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLockStatus(ApiBean<UnEndRouteResp> unEndRouteResp) {
        // Ignored once the ride has started, so a late reply after the push does nothing.
        if (!isStart) {
            // Code 200 starts the ride. Any other code is reported as an unlock error and closes
            // the screen.
            if (unEndRouteResp.code == 200) {
                isStart = true;
                view.startRunning();
                view.exit();
            } else {
                view.showToast("开锁异常！");
                view.exit();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUnbike(PuterEvent event) {
        // Only an open lock (0x01) cancels the pending poll; any other status leaves it to decide.
        if (event != null) {
            if (event.getStatus() == 0x01) {
                isStart = true;
                // Cancels the poll before starting, so TimeoutTask cannot query again.
                handler.removeCallbacks(timeoutTask);
                view.startRunning();
                view.exit();
            }
        }
    }

    /**
     * Runs on the main looper 30 seconds after a successful key reply, unless a PuterEvent
     * reporting the lock open cancelled it.
     */
    private class TimeoutTask implements Runnable {
        @Override
        public void run() {
            view.showToast("是否请求获取锁的状态" + isStart);
            // The query is skipped once the ride has started; the toast is shown either way.
            if (!isStart) {
                getLockStatus();
            }
        }
    }
}
