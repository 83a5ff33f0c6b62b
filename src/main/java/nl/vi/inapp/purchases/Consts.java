/*
 * Holds the billing bind action and the response-code and purchase-state values shared by the
 * billing classes.
 */
package nl.vi.inapp.purchases;

public class Consts
{
	public static final String MARKET_BILLING_SERVICE_ACTION = "com.android.vending.billing.MarketBillingService.BIND";

	public enum ResponseCode
	{
		RESULT_OK, RESULT_USER_CANCELED, RESULT_SERVICE_UNAVAILABLE, RESULT_BILLING_UNAVAILABLE
	}

	public enum PurchaseState
	{
		PURCHASED, CANCELED, REFUNDED
	}
}
