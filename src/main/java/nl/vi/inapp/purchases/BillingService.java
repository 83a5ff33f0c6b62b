package nl.vi.inapp.purchases;

import android.content.Context;
import android.content.Intent;

/**
 * Talks to the store's billing service. Where no store answers the bind action (as on this host),
 * billing is unsupported: nothing can be bought or restored and every item stays unpaid.
 */
public class BillingService
{
	private Context mContext;

	public class RequestPurchase
	{
		public final String mProductId;
		public final String mDeveloperPayload;

		public RequestPurchase(String itemId, String developerPayload)
		{
			mProductId = itemId;
			mDeveloperPayload = developerPayload;
		}
	}

	public class RestoreTransactions
	{
	}

	public void setContext(Context context)
	{
		mContext = context;
	}

	private boolean storeAvailable()
	{
		Intent bind = new Intent(Consts.MARKET_BILLING_SERVICE_ACTION).setPackage("com.android.vending");
		return mContext != null && mContext.getPackageManager().resolveService(bind, 0) != null;
	}

	public boolean checkBillingSupported()
	{
		boolean supported = storeAvailable();
		ResponseHandler.checkBillingSupportedResponse(supported);
		return supported;
	}

	public boolean requestPurchase(String productId, String developerPayload)
	{
		return storeAvailable();
	}

	public boolean restoreTransactions()
	{
		if (!storeAvailable())
		{
			ResponseHandler.responseCodeReceived(new RestoreTransactions(), Consts.ResponseCode.RESULT_BILLING_UNAVAILABLE);
			return false;
		}
		return true;
	}
}
