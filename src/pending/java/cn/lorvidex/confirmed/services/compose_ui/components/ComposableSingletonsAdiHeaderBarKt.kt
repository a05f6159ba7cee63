package cn.lorvidex.confirmed.services.compose_ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds the cached composable lambdas that render the header bar's back and close icons.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AdiHeaderBarKt` {
   internal var lambda_1: Function3<AdiHeaderBarScope, Composer, Int, Unit> = composableLambdaInstance(
      -324765093, false, `ComposableSingletons$AdiHeaderBarKt$1`.INSTANCE
   ) as Function3<AdiHeaderBarScope, Composer, Int, Unit>

   internal var lambda_2: Function3<AdiHeaderBarScope, Composer, Int, Unit> = composableLambdaInstance(
      -1693225703,
      false,
      { scope: AdiHeaderBarScope, composer: Composer, changed: Int ->
         var dirty = changed
         // Flags bits 1 to 3 describe the scope. If none are set, the caller left its state
         // unknown, so compare it here: 4 means changed, 2 means unchanged.
         if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
         }
         // Skip only when the masked flags equal 18: the scope is reported unchanged (2) plus bit
         // 0x10, with no force bit. The composer must also allow skipping, so the group's previous
         // output is reused.
         if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
         } else {
            if (isTraceInProgress()) {
               // The start and end trace calls are guarded by the same check so they always come
               // in pairs. The first argument matches the key given to composableLambdaInstance.
               traceEventStart(
                  -1693225703, dirty, -1,
                  "cn.lorvidex.confirmed.services.compose_ui.components.ComposableSingletons\$AdiHeaderBarKt.lambda-2.<anonymous> (AdiHeaderBar.kt:161)"
               )
            }
            // The scope's 3-bit state moves from bits 1 to 3 into bits 4 to 6, the slot for the
            // receiver. The 6 marks the empty click lambda as static. Example: unchanged scope 2
            // gives (2 shl 3) and 0x70 = 16, and 16 or 6 = 22.
            scope.CloseIcon({}, composer, (dirty shl 3) and 0x70 or 6)
            if (isTraceInProgress()) {
               traceEventEnd()
            }
         }
      }
   ) as Function3<AdiHeaderBarScope, Composer, Int, Unit>

   /**
    * Same skip and flag handling as lambda_2, but it renders BackIcon with a click handler that
    * does nothing.
    */
   internal var lambda_3: Function3<AdiHeaderBarScope, Composer, Int, Unit> = composableLambdaInstance(
      119568633,
      false,
      { scope: AdiHeaderBarScope, composer: Composer, changed: Int ->
         var dirty = changed
         if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
         }
         if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
         } else {
            if (isTraceInProgress()) {
               traceEventStart(
                  119568633, dirty, -1,
                  "cn.lorvidex.confirmed.services.compose_ui.components.ComposableSingletons\$AdiHeaderBarKt.lambda-3.<anonymous> (AdiHeaderBar.kt:175)"
               )
            }
            scope.BackIcon({}, composer, (dirty shl 3) and 0x70 or 6)
            if (isTraceInProgress()) {
               traceEventEnd()
            }
         }
      }
   ) as Function3<AdiHeaderBarScope, Composer, Int, Unit>

   /**
    * Renders CloseIcon with a no-op click handler, the same way as lambda_2.
    */
   internal var lambda_4: Function3<AdiHeaderBarScope, Composer, Int, Unit> = composableLambdaInstance(
      1643331255,
      false,
      { scope: AdiHeaderBarScope, composer: Composer, changed: Int ->
         var dirty = changed
         if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
         }
         if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
         } else {
            if (isTraceInProgress()) {
               traceEventStart(
                  1643331255, dirty, -1,
                  "cn.lorvidex.confirmed.services.compose_ui.components.ComposableSingletons\$AdiHeaderBarKt.lambda-4.<anonymous> (AdiHeaderBar.kt:178)"
               )
            }
            scope.CloseIcon({}, composer, (dirty shl 3) and 0x70 or 6)
            if (isTraceInProgress()) {
               traceEventEnd()
            }
         }
      }
   ) as Function3<AdiHeaderBarScope, Composer, Int, Unit>

   /**
    * Renders BackIcon with a no-op click handler, the same way as lambda_3.
    */
   internal var lambda_5: Function3<AdiHeaderBarScope, Composer, Int, Unit> = composableLambdaInstance(
      -810122837,
      false,
      { scope: AdiHeaderBarScope, composer: Composer, changed: Int ->
         var dirty = changed
         if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
         }
         if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
         } else {
            if (isTraceInProgress()) {
               traceEventStart(
                  -810122837, dirty, -1,
                  "cn.lorvidex.confirmed.services.compose_ui.components.ComposableSingletons\$AdiHeaderBarKt.lambda-5.<anonymous> (AdiHeaderBar.kt:192)"
               )
            }
            scope.BackIcon({}, composer, (dirty shl 3) and 0x70 or 6)
            if (isTraceInProgress()) {
               traceEventEnd()
            }
         }
      }
   ) as Function3<AdiHeaderBarScope, Composer, Int, Unit>

   /**
    * Renders CloseIcon with a no-op click handler, the same way as lambda_2.
    */
   internal var lambda_6: Function3<AdiHeaderBarScope, Composer, Int, Unit> = composableLambdaInstance(
      92797741,
      false,
      { scope: AdiHeaderBarScope, composer: Composer, changed: Int ->
         var dirty = changed
         if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
         }
         if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
         } else {
            if (isTraceInProgress()) {
               traceEventStart(
                  92797741, dirty, -1,
                  "cn.lorvidex.confirmed.services.compose_ui.components.ComposableSingletons\$AdiHeaderBarKt.lambda-6.<anonymous> (AdiHeaderBar.kt:195)"
               )
            }
            scope.CloseIcon({}, composer, (dirty shl 3) and 0x70 or 6)
            if (isTraceInProgress()) {
               traceEventEnd()
            }
         }
      }
   ) as Function3<AdiHeaderBarScope, Composer, Int, Unit>

   /**
    * Renders CloseIcon with a no-op click handler, the same way as lambda_2.
    */
   internal var lambda_7: Function3<AdiHeaderBarScope, Composer, Int, Unit> = composableLambdaInstance(
      -1386545414,
      false,
      { scope: AdiHeaderBarScope, composer: Composer, changed: Int ->
         var dirty = changed
         if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
         }
         if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
         } else {
            if (isTraceInProgress()) {
               traceEventStart(
                  -1386545414, dirty, -1,
                  "cn.lorvidex.confirmed.services.compose_ui.components.ComposableSingletons\$AdiHeaderBarKt.lambda-7.<anonymous> (AdiHeaderBar.kt:210)"
               )
            }
            scope.CloseIcon({}, composer, (dirty shl 3) and 0x70 or 6)
            if (isTraceInProgress()) {
               traceEventEnd()
            }
         }
      }
   ) as Function3<AdiHeaderBarScope, Composer, Int, Unit>

   internal var lambda_8: Function3<AdiHeaderBarScope, Composer, Int, Unit> = composableLambdaInstance(
      520873546, false, `ComposableSingletons$AdiHeaderBarKt$10`.INSTANCE
   ) as Function3<AdiHeaderBarScope, Composer, Int, Unit>

   internal var lambda_9: Function3<AdiHeaderBarScope, Composer, Int, Unit> = composableLambdaInstance(
      144574388, false, `ComposableSingletons$AdiHeaderBarKt$11`.INSTANCE
   ) as Function3<AdiHeaderBarScope, Composer, Int, Unit>

   internal var lambda_10: Function3<AdiHeaderBarScope, Composer, Int, Unit> = composableLambdaInstance(
      447461779, false, `ComposableSingletons$AdiHeaderBarKt$2`.INSTANCE
   ) as Function3<AdiHeaderBarScope, Composer, Int, Unit>

   internal var lambda_11: Function3<AdiHeaderBarScope, Composer, Int, Unit> = composableLambdaInstance(
      750349170, false, `ComposableSingletons$AdiHeaderBarKt$3`.INSTANCE
   ) as Function3<AdiHeaderBarScope, Composer, Int, Unit>
}
