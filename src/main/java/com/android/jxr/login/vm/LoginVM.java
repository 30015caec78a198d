/*
 * Drives a data-bound login screen through four modes held in loginMode: phone entry, SMS code
 * login, password login and setting a first password. The view binds to the ObservableField flags,
 * which updateLoginMode recomputes whenever loginMode changes, and reports taps through the
 * onXxxClick handlers. onNextClick dispatches on the mode: phone entry checks the account type and
 * moves to SMS mode, while the three login paths store the returned user and token in UserSession
 * and then all end in loginIm. The IM login opens MainActivity and calls LoginNavigator.onFinish.
 * A shared TimerUtils countdown, gated by codeVerify, throttles SMS requests and is cancelled on
 * mode switches, back, successful logins and detach.
 */
package com.android.jxr.login.vm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import app.account.UserSession;

import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.common.base.BaseViewModel;
import com.android.jxr.common.window.MoreFuncWindow;
import com.android.jxr.login.ui.CameraFragment3;
import com.android.jxr.test.TestAct;
import com.android.jxr.web.WebFragment;
import com.bean.AccountMsgBean;
import com.bean.DoctorUserBean;
import com.bean.Entity;
import com.bean.SmsBean;
import com.bean.WebBean;
import com.bean.body.LoginReq;
import com.bean.body.LoginSmsReq;
import com.network.api.ApiClient;
import com.network.callback.BaseCallBack;
import com.network.commen.Destiny;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import app.image.ContextProvider;
import app.util.ClickDebouncer;
import app.image.DeviceInfo;
import app.image.Logger;

import app.api.ApiUrls;

import app.manager.ImManager;

import app.webview.TimerUtils;

import app.navigation.Navigator;

import glide.api.RxTransformer;

import toast.ToastHelper;

import java.util.List;
import java.util.regex.Pattern;

