/*
 * Enumerates the PDF and HTML document formats, plus an UNKNOWN value.
 */
package uk.co.alviro.bff_rest.dataclasses

enum class DocumentFormat {
    PDF,
    HTML,
    UNKNOWN;
}
