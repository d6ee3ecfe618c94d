/*
 * Keeps an ordered stack of screens, last entry on top, and tells stack-change listeners after
 * every push or pop. A back press is first offered to back-press listeners, newest first, and pops
 * a screen only if none of them consumes it. Adding or removing a listener replaces the list with
 * a new one, so a dispatch already running keeps the list it started with.
 */
package com.velvivio.ui

public fun interface OnBackPressListener { public fun onBackPressed(): Boolean }

public fun interface OnStackChangeListener { public fun onStackChanged() }

/** Screens, oldest first, and their listeners. */
public class UiStackState {
  private var backPressListeners = listOf<OnBackPressListener>()
  private var stackChangeListeners = listOf<OnStackChangeListener>()

  public var screens: List<Any> = listOf()
    /**
     * Every listener runs after the assignment, so each one reads the new list.
     */
    private set(value) { field = value; stackChangeListeners.forEach { it.onStackChanged() } }

  public fun addOnBackPressListener(listener: OnBackPressListener) { backPressListeners += listener }
  public fun removeOnBackPressListener(listener: OnBackPressListener) { backPressListeners -= listener }
  public fun addOnStackChangeListener(listener: OnStackChangeListener) { stackChangeListeners += listener }
  public fun removeOnStackChangeListener(listener: OnStackChangeListener) { stackChangeListeners -= listener }

  public fun push(screen: Any) { screens += screen }

  /** Listeners newest first until one returns true; else pops, or returns false on the last screen. */
  public fun onBackPressed(): Boolean {
    // Listeners run newest first, and `any` stops at the first true. With [A, B], B runs first,
    // and A is skipped if B returns true.
    if (backPressListeners.reversed().any { it.onBackPressed() }) return true
    // The bottom screen is never popped. With only "a" left, this returns false.
    if (screens.size < 2) return false
    screens = screens.dropLast(1)
    return true
  }
}
