/*
 * Base activity for runtime permission requests. A subclass calls requestPermission with
 * permissions and a request code, then receives permissionSuccess or permissionFail with that
 * code. If every permission is already granted, or the device is below Android M, success is
 * reported at once with no system prompt. Otherwise only the permissions that still need a prompt
 * are requested, and onRequestPermissionsResult turns the system's answer into one of the two
 * callbacks. The default permissionFail shows a dialog that can open system settings.
 */
package com.cyvidor.wukongbike.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.cyvidor.wukongbike.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请类
 */

public abstract class PerMissionsActivity extends BaseActivity {

    private final String TAG = "MyPermissions";
    /**
     * Holds only the code from the latest requestPermission call, so a reply for an earlier,
     * different code is ignored.
     */
    private int REQUEST_CODE_PERMISSION = 0x01;// 权限请求码

    /**
     * Declared again as abstract so each subclass must supply its own layout and setup.
     */
    @Override
    public abstract int getLayoutId();

    @Override
    public abstract void initData(Bundle savedInstanceState);

    protected void requestPermission(String[] permissions, int REQUEST_CODE){
        // Stored before any prompt so that onRequestPermissionsResult can match the system's
        // reply.
        REQUEST_CODE_PERMISSION = REQUEST_CODE;
        if(myCheckPermissions(permissions)){
            this.permissionSuccess(REQUEST_CODE_PERMISSION);
        }else{
            // Example: when camera and location are asked for and camera is already granted, only
            // location is requested.
            List<String> needPermis = getDeniedPermissions(permissions);
            ActivityCompat.requestPermissions(this,
                    needPermis.toArray(new String[needPermis.size()]),
                    REQUEST_CODE_PERMISSION);
        }
    }


    /**
     * 检查权限
     */
    private boolean myCheckPermissions(String[] permissions){
        // Before Android M, permissions are granted at install time, so every check passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permi : permissions) {
                if(PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, permi)){
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permi : permissions) {
            // A permission is requested again when it is denied or when the system suggests
            // showing a rationale for it.
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(this,
                    permi) || ActivityCompat.shouldShowRequestPermissionRationale(this, permi)) {
                needRequestPermissionList.add(permi);
            }
        }
        return needRequestPermissionList;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results carrying any other request code are passed over here.
        if(REQUEST_CODE_PERMISSION == requestCode){
            if (isVerifyPermissions(grantResults)) {
                this.permissionSuccess(requestCode);
            } else {
                this.permissionFail(requestCode);
            }
        }
    }

    /**
     * 权限相应的结果
     */
    private boolean isVerifyPermissions(int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as not granted.
        for (int result : grantResults) {
            // A single denial among several permissions fails the whole request.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

    protected void permissionSuccess(int REQUEST_CODE){
        // 供继承覆写
    }

    /**
     * A subclass that overrides this without calling super does not show the tips dialog.
     */
    protected void permissionFail(int REQUEST_CODE){
        // 供继承覆写
        this.showTipsDialog();
    }

    /**
     * 显示提示对话框
     */
    private void showTipsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("授权失败提示信息")
                .setMessage("因缺少必要权限，该功能暂时无法使用。\n如果需要，请前往设置中心确认授权。")
                .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the general system settings screen, not this app's own settings
                        // page.
                        toSettings();
                    }
                }).show();
    }

    /**
     * 前往设置界面
     */
    private void toSettings(){
        // 启动系统设置
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }
}
