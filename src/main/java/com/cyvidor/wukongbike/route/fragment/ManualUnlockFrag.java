/*
 * Screen where the rider types a bike number to unlock a bike. inputOkBtnEvent sorts the number
 * with BikeNumUtil.getType. TYPE_JX and TYPE_OLD ask the presenter for an unlock key, TYPE_ZN
 * opens UnlockWActivity directly and closes this screen, and anything else shows a toast. The key
 * reply comes back through toBikeUnlockKey, which opens UnlockActivity with the key and the number
 * kept in bikeNum. The presenter arrives through setPresenter and must be set before onResume.
 * loadingDialog is created in initData, so the loading methods need initData to have run first.
 */
package com.cyvidor.wukongbike.route.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseFragment;
import com.cyvidor.wukongbike.route.UnlockActivity;
import com.cyvidor.wukongbike.route.UnlockWActivity;
import com.cyvidor.wukongbike.route.contract.ManualUnlockContract;
import com.cyvidor.wukongbike.util.BikeNumUtil;

public class ManualUnlockFrag extends BaseFragment implements ManualUnlockContract.View {

    @BindView(R.id.bike_num_edit)
    EditText bikeNumEdit;
    private ProgressDialog loadingDialog;
    /**
     * The number from the last key request, kept so toBikeUnlockKey can send it along with the
     * key. It is null until a request is made.
     */
    private String bikeNum;

    public static ManualUnlockFrag newInstance() {
        return new ManualUnlockFrag();
    }

    private ManualUnlockContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.page_unlock_manual;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this,getRootView());
        loadingDialog = createLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.regitstEventBus();
    }

    public ProgressDialog createLoadingDialog() {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        // With touch-outside disabled and every key consumed, finishLoading is how this class
        // closes the dialog.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                }
                // consume every key so the dialog cannot be dismissed by the user
                return true;
            }
        });
        return progressDialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: the key reply that an unlock screen opened from here asks for is
        // that screen's alone.
        presenter.unregistEventBus();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toUnlocking() {
            Intent intent = new Intent(getActivity(), UnlockWActivity.class);
            Bundle bundles = new Bundle();
            // Passes an empty bikeCode, where the TYPE_ZN path passes the typed text. Unlike that
            // path, this screen stays open.
            bundles.putString("bikeCode","");
            intent.putExtras(bundles);
            startActivity(intent);
    }

    @Override
    public void setPresenter(ManualUnlockContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        showLoading("正在解锁中...");
    }

    @Override
    public void showLoading(String tip) {
        loadingDialog.setMessage(tip);
        loadingDialog.show();
    }

    @Override
    public void finishLoading() {
        loadingDialog.dismiss();
    }

    @OnClick(R.id.input_ok_btn)
    public void inputOkBtnEvent(){
        String inputBikeNum = bikeNumEdit.getText().toString();
        int type = BikeNumUtil.getType(inputBikeNum);
        if (type == BikeNumUtil.TYPE_JX){
            // Stored before the request so the later key reply can be paired with this number. A
            // second tap before the reply arrives replaces it.
            bikeNum = bikeNumEdit.getText().toString();
            presenter.doUnlock(bikeNum);
        }else if(type == BikeNumUtil.TYPE_ZN){
            // This kind skips the key request. The number goes to UnlockWActivity as bikeCode, and
            // exit then finishes the host activity.
            Intent intent = new Intent(getContext(), UnlockWActivity.class);
            Bundle bundles = new Bundle();
            bundles.putString("bikeCode",inputBikeNum);
            intent.putExtras(bundles);
            startActivity(intent);
            exit();
        }else if(type == BikeNumUtil.TYPE_OLD){
            bikeNum = bikeNumEdit.getText().toString();
            // Sends the same request as the TYPE_JX path; inputBikeNum and bikeNum hold the same
            // text, read twice from the field.
            presenter.doUnlock(inputBikeNum);
        }else{
            showToast("请输入正确的自行车编号");
        }
    }

    @Override
    public void exit() {
        getActivity().finish();
    }
    @Override
    public void toBikeUnlockKey(String key) {
        Intent intent = new Intent(getActivity(),UnlockActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bikeKey",key);
        // bikeNum is whatever the last tap stored, so the key and the number match only while one
        // request is in flight.
        bundle.putString("bikeNum",bikeNum);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
