/*
 * Supplies per-index values for a lazy list over the shared `items` list, with the argument being
 * the item index as a `Number`. Each kind first looks up `items.get(index)`, so an out-of-range
 * index throws in every kind. The kinds that return a key cast the item to the model type for that
 * kind and read its identifier. Kinds 20 and 29 and above, like the odd kinds, only do the lookup
 * and return null.
 */
package actions;

import app.quarotia.models.HistoryItem;
import app.quarotia.models.Music;
import app.quarotia.models.Playlist;
import app.quarotia.models.Schedule;
import app.quarotia.models.SearchResult;
import app.quarotia.models.TagInfo;
import app.quarotia.models.TixComment;
import app.quarotia.models.TixItem;
import app.quarotia.services.LogEntry;
import app.quarotia.services.ReleaseLogEntry;

import app.quarotia.ui2.DownloadedFile;

import functions.LazyListBuilder;

import intrinsics.ArityLambda;

import java.util.List;

// Even kinds give the key of a list item, odd kinds and the rest read the item and give no content type.
public final class ItemKeyFunction extends ArityLambda implements LazyListBuilder {
	/**
	 * Indexed by the invoke argument; each key kind casts the element to its own model type, so a
	 * list of another type fails with a `ClassCastException`.
	 */
	public final List items;
	public final int kind;

	public ItemKeyFunction(int i, List list) {
		super(1);
		this.kind = i;
		this.items = list;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				return ((ReleaseLogEntry) items.get(((Number) obj).intValue())).getVersion();
			case 1:
				items.get(((Number) obj).intValue());
				return null;
			case 2:
				return ((DownloadedFile) items.get(((Number) obj).intValue())).path;
			case 3:
				items.get(((Number) obj).intValue());
				return null;
			case 4:
				return ((HistoryItem) items.get(((Number) obj).intValue())).getId();
			case 5:
				items.get(((Number) obj).intValue());
				return null;
			case 6:
				// Prefixing the index keeps keys distinct when two entries share a timestamp, so
				// index 2 with timestamp 500 gives "2-500".
				return obj + "-" + ((LogEntry) items.get(((Number) obj).intValue())).getTimestamp();
			case 7:
				items.get(((Number) obj).intValue());
				return null;
			case 8:
				return ((SearchResult) items.get(((Number) obj).intValue())).getId();
			case 9:
				items.get(((Number) obj).intValue());
				return null;
			case 10:
				return ((Music) items.get(((Number) obj).intValue())).getId();
			case 11:
				items.get(((Number) obj).intValue());
				return null;
			case 12:
				return ((Music) items.get(((Number) obj).intValue())).getId();
			case 13:
				items.get(((Number) obj).intValue());
				return null;
			case 14:
				// Index 3 with id 42 gives "music-3-42", so the same track listed twice still gets
				// two keys.
				return "music-" + obj + "-" + ((Music) items.get(((Number) obj).intValue())).getId();
			case 15:
				items.get(((Number) obj).intValue());
				return null;
			case 16:
				return ((Playlist) items.get(((Number) obj).intValue())).getId();
			case 17:
				items.get(((Number) obj).intValue());
				return null;
			case 18:
				return ((TagInfo) items.get(((Number) obj).intValue())).getTag();
			case 19:
				items.get(((Number) obj).intValue());
				return null;
			case 20:
				// Even kind that returns null like the odd kinds.
				items.get(((Number) obj).intValue());
				return null;
			case 21:
				items.get(((Number) obj).intValue());
				return null;
			case 22:
				return ((Schedule) items.get(((Number) obj).intValue())).getId();
			case 23:
				items.get(((Number) obj).intValue());
				return null;
			case 24:
				return ((Music) items.get(((Number) obj).intValue())).getId();
			case 25:
				items.get(((Number) obj).intValue());
				return null;
			case 26:
				return ((TixComment) items.get(((Number) obj).intValue())).getId();
			case 27:
				items.get(((Number) obj).intValue());
				return null;
			case 28:
				return ((TixItem) items.get(((Number) obj).intValue())).getUuid();
			default:
				items.get(((Number) obj).intValue());
				return null;
		}
	}
}
