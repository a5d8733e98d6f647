/*
 * Screen shown while the bike named by bikeCode is unlocked through the server. initData reads
 * bikeCode from the extras, injects the presenter with Dagger, and registers it for events. It
 * then starts the BikeRunView animation and asks the presenter to unlock with the user's phone
 * number. The presenter answers only through the UnlockWContract.View methods here: toasts, the
 * loading dialog, startRunning to open RidingActivity, and exit to close this screen. The
 * presenter is unregistered in onDestroy.
 */
package com.cyvidor.wukongbike.route;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.util.BikeNumUtil;
import com.cyvidor.wukongbike.webview.PerMissionsActivity;

import javax.inject.Inject;

import me.melrenor.widgetlib.BikeRunView;

public class UnlockWActivity extends PerMissionsActivity implements UnlockWContract.View {
    @Inject
    UnlockWPresenter presenter;
    private ProgressDialog loadingDialog;
    @BindView(R.id.bikerunview)
    BikeRunView bikeRunView;
    private String bikeCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlockw;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before anything else so that the dialog methods and onStop can use it.
        loadingDialog = createLoadingDialog();
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            bikeCode = bundle.getString("bikeCode");
            // Injection must come before any presenter call. regist then comes before unlock, so
            // the key reply event finds a subscriber.
            setupDagger();
            presenter.regist();
            bikeRunView.startRun();
            presenter.unlock(MyAppliction.userBean.getUserPhoneNum(),bikeCode);
        }
    }

    private void setupDagger() {
        // The route component reuses the application's API component and is given this activity
        // through LoadingDialogModule and RouteModule. The inject call fills presenter.
        ApiModuleCompoent amc = ((MyAppliction)getApplication()).getLoginApiModuleCompoent();
        DaggerRouteCompoent.builder().apiModuleCompoent(amc)
                .loadingDialogModule(new LoadingDialogModule(this))
                .routeModule(new RouteModule(this))
                .build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregist();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed whenever the screen stops, so the dialog does not outlive the visible window.
        loadingDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public ProgressDialog createLoadingDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        // Taps outside the dialog do not cancel it.
        progressDialog.setCanceledOnTouchOutside(false);
        // Consumes every key so the dialog cannot be dismissed by the user
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                switch (keyEvent.getAction()) {
                    case KeyEvent.KEYCODE_BACK:
                }
                return true;
            }
        });
        return progressDialog;
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void showLoadingDialog(String message) {
        loadingDialog.setMessage(message);
        // A repeated call only updates the message of a dialog that is already showing.
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    @Override
    public void finishLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void startRunning() {
        Intent intent = new Intent(this, RidingActivity.class);
        Bundle bundle = new Bundle();
        // This method leaves the screen open; the presenter follows it with exit.
        bundle.putInt("bikeType",BikeNumUtil.TYPE_ZN);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
}
