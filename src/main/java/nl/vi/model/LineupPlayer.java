package nl.vi.model;

import java.io.Serializable;

/**
 * A player of a line-up: a base player or a substitute, with the minute he came in.
 */
public class LineupPlayer implements Serializable {

	public enum Type {
		BASE, SUB
	}

	private String name;
	private int id;
	private int teamId;
	private Type type;
	private int minute;
	private int minuteExtra;

	public LineupPlayer(String name, int id, int teamId, Type type, int minute, int minuteExtra) {
		this.name = name;
		this.id = id;
		this.teamId = teamId;
		this.type = type;
		this.minute = minute;
		this.minuteExtra = minuteExtra;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public int getTeamId() {
		return teamId;
	}

	public Type getType() {
		return type;
	}

	public int getMinute() {
		return minute;
	}

	public int getMinuteExtra() {
		return minuteExtra;
	}
}
