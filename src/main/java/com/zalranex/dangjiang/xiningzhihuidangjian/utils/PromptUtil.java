/*
 * Shows app-wide prompts through a lazily created singleton that tracks at most one alert dialog
 * and one progress dialog. Each alert path first closes the current alert, and the progress path
 * also closes the current progress dialog, so a new dialog replaces the old one rather than
 * stacking. Overloads turn string resource ids into text with Context.getString and then funnel
 * into showDialog or showReallyDialog. A null button listener is replaced by one that only closes
 * the dialog. Dialogs are non-cancelable and are not shown on a finishing Activity. Any exception
 * while building or showing is printed or logged and then swallowed.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.utils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalranex.dangjiang.xiningzhihuidangjian.view.MyAlertDialog;
import com.zalranex.dangjiang.xiningzhihuidangjian.view.MyProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

public class PromptUtil {
	/**
	 * Set only when a progress dialog is shown with maxWaitTime above 1000 ms, and cleared by
	 * closeProgressDialog.
	 */
	private Timer mTimer;
	/**
	 * The current alert dialog, or null once closeDialog has run.
	 */
	private MyAlertDialog mMyDialog;
	private MyProgressDialog mMyProgressDialog;
	private static PromptUtil sIntance;

	private PromptUtil() {

	}

	public static PromptUtil getInstance() {
		if (sIntance == null) {
			sIntance = new PromptUtil();
		}
		return sIntance;
	}

	public void showPrompts(Context context, int msgId) {
		showPrompts(context, context.getString(msgId));
	}

	/**
	 * Single-button prompt; with no listener, the confirm button just closes the dialog.
	 */
	public void showPrompts(Context context, String msg) {
		showDialog(context, msg, null);
	}

	public void showPrompts(Context context, int msgId, View.OnClickListener listener) {
		showPrompts(context, context.getString(msgId), listener);
	}

	public void showPrompts(Context context, String msg, View.OnClickListener listener) {
		showDialog(context, msg, listener);
	}

	/**
	 * Same as closeDialog, so any progress dialog stays open.
	 */
	public void closePrompt() {
		closeDialog();
	}

	public void closeDialog() {
		if (mMyDialog != null) {
			// Clearing the field after dismiss means a second call does nothing and makes
			// dialogIsShowing return false.
			mMyDialog.dismiss();
			mMyDialog = null;
		}
	}

	public void showDialog(Context context, int msgId, View.OnClickListener positiveListener) {
		showDialog(context, context.getString(msgId), positiveListener);
	}

	public void showDialog(Context context, String msg, View.OnClickListener positiveListener) {
		try {
			// The earlier alert is dismissed first; otherwise it would stay on screen with no
			// reference left to close it.
			closeDialog();
			// The single-button form passes false to MyAlertDialog, whereas showReallyDialog
			// passes true, and it always labels the confirm button 确认.
			mMyDialog = new MyAlertDialog(context, false);
			mMyDialog.setMessage(msg);
			mMyDialog.setCancelable(false);
			mMyDialog.setConfrimButtonText("确认");
			// The default confirm action only closes the dialog, and a caller-supplied listener
			// replaces that action instead of being added to it.
			if (positiveListener == null) {
				mMyDialog.setConfrimButtonListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeDialog();
					}
				});
			} else {
				mMyDialog.setConfrimButtonListener(positiveListener);
			}
			// A finishing Activity gets no show() call, but the dialog is still stored, so
			// dialogIsShowing stays false and closeDialog can still release it.
			if (context instanceof Activity) {
				Activity ac = (Activity) context;
				if (!ac.isFinishing()) {
					mMyDialog.show();
				}
			} else {
				mMyDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same steps as the String form, for styled text.
	 */
	public void showDialog(Context context, SpannableStringBuilder msg, View.OnClickListener positiveListener) {
		try {
			closeDialog();
			mMyDialog = new MyAlertDialog(context, false);
			mMyDialog.setMessage(msg);
			mMyDialog.setCancelable(false);
			mMyDialog.setConfrimButtonText("确认");
			if (positiveListener == null) {
				mMyDialog.setConfrimButtonListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeDialog();
					}
				});
			} else {
				mMyDialog.setConfrimButtonListener(positiveListener);
			}
			if (context instanceof Activity) {
				Activity ac = (Activity) context;
				if (!ac.isFinishing()) {
					mMyDialog.show();
				}
			} else {
				mMyDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showDialog(Context context, int msgId, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
		showDialog(context, context.getString(msgId), positiveListener, negativeListener);
	}

	/**
	 * The prompt flag is passed on as given, and the overloads without it pass true.
	 */
	public void showDialog(Context context, String msg, View.OnClickListener positiveListener, View.OnClickListener negativeListener, boolean prompt) {
		showReallyDialog(context, msg, "", "", positiveListener, negativeListener, prompt);
	}

	public void showDialog(Context context, String msg, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
		// Both button names are empty here, so the dialog keeps its own labels, because
		// showReallyDialog only sets non-empty texts.
		showReallyDialog(context, msg, "", "", positiveListener, negativeListener, true);
	}

	public void showDialog(Context context, String msg, String btnConfrimText, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
		showReallyDialog(context, msg, btnConfrimText, "", positiveListener, negativeListener, true);
	}

	public void showDialog(Context context, SpannableStringBuilder msg, String btnConfrimText, String btnCancelName, View.OnClickListener positiveListener,
			View.OnClickListener negativeListener) {
		showReallyDialog(context, msg, btnConfrimText, btnCancelName, positiveListener, negativeListener, true);
	}

	public void showDialog(Context context, String msg, String btnConfrimText, String btnCancelName, View.OnClickListener positiveListener,
			View.OnClickListener negativeListener) {
		showReallyDialog(context, msg, btnConfrimText, btnCancelName, positiveListener, negativeListener, true);
	}

	private void showReallyDialog(Context context, String msg, String btnConfrimName, String btnCancelName, View.OnClickListener positiveListener,
			View.OnClickListener negativeListener, boolean prompt) {
		try {
			closeDialog();
			mMyDialog = new MyAlertDialog(context, true);

			mMyDialog.setMessage(msg);
			mMyDialog.setCancelable(false);
			// TextUtils.isEmpty treats null and the empty string alike, so either leaves the
			// default label, while a name such as "OK" replaces it.
			if (!TextUtils.isEmpty(btnConfrimName)) {
				mMyDialog.setConfrimButtonText(btnConfrimName);
			}
			if (!TextUtils.isEmpty(btnCancelName)) {
				mMyDialog.setCancelButtonText(btnCancelName);
			}
			if (positiveListener == null) {
				mMyDialog.setConfrimButtonListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeDialog();
					}
				});
			} else {
				mMyDialog.setConfrimButtonListener(positiveListener);
			}

			// The cancel button gets the same default-close treatment as confirm when no listener
			// is given.
			if (negativeListener == null) {
				mMyDialog.setCancelButtonListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeDialog();
					}
				});
			} else {
				mMyDialog.setCancelButtonListener(negativeListener);
			}

			if (context instanceof Activity) {
				Activity ac = (Activity) context;
				if (!ac.isFinishing()) {
					mMyDialog.show();
				}
			} else {
				mMyDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mirror of the String version, for SpannableStringBuilder messages.
	 */
	private void showReallyDialog(Context context, SpannableStringBuilder msg, String btnConfrimName, String btnCancelName,
			View.OnClickListener positiveListener, View.OnClickListener negativeListener, boolean prompt) {
		try {
			closeDialog();
			mMyDialog = new MyAlertDialog(context, true);

			mMyDialog.setMessage(msg);
			mMyDialog.setCancelable(false);
			if (!TextUtils.isEmpty(btnConfrimName)) {
				mMyDialog.setConfrimButtonText(btnConfrimName);
			}
			if (!TextUtils.isEmpty(btnCancelName)) {
				mMyDialog.setCancelButtonText(btnCancelName);
			}
			if (positiveListener == null) {
				mMyDialog.setConfrimButtonListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeDialog();
					}
				});
			} else {
				mMyDialog.setConfrimButtonListener(positiveListener);
			}

			if (negativeListener == null) {
				mMyDialog.setCancelButtonListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeDialog();
					}
				});
			} else {
				mMyDialog.setCancelButtonListener(negativeListener);
			}

			if (context instanceof Activity) {
				Activity ac = (Activity) context;
				if (!ac.isFinishing()) {
					mMyDialog.show();
				}
			} else {
				mMyDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True only while a tracked alert exists and reports itself as showing; progress dialogs are
	 * not counted.
	 */
	public boolean dialogIsShowing() {
		return mMyDialog != null && mMyDialog.isShowing();
	}

	/**
	 * Toasts are not tracked, so closeDialog and closeProgressDialog never affect them.
	 */
	public void toastMsg(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public void showProgressDialog(Context context, int msgId) {
		showProgressDialog(context, context.getString(msgId));
	}

	public void showProgressDialog(Context context, String msg) {
		// Passing -1 means no auto-close timer, because it is not above 1000.
		showProgressDialog(context, msg, false, -1);
	}

	public void showProgressDialog(Context context, int msgId, long maxWaitTime) {
		showProgressDialog(context, context.getString(msgId), false, maxWaitTime);
	}

	public void showProgressDialog(Context context, String msg, boolean showMessage, long maxWaitTime) {
		try {
			// Closing first also cancels the previous timer, so an older timeout cannot close this
			// new dialog early; the alert is closed too, so no stale alert remains under it.
			closeProgressDialog();
			closeDialog();
			mMyProgressDialog = new MyProgressDialog(context);
			mMyProgressDialog.setMessage(msg);
			mMyProgressDialog.setCancelable(false);
			mMyProgressDialog.showMessage(showMessage);
			if (context instanceof Activity) {
				Activity ac = (Activity) context;
				if (!ac.isFinishing()) {
					mMyProgressDialog.show();
				}
			} else {
				mMyProgressDialog.show();
			}
			// close the progress dialog automatically after maxWaitTime
			if (maxWaitTime > 1000) {
				// Values of 1000 ms or less create no timer, so 1000 leaves the dialog open until
				// closed, while 5000 closes it about five seconds after it is shown. The task runs
				// on the Timer's own background thread.
				mTimer = new Timer();
				mTimer.schedule(new TimerTask() {
					public void run() {
						// closeProgressDialog also cancels and clears mTimer, which ends this
						// one-shot timer.
						closeProgressDialog();
					}
				}, maxWaitTime);
			}
		} catch (Exception e) {
			Log.i("转圈:", e.getMessage());
		}
	}

	/**
	 * Each step has its own try, so a failing dismiss still lets the timer be cancelled.
	 */
	public void closeProgressDialog() {
		try {
			if (mMyProgressDialog != null) {
				mMyProgressDialog.dismiss();
				mMyProgressDialog = null;
			}
		} catch (Exception e) {
		}

		try {
			if (mTimer != null) {
				mTimer.cancel();
				mTimer = null;
			}
		} catch (Exception e) {
		}
	}
}
