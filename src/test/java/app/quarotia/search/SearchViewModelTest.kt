/*
 * Robolectric tests of SearchViewModel against the StandIn class rule's server. They cover
 * debounced text search, category and tag filters, appending the next page, and the error shown
 * when the server is unreachable. setUp calls standIn.use() and clears sharedInstance, so every
 * test starts from a new view model.
 */
package app.quarotia.search

import android.content.Context
import android.os.Looper
import app.quarotia.StandIn
import app.quarotia.appContext
import app.quarotia.services.ServerHosts
import app.quarotia.viewmodels.SearchViewModel
import app.quarotia.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    companion object {
        @ClassRule @JvmField
        val standIn = StandIn()
    }

    private lateinit var vm: SearchViewModel

    @Before
    fun setUp() {
        standIn.use()
        SearchViewModel.sharedInstance = null
        vm = SearchViewModel.instance()
    }

    /** Types a query: the search starts 400 ms after the last change. */
    private fun search(query: String) {
        vm.updateQuery(query)
        // Advances the main looper clock by 400 ms so the delayed search starts; the test then
        // waits for loading to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitUntil { !vm.loadingFlow.value }
    }

    /**
     * A set, so the comparisons ignore result order.
     */
    private fun titles() = vm.resultsFlow.value.map { it.title }.toSet()

    @Test
    fun aTextSearchReturnsTheMatchingResultsOnly() {
        search("night")
        assertEquals(null, vm.errorFlow.value)
        assertEquals(setOf("Night Train", "Blue Night", "Night Drive", "Night Market", "Midnight Sonata", "Night Owl"), titles())
        // completedQueryFlow records which query the shown results belong to.
        assertEquals("night", vm.completedQueryFlow.value?.query)
    }

    @Test
    fun aCategoryAndATagNarrowTheSearch() {
        search("night")
        // After a search, the filters offered include both categories used below.
        assertTrue(vm.filtersFlow.value!!.categories.containsAll(listOf("Jazz", "Rock")))
        // Toggling a category starts a new search without the typing delay; the test only waits
        // for loading to end.
        vm.toggleCategory("Jazz")
        waitUntil { !vm.loadingFlow.value }
        assertEquals(setOf("Blue Night", "Night Market", "Night Owl"), titles())
        vm.toggleTag("live")
        waitUntil { !vm.loadingFlow.value }
        // The tag narrows the Jazz results further.
        assertEquals(setOf("Night Market", "Night Owl"), titles())
        // a tag from a track page: the query and category are dropped
        vm.searchByTag("strings")
        waitUntil { !vm.loadingFlow.value }
        assertEquals(setOf("Quiet Harbour", "Autumn Waltz", "Snowfield", "Spring Canon"), titles())
    }

    @Test
    fun theNextPageIsAppended() {
        // reset alone loads a first page of 10 results.
        vm.reset()
        waitUntil { !vm.loadingFlow.value }
        val first = vm.resultsFlow.value.map { it.id }
        assertEquals(10, first.size)
        assertTrue(vm.hasMoreFlow.value)
        vm.loadNextPage()
        // Waits until the page counter reaches 2, the sign that the second page has arrived.
        waitUntil { vm.pageFlow.value == 2 }
        val both = vm.resultsFlow.value.map { it.id }
        assertEquals(first, both.take(10))
        // The first ten ids are kept in place, and 20 distinct ids in total show the second page
        // added new results without duplicates.
        assertEquals(20, both.toSet().size)
        assertTrue(vm.hasMoreFlow.value)
    }

    @Test
    fun anUnreachableServerGivesTheSearchErrorAndNoResults() {
        // Points the saved server setting at an address with nothing listening. commit() writes it
        // synchronously, before the search reads it.
        appContext().getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE)
            .edit().putString(ServerHosts.SETTING, "http://127.0.0.1:9").commit()
        search("night")
        assertTrue(vm.resultsFlow.value.isEmpty())
        assertEquals("Search failed. Please check your network connection.", vm.errorFlow.value)
        // A failed search also reports that there are no more pages.
        assertFalse(vm.hasMoreFlow.value)
    }
}
