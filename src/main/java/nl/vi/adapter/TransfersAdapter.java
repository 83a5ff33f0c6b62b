/*
 * Lists transfers as rows of the newsitemview layout, each with a player thumbnail, a title naming
 * the person and the destination club, and a description. The description is built from the
 * transfer's first membership only. setTransferItems swaps the list and triggers a redraw, and
 * getView fills each row through a ViewHolder kept in the view's tag. The description wording
 * depends on the membership's transfer type: free, paid with an optional amount, loan, or a
 * fallback.
 */
package nl.vi.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.vi.R;
import nl.vi.model.Transfer;
import nl.vi.util.EllipsizingTextView;
import nl.vi.util.LocalServer;

public class TransfersAdapter extends BaseAdapter
{

  private LayoutInflater inflater;
    /**
     * Must not be null: getCount calls size on it, and setTransferItems stores the given list as
     * is.
     */
    private ArrayList<Transfer> transfers;
  private Activity mContext;

  private Resources resources;

  public TransfersAdapter(Activity context)
  {
    mContext = context;
    resources = mContext.getResources();
    transfers = new ArrayList<Transfer>();

    inflater = LayoutInflater.from(context);
  }

  public void setTransferItems(ArrayList<Transfer> uitslagen)
  {
    this.transfers = uitslagen;
    notifyDataSetChanged();
  }

  @Override
  public int getCount()
  {
    return transfers.size();
  }

  @Override
  public Transfer getItem(int index)
  {
    return transfers.get(index);
  }

  @Override
  public long getItemId(int index)
  {
    // The row id is simply the list index.
    return index;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    View result = convertView;

    Transfer transfer = getItem(position);

    if (convertView == null)
    {
      result = inflater.inflate(R.layout.newsitemview, null);

      holder = new ViewHolder();
      result.setTag(holder);

      holder.layout = result.findViewById(R.id.layout);
      holder.thumbnailView = (ImageView) result.findViewById(R.id.thumbnail);
      holder.titleView = (EllipsizingTextView) result.findViewById(R.id.title);
      holder.descriptionView = (EllipsizingTextView) result.findViewById(R.id.description);
      // The background selector is set only when a row is inflated; recycled rows keep it.
      holder.layout.findViewById(R.id.news_text_row).setBackgroundResource(R.drawable.news_bg_selector);
    }
    else
    {
      holder = (ViewHolder) result.getTag();
    }

    // Only the first membership is read, so every transfer needs at least one or get(0) throws.
    Transfer.Membership membership = transfer.getMemberships().get(0);

    // The thumbnail address is built from the person id. The placeholder shows until the image
    // loads, and the image is cached for one day.
    UrlImageViewHelper.setUrlDrawable(holder.thumbnailView,
                                      LocalServer.url(String.format("http://www.sportsportal.example/files/GSM/players/200x300/%d.jpg",
                                                    transfer.getPersonId())),
                                      R.drawable.transfer_placeholder,
                                      UrlImageViewHelper.CACHE_DURATION_ONE_DAY);

    // Both the person name and the club name are needed. Otherwise the title is cleared so a
    // recycled row does not keep the previous transfer's title.
    if (transfer.getPersonName() != null && membership.getClubName() != null)
    {
      holder.titleView.setText(transfer.getPersonName() + " " + resources.getString(R.string.to) + " " +
                               membership.getClubName());
    }
    else
    {
      holder.titleView.setText("");
    }

    // The transfer type must be non-null, as equals is called on it; any type other than the three
    // named strings gets the from_uc label.
    if (membership.getTransferType().equals("Free Transfer"))
    {
      holder.descriptionView.setText(resources.getString(R.string.free_transfer_label) + " "
      + membership.getFromClubName() + " "
      + resources.getString(R.string.transfer_date_label) + " "
      + convertDate(membership.getStartDate().getTimeInMillis()));
    }
    else if (membership.getTransferType().equals("Transfer"))
    {
      String price = membership.getValue();
      // An amount that is null or two characters or fewer is left out of the description.
      if (price != null && price.length() > 2)
      {
        holder.descriptionView.setText(resources.getString(R.string.normal_transfer_label) + " "
        + membership.getFromClubName() + " "
        + resources.getString(R.string.transfer_amount_label) + " "
        + price + " "
        + resources.getString(R.string.transfer_date_label) + " "
        + convertDate(membership.getStartDate().getTimeInMillis()));
      }
      else
      {
        holder.descriptionView.setText(resources.getString(R.string.normal_transfer_label) + " "
        + membership.getFromClubName() + " "
        + resources.getString(R.string.transfer_date_label) + " "
        + convertDate(membership.getStartDate().getTimeInMillis()));
      }
    }
    else if (membership.getTransferType().equals("Loan"))
    {
      holder.descriptionView.setText(resources.getString(R.string.loan_transfer_label) + " "
      + membership.getFromClubName() + " "
      + resources.getString(R.string.transfer_date_label) + " "
      + convertDate(membership.getStartDate().getTimeInMillis()));
    }
    else
    {
      holder.descriptionView.setText(resources.getString(R.string.from_uc) + " "
      + membership.getFromClubName() + " "
      + resources.getString(R.string.transfer_date_label) + " "
      + convertDate(membership.getStartDate().getTimeInMillis()));
    }

    return result;
  }

    private String convertDate(long miliseconds)
    {
      Date d = new Date();
      d.setTime(miliseconds);
      // Uses the default date style in the default locale, building a new formatter on each call.
      DateFormat df = DateFormat.getDateInstance();
      return df.format(d);
    }

    /**
     * Holds a row's child views so the lookups run only when the row is inflated.
     */
    private class ViewHolder
    {

      public EllipsizingTextView descriptionView;
      public EllipsizingTextView titleView;
      public ImageView thumbnailView;
      public View layout;

    }


}
