/*
 * String constants for a person's role and playing position.
 */
package nl.vi.model.player

object PlayerType {
    const val TYPE_PLAYER = "player"
    const val TYPE_COACH = "coach"
    const val TYPE_ASSISTENT_COACH = "assistant coach"

    /**
     * Position values are capitalized, unlike the lowercase role values above.
     */
    const val POSITION_KEEPER = "Goalkeeper"
    const val POSITION_DEFENDER = "Defender"
    const val POSITION_MIDFIELDER = "Midfielder"
    const val POSITION_ATTACKER = "Attacker"
}
