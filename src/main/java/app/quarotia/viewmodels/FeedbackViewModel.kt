/*
 * Holds the state of the feedback screen as MutableStateFlow fields, each with a read-only view
 * for observers. The state covers the list of records, the form fields (category, details and
 * title), the reply draft, progress flags, the selection and the error text. openTicket cancels
 * any running search, clears the selection and loads the detail of the ticket it is given into the
 * selection. loadTixList fetches the list,
 * publishes it, and passes it to the unread tracker together with the revisions read before the
 * request. The submitFeedback extension reads the form fields and calls loadTixList after a
 * success.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quarotia.models.TixDetail
import app.quarotia.models.TixItem
import helper.ActivityResultHelper
import app.quarotia.services.API
import app.quarotia.services.ApiResult
import app.quarotia.services.LogLevel
import app.quarotia.services.LogPrivacyFormatter
import app.quarotia.services.TixUnread
import app.quarotia.tasks.TixReplyJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class FeedbackViewModel : ViewModel() {
    var searchJob: Job? = null
    var openTicketId: String? = null
    var lastOpenedTicketId: String? = null
    val detailLoader = TixDetailJob()
    val replyHandler = TixReplyJob()
    /**
     * The factory is called again on each use, so loadTixList obtains a tracker once before the
     * request and once after it.
     */
    val tixUnreadFactory: () -> TixUnread = SharedTixUnreadGetter
    val logSink: (LogLevel, String) -> Unit = TixLogRouter
    fun log(level: LogLevel, msg: String) {
        logSink(level, msg)
    }
    val tickets = MutableStateFlow<List<TixItem>>(emptyList())
    val ticketsState = tickets.asStateFlow()
    val selectionState = MutableStateFlow<TixDetail?>(null)
    val selectionFlow = selectionState.asStateFlow()
    /**
     * The default "bug" is the same value submitFeedback restores after a successful submission.
     */
    val categoryState = MutableStateFlow("bug")
    val categoryFlow = categoryState.asStateFlow()
    val detailsState = MutableStateFlow("")
    val detailsFlow = detailsState.asStateFlow()
    val titleState = MutableStateFlow("")
    val titleFlow = titleState.asStateFlow()
    val replyText = MutableStateFlow("")
    val replyTextFlow = replyText.asStateFlow()
    val submitInProgress = MutableStateFlow(false)
    val submitInProgressFlow = submitInProgress.asStateFlow()
    val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()
    val replySending = MutableStateFlow(false)
    val replySendingFlow = replySending.asStateFlow()
    val flagB = MutableStateFlow(false)
    val flagBFlow = flagB.asStateFlow()
    val submitSucceeded = MutableStateFlow(false)
    val submitSucceededFlow = submitSucceeded.asStateFlow()
    val selectedId = MutableStateFlow<String?>(null)
    val selectedIdFlow = selectedId.asStateFlow()
    val errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow = errorMessage.asStateFlow()
    /**
     * submitFeedback resets this flag in its finally block.
     */
    val submitting = AtomicBoolean(false)
    val loading = AtomicBoolean(false)
    /**
     * Only one search job is kept, and cancelling the previous one stops its detail load before
     * the new one starts.
     */
    fun openTicket(ticketId: String) {
        searchJob?.cancel()
        // The reply draft is cleared only when the ticket id differs from the last one, so
        // reopening the same ticket keeps what was typed.
        if (lastOpenedTicketId != ticketId) {
            replyText.value = ""
            lastOpenedTicketId = ticketId
        }
        this.openTicketId = ticketId
        selectionState.value = null
        searchJob = viewModelScope.launch { FeedbackDetailLoad(this@FeedbackViewModel, ticketId).load() }
    }
    fun selectCategory(category: String) {
        categoryState.value = category
    }
    fun updateTitle(title: String) {
        titleState.value = title
    }
    fun updateDetails(details: String) {
        detailsState.value = details
    }
    /**
     * Only one submission runs at a time; empty fields give the required-fields message instead.
     */
    fun submit() {
        if (titleState.value.isEmpty() || detailsState.value.isEmpty()) {
            errorMessage.value = ActivityResultHelper.context?.let {
                StringResources.localize(it, "Title and content are required")
            } ?: "Title and content are required"
            return
        }
        if (submitting.compareAndSet(false, true)) {
            viewModelScope.launch { submitFeedback() }
        }
    }
    fun reset() {
        submitSucceeded.value = false
        selectedId.value = null
    }
    fun clearError() {
        errorMessage.value = null
    }
    /**
     * Returns the fetched records, or null on an API error after setting a localized errorMessage.
     * submitInProgress is true for the whole call.
     */
    suspend fun loadTixList(): List<TixItem>? {
        submitInProgress.value = true
        errorMessage.value = null
        try {
            val tracker = tixUnreadFactory()
            // Revisions are read before the request so that observe receives them together with
            // the freshly fetched list.
            val revisions = tracker.listRevisions()
            when (val result = API.getTixList()) {
                is ApiResult.Success -> {
                    tickets.value = result.data.results
                    val unreadTracker = tixUnreadFactory()
                    unreadTracker.observe(result.data.results, revisions)
                    log(
                        LogLevel.INFO,
                        "Loaded ${result.data.results.size} feedback records"
                    )
                    return result.data.results
                }
                is ApiResult.Error -> {
                    log(
                        LogLevel.ERROR,
                        LogPrivacyFormatter.apiResultError("Feedback list load failed", result.code)
                    )
                    errorMessage.value = ActivityResultHelper.context?.let {
                        StringResources.localize(it, "Failed to load feedback")
                    } ?: "Failed to load feedback"
                    return null
                }
            }
        } finally {
            // This is reset even when the request throws, so the progress indicator never stays
            // on.
            submitInProgress.value = false
        }
    }
}
