/*
 * Lets the user edit their first name. The current value arrives through showKusdomAccount, which
 * fills the edit field. Saving starts from either the title bar's right button or the submit menu
 * item, and both run saveFirstName. That method rejects blank input, shows a loading indicator and
 * hands the trimmed text to the user controller callbacks. The controller answers through
 * onSetFirstnameFinish, onSetFirstnameFailed or onResponseError, and each of these cancels the
 * loading indicator first. Only the success dialog's button closes the screen.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.StringUtil;
import com.meldavik.kusdom.util.ToastUtil;

@ContentView(R.layout.activity_firstname_profile_account)
public class AccountProfileFirstNameActivity extends BaseActivity<UserController.UserUiCallbacks> implements UserController.UserFirstnameUi {

	/**
	 * Called by the view binding's text watcher on every edit of mContentEdit; the body takes no
	 * action.
	 */
	public void onContentTextChange(CharSequence str) {
	}

	/**
	 * Assigned by the view binding from R.id.edit_content and set back to null when it unbinds.
	 */
	@BindView(R.id.edit_content)
	EditText mContentEdit;
	
	private MenuItem mSubmitMenuItem;
	private KusdomUser mKusdomUser;
	
	@Override
	protected void initializeViews(Bundle savedInstanceState) {
		super.initializeViews(savedInstanceState);
		mTitlebar.setTitleText( getString(R.string.activity_title_for_first_name) );
		// The left button closes without saving and the right button saves; the secondary and
		// title buttons are ignored.
		mTitlebar.setDelegate(new BGATitleBar.Delegate() {

			@Override
			public void onClickLeftCtv() {
				// Closes directly with finish, unlike the success path, which goes through
				// getDisplay_2.
				AccountProfileFirstNameActivity.this.finish();
			}

			@Override
			public void onClickRightCtv() {
				saveFirstName();
			}

			@Override
			public void onClickRightSecondaryCtv() {
			}

			@Override
			public void onClickTitleCtv() {
			}
		});
	}

	@Override
	protected BaseController getController() {
		return AppApplication.getContext().getMainController().getUserController();
	}

	@Override
	public void onResponseError(ResponseError responseError) {
		// On a general response error, a toast is shown and the screen stays open with the typed
		// text intact.
		cancelLoading();
		ToastUtil.showToast(responseError);
	}

	@Override
	public void onSetFirstnameFinish(String message) {
		cancelLoading();
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.dialog_btn_confirm_for_first_name, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Display display = getDisplay_2();
				if ( display != null ) {
					display.finishActivity();
				}
				dialog.dismiss();
			}
		}).show();
	}

	@Override
	public void onSetFirstnameFailed(String message) {
		cancelLoading();
		showAlertDialog(message);
	}

	@Override
	public void showKusdomAccount(KusdomUser kusdomUser) {
		// A null user leaves the field and mKusdomUser unchanged.
		if ( kusdomUser == null ) {
			return;
		}

		mKusdomUser = kusdomUser;
		// A missing or empty first name puts an empty string in the field instead of the stored
		// value.
		mContentEdit.setText( StringUtil.isNotEmpty(kusdomUser.getFirstname()) ? kusdomUser.getFirstname() : "");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		// The submit menu item leads to the same save as the title bar's right button; other items
		// go to the parent handler.
		if (itemId == R.id.menu_submit) {
			saveFirstName();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void saveFirstName() {
		// Input is trimmed, so "  abc " is sent as "abc" and input made only of spaces counts as
		// empty.
		String firstnameContent = mContentEdit.getText().toString().trim();
		if ( TextUtils.isEmpty(firstnameContent) ) {
			showAlertDialog(getString(R.string.dialog_for_first_name_with_enter_first_name));
			return;
		}

		// The indicator shown here is cancelled by each of the three response callbacks.
		showLoading(R.string.label_being_something);
		getCallbacks().setFirstName(firstnameContent);
	}

	@Override
	public void showAlertDialog(String message) {
		// This dialog's button only dismisses it, so after a validation or save failure the user
		// stays on the screen to retry.
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.dialog_btn_for_retrieve_password_with_confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
}
