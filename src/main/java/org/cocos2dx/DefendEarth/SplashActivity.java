/*
 * Shows the launch screen, where the player must accept the service agreement and privacy policy
 * before going on to LoginActivity. onCreate wires the check box, the login button and the
 * clickable agreement text to small listener classes, which read this activity's package-private
 * loginButton and agreementDialog fields. The first-open flag from InitUtil decides whether the
 * tips dialog appears, and checking the box clears that flag. Back opens an exit prompt, and
 * returning to a stopped screen with the box checked skips straight to login.
 */
package org.cocos2dx.DefendEarth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

public class SplashActivity extends Activity {

    Button loginButton;

    private CheckBox checkbox;

    private TextView agreementTextView = null;

    AgreementDialog agreementDialog;

    private FirstOpenAppTipsDialog firstOpenAppTipsDialog = null;

    /**
     * Builds the exit confirmation prompt; cancel only dismisses it, while the neutral confirm
     * button quits after a one-second delay.
     */
    private void exit() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setNegativeButton("取消", new DialogCancelListener(this));
        builder.setMessage("是否退出游戏？");
        builder.setNeutralButton("确定", new ExitDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    private void initListener(){

        // 设置监听
        checkbox.setOnCheckedChangeListener(new CheckBoxListener(this));

        loginButton.setOnClickListener(new LoginButtonListener(this));
    }


    private void viewRequestFocus(View view){
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // InitUtil is initialised with this context before anything below reads its first-open
        // flag.
        InitUtil.getInstance().init(this);
        setContentView(R.layout.activity_splash);
        loginButton = findViewById(R.id.button3);
        checkbox = findViewById(R.id.checkbox);

        agreementDialog = new AgreementDialog.Builder(this)
                .create();

        setAgreementText();

        // 点击按钮需要作出的反应
        initListener();

        // Focus is placed on the login button, so key navigation starts there rather than on the
        // check box.
        viewRequestFocus(loginButton);

        // 第一次启动Dialog
        firstOpenAppTipsDialog = new FirstOpenAppTipsDialog.Builder(this).create();
        // 首次进入
        if (InitUtil.getInstance().isOpenFirst()) {
            if (!firstOpenAppTipsDialog.isShowing() && firstOpenAppTipsDialog != null) {
                firstOpenAppTipsDialog.show();
                Toast.makeText(this, "首次进入请先阅读隐私指引", Toast.LENGTH_LONG).show();
            }
            // If this changes the state, CheckBoxListener enables loginButton and clears the
            // first-open flag, so the tips show only once.
            checkbox.setChecked(true);
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 销毁Dialog
        if (firstOpenAppTipsDialog != null) {
            // Dismissing each dialog before dropping its reference closes the dialog window along
            // with the activity, which Android otherwise reports as a leaked window.
            firstOpenAppTipsDialog.dismiss();
            firstOpenAppTipsDialog = null;
        }

        if(agreementDialog != null) {
            agreementDialog.dismiss();
            agreementDialog = null;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes Back, so the default handler never finishes the activity; only
        // the exit prompt can close it.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Coming back to a stopped splash skips straight to LoginActivity, once the agreement is checked.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // Finishing here keeps the splash screen out of the back stack, the same as
        // LoginButtonListener does.
        if (checkbox.isChecked()) {
            Intent i = new Intent(SplashActivity.this,LoginActivity.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Makes only the bracketed title styled and clickable: in the 17-character text the opening
     * bracket sits at index 4 and the closing one at 16, so each span covers indices 4 to 17 and
     * includes both brackets.
     */
    protected void setAgreementText()
    {
        //获得TextView对象
        agreementTextView = this.findViewById(R.id.textView2);


        //初始化一个SpannableString
        SpannableString msp = new SpannableString("我已同意《用户服务协议及隐私政策》");

        //设置下划线文字
        msp.setSpan(new UnderlineSpan(), "我已同意《用户服务协议及隐私政策》".indexOf( "《"), "我已同意《用户服务协议及隐私政策》".indexOf("》")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置文字的单击事件
        msp.setSpan(new AgreementSpanListener(this), "我已同意《用户服务协议及隐私政策》".indexOf( "《"), "我已同意《用户服务协议及隐私政策》".indexOf("》")+1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置文字的前景色
        msp.setSpan(new ForegroundColorSpan(Color.RED), "我已同意《用户服务协议及隐私政策》".indexOf( "《"), "我已同意《用户服务协议及隐私政策》".indexOf("》")+1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置到控件中
        agreementTextView.setText(msp);

        //开始响应点击事件
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }



}
