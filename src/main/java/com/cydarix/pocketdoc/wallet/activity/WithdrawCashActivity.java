/*
 * Screen for cashing out the wallet balance to a bound bank card. The card shown comes from the
 * cached DoctorSetting in initOther. Tapping the bank row either opens AddCreditCardActivity or
 * loads the user's cards through LoadBankCardsTask, whose list WithdrawMessageHandler passes to
 * showBankDialog. Picking a card in BankDialog calls onBankSelected, which updates the row, cardId
 * and the cached setting. The next button calls submitWithdraw, which checks the card and amount
 * and opens KeyActivity with both.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.BindingCardInfo;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.cydarix.pocketdoc.wallet.widget.BankDialog;

import java.util.List;

public class WithdrawCashActivity extends BaseActivity implements BankDialog.BankSelectListener {

    private RelativeLayout nextLayout;
    private LinearLayout bankLayout;
    private EditText amountEdit;
    private TextView bankNameText;
    private ImageView bankImage;
    private TextView bankRemarkText;
    BankDialog bankDialog;
    /**
     * ID of the card to withdraw to; 0 means none is chosen, and submitWithdraw stops with a toast
     * until a card is set.
     */
    private long cardId;
    /**
     * LoadBankCardsTask posts its results here.
     */
    WeakHandler handler = new WithdrawMessageHandler(this, this);

    void showBankDialog(List<BindingCardInfo> bcList) {
        // The cached binding card's ID is passed to the dialog along with the loaded list, and
        // this activity receives the choice as the listener.
        bankDialog = new BankDialog(this, this, IUEApplication.getDoctorSetting().getBindingCardInfo().getCardID(), bcList);
        if (!bankDialog.isShowing())
            bankDialog.show();
    }

    final void loadBankCards() {
        TaskExecutor.execute(new LoadBankCardsTask(this));
    }

    final void submitWithdraw() {
        if (this.cardId == 0)
            ToastUtils.show(WithdrawCashActivity.this, "请先绑卡");
        else {
            Intent intent = new Intent(WithdrawCashActivity.this, KeyActivity.class);
            intent.putExtra("cardID", this.cardId);
            // The 12000 limit and the zero check apply to the typed amount before scaling, e.g.
            // 12000.01 is refused while 12000 passes. Text that Double.valueOf cannot parse throws
            // NumberFormatException here.
            if (Validator.isValid(amountEdit.getText().toString())) {
                double withdrawAmount = Double.valueOf(amountEdit.getText().toString());
                if (withdrawAmount > 12000) {
                    ToastUtils.show(WithdrawCashActivity.this, "余额提现超过限额");
                } else if (withdrawAmount == 0) {
                    // A zero amount clears the field before the toast asks for a real figure.
                    amountEdit.setText("");
                    ToastUtils.show(WithdrawCashActivity.this, "请输入具体数额");
                } else {
                    // The amount is multiplied by 100 and rounded to int, e.g. "12.5" becomes
                    // 1250 and "0.29" 29. KeyActivity receives this scaled value.
                    intent.putExtra("withdrawAmount", (int) Math.round((Double.valueOf(amountEdit
                            .getText().toString())) * 100));
                    startActivity(intent);
                }
            } else {
                ToastUtils.show(WithdrawCashActivity.this, "请填写金额");
            }
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_withdrawcash);
    }

    @Override
    public void onBankSelected(BindingCardInfo bc) {
        bankNameText.setText(bc.getBankName());
        bankImage.setBackgroundResource(ImageUtils.getBankIconRes(bc.getBankType()));
        // The choice is kept both here and in the cached DoctorSetting, so initOther and a later
        // showBankDialog start from this card.
        cardId = bc.getCardID();
        DoctorSetting doctor = IUEApplication.getDoctorSetting();
        doctor.setBindingCardInfo(bc);
        IUEApplication.cacheDoctorSetting(doctor);
    }

    @Override
    protected void initData() {
        this.titleText.setText("余额提现");
        this.backView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // Views are bound here, so initOther, onBankSelected and submitWithdraw rely on
        // initListener having run before them.
        this.nextLayout = (RelativeLayout) findViewById(R.id.mWithdrawNextRaL);
        this.bankLayout = (LinearLayout) findViewById(R.id.mWithdrawBankLiL);
        this.amountEdit = (EditText) findViewById(R.id.mWithdrawAmountEt);
        this.bankNameText = (TextView) findViewById(R.id.mWithdrawBankNameTxt);
        this.bankImage = (ImageView) findViewById(R.id.mWithdrawBankImg);
        this.bankRemarkText = (TextView) findViewById(R.id.mWithdrawBankRemarkTxt);
        nextLayout.setOnClickListener(new WithdrawNextClickListener(this));
        bankLayout.setOnClickListener(new BankCardClickListener(this));
    }

    @Override
    protected void initOther() {
        BindingCardInfo bc = IUEApplication.getDoctorSetting().getBindingCardInfo();
        // A cached card ID of 0 means no card is bound. The row then invites adding one, clears
        // the icon and hides the remark, while cardId keeps its earlier value.
        if (bc.getCardID() != 0) {
            this.bankNameText.setText(bc.getBankName());
            this.bankImage.setBackgroundResource(ImageUtils.getBankIconRes(bc.getBankType()));
            this.bankRemarkText.setVisibility(View.VISIBLE);
            cardId = bc.getCardID();
        } else {
            this.bankNameText.setText("添加银行卡");
            this.bankImage.setBackgroundResource(0);
            this.bankRemarkText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void addCard() {
        Intent intent = new Intent(WithdrawCashActivity.this, AddCreditCardActivity.class);
        startActivity(intent);
    }

}
