/*
 * Robolectric tests that drive Navigation through a host activity, which starts a pick transition,
 * records each completion as a success flag plus mapped string, and forwards onActivityResult to
 * its navigation. The tests check the started intent and its request code, that an OK result maps
 * the returned extra, that cancelled or user codes fail with mapped data, that unknown codes run
 * nothing, and that a plain activity is refused.
 */
package ru.melretro.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class HostActivity : Activity(), INavigationOnActivityResult {
    val navigation = Navigation(this)
    val results = mutableListOf<Pair<Boolean, String>>()

    fun pick() = navigation.transit(PickTransition()) { results += it.isSuccess to it.data }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        navigation.onActivityResult(requestCode, resultCode, data)
    }
}

class PickTransition : ActivityTransition<String>() {
    override fun create(context: Context) = Intent("pick")
    /**
     * A null intent or a missing extra maps to "none", so failed results still carry data.
     */
    override fun map(intent: Intent?) = intent?.getStringExtra("name") ?: "none"
}

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val shadow = shadowOf(host)

    @Test
    fun transitStartsActivityForResult() {
        repeat(16) {
            host.pick()
            val started = shadow.nextStartedActivityForResult
            assertEquals("pick", started.intent.action)
            // Over sixteen calls, every request code must fit in the low 16 bits; a value such as
            // 0x10000 would fail.
            assertEquals(started.requestCode, started.requestCode and 0xFFFF)
        }
    }

    @Test
    fun resultRunsCompletionOnceWithMappedData() {
        host.pick()
        val started = shadow.nextStartedActivityForResult
        shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("name", "Ann"))
        // A second delivery of the same code must not run the completion again, so only one pair
        // is expected.
        host.onActivityResult(started.requestCode, Activity.RESULT_OK, null)
        assertEquals(listOf(true to "Ann"), host.results)
    }

    @Test
    fun cancelledOrCustomResultFailsWithDataStillMapped() {
        for (code in listOf(Activity.RESULT_CANCELED, Activity.RESULT_FIRST_USER)) {
            host.pick()
            shadow.receiveResult(Intent("pick"), code, null)
        }
        assertEquals(listOf(false to "none", false to "none"), host.results)
    }

    @Test
    fun unknownRequestCodeRunsNothing() {
        host.pick()
        val code = shadow.nextStartedActivityForResult.requestCode
        // Flipping the low bit yields a different code, which the test expects to match no pending
        // transition.
        host.onActivityResult(code xor 1, Activity.RESULT_OK, null)
        assertEquals(0, host.results.size)
        host.onActivityResult(code, Activity.RESULT_OK, null)
        assertEquals(1, host.results.size)
    }

    @Test(expected = IllegalArgumentException::class)
    fun activityWithoutResultInterfaceIsRefused() {
        // A plain Activity does not implement INavigationOnActivityResult, so construction is
        // expected to throw.
        Navigation(Robolectric.buildActivity(Activity::class.java).setup().get())
    }
}
