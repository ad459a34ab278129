/*
 * Drives the purchase of one gift voucher, either sent to a friend through a form or credited to
 * the user's own account. The voucher arrives in the launching intent. Submitting sends the mode,
 * amount and form fields to accountVoucherToPay, and the controller answers with an order in
 * onVoucherToPay, which opens a payment method sheet. Card payment runs in a Stripe sheet; PayPal
 * opens the PayPal flow, whose result is read in onActivityResult and confirmed through
 * kusdomPayment. mVoucher, the isSendToFriend mode and the stored order mVoucherToPay are the
 * state these steps share.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.voucher.Voucher;
import com.meldavik.kusdom.model.bean.voucher.VoucherToPay;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.payment.OnPaymentMethodListener;
import com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.payment.PaymentMethodBottomSheetDialog;
import com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.stripe.OnPayChangeListener;
import com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.stripe.PayMethod;
import com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.stripe.StripeBottomSheetDialog;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.PayPalHelper;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.stripe.android.model.Token;

import java.math.BigDecimal;

@ContentView(R.layout.activity_vouchertopay)
public class VoucherToPayActivity extends BaseActivity<UserController.UserUiCallbacks> implements UserController.VoucherToPayUi {


    @BindView(R.id.iv_voucher)
    ImageView mIvVoucher;
    @BindView(R.id.btn_send_to_friend)
    Button mBtnSendToFriend;
    @BindView(R.id.btn_recharge_for_youself)
    Button mBtnRechargeForYouself;
    @BindView(R.id.et_recipients_name)
    EditText mEtRecipientsName;
    @BindView(R.id.et_recipients_email)
    EditText etRecipientsEmail;
    @BindView(R.id.et_your_name)
    EditText etYourName;
    @BindView(R.id.et_your_email)
    EditText etYourEmail;
    @BindView(R.id.et_message_to_friend)
    EditText etMessageToFriend;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.v_form)
    View mVform;

    /**
     * Voucher being bought, taken from the "_obj" intent extra. Its image fills the header and its
     * amount is sent on submit.
     */
    public Voucher mVoucher;

    /**
     * Purchase mode. true shows and validates the friend form and is sent as "1"; false hides the
     * form and is sent as "2". The screen starts in friend mode.
     */
    public boolean isSendToFriend = true;

    private String mPayPalID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //启动PayPal
        PayPalHelper.getInstance().startPayPalService(this);
    }

    @Override
    public String getPayPalID() {
        return mPayPalID;
    }

    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        // If the extra is absent, mVoucher stays null and updateUI skips the image.
        mVoucher = intent.getParcelableExtra("_obj");
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // This first call applies the default friend mode: the form is visible and the first tip
        // text is shown.
        updateUI();
    }

    /**
     * Order returned for the last submit. The PayPal payment and the retry dialog both read it,
     * and the PayPal path does nothing while it is null.
     */
    private VoucherToPay mVoucherToPay;

    @Override
    public void onVoucherToPay(final VoucherToPay voucherToPay) {
        mVoucherToPay = voucherToPay;
        //  showPaymentMethodDialog
        PaymentMethodBottomSheetDialog paymentMethodBottomSheetDialog = new PaymentMethodBottomSheetDialog(VoucherToPayActivity.this);
        paymentMethodBottomSheetDialog.setOnPaymentMethodListener(new OnPaymentMethodListener() {
            @Override
            public void onPaymentMethodClick(PayMethod payMethod, int index) {
                // The method sheet closes before branching, so a tag other than visa or paypal
                // just closes it without starting a payment.
                paymentMethodBottomSheetDialog.dismiss();
                switch (payMethod.getTag()) {
                    case "visa":
                        // The Stripe sheet receives the chosen method, the order id and the amount
                        // as text, and it reports back through the listener below.
                        StripeBottomSheetDialog stripeBottomSheetDialog = new StripeBottomSheetDialog(
                                VoucherToPayActivity.this,
                                payMethod,
                                voucherToPay.getOrder_id(),
                                String.valueOf(voucherToPay.getAmount())
                        );
                        stripeBottomSheetDialog.setOnPayChangeListener(new OnPayChangeListener() {
                            @Override
                            public void onPayFinish(boolean isSuccess, PayMethod payMethod, Token token) {
                                // On completion, every VoucherActivity and VoucherToPayActivity
                                // instance is finished, so the user returns to the screen below
                                // the voucher list.
                                ToastUtils.showShort(getString(R.string.label_payed));
                                //finishActivity
                                ActivityUtils.finishActivity(VoucherActivity.class);
                                ActivityUtils.finishActivity(VoucherToPayActivity.class);
                            }

                            @Override
                            public void onPayLoading(boolean isLoadinging) {
                                // The loading overlay follows the Stripe sheet's flag: it is shown
                                // while the flag is true and cleared when it is false.
                                if (isLoadinging) {
                                    showLoading(getString(R.string.label_being_loading));
                                } else {
                                    cancelLoading();
                                }

                            }
                        });
                        stripeBottomSheetDialog.show();
                        break;
                    case "paypal":
                        dealPayMethodWithPayPal();
                        break;
                }
            }
        });

        paymentMethodBottomSheetDialog.show();
    }

    @Override
    public void onPayPalSuccess() {
        ToastUtils.showShort(getString(R.string.label_payed));
        //finishActivity
        ActivityUtils.finishActivity(VoucherActivity.class);
        ActivityUtils.finishActivity(VoucherToPayActivity.class);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    @OnClick({R.id.btn_send_to_friend, R.id.btn_recharge_for_youself, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // The selected mode's button gets the filled black background with white text, and the
            // other gets the outline style with black text. updateUI then shows or hides the form.
            case R.id.btn_send_to_friend:
                isSendToFriend = true;
                mBtnSendToFriend.setBackgroundResource(R.drawable.selector_black_corners_0);
                mBtnRechargeForYouself.setBackgroundResource(R.drawable.selector_blank_black_corners0);

                mBtnSendToFriend.setTextColor(getResources().getColor(R.color.md_white));
                mBtnRechargeForYouself.setTextColor(getResources().getColor(R.color.md_black));
                updateUI();
                break;
            case R.id.btn_recharge_for_youself:
                isSendToFriend = false;
                mBtnSendToFriend.setBackgroundResource(R.drawable.selector_blank_black_corners0);
                mBtnRechargeForYouself.setBackgroundResource(R.drawable.selector_black_corners_0);

                mBtnSendToFriend.setTextColor(getResources().getColor(R.color.md_black));
                mBtnRechargeForYouself.setTextColor(getResources().getColor(R.color.md_white));
                updateUI();
                break;
            case R.id.btn_submit:
                // In self mode these five values stay null and are passed to the controller as
                // nulls.
                String recipients_name = null;
                String recipients_email = null;
                String your_name = null;
                String your_email = null;
                String message = null;
                // Friend mode needs all five fields. They are checked and sent after trimming.
                if (isSendToFriend) {
                    if (TextUtils.isEmpty(mEtRecipientsName.getText().toString().trim())
                            || TextUtils.isEmpty(etRecipientsEmail.getText().toString().trim())
                            || TextUtils.isEmpty(etYourName.getText().toString().trim())
                            || TextUtils.isEmpty(etYourEmail.getText().toString().trim())
                            || TextUtils.isEmpty(etMessageToFriend.getText().toString().trim())
                    ) {
                        // A failed check shows this alert and returns before any request is made.
                        showAlertDialog(getString(R.string.lable_not_completed));
                        return;
                    }

                    recipients_name = mEtRecipientsName.getText().toString().trim();
                    recipients_email = etRecipientsEmail.getText().toString().trim();
                    your_name = etYourName.getText().toString().trim();
                    your_email = etYourEmail.getText().toString().trim();
                    message = etMessageToFriend.getText().toString().trim();
                }
                // Arguments in order: the mode code, the voucher amount through String.valueOf,
                // then the five form values.
                getCallbacks().accountVoucherToPay(
                        isSendToFriend ? "1" : "2",
                        String.valueOf(mVoucher.getAmount()),
                        recipients_name, recipients_email, your_name, your_email, message);
                break;
        }
    }


    private void updateUI() {
        // The image is requested only once. After the first load the placeholder or the image
        // fills the view, so switching modes does not restart Glide.
        if (mVoucher != null && mIvVoucher.getDrawable() == null) {
            Glide.with(this)
                    .load(mVoucher.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placeholder_1000_700)
                    .crossFade()
                    .thumbnail(0.3f)
                    .dontAnimate()
                    .into(mIvVoucher);
        }
        // Form visibility and tip text both follow isSendToFriend, so every mode change must go
        // through this method.
        mVform.setVisibility(isSendToFriend ? View.VISIBLE : View.GONE);
        mTvTips.setText(getString(isSendToFriend ? R.string.lable_gift_voucher_tips1 : R.string.lable_gift_voucher_tips2));
    }

    @Override
    public void onResponseError(ResponseError responseError) {
        // Base handling runs first. An extra alert appears only when the message is non-empty.
        super.onResponseError(responseError);
        if (!TextUtils.isEmpty(responseError.getMessage()))
            showAlertDialog(responseError.getMessage());
    }


    public void doRequestPayment(String accept_no) {
        // A null key is ignored and no payment request is sent.
        if (accept_no == null) return;

        getCallbacks()
                .kusdomPayment(accept_no);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //pay
        PayPalHelper.getInstance().confirmPayResult(this, requestCode, resultCode, data, new PayPalHelper.DoResult() {
            @Override
            public void confirmSuccess(String paykey) {
                doRequestPayment(paykey);
            }

            @Override
            public void confirmNetWorkError() {
                mSVProgressHUD.showErrorWithStatus("Confirm NetWork Error");
            }

            @Override
            public void customerCanceled() {
                // When the customer cancels, the user is offered another try instead of the flow
                // just ending.
                dialogRetryPay();
            }

            @Override
            public void confirmFuturePayment() {
                mSVProgressHUD.showErrorWithStatus("Confirm Future Payment");
            }

            @Override
            public void invalidPaymentConfiguration() {
                mSVProgressHUD.showErrorWithStatus("Invalid Payment Configuration");
            }
        });
    }

    private void dialogRetryPay() {
        // The dialog cannot be dismissed with back or an outside tap, so the user must choose Do
        // not pay or Pay. Pay restarts PayPal with the stored order.
        new AlertDialog.Builder(this)
                .setTitle("Pay for results")
                .setMessage("Payment failed")
                .setCancelable(false)
                .setNegativeButton("Do not pay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Pay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dealPayMethodWithPayPal();
                    }
                }).create().show();
    }


    private void dealPayMethodWithPayPal() {
        if (mVoucherToPay != null) {
            // A sale payment in USD, labelled "Total", for the stored order's amount.
            PayPalPayment payment = new PayPalPayment(
                    new BigDecimal(mVoucherToPay.getAmount()),
                    "USD",
                    "Total",
                    PayPalPayment.PAYMENT_INTENT_SALE
            );

            // The order id becomes the invoice number, which ties the PayPal payment to the order.
            payment.invoiceNumber(mVoucherToPay.getOrder_id());

            // The outcome is read back in onActivityResult through the same helper.
            PayPalHelper.getInstance().doPayPalPay(this, payment);

        }
    }

}
