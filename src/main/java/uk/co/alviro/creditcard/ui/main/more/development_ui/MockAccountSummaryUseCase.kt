/*
 * Its nested enum separates fake account data with banners from fake data without them.
 */
package uk.co.alviro.creditcard.ui.main.more.development_ui

abstract class MockAccountSummaryUseCase {
    enum class FakeDataType {
        BANNERS, NO_BANNERS,
    }
}
