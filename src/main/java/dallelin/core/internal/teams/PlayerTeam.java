/*
 * Wraps a scoreboard team's name, as TeamHelper.getTeam builds it.
 */
package dallelin.core.internal.teams;

public class PlayerTeam {
	private final String id;

	public PlayerTeam(String id) {
		this.id = id;
	}

	/**
	 * The scoreboard team's name.
	 */
	public String getId() {
		return id;
	}
}
