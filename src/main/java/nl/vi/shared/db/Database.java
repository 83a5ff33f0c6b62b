/*
 * Declares an empty class in the db package with no members.
 */
package nl.vi.shared.db;

public class Database {
}
