/*
 * Re-exports the app's R.styleable entries for three styleable groups, so code in package mg can
 * read them without importing R.
 */
package mg

import uk.co.alviro.creditcard.R

/**
 * Styleable ids of the transaction rows and the environment settings menu item.
 */
object AttributeResources {
    /**
     * Each bare group name is the array of attribute ids passed to obtainStyledAttributes. Each
     * name with an underscore suffix is an index into that array, not an attribute id.
     */
    val EnvironmentSettingsMenuItem = R.styleable.EnvironmentSettingsMenuItem
    val EnvironmentSettingsMenuItem_title = R.styleable.EnvironmentSettingsMenuItem_title
    val TransactionGroupTitle = R.styleable.TransactionGroupTitle
    val TransactionGroupTitle_title = R.styleable.TransactionGroupTitle_title
    /**
     * Read each value from the TypedArray at the index named here.
     */
    val TransactionGroupTitle_titleColor = R.styleable.TransactionGroupTitle_titleColor
    val TransactionGroupTitle_value = R.styleable.TransactionGroupTitle_value
    val TransactionGroupTitle_valueColor = R.styleable.TransactionGroupTitle_valueColor
    val TransactionItem = R.styleable.TransactionItem
    val TransactionItem_description = R.styleable.TransactionItem_description
    val TransactionItem_descriptionColor = R.styleable.TransactionItem_descriptionColor
    val TransactionItem_icon = R.styleable.TransactionItem_icon
    val TransactionItem_title = R.styleable.TransactionItem_title
    val TransactionItem_titleColor = R.styleable.TransactionItem_titleColor
    val TransactionItem_value = R.styleable.TransactionItem_value
    val TransactionItem_valueColor = R.styleable.TransactionItem_valueColor
}
