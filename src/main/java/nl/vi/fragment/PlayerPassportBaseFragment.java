/*
 * Shared base for player passport screens: binds the detail views, reads the player id and name
 * from the host activity's intent, loads the photo and fills the details from
 * FetchPlayerDetailsService. setupPlayerDetailsView must run before onResume, because it sets
 * playerId and creates the receiver that onResume registers. Details come from the service's
 * store; when missing, the service is started and its stop broadcast for this player id fills the
 * views.
 */
package nl.vi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import nl.vi.R;
import nl.vi.model.Person;
import nl.vi.service.FetchPlayerDetailsService;
import nl.vi.util.Debug;
import nl.vi.util.LocalServer;

public class PlayerPassportBaseFragment extends Fragment {

	protected ImageView image;
	protected TextView name, position, birthDate, birthPlace, nationality, length, weight, caps, capslabel;
	protected int playerId;
	private BroadcastReceiver receiver;
	protected String playerName;

	protected void setupPlayerDetailsView(View v) {
		image = (ImageView) v.findViewById(R.id.image);
		name = (TextView) v.findViewById(R.id.name);
		position = (TextView) v.findViewById(R.id.position);
		birthDate = (TextView) v.findViewById(R.id.birth_date);
		birthPlace = (TextView) v.findViewById(R.id.birth_place);
		nationality = (TextView) v.findViewById(R.id.nationality);
		length = (TextView) v.findViewById(R.id.length);
		weight = (TextView) v.findViewById(R.id.weight);
		caps = (TextView) v.findViewById(R.id.caps);
		capslabel = ((TextView) v.findViewById(R.id.capslabel));

		getValuesFromIntent();
		// An intent without an id finishes the host activity, but the setup below still runs.
		if (playerId == -1)
			getActivity().finish();
		// The photo url is built from the player id and routed through LocalServer.url, with a
		// placeholder shown until it loads.
		String imageUrl = String.format("http://www.vi.nl/files/GSM/players/600x900/%d.jpg", playerId);
		Debug.print("__VI__", "Getting picture from: " + imageUrl);
		UrlImageViewHelper.setUrlDrawable(image, LocalServer.url(imageUrl), R.drawable.player_placeholder);
		name.setText(playerName);

		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// Broadcasts carrying another player's id, or none, are ignored.
				if (intent.getIntExtra("id", -1) == playerId) {
					if ("nl.vi.BC_LOADING_STOP_PLAYER_DETAILS".equals(intent.getAction())) {
						populatePlayerDetails();
					} else if ("nl.vi.BC_UNABLE_TO_CONNECT_PLAYER_DETAILS".equals(intent.getAction())) {
						Toast.makeText(getActivity(), R.string.unable_to_connect, Toast.LENGTH_LONG).show();
						v.findViewById(R.id.loading).setVisibility(View.GONE);
					}
				}
			}
		};
	}

	/**
	 * Missing extras leave playerId at -1 and playerName null.
	 */
	protected void getValuesFromIntent() {
		Intent i = getActivity().getIntent();
		playerId = i.getIntExtra("id", -1);
		playerName = i.getStringExtra("name");
	}

	@Override
	public void onResume() {
		super.onResume();

		// The receiver is live only between onResume and onPause, so broadcasts sent while paused
		// are lost; the store check below covers that on the next resume.
		IntentFilter filter = new IntentFilter();
		filter.addAction("nl.vi.BC_LOADING_STOP_PLAYER_DETAILS");
		filter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_PLAYER_DETAILS");
		getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

		if (FetchPlayerDetailsService.getPlayerDetails(playerId) == null) {
			Intent i = new Intent(getActivity(), FetchPlayerDetailsService.class);
			i.putExtra("id", playerId);
			getActivity().startService(i);
		} else {
			populatePlayerDetails();
		}
	}

	@Override
	public void onPause() {
		getActivity().unregisterReceiver(receiver);
		super.onPause();
	}

	private void populatePlayerDetails() {
		Person p = FetchPlayerDetailsService.getPlayerDetails(playerId);
		if (p != null) {
			position.setText(p.getPositionName());
			String naam = "";
			// The last name is prefixed by the middle name and one space when there is one, so
			// first "A", middle "de", last "B" gives "A de B"; getMiddleName must not be null.
			if (p.getMiddleName().length() > 0)
				naam = naam.concat(p.getMiddleName());
			if (naam.length() > 0)
				naam = naam.concat(" ");
			naam = naam.concat(p.getLastName());
			name.setText(String.format("%s %s", p.getFirstName(), naam));

			// A null birth date leaves the view's previous text unchanged.
			if (p.getBirthDate() != null) {
				birthDate.setText(getString(R.string.player_birth_date, p.getBirthDate()));
			}
			birthPlace.setText(p.getBirthPlace());

			nationality.setText(p.getNationality());

			// Zero caps hides both the value and its label.
			if (p.getCaps() != 0) {
				caps.setVisibility(View.VISIBLE);
				capslabel.setVisibility(View.VISIBLE);
				caps.setText(Integer.toString(p.getCaps()));
			} else {
				caps.setVisibility(View.GONE);
				capslabel.setVisibility(View.GONE);
			}

			// A height or weight of 0 or below shows as empty text.
			if (p.getHeight() > 0)
				length.setText(getString(R.string.player_length, p.getHeight()));
			else
				length.setText("");
			if (p.getWeight() > 0)
				weight.setText(getString(R.string.player_weight, p.getWeight()));
			else
				weight.setText("");
		}
	}

}
