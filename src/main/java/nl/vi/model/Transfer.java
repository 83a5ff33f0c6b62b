/*
 * Holds one person's transfer record: identity fields plus a list of Membership entries, whose
 * first entry supplies the start date used for sorting and the source and destination club ids.
 * Transfers sort by that first membership's start date, with undated entries last. Memberships
 * sort by their own start dates. Position names are translated to Dutch labels when set, and each
 * membership formats its fee with a currency sign when read.
 */
package nl.vi.model;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Transfer implements Comparable<Transfer>
{
	private int person_id;
	private String person_name;

	private String person_type;
	private String person_position;
	private int person_nationality_id;

	private ArrayList<Membership> memberships;

	/**
	 * Sorts by the first membership's start date, earliest first. A transfer whose first
	 * membership is null or undated goes after any dated one, and two undated transfers compare
	 * equal. The memberships list must be non-null and non-empty on both sides, since get(0) is
	 * read from each.
	 */
	public int compareTo(Transfer another)
	{
		Membership membership1 = this.memberships.get(0);
		Membership membership2 = another.getMemberships().get(0);
		boolean undated2 = membership2 == null || membership2.getStartDate() == null;

		if (membership1 == null || membership1.getStartDate() == null)
		{
			return undated2 ? 0 : 1;
		}
		else if (membership2 == null || membership2.getStartDate() == null)
		{
			return -1;
		}
		else
		{
			return membership1.getStartDate().compareTo(membership2.getStartDate());
		}
	}

	public int getPersonId()
	{
		return person_id;
	}

	public void setPersonId(int person_id)
	{
		this.person_id = person_id;
	}

	public String getPersonName()
	{
		return person_name;
	}

	public void setPersonName(String person_name)
	{
		this.person_name = person_name;
	}

	public String getPersonType()
	{
		return person_type;
	}

	public void setPersonType(String person_type)
	{
		this.person_type = person_type;
	}

	public String getPersonPosition()
	{
		return person_position;
	}

	/**
	 * Null becomes an empty string and the four English position names become Dutch labels; any
	 * other value, including one already in Dutch, is stored unchanged.
	 */
	public void setPersonPosition(String person_position)
	{
		if (person_position == null)
		{
			person_position = "";
		}
		else if (person_position.equals("Goalkeeper"))
		{
			person_position = "Keeper";
		}
		else if (person_position.equals("Defender"))
		{
			person_position = "Verdediger";
		}
		else if (person_position.equals("Midfielder"))
		{
			person_position = "Middenvelder";
		}
		else if (person_position.equals("Attacker"))
		{
			person_position = "Aanvaller";
		}

		this.person_position = person_position;
	}

	public int getPersonNationalityId()
	{
		return person_nationality_id;
	}

	public void setPersonNationalityId(int person_nationality_id)
	{
		this.person_nationality_id = person_nationality_id;
	}

	public ArrayList<Membership> getMemberships()
	{
		return memberships;
	}

	public void setMemberships(ArrayList<Membership> memberships)
	{
		this.memberships = memberships;
	}

	/**
	 * Both club ids come from the first membership only, so the list must have at least one entry,
	 * as in compareTo.
	 */
	public int getFromClubID()
	{
		return this.memberships.get(0).getFromTeamId();
	}

	public int getToClubID()
	{
		return this.memberships.get(0).getTeamId();
	}

	/**
	 * Inner rather than static, so each instance belongs to an enclosing Transfer and must be
	 * created through one.
	 */
	public class Membership implements Comparable<Membership>
	{
		private int team_people_id;
		private int team_id;
		private String club_name;
		private String active;

		/**
		 * Integer format for the default locale at construction time, so digit grouping in
		 * getValue follows that locale.
		 */
		private final NumberFormat nf = NumberFormat.getIntegerInstance();
		private Calendar start_date;
		private Calendar end_date;
		private Calendar announced_date;

		private int value;
		private String currency;

		private String transferType;
		private int from_team_id;
		private String from_club_name;

		/**
		 * Maps EUR and USD to their symbols and returns any other code as it is; getCurrency never
		 * yields null, so the equals calls cannot hit a null.
		 */
		public String getCurrencySign()
		{
			String currency = this.getCurrency();
			if (currency.equals("EUR"))
			{
				currency = "\u20ac";
			}
			else if (currency.equals("USD"))
			{
				currency = "$";
			}
			return currency;
		}

		public String getTransferType()
		{
			return transferType;
		}

		public void setTransferType(String transferType)
		{
			this.transferType = transferType;
		}

		public int getTeamPeopleId()
		{
			return team_people_id;
		}

		public void setTeamPeopleId(int team_people_id)
		{
			this.team_people_id = team_people_id;
		}

		public int getTeamId()
		{
			return team_id;
		}

		public void setTeamId(int team_id)
		{
			this.team_id = team_id;
		}

		public String getClubName()
		{
			return club_name;
		}

		public void setClubName(String club_name)
		{
			this.club_name = club_name;
		}

		public String getActive()
		{
			return active;
		}

		public void setActive(String active)
		{
			this.active = active;
		}

		public Calendar getStartDate()
		{
			return start_date;
		}

		public void setStartDate(Calendar start_date)
		{
			this.start_date = start_date;
		}

		public Calendar getEndDate()
		{
			return end_date;
		}

		public void setEndDate(Calendar end_date)
		{
			this.end_date = end_date;
		}

		/**
		 * Returns null for a fee of zero or less. Otherwise the sign is prefixed to the grouped
		 * number, e.g. 1500000 in EUR gives the euro sign followed by 1,500,000 under an English
		 * locale.
		 */
		public String getValue()
		{
			return value > 0 ? this.getCurrencySign() + nf.format(value) : null;
		}

		public void setValue(int value)
		{
			this.value = value;
		}

		/**
		 * A missing currency is treated as EUR and written back to the field, so the default
		 * sticks after the first read.
		 */
		public String getCurrency()
		{
			if (currency == null)
			{
				this.currency = "EUR";
			}
			return currency;
		}

		public void setCurrency(String currency)
		{
			this.currency = currency;
		}

		public Calendar getAnnouncedDate()
		{
			return announced_date;
		}

		public void setAnnouncedDate(Calendar announced_date)
		{
			this.announced_date = announced_date;
		}

		public int getFromTeamId()
		{
			return from_team_id;
		}

		public void setFromTeamId(int from_team_id)
		{
			this.from_team_id = from_team_id;
		}

		public String getFromClubName()
		{
			return from_club_name;
		}

		public void setFromClubName(String from_club_name)
		{
			this.from_club_name = from_club_name;
		}

		/**
		 * Compares start dates directly, so both memberships need a non-null start date, unlike
		 * Transfer.compareTo, which tolerates missing ones.
		 */
		public int compareTo(Membership another)
		{
			return this.start_date.compareTo(another.getStartDate());
		}
	}
}
