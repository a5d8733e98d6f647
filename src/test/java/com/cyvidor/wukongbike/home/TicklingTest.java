/*
 * Drives the feedback screen end to end under Robolectric, against the server held by AppTestCase.
 * Each test first calls open, which logs a rider in and decides whether camera and storage
 * permissions are already granted. It then reaches the screen through the home screen and fills in
 * the bike number, kind, text and photo slots. Photos come through the chooser dialog, and a
 * result intent is handed back with receiveResult because no real camera or gallery runs. The
 * checks read the toast and dialog shadows, or the last feedback record the server stored.
 */
package com.cyvidor.wukongbike.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyvidor.wukongbike.AppTestCase;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.UserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback from the home screen: bike number, kind, description and photos, sent to the server. */
public class TicklingTest extends AppTestCase {
    /**
     * The order matters: aPhotoSlotAsksForCameraAndStorageFirst compares the requested array
     * element by element against this one.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void feedbackWithAScannedNumberAKindAndTwoPhotosReachesTheServer() throws Exception {
        // Permissions are granted before the screen starts, so tapping a slot later goes straight
        // to the chooser.
        TicklingActivity screen = open("13900000821", true);
        assertEquals("问题反馈", text(screen, R.id.titlebar_title));
        click(screen, R.id.scan_icon);
        // The scan icon starts ScanActivity for a result. The request is taken from the shadow so
        // that its intent can launch the scanner, and the scanner's reply can be routed back under
        // that same request.
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner runs as its own activity. Its result code and intent are read before it is
        // destroyed, then fed to the feedback screen the way Android delivers onActivityResult.
        ActivityController<ScanActivity> scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup();
        scanFrame(scanner.get(), "1001200001");
        assertTrue(scanner.get().isFinishing());
        int resultCode = shadowOf(scanner.get()).getResultCode();
        Intent result = shadowOf(scanner.get()).getResultIntent();
        scanner.pause().stop().destroy();
        shadowOf(screen).receiveResult(scan.intent, resultCode, result);
        assertEquals("1001200001", text(screen, R.id.tickling_bike_num));
        // Tapping the third kind tile is what makes the sent type equal 3 below.
        click(screen, R.id.type3);
        type(screen, R.id.tickling_issues, "刹车失灵");
        // The two images are 40 and 60 pixels square, so the PNG files differ in length. This lets
        // the size checks tell which photo was sent in which position.
        File a = photo("a.png", 40), b = photo("b.png", 60);
        pickFromAlbum(screen, R.id.tickling_upload1, Uri.fromFile(a));
        pickFromAlbum(screen, R.id.tickling_upload2, Uri.fromFile(b));
        click(screen, R.id.upload);
        // The progress dialog is read right after the click, while the upload is still running.
        assertEquals("正在上传中...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        // The screen finishes only after the server's reply is handled, so polling for it also
        // waits for the upload.
        waitFor(screen::isFinishing);

        assertEquals("反馈成功。", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Map<String, Object> sent = lastFeedback();
        assertEquals("13900000821", sent.get("tel"));
        assertEquals(3, sent.get("type"));
        assertEquals("1001200001", sent.get("bike"));
        assertEquals("刹车失灵", sent.get("info"));
        List<?> photos = (List<?>) sent.get("photos");
        assertEquals(2, photos.size());
        // Each recorded size must equal the byte length of the file picked for that slot. Slot one
        // carries a.png and slot two carries b.png, in that order.
        assertEquals((int) a.length(), ((Map<?, ?>) photos.get(0)).get("size"));
        assertEquals((int) b.length(), ((Map<?, ?>) photos.get(1)).get("size"));
    }

    @Test
    public void aLargeCameraPhotoIsReadAtItsSlotsSizeAndAPictureWithoutAFilePathIsLeftOut() throws Exception {
        TicklingActivity screen = open("13900000825", true);
        // External storage is reported as mounted, and the media store authority is served by
        // MediaStoreStandIn, before the camera is chosen.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ImageView slot = (ImageView) screen.findViewById(R.id.tickling_upload1);
        // Item 0 of the chooser is the camera entry.
        ShadowActivity.IntentForResult shot = choose(screen, R.id.tickling_upload1, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The screen names the file the camera should write. The test writes a 2000 by 1600 PNG
        // there itself and answers RESULT_OK with no data intent, as a camera app that honours
        // EXTRA_OUTPUT does.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(2000, 1600, BufferedImage.TYPE_INT_RGB), "png", new File(output.getPath()));
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // The decoded bitmap must be narrower than the 2000-pixel source, but no narrower than the
        // slot. For example, a 200-pixel slot accepts any width from 200 to 1999.
        int width = ((BitmapDrawable) slot.getBackground()).getBitmap().getWidth();
        assertTrue(width + " px for a slot of " + slot.getWidth(), width < 2000 && width >= slot.getWidth());

        // The gallery names a picture that has no file path: the slot stays as it was.
        pickFromAlbum(screen, R.id.tickling_upload2, Uri.parse("content://media/external/images/media/7"));
        // MediaStoreStandIn answers this uri with only an _ID column, so the screen finds no path.
        // The slot keeps the drawable it was built from.
        assertEquals(R.drawable.msg_photo_slot, shadowOf(screen.findViewById(R.id.tickling_upload2).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aBadBikeNumberIsRefusedAndACorrectedOneGoesWithoutPhotos() {
        TicklingActivity screen = open("13900000822", true);
        // Counted first, so the refusal can be shown to add no record.
        int sentBefore = server.feedbacks().size();
        // Five digits fail the screen's bike-number check, which gives the toast checked next.
        type(screen, R.id.tickling_bike_num, "12345");
        click(screen, R.id.upload);
        assertEquals("请输入正确的车牌号码", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(sentBefore, server.feedbacks().size());

        // The same screen is used with a valid number. No kind tile and no photo are chosen, so
        // the default kind 1 and an empty photo list are sent.
        type(screen, R.id.tickling_bike_num, "1001700003");
        click(screen, R.id.upload);
        waitFor(screen::isFinishing);
        Map<String, Object> sent = lastFeedback();
        assertEquals("1001700003", sent.get("bike"));
        assertEquals(1, sent.get("type"));
        assertTrue(((List<?>) sent.get("photos")).isEmpty());
    }

    @Test
    public void aRefusedFeedbackOrAServerErrorShowsItsToastAndStays() {
        TicklingActivity screen = open("13900000823", true);
        // The server no longer knows this rider.
        UserBean gone = new UserBean();
        // userBean is swapped after the screen is open, so the upload sends a phone number the
        // server has no rider for.
        gone.setUserPhoneNum("13900000829");
        MyAppliction.userBean = gone;
        type(screen, R.id.tickling_bike_num, "1001200001");
        click(screen, R.id.upload);
        // The failure toast comes after the asynchronous reply, so it is polled for instead of
        // asserted at once.
        waitFor(() -> "上传失败。".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        // Clearing the toasts stops the next wait from passing on the toast of the first attempt.
        ShadowToast.reset();
        // The second attempt reuses the form as filled in. Only the server's answer changes.
        server.outage(500);
        click(screen, R.id.upload);
        waitFor(() -> "上传失败。".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPhotoSlotAsksForCameraAndStorageFirst() {
        // Without granted permissions, the tap must request them instead of opening the chooser.
        TicklingActivity screen = open("13900000824", false);
        click(screen, R.id.tickling_upload1);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The rider allows both, then taps the slot again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        screen.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        click(screen, R.id.tickling_upload1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The items are in order, camera then album. The choose helper relies on these indexes, 0
        // and 1.
        assertEquals(Arrays.asList("拍照", "相册"), Arrays.asList(shadowOf(dialog).getItems()));
    }

    /** From the home screen, as a logged-in rider. */
    private TicklingActivity open(String phone, boolean allowPhotos) {
        // The rider is logged in before the home screen starts, so home sees a logged-in rider
        // when it is created.
        loginRider(phone);
        if (allowPhotos) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        AppHomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), AppHomeActivity.class));
        click(home, R.id.home_telphone);
        // waitForStarted gives the intent that home started. Its class name is checked before it
        // is launched.
        Intent intent = waitForStarted(home);
        assertEquals(TicklingActivity.class.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    /**
     * The text is set directly on the EditText, so no key events or IME are involved.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A picture in the app's cache, as a gallery would hold it. */
    private static File photo(String name, int size) throws Exception {
        // The file sits in the app's cache directory, so Uri.fromFile gives a path the screen can
        // open.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The device's media store: a scanned file keeps its own uri, and its pictures name no file path. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns one row whose only column is _ID with value 7, whatever uri,
            // projection or selection is passed. A caller looking for a file-path column gets
            // none.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns._ID});
            cursor.addRow(new Object[]{7});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets Robolectric register the provider under MediaStore.AUTHORITY.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The rider taps a photo slot and picks 拍照 (0) or 相册 (1). */
    private static ShadowActivity.IntentForResult choose(Activity screen, int slot, int item) {
        click(screen, slot);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the title makes sure the latest dialog is the chooser and not an older one.
        assertEquals("请选择操作", shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(item);
        // Clicking an item makes the screen start an activity for a result. That is the next such
        // request recorded on the shadow.
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    private static void pickFromAlbum(Activity screen, int slot, Uri image) {
        ShadowActivity.IntentForResult pick = choose(screen, slot, 1);
        // Item 1 must start ACTION_PICK. The picked image is returned as the data uri of the
        // result intent.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    private static Map<String, Object> lastFeedback() {
        List<Map<String, Object>> all = server.feedbacks();
        // This is the record stored most recently. If the server stored none, get fails with an
        // index error.
        return all.get(all.size() - 1);
    }
}
