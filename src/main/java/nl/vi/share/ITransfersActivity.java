package nl.vi.share;

import nl.vi.model.Transfer;

/**
 * Provides enough functionality for other parts of the code to open and display a transfer
 */
public interface ITransfersActivity {
	
	/**
	 * @param transferItem The transfer to open.
	 */
	public void openTransferItem(Transfer transferItem);
}
