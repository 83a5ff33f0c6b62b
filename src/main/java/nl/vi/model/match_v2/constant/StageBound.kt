/*
 * Two Int codes marking a stage's start (1) and end (2).
 */
package nl.vi.model.match_v2.constant

object StageBound {
    const val START = 1
    const val END = 2
}
