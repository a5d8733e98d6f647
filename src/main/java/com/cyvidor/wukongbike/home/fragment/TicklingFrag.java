/*
 * Collects a feedback report and passes it to the presenter set through setPresenter. Views are
 * bound in onCreateView, while the selection map and photo dialog are created in
 * onActivityCreated, so the click handlers rely on both having run. Each photo slot has its own
 * camera and album request code, which lets onActivityResult know which slot to fill. The camera
 * path keeps its target file in outputPath until the result arrives, and scan results under code
 * 221 fill the bike number. The loading dialog must be supplied through setLoading before
 * showLoading or finishLoading is used.
 */
package com.cyvidor.wukongbike.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.TicklingBean;
import com.cyvidor.wukongbike.home.ScanActivity;
import com.cyvidor.wukongbike.home.TicklingContract;
import com.cyvidor.wukongbike.util.BikeNumUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Feedback page with bike number, issue type toggles (the last one tapped is sent), description
 * and up to three photos, submitted through the presenter.
 */
public class TicklingFrag extends Fragment implements EasyPermissions.PermissionCallbacks,TicklingContract.View{

    // 页面视图
    @BindView(R.id.tickling_bike_num) EditText bikeEdit;
    @BindView(R.id.tickling_issues) EditText issuesEdit;
    /**
     * The array order follows type1 to type6, and a view's position here plus one becomes the type
     * value that upload sends.
     */
    @BindViews({R.id.type1,R.id.type2,R.id.type3,R.id.type4,R.id.type5,R.id.type6}) TextView[] textViews;
    /**
     * Slot order 0 to 2 is shared with bitmaps, files and the request codes, so index i in each
     * refers to the same photo.
     */
    @BindViews({R.id.tickling_upload1,R.id.tickling_upload2,R.id.tickling_upload3}) ImageView uploadIvs[];

    /**
     * Each slot and source pair has its own request code so onActivityResult can route the result.
     * These codes differ from each other and from the scan code 221.
     */
    private static final int RC_SYS_CAMERA_A = 0xff ;
    private static final int RC_SYS_CAMERA_B = 0xfe ;
    private static final int RC_SYS_CAMERA_C = 0xfd ;

    private static final int RC_SYS_ALBUM_A = 0xef ;
    private static final int RC_SYS_ALBUM_B = 0xee ;
    private static final int RC_SYS_ALBUM_C = 0xed ;

    private TicklingContract.Presenter presenter;

    private AlertDialog alertDialog ;

    /**
     * Keyed by view id, with true meaning highlighted. Only typeViewOnClick and preseTypes read
     * it.
     */
    private Map<Integer,Boolean> selectors ;

    /**
     * Set each time the camera is launched and read back when a camera result arrives, so a result
     * is paired with the last path written.
     */
    private String outputPath ;
    /**
     * Entries stay null until a photo is chosen for that slot. upload passes the files entries as
     * they are, nulls included.
     */
    private Bitmap bitmaps[] = new Bitmap[3] ;
    private File files[] = new File[3] ;
    /**
     * Set when a slot is tapped and read by the dialog's click handler when a choice is made.
     */
    private int currentIndex ;
    private int currentTypeIndex ;

    private ProgressDialog loadingDialog ;

