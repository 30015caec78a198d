/*
 * Drives a login form whose account field and second field change with a login mode: numeric entry
 * in modes 0 and 1, masked text in mode 2, and two masked fields in mode 3. Text watchers copy
 * each field into the view model and recompute its agreementChecked flag by mode. The view model
 * calls back through the navigator interface to switch modes, fill a phone number, clear a field,
 * toggle masking or close. The mode comes from the "type" argument into loginType, which
 * createViewModel hands to the view model and initView applies. Mode 4 skips the form and opens
 * MainActivity instead.
 */
package com.android.jxr.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import app.api.ApiUrls;
import app.image.DensityHelper;
import app.image.DeviceInfo;
import app.image.ViewUtils;

import app.account.UserSession;

import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.databinding.FragmentLoginBinding;
import com.android.jxr.login.vm.LoginVM;
import com.bean.AccountMsgBean;
import com.bean.DoctorUserBean;

import app.navigation.Navigator;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LoginFragment extends BaseCommonFragment<FragmentLoginBinding, LoginVM> implements  TextWatcher, LoginVM.LoginNavigator {
    /**
     * Defaults to 0 and is replaced only when the arguments carry a "type" key; 4 sends initView
     * straight to MainActivity.
     */
    public int loginType = 0;

    private void clearAccount() {
        binding.editText.setText("");
    }

    private void clearPassword() {
        binding.editTextAgain.setText("");
    }

    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.agreementRead = isChecked;
    }

    private void onBackClick(View v) {
        close();
    }

    /**
     * Sets only the right margin of deleteView, in pixels.
     */
    private void shiftLayout(final int offset) {
        DensityHelper.INSTANCE.setMargins(binding.deleteView, 0, 0, offset, 0);
    }

    /**
     * Stores the mode under the "type" key, the same key readArguments looks for.
     */
    public static void start(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Navigator.INSTANCE.navigate(context, LoginFragment.class, bundle);
    }

    /**
     * 显示当前服务环境，调试模式下填入默认账号
     */
    private void fillDefaultAccount(int type) {
        // Shows whether ApiUrls reports the test or the production environment, with a prompt to
        // tap to switch.
        String domain = String.format("当前%s服-点击切换", ApiUrls.INSTANCE.isTestEnvironment() ? "测试" : "正式");
        binding.domainView.setText(domain);
        // Prefill happens only in debug mode: mode 0 gets an 11-digit number that starts with "1",
        // so it passes the mode 0 check in onTextChanged. Every other mode gets "000000".
        if (DeviceInfo.INSTANCE.isDebugMode()) {
            if (UserSession.Companion.getInstance().isDoctor()) {
                binding.editText.setText(type == 0 ? "10000000001" : "000000");
                viewModel.inputText = type == 0 ? "10000000001" : "000000";
            } else {
                binding.editText.setText(type == 0 ? "10000000002" : "000000");
                viewModel.inputText = type == 0 ? "10000000002" : "000000";
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public int getVariableId() {
        return 10;
    }

    @Override
    public LoginVM createViewModel() {
        return new LoginVM(getContext(), this, loginType);
    }

    @Override
    public void onPhoneSet(String phone) {
        binding.editText.setText(phone);
    }

    public void applyLoginMode(int type) {
        // Clearing first means text left from the previous mode cannot outlive the change of input
        // type and length limit.
        clearAccount();
        // Converts 33 dp to pixels for the margin that modes 2 and 3 give deleteView.
        int padding = DensityHelper.INSTANCE.dpToPx(getContext(), 33f);
        switch (type) {
            case 2:
                DensityHelper.INSTANCE.setMargins(binding.deleteView, 0, 0, padding, 0);
                onPasswordVisibleChanged(false, false);
                binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 1:
            case 0:
                binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                onPasswordVisibleChanged(true, false);
                break;
            case 3:
                // In mode 3 the margin change runs 100 ms later through postDelayedRunnable
                // instead of at once.
                postDelayedRunnable(() -> shiftLayout(padding), 100);
                binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.editTextAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                onPasswordVisibleChanged(false, true);
                break;
        }
        InputFilter[] filters = new InputFilter[1];
        // Sets the maximum length: mode 1 gives 6, mode 0 gives 11, and modes 2 and 3 give 20.
        int value = type == 1 ? 6 : (type == 0 ? 11 : 20);
        filters[0] = new InputFilter.LengthFilter(value);
        binding.editText.setFilters(filters);
        fillDefaultAccount(type);
    }

    @Override
    public void readArguments() {
        // Reads only when the key is present, so a missing key keeps loginType at its default of
        // 0.
        if (getArguments() != null && getArguments().containsKey("type")) {
            this.loginType = getArguments().getInt("type", 0);
        }
    }

    /**
     * 检查提交状态是否可用
     */
    public void updateSubmitEnabled() {
        // Both fields need more than 5 characters. For example, "123456" in both fields sets the
        // flag, and "12345" in either clears it.
        viewModel.agreementChecked.set(viewModel.passwordAgain.length() > 5 && viewModel.inputText.length() > 5);
    }

    @Override
    public void onLoginModeChanged(int mode) {
        applyLoginMode(mode);
    }

    @Override
    public void initView() {
        // Returns before any listener is attached, so the form is never set up in mode 4.
        if (loginType == 4) {
            Navigator.INSTANCE.startActivity(getContext(), new Intent(getContext(), MainActivity.class), -1);
            close();
            return;
        }
        binding.toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeChanged(buttonView, isChecked));
        // The listener is attached before setChecked, so the view model's starting value passes
        // back through onAgreeChanged.
        binding.toggleButton.setChecked(viewModel.agreementRead);
        binding.closeIcon.setOnClickListener(v -> onBackClick(v));
        binding.editText.addTextChangedListener(this);
        binding.editTextAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps passwordAgain in step with the second field so that updateSubmitEnabled
                // and the caret placement use its current text.
                viewModel.passwordAgain = s.toString();
                updateSubmitEnabled();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        applyLoginMode(loginType);
        fillDefaultAccount(loginType);
        showKeyboard(binding.editText);
    }

    @Override
    public void onDoctorLoaded(@NotNull DoctorUserBean bean) {

    }

    @Override
    public void onDoctorListLoaded(List<DoctorUserBean> list) {

    }

    @Override
    public void onAccountMessages(@NotNull List<AccountMsgBean> list) {

    }

    @Override
    public void onDeleteAgainToggled(boolean isAgain) {
        // isAgain chooses the field: true clears the second field, false clears the account field.
        if (isAgain)
            clearPassword();
        else
            clearAccount();
    }

    @Override
    public void onFinish() {
        close();
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void onPasswordPage() {
        close();
    }

    @Override
    public void onPasswordVisibleChanged(boolean on, boolean again) {
        // on=true shows plain text and false masks it. The caret then moves to the end of the
        // stored text, which is skipped when that text is null or empty.
        if (again) {
            binding.editTextAgain.setTransformationMethod(on ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            if (viewModel.passwordAgain != null && !viewModel.passwordAgain.isEmpty())
                binding.editTextAgain.setSelection(viewModel.passwordAgain.length());
        } else {
            binding.editText.setTransformationMethod(on ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            if (viewModel.inputText != null && !viewModel.inputText.isEmpty())
                binding.editText.setSelection(viewModel.inputText.length());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        viewModel.inputText = s.toString();
        // The switch uses the view model's loginMode, not this fragment's loginType.
        switch (viewModel.loginMode) {
            case 0:
                viewModel.passwordSettingShown.set(s.toString().length() > 0);
                String inputValue = s.toString();
                // Mode 0 sets the flag only for exactly 11 characters starting with "1":
                // "10000000001" sets it, while "20000000001" or a 10-digit entry clears it.
                viewModel.agreementChecked.set(inputValue.length() == 11 && inputValue.startsWith("1"));
                break;
            case 2:
                viewModel.passwordSettingShown.set(s.toString().length() > 0);
                // Mode 2 needs at least 6 characters and allows up to 20, the limit from
                // applyLoginMode.
                viewModel.agreementChecked.set(s.toString().length() >= 6);
                break;
            case 3:
                // Mode 3 also needs the second field, so the flag is computed from both stored
                // values.
                updateSubmitEnabled();
                break;
            case 1:
                // Mode 1 is capped at 6 by its length filter, so only a full 6-character entry
                // sets the flag.
                viewModel.agreementChecked.set(s.toString().length() >= 6);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
