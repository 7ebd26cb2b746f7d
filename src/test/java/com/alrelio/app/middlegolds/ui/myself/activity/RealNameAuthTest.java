/*
 * Drives the real-name verification screens under Robolectric against the BackendServer: OCR of
 * the ID-card front and of the bank card, the submission from RealNameAuthActivity and the one
 * from IdCardDataConfirmActivity. A picture is chosen by setting a system property read by
 * PictureSelectorHelper and cleared after each test. Each picture is a tiny PNG built in memory
 * whose iTXt chunks carry the field values. Every test gets a fresh numbered user whose token and
 * login flag are stored directly, with camera and storage permissions granted. Outcomes are read
 * from the server's uploads and realNameSubmissions maps.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import static com.alrelio.app.middlegolds.TestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.ui.MainActivity;
import com.alrelio.app.middlegolds.ui.myself.authentication.IdCardDataConfirmActivity;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.alrelio.app.middlegolds.utils.helpter.PictureSelectorHelper;
import com.google.gson.JsonObject;

import backend.BackendServer;
import backend.BackendState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Real-name verification through the app's screens against the back-end stand-in: OCR of the
 * picked pictures (PNG text chunks stand for what is printed on the card) and the submission.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthTest {
    static {
        BackendServer.start();
    }

    /**
     * Counter shared by the tests of the class; it makes each phone unique, so submissions keyed
     * by phone never mix, and %02d pads it so the first user ends in 01.
     */
    private static int users;
    private BackendState.User user;

    @Before
    public void signIn() {
        BackendState state = BackendServer.state();
        user = state.addUser(String.format("139000066%02d", ++users), "pass1234");
        // Token and login flag are stored directly, skipping the login screen.
        SharedPreUtil.getInstance().setRealToken(state.signIn(user));
        SharedPreUtil.getInstance().setLogin(true);
        // Permissions are granted up front so that the picker and camera paths do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void forgetPicture() {
        // Clears the chosen picture so that no test picks up a file from an earlier one.
        System.clearProperty(PictureSelectorHelper.CHOSEN_IMAGE_PROPERTY);
    }

    @Test
    public void frontOfTheCardIsReadFromThePicture() throws Exception {
        IdCardFrontActivity front = Robolectric.buildActivity(IdCardFrontActivity.class).setup().get();
        // The property must be set before the tap that opens the picker.
        choose(png("front", "name", "张三", "id_number", "110101199001011234"));

        front.findViewById(R.id.fl_img).performClick();
        // Next becomes enabled only once recognition has filled the fields.
        await(() -> front.findViewById(R.id.btn_next).isEnabled());

        assertEquals("张三", text(front, R.id.tv_name));
        assertEquals("110101199001011234", text(front, R.id.tv_id_number));
        assertEquals(View.VISIBLE, front.findViewById(R.id.ll_confirm_info).getVisibility());
    }

    @Test
    public void aPictureWithoutTheFieldsIsNotRecognised() throws Exception {
        IdCardFrontActivity front = Robolectric.buildActivity(IdCardFrontActivity.class).setup().get();
        // A PNG with no text chunks, so recognition finds no fields.
        choose(png("blank"));

        front.findViewById(R.id.fl_img).performClick();
        await(() -> dialogText().contains("上传的图片中不包含身份证！"));
        assertFalse(front.findViewById(R.id.btn_next).isEnabled());

        // The same blank picture is still chosen, now read as a bank card.
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        auth.findViewById(R.id.iv_take_photo).performClick();
        await(() -> dialogText().contains("未识别到银行卡信息！"));
        assertEquals("", text(auth, R.id.et_bank_card_number));
    }

    @Test
    public void commitWithOnePhotoMissingDoesNothing() throws Exception {
        // Only the face photo is passed; the back is missing.
        Intent intent = new Intent().putExtra("name", "张三").putExtra("idNumber", "110101199001011234")
                .putExtra("idExpire", "2015.03.10-2035.03.10")
                .putExtra("idCardFace", png("front", "name", "张三").getPath());
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class, intent).setup().get();
        type(auth, R.id.et_bank_card_number, "6222020000000000000");
        type(auth, R.id.et_bank_name, "工商银行");
        // Upload count before the tap; an unchanged count afterwards shows that no photo was sent.
        int slots = BackendServer.state().uploads.size();

        auth.findViewById(R.id.btn_commit).performClick();
        // The sleep gives any background upload time to start, and idling delivers its result
        // before the checks that nothing happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(auth.findViewById(R.id.btn_commit).isEnabled());
        assertEquals("", dialogText());
        assertEquals(slots, BackendServer.state().uploads.size());
        assertNull(BackendServer.state().realNameSubmissions.get(user.phone));
    }

    @Test
    public void submissionUploadsBothPhotosAndReachesTheServer() throws Exception {
        File face = png("front", "name", "张三", "id_number", "110101199001011234");
        File back = png("back", "sign_date", "20150310", "expiry_date", "20350310");
        Intent intent = new Intent().putExtra("name", "张三").putExtra("idNumber", "110101199001011234")
                .putExtra("idExpire", "2015.03.10-2035.03.10")
                .putExtra("idCardFace", face.getPath()).putExtra("idCardBack", back.getPath());
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class, intent).setup().get();
        choose(png("card", "bank_name", "工商银行", "bank_card_number", "6222020000000000000"));
        auth.findViewById(R.id.iv_take_photo).performClick();
        // Commit becomes enabled once the bank-card OCR has filled the card fields.
        await(() -> auth.findViewById(R.id.btn_commit).isEnabled());
        type(auth, R.id.et_sub_bank_name, "北京分行");

        auth.findViewById(R.id.btn_commit).performClick();
        // Submissions are keyed by the user's phone.
        await(() -> BackendServer.state().realNameSubmissions.get(user.phone) != null);

        JsonObject sent = BackendServer.state().realNameSubmissions.get(user.phone);
        assertEquals("张三", sent.get("name").getAsString());
        assertEquals("110101199001011234", sent.get("idNum").getAsString());
        assertEquals("2015.03.10-2035.03.10", sent.get("idExpire").getAsString());
        assertEquals("6222020000000000000", sent.get("bankNo").getAsString());
        assertEquals("工商银行", sent.get("bankName").getAsString());
        assertEquals("北京分行", sent.get("bankAddress").getAsString());
        // The submission holds upload keys, and the bytes stored under them must equal the files'
        // bytes.
        assertArrayEquals(Files.readAllBytes(face.toPath()), BackendServer.state().uploads.get(sent.get("idCardFace").getAsString()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), BackendServer.state().uploads.get(sent.get("idCardBack").getAsString()));
        assertEquals("POSTED", user.info.get("realNameStatus").getAsString());

        await(() -> "认证资料提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Advancing the looper clock by two seconds runs a delayed move to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showMySelf", false));
        assertTrue(auth.isFinishing());
    }

    @Test
    public void olderConfirmScreenSubmitsThroughTheRepositoryUpload() throws Exception {
        File face = png("front", "name", "李四");
        File back = png("back", "sign_date", "20150310");
        // This screen takes the id number under the lower-case key idnumber.
        Intent intent = new Intent().putExtra("name", "李四").putExtra("idnumber", "110101199001015678")
                .putExtra("idExpire", "20150310-20350310")
                .putExtra("idCardFace", face.getPath()).putExtra("idCardBack", back.getPath());
        ActivityController<IdCardDataConfirmActivity> screen = Robolectric.buildActivity(IdCardDataConfirmActivity.class, intent).setup();
        IdCardDataConfirmActivity confirm = screen.get();
        // The number is typed with spaces; the submitted bankNo has them removed.
        type(confirm, R.id.et_bankNumber, "6222 0200 0000 0001 111");
        type(confirm, R.id.et_bankName, "农业银行");

        confirm.findViewById(R.id.btn_next).performClick();
        // the person leaves the screen for a moment while the photos upload
        screen.pause().resume();
        await(() -> BackendServer.state().realNameSubmissions.get(user.phone) != null);

        JsonObject sent = BackendServer.state().realNameSubmissions.get(user.phone);
        assertEquals("李四", sent.get("name").getAsString());
        assertEquals("110101199001015678", sent.get("idNum").getAsString());
        assertEquals("6222020000000001111", sent.get("bankNo").getAsString());
        assertArrayEquals(Files.readAllBytes(face.toPath()), BackendServer.state().uploads.get(sent.get("idCardFace").getAsString()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), BackendServer.state().uploads.get(sent.get("idCardBack").getAsString()));
    }

    private static void choose(File picture) {
        // The picker is expected to return this path in place of asking the user.
        System.setProperty(PictureSelectorHelper.CHOSEN_IMAGE_PROPERTY, picture.getPath());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the dialog on top, "" when none shows. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /**
     * Depth-first, so texts appear in layout order.
     */
    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** A 1x1 grey PNG carrying fields (name, value, ...) as iTXt chunks. */
    private static File png(String prefix, String... fields) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The standard eight-byte PNG signature.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        // IHDR: width 1, height 1 and bit depth 8; the rest of the zeroed 13-byte buffer gives
        // colour type 0 (greyscale), default compression and filter, and no interlace.
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(1).putInt(1).put((byte) 8).array());
        // Fields come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException at
        // fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            // iTXt layout: keyword and its zero separator, compression flag 0, method 0, then an
            // empty language tag and an empty translated keyword each ended by zero, which makes
            // the five zero bytes, then the uncompressed UTF-8 text.
            chunk(out, "iTXt", (fields[i] + "\0\0\0\0\0" + fields[i + 1]).getBytes(StandardCharsets.UTF_8));
        }
        Deflater deflater = new Deflater();
        // The image data is one scanline, filter byte 0 and one grey sample 0x80, zlib-compressed.
        deflater.setInput(new byte[]{0, (byte) 0x80});
        deflater.finish();
        // 64 bytes is ample for two input bytes; deflate returns the length it wrote, and copyOf
        // trims the array to it.
        byte[] idat = new byte[64];
        chunk(out, "IDAT", java.util.Arrays.copyOf(idat, deflater.deflate(idat)));
        chunk(out, "IEND", new byte[0]);
        // Written to a temp file so that the screens can open it by path.
        File file = File.createTempFile(prefix, ".png");
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }

    /**
     * Writes one PNG chunk: the big-endian length of the data, the type and the data, then a
     * CRC-32 over the type and data but not the length.
     */
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] typeAndData = ByteBuffer.allocate(4 + data.length).put(type.getBytes(StandardCharsets.US_ASCII)).put(data).array();
        out.write(typeAndData);
        CRC32 crc = new CRC32();
        crc.update(typeAndData);
        // getValue holds the unsigned 32-bit CRC in a long; the int cast keeps its low 32 bits,
        // which putInt writes big-endian.
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