    public static TicklingFrag getInstance(){
        return new TicklingFrag() ;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.page_tickling,container,false) ;
        ButterKnife.bind(this,root) ;
        return  root ;
    }

    /**
     * The dialog is built once and reads currentIndex at click time, not at creation time, which
     * lets one dialog serve all three slots. Item 0 opens the camera and item 1 opens the album.
     */
    private AlertDialog createDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()) ;
        builder.setItems(new String[]{"拍照","相册"},new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0:
                        callSysCamera(currentIndex);
                        break;
                    case 1:
                        callSysAlbum(currentIndex);
                        break;
                }
            }
        }) ;
        builder.setTitle("请选择操作");
        return  builder.create() ;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first type starts highlighted and marked true in the map, which matches
        // currentTypeIndex's default of 0.
        textViews[0].setBackgroundResource(R.drawable.dra_option_light);
        alertDialog = createDialog() ;

        selectors = new HashMap<>() ;
        for (int i=0;i<textViews.length;i++){
            selectors.put(textViews[i].getId(),false) ;
        }
        selectors.put(textViews[0].getId(),true) ;
    }

    @OnClick({R.id.type1,R.id.type2,R.id.type3,R.id.type4,R.id.type5,R.id.type6})
    public void typeViewOnClick(TextView textView){
        // Flips the state: a highlighted view turns plain and a plain view turns highlighted. For
        // example, tapping type1 at the start switches it to plain and false, yet currentTypeIndex
        // is still set to 0, because it follows the tapped view whatever its new state.
        Boolean isSel = selectors.get(textView.getId()) ;
        textView.setBackgroundResource(!isSel?R.drawable.dra_option_light:R.drawable.dra_option);
        selectors.put(textView.getId(),!isSel) ;
        // For example, tapping type4 gives index 3, which upload sends as type 4.
        currentTypeIndex = Arrays.asList(textViews).indexOf(textView) ;
    }

    @OnClick(R.id.scan_icon)
    public void doScan(){
        Intent intent = new Intent(getActivity(),ScanActivity.class) ;
        intent.putExtra("isResult",true) ;
        // 221 is matched in onActivityResult, which reads the bikeCode extra from the returned
        // intent.
        startActivityForResult(intent,221) ;
    }

    @OnClick({R.id.tickling_upload1,R.id.tickling_upload2,R.id.tickling_upload3})
    public void uploadImgsOnClick(ImageView imageView){
        // Both camera and storage permissions are required even for the album path. Without them
        // the tap only triggers a request, and because onPermissionsGranted is empty, the user
        // must tap the slot again after granting.
        if(EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            // Matches the tapped view by id to find its slot, then opens the shared dialog for
            // that slot.
            for (int i=0;i<uploadIvs.length;i++){
                if (imageView.getId() == uploadIvs[i].getId()){
                    currentIndex = i ;
                    alertDialog.show();
                    break;
                }
            }
        }else {
            EasyPermissions.requestPermissions(this,"需要开启权限", RC_SYS_ALBUM_B,Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE) ;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can dispatch it to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 调用系统相机
     */
    private void callSysCamera(int index){
        // The camera launches only while external storage is mounted; otherwise the tap does
        // nothing. An index outside 0 to 2 also launches nothing, although a fresh outputPath is
        // still set.
        String state = Environment.getExternalStorageState();
        if ( state.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE) ;
            // The camera writes the full image to this file URI, which is why the result handler
            // reads outputPath and ignores the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,getImageOutputDirUri());
            if (index == 0){
                startActivityForResult(intent,RC_SYS_CAMERA_A) ;
            }else if (index == 1){
                startActivityForResult(intent,RC_SYS_CAMERA_B) ;
            }else if (index == 2){
                startActivityForResult(intent,RC_SYS_CAMERA_C) ;
            }
        }
    }

    /**
     * 打开系统相册
     */
    private void callSysAlbum(int index){
        // ACTION_PICK over external images returns the chosen item's URI in data.getData(), which
        // parseBitmap resolves to a file.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        switch (index){
            case 0:
                startActivityForResult(intent,RC_SYS_ALBUM_A);
                break;
            case 1:
                startActivityForResult(intent,RC_SYS_ALBUM_B);
                break;
            case 2:
                startActivityForResult(intent,RC_SYS_ALBUM_C);
                break;
        }
    }

    private Uri getImageOutputDirUri(){
        // The path is the external storage root, then /WoKongBike/, then the current milliseconds
        // and .png. For example, 1234 ms gives root/WoKongBike/1234.png.
        StringBuilder builder = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()) ;
        builder.append("/WoKongBike") ;
        outputPath = builder.toString() ;
        outputPath += "/" + System.currentTimeMillis()+".png";
        File dir = new File(builder.toString()) ;
        // The directory must exist before the camera writes into it. The return value of mkdirs is
        // ignored.
        if (!dir.exists()){
            dir.mkdirs() ;
        }
        return Uri.fromFile(new File(outputPath));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, such as a cancel, leaves that slot's file and bitmap as
        // they were.
        if (requestCode ==RC_SYS_CAMERA_A){
            if (resultCode == Activity.RESULT_OK){// 拍照回调
                files[0] = new File(outputPath) ;
                // Decodes the image scaled to the slot's current view size, shows it as the
                // background, and clears the foreground image so the background is visible.
                bitmaps[0] = getBitmap4File(uploadIvs[0],files[0]) ;
                uploadIvs[0].setBackground(new BitmapDrawable(bitmaps[0])) ;
                uploadIvs[0].setImageBitmap(null) ;
            }
        }else if (requestCode == RC_SYS_CAMERA_B){
            if (resultCode == Activity.RESULT_OK){// 拍照回调
                files[1] = new File(outputPath) ;
                bitmaps[1] = getBitmap4File(uploadIvs[1],files[1]) ;
                uploadIvs[1].setBackground(new BitmapDrawable(bitmaps[1])) ;
                uploadIvs[1].setImageBitmap(null) ;
            }
        }else if (requestCode == RC_SYS_CAMERA_C){
            if (resultCode == Activity.RESULT_OK){// 拍照回调
                files[2] = new File(outputPath) ;
                bitmaps[2] = getBitmap4File(uploadIvs[2],files[2]) ;
                uploadIvs[2].setBackground(new BitmapDrawable(bitmaps[2])) ;
                uploadIvs[2].setImageBitmap(null) ;
            }
        }else if (requestCode == RC_SYS_ALBUM_A){
            if (resultCode == Activity.RESULT_OK){// 相册回调
                parseBitmap(data,0);
            }
        }else if (requestCode == RC_SYS_ALBUM_B){
            if (resultCode == Activity.RESULT_OK){// 相册回调
                parseBitmap(data,1);
            }
        }else if (requestCode == RC_SYS_ALBUM_C){
            if (resultCode == Activity.RESULT_OK){// 相册回调
                parseBitmap(data,2);
            }
        }else if (requestCode == 221){
            if (resultCode == Activity.RESULT_OK){
                // The returned code replaces whatever was typed in the bike number field.
                String bikeCode = data.getStringExtra("bikeCode") ;
                bikeEdit.setText(bikeCode);
            }
        }
    }

    /**
     * The first pass reads only the bounds, the second decodes with a sample size. Integer
     * division: a 300x300 view with a 3000x2000 image gives max(10,6)=10, and a 600x600 view with a
     * 300x200 image gives max(0,0)=0; a sample size below 1 decodes at full size. A missing or
     * unreadable file leaves no size (0 or -1), and the decode gives null.
     */
    private Bitmap getBitmap4File(ImageView imageView, File imageFile){
        int imageViewWidth = imageView.getWidth();
        int imageViewHeight = imageView.getHeight();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath(), opts);
        int bitmapWidth = opts.outWidth;
        int bitmapHeight = opts.outHeight;
        int scale = Math.max(bitmapWidth / imageViewWidth,bitmapHeight / imageViewHeight);
        opts.inSampleSize = scale;
        opts.inPurgeable = true;
        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(imageFile.getPath(), opts);
        return  bitmap ;
    }

    /**
     * Album images decode at full size. If the URI can't be resolved to a path, the slot is left as
     * it was.
     */
    private void parseBitmap(Intent data,int index){
        Uri uri = data.getData() ;
        String absolutePath = getAbsolutePath(getContext(),uri) ;
        if (absolutePath == null) return ;
        files[index] = new File(absolutePath) ;
        bitmaps[index] = BitmapFactory.decodeFile(files[index].toString()) ;
        uploadIvs[index].setBackground(new BitmapDrawable(bitmaps[index])) ;
        uploadIvs[index].setImageBitmap(null) ;
    }

    private void zipBitmap(Bitmap bitmap){

    }

    /**
     * A URI with no scheme or a file scheme returns its path directly, and a content URI queries
     * the media DATA column. The result is null for a null URI, any other scheme, a null or empty
     * cursor, or a missing column.
     */
    public String getAbsolutePath(final Context context, final Uri uri) {

        String filePath = null;
        if (null != uri) {
            String uriScheme = uri.getScheme();
            if (null == uriScheme) {
                filePath = uri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(uriScheme)) {
                filePath = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(uriScheme)) {
                Cursor cursor = context.getContentResolver().query(uri,
                        new String[] { MediaStore.Images.ImageColumns.DATA },
                        null, null, null);

                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            filePath = cursor.getString(index);
                        }
                    }
                    // The cursor is closed whenever the query returned one, even when it has no
                    // row.
                    cursor.close();
                }
            }
        }
        return filePath;
    }

    @Override
    public void setPresenter(TicklingContract.Presenter presenter) {
        this.presenter = presenter ;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String message) {
        // Requires setLoading to have been called first; otherwise loadingDialog is still null.
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void finishLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void setLoading(ProgressDialog dialog) {
        this.loadingDialog = dialog ;
    }

    @Override
    public void exit() {
        // Closes the hosting activity as well as this page.
        getActivity().finish();
    }

    @OnClick(R.id.upload)
    public void upload(){
        // BikeNumUtil.getType returns -1 for a number it rejects. In that case only a toast is
        // shown and nothing is sent.
        String bikeNum = bikeEdit.getText().toString() ;
        int bikeType = BikeNumUtil.getType(bikeNum) ;
        String issues = issuesEdit.getText().toString() ;
        if (-1 == bikeType){
            showToast("请输入正确的车牌号码");
        }else {
            TicklingBean.Builder builder = new TicklingBean.Builder() ;
            // The phone number comes from the static user held by MyAppliction. The type value
            // runs from 1 to 6, and slots without a photo are passed as null files.
            builder.setTel(MyAppliction.userBean.getUserPhoneNum())
                    .setBikeNum(bikeNum)
                    .setType(currentTypeIndex+1)
                    .setInfo(issues)
                    .setFilea(files[0])
                    .setFileb(files[1])
                    .setFilec(files[2]);
            presenter.uploadDatas(builder.build());
        }
    }

    /**
     * Appends "1" for each of type1 and type2 that is marked true in selectors, so it relies on
     * onActivityCreated having filled the map.
     */
    private void preseTypes(){
        StringBuilder builder = new StringBuilder() ;
        if (selectors.get(R.id.type1)) builder.append("1") ;
        if (selectors.get(R.id.type2)) builder.append("1") ;

    }
}
