package colors

import palette.greyMedium

/** The colour of a section's title above a list: the plan rows' secondary grey. */
val SectionTitleColor = greyMedium
