/*
 * Robolectric tests of the login screen, driven through LoginFragment's binding and view model
 * against the test `server`. They cover launching with and without a saved session, SMS-code and
 * password sign-in for doctor and patient phones, refused logins and their toasts, the agreement
 * links, setting a first password, face login and the debug menu. The helpers build on one
 * another: phoneEntered launches and fills the first step, codeStep presses the button and waits
 * for the code step, and loggedIn reads the signed-in id back from UserSession.
 * ClickDebouncer.clearAll() comes before each repeated tap, so a second performClick within the
 * guard's window is not swallowed.
 */
package com.android.jxr.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.android.jxr.AppTest;
import com.android.jxr.MainActivity;
import com.android.jxr.login.ui.LoginFragment;
import com.android.jxr.test.TestAct;
import com.android.jxr.web.WebFragment;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.account.UserSession;
import app.image.Logger;
import app.util.ClickDebouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    /**
     * A phone whose login button leads to CameraFragment3 instead of the code step, as
     * faceLoginDoctorIsLoggedInByACapturedFrame shows; that test expects it to end up signed in as
     * user 1003.
     */
    private static final String FACE_DOCTOR = "13800000003";

    /** Launches the app to the login screen, ticks the agreement and enters a phone (the first step). */
    private LoginFragment phoneEntered(String phone) {
        LoginFragment login = fragment(launch(), LoginFragment.class);
        // The agreement is ticked before anything else; refusedLogins shows that with it unticked
        // the button gives the agreement toast instead of moving on.
        login.binding.toggleButton.setChecked(true);
        login.binding.editText.setText(phone);
        ClickDebouncer.clearAll(); // the user takes longer than the click guard's 2 s
        return login;
    }

    /** "Next": the phone's role is checked; the screen moves on to the SMS-code step. */
    private LoginFragment codeStep(String phone) {
        LoginFragment login = phoneEntered(phone);
        login.binding.loginBtn.performClick();
        // firstStep turns false once the phone has been checked. Waiting on the flag, rather than
        // idling a fixed time, covers the network round trip however long it takes.
        waitUntil(() -> !login.viewModel.firstStep.get());
        // Cleared again so the caller's next click is not taken for a repeat of this one.
        ClickDebouncer.clearAll();
        return login;
    }

    /**
     * getDoctorUser holds whoever signed in: patientLogsInWithSmsCode expects the patient's id
     * from it too. With nobody signed in it is null, and getId() would then throw a
     * NullPointerException. For that reason refusedLogins reads getDoctorUser() directly instead
     * of calling this.
     */
    private String loggedIn() {
        return UserSession.Companion.getInstance().getDoctorUser().getId();
    }

    @Test
    public void splashWithoutSessionOpensTheLoginScreen() {
        // With no saved session, launch() lands on LoginFragment, and its rendered texts must
        // include "登录".
        Activity shown = launch();
        assertTrue(texts(fragment(shown, LoginFragment.class).binding.getRoot()).contains("登录"));
    }

    @Test
    public void splashWithSavedSessionSwitchesToItAndOpensMain() {
        loginDoctor();
        String token = UserSession.Companion.getInstance().getToken();
        // Logging the IM SDK out after loginDoctor means the IM login user checked at the end can
        // only come from the splash's own sign-in.
        V2TIMManager.getInstance().logout(null);
        Activity shown = launch();
        assertTrue(shown instanceof MainActivity);
        // The token must differ from the saved one, so the splash obtained a fresh token rather
        // than reusing the stored one.
        assertNotEquals(token, UserSession.Companion.getInstance().getToken());
        assertEquals("1001", V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void doctorLogsInWithSmsCode() {
        loginDoctor();
        assertEquals("1001", loggedIn());
        assertEquals("1001", V2TIMManager.getInstance().getLoginUser());
        // Only a non-empty token is required; its value comes from the server.
        assertTrue(UserSession.Companion.getInstance().getToken().length() > 0);
    }

    @Test
    public void patientLogsInWithSmsCode() {
        loginPatient();
        assertEquals("2001", loggedIn());
        assertEquals("2001", V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void smsCodeRequestStartsTheCountdown() {
        LoginFragment login = codeStep(DOCTOR);
        // The issued code comes back as a toast. Waiting until the server's stored code equals the
        // last toast covers the asynchronous request.
        click(login.binding.getRoot(), "获取验证码");
        waitUntil(() -> server.smsCode(DOCTOR) != null && server.smsCode(DOCTOR).equals(lastToast()));
        // codeButtonText turns into a countdown such as "59s". The pattern accepts any number,
        // because the exact second depends on how long the test took.
        waitUntil(() -> login.viewModel.codeButtonText.get().matches("\\d+s"));
        // The countdown must also reach the rendered view, not just the view model field.
        assertTrue(texts(login.binding.getRoot()).contains(login.viewModel.codeButtonText.get()));
        // to the password step and back: a code can be asked for again
        click(login.binding.getRoot(), "密码登录");
        idle();
        ClickDebouncer.clearAll();
        click(login.binding.getRoot(), "验证码登录");
        idle();
        ClickDebouncer.clearAll();
        // After switching modes the button offers "重新获取", and tapping it must start a new
        // countdown.
        click(login.binding.getRoot(), "重新获取");
        waitUntil(() -> login.viewModel.codeButtonText.get().matches("\\d+s"));
    }

    @Test
    public void doctorSwitchesToPasswordAndLogsIn() {
        LoginFragment login = codeStep(DOCTOR);
        click(login.binding.getRoot(), "密码登录");
        // The test expects loginMode 2 after the switch to password, and the link then offers
        // "验证码登录" to go back.
        assertEquals(2, login.viewModel.loginMode);
        assertTrue(texts(login.binding.getRoot()).contains("验证码登录"));
        // In password mode the same editText field takes the password.
        login.binding.editText.setText("Abc12345");
        ClickDebouncer.clearAll();
        login.binding.loginBtn.performClick();
        // Reaching MainActivity is taken as the sign that the password login succeeded.
        await(MainActivity.class);
        assertEquals("1001", loggedIn());
    }

    @Test
    public void refusedLogins() {
        // a patient's phone in the doctor app
        LoginFragment login = phoneEntered(PATIENT);
        login.binding.loginBtn.performClick();
        waitUntil(() -> "该账号无法登录".equals(lastToast()));
        // A refused role keeps the screen on the first step.
        assertTrue(login.viewModel.firstStep.get());
        // a doctor's phone in the patient app
        UserSession.Companion.getInstance().setUserType(1);
        login = phoneEntered(DOCTOR);
        login.binding.loginBtn.performClick();
        waitUntil(() -> "医生账号无法登录用户端".equals(lastToast()));
        UserSession.Companion.getInstance().setUserType(0);
        // the agreement not ticked
        login = phoneEntered(DOCTOR);
        // Unticking after phoneEntered isolates the agreement check. The toast is asserted at
        // once, without waiting, so this refusal happens before any request.
        login.binding.toggleButton.setChecked(false);
        login.binding.loginBtn.performClick();
        assertEquals("请先阅读并同意用户协议", lastToast());
        // a code typed before one was asked for, then a wrong one
        login = codeStep(DOCTOR);
        login.binding.editText.setText("123456");
        login.binding.loginBtn.performClick();
        // A code typed before any was requested is refused locally, with an immediate toast.
        assertEquals("请先获取验证码", lastToast());
        click(login.binding.getRoot(), "获取验证码");
        waitUntil(() -> server.smsCode(DOCTOR) != null && server.smsCode(DOCTOR).equals(lastToast()));
        ClickDebouncer.clearAll();
        // The field still holds "123456" rather than the issued code, so the server is expected to
        // answer "验证码错误".
        login.binding.loginBtn.performClick();
        waitUntil(() -> "验证码错误".equals(lastToast()));
        // a wrong password
        click(login.binding.getRoot(), "密码登录");
        login.binding.editText.setText("Wrong123");
        ClickDebouncer.clearAll();
        login.binding.loginBtn.performClick();
        waitUntil(() -> "账号或密码错误".equals(lastToast()));
        // None of the failed attempts may leave a user in the session.
        assertEquals(null, UserSession.Companion.getInstance().getDoctorUser());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginFragment login = codeStep(DOCTOR);
        click(login.binding.getRoot(), "《用户协议》");
        // Each link opens a WebFragment inside a ContainerActivity; the debouncer is cleared
        // between the two taps so the second one counts.
        fragment(await(com.zenvinex.ContainerActivity.class), WebFragment.class);
        ClickDebouncer.clearAll();
        click(login.binding.getRoot(), "《隐私政策》");
        fragment(await(com.zenvinex.ContainerActivity.class), WebFragment.class);
    }

    @Test
    public void firstPasswordIsSetWithTheCodesRule() {
        MainActivity main = loginDoctor();
        // Mode 3 opens the fragment as the set-password screen, recognised by its "设置登录密码" text.
        LoginFragment.start(main, 3);
        LoginFragment set = fragment(await(com.zenvinex.ContainerActivity.class), LoginFragment.class);
        assertTrue(texts(set.binding.getRoot()).contains("设置登录密码"));
        // "abc123" starts with a lower-case letter, so it breaks the rule quoted in the toast.
        // "Abc123" then passes the rule but differs from editTextAgain, which gives the mismatch
        // toast. Only with both fields equal does the request go out.
        set.binding.editText.setText("abc123");
        set.binding.editTextAgain.setText("abc123");
        ClickDebouncer.clearAll();
        set.binding.loginBtn.performClick();
        assertEquals("密码须以大写字母开头，由6-20位字母和数字组成", lastToast());
        set.binding.editText.setText("Abc123");
        ClickDebouncer.clearAll();
        set.binding.loginBtn.performClick();
        assertEquals("两次输入的密码不一致", lastToast());
        set.binding.editTextAgain.setText("Abc123");
        Logger.INSTANCE.setEnabled(true); // the client logs each request's URL
        ClickDebouncer.clearAll();
        set.binding.loginBtn.performClick();
        await(MainActivity.class);
        // The users table must now hold the new password for user 1001. It is read after
        // MainActivity opens, so the request has completed by then.
        JsonObject me = server.rows("users").stream().filter(u -> "1001".equals(u.get("id").getAsString())).findFirst().get();
        assertEquals("Abc123", me.get("password").getAsString());
        // the password went in the body, not in the URL
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("requestUrl")
                && l.msg.contains("init-pwd") && !l.msg.contains("Abc123")));
    }

    @Test
    public void faceLoginDoctorIsLoggedInByACapturedFrame() {
        // Camera and storage permissions are granted up front, so the permission check waited on
        // below passes without a prompt.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginFragment login = phoneEntered(FACE_DOCTOR);
        // For this phone the button opens CameraFragment3 in a container, rather than showing the
        // SMS step.
        login.binding.loginBtn.performClick();
        fragment(await(com.zenvinex.ContainerActivity.class), com.android.jxr.login.ui.CameraFragment3.class);
        idleFor(3000); // the permission check, the camera, then a frame 2 s later
        waitUntil(() -> "1003".equals(V2TIMManager.getInstance().getLoginUser())); // loginFace, then IM
        idleFor(3000); // the welcome animation
        await(MainActivity.class);
        assertEquals("1003", loggedIn());
    }

    @Test
    public void debugMenuOpensTheTestPage() {
        LoginFragment login = fragment(launch(), LoginFragment.class);
        // Tapping domainView shows a dialog menu. ShadowDialog returns the latest dialog, so its
        // item can be clicked by its text.
        login.binding.domainView.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        click(menu.getWindow().getDecorView(), "点击切换进入测试页面");
        // The chosen item opens TestAct inside a ContainerActivity.
        fragment(await(com.zenvinex.ContainerActivity.class), TestAct.class);
    }
}
