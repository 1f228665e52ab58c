/*
 * Possible lens states, where UNKNOWN is an explicit value rather than a null.
 */
package id.elit.anteriorsegmentai.domain

enum class LensStatus { PHAKIC, PSEUDOPHAKIC, APHAKIC, UNKNOWN }
