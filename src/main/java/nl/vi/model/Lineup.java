/*
 * Holds one team's lineup: starting players, bench players and, optionally, players grouped by
 * formation line in string-keyed maps. All collections are public and start empty, and whoever
 * builds the lineup fills them directly.
 */
package nl.vi.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bevat een top 11, bank en eventueel formatie posities
 * 
 */
public class Lineup implements Serializable {
    public HashMap<String,LineupPlayer> gk = new HashMap<String,LineupPlayer>();
    
    public HashMap<String,LineupPlayer> d1 = new HashMap<String,LineupPlayer>();
    
    public HashMap<String,LineupPlayer> d2 = new HashMap<String,LineupPlayer>();
    
    public HashMap<String,LineupPlayer> dm = new HashMap<String,LineupPlayer>();
    
    public HashMap<String,LineupPlayer> m = new HashMap<String,LineupPlayer>();
    
    public HashMap<String,LineupPlayer> am = new HashMap<String,LineupPlayer>();
    
    public HashMap<String,LineupPlayer> a = new HashMap<String,LineupPlayer>();
    
    public ArrayList<LineupPlayer> players = new ArrayList<LineupPlayer>(11);
    
    /**
     * bank spelers
     */
    public ArrayList<LineupPlayer> bench = new ArrayList<LineupPlayer>();
    
    /**
     * Positions count as available once the gk map has any entry; the other line maps are not
     * checked.
     */
    public boolean arePositionsAvailible() {
        return gk.size() != 0;
    }
}
