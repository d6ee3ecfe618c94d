/*
 * Tests that the subscriber sees each back press and consumes it only by calling
 * markBackPressHandled, and that stack changes emit Unit until the subscription is disposed.
 */
package com.velvivio.ui.rx

import com.velvivio.ui.UiStackState
import org.junit.Assert.assertEquals
import org.junit.Test

public class UiStackStateRxTest {
  /**
   * Each test starts with the two screens "a" and "b".
   */
  private val state = UiStackState().apply { push("a"); push("b") }

  @Test
  public fun backPressIsHandledOnlyWhenMarked() {
    var presses = 0
    val subscription = state.observeBackPressed().subscribe { if (++presses == 1) it.markBackPressHandled() }
    assertEquals(true, state.onBackPressed())
    // This press is not marked, so the stack drops "b" and still returns true.
    assertEquals(true, state.onBackPressed())
    subscription.dispose()
    // Only "a" remains, so this returns false. A count of 2 presses shows the subscriber missed
    // this press.
    assertEquals(false, state.onBackPressed())
    assertEquals(2, presses)
  }

  @Test
  public fun stackChangesAreEmittedUntilDisposed() {
    val observer = state.observeStackChanged().test()
    state.push("c")
    state.onBackPressed()
    // The push and the pop emit one Unit each.
    observer.assertValues(Unit, Unit).dispose()
    state.push("d")
    observer.assertValueCount(2)
  }
}
