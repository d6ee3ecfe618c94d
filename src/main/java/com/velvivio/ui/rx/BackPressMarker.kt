/*
 * Lets a back-press subscriber, on the main thread, claim the press as handled.
 */
package com.velvivio.ui.rx

import androidx.annotation.MainThread

@MainThread
public fun interface BackPressMarker {
  public fun markBackPressHandled()
}
