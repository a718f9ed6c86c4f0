package uk.co.alviro.creditcard.core.ui.base

/**
 * A screen that AppComponent's base-screen injector serves: the activities over [ViewModelActivity], whose
 * members (BaseHiltActivity's and the view-model factory) it injects.
 */
interface BaseScreen
