/*
 * Base for screens that react to billing results. It keeps the activity and a Handler.
 * ResponseHandler posts every callback through that Handler, so subclasses receive them on the
 * Handler's thread rather than the caller's.
 */
package nl.vi.inapp.purchases;

import android.app.Activity;
import android.os.Handler;

public abstract class PurchaseObserver
{
	protected final Activity mActivity;
	protected final Handler mHandler;

	public PurchaseObserver(Activity activity, Handler handler)
	{
		mActivity = activity;
		mHandler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
			int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode);
}
