/*
 * Keeps one static observer at a time. register replaces any previous one, and unregister clears
 * the field only when it still holds the given observer. A stale unregister therefore leaves a
 * newer registration in place.
 */
package nl.vi.inapp.purchases;

public class ResponseHandler
{
	private static PurchaseObserver sPurchaseObserver;

	public static synchronized void register(PurchaseObserver observer)
	{
		sPurchaseObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer)
	{
		if (sPurchaseObserver == observer)
		{
			sPurchaseObserver = null;
		}
	}

	static void checkBillingSupportedResponse(final boolean supported)
	{
		// The field is read once into a local, so the null check and the posted call use the same
		// observer even if unregister runs in between.
		final PurchaseObserver observer = sPurchaseObserver;
		if (observer != null)
		{
			observer.mHandler.post(new Runnable() {
				public void run()
				{
					observer.onBillingSupported(supported);
				}
			});
		}
	}

	static void responseCodeReceived(final BillingService.RestoreTransactions request, final Consts.ResponseCode responseCode)
	{
		final PurchaseObserver observer = sPurchaseObserver;
		if (observer != null)
		{
			observer.mHandler.post(new Runnable() {
				public void run()
				{
					observer.onRestoreTransactionsResponse(request, responseCode);
				}
			});
		}
	}
}
