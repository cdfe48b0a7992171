/*
 * Keeps the release notes as one fixed list that is built when the class loads and reached through
 * a single shared instance. Each entry pairs a version string and a date string with a list of
 * note lines. The list runs newest version first, so the head of getHistory() is the latest
 * release. Nothing here parses, compares or sorts the versions: that order comes only from how the
 * entries are written, and every caller receives the same list object.
 */
package app.quarotia.services;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Singleton holder whose data lives in a static field rather than in the instance. The private
 * constructor stops other instances from being made, and INSTANCE adds no state of its own, so
 * every access path reads the same history list.
 */
public final class QuarotiaReleaseLog {
    /**
     * Static fields initialise in textual order, so INSTANCE is created before history is built
     * further down. This is harmless only because the constructor reads nothing. A constructor
     * that touched history would see null.
     */
    public static final QuarotiaReleaseLog INSTANCE = new QuarotiaReleaseLog();

    private QuarotiaReleaseLog() {
    }

    /**
     * Returns the static list itself, not a copy, so repeated calls yield the same object. Whether
     * a caller can change the list rests on what CollectionsKt.listOf returns.
     */
    public final List<ReleaseLogEntry> getHistory() {
        return history;
    }

    /**
     * Entries are written newest first. To add a release, put a new ReleaseLogEntry at the head so
     * getHistory() still starts with the latest version. Each entry takes the version text with
     * its leading v, then the date text, then its notes. Entries with several notes use
     * CollectionsKt.listOf with several arguments, and entries with a single note use its
     * one-argument form.
     * The note strings are kept exactly as written, including curly quotes and punctuation. Some
     * entries repeat lines from their neighbour, as v2.4.0 and v2.3.1 do, and nothing here removes
     * duplicates.
     */
    private static final List<ReleaseLogEntry> history = CollectionsKt.listOf(
            new ReleaseLogEntry(
                    "v3.1.2",
                    "2026-12-04",
                    CollectionsKt.listOf(
                            "Add Music is ready to type as soon as it opens, with a Paste button in the search box and popular songs already listed.",
                            "Searches with many tags show three rows of tags, with a button to see the rest.",
                            "Song details opened from search show all of the song’s tags; tap a tag to list every song with it.",
                            "Searches with no matching songs now say “No results found”.",
                            "Sending debug logs now asks for confirmation in a sheet that links to the privacy policy.",
                            "A red dot on the Settings gear points you to the themes once; it goes away after you open Settings.",
                            "Settings now opens as a full page; close it with the X button or Back.",
                            "The empty space above the logo at the top of each tab is gone.",
                            "The feedback form now scrolls, and its Submit button stays visible above the keyboard.",
                            "The logo at the top of Settings is now centered, and button text in the Native theme is easier to read.",
                            "Fixed: tags that belong to the same songs appeared as one entry in the schedule tag list, and a schedule with that entry played nothing; each tag now has its own row.",
                            "Fixed: “Quarotia keeps stopping” appearing after the system closed the app in the background.",
                            "New: after you send feedback, a notification tells you when it gets a reply; tap it to open that ticket.",
                            "Schedules now play through once, and when one ends, what you were playing before comes back at the same spot, playing or paused.",
                            "The Lock Screen and media controls now show the song, artist and schedule name, previous/next (also on Bluetooth) follow your queue, and unplugging headphones pauses playback.",
                            "The play bar and player page now show the remaining time; on the player page, previous/next stay within the playlist or tag you came from, and the page follows playback.",
                            "Player page: drag the progress bar before playing to start from there, restart while paused plays from the beginning, and repeat now cycles off, all, one.",
                            "Editing a song now includes the Share with community switch and shows file details.",
                            "Music library: tap anywhere on a row to open it, long-press to drag and reorder, and hide songs that are already in playlists.",
                            "Playlists: add songs while creating one, swipe left to remove a song, drag to reorder, and the last played song is marked so play resumes there; colors no longer change by themselves.",
                            "In the song picker, the + button adds without closing and songs already added are checked; rows in playlist and tag details are more compact.",
                            "Schedule form redesigned: set the time and repeat days right on the page, leave the name blank to use a default, and reorder songs.",
                            "History: each song shows its progress, long-press opens details, tapping History again jumps to the latest entry, and the top bar now has Settings.",
                            "Settings: the changelog checks for updates, a red dot marks a new version, and File Manager opens on top of Settings.",
                            "Add Music: import several songs at once from your phone music library.",
                            "Fixed: a tapped song sometimes not playing, play states getting out of sync, tags with / or ? in their names not opening, an empty playback notification after the phone restarts, and failed saves appearing to succeed."
                    )
            ),
            new ReleaseLogEntry(
                    "v3.1.0",
                    "2026-12-02",
                    CollectionsKt.listOf(
                            "A thin line now separates the play bar from the tabs.",
                            "The play bar is slimmer, with a larger raised play/pause button that is easier to tap.",
                            "Play/pause buttons in lists now match the play bar: pause while playing, play while paused.",
                            "The play bar no longer covers the last item in a list; playing the last item in History scrolls it fully into view."
                    )
            ),
            new ReleaseLogEntry(
                    "v3.0.1",
                    "2026-11-23",
                    CollectionsKt.listOf("Themes redesigned: 12 bolder themes now color the text, bars and player too; removed themes switch to the closest new one.")
            ),
            new ReleaseLogEntry(
                    "v3.0.0",
                    "2026-11-22",
                    CollectionsKt.listOf("New: 15 color themes in Settings, most with light and dark versions.")
            ),
            new ReleaseLogEntry(
                    "v2.5.1",
                    "2026-11-20",
                    CollectionsKt.listOf(
                            "Chinese (Taiwan) wording now follows Taiwan usage.",
                            "Adding music from search now downloads it right away.",
                            "Search bar moved to the top with search as you type.",
                            "Downloads are checked more strictly, and a failed download now shows the real reason.",
                            "Feedback replies that fail to send now show an error and keep your text, and tickets with new replies are marked."
                    )
            ),
            new ReleaseLogEntry(
                    "v2.4.0",
                    "2026-08-14",
                    CollectionsKt.listOf(
                            "Improve diagnostics and release reliability.",
                            "Keep downloaded music after reopening the app.",
                            "Import and manage more local audio formats safely.",
                            "Improve playback resume and scheduled playback reliability.",
                            "Improve Add Music search filters and paging.",
                            "Send debug logs with consent, privacy details, and report feedback.",
                            "Tap Version in Settings to view release history."
                    )
            ),
            new ReleaseLogEntry(
                    "v2.3.1",
                    "2026-08-13",
                    CollectionsKt.listOf(
                            "Keep downloaded music after reopening the app.",
                            "Import and manage more local audio formats safely.",
                            "Improve playback resume and scheduled playback reliability.",
                            "Improve Add Music search filters and paging.",
                            "Send debug logs with consent, privacy details, and report feedback.",
                            "Secure direct updates with HTTPS and SHA-256 verification.",
                            "Tap Version in Settings to view release history."
                    )
            )
    );

    public static final int $stable = 8;
}
