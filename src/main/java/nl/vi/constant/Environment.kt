/*
 * Declares four compile-time string constants that name environments, from production to test.
 */
package nl.vi.constant

const val PRODUCTION = "prod"
const val STAGING = "staging"
const val BETA = "beta"
const val TEST = "test"
