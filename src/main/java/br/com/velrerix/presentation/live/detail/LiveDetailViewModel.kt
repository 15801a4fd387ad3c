/*
 * Drives a live-broadcast detail screen: it holds the current channel and transmission, tracks
 * which sub-screen is shown, and keeps a per-name reaction tally. Two endless coroutine loops
 * started in init share one Mutex. The send loop batches locally added reactions into a
 * LiveDetailSendReactionWorker request on WorkManager. The fetch loop reloads reaction summaries
 * by transmission id. Reactions added while the mutex is held are queued, then merged when worker
 * output arrives through handleReactionsData, which also releases the lock the send path took.
 */
package br.com.velrerix.presentation.live.detail

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.home.LiveTransmissionUI
import app.interactor.GetByIdUseCase
import app.usecase.share.ShareUseCase
import app.livedata.Event
import app.livedata.postCurrentValue
import app.mapper2.Mapper
import data.response.Response as Response2
import share.ShareContent
import live.model.LiveReaction
import live.model.LiveReactionSummary
import live.model.LiveTransmission
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.Date

/**
 * The nullable channel seeds both the channel LiveData and, through its transmission, the
 * transmission LiveData.
 */
class LiveDetailViewModel(
    channel: LiveChannelUI?,
    application: Application,
    private val transmissionsMapper: Mapper<LiveTransmission, LiveTransmissionUI>,
    private val getLiveReactionsUseCase: GetByIdUseCase,
    private val shareUseCase: ShareUseCase,
) :
    AndroidViewModel(application) {

    private val channel: MutableLiveData<LiveChannelUI?> = MutableLiveData(channel)
    private val transmission: MutableLiveData<LiveTransmissionUI?> =
        MutableLiveData(channel?.transmission)
    private val screen: MutableLiveData<Event<LiveScreen>> = MutableLiveData(Event(LiveScreen.HOME))

    val shareEvent: LiveData<Event<Pair<ShareType, String>>> = MutableLiveData()

    /**
     * Starts with no value, so addReaction changes nothing in the tally until a fetch or
     * handleReactionsData assigns a map.
     */
    private val reactionsMap: MutableLiveData<HashMap<String, LiveReactionSummary>> =
        MutableLiveData()

    fun getReactionsMapLiveData() = reactionsMap

    /**
     * Mirrors the screen LiveData for data binding; navigateTo updates both together.
     */
    private val observableScreen = ObservableField<LiveScreen>(screen.value?.peekContent())

    fun getObservableScreen() = observableScreen

    /**
     * 1000 * 60 * 2 = 120000 ms, the wait before the next fetch after any send or fetch.
     */
    private val longIntervalMillis: Long = 1000 * 60 * 2L

    /**
     * 1000 * 20 = 20000 ms, counted down in 100 ms ticks, so a batch goes out after about 200
     * ticks.
     */
    private val shortIntervalMillis: Long = 1000 * 20L

    /**
     * Zero means the fetch loop requests summaries on its first free tick.
     */
    private var updateCountdownMillis: Long = 0L

    private var sendCountdownMillis: Long = shortIntervalMillis

    /**
     * Reactions waiting for the next batch; only added to while the mutex is free.
     */
    private val pendingReactions: MutableList<LiveReaction> = mutableListOf()

    /**
     * Reactions made while a send or fetch holds the mutex; they move to pending in
     * handleReactionsData.
     */
    private val queuedReactions: MutableList<LiveReaction> = mutableListOf()

    /**
     * Created unlocked. The fetch loop locks and unlocks it itself; the send paths lock it and
     * leave the unlock to handleReactionsData or unlockReactions.
     */
    private val reactionsMutex: Mutex = Mutex(false)

    private val workLiveData: MutableLiveData<WorkRequest> = MutableLiveData()

    fun getWorkLiveDataFlow() = workLiveData

    private val shareStateLiveData = MutableLiveData<Response2<ShareContent>>()

    val shareState: LiveData<Response2<ShareContent>> get() = shareStateLiveData

    private val shareSection: ShareSection = ShareSection.LIVE

    init {
        updateLiveReactionsPeriodically()
        sendReactionsPeriodically()
    }

    fun getChannelLiveData(): LiveData<LiveChannelUI?> = channel

    fun getTransmissionLiveData(): LiveData<LiveTransmissionUI?> = transmission

    fun getScreenLiveData(): LiveData<Event<LiveScreen>> = screen

    /**
     * isLocked is only a snapshot, not an acquisition. Example: with "x" at total 3 it becomes 4
     * and the map is republished; an absent name is inserted with total 1 without republishing.
     */
    fun addReaction(name: String) {
        val liveReaction = LiveReaction(name, Date(), transmission.value?.id ?: 0L)
        if (!reactionsMutex.isLocked) {
            pendingReactions.add(liveReaction)
        } else {
            queuedReactions.add(liveReaction)
        }
        reactionsMap.value?.get(name)?.let {
            it.total += 1
            reactionsMap.postCurrentValue()
        } ?: run {
            reactionsMap.value?.put(name, LiveReactionSummary(name, 1))
        }
    }

    fun isHomeScreen(): Boolean {
        return screen.value?.peekContent() == LiveScreen.HOME
    }

    /**
     * Returns true only when it actually navigated, so a caller can tell whether it acted.
     */
    fun returnToHome(): Boolean {
        return if (screen.value?.peekContent() != LiveScreen.HOME) {
            navigateTo(LiveScreen.HOME)
            true
        } else {
            false
        }
    }

    fun setScreen(liveScreen: LiveScreen) {
        navigateTo(liveScreen)
    }

    /**
     * Toggles: choosing the screen already shown goes back to HOME, e.g. DONATION while on
     * DONATION yields HOME. postValue is asynchronous, so two calls in quick succession can both
     * compare against the same earlier value.
     */
    private fun navigateTo(screen: LiveScreen) {
        val targetScreen = if (this.screen.value?.peekContent() == screen) {
            LiveScreen.HOME
        } else {
            screen
        }

        this.screen.postValue(Event(targetScreen))
        observableScreen.set(targetScreen)
    }

    /**
     * Polls every 100 ms. The send countdown only drops while the mutex is free and reactions are
     * pending, so idle time does not count toward a send.
     */
    private fun sendReactionsPeriodically() {
        viewModelScope.launch {
            while (true) {
                if (reactionsMutex.isLocked) {
                    delay(100L)
                } else if (pendingReactions.isEmpty()) {
                    delay(100L)
                } else if (sendCountdownMillis > 0) {
                    delay(100L)
                    sendCountdownMillis -= 100
                } else {
                    // Released in handleReactionsData once the worker reports back
                    reactionsMutex.lock()
                    val dataBuilder = LiveDetailSendReactionWorker.buildInputData(
                        transmissionId = transmission.value?.id ?: 0L,
                        reactions = pendingReactions
                    )
                    // Pending is cleared after it is copied into the worker input, so reactions
                    // added from now on start a new batch.
                    pendingReactions.clear()
                    workLiveData.value =
                        OneTimeWorkRequestBuilder<LiveDetailSendReactionWorker>()
                            .setInputData(dataBuilder)
                            .build()
                    // The request was assigned just above on the main-thread coroutine, so the !!
                    // reads that same request.
                    WorkManager.getInstance(getApplication()).enqueue(workLiveData.value!!)
                    // Pushes the next fetch two minutes out so server totals do not overwrite the
                    // batch just sent.
                    updateCountdownMillis = longIntervalMillis
                    sendCountdownMillis = shortIntervalMillis
                }
            }
        }
    }

    fun share() {
        shareStateLiveData.postValue(Response2.loading())

        // The share call runs on the IO dispatcher, so results are published with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // contentId is the channel id narrowed to Int, and the name is the transmission title,
            // both null when the channel is null.
            val shareContent = ShareContent(
                contentId = channel.value?.id?.toInt(),
                shareUrl = null,
                section = shareSection.value,
                subgroup = null,
                contentName = channel.value?.transmission?.title
            )

            when (val result = shareUseCase.share(shareContent)) {
                is Result.Success -> {
                    shareStateLiveData.postValue(Response2.success(result.data))
                }
                is Result.Error -> {
                    shareStateLiveData.postValue(Response2.error(Throwable("")))
                }
            }
        }
    }

    /**
     * Expects the mutex to be held by a send. The reactions array key must be present, since a
     * null array throws at the !! below.
     */
    fun handleReactionsData(data: Data) {
        val gson = Gson()
        val reactionsSummaryList = data.getStringArray("br.com.velrerix.reactions_array_key")

        val newTransmissionJson = data.getString("br.com.velrerix.reactions_new_transmission_key")
        newTransmissionJson?.let {
            val newTransmission = gson.fromJson(it, LiveTransmission::class.java)
            transmission.postValue(transmissionsMapper.map(newTransmission))
        }

        // Replaces the whole map with the worker's summaries, keyed by name.
        reactionsMap.value =
            HashMap<String, LiveReactionSummary>().apply {
                reactionsSummaryList
                    ?.map { summary -> gson.fromJson(summary, LiveReactionSummary::class.java) }!!
                    .forEach { reaction -> put(reaction.name, reaction) }
            }

        // Must run before queued reactions are cleared. Example: the server reports "x" = 10 and
        // two "x" reactions are queued, giving 12.
        applyReactionCounts()

        pendingReactions.addAll(queuedReactions)
        queuedReactions.clear()

        reactionsMutex.unlock()
    }

    /**
     * Only names already in the server map get local counts added; a queued name the server did
     * not return stays out of the tally.
     */
    private fun applyReactionCounts() {
        reactionsMap.value?.keys?.forEach {
            val localCount = queuedReactions.count { reaction -> reaction.name == it }
            reactionsMap.value?.get(it)?.let { summary ->
                summary.total += localCount
            }
        }
        reactionsMap.postCurrentValue()
        // Restarts the 20 s batch window after a merge.
        sendCountdownMillis = shortIntervalMillis
    }

    /**
     * Mutex.unlock throws IllegalStateException when the mutex is not locked.
     */
    fun unlockReactions() {
        reactionsMutex.unlock()
    }

    /**
     * Skips the 20 s wait. lock() suspends until any running send or fetch releases the mutex,
     * then pending and queued reactions go out together.
     */
    fun sendReactionsInstantly() {
        if (pendingReactions.isEmpty() && queuedReactions.isEmpty()) return

        viewModelScope.launch {
            reactionsMutex.lock()
            val allReactions = mutableListOf<LiveReaction>()
            allReactions.addAll(pendingReactions)
            allReactions.addAll(queuedReactions)

            val dataBuilder = LiveDetailSendReactionWorker.buildInputData(
                transmissionId = transmission.value?.id ?: 0,
                reactions = allReactions
            )

            pendingReactions.clear()
            queuedReactions.clear()
            workLiveData.value =
                OneTimeWorkRequestBuilder<LiveDetailSendReactionWorker>()
                    .setInputData(dataBuilder)
                    .build()
            WorkManager.getInstance(getApplication()).enqueue(workLiveData.value!!)
            updateCountdownMillis = longIntervalMillis
            sendCountdownMillis = shortIntervalMillis
        }
    }

    /**
     * Like the send loop, it ticks in 100 ms steps while the mutex is free and unlocks itself once
     * each fetch ends.
     */
    private fun updateLiveReactionsPeriodically() {
        viewModelScope.launch {
            while (true) {
                if (reactionsMutex.isLocked) {
                    delay(100L)
                } else if (updateCountdownMillis > 0) {
                    delay(100L)
                    updateCountdownMillis -= 100
                } else {
                    reactionsMutex.lock()
                    // A null transmission is requested with id 0.
                    val result = getLiveReactionsUseCase.execute(transmission.value?.id ?: 0L)

                    when (result) {
                        is Result.Success -> {
                            // Server totals replace the map only when no local reactions are
                            // unsent, so local increments are not erased.
                            if (pendingReactions.isEmpty() && queuedReactions.isEmpty()) {
                                val summaries = HashMap<String, LiveReactionSummary>()
                                result.data.objects.forEach { summary ->
                                    summaries.put(summary.name, summary)
                                }
                                reactionsMap.postValue(summaries)
                            }

                            result.data.newTransmission?.let {
                                transmission.postValue(transmissionsMapper.map(it))
                            }
                        }

                        is Result.Error -> {
                            // Errors are not handled yet
                        }
                    }

                    // Set on both success and error, so a failed fetch is retried after two
                    // minutes.
                    updateCountdownMillis = longIntervalMillis
                    reactionsMutex.unlock()
                }
            }
        }
    }

    enum class LiveScreen {
        HOME,
        DONATION,
        ACCEPT_JESUS,
        ASK_FOR_PRAYER
    }

    /**
     * Used as the first element of the shareEvent pair.
     */
    enum class ShareType {
        COPY,
        FACEBOOK,
        WHATS_APP,
        TELEGRAM
    }
}
