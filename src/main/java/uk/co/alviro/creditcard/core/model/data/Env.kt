/*
 * Seven plain environment constants in declared order, with no extra properties.
 */
package uk.co.alviro.creditcard.core.model.data

enum class Env {
    SIT, UAT, PROD, CUSTOM, MOCK, S1, S2
}
