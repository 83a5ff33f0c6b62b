/*
 * Builds a centered vertical layout in code that holds a message and a buy button. A click asks
 * Utils.requestPurchase for one fixed product id. If that call returns false, a short toast tells
 * the user that the purchase is unavailable.
 */
package nl.vi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import nl.vi.R;
import nl.vi.util.Utils;

/**
 * Stands in for a plus-only screen until the plus purchase is made; offers the purchase.
 */
public class VIPlusFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		// CENTER gravity on the layout centers both children vertically and horizontally.
		layout.setGravity(Gravity.CENTER);

		TextView text = new TextView(getActivity());
		text.setId(R.id.vi_plus_text);
		text.setText(R.string.vi_plus_only);
		text.setGravity(Gravity.CENTER);
		layout.addView(text);

		Button buy = new Button(getActivity());
		buy.setId(R.id.vi_plus_buy);
		buy.setText(R.string.vi_plus_buy);
		buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a false return shows the toast. A true return changes nothing on this
				// screen.
				if (!Utils.requestPurchase(getActivity(), "vi_plus_2012_2013")) {
					Toast.makeText(getActivity(), R.string.vi_plus_unavailable, Toast.LENGTH_SHORT).show();
				}
			}
		});
		layout.addView(buy);

		return layout;
	}
}
