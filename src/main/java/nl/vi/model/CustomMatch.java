package nl.vi.model;

/**
 * Plain mutable holder for one match, its two teams and the alert flags chosen for it. Setters
 * accept any value without checks.
 */
public class CustomMatch {
    
	private int matchId;
	private int teamAid;
	private String teamAname;
	/**
	 * Date and time are kept as separate strings in whatever format the caller supplies. Nothing
	 * here parses or validates them.
	 */
	private String date;
	private String time;
	private int teamBid;
	private String teamBname;
	private boolean matchStart;
	private boolean goals;
	private boolean ticket;
	private boolean penalties;
	private boolean matchFinish;
	private boolean lineup;
	private long timestamp;
	
	/**
	 * @return the matchId
	 */
	public int getMatchId() {
		return matchId;
	}
	/**
	 * @param matchId the matchId to set
	 */
	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}
	/**
	 * @return the teamAid
	 */
	public int getTeamAid() {
		return teamAid;
	}
	/**
	 * @param teamAid the teamAid to set
	 */
	public void setTeamAid(int teamAid) {
		this.teamAid = teamAid;
	}
	/**
	 * @return the teamAname
	 */
	public String getTeamAname() {
		return teamAname;
	}
	/**
	 * @param teamAname the teamAname to set
	 */
	public void setTeamAname(String teamAname) {
		this.teamAname = teamAname;
	}
	/**
	 * @return the date
	 */
	public String getDate() {
		return date;
	}
	/**
	 * @param date the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}
	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}
	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}
	/**
	 * @return the teamBid
	 */
	public int getTeamBid() {
		return teamBid;
	}
	/**
	 * @param teamBid the teamBid to set
	 */
	public void setTeamBid(int teamBid) {
		this.teamBid = teamBid;
	}
	/**
	 * @return the teamBname
	 */
	public String getTeamBname() {
		return teamBname;
	}
	/**
	 * @param teamBname the teamBname to set
	 */
	public void setTeamBname(String teamBname) {
		this.teamBname = teamBname;
	}
	/**
	 * @return the matchStart
	 */
	public boolean isMatchStart() {
		return matchStart;
	}
	/**
	 * @param matchStart the matchStart to set
	 */
	public void setMatchStart(boolean matchStart) {
		this.matchStart = matchStart;
	}
	/**
	 * @return the goals
	 */
	public boolean isGoals() {
		return goals;
	}
	/**
	 * @param goals the goals to set
	 */
	public void setGoals(boolean goals) {
		this.goals = goals;
	}
	/**
	 * @return the ticket
	 */
	public boolean isTicket() {
		return ticket;
	}
	/**
	 * @param ticket the ticket to set
	 */
	public void setTicket(boolean ticket) {
		this.ticket = ticket;
	}
	/**
	 * @return the penalties
	 */
	public boolean isPenalties() {
		return penalties;
	}
	/**
	 * @param penalties the penalties to set
	 */
	public void setPenalties(boolean penalties) {
		this.penalties = penalties;
	}
	/**
	 * @return the matchFinish
	 */
	public boolean isMatchFinish() {
		return matchFinish;
	}
	/**
	 * @param matchFinish the matchFinish to set
	 */
	public void setMatchFinish(boolean matchFinish) {
		this.matchFinish = matchFinish;
	}
	public void setLineup(boolean lineup) {
		this.lineup = lineup;
	}
	public boolean isLineup() {
		return lineup;
	}
	/**
	 * Zero until set. The unit is whatever the caller stores.
	 */
	public long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
