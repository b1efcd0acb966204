/*
 * Robolectric tests that drive the account screens against an in-process backend. They cover phone
 * login by SMS code, safe exit from settings, the account info page with its offline fallback,
 * nickname and phone changes, phone binding and avatar upload. Each test builds a real activity,
 * fills fields through type and clicks buttons. It then polls with Wait.until until the backend
 * records the result or the UI shows it, because the requests finish asynchronously. requestCode
 * links the two sides: it clicks the SMS button and reads back the code the backend stored for
 * that phone, so no test hard-codes a code.
 */
package com.pelvivel.lw.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivel.lw.Login;
import com.pelvivel.lw.Wait;
import com.pelvivel.lw.ijkPlayer.util.ProgressUtil;
import com.pelvivel.lw.task.queue.Task;
import com.pelvivel.lw.task.queue.TaskQueue;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.mitang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Phone used by most tests; the login test expects this number to map to user id 1, app id
     * app-1 and the seeded nickname.
     */
    private static final String PHONE = "13812345678";
    private Backend backend;

    @Before
    public void setUp() {
        // Resetting before each test keeps request counts, stored SMS codes and user edits from
        // carrying over into assertions such as requestsTo(...).size() == 1.
        backend = Backend.start().reset();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the get-SMS button on whichever screen is shown, waits until the backend has issued a
     * code for phone and returns it. The caller must already have typed phone into that screen's
     * phone field, or the awaited key never appears.
     */
    private String requestCode(Activity activity, String phone) {
        activity.findViewById(R.id.tv_getsms).performClick();
        Wait.until(() -> backend.users.smsCodes.containsKey(phone));
        return backend.users.smsCodes.get(phone);
    }

    /**
     * Toasts appear only after the asynchronous response, so the latest toast is polled instead of
     * read once.
     */
    private static void waitForToast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginWithTheSmsCodeStoresTheUserClosesAndRunsTheNextTask() {
        List<String> ran = new ArrayList<>();
        // The queued task stays pending until a user is logged in. The final assertion expects
        // exactly "after login", so the task must run after the successful login and the finish
        // callback must not have added "done" by then.
        TaskQueue.getInstance().setFinishCallback(() -> ran.add("done")).addTask(new Task() {
            @Override
            public boolean isReady() {
                return UserHelper.isLoggedIn();
            }

            @Override
            public void execute() {
                ran.add("after login");
            }
        });
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(activity, R.id.edt_phone, PHONE);
        requestCode(activity, PHONE);
        // Picks a code that surely differs from the real one: if the backend issued 000000 the
        // test types 111111, otherwise 000000.
        type(activity, R.id.edt_sms, "000000".equals(backend.users.smsCodes.get(PHONE)) ? "111111" : "000000");
        activity.mBt_login.performClick();
        waitForToast("验证码错误");
        assertFalse(UserHelper.isLoggedIn());

        // Retyping the real code on the same screen checks that a rejected attempt does not block
        // a second one.
        type(activity, R.id.edt_sms, backend.users.smsCodes.get(PHONE));
        activity.mBt_login.performClick();
        // The screen finishing is the success signal; the stored user fields are checked only
        // after it.
        Wait.until(activity::isFinishing);
        assertTrue(UserHelper.isLoggedIn());
        assertEquals(1, UserHelper.getUserId());
        assertEquals("app-1", UserHelper.getAppId());
        assertEquals("小糖", UserHelper.getUserName());
        assertEquals(List.of("after login"), ran);
    }

    @Test
    public void safeExitLogsOutClearsTheUserAndSavedProgressAndHidesItself() {
        Login.as(backend, PHONE);
        // Progress saved for this video URL must be wiped by the safe exit, as the read-back of 0
        // shows.
        ProgressUtil.saveProgress("http://mvvideo.videoapp.example/video/v1001.mp4", 5000);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.mBt_safe_exit.getVisibility());

        activity.mBt_safe_exit.performClick();
        // Logout goes through the backend, so the test waits for the logged-in flag to drop before
        // checking the hidden button, the cleared progress and the single loginOut request.
        Wait.until(() -> !UserHelper.isLoggedIn());
        assertEquals(View.GONE, activity.mBt_safe_exit.getVisibility());
        assertEquals(0, ProgressUtil.getSavedProgress("http://mvvideo.videoapp.example/video/v1001.mp4"));
        assertEquals(1, backend.requestsTo("/api/loginOut").size());
    }

    @Test
    public void accountInfoShowsTheBackendUserOrFallsBackToTheStoredValues() {
        Login.as(backend, PHONE);
        AccountManagerActivity activity = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        Wait.until(() -> "小糖".equals(text(activity, R.id.name_txt)));
        // The phone is shown masked, keeping the first three and last four digits: 13812345678
        // becomes 138****5678.
        assertEquals("手机号 (138****5678)", text(activity, R.id.phone_txt));
        assertEquals("变更", text(activity, R.id.tv_updata));
        assertEquals("去绑定", text(activity, R.id.weixin_bind_txt));
        // Loading the page stores the phone under the key built as phone plus TEL.
        assertEquals(PHONE, PreferenceUtils.get(PHONE + "TEL", ""));

        activity.findViewById(R.id.account_phone_layout).performClick();
        assertEquals(ChangePhoneNumberActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With showUser failing, a second screen must fall back to the name stored under phone
        // plus NAME and still show the masked phone.
        backend.failing.add("/api/sysUser/showUser");
        PreferenceUtils.put(PHONE + "NAME", "本地昵称");
        AccountManagerActivity offline = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        Wait.until(() -> "本地昵称".equals(text(offline, R.id.name_txt)));
        assertEquals("手机号 (138****5678)", text(offline, R.id.phone_txt));
    }

    @Test
    public void aNewNicknameIsSavedWhileBlankInputKeepsTheButtonDisabled() {
        Login.as(backend, PHONE);
        ChangeNickNameActivity activity = Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();
        View save = activity.findViewById(R.id.nickname_save_btn);
        // Whitespace-only input leaves save disabled. The padded nickname enables it and must
        // reach both the backend and UserHelper trimmed.
        type(activity, R.id.nickname_input_nickname, "   ");
        assertFalse(save.isEnabled());
        type(activity, R.id.nickname_input_nickname, " 糖糖 ");
        assertTrue(save.isEnabled());

        save.performClick();
        Wait.until(activity::isFinishing);
        assertEquals("糖糖", backend.users.byPhone(PHONE).get("nickname"));
        assertEquals("糖糖", UserHelper.getUserName());
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePhoneChangeChecksItsRulesCountsDownAndSaves() {
        Login.as(backend, PHONE);
        ChangePhoneNumberActivity activity = Robolectric.buildActivity(ChangePhoneNumberActivity.class).setup().get();
        View confirm = activity.findViewById(R.id.bt_confirm_modification);
        type(activity, R.id.edt_phone_old_number, PHONE);
        // A ten-digit new number is refused with the format toast; reusing the old number as the
        // new one then gets the must-differ toast.
        type(activity, R.id.edt_phone_new_number, "1390000000");
        confirm.performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_phone_new_number, PHONE);
        confirm.performClick();
        assertEquals("请输入与原号码不同手机号", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.edt_phone_new_number, "13900000000");
        String code = requestCode(activity, "13900000000");
        // After 1.5 seconds of the countdown the label reads 59 and the SMS button stays
        // unclickable while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("已发送(59)", text(activity, R.id.tv_getsms));
        assertFalse(activity.findViewById(R.id.tv_getsms).isClickable());
        type(activity, R.id.edt_sms, code);
        // With both numbers and the received code entered, confirm must be enabled.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Wait.until(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000000", backend.users.byPhone("13900000000").get("phoneNum"));
    }

    @Test
    public void bindingAPhoneClosesTheScreenAndAWrongCodeToastsItsMessage() {
        // A different phone logs in here; the binding is checked on entry 1 of backend.users.all
        // rather than looked up by phone.
        Login.as(backend, "13987654321");
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(activity, R.id.edt_phone, "13700000000");
        String code = requestCode(activity, "13700000000");
        // Same trick as the login test: 654321 when the real code is 123456, otherwise 123456.
        type(activity, R.id.edt_sms, code.equals("123456") ? "654321" : "123456");
        activity.mBt_login.performClick();
        waitForToast("验证码错误");
        // A wrong code keeps the screen open so the user can retry with the right one.
        assertFalse(activity.isFinishing());

        type(activity, R.id.edt_sms, code);
        activity.mBt_login.performClick();
        Wait.until(activity::isFinishing);
        assertEquals("13700000000", backend.users.all.get(1).get("phoneNum"));
    }

    @Test
    public void anUploadedAvatarIsStoredAndTheLocalFileDeleted() {
        Login.as(backend, PHONE);
        AccountManagerActivity activity = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        // Tapping the avatar starts a GET_CONTENT picker for a result. The test answers it with a
        // content URI whose stream is three registered bytes.
        activity.accountImage.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        Uri picked = Uri.parse("content://media/external/images/7");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitForToast("上传成功");
        String avatar = (String) backend.users.byPhone(PHONE).get("userAvatar");
        // Only the prefix is fixed, made of the avatar path, user id 1 and a dash, so only that
        // part is asserted.
        assertTrue(avatar, avatar.startsWith("http://usercenter.videoapp.example/avatar/1-"));
        assertEquals(avatar, UserHelper.getUserPhoto());
        // After the upload, no file in the cache directory whose name starts with avatar_ may
        // remain.
        assertEquals("the cached copy is deleted", 0, activity.getCacheDir().listFiles(
                (File dir, String name) -> name.startsWith("avatar_")).length);
    }
}
