/*
 * Wraps the stack state's back-press and stack-change listeners as RxJava observables, one
 * listener per subscription, removed again when the subscription is disposed. Back presses emit a
 * single marker reused across presses, and the listener returns the flag that marker sets.
 */
package com.velvivio.ui.rx

import com.velvivio.ui.OnBackPressListener
import com.velvivio.ui.OnStackChangeListener
import com.velvivio.ui.UiStackState
import io.reactivex.rxjava3.core.Observable

public fun UiStackState.observeBackPressed(): Observable<BackPressMarker> =
  Observable.create { emitter ->
    var handled = false
    val marker = BackPressMarker { handled = true }

    // the back press counts as handled only if a subscriber marks it during onNext
    var listener: OnBackPressListener? = OnBackPressListener {
      // Reset before each emission, otherwise a mark from an earlier press would make this one
      // count as handled.
      handled = false
      emitter.onNext(marker)
      handled
    }

    addOnBackPressListener(listener!!)
    emitter.setCancellable {
      removeOnBackPressListener(listener!!)
      listener = null
    }
  }

public fun UiStackState.observeStackChanged(): Observable<Unit> =
  Observable.create { emitter ->
    var listener: OnStackChangeListener? = OnStackChangeListener {
      emitter.onNext(Unit)
    }

    addOnStackChangeListener(listener!!)
    emitter.setCancellable {
      removeOnStackChangeListener(listener!!)
      listener = null
    }
  }
