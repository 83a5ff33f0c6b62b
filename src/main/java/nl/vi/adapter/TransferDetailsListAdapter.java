/*
 * Shows each membership of one Transfer as a row with the start month and year, a line naming the
 * person and the club, and a description chosen by transfer type. setTransfer swaps the Transfer
 * and triggers a redraw. getCount treats a null Transfer or a null membership list as empty. The
 * constructor starts from an empty Transfer so nothing is listed before data arrives.
 */
package nl.vi.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.vi.R;
import nl.vi.model.Transfer;

public class TransferDetailsListAdapter extends BaseAdapter
{

  private LayoutInflater inflater;
  /**
   * Abbreviated month name in the default locale; being static, both formatters are shared by
   * every instance.
   */
  private static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("MMM");
  private static final SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy");
  private Transfer transfer;

  public TransferDetailsListAdapter(Context context)
  {
    transfer = new Transfer();

    inflater = LayoutInflater.from(context);
  }

  public void setTransfer(Transfer transfer)
  {
    this.transfer = transfer;
    notifyDataSetChanged();
  }

  @Override
  public int getCount()
  {
    return (transfer != null && transfer.getMemberships() != null) ? transfer.getMemberships().size() : 0;
  }

  @Override
  public Transfer.Membership getItem(int position)
  {
    return transfer.getMemberships().get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // Every row reports id 0.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    Transfer.Membership membership = getItem(position);
    ViewHolder holder;

    if (convertView == null)
    {
      convertView = inflater.inflate(R.layout.transfer_details_list_row,
                                     null);

      holder = new ViewHolder();
      // The holder is tagged before its fields are filled; the tag refers to the same object, so
      // getTag later returns the filled holder.
      convertView.setTag(holder);

      holder.month = (TextView) convertView.findViewById(R.id.month);
      holder.year = (TextView) convertView.findViewById(R.id.year);

      holder.teams = (TextView) convertView.findViewById(R.id.teams);

      holder.type = (TextView) convertView.findViewById(R.id.type);

    }
    else
    {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.month.setText(convertMonth(membership.getStartDate().getTimeInMillis()));
    holder.year.setText(convertYear(membership.getStartDate().getTimeInMillis()));
    holder.teams.setText(transfer.getPersonName() + " naar " + membership.getClubName());

    Resources resources = parent.getContext().getResources();

    // The transfer type must not be null, since equals is called on it. Any type other than the
    // three named strings falls to the last branch with the from_uc label.
    if (membership.getTransferType().equals("Free Transfer"))
    {
      holder.type.setText(resources.getString(R.string.free_transfer_label) + " "
      + membership.getFromClubName() + " "
      + resources.getString(R.string.transfer_date_label) + " "
      + convertDate(membership.getStartDate().getTimeInMillis()));
    }
    else if (membership.getTransferType().equals("Transfer"))
    {
      String price = membership.getValue();
      // The amount is added only when it has more than two characters; null or a value such as
      // "12" is left out.
      if (price != null && price.length() > 2)
      {
        holder.type.setText(resources.getString(R.string.normal_transfer_label) + " "
        + membership.getFromClubName() + " "
        + resources.getString(R.string.transfer_amount_label) + " "
        + price + " "
        + resources.getString(R.string.transfer_date_label) + " "
        + convertDate(membership.getStartDate().getTimeInMillis()));
      }
      else
      {
        holder.type.setText(resources.getString(R.string.normal_transfer_label) + " "
        + membership.getFromClubName() + " "
        + resources.getString(R.string.transfer_date_label) + " "
        + convertDate(membership.getStartDate().getTimeInMillis()));
      }

    }
    else if (membership.getTransferType().equals("Loan"))
    {
      holder.type.setText(resources.getString(R.string.loan_transfer_label) + " "
      + membership.getFromClubName() + " "
      + resources.getString(R.string.transfer_date_label) + " "
      + convertDate(membership.getStartDate().getTimeInMillis()));
    }
    else
    {
      holder.type.setText(resources.getString(R.string.from_uc) + " "
      + membership.getFromClubName() + " "
      + resources.getString(R.string.transfer_date_label) + " "
      + convertDate(membership.getStartDate().getTimeInMillis()));
    }
    return convertView;

  }

  /**
   * Each converter wraps the milliseconds in a Date and formats that.
   */
  private String convertMonth(long miliseconds)
  {

    Date d = new Date();
    d.setTime(miliseconds);
    return MONTH_FORMAT.format(d);

  }

  private String convertYear(long miliseconds)
  {
    Date d = new Date();
    d.setTime(miliseconds);
    return YEAR_FORMAT.format(d);
  }

  private String convertDate(long miliseconds)
  {
    Date d = new Date();
    d.setTime(miliseconds);
    // Formats in the default date style and default locale, with a new formatter made on each
    // call.
    DateFormat df = DateFormat.getDateInstance();
    return df.format(d);
  }

  private class ViewHolder
  {

    public TextView month;
    public TextView year;
    public TextView teams;
    public TextView type;

  }

}
