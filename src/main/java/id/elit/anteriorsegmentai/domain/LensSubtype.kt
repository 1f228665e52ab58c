/*
 * The three subtypes that candidates, evidence sets and outputs are each tagged with.
 */
package id.elit.anteriorsegmentai.domain

enum class LensSubtype { NUCLEAR, CORTICAL, PSC }
