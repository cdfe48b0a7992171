/*
 * Bundles several navigation lambdas into one Function1, with a kind fixed at construction
 * choosing the behaviour. Kinds 0 and 1 convert a Number to Int, kind 2 configures a
 * NavOptionsBuilder, and kinds 3 and above set up route arguments on a NavArgumentBuilder. The
 * companion holds one shared instance per kind, to be passed wherever a lambda is expected.
 */
package app.quarotia.ui4

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

 // Shared body for the Int pass-through lambdas, the navigation options block and the route argument blocks
 internal class NavArgBuilder(private val kind: Int) : Function1<Any, Any> {
     /**
      * The argument is cast without checks, so passing the wrong builder or a non-Number for a
      * kind throws ClassCastException.
      */
     override fun invoke(p1: Any): Any = when (kind) {
         // Example: a Double of 3.7 becomes 3, because toInt truncates.
         0 -> (p1 as Number).toInt()
         1 -> (p1 as Number).toInt()
         2 -> {
             // Pops back to the music list, keeping a single top copy and restoring its state
             with(p1 as NavOptionsBuilder) {
                 // The existing music_list entry stays on the stack with its state saved, and
                 // launchSingleTop keeps the new destination from being stacked twice.
                 popUpTo("music_list") {
                     inclusive = false
                     saveState = true
                 }
                 launchSingleTop = true
                 restoreState = true
             }
         }
         3, 4, 5, 6 -> {
             with(p1 as NavArgumentBuilder) {
                 type = NavType.StringType
             }
         }
         7 -> {
             with(p1 as NavArgumentBuilder) {
                 type = NavType.StringType
                 // Because the argument is nullable and defaults to null, a route may omit it.
                 nullable = true
                 defaultValue = null
             }
         }
         8 -> {
             with(p1 as NavArgumentBuilder) {
                 type = NavType.IntType
                 // A route that omits this Int argument reads it as -1.
                 defaultValue = -1
             }
         }
         else -> {
             with(p1 as NavArgumentBuilder) {
                 // Every kind of 9 or above gets a Boolean argument that defaults to false, not
                 // only kind 9.
                 type = NavType.BoolType
                 defaultValue = false
             }
         }
     }

     companion object {
         /**
          * intArgOne and intArgTwo behave identically.
          */
         val intArgOne = NavArgBuilder(0)
         val intArgTwo = NavArgBuilder(1)
         /**
          * tabNavOptions holds the navigation-options block, while intArgFour to intArgTen hold the
          * argument blocks.
          */
         val tabNavOptions = NavArgBuilder(2)
         internal val intArgFour = NavArgBuilder(3)

         internal val intArgFive = NavArgBuilder(4)

         internal val intArgSix = NavArgBuilder(5)

         internal val intArgSeven = NavArgBuilder(6)

         internal val intArgEight = NavArgBuilder(7)

         internal val intArgNine = NavArgBuilder(8)

         internal val intArgTen = NavArgBuilder(9)
     }
 }