import callback.ImCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoginVM extends BaseViewModel {
    /**
     * Callbacks the hosting screen implements to mirror view-model state changes that bindings
     * alone do not cover.
     */
    public interface LoginNavigator {

        void onDoctorListLoaded(List<DoctorUserBean> list);

        void onAccountMessages(@NotNull List<AccountMsgBean> value1);

        void onDoctorLoaded(@NotNull DoctorUserBean value1);

        /**
         * The first argument is the new visibility; the second is true when the toggle belongs to
         * the confirmation field, as onPasswordVisibleClick passes it.
         */
        void onPasswordVisibleChanged(boolean value1, boolean value2);

        void onPhoneSet(String str);

        /**
         * Receives true when the tapped view is the delete button of the confirmation field.
         */
        void onDeleteAgainToggled(boolean value1);

        void onPasswordPage();

        /**
         * Called with the new loginMode after a switch, a back tap, a successful account check or
         * detach.
         */
        void onLoginModeChanged(int value1);

        void onFinish();
    }

    /**
     * The user that loginIm signs into IM with; each success path sets it before calling loginIm,
     * which reads its id and signature.
     */
    private DoctorUserBean doctorUserBean;

    /**
     * Phone number used by the SMS, login and password requests; verifyUserType copies it from
     * inputText once the account check passes.
     */
    public String phone;

    // Countdown length in seconds before a new SMS code may be requested
    private final int countdownSeconds = ApiUrls.INSTANCE.isTestEnvironment() ? 10 : 120;

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> phoneText = new ObservableField<>();

    public ObservableField<String> inputHint = new ObservableField<>();

    public ObservableField<String> codeButtonText = new ObservableField<>();

    public ObservableField<Boolean> showCodeButton = new ObservableField<>();

    public ObservableField<Boolean> showModeSwitch = new ObservableField<>();

    public ObservableField<Boolean> showBackButton = new ObservableField<>();

    public ObservableField<Boolean> setPasswordMode = new ObservableField<>();

    public ObservableField<Boolean> showSetPasswordTip = new ObservableField<>();

    public ObservableField<Boolean> showPasswordToggle = new ObservableField<>();

    public ObservableField<Boolean> passwordVisible = new ObservableField<>();

    public ObservableField<Boolean> showPasswordAgain = new ObservableField<>();

    public ObservableField<Boolean> passwordAgainVisible = new ObservableField<>();

    public ObservableField<Boolean> agreementChecked = new ObservableField<>();

    public ObservableField<String> buttonText = new ObservableField<>();

    public ObservableField<Boolean> firstStep = new ObservableField<>();

    public ObservableField<Boolean> showAgreement = new ObservableField<>();

    public ObservableField<Boolean> passwordSettingShown = new ObservableField<>();

    public ObservableField<String> environmentText = new ObservableField<>();

    public ObservableField<Boolean> showEnvironmentSwitch = new ObservableField<>();

    /**
     * Gate for sendSmsCode: false while a countdown runs, and set back to true on completion, on a
     * mode switch and on back.
     */
    private boolean codeVerify = true;

    /**
     * Number of successful SMS sends since the last return to phone entry; SMS login refuses to
     * submit while it is 0.
     */
    private int codeSendCount = 0;

    public LoginNavigator loginNavigator;

    // 0 = phone entry, 1 = SMS code login, 2 = password login, 3 = set password
    public int loginMode;

    public boolean agreementRead;

    /**
     * Current text of the main input, read as a phone number, SMS code or password depending on
     * loginMode.
     */
    public String inputText;

    /**
     * Confirmation password in set-password mode; it must equal inputText, and it is the value
     * sent to initPwd.
     */
    public String passwordAgain;

    /**
     * Fixes the initial bound values before updateLoginMode runs, so that onNextClick can unbox
     * agreementChecked without a null check. The type argument picks the starting mode.
     */
    public LoginVM(@Nullable Context context, LoginNavigator loginNavigator, int type) {
        super(context);
        updateEnvironmentText();
        this.loginNavigator = loginNavigator;
        this.loginMode = type;
        this.agreementChecked.set(Boolean.FALSE);
        this.passwordSettingShown.set(Boolean.FALSE);
        this.showAgreement.set(Boolean.FALSE);
        this.firstStep.set(Boolean.TRUE);
        this.agreementRead = UserSession.Companion.getInstance().isAgreementRead();
        this.passwordAgainVisible.set(Boolean.FALSE);
        this.inputText = "";
        this.passwordAgain = "";
        updateLoginMode();
        this.showEnvironmentSwitch.set(DeviceInfo.INSTANCE.isDebugMode());
    }

    /**
     * Picks one of two fixed labels by ApiUrls.isTestEnvironment and formats it into
     * environmentText; it is called again after each environment switch.
     */
    private void updateEnvironmentText() {
        String format = String.format("\u5f53\u524d%s-\u70b9\u51fb\u5207\u6362",
                ApiUrls.INSTANCE.isTestEnvironment() ? "\u6d4b\u8bd5\u670d" : "\u6b63\u5f0f\u670d");
        this.environmentText.set(format);
    }

    /**
     * Requests an SMS code for phone. On success it locks further requests for countdownSeconds,
     * showing each tick as "<n>s" (a tick of 37 shows "37s"), then restores the retry text and
     * unlocks. A failure leaves codeVerify true, so the user may retry at once.
     */
    private void sendSmsCode() {
        if (!this.codeVerify) {
            return;
        }
        ApiClient.Companion.getInstance().getCommService().getCode(this.phone).compose(new RxTransformer().transformer()).as(autoDisposable2())
                .subscribe(new Destiny<>(new BaseCallBack<SmsBean>() {
            @Override
            public void success(SmsBean data) {
                // When the response carries the code itself, it is shown in a toast.
                if (data.getCode() != null) {
                    ToastHelper.INSTANCE.show(LoginVM.this.getContext(), data.getCode(), 1);
                }
                // Counting the send here is what lets onNextClick accept an SMS login.
                LoginVM.this.codeSendCount++;
                LoginVM.this.codeVerify = false;
                TimerUtils.startCountdown(LoginVM.this.countdownSeconds, new TimerUtils.CountdownListener() {
                    @Override
                    public void onTick(long number) {
                        LoginVM.this.codeButtonText.set(number + "s");
                    }

                    @Override
                    public void onComplete() {
                        LoginVM.this.codeVerify = true;
                        LoginVM vm = LoginVM.this;
                        vm.codeButtonText.set(vm.getStringRes(R.string.get_code_again));
                        TimerUtils.cancelTimer();
                    }
                });
            }

            @Override
            public void failed(@NotNull String message) {
                LoginVM.this.showToastText(message);
            }
        }));
    }

    /**
     * Sets the first password from passwordAgain. On success it marks the stored user as having a
     * password and saves it, then signs into IM with that stored user. This is why doctorUserBean
     * is taken from the session here and not from the response.
     */
    private void initPassword() {
        ApiClient.Companion.getInstance().getCommService().initPwd(this.passwordAgain).compose(new RxTransformer().transformer()).as(autoDisposable2())
                .subscribe(new Destiny<>(new BaseCallBack<Entity>() {
            @Override
            public void success(Entity data) {
                UserSession.Companion session = UserSession.Companion;
                session.getInstance().getDoctorUser().setHasPassword(1);
                session.getInstance().updateUserInfo(session.getInstance().getDoctorUser());
                LoginVM.this.doctorUserBean = session.getInstance().getDoctorUser();
                LoginVM.this.loginIm();
            }

            @Override
            public void failed(@NotNull String message) {
                LoginVM.this.showToastText(message);
            }
        }));
    }

    /**
     * Last step of every login path; doctorUserBean must be set before the call. On error it only
     * logs, so the screen stays open. On success it enables auto-login, starts MainActivity, and
     * then closes the login screen.
     */
    private void loginIm() {
        final DoctorUserBean user = this.doctorUserBean;
        ImManager.Companion.getInstance().login(user.getId(), user.getUserImSig(), new ImCallback() {
            @Override
            public void onError(String module, int errorCode, String errorMessage) {
                Logger.INSTANCE.error("\u767b\u5f55\u5931\u8d25, errCode = " + errorCode + ", errInfo = " + errorMessage);
            }

            @Override
            public void onSuccess(@androidx.annotation.Nullable Object data) {
                UserSession.Companion session = UserSession.Companion;
                session.getInstance().setAutoLogin(true);
                Navigator.INSTANCE.startActivity(LoginVM.this.getContext(), new Intent(LoginVM.this.getContext(), MainActivity.class));
                // Only outside the doctor app, and only for a user whose
                // getCompleteQuestionnaire() is 0, a questionnaire web page opens on top of
                // MainActivity.
                if (!session.getInstance().isDoctor() && user.getCompleteQuestionnaire() == 0) {
                    WebBean webBean = new WebBean();
                    webBean.setCompleteQuestionnaire(user.getCompleteQuestionnaire());
                    WebFragment.Companion.openPath(LoginVM.this.getContext(), "/#/pages/questionnaire/chooseGender/index", webBean);
                }
                LoginVM.this.loginNavigator.onFinish();
            }
        });
    }

    /**
     * Posts phone, the platform string "android", "brand model" of the device and the password in
     * inputText. On success it stops any SMS countdown, stores the user and authorization token in
     * the session, and continues to loginIm.
     */
    private void loginByPassword() {
        DeviceInfo deviceInfo;
        ApiClient.Companion.getInstance().getCommService()
                .loginPassword(new LoginReq(this.phone, "android", (deviceInfo = DeviceInfo.INSTANCE).getBrand() + " " + deviceInfo.getModel(), this.inputText)).compose(new RxTransformer().transformer())
                .as(autoDisposable2()).subscribe(new Destiny<>(new BaseCallBack<DoctorUserBean>() {
            @Override
            public void success(DoctorUserBean data) {
                Logger.INSTANCE.infoWithTag("LoginVM", "loginPassword whetherDoctor: " + data.getWhetherDoctor());
                TimerUtils.cancelTimer();
                UserSession.Companion session = UserSession.Companion;
                session.getInstance().updateUserInfo(data);
                session.getInstance().setToken(data.getAuthorization());
                LoginVM.this.doctorUserBean = data;
                LoginVM.this.loginIm();
            }

            @Override
            public void failed(@NotNull String message) {
                LoginVM.this.showToastText(message);
            }
        }));
    }

    /**
     * Doctor-app SMS login: the same request shape as loginByPassword, with the SMS code from
     * inputText sent to the login endpoint.
     */
    private void loginBySms() {
        DeviceInfo deviceInfo;
        ApiClient.Companion.getInstance().getCommService()
                .login(new LoginSmsReq(this.phone, this.inputText, "android", (deviceInfo = DeviceInfo.INSTANCE).getBrand() + " " + deviceInfo.getModel())).compose(new RxTransformer().transformer())
                .as(autoDisposable2()).subscribe(new Destiny<>(new BaseCallBack<DoctorUserBean>() {
            @Override
            public void success(DoctorUserBean data) {
                Logger.INSTANCE.infoWithTag("LoginVM", "loginSms whetherDoctor: " + data.getWhetherDoctor());
                TimerUtils.cancelTimer();
                UserSession.Companion session = UserSession.Companion;
                session.getInstance().updateUserInfo(data);
                session.getInstance().setToken(data.getAuthorization());
                LoginVM.this.doctorUserBean = data;
                LoginVM.this.loginIm();
            }

            @Override
            public void failed(@NotNull String message) {
                LoginVM.this.showToastText(message);
            }
        }));
    }

    /**
     * SMS login used outside the doctor app. It differs from loginBySms only in calling userLogin
     * and wrapping the request in a loading indicator, which both callbacks dismiss.
     */
    private void userLoginBySms() {
        showLoading();
        DeviceInfo deviceInfo;
        ApiClient.Companion.getInstance().getCommService()
                .userLogin(new LoginSmsReq(this.phone, this.inputText, "android", (deviceInfo = DeviceInfo.INSTANCE).getBrand() + " " + deviceInfo.getModel())).compose(new RxTransformer().transformer())
                .as(autoDisposable2()).subscribe(new Destiny<>(new BaseCallBack<DoctorUserBean>() {
            @Override
            public void success(DoctorUserBean data) {
                Logger.INSTANCE.infoWithTag("LoginVM", "userLoginSms whetherDoctor: " + data.getWhetherDoctor());
                LoginVM.this.dismissLoading();
                TimerUtils.cancelTimer();
                UserSession.Companion session = UserSession.Companion;
                session.getInstance().updateUserInfo(data);
                session.getInstance().setToken(data.getAuthorization());
                LoginVM.this.doctorUserBean = data;
                LoginVM.this.loginIm();
            }

            @Override
            public void failed(@NotNull String message) {
                LoginVM.this.dismissLoading();
                LoginVM.this.showToastText(message);
            }
        }));
    }

    /**
     * Checks that both entries match first, then the format, and calls initPassword only when both
     * checks pass. The format check takes inputText.substring(0, 1), which needs a non-empty
     * inputText.
     */
    private void submitPassword() {
        if (!this.inputText.equals(this.passwordAgain)) {
            showToastRes(R.string.input_password_error);
            return;
        }
        // Must start with an uppercase letter and be 6-20 letters or digits containing a digit
        if (Pattern.matches("[^\\Wa-z0-9_]", this.inputText.substring(0, 1)) && Pattern.matches("^(?=.*\\d)[a-zA-Z0-9]{6,20}$", this.inputText)) {
            initPassword();
        } else {
            showToastRes(R.string.input_password_letter_num);
        }
    }

    /**
     * Sends the number typed in phone-entry mode to check which kind of account it belongs to. The
     * doctor app rejects whetherDoctor 0, and the other app rejects whetherDoctor 1, each with a
     * toast and no change of mode.
     */
    private void verifyUserType() {
        ApiClient.Companion.getInstance().getCommService().verifyUserType(this.inputText).compose(new RxTransformer().transformer()).as(autoDisposable2())
                .subscribe(new Destiny<>(new BaseCallBack<DoctorUserBean>() {
            @Override
            public void success(DoctorUserBean data) {
                UserSession.Companion session = UserSession.Companion;
                boolean doctorApp = session.getInstance().isDoctor();
                if (doctorApp && data.getWhetherDoctor() == 0) {
                    BaseViewModel model = LoginVM.this;
                    model.showToastText(model.getStringRes(R.string.account_cannot_login));
                    return;
                }
                if (!doctorApp && data.getWhetherDoctor() == 1) {
                    BaseViewModel model = LoginVM.this;
                    model.showToastText(model.getStringRes(R.string.doctor_account_cannot_login));
                    return;
                }
                // From here on the account kind matches the app, so the agreement is recorded as
                // read in the session.
                session.getInstance().setAgreementRead();
                // A doctor account with loginType 0 skips the SMS step: the screen closes and
                // CameraFragment3 opens with the typed number.
                if (doctorApp && data.getLoginType() == 0) {
                    LoginVM.this.loginNavigator.onFinish();
                    CameraFragment3.Companion.launch(LoginVM.this.getContext(), LoginVM.this.inputText);
                    return;
                }
                LoginVM vm = LoginVM.this;
                // Otherwise it enters SMS mode with the typed number as phone, shows that number
                // in phoneText and clears firstStep.
                vm.loginMode = 1;
                vm.phone = vm.inputText;
                vm.loginNavigator.onLoginModeChanged(1);
                LoginVM.this.updateLoginMode();
                LoginVM vm1 = LoginVM.this;
                vm1.phoneText.set(String.format(vm1.getStringRes(R.string.phone), LoginVM.this.phone));
                LoginVM.this.firstStep.set(Boolean.FALSE);
            }

            @Override
            public void failed(@NotNull String errMsg) {
                LoginVM.this.showToastText(errMsg);
            }
        }));
    }

    /**
     * Opens a menu of three items. The first only shows the current server label and does nothing
     * when selected. The second switches servers. The third opens TestAct.
     */
    public void onMoreClick(View v) {
        MoreFuncWindow.show(getContext(), new MoreFuncWindow.FuncItem[]{new MoreFuncWindow.FuncItem() {
            @Override
            public Bundle getOptions() {
                Bundle bundle = new Bundle();
                bundle.putString("name",
                        String.format("\u5f53\u524d%s", ApiUrls.INSTANCE.isTestEnvironment() ? "\u6d4b\u8bd5\u670d" : "\u6b63\u5f0f\u670d"));
                return bundle;
            }

            @Override
            public void onSelect() {}
        }, new MoreFuncWindow.FuncItem() {
            @Override
            public void onSelect() {
                // The switch first logs out of IM. Only on success does it tear down the IM SDK,
                // flip ApiUrls.isTestEnvironment, refresh the label and initialise the SDK again,
                // so initSdk runs after the flag has flipped. A logout error leaves the
                // environment unchanged and shows the error text.
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onError(int error, String errorMessage) {
                        LoginVM.this.showToastText(String.format("\u5207\u6362\u5931\u8d25-%s", errorMessage));
                    }

                    @Override
                    public void onSuccess() {
                        ImManager.Companion imManager = ImManager.Companion;
                        imManager.getInstance().unInit();
                        ApiUrls instance = ApiUrls.INSTANCE;
                        instance.setTestEnvironment(!instance.isTestEnvironment());
                        LoginVM.this.updateEnvironmentText();
                        imManager.getInstance().initSdk(ContextProvider.getContext());
                        LoginVM.this.showToastText(String.format("\u6210\u529f\u5207\u6362-%s", instance.getApiBaseUrl()));
                    }
                });
            }

            @Override
            public Bundle getOptions() {
                Bundle bundle = new Bundle();
                bundle.putString("name",
                        String.format("\u70b9\u51fb\u5207\u6362\u4e3a%s",
                        ApiUrls.INSTANCE.isTestEnvironment() ? "\u6b63\u5f0f\u670d" : "\u6d4b\u8bd5\u670d"));
                return bundle;
            }
        }, new MoreFuncWindow.FuncItem() {
            @Override
            public void onSelect() {
                Navigator.INSTANCE.navigate(LoginVM.this.getContext(), TestAct.class);
            }

            @Override
            public Bundle getOptions() {
                Bundle bundle = new Bundle();
                bundle.putString("name", "\u70b9\u51fb\u5207\u6362\u8fdb\u5165\u6d4b\u8bd5\u9875\u9762");
                return bundle;
            }
        }}).show();
    }

    /**
     * Toggles between SMS login and password login: 1 becomes 2, and any other mode, including 0
     * or 3, becomes 1. It unlocks code sending and stops a running countdown before recomputing
     * the bound flags.
     */
    public void onSwitchLoginMode(View view) {
        this.loginMode = this.loginMode == 1 ? 2 : 1;
        this.codeVerify = true;
        TimerUtils.cancelTimer();
        updateLoginMode();
        this.loginNavigator.onLoginModeChanged(this.loginMode);
    }

    /**
     * Returns to phone entry. updateLoginMode also resets codeSendCount to 0 in that mode. It
     * marks agreementRead true so that onNextClick no longer stops on the read-agreement toast.
     */
    public void onBackClick(View view) {
        if (ClickDebouncer.isFastClick(view)) {
            return;
        }
        this.loginMode = 0;
        this.firstStep.set(Boolean.FALSE);
        this.codeVerify = true;
        TimerUtils.cancelTimer();
        updateLoginMode();
        this.loginNavigator.onLoginModeChanged(this.loginMode);
        this.agreementRead = true;
    }

    public void onDeleteAgainClick(View v) {
        if (ClickDebouncer.isFastClick(v)) {
            return;
        }
        this.loginNavigator.onDeleteAgainToggled(v.getId() == R.id.delete_view_again);
    }

    /**
     * Does nothing unless the agreement box is checked. It then dispatches by loginMode: 0 runs
     * verifyUserType, 1 runs SMS login, 2 runs password login and 3 runs submitPassword; any other
     * value sends no request.
     */
    public void onNextClick(View view) {
        if (this.agreementChecked.get().booleanValue()) {
            if (ClickDebouncer.isFastClick(view)) {
                return;
            }
            if (!this.agreementRead) {
                showToastRes(R.string.read_agreement);
                return;
            }
            int mode = this.loginMode;
            if (mode == 3) {
                submitPassword();
                return;
            }
            if (mode != 0) {
                if (mode != 1) {
                    if (mode == 2) {
                        loginByPassword();
                    }
                } else {
                    // Blocks SMS login until at least one code has been sent in this mode.
                    if (this.codeSendCount == 0) {
                        showToastText(getStringRes(R.string.no_click_sms));
                        return;
                    }
                    if (UserSession.Companion.getInstance().isDoctor()) {
                        loginBySms();
                    } else {
                        userLoginBySms();
                    }
                }
            } else {
                verifyUserType();
            }
        }
    }

    /**
     * Debounced; sendSmsCode itself ignores taps while the countdown runs.
     */
    public void onSendCodeClick(View v) {
        if (ClickDebouncer.isFastClick(v)) {
            return;
        }
        sendSmsCode();
    }

    /**
     * Flips the visibility of whichever password field owns the tapped toggle and reports the new
     * state. Both fields start hidden, because the constructor and updateLoginMode set them to
     * FALSE.
     */
    public void onPasswordVisibleClick(View view) {
        if (view.getId() == R.id.password_visible_again) {
            ObservableField<Boolean> observableField = this.passwordAgainVisible;
            observableField.set(!observableField.get().booleanValue());
            this.loginNavigator.onPasswordVisibleChanged(this.passwordAgainVisible.get().booleanValue(), true);
        } else {
            ObservableField<Boolean> observableField2 = this.passwordVisible;
            observableField2.set(!observableField2.get().booleanValue());
            this.loginNavigator.onPasswordVisibleChanged(this.passwordVisible.get().booleanValue(), false);
        }
    }

    /**
     * Opens the privacy agreement URL from ApiUrls in the web fragment with a fixed page title.
     */
    public void onPrivacyClick(View v) {
        if (ClickDebouncer.isFastClick(v)) {
            return;
        }
        WebBean webBean = new WebBean();
        webBean.setTitleName("\u9690\u79c1\u534f\u8bae");
        WebFragment.Companion.openUrl(getContext(), ApiUrls.INSTANCE.getPrivacyAgreementUrl(), webBean);
    }

    /**
     * Recomputes every mode-dependent bound value from loginMode; any value other than 1, 2 or 3
     * is treated as phone entry. For example, mode 2 gives a visible password toggle, no
     * confirmation field, a visible back button, a visible agreement and a mode switch only in the
     * doctor app.
     */
    public void updateLoginMode() {
        int mode = this.loginMode;
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    this.title.set(getStringRes(R.string.login));
                    this.inputHint.set(getStringRes(R.string.input_phone));
                    this.buttonText.set(getStringRes(R.string.next));
                    this.showModeSwitch.set(Boolean.FALSE);
                    this.showCodeButton.set(Boolean.FALSE);
                    // Leaving for phone entry forgets earlier sends, so a new number needs a fresh
                    // code before SMS login.
                    this.codeSendCount = 0;
                } else {
                    // passwordSettingShown is set here but never cleared by later mode changes;
                    // only the constructor sets it to FALSE.
                    this.passwordSettingShown.set(Boolean.TRUE);
                    this.title.set(getStringRes(R.string.setting_login));
                    this.inputHint.set(getStringRes(R.string.input_login));
                    this.buttonText.set(getStringRes(R.string.ok));
                    this.showModeSwitch.set(Boolean.FALSE);
                    this.showCodeButton.set(Boolean.FALSE);
                }
            } else {
                this.title.set(getStringRes(R.string.password_login));
                this.inputHint.set(getStringRes(R.string.input_password));
                this.buttonText.set(getStringRes(R.string.login));
                this.showCodeButton.set(Boolean.FALSE);
                this.showModeSwitch.set(UserSession.Companion.getInstance().isDoctor());
            }
        } else {
            this.title.set(getStringRes(R.string.code_login));
            this.inputHint.set(getStringRes(R.string.input_code));
            this.buttonText.set(getStringRes(R.string.login));
            // Shows the retry text if a code was already sent in this session of SMS mode.
            this.codeButtonText.set(getStringRes(this.codeSendCount > 0 ? R.string.get_code_again : R.string.get_code));
            this.showCodeButton.set(Boolean.TRUE);
            this.showModeSwitch.set(UserSession.Companion.getInstance().isDoctor());
        }
        this.showPasswordToggle.set(this.loginMode >= 2);
        this.showPasswordAgain.set(this.loginMode == 3);
        this.showBackButton.set(this.loginMode != 0);
        this.passwordVisible.set(Boolean.FALSE);
        // The agreement is shown only in the two login modes, 1 and 2.
        this.showAgreement.set(this.loginMode > 0 && this.loginMode < 3);
        this.setPasswordMode.set(this.loginMode == 3);
        this.showSetPasswordTip.set(this.loginMode == 3);
    }

    /**
     * Opens the user agreement URL from ApiUrls in the web fragment with a fixed page title.
     */
    public void onUserAgreementClick(View v) {
        if (ClickDebouncer.isFastClick(v)) {
            return;
        }
        WebBean webBean = new WebBean();
        webBean.setTitleName("\u7528\u6237\u534f\u8bae");
        WebFragment.Companion.openUrl(getContext(), ApiUrls.INSTANCE.getUserAgreementUrl(), webBean);
    }

    /**
     * Resets the screen to phone entry and stops any countdown, so the shared TimerUtils timer
     * does not keep updating this view model. The navigator is null-checked here because the
     * hosting screen may already have cleared it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.loginMode = 0;
        updateLoginMode();
        LoginNavigator loginNavigator = this.loginNavigator;
        if (loginNavigator != null) {
            loginNavigator.onLoginModeChanged(this.loginMode);
        }
        TimerUtils.cancelTimer();
    }
}
